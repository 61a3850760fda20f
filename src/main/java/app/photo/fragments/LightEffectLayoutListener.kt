/*
 * Waits for one layout pass of mainFrameLayout and reads its measured size. It then chooses a UI
 * step to post from an IO coroutine: one step for a zero width, another for a zero height, and
 * otherwise one chosen by whether capturedBitmap is still set after being fitted to the container.
 * Each resize runs in a nested async that is awaited straight away, so the field is assigned
 * before the final check reads it.
 */
package app.photo.fragments

import android.view.ViewTreeObserver
import app.catalog.getResizedBitmap
import app.layout.TaskRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs after the image container is laid out and bounds capturedBitmap by the container's measured
 * size.
 */
class LightEffectLayoutListener(val fragment: LightEffectFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not run it again.
        fragment.viewBinding.mainFrameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The size is read here in the layout callback and captured by value for the coroutine.
        val width = fragment.viewBinding.mainFrameLayout.measuredWidth
        val height = fragment.viewBinding.mainFrameLayout.measuredHeight
        CoroutineScope(Dispatchers.IO).launch {
            // A zero width or height means the container has no measured size yet. Each case posts
            // its own UI step.
            if (width == 0) {
                // Stops without posting anything once the fragment has lost its context.
                fragment.context ?: return@launch
                fragment.activity?.runOnUiThread(DelayedStickerAction(fragment, 0))
            } else if (height == 0) {
                fragment.context ?: return@launch
                fragment.activity?.runOnUiThread(androidx.activity.UiStepRunnable(fragment, 21))
            } else {
                // A missing bitmap counts as 0 by 0, which matches none of the resize cases.
                val currentHeight = fragment.capturedBitmap?.height ?: 0
                // When only the height exceeds the container, only the height argument comes from
                // the container and the bitmap's own width is passed unchanged.
                if (currentHeight > height && (fragment.capturedBitmap?.width ?: 0) <= width) {
                    fragment.capturedBitmap = fragment.capturedBitmap?.let { bitmap ->
                        val targetWidth = bitmap.width
                        // Awaiting the async straight away suspends this coroutine until the
                        // result is ready, so the steps still happen in order.
                        CoroutineScope(Dispatchers.IO).async {
                            getResizedBitmap(
                                height,
                                targetWidth,
                                bitmap
                            )
                        }.await()
                    }
                } else if ((fragment.capturedBitmap?.width
                        ?: 0) > width && currentHeight <= height
                ) {
                    fragment.capturedBitmap = fragment.capturedBitmap?.let { bitmap ->
                        val targetHeight = bitmap.height
                        CoroutineScope(Dispatchers.IO).async {
                            getResizedBitmap(
                                targetHeight,
                                width,
                                bitmap
                            )
                        }.await()
                    }
                } else if ((fragment.capturedBitmap?.height
                        ?: 0) > height && (fragment.capturedBitmap?.width
                        ?: 0) > width
                ) {
                    fragment.capturedBitmap = fragment.capturedBitmap?.let { bitmap ->
                        CoroutineScope(Dispatchers.IO).async {
                            getResizedBitmap(
                                height,
                                width,
                                bitmap
                            )
                        }.await()
                    }
                }
                // The UI step that gets posted depends on whether a bitmap is left after resizing.
                if (fragment.capturedBitmap != null) {
                    // With no activity, no step is posted on either path. The context check
                    // applies only to the path where no bitmap is left.
                    fragment.activity?.runOnUiThread(androidx.activity.UiTaskRunnable(fragment, 17))
                } else {
                    fragment.context ?: return@launch
                    fragment.activity?.runOnUiThread(TaskRunnable(fragment, 17))
                }
            }
        }
    }
}
