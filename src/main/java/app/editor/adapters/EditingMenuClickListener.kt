/*
 * Handles taps on rows of two editing menus, with mode choosing how target, owner and payload are
 * cast. In mode 0 the tapped row of an EditingFeatureAdapter becomes selected and the adapter is
 * refreshed. Then item.key picks the action: a fragment swapped into R.id.container on back stack
 * "main", a call on the host fragment or its EditingActivity, or, for "crop", a rebuilt sub-menu
 * in the host's bottom recycler. Any other mode changes the selection of a GlitchFilterAdapter and
 * either shows the glitch fragment's source image or starts NativeGlitchTask on an IO coroutine.
 * Both paths disable the tapped row while they work.
 */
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One click listener serves two adapters. Mode 0 expects an ImageTextHolder, an
 * EditingFeatureAdapter and an EditingItem. Any other mode expects a GlitchFilterAdapter, its
 * FilterViewHolder and a nullable GlitchItem. A mismatched set fails its cast on the first click.
 */
class EditingMenuClickListener(
    val target: Any?,
    val owner: Any?,
    val payload: Any?,
    val mode: Int
) : View.OnClickListener {

    /**
     * The when on mode has only two outcomes, 0 and everything else, so modes such as 1, 2 or -1
     * all take the glitch path.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val holder = target as EditingFeatureAdapter.ImageTextHolder

                val adapter = owner as EditingFeatureAdapter

                val item = payload as EditingItem

                val itemView = holder.itemView

                // The row stays disabled while the action runs and is enabled again at the end of
                // this branch, but an exception from any cast or call below leaves it disabled.
                itemView.isEnabled = false

                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current
                // position, and that value is then stored as the selection.
                adapter.selectedPosition = holder.adapterPosition
                // Runs after selectedPosition is set and before any screen change below.
                adapter.refresh()
                val fragment = adapter.host

                // A key matching no case only updates the selection and refreshes the adapter.
                when (item.key) {
                    "sticker", "accessories" -> {
                        val parentFragmentManager = fragment.parentFragmentManager

                        // addToBackStack("main") lets Back pop this replace and restore what
                        // R.id.container held before. item.key is passed through, so one
                        // StickerFragment class serves both "sticker" and "accessories".
                        parentFragmentManager.beginTransaction().run { replace(R.id.container, StickerFragment(item.key), fragment.getString(R.string.Stickers)); addToBackStack("main"); commit() }
                    }

                    "adjust" -> {
                        fragment.openAdjustFragment()
                    }

                    "beauty" -> {
                        val fragmentManager = fragment.parentFragmentManager

                        fragmentManager.beginTransaction().run { replace(R.id.container, BeautyFragment(), fragment.getString(R.string.Beauty)); addToBackStack("main"); commit() }
                    }

                    "effect" -> {
                        val fragmentManager = fragment.parentFragmentManager

                        fragmentManager.beginTransaction().run { replace(R.id.container, LightEffectFragment(), fragment.getString(R.string.Light_Effects)); addToBackStack("main"); commit() }
                    }

                    "filter" -> {
                        fragment.openFilterFragment()
                    }

                    "glitch" -> {
                        fragment.openGlitchFragment()
                    }

                    "fit" -> {
                        val fragmentManager = fragment.parentFragmentManager

                        fragmentManager.beginTransaction().run { replace(R.id.container, FitFragment(), fragment.getString(R.string.fit)); addToBackStack("main"); commit() }
                    }

                    "blur" -> {
                        val activity = fragment.activity

                        // The cast throws if the fragment has no activity (null) or if its
                        // activity is not an EditingActivity.
                        val editingActivity = activity as EditingActivity

                        editingActivity.moveToBlur()
                    }

                    "body" -> {
                        val fragmentManager = fragment.parentFragmentManager

                        fragmentManager.beginTransaction().run { replace(R.id.container, BodyFragment(), fragment.getString(R.string.Body)); addToBackStack("main"); commit() }
                    }

                    "crop" -> {
                        // A null context means the fragment is not attached, and then the crop
                        // case does nothing beyond the selection change.
                        val activity = fragment.context

                        if (activity != null) {
                            // The slide_out_bottom animation is started on bottomLayout, which is
                            // then made visible.
                            val animateBottomToTop = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom)

                            fragment.viewBinding.bottomLayout.startAnimation(animateBottomToTop)
                            fragment.viewBinding.bottomLayout.setVisibility(View.VISIBLE)

                            // Child views are removed before the layout manager and adapter are
                            // replaced below.
                            fragment.viewBinding.recyclerView.removeAllViews()

                            // The new layout manager is kept on the fragment, and the same
                            // instance is set on its recycler.
                            fragment.layoutManager = WrapContentLinearLayoutManager(0)

                            val recycler = fragment.viewBinding.recyclerView
                            recycler.layoutManager = fragment.layoutManager

                            // Builds the sub-menu entries for the selected tool
                            val editingList: ArrayList<EditingItem>? = when (item.key) {
                                "crop" -> {
                                    // Each branch reads the context again and yields null when it
                                    // is gone, which leaves the recycler without an adapter.
                                    val activity2 = fragment.context
                                    if (activity2 != null) {
                                        // The sub-menu list is rebuilt on every tap and replaces
                                        // the shared AssetCatalog.editingList, so other
                                        // readers of that list see the new entries.
                                        AssetCatalog.editingList = ArrayList()
                                        val item1 = EditingItem()
                                        item1.title = activity2.getString(R.string.crop)
                                        item1.key = "crop_view"
                                        val item2 = AssetCatalog.nextItem(AssetCatalog.editingList, item1)
                                        item2.title = activity2.getString(R.string.Rotation)
                                        item2.key = "rotation"
                                        val item3 = AssetCatalog.nextItem(AssetCatalog.editingList, item2)
                                        item3.title = activity2.getString(R.string.Vertical)
                                        item3.key = "vertical"
                                        val item4 = AssetCatalog.nextItem(AssetCatalog.editingList, item3)
                                        item4.title = activity2.getString(R.string.Horizontal)
                                        item4.key = "horizontal"
                                        // Earlier entries go through AssetCatalog.nextItem with the
                                        // list, and only the last one is added here. The build
                                        // order is crop_view, rotation, vertical, horizontal.
                                        AssetCatalog.editingList.add(item4)
                                        AssetCatalog.editingList
                                    } else {
                                        null
                                    }
                                }

                                "filter" -> {
                                    val activity2 = fragment.context
                                    if (activity2 != null) {
                                        // Follows the same build pattern with filter, glitch and
                                        // adjust. Only adjust is added directly, and the new list
                                        // again replaces AssetCatalog.editingList.
                                        AssetCatalog.editingList = ArrayList()
                                        val item1 = EditingItem()
                                        item1.title = activity2.getString(R.string.Filter)
                                        item1.key = "filter"
                                        val item2 = AssetCatalog.nextItem(AssetCatalog.editingList, item1)
                                        item2.title = activity2.getString(R.string.Glitch)
                                        item2.key = "glitch"
                                        val item3 = AssetCatalog.nextItem(AssetCatalog.editingList, item2)
                                        item3.title = activity2.getString(R.string.adjust)
                                        item3.key = "adjust"
                                        AssetCatalog.editingList.add(item3)
                                        AssetCatalog.editingList
                                    } else {
                                        null
                                    }
                                }

                                else -> {
                                    // Any other key hides bottomLayout and puts a fresh empty list
                                    // both into AssetCatalog.editingList and into the adapter
                                    // built below.
                                    fragment.viewBinding.bottomLayout.setVisibility(View.GONE)
                                    val editingList2 = ArrayList<EditingItem>()
                                    AssetCatalog.editingList = editingList2
                                    editingList2
                                }
                            }

                            // A null list gives a null adapter, which clears the recycler's
                            // adapter instead of keeping the old one.
                            val featureAdapter = if (editingList != null) FeatureListAdapter(fragment, editingList) else null

                            fragment.viewBinding.recyclerView.adapter = featureAdapter
                        }
                    }

                    "drip" -> {
                        val fragmentManager = fragment.parentFragmentManager

                        fragmentManager.beginTransaction().run { replace(R.id.container, DripFragment(), fragment.getString(R.string.Drip)); addToBackStack("main"); commit() }
                    }

                    "neon" -> {
                        val fragmentManager = fragment.parentFragmentManager

                        fragmentManager.beginTransaction().run { replace(R.id.container, NeonFragment(), fragment.getString(R.string.Neon)); addToBackStack("main"); commit() }
                    }

                    "text" -> {
                        val fragmentManager = fragment.parentFragmentManager

                        fragmentManager.beginTransaction().run { replace(R.id.container, TextFragment(), fragment.getString(R.string.Text)); addToBackStack("main"); commit() }
                    }

                    "removal" -> {
                        val fragmentManager = fragment.parentFragmentManager

                        fragmentManager.beginTransaction().run { replace(R.id.container, RemovalFragment(), fragment.getString(R.string.remove_background)); addToBackStack("main"); commit() }
                    }
                }

                // Enabled again after any key, including keys with no case, once the chosen action
                // has been started.
                itemView.isEnabled = true

            }

            else -> {
                // Here target is the adapter and owner is the holder, the reverse of mode 0.
                val adapter = target as GlitchFilterAdapter
                val viewHolder = owner as GlitchFilterAdapter.FilterViewHolder
                val option = payload as GlitchItem?

                if (adapter.selectedPosition != viewHolder.adapterPosition) {
                    // Reached only when the tapped row is not already the stored selection, so a
                    // repeat tap on the selected row does nothing at all.
                    adapter.selectedPosition = viewHolder.adapterPosition
                    val itemView = viewHolder.itemView

                    itemView.isEnabled = false

                    // Read from the same property just stored in selectedPosition, so both hold
                    // one value, including -1 when the holder has no position.
                    val position = viewHolder.adapterPosition

                    val glitchFragment = adapter.fragment

                    // Position 0 shows the untouched sourceBitmap in imageView, keeps it as the
                    // preview to save, and ignores option.
                    if (position == 0) {
                        // previewBitmap is set even if the image load below is skipped because
                        // there is no context.
                        glitchFragment.previewBitmap = glitchFragment.sourceBitmap
                        val context = glitchFragment.context

                        if (context != null) {
                            val load = Glide.with(context).load(glitchFragment.sourceBitmap)
                            val options = DrawableTransitionOptions.withCrossFade()

                            // Sets a 300 ms fade on the same options object passed to transition,
                            // and fitCenter scales the bitmap to fit Imageview.
                            options.crossFade(300)

                            load.transition(options).fitCenter().into(glitchFragment.binding.Imageview)
                        }
                    } else {
                        // Positions other than 0 act only on a GlitchItem whose type is exactly
                        // "Native". A null option or any other type ends the click here, with the
                        // row enabled again.
                        if (option == null || option.type != "Native") {
                            itemView.isEnabled = true
                            return
                        }
                        // The item's title is the name handed to NativeGlitchTask, together with
                        // the glitch fragment and a null third argument.
                        val name = option.title

                        // The task runs in a new CoroutineScope on Dispatchers.IO. launch returns
                        // at once, so the row is enabled again below while the task may still be
                        // running.
                        @Suppress("UNCHECKED_CAST")
                        CoroutineScope(Dispatchers.IO).launch(block = NativeGlitchTask(name, glitchFragment, null) as suspend CoroutineScope.() -> Unit)
                    }

                    itemView.isEnabled = true
                }
            }
        }
    }
}
