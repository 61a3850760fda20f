/*
 * Every entry in the returned list shares the same thumbnail Bitmap object. When the input is
 * already small, that shared object is the input bitmap itself.
 */
package app.filters

import android.graphics.Bitmap

/**
 * Builds the Filters screen's list from the placeholder: one preview per look of FilterLibrary
 * (entry 0, the Adjust chain, is not a look). The GL renderer paints a filter only on screen, so
 * each preview is the placeholder scaled down to a thumbnail.
 */
fun buildFilterPreviews(bitmap: Bitmap): ArrayList<Pair<Bitmap, FilterLibrary.Filter>> {
    val size = 150
    // For example, a 3000 by 2000 bitmap gives a scale of 0.05 and a 150 by 100 thumbnail. A 100
    // by 80 bitmap gives a scale above 1, so it is used as it is and never enlarged.
    val scale = size.toFloat() / maxOf(bitmap.width, bitmap.height)
    val thumbnail = if (scale < 1f) {
        // coerceAtLeast(1) keeps a very thin image valid: for example, a 3000 by 10 bitmap would
        // otherwise round its height of 0.5 down to 0.
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    } else {
        bitmap
    }
    val previews = ArrayList<Pair<Bitmap, FilterLibrary.Filter>>()
    for (index in 1 until FilterLibrary.filters.size) {
        previews.add(Pair(thumbnail, FilterLibrary.filters[index]))
    }
    return previews
}
