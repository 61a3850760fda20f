/*
 * Resizes the loaded image to fit the measured frame once the frame has been laid out. The
 * listener removes itself, reads the frame size and resizes on an IO coroutine. It then posts one
 * of several runnables to the UI thread, chosen by a zero size or a null bitmap.
 * TextFeatureLoadTask is started alongside without waiting for the resize.
 */
package app.photo.fragments

import android.view.ViewTreeObserver
import androidx.activity.UiStepRunnable
import androidx.activity.UiCallbackRunnable
import androidx.activity.UiTaskRunnable
import app.catalog.getResizedBitmap
import app.layout.TaskRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TextLayoutListener(private val textFragment: TextFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first makes it fire once; otherwise every later layout pass would
        // repeat the resize and repost the runnables.
        textFragment.viewBinding.mainFrameLayout.viewTreeObserver
            .removeOnGlobalLayoutListener(this)

        // The sizes are read on the UI thread before the coroutine starts, so the background work
        // uses fixed numbers.
        val width = textFragment.viewBinding.mainFrameLayout.measuredWidth
        val height = textFragment.viewBinding.mainFrameLayout.measuredHeight

        CoroutineScope(Dispatchers.IO).launch {
            // A zero width or height means the frame has no size yet, so resizing is skipped. The
            // context check avoids posting to a detached fragment.
            if (width == 0) {
                if (textFragment.context != null) {
                    textFragment.activity?.runOnUiThread(UiStepRunnable(textFragment, 23))
                }
                return@launch
            }

            if (height == 0) {
                if (textFragment.context != null) {
                    textFragment.activity?.runOnUiThread(UiTaskRunnable(textFragment, 21))
                }
                return@launch
            }

            // Scale the bitmap down so that it fits into the measured frame
            if ((textFragment.bitmap?.height ?: 0) > height && (textFragment.bitmap?.width ?: 0) <= width) {
                // Example: a bitmap 800 wide and 1500 tall in a 1000×1200 frame is too tall but
                // not too wide, so it is resized with the frame height 1200 and its own width 800.
                textFragment.bitmap = textFragment.bitmap?.let { origBitmap ->
                    val orgWidth = origBitmap.width
                    // await suspends until the resize finishes, so the field is replaced only with
                    // a completed bitmap.
                    CoroutineScope(Dispatchers.IO).async(
                        block = { getResizedBitmap(height, orgWidth, origBitmap) }
                    ).await()
                }
            } else if ((textFragment.bitmap?.width ?: 0) > width && (textFragment.bitmap?.height ?: 0) <= height) {
                // Example: 1200×800 in a 1000×900 frame is too wide only, so the bitmap's own
                // height 800 and the frame width 1000 are passed.
                textFragment.bitmap = textFragment.bitmap?.let { origBitmap ->
                    val orgHeight = origBitmap.height
                    CoroutineScope(Dispatchers.IO).async(
                        block = { getResizedBitmap(orgHeight, width, origBitmap) }
                    ).await()
                }
            } else if ((textFragment.bitmap?.height ?: 0) > height &&
                (textFragment.bitmap?.width ?: 0) > width
            ) {
                // Too large in both directions, so both frame dimensions are passed. A null bitmap
                // counts as 0 by 0, matches no branch and is left null.
                textFragment.bitmap = textFragment.bitmap?.let { origBitmap ->
                    CoroutineScope(Dispatchers.IO).async(
                        block = { getResizedBitmap(height, width, origBitmap) }
                    ).await()
                }
            }

            // With no bitmap, UiCallbackRunnable is posted instead of TaskRunnable.
            if (textFragment.bitmap != null) {
                textFragment.activity?.runOnUiThread(TaskRunnable(textFragment, 21))
            } else {
                if (textFragment.context != null) {
                    textFragment.activity?.runOnUiThread(UiCallbackRunnable(textFragment, 21))
                }
            }
        }
        // Started immediately on another IO coroutine, so it runs at the same time as the resize
        // and not after it.
        CoroutineScope(Dispatchers.IO).launch(block = TextFeatureLoadTask(textFragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
