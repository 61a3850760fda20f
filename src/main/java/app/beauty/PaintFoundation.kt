/*
 * Renders the foundation tool. It restores the saved image and paints a face-sized layer with an
 * oval of the chosen tone. It then paints white blurred shapes over the blush, lip and shade
 * paths, blends the layer with the image under faceRect and draws it back with an intensity-based
 * alpha. It reads EditorView's foundation, blush and shade fields and faceRect, then
 * refreshFoundation commits on the main thread.
 */
package app.beauty

import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.beauty.eye.EditorView
import app.beauty.eye.blendPixels
import app.beauty.eye.foundationColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Paints the foundation colour layer over the face rect and blends it into the session image.
 */
suspend fun EditorView.paintFoundation(params: LipColorParams) {
    // Rendering failures are swallowed; the view is refreshed either way
    runCatching {
        // leftShadePath is dereferenced with !! further down, so it and the draw paint must both
        // be set before anything is drawn.
        if (foundationDrawPaint != null && leftShadePath != null) {
            // Restoring the saved image first means repeated calls don't stack color; only the
            // latest params show.
            sessionCanvas.drawBitmap(savedSessionBitmap, 0f, 0f, null)
            progress = params.intensity
            // Intensity 20 gives alpha 200; keep intensity at 25 or below to stay within 255.
            foundationDrawPaint!!.alpha = progress * 10
            // Empty when faceRect is null; the reads below are then skipped.
            val facePixels = IntArray((faceRect?.width() ?: 0) * (faceRect?.height() ?: 0))
            // colorIndex must be 0 to 7 for the eight tones; outside that range the throw is
            // swallowed by runCatching.
            foundationPaint?.color = foundationColors[params.colorIndex]
            foundationPaint?.let {
                // The oval is inscribed in a faceRect-sized box at the layer's origin, so it lines
                // up with the face box once the layer is drawn at faceRect's corner.
                foundationCanvas?.drawOval(
                    RectF(
                        0f, 0f, (faceRect?.width() ?: 0).toFloat(), (faceRect?.height()
                            ?: 0).toFloat()
                    ), it
                )
            }

            // Under mode 1, white multiplies to the image's own pixel (a x 255 / 255 = a), so
            // areas painted with this paint show the unaltered skin; the 10 px blur softens their
            // edges.
            val blurPaint = Paint().apply {
                color = Color.WHITE
                maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
            }
            blushLeftPath?.let { foundationCanvas?.drawPath(it, blurPaint) }
            blushRightPath?.let { foundationCanvas?.drawPath(it, blurPaint) }
            foundationLipPath?.let { foundationCanvas?.drawPath(it, blurPaint) }

            // Blur grows with face width: a 600 px wide face gives radius 50.
            blurPaint.maskFilter =
                BlurMaskFilter(((faceRect?.width() ?: 0) / 12).toFloat(), BlurMaskFilter.Blur.NORMAL)

            foundationCanvas?.drawPath(leftShadePath!!, blurPaint)
            rightShadePath?.let { foundationCanvas?.drawPath(it, blurPaint) }
            topShadePath?.let { foundationCanvas?.drawPath(it, blurPaint) }
            bottomShadePath?.let { foundationCanvas?.drawPath(it, blurPaint) }

            // Read after the restore above, so facePixels holds the unedited face.
            faceRect?.let {
                savedSessionBitmap.getPixels(
                    facePixels, 0, it.width(), it.left, it.top, it.width(), it.height()
                )
            }
            faceRect?.let {
                foundationBitmap?.getPixels(foundationPixels, 0, it.width(), 0, 0, it.width(), it.height())
            }

            // Screen example for tone 0: image channel 100 with layer channel 200 gives 255 - 155
            // x 55 / 255 = 222.
            foundationPixels?.let { base ->
                faceRect?.let {
                    // Mode 2 for the first foundation colour, 1 for all others.
                    blendPixels(
                        it.width(), it.height(),
                        if (params.colorIndex == 0) 2 else 1,
                        facePixels, base
                    )
                }
            }
            faceRect?.let {
                foundationBitmap?.setPixels(foundationPixels, 0, it.width(), 0, 0, it.width(), it.height())
            }
            // The layer is drawn at faceRect's corner with the alpha set above, so intensity 15
            // covers the face at alpha 150.
            if (foundationBitmap != null && !foundationBitmap!!.isRecycled) {
                faceRect?.let {
                    sessionCanvas.drawBitmap(
                        foundationBitmap!!,
                        it.left.toFloat(),
                        it.top.toFloat(),
                        foundationDrawPaint
                    )
                }
            }
        }
    }
    // Suspends until the main thread has committed and invalidated, so the caller resumes with the
    // new image shown.
    withContext(Dispatchers.Main) {
        refreshFoundation()
    }
}
