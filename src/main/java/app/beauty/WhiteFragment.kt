/*
 * Lets the user brush a brightening effect onto a photo by making a top copy of the image
 * transparent under each stroke, which exposes a layer beneath. onViewCreated takes the current
 * bitmap from BitmapHistory, builds an exposure-filtered version with GPUImage, and fills
 * olderBitmap with the original. mImageView shows the lower layer and mImageView1 shows
 * olderBitmap. onTouch either forwards gestures to both views for zooming, or maps them into
 * bitmap coordinates and strokes olderBitmap with a paint that clears alpha. setDisplayBitmap
 * swaps the lower layer between the filtered and the original image, and on request first merges
 * both layers into a new olderBitmap so earlier strokes become fixed.
 */
package app.beauty

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.telvinia.photo.draw.ImgViewTouchAndDraw
import com.telvinia.photo.editor.beauty.R

import app.catalog.BitmapHistory
import com.telvinia.photo.editor.beauty.databinding.BeautyBinding
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs

class WhiteFragment : Fragment(), View.OnTouchListener   {

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var viewBinding: BeautyBinding

    /**
     * Size of the input bitmap, used for every layer and scratch bitmap, so all layers line up at
     * 0,0.
     */
    private var  imageWidth = 0
    private var imageHeight = 0

    /**
     * Effect code that puts mOutputBitmap, the filtered image, under the top layer.
     * setDisplayBitmap tests the literals 1 and 2, which match these two values.
     */
    private val applyWhiteEffect =  1
    // The eraser shows the unwhitened image under the strokes.
    private val applyEraserEffect = 2

    /**
     * One-shot flag, set just before the first setDisplayBitmap call in onViewCreated. That call
     * then uses restoreImageBitmap and returns before any touch listener is attached, so drawing
     * starts only after one of the three tool buttons is tapped.
     */
    private var restore = false

    public var mInputBitmap: Bitmap? = null
    /**
     * Exposure-filtered copy of mInputBitmap; null if GPUImage threw, ran out of memory or had no
     * context.
     */
    private var mOutputBitmap: Bitmap? = null
    /**
     * Scratch bitmap that receives the merged layers during a flatten; it is recycled and replaced
     * on each flatten.
     */
    private var copyBitmap: Bitmap? = null
    private var copyCanvas: Canvas? = null

    // For drawing
    private var drawPaint: Paint? = null
    private var drawCanvas: Canvas? = null
    /**
     * Top layer shown in mImageView1. It starts as a copy of the input, and strokes make its
     * pixels transparent so the lower view shows through.
     */
    public var olderBitmap: Bitmap? = null
    private var drawPath: Path? = null
    private var lastX = 0f // Last touch x-coordinate
    private var lastY = 0f


    // Zooming
    @JvmField
    public var zoomStatus = false


    /**
     * With an effect other than 1 or 2 the views are left unchanged; on the restore path the flag
     * is still cleared first.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setDisplayBitmap(flatten: Int, effect: Int) {

        if (restore) {
            restore = false

            when (effect) {
                1 -> {
                    viewBinding.mImageView.restoreImageBitmap(mOutputBitmap)
                    viewBinding.mImageView1.restoreImageBitmap(olderBitmap)
                }

                2 -> {
                    viewBinding.mImageView.restoreImageBitmap(mInputBitmap)
                    viewBinding.mImageView1.restoreImageBitmap(olderBitmap)

                }
                else -> return
            }
            return
        }



        // A non-zero flatten merges the current layers. The back and top bitmaps are drawn at 0,0
        // into one bitmap, which is copied into a fresh olderBitmap. Erased holes take the back
        // image's pixels, and earlier strokes become permanent. Both drawables must be
        // BitmapDrawables, and the cast fails otherwise.
        if (flatten != 0) {

            // Both layers are captured before anything is recycled. Every branch below shows
            // olderBitmap in mImageView1, so topBitmap is drawn into copyBitmap here, while it is
            // still valid, ahead of the recycle of olderBitmap further down.
            val backBitmap = (viewBinding.mImageView.drawable as BitmapDrawable).bitmap
            val topBitmap = (viewBinding.mImageView1.drawable as BitmapDrawable).bitmap
            if (copyBitmap != null) {
                copyBitmap!!.recycle()
                copyBitmap = null
            }
            copyBitmap = Bitmap.createBitmap(
                imageWidth,
                imageHeight,
                Bitmap.Config.ARGB_8888
            )
            copyCanvas = Canvas()
            copyCanvas!!.setBitmap(copyBitmap)
            copyCanvas?.drawBitmap(backBitmap, 0f, 0f, null)
            copyCanvas?.drawBitmap(topBitmap, 0f, 0f, null)
            if (olderBitmap != null) {
                olderBitmap!!.recycle()
                olderBitmap = null
                olderBitmap = Bitmap.createBitmap(
                    imageWidth,
                    imageHeight,
                    Bitmap.Config.ARGB_8888
                )
            }
            // drawCanvas is rebound to the new olderBitmap so later strokes land on it. Copying
            // the merged image in fills the old holes with the pixels that were visible through
            // them.
            drawCanvas = Canvas()
            drawCanvas!!.setBitmap(olderBitmap)
            copyBitmap?.let { drawCanvas?.drawBitmap(it, 0f, 0f, null) }
        }

        when (effect) {
            1 -> {
                viewBinding.mImageView.setImageBitmap(mOutputBitmap)
                viewBinding.mImageView1.setImageBitmap(olderBitmap)
                viewBinding.mImageView1.setOnTouchListener(this)
            }

            2 -> {
                viewBinding.mImageView.setImageBitmap(mInputBitmap)
                viewBinding.mImageView1.setImageBitmap(olderBitmap)
                viewBinding.mImageView1.setOnTouchListener(this)

            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        viewBinding = BeautyBinding.inflate(inflater, container, false)
        // Keeps the display awake while this fragment's view is attached.
        viewBinding.root.keepScreenOn = true
        return viewBinding.root
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The cast assumes the listener sits only on ImgViewTouchAndDraw views, as
        // setDisplayBitmap arranges for mImageView1.
        val currentView = v as ImgViewTouchAndDraw

        // In zoom mode both views switch to matrix scaling and image mode. The same event goes to
        // the back view first and then to the touched view, so both pan and zoom together and stay
        // aligned.
        if (zoomStatus) {
            currentView.scaleType = ImageView.ScaleType.MATRIX
            //For background image
            viewBinding.mImageView.scaleType = ImageView.ScaleType.MATRIX
            // An IllegalArgumentException from the views' gesture handling is swallowed, and the
            // method then returns false.
            try {
                viewBinding.mImageView.setDrawMode(ImgViewTouchAndDraw.DrawMode.IMAGE)
                viewBinding.mImageView1.setDrawMode(ImgViewTouchAndDraw.DrawMode.IMAGE)

                if (event != null) {
                    viewBinding.mImageView.onTouchEvent(event)
                }

                return if (event != null) {
                    currentView.onTouchEvent(event)
                } else {
                    false
                }
            } catch (e: IllegalArgumentException) {
            }

        }

        else
        {
            // Map touch coordinates from the view into the bitmap
            val currentMatrix = Matrix()
            // Builds a view-to-bitmap mapping from the touched view's image matrix: it removes the
            // translation, then applies the scale of the inverse. Example: scale 2 with
            // translation (100, 50) takes a touch at (300, 250) to (200, 200), then to bitmap
            // pixel (100, 100).
            val touchMatrix = Matrix(currentView.imageMatrix)

            currentMatrix.reset()
            val imageValues = FloatArray(9)
            touchMatrix.getValues(imageValues)

            touchMatrix.invert(touchMatrix)
            val imageViewValues = FloatArray(9)
            touchMatrix.getValues(imageViewValues)
            currentMatrix.postTranslate(-imageValues[Matrix.MTRANS_X], -imageValues[Matrix.MTRANS_Y])
            currentMatrix.postScale(imageViewValues[Matrix.MSCALE_X], imageViewValues[Matrix.MSCALE_Y])
            // With this matrix on drawCanvas the path stays in view coordinates while pixels land
            // in the bitmap. Stroke width is scaled too, so a width of 55 covers 27.5 bitmap
            // pixels at 2x zoom and looks the same on screen.
            drawCanvas!!.setMatrix(currentMatrix)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x
                    val y = event.y
                    drawPath!!.reset()
                    drawPath!!.moveTo(x, y)
                    lastX = x
                    lastY = y
                    // Overrides the 30 set in onViewCreated on every new stroke.
                    drawPaint!!.strokeWidth = 55f
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x
                    val y = event.y
                    val dx = abs(x - lastX)
                    val dy = abs(y - lastY)
                    // Moves of under one pixel on both axes are skipped, and lastX/lastY keep the
                    // older point.
                    if (dx >= 1 || dy >= 1) {
                        // Each segment curves from the previous midpoint, with the last touch as
                        // control, to the new midpoint. It is drawn at once and the path restarts
                        // there, so only the newest piece is painted. Example: last (10, 10), now
                        // (20, 30) gives control (10, 10) and end (15, 20).
                        drawPath!!.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2)
                        drawCanvas!!.drawPath(drawPath!!, drawPaint!!)
                        drawPath!!.reset()
                        drawPath!!.moveTo((lastX + x) / 2, (lastY + y) / 2)
                        lastX = x
                        lastY = y
                    }
                }
                MotionEvent.ACTION_UP -> {
                    drawPath?.reset()
                }
            }
            // Setting the bitmap again makes the view show the pixels just changed in olderBitmap.
            // Returning true keeps MOVE and UP events coming.
            currentView.setImageBitmap(olderBitmap)
            return true
        }

        return false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // If reading history throws, the fragment pops itself. A null bitmap skips all setup but
        // still leaves the button listeners attached.
        runCatching {

            BitmapHistory.currentBitmap()

        }.onSuccess { bitmap ->

            mInputBitmap = bitmap

            if (bitmap != null) {
                imageWidth = bitmap.width
                imageHeight = bitmap.height

                // Render the source bitmap through GPUImage
                // The exposure filter brightens it: the whitened layer the brush reveals.
                mOutputBitmap = try {
                    context?.let {
                        val gpuImage = GPUImage(it)
                        gpuImage.setFilter(GPUImageExposureFilter())
                        gpuImage.setImage(bitmap)
                        gpuImage.getBitmapWithFilterApplied(bitmap)
                    }
                } catch (e: Exception) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }

                // Alpha 0 with DST_IN multiplies the destination alpha by zero wherever the stroke
                // covers, so strokes clear olderBitmap to transparent. Round joins and caps plus
                // the blur shape the stroke.
                drawPaint = Paint()
                drawPaint!!.alpha = 0
                drawPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                drawPaint?.isAntiAlias = true
                drawPaint?.style = Paint.Style.STROKE
                drawPaint?.strokeJoin = Paint.Join.ROUND
                drawPaint?.strokeCap = Paint.Cap.ROUND
                drawPaint?.strokeWidth = 30f
                drawPaint?.maskFilter = BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL)
                drawPaint?.isFilterBitmap = false
                drawPath = Path()


                // Starts as a copy of the input, so the screen looks like the original until the
                // first stroke.
                olderBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                drawCanvas = Canvas()
                drawCanvas!!.setBitmap(olderBitmap)
                drawCanvas?.drawBitmap(mInputBitmap!!, 0f, 0f, null)

                restore = true
                setDisplayBitmap(0,applyWhiteEffect)

                // The same color resource is applied to the top compound drawable and the text of
                // all three tool buttons.
                context?.resources?.let { resources ->
                    val color = resources.getColor(R.color.feature_text_color, context?.theme)
                    viewBinding.selectWhite.compoundDrawables[1].setTint(color)
                    val textColor = resources.getColor(R.color.feature_text_color, context?.theme)
                    viewBinding.selectWhite.setTextColor(textColor)

                    val color1 = resources.getColor(R.color.feature_text_color, context?.theme)
                    viewBinding.selectEraser.compoundDrawables[1].setTint(color1)
                    val textColor1 = resources.getColor(R.color.feature_text_color, context?.theme)
                    viewBinding.selectEraser.setTextColor(textColor1)

                    val color2 = resources.getColor(R.color.feature_text_color, context?.theme)
                    viewBinding.selectZoom.compoundDrawables[1].setTint(color2)
                    val textColor2 = resources.getColor(R.color.feature_text_color, context?.theme)
                    viewBinding.selectZoom.setTextColor(textColor2)
                }
            }

        }.onFailure {

            parentFragmentManager.popBackStack()

        }



        // White and eraser both flatten first, so strokes made over the previous lower image are
        // fixed before the lower image changes.
        viewBinding.selectWhite.setOnClickListener {
            zoomStatus = false
            setDisplayBitmap(1,applyWhiteEffect)
        }

        viewBinding.selectEraser.setOnClickListener {
            zoomStatus = false
            setDisplayBitmap(1,applyEraserEffect)
        }


        viewBinding.selectZoom.setOnClickListener {
            zoomStatus = true
            // flatten is 0, so no flattening happens, and unsaved strokes stay as holes while zooming.
            setDisplayBitmap(0,applyWhiteEffect)
        }


        viewBinding.header.doneButton.setOnClickListener {
            // The lambda ignores its Boolean argument. The IO coroutine only switches straight to
            // Main to call whiteSave.
            val onSaveResult: (Boolean) -> Unit = {
                CoroutineScope(Dispatchers.IO).launch {
                    // The back stack is popped on the main thread.
                    // whiteSave pushes the edit onto history first.
                    withContext(Dispatchers.Main) {
                        whiteSave(this@WhiteFragment)
                    }
                }
            }
            onSaveResult(true)
        }

        viewBinding.header.backButton.setOnClickListener {
            // Leaves without calling whiteSave, so strokes on olderBitmap are not passed on from
            // this path.
            parentFragmentManager.popBackStack()
        }


    }

    companion object {
        const val MODE_NONE: Int = 0
    }
}
