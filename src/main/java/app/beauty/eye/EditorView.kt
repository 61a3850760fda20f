/*
 * Holds the editing surface and all per-tool state of the face tools. The input is copied three
 * times. savedSessionBitmap is the restore point each pass redraws first, currentBitmap is what
 * sessionCanvas paints, and shownBitmap is the only bitmap onDraw reads, changed only by commit.
 * Passes may build in the background and publish with commit and invalidate on the main thread.
 * Detection and the prepare steps fill the landmark lists and tool fields, and they must run
 * before the matching pass draws anything.
 */
package app.beauty.eye

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import app.beauty.EyeEditorFragment
import app.beauty.faceDetectionTask
import app.model.BlushItemList
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * The image of the eye, lip, blush and foundation tools. Each pass redraws [savedSessionBitmap]
 * onto [sessionCanvas] (which paints [currentBitmap]) and adds its effect; [commit] then shows the
 * result. The fields hold what the face detection and set-up steps build for each tool.
 */
class EditorView(context: Context, bitmap: Bitmap) : View(context) {

    /** The image as the tool received it; landmarks and rectangles are in its pixels. */
    val sourceBitmap: Bitmap = bitmap

    /** The image every pass starts from. */
    var savedSessionBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

    /** The image being edited; [sessionCanvas] draws into it. */
    @JvmField val currentBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val sessionCanvas = Canvas(currentBitmap)

    /**
     * Kept apart from currentBitmap so a pass in progress never reaches the screen; only commit
     * writes it.
     */
    private val shownBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    private val shownCanvas = Canvas(shownBitmap)
    /**
     * SRC replaces every pixel, alpha included, instead of blending over the previous frame.
     */
    private val copyPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) }

    var progress = 0
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bitmap filtering smooths the scaling that onDraw applies to fit the view.
     */
    val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    @JvmField var tempFileName: String? = null
    @JvmField var tempFile: File? = null

    var face: FaceInfo? = null
    /**
     * Face box in image pixels; while it is null the foundation pass reads no face pixels.
     */
    var faceRect: Rect? = null

    /**
     * Landmark lists may hold null entries; toPath skips them.
     */
    val eyeLeftLandmarks = ArrayList<BlushItemList?>()
    val eyeRightLandmarks = ArrayList<BlushItemList?>()
    val outerLipPoints = ArrayList<BlushItemList?>()
    val innerLipPoints = ArrayList<BlushItemList?>()
    val cheekLeftLandmarks = ArrayList<BlushItemList?>()
    val cheekRightLandmarks = ArrayList<BlushItemList?>()

    // Eye: lens, mask and the two eye crops.
    var rectsReady = false
    var rendersReady = false
    var pathsReady = false
    var colorsReady = false
    var radiusPending = true
    var eyeRadius = 0
    var eyeLens: Bitmap? = null
    var eyeLensCanvas: Canvas? = null
    var eyeLensMask: Bitmap? = null
    var eyeLensMaskPix: IntArray? = null
    var eye: Bitmap? = null
    var eyeCanvas: Canvas? = null
    var eyeLeftPath: Path? = null
    var eyeRightPath: Path? = null
    var leftEyePath: Path? = null
    var rightEyePath: Path? = null
    var leftEyeRect: Rect? = null
    var rightEyeRect: Rect? = null
    var pupilLeft: Point? = null
    var pupilRight: Point? = null
    var leftMaskRect: Rect? = null
    var rightMaskRect: Rect? = null
    var eyeColorLeftBitmap: Bitmap? = null
    var eyeColorRightBitmap: Bitmap? = null
    val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.DKGRAY
    }
    var leftRender: Bitmap? = null
    var rightRender: Bitmap? = null
    var leftPathBounds: Rect? = null
    var rightPathBounds: Rect? = null
    var leftColorPath: Path? = null
    var rightColorPath: Path? = null
    var leftColorBounds: Rect? = null
    var rightColorBounds: Rect? = null
    var leftColorBitmap: Bitmap? = null
    var rightColorBitmap: Bitmap? = null

    // Lip colour.
    var lipCacheReady = false
    var outerLipPath: Path? = null
    var innerLipPath: Path? = null
    var lipRect: Rect? = null
    var lipBlurPaint: Paint? = null
    var lipClearPaint: Paint? = null
    var lipPixels: IntArray? = null
    var lipBitmap: Bitmap? = null
    var lipCanvas: Canvas? = null
    var lipDrawPaint: Paint? = null

    // Blush: one layer per cheek.
    var blushReady = false
    var blushPaint: Paint? = null
    var blushDrawPaint: Paint? = null
    var blushLeftPath: Path? = null
    var blushRightPath: Path? = null
    var blushLeftRect: Rect? = null
    var blushRightRect: Rect? = null
    var blushLeftBitmap: Bitmap? = null
    var blushRightBitmap: Bitmap? = null
    var blushLeftCanvas: Canvas? = null
    var blushRightCanvas: Canvas? = null
    var blushLeftPix: IntArray? = null
    var blushRightPix: IntArray? = null

    // Foundation: one layer over the face rectangle.
    var foundationReady = false
    var foundationBitmap: Bitmap? = null
    var foundationCanvas: Canvas? = null
    var foundationPath: Path? = null
    var foundationPaint: Paint? = null
    var foundationPixels: IntArray? = null
    var foundationDrawPaint: Paint? = null
    var foundationLipPath: Path? = null
    var leftShadePath: Path? = null
    var rightShadePath: Path? = null
    var topShadePath: Path? = null
    var bottomShadePath: Path? = null

    /** Finds the eyes of the face the beauty menu detected, for the eye tool. */
    suspend fun detect(scope: CoroutineScope, fragment: EyeEditorFragment) {
        // Detection is skipped once the scope is cancelled or finished.
        if (scope.isActive) faceDetectionTask(fragment, this)
    }

    /** Shows the image the last pass drew. Runs on the main thread. */
    fun commit() {
        shownCanvas.drawBitmap(currentBitmap, 0f, 0f, copyPaint)
    }

    /** Builds the two cheek layers of the blush tool from the cheek landmarks. */
    fun prepareBlush() {
        // Both cheeks are needed. An early return leaves every blush field as it was, so if a
        // first call returns here, blushDrawPaint stays null and paintBlush draws nothing.
        if (cheekLeftLandmarks.isEmpty() || cheekRightLandmarks.isEmpty()) return
        val left = toPath(cheekLeftLandmarks)
        val right = toPath(cheekRightLandmarks)
        // Unpadded bounds in source-image pixels; an empty rect means the cheek lies outside the
        // image.
        val leftRect = pathBounds(left, sourceBitmap, 0)
        val rightRect = pathBounds(right, sourceBitmap, 0)
        if (leftRect.isEmpty || rightRect.isEmpty) return
        // Paths move to each layer's origin, while the rects keep the image position for reading
        // pixels and drawing the layers back.
        left.offset(-leftRect.left.toFloat(), -leftRect.top.toFloat())
        right.offset(-rightRect.left.toFloat(), -rightRect.top.toFloat())
        blushLeftPath = left
        blushRightPath = right
        blushLeftRect = leftRect
        blushRightRect = rightRect
        blushLeftBitmap = Bitmap.createBitmap(leftRect.width(), leftRect.height(), Bitmap.Config.ARGB_8888)
        blushRightBitmap = Bitmap.createBitmap(rightRect.width(), rightRect.height(), Bitmap.Config.ARGB_8888)
        blushLeftCanvas = Canvas(blushLeftBitmap!!)
        blushRightCanvas = Canvas(blushRightBitmap!!)
        blushLeftPix = IntArray(leftRect.width() * leftRect.height())
        blushRightPix = IntArray(rightRect.width() * rightRect.height())
        // The cheek shape is blurred by a quarter of its height so the colour fades into the skin.
        blushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Both layers share the left cheek's height: 120 px gives radius 30, and a cheek under
            // 8 px tall gets radius 1.
            maskFilter = BlurMaskFilter(maxOf(1, leftRect.height() / 4).toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        // Set last, after every other layer field, which is why paintBlush can test this paint
        // alone.
        blushDrawPaint = Paint()
        blushReady = true
    }

    /**
     * Modes 2 to 4 of the eye tool: an eye liner (2), brightened (3) or darkened (4) eyes, as
     * strong as [strength].
     */
    fun applyEyeEffect(mode: Int, strength: Int) {
        // Restoring the saved image first keeps repeated calls from stacking lines or tints.
        sessionCanvas.drawBitmap(savedSessionBitmap, 0f, 0f, null)
        val liner = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Stroke width rises with strength: 0 gives 1 px and 20 gives 5 px.
            strokeWidth = strength / 5f + 1f
            color = Color.BLACK
        }
        // The tint is white for mode 3 and black otherwise, with alpha strength x 5 capped at 255:
        // strength 30 gives 150, and 51 or more is opaque. Mode 2 does not use it.
        val tone = Color.argb(minOf(255, strength * 5), if (mode == 3) 255 else 0, if (mode == 3) 255 else 0, if (mode == 3) 255 else 0)
        for (points in listOf(eyeLeftLandmarks, eyeRightLandmarks)) {
            // An eye without landmarks is skipped, leaving the other eye's effect in place.
            if (points.isEmpty()) continue
            val path = toPath(points)
            if (mode == 2) {
                sessionCanvas.drawPath(path, liner)
            } else {
                // save and restore bound the clip to this eye; without them, the second eye's fill
                // would also be clipped to the first eye's shape.
                sessionCanvas.save()
                sessionCanvas.clipPath(path)
                sessionCanvas.drawColor(tone)
                sessionCanvas.restore()
            }
        }
        // post queues the commit on the main thread, so this method can be called from a worker.
        post {
            commit()
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The bitmap's size is the wanted size; resolveSize lets an AT_MOST or EXACTLY spec from
        // the parent cap or override it.
        setMeasuredDimension(
            resolveSize(shownBitmap.width, widthMeasureSpec),
            resolveSize(shownBitmap.height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shown bitmap is stretched to the full view bounds, so its aspect ratio holds only
        // when the size asked for in onMeasure was granted.
        canvas.drawBitmap(shownBitmap, null, Rect(0, 0, width, height), bitmapPaint)
    }
}
