/*
 * Runs the background removal screen. It builds its view binding by hand, then loads the current
 * bitmap from BitmapHistory on an IO coroutine. There it rebuilds the two-entry editing list
 * (plain, image) and loads the plain sticker folder, handing each result to the main thread
 * through coded runnables. A missing bitmap posts RemovalCallback 1, and a failed load pops the
 * screen.
 */
package app.photo.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.AssetCatalog
import app.catalog.BitmapHistory
import app.catalog.resizeBitmapExactly
import app.core.BitmapRunnable
import app.models.EditingItem
import app.models.StickerItem
import com.telvinia.photo.customViews.CustomImageView
import com.telvinia.photo.editor.beauty.databinding.HeaderBinding
import com.telvinia.photo.editor.beauty.databinding.FragmentRemovalBinding
import com.telvinia.photo.editor.ImageEditorView
import com.telvinia.photo.editor.beauty.R
import app.layout.TaskRunnable
import app.ui.clicks.ClickRouter
import app.photo.listeners.FragmentClickListener
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RemovalFragment : Fragment() {

    lateinit var viewBinding: FragmentRemovalBinding

    lateinit var layoutManager: LinearLayoutManager

    var editingList: ArrayList<EditingItem>? = null
    var stickerList: ArrayList<StickerItem>? = null
    var sourceBitmap: Bitmap? = null
    /**
     * viewWidth and viewHeight stay 0 until LayoutSizeListener records the frame's measured size,
     * and the resize jobs read them from here.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0

    /**
     * Replaces stickerList with the folder named by type. If loading throws OutOfMemoryError,
     * stickerList stays the empty list set just before. UiTaskRunnable 19 is posted in both cases.
     */
    fun loadBackgrounds(type: String) {
        try {
            stickerList = ArrayList()
            try {
                stickerList = AssetCatalog.CatalogLoader.loadStickerFolder(context, type) as ArrayList<StickerItem>
            } catch (ignored: OutOfMemoryError) {
            }
            activity?.runOnUiThread(androidx.activity.UiTaskRunnable(this, 19))
        } catch (error: OutOfMemoryError) {
            // Reached only when the OutOfMemoryError comes from outside the inner try, such as
            // creating the list or posting the runnable.
            activity?.runOnUiThread(TaskRunnable(this, 19))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_removal, container, false)

        // Fails like a generated binding when the layout lacks one of its views.
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // bottom_layout is only checked for presence; the binding does not keep it.
        requireView<LinearLayout>(R.id.bottom_layout)
        val featureRecycler = requireView<RecyclerView>(R.id.feature_recycler)
        val frameLayout = requireView<RelativeLayout>(R.id.frame_layout)
        val headerView = requireView<View>(R.id.header)
        val header = HeaderBinding.bind(headerView)
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        val editorView = requireView<ImageEditorView>(R.id.photoEditorView)
        val plainImageRecycler = requireView<RecyclerView>(R.id.plain_image_recycler)
        val plainLayout = requireView<LinearLayout>(R.id.plain_layout)
        val plainUndo = requireView<CustomImageView>(R.id.plain_undo)
        viewBinding = FragmentRemovalBinding(root, featureRecycler, frameLayout, header, editorView, plainImageRecycler, plainLayout, plainUndo)
        // The screen stays awake while this view is attached.
        viewBinding.root.keepScreenOn = true
        return viewBinding.root
    }

    /**
     * After the fragment is destroyed, this requests finalization and two collections. Any
     * Exception or OutOfMemoryError from these calls is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (error: Exception) {
        } catch (error: OutOfMemoryError) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on IO, so every UI change below goes through runOnUiThread. Each post is
        // skipped if the fragment has no activity at that moment.
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching {
                BitmapHistory.Companion.currentBitmap()
            }
            result.onSuccess { bitmap ->
                Firebase.analytics.logEvent("Removal_Screen") {
                    param("screen_name", "")
                }

                // sourceBitmap is assigned before the null check, so a missing bitmap also clears
                // any earlier value.
                sourceBitmap = bitmap
                if (bitmap == null) {
                    activity?.runOnUiThread(RemovalCallback(this@RemovalFragment, 1))
                    return@launch
                }
                // editingList becomes null when there is no context. Otherwise it is the same list
                // object as AssetCatalog.editingList, rebuilt fresh with plain at index 0 and
                // image at 1.
                editingList = ArrayList()
                val ctx: Context? = context
                editingList = if (ctx != null) {
                    AssetCatalog.editingList = ArrayList()
                    val item = EditingItem().apply {
                        title = ctx.getString(R.string.plain_background)
                        key = "plain"
                    }
                    AssetCatalog.editingList.add(item)
                    val imageItem = EditingItem()
                    imageItem.title = ctx.getString(R.string.image_background)
                    imageItem.key = "image"
                    AssetCatalog.editingList.add(imageItem)
                    AssetCatalog.editingList
                } else null

                // EditorStepRunnable 24 is queued before plainLayout is made visible, and both run
                // in that order on the UI thread.
                activity?.runOnUiThread(androidx.appcompat.widget.EditorStepRunnable(this@RemovalFragment, 24))
                activity?.runOnUiThread { viewBinding.plainLayout.visibility = View.VISIBLE }
                // loadBackgrounds posts its own runnable before callback 0 is posted. runOnUiThread
                // queues them in that order, so the sticker list is set before callback 0 runs.
                loadBackgrounds("plain")
                activity?.runOnUiThread(RemovalCallback(this@RemovalFragment, 0))
            }
            // Only a failure from currentBitmap lands here; it pops this screen off the back
            // stack while the screen is still attached.
            if (result.exceptionOrNull() != null && activity != null) {
                parentFragmentManager.popBackStack()
            }
        }

        // These listeners are attached at once on the main thread, so a click can arrive before
        // the IO coroutine has set sourceBitmap or editingList.
        viewBinding.header.doneButton.setOnClickListener(ClickRouter(this, 9))
        (viewBinding.plainUndo).setOnClickListener(FragmentClickListener(this, 10))
        viewBinding.header.backButton.setOnClickListener(ClickHandler(this, 7))
    }

    /**
     * Takes the same steps as LayoutSizeListener.BackgroundDecodeJob but posts BitmapRunnable 21.
     * It returns when detached, decodes bg, resizes it to the stored view size on IO and posts
     * only a non-null result.
     */
    class BackgroundResetJob(private val fragment: RemovalFragment) {

        suspend fun run() {
            if (fragment.context == null) return
            val decoded = BitmapFactory.decodeResource(fragment.resources, R.drawable.bg)
            val width = fragment.viewWidth
            val height = fragment.viewHeight
            // With viewWidth and viewHeight still 0, the resize gets a 0 by 0 target.
            val resized = CoroutineScope(Dispatchers.IO).async {
                resizeBitmapExactly(width, height, decoded)
            }.await()
            if (resized != null) {
                fragment.activity?.runOnUiThread(BitmapRunnable(21, fragment, resized))
            }
        }
    }

    /**
     * Holds the fragment and passes it, with a null second argument, to each
     * RemovalSnapshotCoroutine it starts.
     */
    class ReadyCallback(private val fragment: RemovalFragment) : (Boolean) -> Unit {

        /**
         * The ready flag is not read; every call starts a new RemovalSnapshotCoroutine on IO.
         */
        override fun invoke(ready: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                (RemovalSnapshotCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }
}
