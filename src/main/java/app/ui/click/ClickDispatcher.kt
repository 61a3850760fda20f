package app.ui.click

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ads.InterstitialAds
import ads.j_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.views.CameraActivity
import com.telvinia.photo.views.DashBoardActivity
import com.telvinia.photo.views.EditingActivity
import com.telvinia.photo.views.GalleryActivity
import com.telvinia.photo.views.PreviewActivity
import com.telvinia.photo.views.SettingActivity
import ia.CameraBinding
import app.photo.fragments.BodyFragment
import app.photo.fragments.DripFragment
import app.photo.fragments.EditingMainFragment
import app.photo.fragments.FiltersFragment
import app.photo.fragments.GlitchFragment
import app.photo.fragments.LightEffectFragment
import app.photo.fragments.StickerFragment
import app.beauty.BeautyFragment
import app.beauty.BlushFragment
import app.beauty.EyeEditorFragment
import app.beauty.WhiteFragment
import app.sticker.DrawableSticker
import app.catalog.BitmapHistory
import sb.a0_2
import sb.l0_2

/**
 * Click listener that runs the action selected by [type] on [target].
 */
class ClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * The cast in each branch has no check: a target whose class does not match its type throws
     * ClassCastException. Every type not listed, including negatives, falls to the last branch and
     * needs a SettingActivity.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val clickable = target as Clickable
                clickable.click()
            }
            1 -> {
                val fragment = target as BodyFragment
                val ctx = fragment.context
                if (ctx != null) {
                    // The state is saved before the stickers are cleared and the slider is reset,
                    // so the saved copy is the state from before this click.
                    fragment.saveCurrentState()
                    fragment.binding.seekBar.visibility = android.view.View.VISIBLE
                    // The range is symmetric, so the value 0 set below puts the slider at its
                    // midpoint.
                    fragment.binding.seekBar.setRange(-50, 50)
                    fragment.binding.editorView.setDrawCirclePoint(false)
                    fragment.intensity = 4
                    fragment.binding.seekBar.setCurrentDegrees(0)

                    // Clearing first leaves the chin sticker as the only sticker on the editor.
                    fragment.binding.editorView.getStickers().clear()

                    fragment.binding.editorView.addSticker(
                        DrawableSticker(
                            ctx,
                            4,
                            a1.a_2.c_2.b(
                                ctx,
                                R.drawable.chin
                            )
                        )
                    )
                }
            }
            2 -> {
                val fragment = target as DripFragment
                fragment.binding.icon1.setColorFilter(
                    fragment.resources.getColor(
                        R.color.selected_icon_color2,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.icon2.setColorFilter(
                    fragment.resources.getColor(
                        R.color.feature_text_color,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.icon3.setColorFilter(
                    fragment.resources.getColor(
                        R.color.feature_text_color,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.label1.visibility = android.view.View.GONE
                fragment.binding.label2.visibility = android.view.View.VISIBLE
                fragment.binding.label3.visibility = android.view.View.GONE
            }
            3 -> {
                val fragment = target as EditingMainFragment
                (fragment.activity as EditingActivity).showDiscardDialog()
            }
            4 -> {
                val fragment = target as FiltersFragment
                j_2.r(a0_2.a(l0_2.b), null, {
                    // The preview is pushed to history before the fragment is popped. The screen
                    // underneath then finds the filtered bitmap on top when it resumes.
                    BitmapHistory.BitmapHistoryOps.push(fragment.previewBitmap)
                    fragment.parentFragmentManager.popBackStack()
                }, 3)
            }
            5 -> {
                val fragment = target as GlitchFragment
                // Same order as the filters branch: push the result, then leave the screen.
                BitmapHistory.BitmapHistoryOps.push(fragment.previewBitmap)
                fragment.parentFragmentManager.popBackStack()
            }
            6 -> {
                val fragment = target as LightEffectFragment
                // When the fragment is no longer attached, the click does nothing: no event is
                // logged and no ad is shown.
                val ctx = fragment.activity
                if (ctx != null) {
                    // Lazily create the shared analytics instance
                    if (b8.a_2.a == null) {
                        // Checked again inside the lock so that two clicks racing past the outer
                        // null check still create only one shared analytics instance.
                        synchronized(b8.a_2.b) {
                            if (b8.a_2.a == null) {
                                val app = v7.e_2.b()
                                app.a()
                                b8.a_2.a = FirebaseAnalytics.getInstance(app.a)
                            }
                        }
                    }
                    // Read once into a local, so the bundle and the event are built against the
                    // same instance.
                    val analytics = b8.a_2.a
                    val bundle = androidx.activity.f_2.c(
                        analytics,
                        "screen_name",
                        ""
                    )
                    analytics.logEvent(
                        "Interstitial_LightF",
                        bundle
                    )
                    InterstitialAds.showInterstitialAd(
                        ctx,
                        ctx, LightEffectFragment.LightEffectToggleCallback(fragment, ctx)
                    )
                }
            }
            7 -> {
                val fragment = target as StickerFragment
                val ctx = fragment.activity
                if (ctx != null) {
                    // Lazily create the shared analytics instance
                    if (b8.a_2.a == null) {
                        // Same check inside the lock as in the light effect branch, so only one
                        // analytics instance is ever stored.
                        synchronized(b8.a_2.b) {
                            if (b8.a_2.a == null) {
                                val app = v7.e_2.b()
                                app.a()
                                b8.a_2.a = FirebaseAnalytics.getInstance(app.a)
                            }
                        }
                    }
                    val analytics = b8.a_2.a
                    val bundle = androidx.activity.f_2.c(
                        analytics,
                        "screen_name",
                        ""
                    )
                    analytics.logEvent(
                        "Interstitial_StkrF",
                        bundle
                    )
                    InterstitialAds.showInterstitialAd(ctx, ctx, StickerFragment.ResultHandler(fragment))
                }
            }
            8 -> {
                val fragment = target as BeautyFragment
                val blushFragment = BlushFragment()
                val args = Bundle()
                args.putString("isBlushChecked", "BLUSH")
                blushFragment.arguments = args
                // The cheek string tags the blush fragment. The Beauty string names the back stack
                // entry, so popping by that name returns here.
                fragment.parentFragmentManager.beginTransaction().replace(
                    R.id.container,
                    blushFragment,
                    fragment.getString(R.string.cheek)
                ).addToBackStack(fragment.getString(R.string.Beauty)).commit()
            }
            9 -> {
                val fragment = target as EyeEditorFragment
                fragment.binding.header.rootLayout.visibility = android.view.View.GONE
                // 15 matches the two values set on the eyelash slider below, so both controls
                // start at the same level.
                fragment.binding.slider.setValues(15F)
                if (fragment.binding.extraPanel.visibility == android.view.View.VISIBLE) {
                    fragment.binding.extraPanel.visibility = android.view.View.GONE
                }
                fragment.binding.bottomPanel.visibility = android.view.View.VISIBLE
                if (fragment.binding.slider.visibility == android.view.View.GONE) {
                    fragment.binding.slider.visibility = android.view.View.VISIBLE
                }
                fragment.binding.label.visibility = android.view.View.GONE
                fragment.binding.bottomPanel.startAnimation(fragment.slideUpAnimation)
                fragment.mode = 2
                val ev = fragment.eyeView
                // Without an eye view, only the panels change; the bitmap and slider keep their
                // previous values.
                if (ev != null) {
                    j_2.r(a0_2.a(l0_2.b), null, {
                        ev.resetBitmap(bitmap = ev.eyelashBitmap)

                        ev.eyeLashSlider.values = listOf(15f, 15f)
                        ev.infoText.setText(R.string.eyelash)
                    }, 3)
                }

            }
            10 -> {
                val fragment = target as WhiteFragment
                val ctx = fragment.context
                if (ctx != null) {
                    val resources = ctx.resources
                    if (resources != null) {
                        // Index 1 of compoundDrawables is the top drawable (the order is left,
                        // top, right, bottom). Only the second item gets the selected color; the
                        // other two are reset.
                        fragment.binding.title.compoundDrawables[1].setTint(
                            resources.getColor(
                                R.color.feature_text_color,
                                fragment.context?.theme
                            )
                        )
                        fragment.binding.title.setTextColor(
                            resources.getColor(
                                R.color.feature_text_color,
                                fragment.context?.theme
                            )
                        )
                        fragment.binding.second.compoundDrawables[1].setTint(
                            resources.getColor(
                                R.color.selected_icon_color2,
                                fragment.context?.theme
                            )
                        )
                        fragment.binding.second.setTextColor(
                            resources.getColor(
                                R.color.selected_icon_color2,
                                fragment.context?.theme
                            )
                        )
                        fragment.binding.third.compoundDrawables[1].setTint(
                            resources.getColor(
                                R.color.feature_text_color,
                                fragment.context?.theme
                            )
                        )
                        fragment.binding.third.setTextColor(
                            resources.getColor(
                                R.color.feature_text_color,
                                fragment.context?.theme
                            )
                        )
                        // zoomMode is cleared before applyBitmaps runs, so the bitmaps are applied
                        // with zoom off.
                        fragment.zoomMode = false
                        fragment.applyBitmaps(colorIndex = 1, zoomIndex = 2)
                    }
                }
            }
            11 -> {
                val activity = target as CameraActivity
                val binding = activity.binding as CameraBinding
                binding.bottomBar.captureLabel.setTextColor(
                    activity.resources.getColor(
                        R.color.white,
                        activity.theme
                    )
                )
                binding.bottomBar.recordLabel.setTextColor(
                    activity.resources.getColor(
                        R.color.white,
                        activity.theme
                    )
                )
                binding.bottomBar.flashLabel.setTextColor(
                    activity.resources.getColor(
                        R.color.selected_icon_color2,
                        activity.theme
                    )
                )
                binding.bottomBar.switchLabel.setTextColor(
                    activity.resources.getColor(
                        R.color.white,
                        activity.theme
                    )
                )
                activity.imageCapture?.flashMode = 0
                // Both calls use safe calls, so while no camera is bound nothing changes except
                // the label colors.
                activity.cameraControl?.enableTorch(false)
            }
            12 -> {
                val activity = target as DashBoardActivity
                activity.featureName = activity.getString(R.string.Beauty)
                activity.source = "gallery"
                // featureName and source are set before the permission request, so they are
                // already in place when the flow continues.
                activity.askPermissions()

            }
            13 -> {
                val dialog = target as Dialog
                val ownerActivity = dialog.ownerActivity
                // The dialog is dismissed only when it has no owner or its owner is still running.
                // Dismissing a dialog whose activity is finishing can fail because its window is
                // already being torn down.
                if (ownerActivity == null || !ownerActivity.isFinishing) {
                    dialog.dismiss()
                }
            }
            14 -> {
                val activity = target as GalleryActivity
                j_2.r(a0_2.a(l0_2.b), null, {
                    activity.resultLauncher.launch("image/*")
                }, 3)
            }
            15 -> {
                val activity = target as PreviewActivity
                j_2.r(a0_2.a(l0_2.b), null, {
                    val share = Intent("android.intent.action.SEND")
                    share.type = "image/*"
                    // The stream is the original URI, not an edited copy.
                    share.putExtra("android.intent.extra.STREAM", Uri.parse(activity.originalUri))
                    // Without the read grant, the app picked in the chooser could not open the
                    // content URI.
                    share.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    activity.startActivity(
                        Intent.createChooser(share, activity.getString(R.string.share_image))
                    )
                }, 3)
            }
            else -> {
                val activity = target as SettingActivity
                j_2.r(a0_2.a(l0_2.b), null, {
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                activity.getString(
                                    R.string.store_url
                                ) + "example_developer"
                            )
                        )
                    )
                }, 3)
            }
        }
    }
}
