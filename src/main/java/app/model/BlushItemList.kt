/*
 * Wraps a single PointF landmark. Its static helpers turn a list of landmarks into an outline list
 * or a list pulled inwards. Both return new lists and leave the input unchanged.
 */
package app.model

import android.graphics.PointF

/**
 * One face landmark found by the beauty menu's face detection. The eye, lip, blush and foundation
 * tools build their paths from lists of these.
 */
class BlushItemList(@JvmField val point: PointF) {

    /**
     * For example, toOutlinePoints on A, B, C with close true gives A, B, C, A. An empty list
     * stays empty either way, and null entries are kept in their places.
     */
    companion object {
        /** The landmarks in their order, closed back to the first one when [close] is true. */
        @JvmStatic
        fun toOutlinePoints(points: List<BlushItemList?>, close: Boolean): List<BlushItemList?> =
            if (close && points.isNotEmpty()) points + points[0] else ArrayList(points)

        /** The landmarks pulled halfway towards their centre: the iris inside an eye outline. */
        @JvmStatic
        fun toColorPoints(points: List<BlushItemList?>): List<BlushItemList?> {
            // Null landmarks are dropped here, whereas toOutlinePoints keeps them.
            val present = points.filterNotNull()
            if (present.isEmpty()) return emptyList()
            // The coordinates are summed as Double to limit float rounding over many points.
            val centerX = present.sumOf { it.point.x.toDouble() }.toFloat() / present.size
            val centerY = present.sumOf { it.point.y.toDouble() }.toFloat() / present.size
            // For example, points (0,0) and (4,0) have their centre at (2,0), so they become (1,0)
            // and (3,0).
            return present.map { BlushItemList(PointF((it.point.x + centerX) / 2f, (it.point.y + centerY) / 2f)) }
        }
    }
}
