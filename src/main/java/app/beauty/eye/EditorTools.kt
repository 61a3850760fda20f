/*
 * Colour tables and bitmap helpers shared by the face editing tools. toPath and pathBounds turn
 * landmark lists into a closed outline and a pixel rect clamped to a bitmap. renderEye, drawEye
 * and eyeColor crop, fill or average pixels inside such shapes. fillPixels and blendPixels combine
 * a colour layer's pixels with the image pixels beneath it, index by index, through blend, which
 * keeps the layer's alpha, so both arrays must cover the same rect in row order.
 */
package app.beauty.eye

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import app.model.BlushItemList

/** Eye and lip colours of the colour lists. */
val colors = intArrayOf(
    0xFF1565C0.toInt(), 0xFF2E7D32.toInt(), 0xFF6D4C41.toInt(), 0xFF8E24AA.toInt(), 0xFF00897B.toInt(),
    0xFFC62828.toInt(), 0xFFAD1457.toInt(), 0xFFEF6C00.toInt(), 0xFF455A64.toInt(), 0xFFF9A825.toInt()
)

/** Foundation tones. */
val foundationColors = intArrayOf(
    0xFFF5D6C6.toInt(), 0xFFEBC2A8.toInt(), 0xFFE0AC8A.toInt(), 0xFFC68863.toInt(), 0xFFA86B47.toInt(),
    0xFF8D5535.toInt(), 0xFFF2C9B8.toInt(), 0xFFD9A07E.toInt()
)

/** Blush tones. */
val blushColors = intArrayOf(
    0xFFF48FB1.toInt(), 0xFFF06292.toInt(), 0xFFFF8A80.toInt(), 0xFFFFAB91.toInt(), 0xFFE57373.toInt(),
    0xFFCE93D8.toInt(), 0xFFFFCC80.toInt(), 0xFFEC407A.toInt()
)

/** A closed polygon through the landmarks, in their order. */
fun toPath(points: List<BlushItemList?>): Path {
    val path = Path()
    // Nulls are dropped before indexing, so the first non-null point starts the outline; an empty
    // list yields an empty path.
    points.filterNotNull().forEachIndexed { index, item ->
        if (index == 0) path.moveTo(item.point.x, item.point.y) else path.lineTo(item.point.x, item.point.y)
    }
    path.close()
    return path
}

/** The bounds of [path] grown by [pad] pixels on each side and kept inside [bitmap]. */
fun pathBounds(path: Path?, bitmap: Bitmap, pad: Int = 0): Rect {
    if (path == null) return Rect()
    val bounds = RectF()
    path.computeBounds(bounds, true)
    // Left and top truncate while right and bottom round up, so fractional edges stay covered:
    // bounds 10.7 to 50.2 with pad 2 give 8 to 53.
    val rect = Rect(
        bounds.left.toInt() - pad, bounds.top.toInt() - pad,
        Math.ceil(bounds.right.toDouble()).toInt() + pad, Math.ceil(bounds.bottom.toDouble()).toInt() + pad
    )
    // A path wholly outside the bitmap gives an empty rect, which renderEye and prepareBlush test
    // for.
    if (!rect.intersect(0, 0, bitmap.width, bitmap.height)) rect.setEmpty()
    return rect
}

/** The part of [bitmap] inside the landmark outline, cut to its bounds and outlined with [outline]. */
fun renderEye(points: List<BlushItemList?>, outline: Paint, bitmap: Bitmap): Bitmap? {
    val path = toPath(points)
    val rect = pathBounds(path, bitmap, 0)
    if (rect.isEmpty) return null
    path.offset(-rect.left.toFloat(), -rect.top.toFloat())
    val result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    // The default opaque paint lays down a mask; SRC_IN then keeps image pixels only where that
    // mask has alpha.
    canvas.drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG))
    canvas.drawBitmap(bitmap, rect, Rect(0, 0, rect.width(), rect.height()), Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    })
    canvas.drawPath(path, outline)
    return result
}

/**
 * Fills [path] (in [img]'s pixels) with [paint] into [dst], which covers [rect], then keeps the
 * pixels of [src] there.
 */
fun drawEye(src: Bitmap, path: Path?, rect: Rect?, img: Bitmap, dst: Bitmap, paint: Paint) {
    if (path == null || rect == null) return
    val area = Rect(rect)
    if (!area.intersect(0, 0, img.width, img.height)) return
    val canvas = Canvas(dst)
    // Shifting by the rect's corner maps image coordinates onto dst, whose origin is that corner;
    // the src copy below uses the same shift.
    canvas.translate(-rect.left.toFloat(), -rect.top.toFloat())
    canvas.drawPath(path, paint)
    canvas.drawBitmap(src, area, area, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
}

/** The average colour of [img] inside [rect]. */
fun eyeColor(img: Bitmap, rect: Rect?): Int {
    val area = Rect(rect ?: return Color.WHITE)
    if (!area.intersect(0, 0, img.width, img.height)) return Color.WHITE
    val pixels = IntArray(area.width() * area.height())
    img.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height())
    // The sums are Long because an Int would overflow past about 8.4 million pixels whose channels
    // are all 255.
    var red = 0L
    var green = 0L
    var blue = 0L
    for (pixel in pixels) {
        red += Color.red(pixel)
        green += Color.green(pixel)
        blue += Color.blue(pixel)
    }
    // Division floors, so reds of 10, 20 and 31 average to 20; alpha is not averaged, and the
    // result is opaque.
    return Color.rgb((red / pixels.size).toInt(), (green / pixels.size).toInt(), (blue / pixels.size).toInt())
}

/** Tints each painted pixel of [dst] (a colour layer) with the image pixel under it in [src]. */
fun fillPixels(src: IntArray?, dst: IntArray) {
    if (src == null) return
    for (i in 0 until minOf(src.size, dst.size)) {
        if (Color.alpha(dst[i]) != 0) dst[i] = blend(1, src[i], dst[i])
    }
}

/**
 * Blends the image pixels [src] into each painted pixel of the colour layer [dst] (width x height):
 * mode 1 multiplies, mode 2 screens (lightens). The layer keeps its alpha.
 */
fun blendPixels(width: Int, height: Int, mode: Int, src: IntArray, dst: IntArray) {
    for (i in 0 until minOf(width * height, src.size, dst.size)) {
        if (Color.alpha(dst[i]) != 0) dst[i] = blend(mode, src[i], dst[i])
    }
}

private fun blend(mode: Int, image: Int, layer: Int): Int {
    // Multiply: image 200 with layer 240 gives 188. Screen: 100 with 200 gives 222. Any mode other
    // than 2 multiplies.
    fun channel(a: Int, b: Int) = if (mode == 2) 255 - (255 - a) * (255 - b) / 255 else a * b / 255
    return Color.argb(
        Color.alpha(layer),
        channel(Color.red(image), Color.red(layer)),
        channel(Color.green(image), Color.green(layer)),
        channel(Color.blue(image), Color.blue(layer))
    )
}
