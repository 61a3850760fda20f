/*
 * Flattens the whitening screen's result into one bitmap, pushes it onto BitmapHistory and leaves
 * the screen. Composition runs on an IO scope and is awaited, so whiteSave suspends until the
 * bitmap exists. Only then are the push and the back-stack pop done.
 */
package app.beauty

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import app.catalog.BitmapHistory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun whiteSave(fragment: WhiteFragment) {
    // A failure while composing the image skips saving and closing; a cancellation is rethrown.
    runCatching {
        // An exception in the async block is rethrown by await and caught by runCatching, so
        // nothing is pushed.
        CoroutineScope(Dispatchers.IO).async {
            // A null mInputBitmap throws here, which lands in onFailure without a push.
            val orig = fragment.mInputBitmap!!
            // Sized from mInputBitmap; both layers are drawn at the origin.
            val result = Bitmap.createBitmap(orig.width, orig.height, Bitmap.Config.ARGB_8888)
            // A drawable that is not a BitmapDrawable fails this cast the same way.
            val original = fragment.viewBinding.mImageView.drawable as BitmapDrawable
            val originalBitmap = original.bitmap
            Canvas().apply {
                setBitmap(result)
                drawBitmap(originalBitmap, 0f, 0f, null)
                // olderBitmap goes on top; where it is transparent, the image view's bitmap shows
                // through.
                fragment.olderBitmap?.let {
                    drawBitmap(it, 0f, 0f, null)
                }
            }
            result
        }.await()
    }.onSuccess { result ->
        BitmapHistory.Companion.push(result)
        // Fragment manager calls must run on the main thread.
        withContext(Dispatchers.Main) { fragment.parentFragmentManager.popBackStack() }
    }.onFailure {
        // A cancelled caller stays cancelled; a failed composition is reported.
        if (it is CancellationException) throw it
        it.printStackTrace()
    }
}
