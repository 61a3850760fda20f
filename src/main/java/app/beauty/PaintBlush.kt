/*
 * Renders the blush tool's result onto the editor's session image, using the two cheek layers that
 * prepareBlush builds. Each pass restores the saved image and sets the layer draw alpha from the
 * intensity. It then fills each cheek path in the chosen tone, multiplies the layer with the image
 * pixels beneath it, draws the layer back at its cheek rect and empties it. All state lives in
 * EditorView's blush fields, sessionCanvas and progress, and refreshBlush afterwards copies the
 * result to the shown bitmap.
 */
package app.beauty

import app.beauty.eye.EditorView
import app.beauty.eye.blendPixels
import app.beauty.eye.blushColors
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Paints both blush layers over the restored session image and clears them afterward.
 */
suspend fun EditorView.paintBlush(params: LipColorParams) {
    // Rendering failures are swallowed; the view is refreshed either way
    runCatching {
        // prepareBlush sets this paint together with the cheek paths, rects, bitmaps and buffers;
        // while it is null nothing is drawn and only the refresh below runs.
        if (blushDrawPaint != null) {
            // Start from the saved image so earlier blush passes don't accumulate.
            sessionCanvas.drawBitmap(savedSessionBitmap, 0f, 0f, null)
            progress = params.intensity
            // Intensity 40 gives alpha 240; keep intensity at 42 or below to stay within 255.
            blushDrawPaint?.alpha = progress * 6
            // Buffer for the unedited image under the left cheek, one int per pixel of
            // blushLeftRect: an 80 x 60 rect gives 4800 entries.
            val leftPix = IntArray(blushLeftRect?.let { it.width() * it.height() } ?: 0)

            // colorIndex must lie in 0 to 7 for the eight blush tones; any other index throws and
            // the pass ends inside runCatching.
            blushPaint?.color = blushColors[params.colorIndex]

            // Draw and process left blush
            blushLeftPath?.let { path -> blushPaint?.let { p -> blushLeftCanvas?.drawPath(path, p) } }
            // Reads at the rect's own image position, because the layer and its path sit at the
            // origin while blushLeftRect keeps where the cheek lies in the image.
            blushLeftRect?.let { rect ->
                savedSessionBitmap.getPixels(
                    leftPix, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height()
                )
            }
            // The layer is exactly the rect's size, so its pixels are read from 0,0 into the
            // buffer that prepareBlush sized to match.
            blushLeftRect?.let { rect ->
                blushLeftBitmap?.getPixels(
                    blushLeftPix, 0, rect.width(), 0, 0, rect.width(), rect.height()
                )
            }
            // The blush layer takes the skin's shading: multiplied with the image pixels under it.
            blushLeftRect?.let { rect -> blushLeftPix?.let { blendPixels(rect.width(), rect.height(), 1, leftPix, it) } }
            // Writing the blended pixels back is what makes the drawn layer show the shaded colour
            // rather than the flat tone.
            blushLeftRect?.let { rect ->
                blushLeftBitmap?.setPixels(
                    blushLeftPix, 0, rect.width(), 0, 0, rect.width(), rect.height()
                )
            }

            // The right side is drawn only when the left bitmap exists and is not recycled.
            if (blushLeftBitmap != null && !blushLeftBitmap!!.isRecycled) {
                // blushDrawPaint's alpha fades the whole layer: intensity 20 gives alpha 120,
                // about 47 percent.
                blushLeftRect?.let { rect ->
                    sessionCanvas.drawBitmap(
                        blushLeftBitmap!!, rect.left.toFloat(), rect.top.toFloat(), blushDrawPaint
                    )
                }
                // Zeroing leftPix and writing it back clears the left layer to transparent, so the
                // next call draws on an empty bitmap.
                Arrays.fill(leftPix, 0)
                blushLeftRect?.let { rect ->
                    blushLeftBitmap?.setPixels(
                        leftPix, 0, rect.width(), 0, 0, rect.width(), rect.height()
                    )
                }

                // Draw and process right blush
                val rightPix = IntArray(blushRightRect?.let { it.width() * it.height() } ?: 0)
                // A null blushRightPath throws here; runCatching ends the task, and the refresh
                // still runs.
                blushPaint?.let { p -> blushRightCanvas?.drawPath(blushRightPath!!, p) }
                // The right cheek repeats the left's read, blend and write steps with its own
                // rect, layer and buffer.
                blushRightRect?.let { rect ->
                    savedSessionBitmap.getPixels(
                        rightPix, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height()
                    )
                }
                blushRightRect?.let { rect ->
                    blushRightBitmap?.getPixels(
                        blushRightPix, 0, rect.width(), 0, 0, rect.width(), rect.height()
                    )
                }
                blushRightRect?.let { rect -> blushRightPix?.let { blendPixels(rect.width(), rect.height(), 1, rightPix, it) } }
                blushRightRect?.let { rect ->
                    blushRightBitmap?.setPixels(
                        blushRightPix, 0, rect.width(), 0, 0, rect.width(), rect.height()
                    )

                }
                if (blushRightBitmap != null && !blushRightBitmap!!.isRecycled) {
                    blushRightRect?.let {
                        sessionCanvas.drawBitmap(
                            blushRightBitmap!!, it.left.toFloat(), it.top.toFloat(), blushDrawPaint
                        )
                    }
                    // Clears the right layer the same way.
                    Arrays.fill(rightPix, 0)
                    blushRightRect?.let { rect ->
                        blushRightBitmap?.setPixels(
                            rightPix, 0, rect.width(), 0, 0, rect.width(), rect.height()
                        )
                    }
                }
            }
        }
    }
    // withContext suspends until refreshBlush has run on the main thread, so paintBlush returns
    // only after the new image is committed.
    withContext(Dispatchers.Main) {
        // Refresh the editor on the main thread
        refreshBlush()
    }
}
