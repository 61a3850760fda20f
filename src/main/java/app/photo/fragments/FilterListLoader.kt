package app.photo.fragments

import android.content.Context
import android.graphics.Bitmap
import app.filters.buildFilterPreviews
import app.runnables.FilterListRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadFilterList(bitmap: Bitmap, fragment: FiltersFragment, context: Context) {
    // Cancellation goes on to the caller; any other failure to build the previews is shown as a
    // failed placeholder load is.
    val result = runCatching {
        CoroutineScope(Dispatchers.IO).async {
            buildFilterPreviews(bitmap)
        }.await()
    }
    if (result.isSuccess) {
        val loaded = result.getOrThrow()
        fragment.activity?.runOnUiThread(FilterListRunnable(fragment, context, loaded, 2))
    } else {
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        fragment.activity?.runOnUiThread(androidx.activity.UiCallbackRunnable(context, 17))
    }
}

/** The coroutine body PlaceholderLoadTask launches: builds the filter list for the loaded placeholder. */
class FilterListLoader(
    private val bitmap: Bitmap,
    private val fragment: FiltersFragment,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFilterList(bitmap, fragment, context)
}
