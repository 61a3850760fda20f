/*
 * Builds the colour screen from the current history bitmap: it adds an EditorView to the layout,
 * picks a palette by mode and starts a face-detection task on Dispatchers.Default. Colour picks
 * and slider moves store colorIndex and intensity and call applyMode(). That call does nothing
 * until ready is set and the view exists; then it launches the mode's painter on
 * Dispatchers.Default. Lip colour passes drawInner true and blush and foundation pass false, so
 * only lips have the inner mouth cleared.
 */
package app.beauty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.beauty.eye.EditorView
import app.beauty.eye.blushColors
import app.beauty.eye.colors
import app.beauty.eye.foundationColors
import app.catalog.BitmapHistory
import app.editor.adapters.ColorAdapter
import app.model.BlushItemList
import app.photo.fragments.ClickHandler
import app.photo.listeners.FragmentClickListener
import com.telvinia.photo.editor.beauty.databinding.FragmentBlushBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lip colour, blush (cheek) and foundation (face) on the face the beauty menu detected. The
 * argument "isBlushChecked" picks the mode: LIPCOLOR, BLUSH or FOUNDATION. A colour from the list
 * and the slider's intensity tint the lips, cheeks or face; save pushes the result onto history.
 */
class BlushFragment : Fragment() {

    lateinit var binding: FragmentBlushBinding
    /**
     * Kept when the argument is absent; any value other than BLUSH or FOUNDATION behaves as lip
     * colour.
     */
    var mode = "LIPCOLOR"
    var shapeLandmarks = ArrayList<BlushItemList>()
    var faceRect = IntArray(4)

    /** Set once the landmarks are placed and the mode's layers are built. */
    var ready = false
    var editorView: EditorView? = null
    private var colorIndex = 0
    /**
     * Starting strength, also pushed into the slider as its initial value.
     */
    private var intensity = 15

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlushBinding.inflate(inflater, container, false)
        // Keeps the display on while this view is shown.
        binding.root.keepScreenOn = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mode = arguments?.getString("isBlushChecked") ?: mode
        binding.header.backButton.setOnClickListener(FragmentClickListener(this, 13))
        binding.header.doneButton.setOnClickListener(ClickHandler(this, 10))
        // With no current bitmap the setup stops here: there is no editor, palette, slider
        // listener or detection, and applyMode() stays a no-op since editorView stays null.
        val bitmap = BitmapHistory.Companion.currentBitmap() ?: return
        val editor = EditorView(view.context, bitmap)
        editorView = editor
        binding.blushLayout.addView(editor)
        val palette = when (mode) {
            "BLUSH" -> blushColors
            "FOUNDATION" -> foundationColors
            else -> colors
        }
        // For lip colour the palette is colors, the same list lipColorTask indexes, so a picked
        // position maps straight to the painted colour.
        binding.colorRecycler.adapter = ColorAdapter(palette).apply {
            onColorSelected = { position ->
                colorIndex = position
                applyMode()
            }
        }
        binding.intensitySlider.setValues(intensity.toFloat())
        binding.intensitySlider.addOnChangeListener { _, value, _ ->
            intensity = value.toInt()
            applyMode()
        }
        // The scope is created here and not kept, so leaving the screen does not cancel detection.
        CoroutineScope(Dispatchers.Default).launch {
            LipFaceDetectionTask(this@BlushFragment, bitmap, editor).run()
        }
    }

    private fun applyMode() {
        val view = editorView ?: return
        // Changes made before detection finishes are stored but not painted; the next change after
        // ready is set paints with the latest values.
        if (!ready) return
        when (mode) {
            "BLUSH" -> applyBlush(view)
            "FOUNDATION" -> applyFoundation(view)
            else -> applyLipColor(view)
        }
    }

    fun applyLipColor(view: EditorView) {
        val params = LipColorParams(colorIndex, intensity, true)
        // Each call launches its own coroutine, and earlier ones are not cancelled.
        CoroutineScope(Dispatchers.Default).launch { lipColorTask(view, params) }
    }

    fun applyBlush(view: EditorView) {
        val params = LipColorParams(colorIndex, intensity, false)
        CoroutineScope(Dispatchers.Default).launch { view.paintBlush(params) }
    }

    fun applyFoundation(view: EditorView) {
        val params = LipColorParams(colorIndex, intensity, false)
        CoroutineScope(Dispatchers.Default).launch { view.paintFoundation(params) }
    }
}
