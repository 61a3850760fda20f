package app.editor.adapters

import android.view.View
import android.view.animation.AnimationUtils
import app.beauty.BeautyFragment
import app.catalog.AssetCatalog
import app.models.EditingItem
import app.models.GlitchItem
import app.photo.fragments.BodyFragment
import app.photo.fragments.DripFragment
import app.photo.fragments.FitFragment
import app.photo.fragments.LightEffectFragment
import app.photo.fragments.NativeGlitchTask
import app.photo.fragments.NeonFragment
import app.photo.fragments.RemovalFragment
import app.photo.fragments.StickerFragment
import app.photo.fragments.TextFragment
import com.telvinia.photo.customViews.WrapContentLinearLayoutManager
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.views.EditingActivity
import java.util.ArrayList
import util.UrlBuilder

/**
 * One click listener serves two adapters. Mode 0 expects an ImageTextHolder, an
 * EditingFeatureAdapter and an EditingItem. Any other mode expects a FilterAdapter2, its
 * FilterViewHolder and a nullable GlitchItem. A mismatched set fails its cast on the first click.
 */
class EditingMenuClickListener(
    val target: Any?,
    val owner: Any?,
    val payload: Any?,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val holder = target as EditingFeatureAdapter.ImageTextHolder

                val adapter = owner as EditingFeatureAdapter

                val item = payload as EditingItem

                val itemView = holder.itemView

                // The tapped item is disabled while its tool is dispatched and re-enabled after
                // the when block.
                itemView.isEnabled = false

                // The selection is stored before refresh so the redraw highlights the tapped
                // entry. adapterPosition is -1 when the holder is no longer bound to a position.
                adapter.selectedPosition = holder.adapterPosition
                adapter.refresh()
                val fragment = adapter.host

                // A type matching no branch opens nothing, but the item is still re-enabled.
                when (item.type) {
                    "sticker", "accessories" -> {
                        val parentFragmentManager = fragment.parentFragmentManager

                        // Stickers and accessories both open StickerFragment and are told apart
                        // only by the type string passed in. The other fragment branches repeat
                        // this pattern with the container id, a localized title and "main".
                        androidx.fragment.app.a_2(parentFragmentManager).run { e(R.id.container, StickerFragment(item.type), fragment.getString(R.string.Stickers)); c("main"); g() }
                    }

                    "adjust" -> {
                        fragment.openAdjustFragment()
                    }

                    "beauty" -> {
                        val fragmentManager = fragment.parentFragmentManager


                        val supportFragmentManager = fragmentManager

                        androidx.fragment.app.a_2(supportFragmentManager).run { e(R.id.container, BeautyFragment(), fragment.getString(R.string.Beauty)); c("main"); g() }
                    }

                    "effect" -> {
                        val fragmentManager = fragment.parentFragmentManager


                        val supportFragmentManager = fragmentManager

                        androidx.fragment.app.a_2(supportFragmentManager).run { e(R.id.container, LightEffectFragment(), fragment.getString(R.string.Light_Effects)); c("main"); g() }
                    }

                    "filter" -> {
                        fragment.openFilterFragment()
                    }

                    "glitch" -> {
                        fragment.openGlitchFragment()
                    }

                    "fit" -> {
                        val fragmentManager = fragment.parentFragmentManager


                        val supportFragmentManager = fragmentManager

                        androidx.fragment.app.a_2(supportFragmentManager).run { e(R.id.container, FitFragment(), fragment.getString(R.string.fit)); c("main"); g() }
                    }

                    "blur" -> {
                        val activity = fragment.activity

                        // The cast fails if the host fragment is not attached to an
                        // EditingActivity.
                        val editingActivity = activity as EditingActivity

                        editingActivity.moveToBlur()
                    }

                    "body" -> {
                        val fragmentManager = fragment.parentFragmentManager


                        val supportFragmentManager = fragmentManager

                        androidx.fragment.app.a_2(supportFragmentManager).run { e(R.id.container, BodyFragment(), fragment.getString(R.string.Body)); c("main"); g() }
                    }

                    "crop" -> {
                        val activity = fragment.context

                        // Without a context the fragment is detached, so the tap changes no
                        // layout.
                        if (activity != null) {
                            val animateBottomToTop = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom)

                            fragment.viewBinding.bottomLayout.startAnimation(animateBottomToTop)
                            fragment.viewBinding.bottomLayout.setVisibility(View.VISIBLE)

                            // Old rows are cleared before the layout manager and adapter are
                            // replaced.
                            fragment.viewBinding.recyclerView.removeAllViews()
                            ArrayList<EditingItem>().clear()
                            fragment.context

                            fragment.layoutManager = WrapContentLinearLayoutManager(0)

                            val recycler = fragment.viewBinding.recyclerView
                            recycler.layoutManager = fragment.layoutManager

                            // Builds the sub-menu entries for the selected tool
                            val editingList: ArrayList<EditingItem>? = when (item.type) {
                                "crop" -> {
                                    val activity2 = fragment.context
                                    if (activity2 != null) {
                                        // The sub-menu list is rebuilt on every tap and replaces
                                        // the shared AssetCatalog.editingArrayList, so other
                                        // readers of that list see the new entries.
                                        AssetCatalog.editingArrayList = ArrayList()
                                        val item1 = EditingItem()
                                        item1.label = activity2.getString(R.string.crop)
                                        item1.type = "crop_view"
                                        val item2 = UrlBuilder.nextItem(AssetCatalog.editingArrayList, item1)
                                        item2.label = activity2.getString(R.string.Rotation)
                                        item2.type = "rotation"
                                        val item3 = UrlBuilder.nextItem(AssetCatalog.editingArrayList, item2)
                                        item3.label = activity2.getString(R.string.Vertical)
                                        item3.type = "vertical"
                                        val item4 = UrlBuilder.nextItem(AssetCatalog.editingArrayList, item3)
                                        item4.label = activity2.getString(R.string.Horizontal)
                                        item4.type = "horizontal"
                                        // Earlier entries go through UrlBuilder.nextItem with the
                                        // list, and only the last one is added here. The build
                                        // order is crop_view, rotation, vertical, horizontal.
                                        AssetCatalog.editingArrayList.add(item4)
                                        AssetCatalog.editingArrayList
                                    } else {
                                        null
                                    }
                                }

                                "filter" -> {
                                    val activity2 = fragment.context
                                    if (activity2 != null) {
                                        AssetCatalog.editingArrayList = ArrayList()
                                        val item1 = EditingItem()
                                        item1.label = activity2.getString(R.string.Filter)
                                        item1.type = "filter"
                                        val item2 = UrlBuilder.nextItem(AssetCatalog.editingArrayList, item1)
                                        item2.label = activity2.getString(R.string.Glitch)
                                        item2.type = "glitch"
                                        val item3 = UrlBuilder.nextItem(AssetCatalog.editingArrayList, item2)
                                        item3.label = activity2.getString(R.string.adjust)
                                        item3.type = "adjust"
                                        AssetCatalog.editingArrayList.add(item3)
                                        AssetCatalog.editingArrayList
                                    } else {
                                        null
                                    }
                                }

                                else -> {
                                    fragment.viewBinding.bottomLayout.setVisibility(View.GONE)
                                    val editingList2 = ArrayList<EditingItem>()
                                    AssetCatalog.editingArrayList = editingList2
                                    editingList2
                                }
                            }

                            // A null list leaves the recycler with no adapter, so it shows no
                            // rows.
                            val featureAdapter = if (editingList != null) FeatureListAdapter(fragment, editingList) else null

                            fragment.viewBinding.recyclerView.adapter = featureAdapter
                        }
                    }

                    "drip" -> {
                        val fragmentManager = fragment.parentFragmentManager


                        val supportFragmentManager = fragmentManager

                        androidx.fragment.app.a_2(supportFragmentManager).run { e(R.id.container, DripFragment(), fragment.getString(R.string.Drip)); c("main"); g() }
                    }

                    "neon" -> {
                        val fragmentManager = fragment.parentFragmentManager


                        val supportFragmentManager = fragmentManager

                        androidx.fragment.app.a_2(supportFragmentManager).run { e(R.id.container, NeonFragment(), fragment.getString(R.string.Neon)); c("main"); g() }
                    }

                    "text" -> {
                        val fragmentManager = fragment.parentFragmentManager


                        val supportFragmentManager = fragmentManager

                        androidx.fragment.app.a_2(supportFragmentManager).run { e(R.id.container, TextFragment(), fragment.getString(R.string.Text)); c("main"); g() }
                    }

                    "removal" -> {
                        val fragmentManager = fragment.parentFragmentManager


                        val supportFragmentManager = fragmentManager

                        androidx.fragment.app.a_2(supportFragmentManager).run { e(R.id.container, RemovalFragment(), fragment.getString(R.string.remove_background)); c("main"); g() }
                    }
                }

                itemView.isEnabled = true

            }

            else -> {
                val fragment = target as FilterAdapter2
                val viewHolder = owner as FilterAdapter2.FilterViewHolder
                val option = payload as GlitchItem?

                if (fragment.selected != viewHolder.adapterPosition) {
                    fragment.selected = viewHolder.adapterPosition
                    val itemView = viewHolder.itemView

                    itemView.isEnabled = false

                    val position = viewHolder.adapterPosition

                    val glitchFragment = fragment.fragment

                    // Position 0 shows the untouched sourceBitmap in previewView and ignores
                    // option.
                    if (position == 0) {
                        val activity = glitchFragment.context

                        if (activity != null) {
                            val load = com.bumptech.glide.b_2.b(activity).b(activity).k(glitchFragment.sourceBitmap)
                            val options = q4.d_2()

                            options.e = y4.a_2(300)

                            load.G(options).f().B(glitchFragment.binding.previewView)
                        }
                    } else {
                        // Positions other than 0 act only on a GlitchItem whose type is exactly
                        // "Native". A null option or any other type ends the click here.
                        if (option == null || option.type != "Native") {
                            return
                        }
                        val name = option.name

                        // The effect is applied through a NativeGlitchTask built from the option's
                        // name and the glitch fragment.
                        ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, NativeGlitchTask(name, glitchFragment, null), 3)
                    }

                    itemView.isEnabled = true
                }
            }
        }
    }
}
