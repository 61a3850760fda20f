/*
 * Shows a crop screen for the current image. onCreateView finds each required child view by id,
 * builds the binding from them and throws if any is missing. onViewCreated loads the current
 * bitmap from BitmapHistory on an IO coroutine, logs an analytics event, stores the bitmap in
 * sourceBitmap and posts a runnable to the UI thread, while wiring the ratio fields and header
 * buttons straight away. The keyboard is hidden on pause and on destroy, and applyAspectRatio
 * locks the crop box to a given ratio.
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
import com.canhub.cropper.CropImageView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.editor.beauty.databinding.FragmentCustomCropBinding
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomCropFragment : Fragment() {

    /**
     * Set only in onCreateView; any read before that throws because the property is lateinit.
     */
    lateinit var viewBinding: FragmentCustomCropBinding
    /**
     * Stays null until the background load succeeds, and stays null when it fails.
     */
    var sourceBitmap: Bitmap? = null

    companion object {
        /**
         * Passed as the flags argument to hideSoftInputFromWindow, where 0 means no flags.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * The completed flag is not read; each call launches a new CropSaveJob on its own IO scope,
     * which is not tied to the fragment's lifecycle.
     */
    class CropFlagHandler(private val fragment: CustomCropFragment) : (Boolean) -> Unit {
        override fun invoke(completed: Boolean) {
            CoroutineScope(Dispatchers.IO).launch { CropSaveJob(fragment, null).invokeSuspend(Unit) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_custom_crop, container, false)
        // id always holds the id being looked up, so when the chain falls through, the exception
        // names the first missing view; if cropImageView is absent, id is R.id.cropImageView at
        // that point.
        var id = R.id.crop_feature_recycler
        val cropFeatureRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.crop_feature_recycler)
        if (cropFeatureRecycler != null) {
            id = R.id.cropImageView
            val cropImageView = ViewBindings.findChildViewById<CropImageView>(view, R.id.cropImageView)
            if (cropImageView != null) {
                id = R.id.frame_layout
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_layout)
                if (frameLayout != null) {
                    id = R.id.header
                    val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                    if (headerView != null) {
                        val header = HeaderBinding.bind(headerView)
                        id = R.id.height_layout
                        val heightLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.height_layout)
                        if (heightLayout != null) {
                            // The inflated layout's root must be a RelativeLayout, otherwise this
                            // cast throws.
                            val root = view as RelativeLayout
                            id = R.id.ratio_height
                            val ratioHeight = ViewBindings.findChildViewById<EditText>(view, R.id.ratio_height)
                            if (ratioHeight != null) {
                                id = R.id.ratio_layout
                                val ratioLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ratio_layout)
                                if (ratioLayout != null) {
                                    id = R.id.ratio_width
                                    val ratioWidth = ViewBindings.findChildViewById<EditText>(view, R.id.ratio_width)
                                    if (ratioWidth != null) {
                                        id = R.id.width_layout
                                        val widthLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.width_layout)
                                        if (widthLayout != null) {
                                            viewBinding = FragmentCustomCropBinding(
                                                root, cropFeatureRecycler, cropImageView, frameLayout, header,
                                                heightLayout, ratioHeight, ratioLayout, ratioWidth, widthLayout
                                            )
                                            // Keeps the display awake while this screen is shown.
                                            viewBinding.root.keepScreenOn = true
                                            return viewBinding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This scope is not cancelled with the fragment, so the load can finish after the fragment
        // is detached; activity is then null and nothing is posted.
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception from currentBitmap is caught here and routed to the onFailure branch.
            runCatching { BitmapHistory.Companion.currentBitmap() }
                .onSuccess { bitmap ->
                    Firebase.analytics.logEvent("Crop_Screen") {
                        param("screen_name", "")
                    }
                    // Assigned before the UI-thread runnable is posted, so that runnable runs
                    // after sourceBitmap is set.
                    sourceBitmap = bitmap
                    activity?.runOnUiThread(androidx.appcompat.widget.EditorStepRunnable(this@CustomCropFragment, 17))
                }
                .onFailure {
                    // On failure a different runnable is posted, and sourceBitmap is left null.
                    activity?.runOnUiThread(androidx.activity.UiStepRunnable(this@CustomCropFragment, 19))
                }
        }
        // These listeners are attached right away, while the bitmap load may still be running, so
        // they can fire before sourceBitmap is set.
        viewBinding.ratioHeight.onFocusChangeListener = FocusBackgroundListener(this)
        viewBinding.ratioWidth.onFocusChangeListener = FocusBackgroundListener(this)
        // Only the height field gets an editor action listener; the width field gets just the
        // focus listener.
        viewBinding.ratioHeight.setOnEditorActionListener(SizeInputListener(this))
        viewBinding.header.backButton.setOnClickListener(ClickHandler(this, 2))
        viewBinding.header.doneButton.setOnClickListener(FragmentClickListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // hideKeyboard throws when the fragment has no context, so it is wrapped here to keep
        // onDestroy from throwing.
        runCatching {
            hideKeyboard()
            try {
                // Requests finalization and garbage collection; any Exception or OutOfMemoryError
                // from these calls is swallowed.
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
        hideKeyboard()
    }

    fun hideKeyboard() {
        // If context is null, casting null to InputMethodManager throws, so this method needs an
        // attached fragment.
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            view?.windowToken,
            DEFAULT_STATE
        )
    }

    /**
     * Fixes the crop box to numerator:denominator. For example, 16 and 9 give a 16:9 box. Throws
     * if viewBinding.cropImageView is unset.
     */
    fun applyAspectRatio(numerator: Int, denominator: Int) {
        // INVISIBLE hides the ratio input panel but keeps its space in the layout.
        viewBinding.ratioLayout.visibility = View.INVISIBLE
        val cropImageView = viewBinding.cropImageView
        cropImageView.setAspectRatio(numerator, denominator)
        cropImageView.setFixedAspectRatio(true)
    }

}
