/*
 * Pulls the two sides of every sticker toward its middle on the owner's deform filter, or pushes
 * them outward. Each run first restores the filter. Then, for each DrawableSticker, it maps the
 * sticker's size through its matrix to screen bounds and derives six points from those bounds and
 * position.x. It applies one set of six forwardDeform calls per unit of strength. The sign of
 * strength picks the direction, and the radius of every call is the deformRadius that
 * DeformSeekListener.updateStickers stores in index.
 */
package app.photo.fragments

import android.graphics.RectF
import app.sticker.DrawableSticker
import kotlin.math.abs
import org.wysaid.nativePort.CGEDeformFilterWrapper

/**
 * strength is the seek bar value; viewWidth and viewHeight are the render viewport size, which
 * DeformSeekListener passes as 0 when no viewport is available.
 */
class CenterDeformTask(
    private val owner: BodyFragment,
    private val strength: Int, private val viewWidth: Float, private val viewHeight: Float,
) : Runnable {
    override fun run() {
        owner.deformFilter?.apply {
            // Called before any deform, so each run starts again from the filter's restored state
            // instead of adding to the passes of the last run.
            restore()
            for (sticker in
                owner.binding.photoEditorView.stickers) {
                // A sticker that is not a DrawableSticker fails the cast and only that sticker is
                // skipped.
                runCatching {
                    sticker as DrawableSticker
                    val center = sticker.position
                    val rect = RectF()
                    RectF().also {
                        // The indexed assignment calls RectF.set(0, 0, width, height), and mapRect
                        // writes that box, transformed by the sticker's matrix, into rect, so rect
                        // holds the on-screen bounds.
                        it[0f, 0f, sticker.width.toFloat()] = sticker.height.toFloat()
                        sticker.matrix.mapRect(
                            rect,
                            it
                        )
                    }
                    // This is float division, so an odd deformRadius halves exactly, e.g. 101 gives 50.5
                    // px.
                    val space = sticker.deformRadius / 2
                    // Deform points halfway between the sticker's edges and its center
                    val centerX = (rect.left + center.x) / 2f
                    // For bounds left 100, right 300, top 50, bottom 250 and position.x 200:
                    // centerX is 150, leftX 125, centerY 150, topY 100, rightCenterX 250 and
                    // rightX 275; centerY comes from the bounds alone, not from position.y.
                    val leftX = (centerX - rect.left) / 2f + rect.left
                    val centerY = (rect.bottom + rect.top) / 2f
                    val topY = (centerY - rect.top) / 2f + rect.top
                    val rightCenterX = (rect.right + center.x) / 2f
                    val rightX = rect.right - (rect.right - rightCenterX) / 2f
                    // Strength 0 runs no pass and leaves only the restored image, while strength
                    // -3 runs three outward passes.
                    for (i in 0 until abs(strength)) {
                        // Positive strength moves each right-side point left by space and each
                        // left-side point right, drawing both sides inward; the else branch
                        // mirrors every target. Intensity is 0.002 at the top corners, 0.005 at
                        // the topY points and 0.007 at the centerY points.
                        if (strength > 0) {
                            owner.deformFilter?.forwardDeform(
                                rect.right, rect.top,
                                rect.right - space, rect.top,
                                viewWidth, viewHeight, sticker.deformRadius, 0.002f
                            )
                            owner.deformFilter?.forwardDeform(
                                rightX, topY,
                                rightX - space, topY,
                                viewWidth, viewHeight, sticker.deformRadius, 0.005f
                            )
                            (owner.deformFilter as CGEDeformFilterWrapper).forwardDeform(
                                rightCenterX, centerY,
                                rightCenterX - space, centerY,
                                viewWidth, viewHeight, sticker.deformRadius, 0.007f
                            )
                            owner.deformFilter?.forwardDeform(
                                rect.left, rect.top,
                                rect.left + space, rect.top,
                                viewWidth, viewHeight, sticker.deformRadius, 0.002f
                            )
                            owner.deformFilter?.forwardDeform(
                                leftX, topY,
                                leftX + space, topY,
                                viewWidth, viewHeight, sticker.deformRadius, 0.005f
                            )
                            owner.deformFilter?.forwardDeform(
                                centerX, centerY,
                                centerX + space, centerY,
                                viewWidth, viewHeight, sticker.deformRadius, 0.007f
                            )
                        } else {
                            owner.deformFilter?.forwardDeform(
                                rect.right, rect.top,
                                rect.right + space, rect.top,
                                viewWidth, viewHeight, sticker.deformRadius, 0.002f
                            )
                            owner.deformFilter?.forwardDeform(
                                rightX, topY,
                                rightX + space, topY,
                                viewWidth, viewHeight, sticker.deformRadius, 0.005f
                            )
                            owner.deformFilter?.forwardDeform(
                                rightCenterX, centerY,
                                rightCenterX + space, centerY,
                                viewWidth, viewHeight, sticker.deformRadius, 0.007f
                            )
                            owner.deformFilter?.forwardDeform(
                                rect.left, rect.top,
                                rect.left - space, rect.top,
                                viewWidth, viewHeight, sticker.deformRadius, 0.002f
                            )
                            owner.deformFilter?.forwardDeform(
                                leftX, topY,
                                leftX - space, topY,
                                viewWidth, viewHeight, sticker.deformRadius, 0.005f
                            )
                            owner.deformFilter?.forwardDeform(
                                centerX, centerY,
                                centerX - space, centerY,
                                viewWidth, viewHeight, sticker.deformRadius, 0.007f
                            )
                        }
                    }
                }
            }
        }
    }
}
