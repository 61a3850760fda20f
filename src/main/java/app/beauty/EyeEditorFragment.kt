/*
 * Recolours the eyes in the current history bitmap and saves the result back to that history. When
 * a bitmap exists, onViewCreated sizes a centred layout to it, adds an EditorView and starts that
 * view's detection on a Default coroutine. Tapping enlarge sets mode to 1 and runs applyEyeColor.
 * Under the EditorView's lock, that pass resets the session canvas, tints the lens mask, clips the
 * lens into a crop of each eye and draws both crops back, then commits and invalidates on the main
 * thread. Tapping enlarge again clears mode and redraws the plain eye. Save and apply capture the
 * EditorView, push the capture to BitmapHistory and pop the back stack.
 */
package app.beauty

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.slider.RangeSlider
import com.telvinia.photo.editor.beauty.R

import com.telvinia.photo.editor.beauty.databinding.EditBinding
import app.beauty.eye.EditorView
import app.beauty.eye.toPath
import app.beauty.eye.colors
import app.model.BlushItemList
import app.catalog.BitmapHistory
import app.editor.adapters.ColorAdapter
import app.gesture.RecyclerItemClickListener
import app.util.ViewCapture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EyeEditorFragment : Fragment() {

    /**
     * Assigned in onCreateView; any read before that throws, so the listeners below depend on the
     * view having been created.
     */
    lateinit var binding: EditBinding
    @JvmField
    public var eyeView: EditorView? = null
    public var sourceBitmap: Bitmap? = null
    /**
     * Index into colors for the next tint. It starts at NONE (0), so the first colour is used
     * until a swatch is tapped.
     */
    private var colorIndex = NONE
    @JvmField
    public var mode = NONE
    /**
     * ClickDispatcher returns early until this has been set, so enlarge taps do nothing before
     * then.
     */
    lateinit var faceRect: IntArray

    public lateinit var slideUpAnimation: Animation
    /**
     * Multiplied by the progress to give the paint alpha. The default 23 gives 115, and the slider
     * maximum 35 gives 175, both inside 0..255.
     */
    private val alphaScale = 5
    /**
     * The lens is placed eyeRadius / radiusDivisor up and left of the pupil. With integer
     * division, a radius of 41 gives an offset of 20.
     */
    public val radiusDivisor = 2
    @JvmField
    public val sliderMax = 35
    @JvmField
    public var defaultProgress = 23

    public var landmarks = ArrayList<BlushItemList>()

    /** Face detection found no eyes: say so and go back to the beauty menu. */
    val onFaceDetectionError: (() -> Unit)? = {
        context?.let { Toast.makeText(it, R.string.beauty_no_face, Toast.LENGTH_SHORT).show() }
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Serves both as "no mode" for mode and as the first colour index.
         */
        const val NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the returned root itself.
        val view = inflater.inflate(R.layout.edit, container, false)

        binding = EditBinding.bind(view)
        // Keeps the display on while the editor is showing.
        binding.root.keepScreenOn=true

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context

        // All bitmap and slider setup needs a context. The click listeners further down are
        // attached either way.
        if (context != null) {
            AnimationUtils.loadAnimation(context, R.anim.slide_down)
            slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
            AnimationUtils.loadAnimation(context, R.anim.right_in)

            // When history has no current bitmap, no EditorView is created, eyeView stays null and
            // the swatch list gets no adapter.
            val bitmap = BitmapHistory.Companion.currentBitmap()
            sourceBitmap = bitmap

            if (bitmap != null) {
                // The editing area takes the bitmap's pixel size and is centred in its parent. The
                // dark tab later repeats this from sourceBitmap.
                binding.beautyLayout.layoutParams = RelativeLayout.LayoutParams(
                    bitmap.width,
                    bitmap.height
                ).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }
                val colorAdapter = ColorAdapter(colors)
                binding.myRecyclerView.adapter = colorAdapter
                // A tap only stores the index unless mode is 1. In that case the pass reruns at
                // once; otherwise the stored colour waits for the next enlarge.
                binding.myRecyclerView.addOnItemTouchListener(RecyclerItemClickListener(context, object :
                    RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        colorIndex = position
                        val view = eyeView
                        if (mode == 1 && view != null) {
                            applyEyeColor(view)
                        }
                    }
                }))
                val editorView = EditorView(context, bitmap)
                eyeView = editorView
                binding.beautyLayout.addView(editorView)
                // Detection runs off the main thread and receives both its coroutine scope and
                // this fragment.
                CoroutineScope(Default).launch {
                    editorView.detect(this, this@EyeEditorFragment)
                }

                // valueTo is set before the value so that 23 lies inside the range when it is
                // applied.
                binding.seekBarSize.valueTo = sliderMax.toFloat()
                binding.seekBarSize.setValues(defaultProgress.toFloat())
                val resources = context.resources
                if (resources != null) {
                    // compoundDrawables[1] is the top drawable. It starts in the inactive tint,
                    // and ClickDispatcher switches it between the two colours.
                    binding.enlarge.compoundDrawables[1].setTint(
                        resources.getColor(
                            R.color.feature_text_color,
                            context.theme
                        )
                    )
                }

            }
            // The slider listener is only attached when a context exists, together with the rest
            // of the setup.
            binding.seekBarSize.addOnChangeListener(app.photo.fragments.SliderChangeListener(this, 1))
        }

        // Each tab and button gets one of the nested listener classes. The number picks the
        // branch, so each of these three classes serves both a tab and a header or save button.
        binding.color.setOnClickListener(
            EditorClickListener(this, 0)
        )

        binding.brighten.setOnClickListener(
            app.beauty.EditorAdClickListener(this, 0)
        )

        binding.dark.setOnClickListener(
            app.beauty.EditorBackClickListener(this, 0)
        )

        binding.enlarge.setOnClickListener(
            ClickDispatcher(this, R.id.enlarge)
        )
        binding.imageViewClose.setOnClickListener(
            ClickHandler(this, R.id.imageViewClose)
        )
        binding.imageViewSave.setOnClickListener(
            EditorClickListener(this, 1)
        )

        binding.header.backButton.setOnClickListener(
            EditorAdClickListener(this, 1)
        )

        binding.header.doneButton.setOnClickListener(
            EditorBackClickListener(this, 1)
        )

    }

    /**
     * Toggles enlarge mode. Turning it on shows the slider and recolours the eyes; turning it off
     * restores the tool row and redraws the plain eye.
     */
    private class ClickDispatcher(
        private val target: EyeEditorFragment,
        private val viewId: Int
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            with(target) {
                // Until faceRect is set, the tap is dropped without changing mode or the UI.
                if (!::faceRect.isInitialized) return

                if (viewId == R.id.enlarge) {
                    // Going from NONE to 1: the slider is shown, the tool row hidden, the icon
                    // tinted active, and a pass runs with the current colorIndex.
                    if (mode == NONE) {
                        mode = 1
                        handleEnlarge(true)
                        binding.enlarge.compoundDrawables[1].setTint(
                            resources.getColor(
                                R.color.col_tab_bar_active,
                                requireContext().theme
                            )
                        )
                        eyeView?.let { applyEyeColor(it) }
                    } else {
                        // Going from 1 back to NONE: the same UI reset as handleEnlarge(false) is
                        // done, then removeColor puts the uncoloured eye back onto the lens.
                        mode = NONE
                        handleEnlarge(false)
                        binding.enlarge.compoundDrawables[1].setTint(
                            resources.getColor(
                                R.color.feature_text_color,
                                requireContext().theme
                            )
                        )
                        binding.seekBarSize.visibility = View.GONE
                        if (binding.recyclerViewTools.visibility != View.VISIBLE) {
                            binding.recyclerViewTools.visibility = View.VISIBLE
                            binding.recyclerViewTools.startAnimation(slideUpAnimation)
                        }
                        eyeView?.let { removeColor(it) }
                    }
                }
            }
        }
    }

    /**
     * Holding the EditorView's lock keeps this from overlapping a colour pass on another thread.
     * The body runs only when eyeLens and eye are both present and not recycled.
     */
    private fun removeColor(editorView: EditorView) = synchronized(editorView) {
        // The lock keeps this off the lens while a colour pass draws with it.
        if (editorView.eyeLens != null && editorView.eyeLens?.isRecycled == false) {
            // A fresh Canvas is made on eyeLens each time, and it replaces eyeLensCanvas for later
            // passes too.
            editorView.eyeLensCanvas = Canvas(editorView.eyeLens!!)
            if (editorView.eye != null && editorView.eye?.isRecycled == false) {
                // With a null paint the eye bitmap is drawn source-over at the origin of eyeLens.
                editorView.eyeLensCanvas?.drawBitmap(editorView.eye!!, 0f, 0f, null)
                // The left outline is rebuilt and shifted into left-crop coordinates here, but
                // only the right path is drawn in this method.
                editorView.eyeLeftPath = toPath(editorView.eyeLeftLandmarks)
                editorView.eyeLeftPath?.offset(
                    -editorView.leftMaskRect!!.left.toFloat(),
                    -editorView.leftMaskRect!!.top.toFloat()
                )
                // INVERSE_EVEN_ODD fills the area outside the outline, so a CLEAR paint erases
                // everything around the eye and keeps its inside.
                editorView.eyeLeftPath?.fillType = Path.FillType.INVERSE_EVEN_ODD
                val paintFill = Paint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }

                if (editorView.eye != null && editorView.eye?.isRecycled == false) {
                    // The eye is redrawn onto eyeCanvas before the clear, so the eye area ends up
                    // holding that bitmap's pixels and everything outside the right outline is
                    // transparent.
                    editorView.eyeCanvas?.drawBitmap(editorView.eye!!, 0f, 0f, null)
                    editorView.eyeRightPath?.fillType = Path.FillType.INVERSE_EVEN_ODD
                    editorView.eyeRightPath?.let {
                        editorView.eyeCanvas?.drawPath(
                            it,
                            paintFill
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call starts its own Default coroutine, so quick repeated calls queue on the lock and
     * run one after another. A null view is ignored.
     */
    fun applyEyeColor(
        editorView: EditorView?
    ) {
        if (editorView == null) return
        CoroutineScope(Default).launch {

            // Passes run on Default threads and draw on one canvas and mask: one at a time, as the
            // eye-effect jobs do.
            synchronized(editorView) {
                // Each pass starts from savedSessionBitmap, so tints from earlier passes do not
                // pile up on the session canvas.
                editorView.sessionCanvas.drawBitmap(
                    editorView.savedSessionBitmap,
                    0f,
                    0f,
                    null
                )
                // Without mask pixels the whole coroutine ends here. Neither commit nor invalidate
                // runs, and the session canvas is left holding the saved bitmap.
                if (editorView.eyeLensMaskPix == null) return@launch
                setColor(editorView,colorIndex)

                // setColor must run first, because applyEye draws the freshly tinted mask onto the
                // lens.
                applyEye(editorView)
            }
            withContext(Main) {
                editorView.commit()
                editorView.invalidate()
            }

        }
    }

    /**
     * Rewrites the mask pixel array in place, then copies it back into the eyeLensMask bitmap. Any
     * later read of eyeLensMaskPix sees the new colour.
     */
    private fun setColor(
        editorView: EditorView,
        index: Int) {

        val maskPixels = editorView.eyeLensMaskPix
        // The colour is read even when the mask array is null; index comes from colorIndex.
        val color = colors[index]
        if (maskPixels != null) {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            // recolour every non-transparent lens pixel, keeping its alpha
            for (j in maskPixels.indices) {
                if (maskPixels[j] != 0) {
                    // For example, mask pixel 0x80FFFFFF with colour 0xFF3366CC becomes
                    // 0x803366CC. Because alpha is kept, a later call with another colour
                    // recolours the same shape.
                    maskPixels[j] = Color.argb(Color.alpha(maskPixels[j]), red, green, blue)
                }
            }
        }
        // The stride equals the width, so the array is read as tightly packed rows and must hold
        // width × height ints.
        if (editorView.eyeLensMask != null) editorView.eyeLensMask?.setPixels(
            editorView.eyeLensMaskPix!!,
            0,
            editorView.eyeLensMask?.width ?: 0,
            0,
            0,
            editorView.eyeLensMask?.width ?: 0,
            editorView.eyeLensMask?.height ?: 0
        )

    }

    /**
     * For each eye, copies the eye's region of the saved bitmap into a crop and clears it outside
     * the eye outline. The tinted lens is then laid into it at the pupil with SRC_IN, and the crop
     * is drawn back with progress-based alpha. The right eye runs only after the left has fully
     * succeeded.
     */
    private fun applyEye(editorView: EditorView) {

        if (editorView.eyeLens != null && editorView.eyeLens?.isRecycled == false) {
            // A new canvas on eyeLens again, so the draws below change the lens bitmap itself.
            editorView.eyeLensCanvas = Canvas(editorView.eyeLens!!)
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)

            if (editorView.eyeLensMask != null && editorView.eyeLensMask?.isRecycled == false) {
                // The plain lens is put back first, so the last pass's colour doesn't blend into
                // this one; the mask is drawn over it with a null paint, i.e. source-over.
                editorView.eye?.let { editorView.eyeLensCanvas!!.drawBitmap(it, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) }) }
                // The tinted mask goes on top of the restored eye, leaving a coloured lens in
                // eyeLens.
                editorView.eyeLensCanvas!!.drawBitmap(editorView.eyeLensMask!!, 0f, 0f, null)
                if(editorView.eyeColorLeftBitmap!=null && !editorView.eyeColorLeftBitmap!!.isRecycled){
                    val eyeColorLeftCanvas = Canvas(editorView.eyeColorLeftBitmap!!)

                    // The source rectangle leftMaskRect maps onto a same-size rectangle at (0,0).
                    // With left 120 and top 80, crop pixel (0,0) holds bitmap pixel (120,80).
                    eyeColorLeftCanvas.drawBitmap(
                        editorView.savedSessionBitmap,
                        editorView.leftMaskRect,
                        Rect(0, 0, editorView.leftMaskRect!!.width(), editorView.leftMaskRect!!.height()),
                        null
                    )
                    // With no left landmarks nothing further is drawn for either eye, since the
                    // whole right-eye branch is nested inside this check.
                    if (editorView.eyeLeftLandmarks.size != 0) {
                        // Landmarks are in bitmap coordinates. The offset moves them into the
                        // crop, so a point at (150,95) with left 120 and top 80 lands at (30,15).
                        editorView.eyeLeftPath = toPath(editorView.eyeLeftLandmarks)
                        editorView.eyeLeftPath?.offset(
                            -editorView.leftMaskRect!!.left.toFloat(),
                            -editorView.leftMaskRect!!.top.toFloat()
                        )
                        editorView.eyeLeftPath?.fillType = Path.FillType.INVERSE_EVEN_ODD

                        val paintFill = Paint().apply {
                            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        }

                        // Erases the crop outside the left eye outline, so only pixels inside the
                        // eye keep alpha.
                        editorView.eyeLeftPath?.let {
                            eyeColorLeftCanvas.drawPath(
                                it,
                                paintFill
                            )
                        }


                        // SRC_IN keeps lens pixels only where the crop still has alpha, so the
                        // lens is clipped to the eye outline drawn above.
                        val paint2 = Paint().apply {
                            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        }
                        if (editorView.eyeLens != null && editorView.eyeLens?.isRecycled == false && editorView.pupilLeft != null) {
                            val x = editorView.pupilLeft!!.x
                            val y = editorView.pupilLeft!!.y

                            // The lens's top-left goes to pupil minus eyeRadius/2, moved into crop
                            // coordinates. With pupil (160,100), radius 40, left 120 and top 80,
                            // it lands at (20,0).
                            eyeColorLeftCanvas.drawBitmap(
                                editorView.eyeLens!!,
                                (x - editorView.eyeRadius / radiusDivisor - editorView.leftMaskRect!!.left).toFloat(),
                                (y - editorView.eyeRadius / radiusDivisor - editorView.leftMaskRect!!.top).toFloat(),
                                paint2
                            )
                            // The session canvas is reset again so the crops are drawn over the
                            // untouched image.
                            editorView.sessionCanvas.drawBitmap(
                                editorView.savedSessionBitmap,
                                0f,
                                0f,
                                null
                            )
                            val paintEye = Paint()
                            // progress is overwritten from defaultProgress on every pass; at the
                            // default 23 the crops are drawn with alpha 115.
                            editorView.progress = defaultProgress
                            paintEye.alpha = editorView.progress * alphaScale
                            paintEye.maskFilter = BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL)
                            if(editorView.eyeColorLeftBitmap!=null &&  editorView.eyeColorLeftBitmap?.isRecycled == false){
                                // The crop returns to the place it was copied from, the top-left
                                // of leftMaskRect.
                                editorView.sessionCanvas.drawBitmap(editorView.eyeColorLeftBitmap!!,editorView.leftMaskRect!!.left.toFloat(),
                                    editorView.leftMaskRect!!.top.toFloat(),paintEye)
                                // The right eye repeats the left eye's steps with rightMaskRect,
                                // eyeRightLandmarks and pupilRight. It reuses paintFill, paint2
                                // and paintEye.
                                if(editorView.eyeColorRightBitmap!=null && !editorView.eyeColorRightBitmap!!.isRecycled){
                                    val eyeColorRightCanvas = Canvas(editorView.eyeColorRightBitmap!!)

                                    eyeColorRightCanvas.drawBitmap(
                                        editorView.savedSessionBitmap,
                                        editorView.rightMaskRect,
                                        Rect(0, 0, editorView.rightMaskRect!!.width(), editorView.rightMaskRect!!.height()),
                                        null
                                    )
                                    if (editorView.eyeRightLandmarks.size != 0) {
                                        editorView.eyeRightPath = toPath(editorView.eyeRightLandmarks)
                                        editorView.eyeRightPath?.offset(
                                            -editorView.rightMaskRect!!.left.toFloat(),
                                            -editorView.rightMaskRect!!.top.toFloat()
                                        )
                                        editorView.eyeRightPath?.fillType = Path.FillType.INVERSE_EVEN_ODD



                                        editorView.eyeRightPath?.let {
                                            eyeColorRightCanvas.drawPath(
                                                it,
                                                paintFill
                                            )
                                        }



                                        // The right lens needs pupilRight as well as a live
                                        // eyeLens; without them the right crop is prepared but
                                        // never drawn back.
                                        if (editorView.eyeLens != null && editorView.eyeLens?.isRecycled == false && editorView.pupilRight != null) {
                                            val x = editorView.pupilRight!!.x
                                            val y = editorView.pupilRight!!.y

                                            eyeColorRightCanvas.drawBitmap(
                                                editorView.eyeLens!!,
                                                (x - editorView.eyeRadius / radiusDivisor - editorView.rightMaskRect!!.left).toFloat(),
                                                (y - editorView.eyeRadius / radiusDivisor - editorView.rightMaskRect!!.top).toFloat(),
                                                paint2
                                            )
                                            if(editorView.eyeColorRightBitmap!=null &&  editorView.eyeColorRightBitmap?.isRecycled == false){
                                                // Drawn with the same alpha as the left crop, so
                                                // both eyes get the same strength.
                                                editorView.sessionCanvas.drawBitmap(editorView.eyeColorRightBitmap!!,editorView.rightMaskRect!!.left.toFloat(),
                                                    editorView.rightMaskRect!!.top.toFloat(),paintEye)

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * true swaps the tool row for the slider. false does the reverse and plays the slide-up
     * animation only when the row was hidden, so it is not replayed on a row already showing.
     */
    private fun handleEnlarge(enlarging: Boolean) {
        if (enlarging) {
            binding.seekBarSize.visibility = VISIBLE
            binding.recyclerViewTools.visibility = View.GONE
            if (binding.seekBarSize.visibility == VISIBLE) {
                Log.e("tag", "enlarging")
                binding.seekBarSize.invalidate()
            }
        } else {
            if (binding.recyclerViewTools.visibility != VISIBLE) {
                binding.recyclerViewTools.visibility = VISIBLE
                binding.recyclerViewTools.startAnimation(slideUpAnimation)
            }
            binding.seekBarSize.visibility = View.GONE
        }
    }

    /**
     * Handles the close button by passing a SaveAndCloseAction to showConfirmDialogDirect as its
     * callback.
     */
    private class ClickHandler(
        private val target: EyeEditorFragment,
        private val viewId: Int
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if (viewId == R.id.imageViewClose) {
                with(target) {
                    // Without a context the tap does nothing.
                    val context = context ?: return
                    showConfirmDialogDirect(
                        context,
                        SaveAndCloseAction(this)
                    )
                }
            }
        }
    }

    /**
     * Branch 0 selects the colour tab; branch 1 saves and closes without asking.
     */
    private class EditorClickListener(
        private val target: EyeEditorFragment,
        private val useCase: Int
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            with(target) {
                val context =context?:return

                  when(useCase){
                       // colour tab
                       0 -> {
                            // The colour tab leaves enlarge's UI but not mode. If enlarge was on,
                            // colour picks still start passes even though the enlarge icon goes
                            // back to the inactive tint.
                            binding.color.setTextColor(resources.getColor(R.color.co_damask, context.theme))
                            binding.color.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_natural_select, 0, 0)
                            handleEnlarge(false)
                            binding.enlarge.compoundDrawables[1].setTint(resources.getColor(R.color.feature_text_color,context.theme))
                            binding.seekBarSize.visibility = View.GONE
                            // The Default launch only hops straight back to Main, so the
                            // visibility and tab changes run after this click returns.
                            CoroutineScope(Default).launch{

                                 withContext(Main){
                                     if (binding.myRecyclerView.visibility != VISIBLE) {
                                         binding.myRecyclerView.visibility = VISIBLE
                                     }
                                     binding.brighten.setTextColor(resources.getColor(R.color.category_color, context.theme))
                                     binding.brighten.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_eye_select, 0, 0)
                                     binding.dark.setTextColor(resources.getColor(R.color.category_color, context.theme))
                                     binding.dark.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cancel_blush, 0, 0)
                                     binding.recyclerViewTools.visibility = View.GONE
                                 }
                            }
                       }
                      // save button
                      1 -> {
                            // The capture and history push run on an IO thread, and the back stack
                            // pops on Main once both are done.
                            CoroutineScope(Dispatchers.Main).launch() {
                                 withContext(Dispatchers.IO) {
                                      // With no eyeView, null is what gets pushed.
                                      val bitmap = eyeView?.let { editor ->
                                           ViewCapture.capture(editor)
                                      }
                                      BitmapHistory.Companion.push(bitmap)
                                 }
                                 parentFragmentManager.popBackStack()
                            }
                       }
                      else -> Unit
                  }

            }
        }
    }

    /**
     * Branch 0 selects the brighten tab; branch 1 pops the back stack without saving anything.
     */
    private class EditorAdClickListener(
        private val target: EyeEditorFragment,
        private val useCase: Int
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            with(target) {
                val context =context?:return
                  when(useCase){
                     // brighten tab
                     0 ->{
                           binding.color.setTextColor(resources.getColor(R.color.category_color, context.theme))
                           binding.color.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_original, 0, 0)
                           binding.brighten.setTextColor(resources.getColor(R.color.col_tab_bar_active, context.theme))
                           binding.brighten.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_eye_select, 0, 0)
                           binding.dark.setTextColor(resources.getColor(R.color.category_color, context.theme))
                           binding.dark.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cancel_blush, 0, 0)
                           // As with the colour tab, mode is left unchanged while the enlarge UI
                           // is reset.
                           handleEnlarge(false)
                           binding.enlarge.compoundDrawables[1].setTint(resources.getColor(R.color.feature_text_color,context.theme))
                           binding.seekBarSize.visibility = View.GONE
                           CoroutineScope(Default).launch{
                                  withContext(Main){
                                      if (binding.recyclerViewTools.visibility != VISIBLE) {
                                           binding.recyclerViewTools.visibility = VISIBLE
                                           binding.recyclerViewTools.startAnimation(slideUpAnimation)
                                      }
                                      // The swatch list is hidden after the tool row is shown, all
                                      // in one main-thread block.
                                      binding.myRecyclerView.visibility = View.GONE
                                  }
                           }
                        }
                      // header cancel
                      1 -> {
                           parentFragmentManager.popBackStack()
                       }
                      else -> Unit
                  }

            }
        }
    }

    /**
     * useCase 0 is the dark tab, which also resizes the editing area back to the source bitmap.
     * useCase 1 adds the edited image to history and closes, as save does.
     */
    private class EditorBackClickListener(
        private val target: EyeEditorFragment,
        private val useCase: Int
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            with(target) {
                val context =context?:return
                  when(useCase){
                     // dark tab
                     0 -> {
                             binding.color.setTextColor(resources.getColor(R.color.category_color, context.theme))
                             binding.brighten.setTextColor(resources.getColor(R.color.category_color, context.theme))
                             binding.dark.setTextColor(resources.getColor(R.color.col_tab_bar_active, context.theme))
                             binding.dark.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cancel_select_blush, 0, 0)
                             binding.seekBarSize.visibility = View.GONE
                             sourceBitmap?.let {
                                   binding.beautyLayout.layoutParams = RelativeLayout.LayoutParams(it.width,it.height).apply {
                                         addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                                     }
                             }
                             CoroutineScope(Default).launch{
                                     withContext(Main){
                                         if (binding.recyclerViewTools.visibility != VISIBLE) {
                                             binding.recyclerViewTools.visibility = VISIBLE
                                             binding.recyclerViewTools.startAnimation(slideUpAnimation)
                                         }
                                         binding.myRecyclerView.visibility = View.GONE
                                     }
                             }
                             // This runs before the Main block above, so handleEnlarge may show
                             // the tool row and start its animation first; the block then finds
                             // the row visible and skips its own animation.
                             handleEnlarge(false)
                             binding.enlarge.compoundDrawables[1].setTint(resources.getColor(R.color.feature_text_color,context.theme))
                      }
                      // header apply
                      1 -> {
                           // Calls the save-and-close action directly with true, with no
                           // confirmation step in between.
                           SaveAndCloseAction(this).invoke(true)
                      }
                      else -> Unit
                  }

            }
        }
    }

    /**
     * Stores slider values on the fragment and, while enlarge is active, schedules a recolouring
     * pass.
     */
    private class SliderChangeListener(
        private val target: EyeEditorFragment
    ) : RangeSlider.OnChangeListener {

        /**
         * The value becomes the strength of the colour.
         * Every value change posts its own redraw 10 ms later on the main looper. Nothing is
         * cancelled, so a fast drag queues one redraw per change. The redraw needs pupilRight, not
         * pupilLeft.
         */
        override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
            with(target) {
                // The float value is truncated, so 23.7 becomes 23 and gives alpha 115.
                defaultProgress = value.toInt()
                Handler(Looper.getMainLooper()).postDelayed({
                    if (mode == 1 && eyeView?.eyeLens != null && eyeView?.pupilRight != null) {
                        applyEyeColor(eyeView)
                    }
                },10)
            }
        }
    }

    /**
     * Confirmation callback for the close button, also run by the header's apply. The capture and
     * history add run inside runCatching, so a failure there is swallowed and the fragment then
     * stays open instead of closing.
     */
    public class SaveAndCloseAction(
        private val target: EyeEditorFragment
    ) : Function1<Boolean, kotlin.Unit> {
        /**
         * proceed is only the receiver of apply. The capture and push run whatever value is
         * passed, including false.
         */
        override fun invoke(proceed: Boolean): kotlin.Unit {
            with(target) {
                proceed.apply {
                    val result = runCatching {
                        // With no eyeView, null is what gets pushed.
                        val bitmap = eyeView?.let { view ->
                            ViewCapture.capture(view)
                        }

                        BitmapHistory.Companion.push(bitmap)
                    }

                    // On success the editor closes; on failure the result is dropped and the
                    // fragment stays on screen.
                    if (result.isSuccess) {
                        parentFragmentManager.popBackStack()
                    }


                }
            }
            // Returns Unit explicitly to meet the Function1 signature.
            return kotlin.Unit
        }
    }
}
