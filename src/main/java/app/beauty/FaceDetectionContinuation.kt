package app.beauty

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.telvinia.photo.editor.beauty.R
import app.beauty.eye.EditorView
import app.beauty.eye.FaceInfo
import app.beauty.eye.drawEye
import app.beauty.eye.eyeColor
import app.beauty.eye.pathBounds
import app.beauty.eye.renderEye
import app.beauty.eye.toPath
import kotlin.Throwable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.BlushItemList
import kotlin.Any

suspend fun faceDetectionTask(fragment: EyeEditorFragment, eyeV: EditorView?) {
    try {
        // settings landmarks
        fragment.items = BeautyFragment.copyShapeModel

        // settings face rect
        val rects = BeautyFragment.faceBounds
        fragment.faceRect = IntArray(4)
        val count = rects.size / 4
        var size = 0

        // faceBounds is flat, with four ints per face: left, top, right, bottom. Only the
        // largest-area face is kept, and the strict > keeps the first face on ties. With no faces,
        // faceRect stays all zeros.
        for (a in 0 until count) {
            val width = rects[a * 4 + 2] - rects[a * 4]
            val height = rects[a * 4 + 3] - rects[a * 4 + 1]
            val area = width * height
            if (area > size) {
                fragment.faceRect.set(
                    0,
                    if (rects[a * 4] <= 0) 0 else rects[a * 4]
                )
                fragment.faceRect.set(
                    1,
                    if (rects[a * 4 + 1] > fragment.sourceBitmap!!.height) fragment.sourceBitmap!!.height else rects[a * 4 + 1]
                )
                fragment.faceRect.set(
                    2,
                    if (rects[a * 4 + 2] <= 0) 0 else rects[a * 4 + 2]
                )
                fragment.faceRect.set(
                    3,
                    if (rects[a * 4 + 3] > fragment.sourceBitmap!!.height) fragment.sourceBitmap!!.height else rects[a * 4 + 3]
                )
                size = area
            }
        }

        eyeV?.face = FaceInfo(fragment.items, fragment.faceRect)
        // Landmarks 36..41 are the left eye and 42..47 the right, six points each.
        eyeV?.run { face?.let { eyeLeftLandmarks.addAll(it.landmarks.subList(36, 42)) } }
        eyeV?.run { face?.let { eyeRightLandmarks.addAll(it.landmarks.subList(42, 48)) } }
        eyeV?.faceRect = eyeV?.face?.faceRect

        // update rect
        eyeV?.faceRect?.apply {
            // Each edge uses width()/height() after the previous edge moved. For left=100,
            // right=200: left becomes 100-12=88, then width is 112, so right becomes 200+14=214.
            left -= width() / 8
            left = if (left <= 0) 0 else left
            // Top is widened by height/radiusDivisor; the other edges use one eighth.
            top -= height() / fragment.radiusDivisor
            top = if (top <= 0) 0 else top
            right += width() / 8
            right = if ((fragment.sourceBitmap?.width ?: 0) < right) fragment.sourceBitmap?.width ?: 0 else right
            right = if (right <= 0) 0 else right
            bottom += height() / 8
            bottom = if (fragment.sourceBitmap!!.height > bottom) bottom else fragment.sourceBitmap!!.height
            bottom = if (bottom <= 0) 0 else bottom
        }

        // eyeLensSetup runs on the main thread because it writes EditorView state and bitmaps the
        // view draws.
        withContext(Dispatchers.Main) { eyeLensSetup(fragment) }
    } catch (e: Throwable) {
        // Any failure above, including a landmark list shorter than 48 or a null sourceBitmap,
        // ends here. The callback is skipped when the fragment has no activity.
        fragment.activity?.runOnUiThread { fragment.onFaceDetectionError?.invoke() }
    }

}

private fun eyeLensSetup(fragment: EyeEditorFragment) {
    val eyeV = fragment.eyeView
    // eye rects and lens bitmaps
    if (eyeV != null) {
        // This runs once, and only when both eyes have landmarks. rectsReady is set last, so an
        // exception before it leaves the step to run again on the next call.
        if (eyeV.rectsReady == false && eyeV.eyeLeftLandmarks.size != 0 && eyeV.eyeRightLandmarks.size != 0) {
            eyeV.leftEyePath = toPath(eyeV.eyeLeftLandmarks)
            eyeV.rightEyePath = toPath(eyeV.eyeRightLandmarks)
            eyeV.leftEyeRect = pathBounds(eyeV.leftEyePath, eyeV.sourceBitmap)
            eyeV.rightEyeRect = pathBounds(eyeV.rightEyePath, eyeV.sourceBitmap)

            if (eyeV.radiusPending == true) {
                eyeV.radiusPending = false
                // The lens size is taken once from the left eye: a 20 px tall eye gives radius 30.
                eyeV.eyeRadius = (eyeV.leftEyeRect!!.height() * 1.5f).toInt()
            }

            // An existing center is kept, so rerunning this block does not move it.
            if (eyeV.pupilLeft == null && eyeV.leftEyeRect != null) {
                eyeV.pupilLeft = Point(eyeV.leftEyeRect!!.centerX(), eyeV.leftEyeRect!!.centerY())
            }

            // The clip is the union of the eye rect and a radius-sized square on the center. For
            // center x=100 and radius 40 the square spans 80..120, so an eye rect starting at 90
            // gives a clip left of 80.
            eyeV.leftMaskRect = Rect().apply {
                left = if (eyeV.leftEyeRect!!.left > eyeV.pupilLeft!!.x - eyeV.eyeRadius / 2)
                    eyeV.pupilLeft!!.x - eyeV.eyeRadius / 2
                else eyeV.leftEyeRect!!.left
                top = if (eyeV.leftEyeRect!!.top > eyeV.pupilLeft!!.y - eyeV.eyeRadius / 2)
                    eyeV.pupilLeft!!.y - eyeV.eyeRadius / 2
                else eyeV.leftEyeRect!!.top
                right = if (eyeV.leftEyeRect!!.right > eyeV.pupilLeft!!.x + eyeV.eyeRadius / 2)
                    eyeV.leftEyeRect!!.right
                else eyeV.pupilLeft!!.x + eyeV.eyeRadius / 2
                bottom = if (eyeV.leftEyeRect!!.bottom > eyeV.pupilLeft!!.y + eyeV.eyeRadius / 2)
                    eyeV.leftEyeRect!!.bottom
                else eyeV.pupilLeft!!.y + eyeV.eyeRadius / 2
            }


            if (eyeV.pupilRight == null && eyeV.rightEyeRect != null) {
                eyeV.pupilRight = Point(eyeV.rightEyeRect!!.centerX(), eyeV.rightEyeRect!!.centerY())
            }
            eyeV.rightMaskRect = Rect().apply {
                left = if (eyeV.rightEyeRect!!.left > eyeV.pupilRight!!.x - eyeV.eyeRadius / 2)
                    eyeV.pupilRight!!.x - eyeV.eyeRadius / 2
                else eyeV.rightEyeRect!!.left
                top = if (eyeV.rightEyeRect!!.top > eyeV.pupilRight!!.y - eyeV.eyeRadius / 2)
                    eyeV.pupilRight!!.y - eyeV.eyeRadius / 2
                else eyeV.rightEyeRect!!.top
                right = if (eyeV.rightEyeRect!!.right > eyeV.pupilRight!!.x + eyeV.eyeRadius / 2)
                    eyeV.rightEyeRect!!.right
                else eyeV.pupilRight!!.x + eyeV.eyeRadius / 2
                bottom = if (eyeV.rightEyeRect!!.bottom > eyeV.pupilRight!!.y + eyeV.eyeRadius / 2)
                    eyeV.rightEyeRect!!.bottom
                else eyeV.pupilRight!!.y + eyeV.eyeRadius / 2
            }

            // Decoded resources are mutable so they can be drawn into later.
            val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                inMutable = true
            }

            // The previous bitmap is recycled before being replaced, freeing its pixel memory.
            if (eyeV.eyeLensMask != null && !eyeV.eyeLensMask!!.isRecycled) {
                eyeV.eyeLensMask!!.recycle()
            }
            eyeV.eyeLensMask = BitmapFactory.decodeResource(
                eyeV.context.resources, R.drawable.eyelensmask, options
            )
            // The mask and lens are scaled to radius×radius without filtering.
            eyeV.eyeLensMask =
                Bitmap.createScaledBitmap(eyeV.eyeLensMask!!, eyeV.eyeRadius, eyeV.eyeRadius, false)
            // maskPixels is row-major with a stride equal to the mask width.
            eyeV.eyeLensMaskPix = IntArray(eyeV.eyeLensMask!!.width * eyeV.eyeLensMask!!.height)
            eyeV.eyeLensMask!!.getPixels(
                eyeV.eyeLensMaskPix,
                0,
                eyeV.eyeLensMask!!.width,
                0,
                0,
                eyeV.eyeLensMask!!.width,
                eyeV.eyeLensMask!!.height
            )
            if (eyeV.eyeLens != null && !eyeV.eyeLensMask!!.isRecycled) {
                eyeV.eyeLens!!.recycle()
            }
            eyeV.eyeLens =
                BitmapFactory.decodeResource(eyeV.context.resources, R.drawable.eye_lens, options)
            eyeV.eyeLens = Bitmap.createScaledBitmap(
                eyeV.eyeLens!!,
                eyeV.eyeRadius,
                eyeV.eyeRadius,
                false
            )
            // The plain lens, which each colour pass starts from.
            eyeV.eye = eyeV.eyeLens!!.copy(Bitmap.Config.ARGB_8888, false)

            if (eyeV.eyeColorLeftBitmap != null && !eyeV.eyeColorLeftBitmap!!.isRecycled) {
                eyeV.eyeColorLeftBitmap!!.recycle()
            }
            // Each eye bitmap matches its clip size.
            eyeV.eyeColorLeftBitmap =
                Bitmap.createBitmap(
                    eyeV.leftMaskRect!!.width(),
                    eyeV.leftMaskRect!!.height(),
                    Bitmap.Config.ARGB_8888
                )
            if (eyeV.eyeColorRightBitmap != null && !eyeV.eyeColorRightBitmap!!.isRecycled) {
                eyeV.eyeColorRightBitmap!!.recycle()
            }
            eyeV.eyeColorRightBitmap =
                Bitmap.createBitmap(
                    eyeV.rightMaskRect!!.width(),
                    eyeV.rightMaskRect!!.height(),
                    Bitmap.Config.ARGB_8888
                )
            eyeV.rectsReady = true
        }
    }
    // render
    if (eyeV != null) {
        if (eyeV.rendersReady == false) {
            eyeV.leftRender =
                renderEye(eyeV.eyeLeftLandmarks, eyeV.outline, eyeV.sourceBitmap)
            eyeV.rightRender =
                renderEye(eyeV.eyeRightLandmarks, eyeV.outline, eyeV.sourceBitmap)
            eyeV.rendersReady = true
        }
    }
    // eye outline paths
    if (eyeV != null) {
        if (eyeV.pathsReady == false) {
            // The flag is set before the work, so a failure below is not retried.
            eyeV.pathsReady = true
            // SRC_IN keeps only source pixels where the destination already has alpha.
            eyeV.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // -0x1 is opaque white.
            eyeV.maskPaint.color = -0x1
            eyeV.maskPaint.style = Paint.Style.FILL_AND_STROKE
            eyeV.maskPaint.isAntiAlias = true
            // The right eye is processed only when the left eye has landmarks.
            if (eyeV.eyeLeftLandmarks.size != 0) {
                val indices = BlushItemList.toOutlinePoints(eyeV.eyeLeftLandmarks, false)
                eyeV.leftEyePath = toPath(indices)
                // Bounds are padded by 5 px. The path is then shifted so its coordinates are
                // relative to the bounds origin.
                eyeV.leftPathBounds = pathBounds(eyeV.leftEyePath!!, eyeV.sourceBitmap, 5)
                eyeV.leftEyePath!!.offset(
                    -eyeV.leftPathBounds!!.left.toFloat(), -eyeV.leftPathBounds!!.top.toFloat()
                )

                if (eyeV.eyeRightLandmarks.size != 0) {
                    val rightIndices = BlushItemList.toOutlinePoints(eyeV.eyeRightLandmarks, false)
                    eyeV.rightEyePath = toPath(rightIndices)
                    eyeV.rightPathBounds = pathBounds(eyeV.rightEyePath!!, eyeV.sourceBitmap, 5)
                    eyeV.rightEyePath!!.offset(
                        -eyeV.rightPathBounds!!.left.toFloat(), -eyeV.rightPathBounds!!.top.toFloat()
                    )
                }
            }
        }
    }
    // eye color
    if (eyeV != null) {
        if (eyeV.colorsReady == false) {
            eyeV.colorsReady = true
            eyeV.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            if (eyeV.eyeLeftLandmarks.size != 0) {
                val indices = BlushItemList.toColorPoints(eyeV.eyeLeftLandmarks)
                eyeV.leftColorPath = toPath(indices)
                eyeV.leftColorBounds = pathBounds(eyeV.leftColorPath!!, eyeV.sourceBitmap)

                if (eyeV.eyeRightLandmarks.size != 0) {
                    val rightIndices = BlushItemList.toColorPoints(eyeV.eyeRightLandmarks)
                    eyeV.rightColorPath = toPath(rightIndices)
                    eyeV.rightColorBounds = pathBounds(eyeV.rightColorPath!!, eyeV.sourceBitmap)

                    // The mask colour is set per eye right before that eye is drawn, overriding
                    // the white set above.
                    eyeV.maskPaint.color = eyeColor(eyeV.sourceBitmap, eyeV.leftColorBounds)
                    eyeV.leftColorBitmap = Bitmap.createBitmap(
                        eyeV.leftColorBounds!!.width(), eyeV.leftColorBounds!!.height(), Bitmap.Config.ARGB_8888
                    )
                    drawEye(
                        eyeV.sourceBitmap,
                        eyeV.leftColorPath,
                        eyeV.leftColorBounds,
                        eyeV.sourceBitmap,
                        eyeV.leftColorBitmap!!,
                        eyeV.maskPaint
                    )
                    eyeV.maskPaint.color = eyeColor(eyeV.sourceBitmap, eyeV.rightColorBounds)
                    eyeV.rightColorBitmap = Bitmap.createBitmap(
                        eyeV.rightColorBounds!!.width(), eyeV.rightColorBounds!!.height(), Bitmap.Config.ARGB_8888
                    )
                    drawEye(
                        eyeV.sourceBitmap,
                        eyeV.rightColorPath,
                        eyeV.rightColorBounds,
                        eyeV.sourceBitmap,
                        eyeV.rightColorBitmap!!,
                        eyeV.maskPaint
                    )
                    // Paths are shifted only after drawEye, which receives them in image
                    // coordinates. Afterwards they are local to their colour bitmaps.
                    eyeV.leftColorPath!!.offset(
                        -eyeV.leftColorBounds!!.left.toFloat(), -eyeV.leftColorBounds!!.top.toFloat()
                    )
                    eyeV.rightColorPath!!.offset(
                        -eyeV.rightColorBounds!!.left.toFloat(), -eyeV.rightColorBounds!!.top.toFloat()
                    )
                }
            }
        }
    }
}
