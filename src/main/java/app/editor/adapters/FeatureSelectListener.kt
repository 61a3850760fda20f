/*
 * Handles taps on the crop sub-menu rows of FeatureListAdapter. It first records the tapped row as
 * selected and redraws the list, then dispatches on the item's key. Navigation and opening a tool
 * happen on the calling thread, while rotation and the flips run on the IO dispatcher and hand
 * their result back to the UI thread. A key with no branch changes nothing beyond the highlight.
 */
package app.editor.adapters

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import app.catalog.BitmapHistory
import app.models.EditingItem
import app.photo.fragments.CustomCropFragment
import app.photo.fragments.HorizontalFlipCoroutine
import app.photo.fragments.UiUpdateRunnable
import app.photo.fragments.VerticalFlipTask
import com.telvinia.photo.editor.beauty.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A tap on a crop sub-menu row: the row is highlighted, then crop opens the crop screen, rotation
 * turns the current bitmap 90° clockwise, the two flips mirror it (each pushing its result to the
 * history and showing it), and filter, glitch and adjust open their tools.
 */
class FeatureSelectListener(
    private val adapter: FeatureListAdapter,
    private val holder: FeatureListAdapter.FeatureViewHolder,
    private val item: EditingItem
) : View.OnClickListener {

    /**
     * The flip objects are cast to suspend lambdas to pass them to launch; the annotation silences
     * the unchecked-cast warning this produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Read at tap time, so the highlight follows the row even if it has moved since binding.
        adapter.selectedPosition = holder.bindingAdapterPosition
        adapter.notifyDataSetChanged()
        val fragment = adapter.fragment
        // The crop screen replaces the container and is added to the back stack as "main", so
        // popping that entry brings this menu back.
        when (item.key) {
            "crop_view" -> fragment.parentFragmentManager.beginTransaction().run { replace(R.id.container, CustomCropFragment(), fragment.getString(R.string.crop)); addToBackStack("main"); commit() }
            "rotation" -> CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    // With no current bitmap the block returns early and nothing is pushed or
                    // shown. Any exception inside the block is captured by runCatching and goes no
                    // further.
                    val bitmap = BitmapHistory.Companion.currentBitmap() ?: return@runCatching
                    val matrix = Matrix()
                    // In Android's y-down coordinates a positive angle turns clockwise.
                    // createBitmap sizes the result to the rotated bounds, so a 400×300 bitmap
                    // becomes 300×400.
                    matrix.postRotate(90f)
                    val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    // The bitmap is pushed before the UI is told, so the history already holds it
                    // when UiUpdateRunnable kind 1 shows it.
                    BitmapHistory.Companion.push(rotated)
                    // activity is null once the fragment is detached; the rotation then stays in
                    // the history but is not displayed.
                    fragment.activity?.runOnUiThread(UiUpdateRunnable(fragment, rotated, 1))
                }
            }
            "horizontal" -> CoroutineScope(Dispatchers.IO).launch(block = HorizontalFlipCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
            "vertical" -> CoroutineScope(Dispatchers.IO).launch(block = VerticalFlipTask(fragment, null) as suspend CoroutineScope.() -> Unit)
            "filter" -> fragment.openFilterFragment()
            "glitch" -> fragment.openGlitchFragment()
            "adjust" -> fragment.openAdjustFragment()
        }
    }
}
