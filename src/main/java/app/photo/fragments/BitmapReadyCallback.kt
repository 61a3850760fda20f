/*
 * Pushes the bitmap that the editor view renders onto the shared history, then closes the fragment
 * on the UI thread unless the activity is finishing.
 */
package app.photo.fragments

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.catalog.BitmapHistory
import app.gesture.BitmapListener

class BitmapReadyCallback(
    private val activity: FragmentActivity,
    private val fragment: BodyFragment,
) : BitmapListener {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        BitmapHistory.Companion.push(bitmap)
        fragment.activity?.runOnUiThread {
            if (!activity.isFinishing) {
                RefreshParentFragment(fragment)(true)
            }
        }
    }

}
