/*
 * Takes the face landmarks and face boxes held by BeautyFragment, picks the largest face for an
 * EyeEditorFragment, and prepares that fragment's EditorView for eye editing. faceDetectionTask
 * fills the fragment's landmarks and faceRect, copies the twelve eye landmarks into the view and
 * widens the view's face rectangle. It then switches to the main dispatcher for eyeLensSetup.
 * eyeLensSetup runs four stages in order, each gated by its own flag on the view, so a later call
 * redoes only the stages not yet marked. A throw in either function, including one from the
 * main-thread part, reaches the single catch and the fragment's error callback.
 */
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

suspend fun faceDetectionTask(fragment: EyeEditorFragment, editorView: EditorView?) {
    try {
        // settings landmarks
        fragment.landmarks = BeautyFragment.faceLandmarks

        // settings face rect
        val bounds = BeautyFragment.faceBounds
        // faceBounds holds four ints per face: left, top, right, bottom. faceRect is rebuilt on
        // each call and stays all zero when no face has a positive area.
        fragment.faceRect = IntArray(4)
        val count = bounds.size / 4
        var largestArea = 0

        for (index in 0 until count) {
            val width = bounds[index * 4 + 2] - bounds[index * 4]
            val height = bounds[index * 4 + 3] - bounds[index * 4 + 1]
            val area = width * height
            // The strict comparison keeps the first of several equally large faces. Left and right
            // are clamped below at 0, and top and bottom above at the bitmap height. A null
            // sourceBitmap throws here and is caught below.
            if (area > largestArea) {
                fragment.faceRect.set(
                    0,
                    if (bounds[index * 4] <= 0) 0 else bounds[index * 4]
                )
                fragment.faceRect.set(
                    1,
                    if (bounds[index * 4 + 1] > fragment.sourceBitmap!!.height) fragment.sourceBitmap!!.height else bounds[index * 4 + 1]
                )
                fragment.faceRect.set(
                    2,
                    if (bounds[index * 4 + 2] <= 0) 0 else bounds[index * 4 + 2]
                )
                fragment.faceRect.set(
                    3,
                    if (bounds[index * 4 + 3] > fragment.sourceBitmap!!.height) fragment.sourceBitmap!!.height else bounds[index * 4 + 3]
                )
                largestArea = area
            }
        }

        editorView?.face = FaceInfo(fragment.landmarks, fragment.faceRect)
        // Landmarks 36..41 are the left eye and 42..47 the right, six points each.
        editorView?.run { face?.let { eyeLeftLandmarks.addAll(it.landmarks.subList(36, 42)) } }
        editorView?.run { face?.let { eyeRightLandmarks.addAll(it.landmarks.subList(42, 48)) } }
        editorView?.faceRect = editorView?.face?.faceRect

        // update rect
        editorView?.faceRect?.apply {
            // Each edge moves after the previous one, so width() and height() read edges that have
            // already moved. For a rect spanning 100..300, left drops by 25 to 75, width() becomes
            // 225, and right then grows by 28 to 328. Top moves by height divided by radiusDivisor
            // rather than by an eighth.
            left -= width() / 8
            left = if (left <= 0) 0 else left
            top -= height() / fragment.radiusDivisor
            top = if (top <= 0) 0 else top
            right += width() / 8
            // Right is capped at the bitmap width, or at 0 when sourceBitmap is null, before the
            // lower clamp to 0 is applied.
            right = if ((fragment.sourceBitmap?.width ?: 0) < right) fragment.sourceBitmap?.width ?: 0 else right
            right = if (right <= 0) 0 else right
            bottom += height() / 8
            bottom = if (fragment.sourceBitmap!!.height > bottom) bottom else fragment.sourceBitmap!!.height
            bottom = if (bottom <= 0) 0 else bottom
        }

        // eyeLensSetup works on the view and its bitmaps on the main thread. Because the call sits
        // inside the try, its exceptions also reach the catch.
        withContext(Dispatchers.Main) { eyeLensSetup(fragment) }
    } catch (e: Throwable) {
        // Any failure above, including a landmark list shorter than 48 or a null sourceBitmap,
        // ends here. The callback is skipped when the fragment has no activity.
        fragment.activity?.runOnUiThread { fragment.onFaceDetectionError?.invoke() }
    }

}

/**
 * The stages run in a fixed order: eye rects and lens bitmaps, eye renders, outline paths, then
 * colour paths and bitmaps. Nothing happens when the fragment has no eyeView.
 */
private fun eyeLensSetup(fragment: EyeEditorFragment) {
    val editorView = fragment.eyeView
    // eye bounds and lens bitmaps
    if (editorView != null) {
        // This stage needs both eye landmark lists to be filled. Its flag is set only at the end,
        // so a throw partway through leaves the stage to run again on the next call.
        if (editorView.rectsReady == false && editorView.eyeLeftLandmarks.size != 0 && editorView.eyeRightLandmarks.size != 0) {
            editorView.leftEyePath = toPath(editorView.eyeLeftLandmarks)
            editorView.rightEyePath = toPath(editorView.eyeRightLandmarks)
            editorView.leftEyeRect = pathBounds(editorView.leftEyePath, editorView.sourceBitmap)
            editorView.rightEyeRect = pathBounds(editorView.rightEyePath, editorView.sourceBitmap)

            // The radius is taken once, as 1.5 times the left eye's height, and both lenses share
            // it. An eye 40 pixels tall gives 60.
            if (editorView.radiusPending == true) {
                editorView.radiusPending = false
                editorView.eyeRadius = (editorView.leftEyeRect!!.height() * 1.5f).toInt()
            }

            // A pupil that is already set is kept. Otherwise it starts at the centre of the eye
            // rect.
            if (editorView.pupilLeft == null && editorView.leftEyeRect != null) {
                editorView.pupilLeft = Point(editorView.leftEyeRect!!.centerX(), editorView.leftEyeRect!!.centerY())
            }

            // The mask rect is the union of the eye rect and a square of side eyeRadius around the
            // pupil. With eye left 100, right 160, pupil x 130 and radius 90, left becomes 85 and
            // right 175.
            editorView.leftMaskRect = Rect().apply {
                left = if (editorView.leftEyeRect!!.left > editorView.pupilLeft!!.x - editorView.eyeRadius / 2)
                    editorView.pupilLeft!!.x - editorView.eyeRadius / 2
                else editorView.leftEyeRect!!.left
                top = if (editorView.leftEyeRect!!.top > editorView.pupilLeft!!.y - editorView.eyeRadius / 2)
                    editorView.pupilLeft!!.y - editorView.eyeRadius / 2
                else editorView.leftEyeRect!!.top
                right = if (editorView.leftEyeRect!!.right > editorView.pupilLeft!!.x + editorView.eyeRadius / 2)
                    editorView.leftEyeRect!!.right
                else editorView.pupilLeft!!.x + editorView.eyeRadius / 2
                bottom = if (editorView.leftEyeRect!!.bottom > editorView.pupilLeft!!.y + editorView.eyeRadius / 2)
                    editorView.leftEyeRect!!.bottom
                else editorView.pupilLeft!!.y + editorView.eyeRadius / 2
            }


            if (editorView.pupilRight == null && editorView.rightEyeRect != null) {
                editorView.pupilRight = Point(editorView.rightEyeRect!!.centerX(), editorView.rightEyeRect!!.centerY())
            }
            editorView.rightMaskRect = Rect().apply {
                left = if (editorView.rightEyeRect!!.left > editorView.pupilRight!!.x - editorView.eyeRadius / 2)
                    editorView.pupilRight!!.x - editorView.eyeRadius / 2
                else editorView.rightEyeRect!!.left
                top = if (editorView.rightEyeRect!!.top > editorView.pupilRight!!.y - editorView.eyeRadius / 2)
                    editorView.pupilRight!!.y - editorView.eyeRadius / 2
                else editorView.rightEyeRect!!.top
                right = if (editorView.rightEyeRect!!.right > editorView.pupilRight!!.x + editorView.eyeRadius / 2)
                    editorView.rightEyeRect!!.right
                else editorView.pupilRight!!.x + editorView.eyeRadius / 2
                bottom = if (editorView.rightEyeRect!!.bottom > editorView.pupilRight!!.y + editorView.eyeRadius / 2)
                    editorView.rightEyeRect!!.bottom
                else editorView.pupilRight!!.y + editorView.eyeRadius / 2
            }

            val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                inMutable = true
            }

            // Each bitmap is recycled before it is replaced, which frees its pixel memory without
            // waiting for garbage collection.
            if (editorView.eyeLensMask != null && !editorView.eyeLensMask!!.isRecycled) {
                editorView.eyeLensMask!!.recycle()
            }
            editorView.eyeLensMask = BitmapFactory.decodeResource(
                editorView.context.resources, R.drawable.eyelensmask, options
            )
            // createScaledBitmap throws when eyeRadius is 0 or less, which sends control to the
            // catch in faceDetectionTask. Otherwise the mask becomes a square with side eyeRadius.
            editorView.eyeLensMask =
                Bitmap.createScaledBitmap(editorView.eyeLensMask!!, editorView.eyeRadius, editorView.eyeRadius, false)
            // The mask pixels are copied row by row with a stride equal to the width, so pixel (x,
            // y) sits at index y * width + x.
            editorView.eyeLensMaskPix = IntArray(editorView.eyeLensMask!!.width * editorView.eyeLensMask!!.height)
            editorView.eyeLensMask!!.getPixels(
                editorView.eyeLensMaskPix,
                0,
                editorView.eyeLensMask!!.width,
                0,
                0,
                editorView.eyeLensMask!!.width,
                editorView.eyeLensMask!!.height
            )
            if (editorView.eyeLens != null && !editorView.eyeLensMask!!.isRecycled) {
                editorView.eyeLens!!.recycle()
            }
            editorView.eyeLens =
                BitmapFactory.decodeResource(editorView.context.resources, R.drawable.eye_lens, options)
            editorView.eyeLens = Bitmap.createScaledBitmap(
                editorView.eyeLens!!,
                editorView.eyeRadius,
                editorView.eyeRadius,
                false
            )
            // The plain lens, which each colour pass starts from.
            editorView.eye = editorView.eyeLens!!.copy(Bitmap.Config.ARGB_8888, false)

            if (editorView.eyeColorLeftBitmap != null && !editorView.eyeColorLeftBitmap!!.isRecycled) {
                editorView.eyeColorLeftBitmap!!.recycle()
            }
            // The colour bitmaps match the mask rects, so each covers both the eye and the whole
            // lens square around the pupil.
            editorView.eyeColorLeftBitmap =
                Bitmap.createBitmap(
                    editorView.leftMaskRect!!.width(),
                    editorView.leftMaskRect!!.height(),
                    Bitmap.Config.ARGB_8888
                )
            if (editorView.eyeColorRightBitmap != null && !editorView.eyeColorRightBitmap!!.isRecycled) {
                editorView.eyeColorRightBitmap!!.recycle()
            }
            editorView.eyeColorRightBitmap =
                Bitmap.createBitmap(
                    editorView.rightMaskRect!!.width(),
                    editorView.rightMaskRect!!.height(),
                    Bitmap.Config.ARGB_8888
                )
            editorView.rectsReady = true
        }
    }
    // render
    if (editorView != null) {
        // The renders are built from the landmark lists even when those lists are empty, because
        // this stage has no landmark check.
        if (editorView.rendersReady == false) {
            editorView.leftRender =
                renderEye(editorView.eyeLeftLandmarks, editorView.outline, editorView.sourceBitmap)
            editorView.rightRender =
                renderEye(editorView.eyeRightLandmarks, editorView.outline, editorView.sourceBitmap)
            editorView.rendersReady = true
        }
    }
    // eye outline paths
    if (editorView != null) {
        if (editorView.pathsReady == false) {
            // The flag is set before the work starts, so this stage is not retried after a throw.
            editorView.pathsReady = true
            editorView.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // -0x1 has every ARGB bit set, which is opaque white, so the mask paint fills the
            // paths solid.
            editorView.maskPaint.color = -0x1
            editorView.maskPaint.style = Paint.Style.FILL_AND_STROKE
            editorView.maskPaint.isAntiAlias = true
            if (editorView.eyeLeftLandmarks.size != 0) {
                // These outline paths replace the eye paths built in the first stage. The right
                // eye is handled only when the left landmark list is non-empty.
                val indices = BlushItemList.toOutlinePoints(editorView.eyeLeftLandmarks, false)
                editorView.leftEyePath = toPath(indices)
                editorView.leftPathBounds = pathBounds(editorView.leftEyePath!!, editorView.sourceBitmap, 5)
                // Shifting the path by the top-left of its padded bounds puts it in coordinates
                // local to a bitmap of those bounds.
                editorView.leftEyePath!!.offset(
                    -editorView.leftPathBounds!!.left.toFloat(), -editorView.leftPathBounds!!.top.toFloat()
                )

                if (editorView.eyeRightLandmarks.size != 0) {
                    val rightIndices = BlushItemList.toOutlinePoints(editorView.eyeRightLandmarks, false)
                    editorView.rightEyePath = toPath(rightIndices)
                    editorView.rightPathBounds = pathBounds(editorView.rightEyePath!!, editorView.sourceBitmap, 5)
                    editorView.rightEyePath!!.offset(
                        -editorView.rightPathBounds!!.left.toFloat(), -editorView.rightPathBounds!!.top.toFloat()
                    )
                }
            }
        }
    }
    // eye color
    if (editorView != null) {
        if (editorView.colorsReady == false) {
            // As in the outline stage, the flag is set first, and the right eye depends on the
            // left list being non-empty.
            editorView.colorsReady = true
            editorView.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            if (editorView.eyeLeftLandmarks.size != 0) {
                val indices = BlushItemList.toColorPoints(editorView.eyeLeftLandmarks)
                editorView.leftColorPath = toPath(indices)
                editorView.leftColorBounds = pathBounds(editorView.leftColorPath!!, editorView.sourceBitmap)

                if (editorView.eyeRightLandmarks.size != 0) {
                    val rightIndices = BlushItemList.toColorPoints(editorView.eyeRightLandmarks)
                    editorView.rightColorPath = toPath(rightIndices)
                    editorView.rightColorBounds = pathBounds(editorView.rightColorPath!!, editorView.sourceBitmap)

                    // maskPaint takes each eye's colour just before that eye is drawn, so after
                    // this block it holds the right eye's colour.
                    editorView.maskPaint.color = eyeColor(editorView.sourceBitmap, editorView.leftColorBounds)
                    editorView.leftColorBitmap = Bitmap.createBitmap(
                        editorView.leftColorBounds!!.width(), editorView.leftColorBounds!!.height(), Bitmap.Config.ARGB_8888
                    )
                    drawEye(
                        editorView.sourceBitmap,
                        editorView.leftColorPath,
                        editorView.leftColorBounds,
                        editorView.sourceBitmap,
                        editorView.leftColorBitmap!!,
                        editorView.maskPaint
                    )
                    editorView.maskPaint.color = eyeColor(editorView.sourceBitmap, editorView.rightColorBounds)
                    editorView.rightColorBitmap = Bitmap.createBitmap(
                        editorView.rightColorBounds!!.width(), editorView.rightColorBounds!!.height(), Bitmap.Config.ARGB_8888
                    )
                    drawEye(
                        editorView.sourceBitmap,
                        editorView.rightColorPath,
                        editorView.rightColorBounds,
                        editorView.sourceBitmap,
                        editorView.rightColorBitmap!!,
                        editorView.maskPaint
                    )
                    // The offsets come after both drawEye calls, so drawEye receives the paths in
                    // source-bitmap coordinates that match their bounds. Afterwards the paths are
                    // local to their colour bitmaps.
                    editorView.leftColorPath!!.offset(
                        -editorView.leftColorBounds!!.left.toFloat(), -editorView.leftColorBounds!!.top.toFloat()
                    )
                    editorView.rightColorPath!!.offset(
                        -editorView.rightColorBounds!!.left.toFloat(), -editorView.rightColorBounds!!.top.toFloat()
                    )
                }
            }
        }
    }
}
