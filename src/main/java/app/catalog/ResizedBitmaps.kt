package app.catalog

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scales [bmp] to fit inside newWidth x newHeight, keeping its aspect ratio (see
 * GetResizedBitmapCoroutine).
 */
@Suppress("UNCHECKED_CAST")
suspend fun getResizedBitmap(newHeight: Int, newWidth: Int, bmp: Bitmap): Bitmap? =
    withContext(Dispatchers.IO, GetResizedBitmapCoroutine(newHeight, newWidth, bmp, null) as suspend CoroutineScope.() -> Bitmap?)

/**
 * Scales [bitmap] to exactly width x height; null when it is null or the size is invalid (see
 * ResizeBitmapCoroutine).
 */
@Suppress("UNCHECKED_CAST")
suspend fun resizeBitmapExactly(width: Int, height: Int, bitmap: Bitmap?): Bitmap? =
    withContext(Dispatchers.IO, ResizeBitmapCoroutine(width, height, bitmap, null) as suspend CoroutineScope.() -> Bitmap?)
