/*
 * An image view that works in two modes chosen by splashMode. In mode 0 it shows one sticker,
 * which one finger drags and two fingers scale and rotate. In any other mode, finger strokes
 * become blurred DST_OUT paths that erase what lies under them. onTouchEvent rebuilds
 * transformMatrix from baseMatrix, the sticker's matrix saved when the gesture starts, or grows
 * currentPath and commits it on lift. onDraw and renderResult draw the same overlay, and both need
 * the bitmap stored by setImageBitmap first.
 */
package com.telvinia.photo.square

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import brush.BrushDrawingView
import com.telvinia.photo.editor.beauty.R
import app.sticker.Sticker
import java.util.Random
import java.util.Stack
import kotlin.math.atan2
import kotlin.math.sqrt

class SquareView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    // canvas
    private var bitmap: Bitmap? = null
    /**
     * 0 selects sticker mode; any other value selects brush mode in onDraw, onTouchEvent and
     * renderResult.
     */
    private var splashMode = 0
    /**
     * Latest touch position from every event; onDraw uses it as the centre of the brush cursor
     * circle.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Set on ACTION_DOWN. In sticker mode it stays fixed, so drag offsets are measured from where
     * the gesture began; in brush mode each move advances it to serve as the quadTo control point.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Only sets the cursor radius (100 / 2 = 50 px); brushPaint's stroke width is set separately
     * in init.
     */
    private val brushSize = 100
    /**
     * Gets every committed stroke along with paths; redoStack is cleared whenever a new stroke
     * starts.
     */
    private val undoStack: Stack<BrushDrawingView.LinePath> = Stack<BrushDrawingView.LinePath>()
    /**
     * Committed strokes, drawn oldest first in onDraw and renderResult.
     */
    private val paths: Stack<BrushDrawingView.LinePath> = Stack<BrushDrawingView.LinePath>()
    private val redoStack: Stack<BrushDrawingView.LinePath> = Stack<BrushDrawingView.LinePath>()

    private var brushPaint = Paint()
    private var cursorPaint = Paint()
    /**
     * Stroke in progress; after a stroke is committed a new Path is assigned, so later strokes
     * never write into the object handed to the committed LinePath.
     */
    private var currentPath = Path()

    // stickers
    private var touchMode = 0
    /**
     * Reference finger distance and angle; a move divides the current distance by pinchDistance to
     * get the scale and subtracts pinchAngle to get the rotation.
     */
    private var pinchDistance = 0f
    private var pinchAngle = 0f
    /**
     * Pivot for pinch scaling and rotation: the midpoint of the first two pointers, or the origin
     * when fewer are down.
     */
    private var midPoint = PointF()
    /**
     * Working matrix, rebuilt from baseMatrix on every move so changes never pile up across
     * events.
     */
    private val transformMatrix = Matrix()
    private val baseMatrix = Matrix()
    /**
     * Scratch arrays; tmpPointB holds the touch point passed to containsPoint.
     */
    private val tmpPointA = FloatArray(2)
    private val tmpPointB = FloatArray(2)
    var sticker: Sticker? = null
        private set
    /**
     * True only while a brush-mode finger is down; controls the cursor circle.
     */
    private var cursorVisible = false
    init {
        brushPaint.isAntiAlias = true
        brushPaint.isDither = true
        brushPaint.style = Paint.Style.FILL
        brushPaint.strokeJoin = Paint.Join.ROUND
        brushPaint.strokeCap = Paint.Cap.ROUND
        brushPaint.strokeWidth = 100f
        // The 20 px blur softens stroke edges; DST_OUT clears destination alpha under the stroke,
        // so strokes erase rather than paint.
        brushPaint.maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
        brushPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // This later assignment overrides the FILL set above, so strokes are drawn as outlines of
        // strokeWidth.
        brushPaint.style = Paint.Style.STROKE

        cursorPaint.isAntiAlias = true
        cursorPaint.isDither = true

        cursorPaint.color = this.context.resources.getColor(R.color.white, this.context.theme)
        // Without resources the density falls back to 0, giving a hairline cursor. Density 2.75
        // gives 5.5, which the Int truncation turns into 5.
        val density = this.context?.resources?.displayMetrics?.density ?: 0.0f
        cursorPaint.strokeWidth = (2 * density).toInt().toFloat()
        cursorPaint.style = Paint.Style.STROKE
    }

    private fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    /**
     * Sizes the sticker so its height is 4/5 of the view height when the view is wider than tall,
     * and otherwise its width is 4/5 of the view width. For a 1000x800 view and a 400 px tall
     * sticker, scale = 640 / 400 = 1.6. With a zero-size view before layout the scale is 0.
     */
    fun placeSticker(sticker: Sticker?, gravity: Int) {
        this.sticker = sticker
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val scale: Float
        val scaleFactor =
            if (viewWidth > viewHeight) {
                (viewHeight * (4f / 5f))
            } else {
                (viewWidth * (4f / 5f))
            }
        scale = if (viewWidth > viewHeight) {
            scaleFactor / sticker?.height!!
        } else {
            scaleFactor / sticker?.width!!
        }
        // Resets the pivot to the origin, so the random tilt turns the sticker about the view's
        // top-left corner.
        midPoint[0.0f] = 0.0f
        baseMatrix.reset()
        transformMatrix.set(baseMatrix)
        transformMatrix.postScale(scale, scale)
        // nextInt(20) yields 0..19, so the tilt ranges from -10 to 9 degrees.
        val rotation = (Random().nextInt(20) - 10).toFloat()
        transformMatrix.postRotate(rotation, midPoint.x, midPoint.y)
        // px and py are the space left over on each axis. A 300 px wide sticker at scale 1.6 in a
        // 1000 px view gives px = 520, which centres at 260, a quarter gives 130 and three
        // quarters gives 390.
        val px = viewWidth - (sticker!!.width * scale).toInt()
        val py = viewHeight - (sticker.height * scale).toInt()
        // gravity bit flags choose a quarter, three-quarter or centred offset on each axis
        transformMatrix.postTranslate(
            if ((gravity and 4) > 0) px / 4f else if ((gravity and 8) > 0) px * 3f / 4f else px / 2f,
            if ((gravity and 2) > 0) py / 4f else if ((gravity and 16) > 0) py * 3f / 4f else py / 2f
        )
        sticker.setMatrix(transformMatrix)
        invalidate()
    }

    /**
     * Copies the view bitmap, stretched to view size, into an overlay and draws the sticker or the
     * erase strokes on it, so strokes punch holes that let originalImage show through. The overlay
     * is then scaled onto originalImage at its own size; a 1080 px view over a 3000 px image
     * scales by about 2.78. On OutOfMemoryError the unmodified originalImage is returned.
     */
    fun renderResult(originalImage: Bitmap): Bitmap? {
        var editedImage = originalImage
        try {
            val overlay = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(overlay)
            bitmap?.let {
                canvas.drawBitmap(it, null, RectF(0f, 0f, this.width.toFloat(), this.height.toFloat()), null)
            }
            if (splashMode == 0) {
                sticker?.let {
                    // The sticker is drawn only when isFlippable is true, matching onDraw.
                    if (sticker!!.isFlippable) sticker?.draw(canvas)
                }
                invalidate()
            } else {
                for (path in paths) {
                    canvas.drawPath(path.path, path.paint)
                }
            }
            val result = Bitmap.createBitmap(
                originalImage.width,
                originalImage.height,
                Bitmap.Config.ARGB_8888
            )
            val resultCanvas = Canvas(result)
            resultCanvas.drawBitmap(
                originalImage,
                null,
                RectF(0f, 0f, originalImage.width.toFloat(), originalImage.height.toFloat()),
                null
            )
            resultCanvas.drawBitmap(
                overlay, null,
                RectF(0f, 0f, originalImage.width.toFloat(), originalImage.height.toFloat()), null
            )
            editedImage = result
        } catch (e: OutOfMemoryError) {
        }
        return editedImage
    }


    /**
     * Nothing is drawn, not even the image, until a non-recycled bitmap is stored; runCatching
     * discards any exception thrown while drawing.
     */
    override fun onDraw(canvas: Canvas) {
        runCatching {
            if (bitmap != null && !bitmap!!.isRecycled) {
                super.onDraw(canvas)
                if (splashMode == 0) {
                    sticker?.let {
                        if (sticker!!.isFlippable) sticker?.draw(canvas)
                    }
                    // Requests another frame on every sticker-mode draw, so the view keeps
                    // redrawing while in this mode.
                    invalidate()
                } else {
                    for (path in paths) {
                        canvas.drawPath(path.path, path.paint)
                    }
                    // The unfinished stroke is drawn after the committed ones, followed by a 50 px
                    // radius cursor ring while a finger is down.
                    canvas.drawPath(currentPath, brushPaint)
                    if (cursorVisible) {
                        val cursorRadius = (brushSize / 2).toFloat()
                        canvas.drawCircle(touchX, touchY, cursorRadius, cursorPaint
                        )
                    }

                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        val action = event.actionMasked
        val touchX = event.x
        val touchY = event.y

        this.touchX = touchX
        this.touchY = touchY

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // 1 means single-finger drag; move events act only when this is 1 or 2.
                touchMode = 1
                lastX = touchX
                lastY = touchY
                this.touchX = touchX
                this.touchY = touchY

                if (splashMode == 0) {
                    // mapCenterPoint fills midPoint; the distance and angle from it to the finger
                    // are replaced if a second finger lands.
                    sticker?.mapCenterPoint(midPoint, tmpPointA, tmpPointB)
                    val dx = (midPoint.x - lastX).toDouble()
                    val dy = (midPoint.y - lastY).toDouble()
                    pinchDistance = sqrt(dy * dy + dx * dx).toFloat()
                    pinchAngle = Math.toDegrees(atan2((midPoint.y - lastY).toDouble(), (midPoint.x - lastX).toDouble())
                    ).toFloat()

                    var touchSticker: Sticker? = null
                    sticker?.let {
                        tmpPointB[0] = lastX
                        tmpPointB[1] = lastY
                        if (sticker!!.containsPoint(tmpPointB)) {
                            touchSticker = sticker
                        }
                    }

                    touchSticker?.let {
                        baseMatrix.set(touchSticker!!.matrix)
                    }

                    invalidate()
                    // Returning false when the touch misses the sticker means Android sends no
                    // further events of this gesture to the view.
                    return (touchSticker != null)
                } else {
                    cursorVisible = true
                    redoStack.clear()
                    currentPath.reset()
                    currentPath.moveTo(touchX, touchY)
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                cursorVisible = false

                if (splashMode == 0) {
                    touchMode = NONE
                } else {
                    // Commits the finished stroke with the shared brushPaint.
                    val linePath = BrushDrawingView.LinePath(currentPath, brushPaint)
                    paths.push(linePath)
                    undoStack.push(linePath)

                    currentPath = Path()
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Locks on the view while the matrix or path is updated.
                synchronized(this) {
                    if (splashMode == 0) {
                        when (touchMode) {
                            2 ->
                                if (sticker != null) {
                                    val pinchDist = getPinchDistance(event)
                                    val newAngle = getPinchAngle(event)
                                    transformMatrix.set(baseMatrix)
                                    // If the fingers started 200 px apart and are now 300 px
                                    // apart, scale is 1.5, applied about midPoint before the
                                    // rotation delta.
                                    val scale = pinchDist / pinchDistance
                                    transformMatrix.postScale(
                                        scale,
                                        scale,
                                        midPoint.x,
                                        midPoint.y
                                    )
                                    transformMatrix.postRotate(
                                        newAngle - pinchAngle,
                                        midPoint.x,
                                        midPoint.y
                                    )
                                    sticker?.setMatrix(transformMatrix)
                                }
                            1 ->
                                if (sticker != null) {
                                    // The offset from the down position is applied to the saved
                                    // matrix, so the sticker follows the finger without drifting.
                                    transformMatrix.set(baseMatrix)
                                    transformMatrix.postTranslate(
                                        event.x - lastX,
                                        event.y - lastY
                                    )
                                    sticker?.setMatrix(transformMatrix)
                                }
                            3 -> {
                            }
                            4 -> {
                            }
                            else -> {
                            }
                        }
                    } else {
                        // Smooths the stroke by using the previous point as control and the
                        // midpoint as end. From (10,10) to (20,30), the control is (10,10) and the
                        // end is (15,20).
                        currentPath.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2)
                        lastX = touchX
                        lastY = touchY
                    }
                }
                invalidate()
                return true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting any finger ends the sticker gesture; the remaining finger does nothing
                // until a new ACTION_DOWN.
                touchMode = NONE
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Captures the starting distance and angle for the pinch.
                pinchDistance = getPinchDistance(event)
                pinchAngle = getPinchAngle(event)

                if (event.pointerCount < 2) {
                    midPoint[0.0f] = 0.0f
                } else {
                    val x = (event.getX(0) + event.getX(1)) / 2.0f
                    val y = (event.getY(0) + event.getY(1)) / 2.0f
                    midPoint[x] = y
                }
                // Only pointer index 1 is tested against the sticker. A hit saves its matrix and
                // enters pinch mode (2); a miss sets mode 0 so later moves are ignored.
                sticker?.let {
                    val x = event.getX(1)
                    val y = event.getY(1)
                    var contains = false
                    tmpPointB[0] = x
                    tmpPointB[1] = y
                    contains = sticker!!.containsPoint(tmpPointB)
                    if (contains) {
                        baseMatrix.set(sticker!!.matrix)
                        touchMode = 2
                        return false
                    }
                }
                touchMode = 0
            }
        }
        return true
    }

    /**
     * Existing strokes and the sticker are kept when the mode changes; only drawing and touch
     * handling switch.
     */
    fun setCurrentSplashMode(mode: Int) {
        splashMode = mode
    }

    /**
     * Stores the bitmap as well, since onDraw and renderResult read the field rather than the
     * drawable.
     */
    override fun setImageBitmap(bitmap: Bitmap) {
        super.setImageBitmap(bitmap)
        setBitmap(bitmap)
    }
    companion object {
        // touch mode
        private const val NONE = 0

        // stickers
        private fun getPinchDistance(event: MotionEvent?): Float {
            // Euclidean distance between pointers 0 and 1; (0,0) and (30,40) give 50. Returns 0
            // with fewer than two pointers.
            if (event == null || event.pointerCount < 2) return 0f
            val x = (event.getX(0) - event.getX(1)).toDouble()
            val y = (event.getY(0) - event.getY(1)).toDouble()
            return sqrt(y * y + x * x).toFloat()
        }

        /**
         * Angle in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0; returns 0
         * with fewer than two pointers.
         */
        private fun getPinchAngle(event: MotionEvent?): Float {
            if (event == null || event.pointerCount < 2) return 0f
            val x0 = event.getX(0)
            val y0 = event.getY(0)
            val x1 = event.getX(1)
            val y1 = event.getY(1)
            val angle = Math.toDegrees(atan2((y0 - y1).toDouble(), (x0 - x1).toDouble())
            )
            return angle.toFloat()
        }
    }
}
