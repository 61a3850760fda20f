/*
 * Resizes the bitmap to the fragment's stored viewWidth and viewHeight on an IO coroutine, then
 * posts the result to the UI thread as BitmapRunnable 16; with no activity the result is dropped.
 */
package app.photo.fragments

import android.graphics.Bitmap
import app.catalog.resizeBitmapExactly
import app.core.BitmapRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun applyBackgroundJob(bitmap: Bitmap?, fragment: RemovalFragment) {
    val width = fragment.viewWidth
    val height = fragment.viewHeight
    val resized = CoroutineScope(Dispatchers.IO).async {
        resizeBitmapExactly(width, height, bitmap)
    }.await()
    fragment.activity?.runOnUiThread(BitmapRunnable(16, resized, fragment))
}
