/*
 * Turns seek bar changes into deform work on the owner's GL view. onDegreeChanged reads the render
 * viewport size and hands a deform task, chosen by the owner's deformMode, to the view's
 * lazyFlush. updateStickers refreshes each sticker's index, read as deformRadius, and its
 * position, which those tasks read. onRenderRequest asks the view for a redraw.
 */
package app.photo.fragments

import android.graphics.PointF
import android.graphics.RectF
import app.sticker.DrawableSticker
import com.telvinia.photo.customViews.DegreeSeekBar

/** The deform radius of a body marker: its size, which updateStickers keeps in index. */
val DrawableSticker.deformRadius: Float
    get() = index.toFloat()

class DeformSeekListener(private val owner: BodyFragment) : DegreeSeekBar.OnDegreeChangeListener {

    override fun onRenderRequest() {
        runCatching {
            owner.binding.photoEditorView.glSurfaceView?.requestRender()
        }
    }

    override fun onDegreeChanged(value: Int) {
        runCatching {
            // A NullPointerException pops the owner off the back stack; any other exception is
            // swallowed by the outer runCatching.
            try {
                owner.binding.photoEditorView.glSurfaceView?.let { glSurfaceView ->

                    val renderViewport = glSurfaceView.renderViewport
                    // With no render viewport both sizes fall back to 0, and the task still runs
                    // with them.
                    val viewWidth = renderViewport?.width?.toFloat() ?: 0F
                    val viewHeight = renderViewport?.height?.toFloat() ?: 0F

                    // The deformMode value picks the deform shape, and values other than 4, 7 and 9
                    // apply nothing.
                    when (owner.deformMode) {
                        4 -> {
                            glSurfaceView.lazyFlush(true,
                                CenterDeformTask(owner, value, viewWidth, viewHeight)
                            )
                        }
                        7 -> {
                            glSurfaceView.lazyFlush(true,
                                DeformStickersRunnable(owner, value, viewWidth, viewHeight)
                            )
                        }
                        9 -> {
                            glSurfaceView.lazyFlush(true,
                                EdgeDeformTask(owner, value, viewWidth, viewHeight)
                            )
                        }
                    }
                }
            } catch (e: NullPointerException) {
                owner.parentFragmentManager.popBackStack()
            }
        }
    }

    override fun updateStickers() {
        runCatching {
            // runCatching wraps the whole loop, so a sticker that fails the cast stops the updates
            // for every sticker after it.
            owner.binding.photoEditorView.stickers.forEach { sticker ->
                sticker as DrawableSticker
                // Deform radius comes from the sticker's unmapped size
                val boundRect = RectF()
                boundRect[0f, 0f, sticker.width.toFloat()] = sticker.height.toFloat()
                // In the unmapped box left and top are 0, so left + right is the width and top +
                // bottom the height, truncated to Int. A 120 by 80 sticker gets index 120 in modes
                // 0, 1 and 4 and 80 in mode 2; any other mode keeps its old index.
                when (sticker.mode) {
                    0, 1, 4 -> {
                        sticker.index =
                            (boundRect.left + boundRect.right).toInt()
                    }
                    2 -> {
                        sticker.index =
                            (boundRect.top + boundRect.bottom).toInt()
                    }
                }
                // The deform tasks read position as the vertical position of their
                // points, so it has to be refreshed here for every sticker.
                val center = PointF()
                sticker.getCenter(center)
                // Each array holds a single x, y pair.
                val srcPoints = FloatArray(2)
                val tmpPoints = FloatArray(2)
                sticker.mapCenterPoint(center, srcPoints, tmpPoints)
                sticker.position = center
            }
        }
    }
}
