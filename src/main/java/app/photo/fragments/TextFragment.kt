/*
 * Builds the text-editing screen and hands its work to separate listener and task classes.
 * onCreateView inflates the layout, looks up every required child by ID and packs them into
 * FragmentTextBinding; a missing child throws at once. onViewCreated then loads the current image
 * from BitmapHistory on the main thread, logs a Firebase Analytics event and stores the image in
 * the public bitmap field. Only after that does it register TextLayoutListener, which resizes the
 * image, and attach click listeners to the header and tool views. viewBinding must therefore be
 * assigned before any other member touches a view.
 */
package app.photo.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.catalog.BitmapHistory
import app.photo.listeners.FragmentClickListener
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinia.photo.customViews.CustomImageView
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.editor.beauty.databinding.TextEditToolsBinding
import com.telvinia.photo.editor.beauty.databinding.FontListBinding
import com.telvinia.photo.editor.beauty.databinding.FragmentTextBinding
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.models.LayerItem
import kotlin.Unit

class TextFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so hideKeyboard and the listener classes throw
     * UninitializedPropertyAccessException if they run before the view exists.
     */
    lateinit var viewBinding: FragmentTextBinding
    @JvmField
    val items = arrayListOf<LayerItem>()

    @JvmField
    var layerCount = 0

    /**
     * Stays null until loadImage succeeds; TextLayoutListener reads it and may swap in a resized
     * copy.
     */
    @JvmField
    var bitmap: Bitmap? = null

    /**
     * Hides the input field, then asks InputMethodManager to close the soft keyboard for this
     * fragment's window. A null context makes the non-null cast throw; onDestroy runs this inside
     * runCatching, onPause does not.
     */
    fun hideKeyboard() {
        viewBinding.textInput.visibility = View.GONE
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reports a required child view that is missing from the inflated layout
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_text, container, false)
        val imageView: CustomImageView =
            ViewBindings.findChildViewById<CustomImageView>(view, R.id.Imageview)
                ?: throw missingView(view, R.id.Imageview)
        val bottomLayout: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_layout)
                ?: throw missingView(view, R.id.bottom_layout)
        // The tool row's root view is passed twice, as the binding root and as its own field. The
        // cast throws ClassCastException if the layout declares it as anything but a LinearLayout.
        val editLayout: TextEditToolsBinding = run {
            val linearLayout: View = ViewBindings.findChildViewById<View>(view, R.id.edit_layout)
                ?: throw missingView(view, R.id.edit_layout)
            val alignCenter: CustomImageView =
                ViewBindings.findChildViewById<CustomImageView>(linearLayout, R.id.align_center)
                    ?: throw missingView(linearLayout, R.id.align_center)
            val alignLeft: CustomImageView =
                ViewBindings.findChildViewById<CustomImageView>(linearLayout, R.id.align_left)
                    ?: throw missingView(linearLayout, R.id.align_left)
            val alignRight: CustomImageView =
                ViewBindings.findChildViewById<CustomImageView>(linearLayout, R.id.align_right)
                    ?: throw missingView(linearLayout, R.id.align_right)
            val capAllText: CustomImageView =
                ViewBindings.findChildViewById<CustomImageView>(linearLayout, R.id.cap_all_text)
                    ?: throw missingView(linearLayout, R.id.cap_all_text)
            val capFirstText: CustomImageView =
                ViewBindings.findChildViewById<CustomImageView>(linearLayout, R.id.cap_first_text)
                    ?: throw missingView(linearLayout, R.id.cap_first_text)
            val smallAllText: CustomImageView =
                ViewBindings.findChildViewById<CustomImageView>(linearLayout, R.id.small_all_text)
                    ?: throw missingView(linearLayout, R.id.small_all_text)

            TextEditToolsBinding(
                linearLayout as LinearLayout,
                alignCenter,
                alignLeft,
                alignRight,
                capAllText,
                capFirstText,
                linearLayout,
                smallAllText
            )
        }
        val featureRecycler: RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.feature_recycler)
                ?: throw missingView(view, R.id.feature_recycler)
        val fontLayout: FontListBinding =
            run {
                // The font list's root is itself the RecyclerView, so the same view fills both
                // constructor slots.
                val fontRecycler = (ViewBindings.findChildViewById<View>(view, R.id.font_layout)
                    ?: throw missingView(view, R.id.font_layout)) as RecyclerView
                FontListBinding(fontRecycler, fontRecycler)
            }
        val frameLayout: FrameLayout =
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_layout)
                ?: throw missingView(view, R.id.frame_layout)
        val header: HeaderBinding = run {
            // The header uses its generated bind method, which performs its own child lookups.
            HeaderBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.header)
                    ?: throw missingView(view, R.id.header)
            )
        }
        val mainFrameLayout: FrameLayout =
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.main_frame_layout)
                ?: throw missingView(view, R.id.main_frame_layout)
        val textInput: EditText =
            ViewBindings.findChildViewById<EditText>(view, R.id.text_input)
                ?: throw missingView(view, R.id.text_input)

        // The inflated root must be a RelativeLayout, or this cast throws.
        viewBinding = FragmentTextBinding(
            view as RelativeLayout,
            imageView,
            bottomLayout,
            editLayout,
            featureRecycler,
            fontLayout,
            frameLayout,
            header,
            mainFrameLayout,
            textInput
        )

        // Keeps the display awake while this screen is attached.
        viewBinding.root.keepScreenOn = true

        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows any failure from hideKeyboard, for example a detached context. The
        // inner try also ignores exceptions and OutOfMemoryError from the finalization and
        // collection requests.
        runCatching {
            hideKeyboard()
            try {
                System.runFinalization()
                Runtime.getRuntime().gc()
                System.gc()
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is closed each time the fragment leaves the foreground.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the bitmap on the main thread, where the layout listener must be added; any
        // exception from currentBitmap() goes to onFailure.
        fun loadImage() {
            // currentBitmap() runs on Dispatchers.Main, so the view calls in onSuccess need no
            // thread switch.
            CoroutineScope(Dispatchers.Main).launch {
                runCatching {
                    BitmapHistory.Companion.currentBitmap()
                }.onSuccess {
                    FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                        .logEvent("Text_Screen", Bundle().apply {
                            putString("screen_name", "")
                        })
                    bitmap = it
                    // The listener is added only after bitmap is set, so sizing starts from the
                    // loaded image; the layout requested after it makes it fire even when the
                    // first pass is already over.
                    viewBinding.mainFrameLayout.viewTreeObserver.addOnGlobalLayoutListener(
                        TextLayoutListener(
                            this@TextFragment
                        )
                    )
                    viewBinding.mainFrameLayout.requestLayout()
                }.onFailure {
                    // If loading fails, popping the back stack returns to the previous screen
                    // instead of showing an empty editor.
                    this@TextFragment.parentFragmentManager.popBackStack()
                }
            }
        }
        loadImage()

        // Several listener classes are reused with different integer arguments, for example
        // StickerUndoClick with 0 here and with 1 on smallAllText.
        viewBinding.header.backButton.setOnClickListener(StickerUndoClick(this, 0))

        viewBinding.Imageview.setOnClickListener(ActionClickListener(this, 0))

        viewBinding.header.doneButton.setOnClickListener(
            TextAlignClick(
                this,
                0
            )
        )

        viewBinding.textInput.setOnEditorActionListener(EditorActionHandler(this))

        viewBinding.editLayout.capAllText.setOnClickListener(
            SwitchClickListener(
                this,
                0
            )
        )

        (viewBinding.editLayout.smallAllText).setOnClickListener(StickerUndoClick(this, 1))

        viewBinding.editLayout.capFirstText.setOnClickListener(ActionClickListener(this, 1))

        viewBinding.editLayout.alignCenter.setOnClickListener(
            TextAlignClick(
                this,
                1
            )
        )

        viewBinding.editLayout.alignLeft.setOnClickListener(
            FragmentClickListener(
                this,
                12
            )
        )

        viewBinding.editLayout.alignRight.setOnClickListener(
            SwitchClickListener(this, 1)
        )
    }

    /**
     * Callback typed as (Boolean) -> Unit: it hides the bottom tool layout, then starts
     * TextSaveCoroutine in the background.
     */
    class HideProgressAction(private val textFragment: TextFragment) : (Boolean) -> Unit {

        /**
         * Changes a view's visibility, so it must be called on the main thread.
         */
        override fun invoke(done: Boolean) {
            textFragment.viewBinding.bottomLayout.visibility = View.GONE
            // TextSaveCoroutine is cast to a suspend block type and launched on Dispatchers.IO
            // only after the layout is hidden.
            CoroutineScope(Dispatchers.IO).launch(block = TextSaveCoroutine(textFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
