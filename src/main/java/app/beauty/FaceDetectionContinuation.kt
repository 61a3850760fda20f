package app.beauty

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.telvinia.photo.editor.beauty.R
import editor.EditorView
import editor.FaceInfo
import editor.drawEye
import editor.eyeColor
import editor.paddedBounds
import editor.pathBounds
import editor.renderEye
import editor.toPath
import editor.toPathOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.BlushItemList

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
                    if (rects[a * 4 + 1] > fragment.sourceBitmap!!.width) fragment.sourceBitmap!!.width else rects[a * 4 + 1]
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
        // Landmarks 11..16 are the left eye and 17..22 the right, six points each.
        eyeV?.run { face?.let { eyeLeftLandmarks.addAll(it.landmarks.subList(11, 17)) } }
        eyeV?.run { face?.let { eyeRightLandmarks.addAll(it.landmarks.subList(17, 23)) } }
        eyeV?.faceRect = eyeV?.face?.rect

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
        // Any failure above, including a landmark list shorter than 23 or a null sourceBitmap,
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
            eyeV.leftEyeRect = pathBounds(eyeV.leftEyePath, eyeV.imageBounds)
            eyeV.rightEyeRect = pathBounds(eyeV.rightEyePath, eyeV.imageBounds)

            if (eyeV.radiusPending == true) {
                eyeV.radiusPending = false
                // The lens size is taken once from the left eye: a 20 px tall eye gives radius 30.
                eyeV.radius = (eyeV.leftEyeRect!!.height() * 1.5f).toInt()
            }

            // An existing center is kept, so rerunning this block does not move it.
            if (eyeV.leftCenter == null && eyeV.leftEyeRect != null) {
                eyeV.leftCenter = Point(eyeV.leftEyeRect!!.centerX(), eyeV.leftEyeRect!!.centerY())
            }

            // The clip is the union of the eye rect and a radius-sized square on the center. For
            // center x=100 and radius 40 the square spans 80..120, so an eye rect starting at 90
            // gives a clip left of 80.
            eyeV.leftClip = Rect().apply {
                left = if (eyeV.leftEyeRect!!.left > eyeV.leftCenter!!.x - eyeV.radius / 2)
                    eyeV.leftCenter!!.x - eyeV.radius / 2
                else eyeV.leftEyeRect!!.left
                top = if (eyeV.leftEyeRect!!.top > eyeV.leftCenter!!.y - eyeV.radius / 2)
                    eyeV.leftCenter!!.y - eyeV.radius / 2
                else eyeV.leftEyeRect!!.top
                right = if (eyeV.leftEyeRect!!.right > eyeV.leftCenter!!.x + eyeV.radius / 2)
                    eyeV.leftEyeRect!!.right
                else eyeV.leftCenter!!.x + eyeV.radius / 2
                bottom = if (eyeV.leftEyeRect!!.bottom > eyeV.leftCenter!!.y + eyeV.radius / 2)
                    eyeV.leftEyeRect!!.bottom
                else eyeV.leftCenter!!.y + eyeV.radius / 2
            }


            if (eyeV.rightCenter == null && eyeV.rightEyeRect != null) {
                eyeV.rightCenter = Point(eyeV.rightEyeRect!!.centerX(), eyeV.rightEyeRect!!.centerY())
            }
            eyeV.rightClip = Rect().apply {
                left = if (eyeV.rightEyeRect!!.left > eyeV.rightCenter!!.x - eyeV.radius / 2)
                    eyeV.rightCenter!!.x - eyeV.radius / 2
                else eyeV.rightEyeRect!!.left
                top = if (eyeV.rightEyeRect!!.top > eyeV.rightCenter!!.y - eyeV.radius / 2)
                    eyeV.rightCenter!!.y - eyeV.radius / 2
                else eyeV.rightEyeRect!!.top
                right = if (eyeV.rightEyeRect!!.right > eyeV.rightCenter!!.x + eyeV.radius / 2)
                    eyeV.rightEyeRect!!.right
                else eyeV.rightCenter!!.x + eyeV.radius / 2
                bottom = if (eyeV.rightEyeRect!!.bottom > eyeV.rightCenter!!.y + eyeV.radius / 2)
                    eyeV.rightEyeRect!!.bottom
                else eyeV.rightCenter!!.y + eyeV.radius / 2
            }

            // Decoded resources are mutable so they can be drawn into later.
            val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                inMutable = true
            }

            // The previous bitmap is recycled before being replaced, freeing its pixel memory.
            if (eyeV.maskBitmap != null && !eyeV.maskBitmap!!.isRecycled) {
                eyeV.maskBitmap!!.recycle()
            }
            eyeV.maskBitmap = BitmapFactory.decodeResource(
                eyeV.context.resources, R.drawable.eyelensmask, options
            )
            // The mask and lens are scaled to radius×radius without filtering.
            eyeV.maskBitmap =
                Bitmap.createScaledBitmap(eyeV.maskBitmap!!, eyeV.radius, eyeV.radius, false)
            // maskPixels is row-major with a stride equal to the mask width.
            eyeV.maskPixels = IntArray(eyeV.maskBitmap!!.width * eyeV.maskBitmap!!.height)
            eyeV.maskBitmap!!.getPixels(
                eyeV.maskPixels,
                0,
                eyeV.maskBitmap!!.width,
                0,
                0,
                eyeV.maskBitmap!!.width,
                eyeV.maskBitmap!!.height
            )
            if (eyeV.lensBitmap != null && !eyeV.maskBitmap!!.isRecycled) {
                eyeV.lensBitmap!!.recycle()
            }
            eyeV.lensBitmap =
                BitmapFactory.decodeResource(eyeV.context.resources, R.drawable.eye_lens, options)
            eyeV.lensBitmap = Bitmap.createScaledBitmap(
                eyeV.lensBitmap!!,
                eyeV.radius,
                eyeV.radius,
                false
            )

            if (eyeV.leftEyeBitmap != null && !eyeV.leftEyeBitmap!!.isRecycled) {
                eyeV.leftEyeBitmap!!.recycle()
            }
            // Each eye bitmap matches its clip size.
            eyeV.leftEyeBitmap =
                Bitmap.createBitmap(
                    eyeV.leftClip!!.width(),
                    eyeV.leftClip!!.height(),
                    Bitmap.Config.ARGB_8888
                )
            if (eyeV.rightEyeBitmap != null && !eyeV.rightEyeBitmap!!.isRecycled) {
                eyeV.rightEyeBitmap!!.recycle()
            }
            eyeV.rightEyeBitmap =
                Bitmap.createBitmap(
                    eyeV.rightClip!!.width(),
                    eyeV.rightClip!!.height(),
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
                eyeV.leftPathBounds = paddedBounds(eyeV.leftEyePath!!, eyeV.imageBounds, 5)
                eyeV.leftEyePath!!.offset(
                    -eyeV.leftPathBounds!!.left.toFloat(), -eyeV.leftPathBounds!!.top.toFloat()
                )

                if (eyeV.eyeRightLandmarks.size != 0) {
                    val rightIndices = BlushItemList.toOutlinePoints(eyeV.eyeRightLandmarks, false)
                    eyeV.rightEyePath = toPath(rightIndices)
                    eyeV.rightPathBounds = paddedBounds(eyeV.rightEyePath!!, eyeV.imageBounds, 5)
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
                eyeV.leftColorPath = toPathOf(indices)
                eyeV.leftColorBounds = pathBounds(eyeV.leftColorPath!!, eyeV.imageBounds)

                if (eyeV.eyeRightLandmarks.size != 0) {
                    val rightIndices = BlushItemList.toColorPoints(eyeV.eyeRightLandmarks)
                    eyeV.rightColorPath = toPathOf(rightIndices)
                    eyeV.rightColorBounds = pathBounds(eyeV.rightColorPath!!, eyeV.imageBounds)

                    // The mask colour is set per eye right before that eye is drawn, overriding
                    // the white set above.
                    eyeV.maskPaint.color = eyeColor(eyeV.imageBounds, eyeV.leftColorBounds)
                    eyeV.leftColorBitmap = Bitmap.createBitmap(
                        eyeV.leftColorBounds!!.width(), eyeV.leftColorBounds!!.height(), Bitmap.Config.ARGB_8888
                    )
                    drawEye(
                        eyeV.lensSourceBitmap,
                        eyeV.leftColorPath,
                        eyeV.leftColorBounds,
                        eyeV.imageBounds,
                        eyeV.leftColorBitmap!!,
                        eyeV.maskPaint
                    )
                    eyeV.maskPaint.color = eyeColor(eyeV.imageBounds, eyeV.rightColorBounds)
                    eyeV.rightColorBitmap = Bitmap.createBitmap(
                        eyeV.rightColorBounds!!.width(), eyeV.rightColorBounds!!.height(), Bitmap.Config.ARGB_8888
                    )
                    drawEye(
                        eyeV.lensSourceBitmap,
                        eyeV.rightColorPath,
                        eyeV.rightColorBounds,
                        eyeV.imageBounds,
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
