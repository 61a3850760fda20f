/*
 * The view must already have a nonzero width and height, because createBitmap throws for a zero
 * size; the view and its children are drawn as they are now.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Draws a laid-out view into a new bitmap of its size. */
object ViewCapture {
    @JvmStatic
    fun capture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
