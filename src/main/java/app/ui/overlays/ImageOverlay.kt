/*
 * Shows one bitmap inside a zoomable frame: getMainView makes the overlay fill its parent and
 * lazily creates a single ImageView that fits the image inside its bounds.
 */
package app.ui.overlays

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ImageOverlay(context: Context) : ZoomFrameLayout(context) {

    var imageView: ImageView? = null

    /**
     * Throws unless getMainView has run and the drawable is a BitmapDrawable.
     */
    val imageBitmap: Bitmap
        get() = imageView!!.drawable.let { (it as BitmapDrawable).bitmap }

    override fun getMainView(): View? {
        // Expects layout params to be set before the first call; they are widened on every call.
        layoutParams.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayoutParams(this)
        }
        if (imageView == null) {
            imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                adjustViewBounds = true
                setCropToPadding(false)
            }
        }
        return imageView
    }

    /**
     * Does nothing before getMainView creates the view.
     */
    fun setImageBitmap(bitmap: Bitmap?) { imageView?.setImageBitmap(bitmap) }
}
