/*
 * Blurs the bitmap with radius 12. If the editor is still open, it stores a new SquareFragment in
 * the static instance with the source, blurred copy and editor, then shows it. A null bitmap gives
 * a null blur and still shows the fragment.
 */
package app.actions

import android.graphics.Bitmap
import com.google.android.renderscript.Toolkit
import com.telvinia.photo.views.EditingActivity
import app.photo.fragments.SquareFragment

class ShowSplashContinuation(private val bitmap: Bitmap?, private val activity: EditingActivity) {
    operator fun invoke() {
        // runCatching turns a Toolkit.blur exception into a failed result instead of letting it
        // propagate.
        val blurResult = runCatching { bitmap?.let { Toolkit.blur(it, 12) } }
        blurResult.onSuccess { blurBitmap ->
            if (!activity.isFinishing) {
                SquareFragment.instance = SquareFragment()
                SquareFragment.instance?.sourceBitmap = bitmap
                SquareFragment.instance?.blurBitmap = blurBitmap
                SquareFragment.instance?.editor = activity
                SquareFragment.instance?.restored = true
                SquareFragment.instance?.show(activity.supportFragmentManager, "SplashFragment")
            }
        }
        // Blurring failed: leave the editor
        if (blurResult.exceptionOrNull() != null) {
            // finish is posted to the UI thread because invoke may be called from another thread.
            activity.runOnUiThread { activity.finish() }
        }
    }
}
