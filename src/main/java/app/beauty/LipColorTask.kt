/*
 * Paints one lip-colour pass onto the editor's session canvas off the main thread, then commits
 * and redraws on the main thread. The outer lip path is drawn into the lip mask in the chosen
 * palette colour, the inner path optionally clears the mouth, and the mask's pixels go through
 * fillPixels with lipPixels. The session bitmap is then reset from its saved copy, and the mask is
 * drawn over it at the lip rectangle with an alpha taken from the intensity. Finally the mask is
 * cleared for the next pass.
 */
package app.beauty

import app.beauty.eye.EditorView
import app.beauty.eye.colors
import app.beauty.eye.fillPixels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun lipColorTask(editor: EditorView, params: LipColorParams) {
    // Painting failures are ignored; the view is refreshed either way.
    runCatching {
        val blurPaint = editor.lipBlurPaint
        val outerPath = editor.outerLipPath
        // Without the outer paint or path nothing is drawn, but the view is still refreshed below.
        if (blurPaint == null || outerPath == null) return@runCatching
        // colorIndex indexes colors directly; an index past its end throws, runCatching swallows
        // it, and nothing is painted.
        blurPaint.color = colors[params.colorIndex]
        editor.progress = params.intensity
        editor.lipCanvas?.drawPath(outerPath, blurPaint)
        if (params.drawInner) {
            // A missing inner path or clear paint makes !! throw after the outer path is already
            // drawn; runCatching swallows that too.
            editor.lipCanvas?.drawPath(editor.innerLipPath!!, editor.lipClearPaint!!)
        }
        val rect = editor.lipRect
        // A missing rect gives an empty buffer, so the loop below does nothing; a 40x20 rect gives
        // 800 pixels.
        val size = rect?.width()?.times(rect.height()) ?: 0
        val maskPixels = IntArray(size)
        if (rect != null) {
            editor.lipBitmap?.getPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height())
        }
        fillPixels(editor.lipPixels, maskPixels)
        if (rect != null) {
            editor.lipBitmap?.setPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height())
        }
        // Redrawing the saved bitmap first puts this overlay on the saved state rather than the
        // previous result.
        editor.sessionCanvas.drawBitmap(editor.savedSessionBitmap, 0f, 0f, editor.bitmapPaint)
        // Progress 20 gives alpha 120.
        editor.lipDrawPaint?.alpha = editor.progress * 6
        editor.lipBitmap?.let { mask ->
            if (!mask.isRecycled) {
                if (rect != null) {
                    editor.sessionCanvas.drawBitmap(mask, rect.left.toFloat(), rect.top.toFloat(), editor.lipDrawPaint)
                }
                // Clearing and writing back leaves the mask blank for the next run.
                for (i in 0..<size) {
                    maskPixels[i] = 0
                }
                if (rect != null) {
                    mask.setPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height())
                }
            }
        }
    }

    withContext(Dispatchers.Main) {
        editor.commit()
        editor.invalidate()
    }
}
