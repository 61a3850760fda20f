/*
 * Builds the editing-feature menu on a background dispatcher and stores it both in the shared
 * AssetCatalog.editingList and in fragment.items. It then binds an EditingFeatureAdapter over that
 * list to the fragment's feature recycler. When fragment.isPendingAction is set, the recycler
 * jumps to its last entry and a UiTaskRunnable is posted to the main looper after 500 ms. The
 * nested scroller takes its scroll speed from fragment.millisecondsPerInch. fragment.items must be
 * filled before the adapter is built, because the adapter reads it.
 */
package app.photo.fragments

import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import androidx.activity.UiTaskRunnable
import androidx.recyclerview.widget.LinearSmoothScroller
import app.catalog.AssetCatalog
import app.editor.adapters.EditingFeatureAdapter
import app.models.EditingItem
import com.telvinia.photo.editor.beauty.R
import com.telvinia.photo.fragments.EditingMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delegate responsible for initializing the feature recycler view list.
 */
class FeatureRecyclerInitializer(private val fragment: EditingMainFragment) {

    /**
     * Only the list building runs on Dispatchers.Default; the adapter and scroll steps after
     * withContext run on the calling coroutine's dispatcher.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            val list = ArrayList<EditingItem>()
            // While the list is being built, fragment.items holds an empty list rather than any
            // earlier list; it is overwritten once the build finishes.
            fragment.items = list
            // Stays null when the fragment is not attached to a context
            var editingList: ArrayList<EditingItem>? = null
            // The context is read once; when it is null, nothing is built and editingList stays
            // null.
            with(fragment.context) {
                if (this != null) {
                    // A fresh catalog list replaces the old one on every call, so repeated calls
                    // do not add duplicate entries.
                    AssetCatalog.editingList = ArrayList<EditingItem>()
                    // Each feature gets a new EditingItem, and the add order is the menu order: 15
                    // entries, from "filter" at index 0 to "text" at index 14.
                    var editingItem = EditingItem()
                    editingItem.title = getString(R.string.Filter)
                    editingItem.key = "filter"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.adjust)
                    editingItem.key = "adjust"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.Beauty)
                    editingItem.key = "beauty"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.body)
                    editingItem.key = "body"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.Drip)
                    editingItem.key = "drip"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.Blur)
                    editingItem.key = "blur"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.Neon)
                    editingItem.key = "neon"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.Glitch)
                    editingItem.key = "glitch"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.crop)
                    editingItem.key = "crop"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.Remove)
                    editingItem.key = "removal"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.Light_Effects)
                    editingItem.key = "effect"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.Stickers)
                    editingItem.key = "sticker"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.accessories)
                    editingItem.key = "accessories"
                    AssetCatalog.editingList.add(editingItem)
                    editingItem = EditingItem()
                    editingItem.title = getString(R.string.fit)
                    editingItem.key = "fit"
                    AssetCatalog.editingList.add(editingItem)
                    val item = EditingItem()
                    item.title = getString(R.string.Text)
                    item.key = "text"
                    AssetCatalog.editingList.add(item)
                    // This is the same list object as AssetCatalog.editingList, not a copy, so
                    // later changes through either reference show in both.
                    editingList = AssetCatalog.editingList
                }
            }

            // When the fragment had no context, this sets items to null.
            fragment.items = editingList
        }

        // When items is null, let yields null, so the recycler's adapter is cleared rather than
        // built.
        fragment.viewBinding.featureRecycler.adapter = fragment.items?.let {
            EditingFeatureAdapter(
                fragment,
                it
            )
        }

        // With the 15 built entries this scrolls to index 14; if items is null it falls back to
        // position 0.
        if (fragment.isPendingAction) {
            fragment.viewBinding.featureRecycler.scrollToPosition(
                fragment.items?.lastIndex ?: 0
            )
            // The runnable is posted to the main looper whatever thread resumed the coroutine, and
            // it runs 500 ms after the jump.
            Handler(android.os.Looper.getMainLooper()).postDelayed(
                UiTaskRunnable(fragment, 16),
                500
            )
        }
    }

    /**
     * A LinearSmoothScroller whose per-pixel speed comes from the fragment, so the fragment must
     * outlive any scroll that uses it.
     */
    class FeatureSmoothScroller(
        private val fragment: EditingMainFragment,
        context: Context?
    ) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel scale with millisecondsPerInch: millisecondsPerInch 100 at densityDpi 400
            // gives 0.25 ms per pixel, so 1000 px takes 250 ms; a larger millisecondsPerInch scrolls more
            // slowly.
            return fragment.millisecondsPerInch.toFloat() / displayMetrics.densityDpi.toFloat()
        }
    }
}
