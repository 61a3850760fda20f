/*
 * Waits for the removal fragment's frame to be laid out and stores its measured size in the
 * fragment. It then decodes the bg drawable, scales it to exactly that size on IO and posts it to
 * the UI thread as BitmapRunnable 14.
 */
package app.photo.fragments

import android.graphics.BitmapFactory
import android.view.ViewTreeObserver
import app.catalog.resizeBitmapExactly
import app.core.BitmapRunnable
import com.telvinia.photo.editor.beauty.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LayoutSizeListener(private val fragment: RemovalFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first makes it act on the first layout pass only, so later passes
        // do not decode and resize again.
        fragment.viewBinding.frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.viewWidth = fragment.viewBinding.frameLayout.measuredWidth
        fragment.viewHeight = fragment.viewBinding.frameLayout.measuredHeight
        // The size is stored before the job starts, because the job reads viewWidth and viewHeight
        // from the fragment.
        CoroutineScope(Dispatchers.IO).launch {
            BackgroundDecodeJob(fragment).run()
        }
    }


    class BackgroundDecodeJob(private val fragment: RemovalFragment) {

        suspend fun run() {
            // A detached fragment has no context, and reading its resources would throw, so the
            // job stops.
            if (fragment.context == null) return
            val decoded = BitmapFactory.decodeResource(fragment.resources, R.drawable.bg)
            val width = fragment.viewWidth
            val height = fragment.viewHeight
            val resized = CoroutineScope(Dispatchers.IO).async {
                resizeBitmapExactly(width, height, decoded)
            }.await()
            // A null resize result posts nothing.
            if (resized != null) {
                fragment.activity?.runOnUiThread(BitmapRunnable(14, fragment, resized))
            }
        }
    }
}
