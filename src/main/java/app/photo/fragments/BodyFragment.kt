/*
 * Runs a photo deform screen. On view creation it reads the current bitmap from BitmapHistory off
 * the main thread, shows it in the plain image view and the GL surface, and creates a deform
 * filter on the GL thread. Later GL work queued through delayFilter reads the shared startX,
 * startY and deformFilter fields. The done button renders the edited image for
 * BitmapReadyCallback, which records it and closes the screen.
 */
package app.photo.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.catalog.BitmapHistory
import app.gesture.BitmapListener
import app.ui.clicks.ClickRouter
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.telvinia.photo.editor.beauty.databinding.FragmentBodyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.wysaid.nativePort.CGEDeformFilterWrapper

class BodyFragment : Fragment() {

    /**
     * Set in onCreateView; the IO coroutine and the click handlers read it later, so nothing may
     * touch it before then.
     */
    lateinit var binding: FragmentBodyBinding

    /**
     * Public JVM fields so other classes can set the touch point; delayFilter passes their values
     * as they are when the block runs on the GL thread, not when it was queued.
     */
    @JvmField
    var startX = 0F
    @JvmField
    var startY = 0F
    @JvmField
    var deformMode = 7
    /**
     * The image being edited: set from the history read, replaced by saveCurrentState, and read by
     * showSource.
     */
    private var bitmap: Bitmap? = null
    /**
     * Stays null until the queued GL-thread creation in onViewCreated has run.
     */
    @JvmField
    public var deformFilter: CGEDeformFilterWrapper? = null

    /**
     * Does nothing while the fragment has no activity; otherwise the view hands its rendered
     * bitmap to BitmapReadyCallback.
     */
    private fun saveAndClose() {
        activity?.let {
            binding.photoEditorView.loadBitmap(it, BitmapReadyCallback(it, this))
        }
    }

    /** Hands the loaded bitmap to the GL view once its surface exists. */
    private fun showSource() {
        bitmap?.let { binding.photoEditorView.glSurfaceView?.setImageBitmap(it) }
    }

    /**
     * The listener writes into a one-element array that the main-thread block reads; if nothing
     * was written by then, bitmap becomes null and the view's source is left as it was.
     */
    public fun saveCurrentState() {
        CoroutineScope(Dispatchers.IO).launch {
            val bitmaps = arrayOf<Bitmap?>(null)
            activity?.let {
                binding.photoEditorView.loadBitmap(it, object : BitmapListener {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        bitmaps[0] = bitmap
                    }
                })
            }
            withContext(Dispatchers.Main) {
                val current = bitmaps[0]
                bitmap = current
                current?.let { binding.photoEditorView.setImageSource(it) }
                binding.loadingView.visibility = View.GONE
                val glSurfaceView = binding.photoEditorView.glSurfaceView
                glSurfaceView?.flush(true) {
                    glSurfaceView.queueEvent {
                    }
                }
            }
        }
    }

    /**
     * Shows the loading view, runs block on the GL thread, then posts the hide back to the loading
     * view, since views may only change on the UI thread. The binding parameter shadows the field.
     */
    private fun delayFilter(
        binding: FragmentBodyBinding,
        block: (startX: Float, startY: Float) -> Unit,
    ) {
        binding.loadingView.visibility = View.VISIBLE
        binding.photoEditorView.glSurfaceView?.queueEvent {
            block(startX, startY)
            binding.loadingView.post { binding.loadingView.visibility = View.GONE }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBodyBinding.inflate(inflater, container, false)
        // Keeps the display awake while this view is attached.
        binding.root.keepScreenOn = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CoroutineScope(Dispatchers.IO).launch {
            // runCatching keeps a failing history read from crashing the coroutine. Failure leads
            // to parentFragmentManager.popBackStack() instead of showing anything.
            val result = runCatching { BitmapHistory.currentBitmap() }
            if (result.isSuccess) {
                // A successful read can still yield null; then nothing is shown and the screen
                // stays open.
                bitmap = result.getOrNull()
                Firebase.analytics.logEvent("Body_Screen") {
                    param("screen_name", "")
                }
                withContext(Dispatchers.Main) {
                    val photoEditorView = binding.photoEditorView
                    val source = bitmap
                    // Show the bitmap now, or once the GL surface has been created.
                    if (source != null) {
                        photoEditorView.imageView?.setImageBitmap(source)
                        // A non-null image handler means the surface already exists, so the bitmap
                        // goes straight to it; otherwise showSource runs from the surface-created
                        // callback.
                        if (photoEditorView.glSurfaceView?.imageHandler != null) {
                            photoEditorView.glSurfaceView?.setImageBitmap(source)
                        } else {
                            photoEditorView.glSurfaceView?.setSurfaceCreatedCallback {
                                showSource()
                            }
                        }
                        // The deform filter works on the image's size, on the GL thread, through
                        // the view's image handler.
                        photoEditorView.glSurfaceView?.queueEvent {
                            // also() installs the new filter's native address on the image handler
                            // in the same GL event; if the handler is null, the filter is kept but
                            // not installed.
                            deformFilter = CGEDeformFilterWrapper.create(source.width, source.height, 10f).also {
                                photoEditorView.glSurfaceView?.imageHandler?.setFilterWithAddres(it.nativeAddress)
                            }
                        }
                    }
                }
            }
            result.exceptionOrNull()?.let {
                parentFragmentManager.popBackStack()
            }
        }

        binding.header.doneButton.setOnClickListener {
            saveAndClose()
        }

        binding.header.backButton.setOnClickListener {
            // Closes without rendering or pushing anything to history.
            parentFragmentManager.popBackStack()
        }

        // Marker stickers report their drags (StickerListener); the seek bar deforms around them.
        binding.photoEditorView.post(androidx.activity.UiCallbackRunnable(this, 15))
        binding.degreeSeekBar.setDegreeChangeListener(DeformSeekListener(this))

        // Each body area first puts its marker stickers on the image.
        // All three body areas run the same restore on the GL thread. It does nothing while
        // deformFilter is null.
        binding.relativeLayoutBoobs.setOnClickListener {
            ClickRouter(this, 3).onClick(it)
            delayFilter(binding) { _, _ ->
                deformFilter?.restore()
            }
        }

        binding.relativeLayoutHips.setOnClickListener {
            app.listeners.ClickDispatcher(this, 3).onClick(it)
            delayFilter(binding) { _, _ ->
                deformFilter?.restore()
            }
        }

        binding.relativeLayoutFace.setOnClickListener {
            app.ui.click.ClickDispatcher(this, 1).onClick(it)
            delayFilter(binding) { _, _ ->
                deformFilter?.restore()
            }
        }
    }

}
