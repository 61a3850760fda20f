/*
 * Routes one Android click to a per-screen action chosen by an integer code fixed at construction,
 * casting the stored target to the screen class that code expects. Each branch of the single when
 * block stands alone: some only restyle views in the target's binding, two push a preview bitmap
 * onto BitmapHistory and pop the back stack, two log a Firebase Analytics event before showing an
 * interstitial ad, and others start activities or launch coroutines. The two analytics branches
 * share one lazily created FirebaseAnalytics instance held in AnalyticsHolder and guarded by its
 * lock. A target whose class does not match its code fails the cast with a ClassCastException at
 * click time.
 */
package app.ui.click

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ads.InterstitialAds
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.actions.GalleryPickImageTask
import app.analytics.AnalyticsHolder
import app.photo.fragments.ResultHandler
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.views.CameraActivity
import com.telvinia.photo.views.DashBoardActivity
import com.telvinia.photo.views.EditingActivity
import com.telvinia.photo.views.GalleryActivity
import com.telvinia.photo.views.PreviewActivity
import com.telvinia.photo.views.SettingActivity
import app.photo.fragments.BodyFragment
import app.photo.fragments.DripFragment
import com.telvinia.photo.fragments.EditingMainFragment
import app.photo.fragments.FiltersFragment
import app.photo.fragments.GlitchFragment
import app.photo.fragments.LightEffectFragment
import app.photo.fragments.StickerFragment
import app.beauty.BeautyFragment
import app.beauty.BlushFragment
import app.beauty.WhiteFragment
import app.sticker.DrawableSticker
import app.catalog.BitmapHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener that runs the action selected by [type] on [target].
 */
class ClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * The code never changes after construction, so one listener always performs the same action;
     * codes 1 to 8 and 10 to 15 have their own branches, and any other value, 9 included, falls to
     * the settings branch.
     */
    override fun onClick(v: View) {
        when (type) {
            1 -> {
                // Code 1 puts the body fragment into deform mode 4, and does nothing when the
                // fragment has no context because it is detached.
                val fragment = target as BodyFragment
                val ctx = fragment.context
                if (ctx != null) {
                    // saveCurrentState runs before the seek bar, mode and stickers change, so the
                    // state it records is the one from before this switch.
                    fragment.saveCurrentState()
                    fragment.binding.degreeSeekBar.visibility = android.view.View.VISIBLE
                    // The range is set before the current degree, so the value 0 is applied inside
                    // the new -50 to 50 range.
                    fragment.binding.degreeSeekBar.setRange(-50, 50)
                    fragment.binding.photoEditorView.setDrawCirclePoint(false)
                    fragment.deformMode = 4
                    fragment.binding.degreeSeekBar.setCurrentDegrees(0)

                    // Clearing the list first leaves the chin drawable, created with the same 4 as
                    // the deform mode, as the only sticker on the editor view.
                    fragment.binding.photoEditorView.getStickers().clear()

                    fragment.binding.photoEditorView.addSticker(
                        DrawableSticker(
                            ctx,
                            4,
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.chin
                            )
                        )
                    )
                }
            }
            2 -> {
                // Code 2 shows the background tab of the drip fragment: its icon gets the
                // highlight color and the style and color icons get the plain color. Of the three
                // recycler views, only the background list stays visible.
                val fragment = target as DripFragment
                fragment.binding.imageViewBg.setColorFilter(
                    fragment.resources.getColor(
                        R.color.selected_icon_color2,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.imageViewStyle.setColorFilter(
                    fragment.resources.getColor(
                        R.color.feature_text_color,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.imageViewColor.setColorFilter(
                    fragment.resources.getColor(
                        R.color.feature_text_color,
                        fragment.activity?.theme
                    )
                )
                fragment.binding.recyclerViewStyle.visibility = android.view.View.GONE
                fragment.binding.recyclerViewBackground.visibility = android.view.View.VISIBLE
                fragment.binding.recyclerViewColor.visibility = android.view.View.GONE
            }
            3 -> {
                // The cast requires the fragment's host to be an EditingActivity.
                val fragment = target as EditingMainFragment
                (fragment.activity as EditingActivity).showDiscardDialog()
            }
            4 -> {
                val fragment = target as FiltersFragment
                // Code 4 commits the filter preview and closes the fragment on the main
                // dispatcher. The bitmap is pushed before popBackStack, so it is stored while the
                // fragment still holds it.
                CoroutineScope(Dispatchers.Main).launch {
                    BitmapHistory.Companion.push(fragment.previewBitmap)
                    fragment.parentFragmentManager.popBackStack()
                }
            }
            5 -> {
                // Code 5 performs the same push and pop as code 4, but directly on the clicking
                // thread instead of in a new coroutine.
                val fragment = target as GlitchFragment
                BitmapHistory.Companion.push(fragment.previewBitmap)
                fragment.parentFragmentManager.popBackStack()
            }
            6 -> {
                val fragment = target as LightEffectFragment
                // The host activity serves as both context arguments of the ad call and feeds the
                // callback, so when the fragment is detached nothing is logged or shown.
                val ctx = fragment.activity
                if (ctx != null) {
                    // Lazily create the shared analytics instance
                    if (AnalyticsHolder.analytics == null) {
                        // This is a double check: the outer null test skips the lock once the
                        // instance exists, and the inner test stops two threads that both saw null
                        // from creating it twice.
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = FirebaseApp.getInstance()
                                app.getApplicationContext()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                            }
                        }
                    }
                    // The non-null assertion holds because the block above assigns the field
                    // whenever it was null.
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.AnalyticsParams.of(
                        analytics,
                        "screen_name",
                        ""
                    )
                    // This event name is specific to the light effect screen; code 7 logs a
                    // different name for the sticker screen.
                    analytics.logEvent(
                        "Interstitial_LightF",
                        bundle
                    )
                    // The callback is built from both the fragment and its activity. It is cast to
                    // a function taking a Boolean, the type this ad call accepts.
                    InterstitialAds.showInterstitialAd(
                        ctx,
                        ctx, LightEffectFragment.LightEffectToggleCallback(fragment, ctx) as (Boolean) -> Unit
                    )
                }
            }
            7 -> {
                // Code 7 repeats code 6 for the sticker fragment, sharing the same analytics
                // instance but passing a ResultHandler that wraps the fragment as the ad callback.
                val fragment = target as StickerFragment
                val ctx = fragment.activity
                if (ctx != null) {
                    // Lazily create the shared analytics instance
                    if (AnalyticsHolder.analytics == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                val app = FirebaseApp.getInstance()
                                app.getApplicationContext()
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                            }
                        }
                    }
                    val analytics = AnalyticsHolder.analytics!!
                    val bundle = androidx.activity.AnalyticsParams.of(
                        analytics,
                        "screen_name",
                        ""
                    )
                    analytics.logEvent(
                        "Interstitial_StkrF",
                        bundle
                    )
                    InterstitialAds.showInterstitialAd(ctx, ctx, ResultHandler(fragment) as (Boolean) -> Unit)
                }
            }
            8 -> {
                val fragment = target as BeautyFragment
                // Code 8 opens the blush screen in place of the beauty fragment, passing the
                // string BLUSH under the "isBlushChecked" argument key.
                val blushFragment = BlushFragment()
                val args = Bundle()
                args.putString("isBlushChecked", "BLUSH")
                blushFragment.arguments = args
                // The cheek string tags the new fragment in the container and the Beauty string
                // names the back stack entry, so pressing back returns to the beauty fragment.
                fragment.parentFragmentManager.beginTransaction().replace(
                    R.id.container,
                    blushFragment,
                    fragment.getString(R.string.cheek)
                ).addToBackStack(fragment.getString(R.string.Beauty)).commit()
            }
            10 -> {
                // Code 10 selects the eraser tool in the white fragment: the eraser's icon and
                // label get the highlight color, and the white and zoom buttons get the plain text
                // color.
                val fragment = target as WhiteFragment
                val ctx = fragment.context
                if (ctx != null) {
                    val resources = ctx.resources
                    if (resources != null) {
                        // Index 1 of compoundDrawables is the top drawable, which is the icon
                        // drawn above each button's label.
                        fragment.viewBinding.selectWhite.compoundDrawables[1].setTint(
                            resources.getColor(
                                R.color.feature_text_color,
                                fragment.context?.theme
                            )
                        )
                        fragment.viewBinding.selectWhite.setTextColor(
                            resources.getColor(
                                R.color.feature_text_color,
                                fragment.context?.theme
                            )
                        )
                        fragment.viewBinding.selectEraser.compoundDrawables[1].setTint(
                            resources.getColor(
                                R.color.selected_icon_color2,
                                fragment.context?.theme
                            )
                        )
                        fragment.viewBinding.selectEraser.setTextColor(
                            resources.getColor(
                                R.color.selected_icon_color2,
                                fragment.context?.theme
                            )
                        )
                        fragment.viewBinding.selectZoom.compoundDrawables[1].setTint(
                            resources.getColor(
                                R.color.feature_text_color,
                                fragment.context?.theme
                            )
                        )
                        fragment.viewBinding.selectZoom.setTextColor(
                            resources.getColor(
                                R.color.feature_text_color,
                                fragment.context?.theme
                            )
                        )
                        // zoomStatus is cleared before setDisplayBitmap runs, so the bitmaps are applied
                        // with zoom off.
                        fragment.zoomStatus = false
                        fragment.setDisplayBitmap(1, 2)
                    }
                }
            }
            11 -> {
                // Code 11 selects automatic flash on the camera screen. Only the auto option is
                // highlighted, and the off, on and torch options are shown in white.
                val activity = target as CameraActivity
                val binding = activity.binding
                binding.flashOptions.off.setTextColor(
                    activity.resources.getColor(
                        R.color.white,
                        activity.theme
                    )
                )
                binding.flashOptions.on.setTextColor(
                    activity.resources.getColor(
                        R.color.white,
                        activity.theme
                    )
                )
                binding.flashOptions.auto.setTextColor(
                    activity.resources.getColor(
                        R.color.selected_icon_color2,
                        activity.theme
                    )
                )
                binding.flashOptions.torch.setTextColor(
                    activity.resources.getColor(
                        R.color.white,
                        activity.theme
                    )
                )
                // The safe calls do nothing while imageCapture or cameraControl is null. The torch
                // is switched off so that it does not stay lit under auto flash.
                activity.imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
                activity.cameraControl?.enableTorch(false)
            }
            12 -> {
                // Code 12 starts the Beauty feature from the dashboard with the gallery as the
                // image source.
                val activity = target as DashBoardActivity
                activity.selectedFeature = activity.getString(R.string.Beauty)
                activity.imageSource = "gallery"
                // selectedFeature and imageSource are set before the permission request, so they
                // are already in place when the flow continues.
                activity.launchImageSource()

            }
            13 -> {
                // Code 13 closes a dialog only when it has no owner activity or the owner is not
                // finishing; the dialog of an activity that is already closing is left alone.
                val dialog = target as Dialog
                val ownerActivity = dialog.ownerActivity
                if (ownerActivity == null || !ownerActivity.isFinishing) {
                    dialog.dismiss()
                }
            }
            14 -> {
                val activity = target as GalleryActivity
                // Code 14 runs GalleryPickImageTask on the IO dispatcher. The task object is cast
                // to a suspend block over CoroutineScope and becomes the coroutine body itself.
                CoroutineScope(Dispatchers.IO).launch(
                    block = GalleryPickImageTask(activity, null) as suspend CoroutineScope.() -> Unit
                )
            }
            15 -> {
                val activity = target as PreviewActivity
                // Code 15 shares, through a system chooser, the image whose URI string the preview
                // activity received in its "uri" extra.
                CoroutineScope(Dispatchers.Main).launch {
                    val share = Intent("android.intent.action.SEND")
                    share.type = "image/*"
                    share.putExtra("android.intent.extra.STREAM", Uri.parse(activity.intent.getStringExtra("uri")))
                    // The read grant lets the app chosen in the chooser open the shared content
                    // URI.
                    share.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    activity.startActivity(
                        Intent.createChooser(share, activity.getString(R.string.share_image))
                    )
                }
            }
            else -> {
                // Any code without its own branch opens a store page in a VIEW intent, built from
                // the store_url string with a fixed suffix appended.
                val activity = target as SettingActivity
                CoroutineScope(Dispatchers.Main).launch {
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
                }
            }
        }
    }
}
