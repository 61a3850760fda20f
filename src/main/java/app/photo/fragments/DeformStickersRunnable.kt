/*
 * Restores the editor's deform filter, then for every sticker on the photo editor view runs
 * bloatDeform (positive intensity) or wrinkleDeform (negative intensity) as many times as the
 * intensity's magnitude. Each call gets the sticker position, the given point, half the sticker
 * width and 0.03.
 */
package app.photo.fragments

import app.sticker.DrawableSticker

class DeformStickersRunnable(
    private val editor: BodyFragment,
    private val intensity: Int,
    private val posX: Float,
    private val posY: Float
) : Runnable {

    override fun run() {
        val count = intensity
        val x = posX
        val y = posY
        val body = editor
        // Without a deform filter the run ends here, so restore is not called either.
        val filter = body.deformFilter ?: return
        filter.restore()
        val iterator = body.binding.photoEditorView.stickers.iterator()
        while (iterator.hasNext()) {
            val sticker = iterator.next()
            // Each sticker is handled on its own: a non-DrawableSticker or a failing deform skips
            // only that sticker.
            runCatching {
                val beautySticker = sticker as DrawableSticker
                val position = beautySticker.position
                // Example: intensity -3 gives three wrinkleDeform calls per sticker, and intensity
                // 0 gives none.
                val abs = kotlin.math.abs(count)
                var i = 0
                while (i < abs) {
                    if (count > 0) {
                        body.deformFilter?.bloatDeform(position.x, position.y, x, y, (sticker.width / 2).toFloat(), 0.03f)
                    } else if (count < 0) {
                        body.deformFilter?.wrinkleDeform(position.x, position.y, x, y, (sticker.width / 2).toFloat(), 0.03f)
                    }
                    i++
                }
            }
        }
    }
}
