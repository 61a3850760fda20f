/*
 * Widens or narrows each sticker on the owner's deform filter by dragging its left and right edges
 * sideways at the height of its stored position. After restoring the filter, it maps each
 * sticker's size through its matrix to screen bounds. It then repeats a pair of forwardDeform
 * calls abs(strength) times, with their direction set by the sign of strength.
 */
package app.photo.fragments

import android.graphics.RectF
import app.sticker.DrawableSticker
import kotlin.math.abs

class EdgeDeformTask(
    private val owner: BodyFragment,
    private val strength: Int, private val viewWidth: Float, private val viewHeight: Float,
) : Runnable {
    override fun run() {
        owner.deformFilter?.apply {
            restore()
            for (sticker in
                owner.binding.photoEditorView.stickers) {
                // A sticker that is not a DrawableSticker fails the cast and is skipped without
                // stopping the loop.
                runCatching {
                    sticker as DrawableSticker
                    val center = sticker.position
                    val boundRect = RectF()
                    val rect = RectF().also {
                        it[0f, 0f, sticker.width.toFloat()] = sticker.height.toFloat()
                    }
                    // mapRect(dst, src) writes the transformed box into boundRect, while rect
                    // stays the unmapped 0, 0, width, height.
                    sticker.matrix.mapRect(boundRect, rect)
                    for (i in 0 until abs(strength)) {
                        // Positive strength drags from 20 px inside each edge to 20 px outside,
                        // pushing the sides out; with a right edge at 300 the right drag runs from
                        // 280 to 320. Negative strength swaps the ends. Every pass uses intensity
                        // 0.01 and the sticker's deformRadius.
                        if (strength > 0) {
                            owner.deformFilter?.forwardDeform(
                                boundRect.right - 20, center.y,
                                boundRect.right + 20, center.y,
                                viewWidth, viewHeight, sticker.deformRadius, 0.01f
                            )
                            owner.deformFilter?.forwardDeform(
                                boundRect.left + 20, center.y,
                                boundRect.left - 20, center.y,
                                viewWidth, viewHeight, sticker.deformRadius, 0.01f
                            )
                        } else {
                            owner.deformFilter?.forwardDeform(
                                boundRect.right + 20, center.y,
                                boundRect.right - 20, center.y,
                                viewWidth, viewHeight, sticker.deformRadius, 0.01f
                            )
                            owner.deformFilter?.forwardDeform(
                                boundRect.left - 20, center.y,
                                boundRect.left + 20, center.y,
                                viewWidth, viewHeight, sticker.deformRadius, 0.01f
                            )
                        }
                    }
                }
            }
        }
    }
}
