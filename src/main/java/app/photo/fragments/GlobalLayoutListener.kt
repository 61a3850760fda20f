/*
 * Once the frame layout has been measured, fits the owner's bitmap inside it and reports the
 * outcome on the UI thread. The listener removes itself first, so it acts only on the first layout
 * pass, and the rest runs in an IO coroutine. A zero width or height posts a runnable without
 * touching the bitmap. Otherwise each side that exceeds the view is shrunk, the result is stored
 * in owner.bitmap from that coroutine, and a runnable chosen by whether it is null is posted.
 */
package app.photo.fragments

import android.view.ViewTreeObserver
import app.catalog.getResizedBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GlobalLayoutListener(private val owner: StickerFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        owner.binding.mainFrameLayout.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
        val width = owner.binding.mainFrameLayout.measuredWidth
        val height = owner.binding.mainFrameLayout.measuredHeight
        CoroutineScope(Dispatchers.IO).launch {
            when {
                // Width is tested first, so a view of 0 by 0 takes only this branch; the runnable
                // is posted only while the fragment has a context.
                width == 0 -> {
                    if (owner.context != null) {
                        owner.activity?.runOnUiThread(androidx.activity.UiCallbackRunnable(owner, 20))
                    }
                }
                height == 0 -> {
                    if (owner.context != null) {
                        owner.activity?.runOnUiThread(androidx.appcompat.widget.EditorStepRunnable(owner, 25))
                    }
                }
                else -> {
                    // Shrink the bitmap so it fits the measured view
                    owner.bitmap = when {
                        // Elvis binds tighter than the comparison, so a null bitmap reads as 0 by
                        // 0, matches no branch and stays null. Only the oversized side shrinks and
                        // the other keeps its size, so a 1000 by 2000 bitmap in a 1080 by 1500
                        // view becomes 1000 by 1500.
                        owner.bitmap?.let { it.height } ?: 0 > height && owner.bitmap?.let { it.width } ?: 0 <= width -> {
                            // The resize runs in a fresh IO scope, and await suspends this
                            // coroutine until it returns.
                            owner.bitmap?.let { bitmap ->
                                CoroutineScope(Dispatchers.IO).async {
                                    getResizedBitmap(
                                        newHeight = height,
                                        newWidth = bitmap.width,
                                        bmp = bitmap
                                    )
                                }.await()
                            }
                        }
                        owner.bitmap?.let { it.width } ?: 0 > width && owner.bitmap?.let { it.height } ?: 0 <= height -> {
                            owner.bitmap?.let { bitmap ->
                                CoroutineScope(Dispatchers.IO).async {
                                    getResizedBitmap(
                                        bmp = bitmap,
                                        newHeight = bitmap.height,
                                        newWidth = width
                                    )
                                }.await()
                            }
                        }
                        owner.bitmap?.let { it.height } ?: 0 > height &&
                                owner.bitmap?.let { it.width } ?: 0 > width -> {
                            owner.bitmap?.let { bitmap ->
                                CoroutineScope(Dispatchers.IO).async {
                                    getResizedBitmap(
                                        newHeight = height,
                                        newWidth = width,
                                        bmp = bitmap
                                    )
                                }.await()
                            }
                        }
                        else -> owner.bitmap
                    }
                    // Only the null branch checks for a context before posting; the other posts to
                    // whatever activity is still attached.
                    when (owner.bitmap) {
                        null -> {
                            if (owner.context != null) {
                                owner.activity?.runOnUiThread(androidx.activity.UiTaskRunnable(owner, 20))
                            }
                        }
                        else -> {
                            owner.activity?.runOnUiThread(androidx.activity.UiStepRunnable(owner, 22))
                        }
                    }
                }
            }
        }
    }
}
