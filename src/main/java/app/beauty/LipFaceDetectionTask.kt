/*
 * Picks the largest detected face from a flat bounds array, hands its landmarks and rectangle to
 * the editor, and copies the mode's landmark ranges into the editor's point lists. It then widens
 * the face rectangle inside the bitmap. Next, on the main thread, it builds cached drawing
 * resources (paths, paints, pixel buffers, bitmaps) for the current mode and calls the fragment's
 * matching apply method. State is shared through fragment fields (shapeLandmarks, faceRect, mode,
 * ready) and many editor fields, guarded by the flags lipCacheReady, blushReady and
 * foundationReady. If the first phase fails, an error callback is posted, but the main-thread
 * phase still runs.
 */
package app.beauty

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.activity.UiCallbackRunnable
import app.beauty.eye.EditorView
import app.beauty.eye.FaceInfo
import app.beauty.eye.pathBounds
import app.beauty.eye.toPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Binds one fragment, its source bitmap and its editor view, so that run can fill the editor with
 * face data and drawing caches for that fragment.
 */
class LipFaceDetectionTask(
    private val fragment: BlushFragment,
    private val bitmap: Bitmap,
    private val editor: EditorView) {

    /**
     * Runs in two phases. The first phase runs on the caller's dispatcher and is wrapped in one
     * try, so any exception ends it early. The second phase always runs on Dispatchers.Main,
     * including after such a failure, and then works with whatever lists and rectangles the first
     * phase managed to fill.
     */
    suspend fun run() {
        try {
            fragment.shapeLandmarks = BeautyFragment.faceLandmarks
            val faceBounds = BeautyFragment.faceBounds
            // faceRect starts as four zeros. If the bounds array is empty, or no face has a
            // positive area, it stays all zeros.
            fragment.faceRect = IntArray(4)
            // Integer division drops a trailing partial entry, so 10 values give 2 faces.
            val faceCount = faceBounds.size / 4
            var maxArea = 0
            // Each face takes four entries: left, top, right, bottom; keep the largest one
            for (index in 0 until faceCount) {
                val base = index * 4
                var left = faceBounds[base]
                // The area uses the raw, unclamped bounds. For example, left 10, top 20, right
                // 110, bottom 170 give 150 * 100 = 15000. Because the test is a strict
                // greater-than, the first of two equal-area faces is kept.
                val area = (faceBounds[base + 3] - faceBounds[base + 1]) * (faceBounds[base + 2] - left)
                if (area > maxArea) {
                    val faceRect = fragment.faceRect
                    // Left and right are only raised to 0 when not positive. Top and bottom are
                    // only lowered to the bitmap height when above it.
                    if (left <= 0) {
                        left = 0
                    }
                    faceRect[0] = left
                    var top = faceBounds[base + 1]
                    val maxTop = bitmap.height
                    if (top > maxTop) {
                        top = maxTop
                    }
                    faceRect[1] = top
                    var right = faceBounds[base + 2]
                    if (right <= 0) {
                        right = 0
                    }
                    fragment.faceRect[2] = right
                    var bottom = faceBounds[base + 3]
                    val height = bitmap.height
                    if (bottom > height) {
                        bottom = height
                    }
                    fragment.faceRect[3] = bottom
                    maxArea = area
                }
            }
            // The editor's face is built from the landmarks and rectangle chosen above. The mode
            // branches below read the face back through editor.face.
            editor.face = FaceInfo(fragment.shapeLandmarks, fragment.faceRect)
            // The mode string picks which landmark lists are filled. Any other value fills none of
            // them.
            val mode = fragment.mode
            if (mode == "LIPCOLOR") {
                val face = editor.face
                if (face != null) {
                    val landmarks = face.landmarks
                    // subList(48, 60) takes 12 outer mouth points and subList(60, 68) takes 8
                    // inner ones. Fewer than 68 landmarks throws, which the catch below handles.
                    // addAll appends to whatever the lists already hold.
                    editor.outerLipPoints.addAll(landmarks.subList(48, 60))
                    editor.innerLipPoints.addAll(landmarks.subList(60, 68))
                }
            } else if (mode == "BLUSH") {
                val face = editor.face
                if (face != null) {
                    // Cheek points are appended, like the lip lists, so existing entries remain.
                    editor.cheekLeftLandmarks.addAll(face.leftCheekLandmarks())
                    editor.cheekRightLandmarks.addAll(face.rightCheekLandmarks())
                }
            } else if (mode == "FOUNDATION") {
                val face = editor.face
                if (face != null) {
                    val landmarks = face.landmarks
                    // Foundation needs the lip and eye ranges, because the main-thread phase turns
                    // them into paths that are cut out of the foundation layer.
                    editor.outerLipPoints.addAll(landmarks.subList(48, 60))
                    editor.innerLipPoints.addAll(landmarks.subList(60, 68))
                    // The eye ranges take six points each, at 42..47 and 36..41.
                    editor.eyeRightLandmarks.addAll(landmarks.subList(42, 48))
                    editor.eyeLeftLandmarks.addAll(landmarks.subList(36, 42))
                }
            }
            editor.faceRect = editor.face?.faceRect
            val rect = editor.faceRect
            if (rect != null) {
                // Widen the face area, mostly upwards, and keep it inside the bitmap
                val left = rect.left - rect.width() / 8
                rect.left = if (left <= 0) 0 else left
                val top = rect.top - rect.height() / 2
                rect.top = if (top <= 0) 0 else top
                var right = bitmap.width
                val widenedRight = rect.right + rect.width() / 8
                if (right > widenedRight) {
                    right = widenedRight
                }
                rect.right = if (right <= 0) 0 else right
                var bottom = bitmap.height
                val widenedBottom = rect.bottom + rect.height() / 8
                if (bottom > widenedBottom) {
                    bottom = widenedBottom
                }
                rect.bottom = if (bottom > 0) bottom else 0
            }
        } catch (e: Exception) {
            // If the fragment has no activity, nothing is posted. In both cases the main-thread
            // block below still runs.
            fragment.activity?.runOnUiThread(UiCallbackRunnable(fragment, 23))
        }
        withContext(Dispatchers.Main) {
            // ready is set before any cache is built, whether or not the first phase succeeded.
            fragment.ready = true
            val mode = fragment.mode

            if (mode == "LIPCOLOR") {
                if (!editor.lipCacheReady) {
                    // runCatching swallows any failure here, such as a null assertion or an error
                    // while creating the bitmap. lipCacheReady then stays false, and applyLipColor
                    // is still called below.
                    runCatching {
                        if (editor.outerLipPoints.size != 0) {
                            editor.outerLipPath = toPath(editor.outerLipPoints)
                            if (editor.innerLipPoints.size != 0) {
                                editor.innerLipPath = toPath(editor.innerLipPoints)
                                val size = editor.outerLipPoints.size
                                // Neighbour coordinates of the last two points are read but not used
                                for (index in editor.outerLipPoints.size - 2 until size) {
                                    if (index >= 0) {
                                        val x = editor.outerLipPoints[index]!!.point.x
                                        val y = editor.outerLipPoints[index]!!.point.y
                                        if (index == 0) {
                                            val nextX = editor.outerLipPoints[1]!!.point.x
                                            val nextY = editor.outerLipPoints[1]!!.point.y
                                        } else if (index == editor.outerLipPoints.size - 1) {
                                            val prevX = editor.outerLipPoints[index - 1]!!.point.x
                                            val prevY = editor.outerLipPoints[index - 1]!!.point.y
                                        } else {
                                            val nextX = editor.outerLipPoints[index + 1]!!.point.x
                                            val nextY = editor.outerLipPoints[index + 1]!!.point.y
                                            val prevX = editor.outerLipPoints[index - 1]!!.point.x
                                            val prevY = editor.outerLipPoints[index - 1]!!.point.y
                                        }
                                    }
                                }
                                // On an Android Path, each moveTo starts a new contour at the
                                // point and adds no line segment.
                                for (index in 0 until editor.outerLipPoints.size) {
                                    val x = editor.outerLipPoints[index]!!.point.x
                                    val y = editor.outerLipPoints[index]!!.point.y
                                    val path = editor.outerLipPath
                                    path!!.moveTo(x, y)
                                }
                                val lipRect = pathBounds(editor.outerLipPath, editor.sourceBitmap, 5)
                                editor.lipRect = lipRect
                                // Both lip paths are shifted by the crop origin so their
                                // coordinates are local to the lip bitmap. With a lipRect at left
                                // 120, top 300, a point at (150, 330) becomes (30, 30).
                                editor.outerLipPath!!.offset(-lipRect.left.toFloat(), -lipRect.top.toFloat())
                                editor.innerLipPath!!.offset(-lipRect.left.toFloat(), -lipRect.top.toFloat())
                                // The blur paint fills and strokes with a 5-pixel soft edge. The
                                // clear paint uses CLEAR mode, so anything drawn with it erases
                                // pixels to transparent, with a 2-pixel blur.
                                editor.lipBlurPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                                editor.lipBlurPaint!!.setStyle(Paint.Style.FILL_AND_STROKE)
                                editor.lipBlurPaint!!.setMaskFilter(BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL))
                                editor.lipClearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                                editor.lipClearPaint!!.setColor(0)
                                editor.lipClearPaint!!.setStyle(Paint.Style.FILL_AND_STROKE)
                                editor.lipClearPaint!!.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
                                editor.lipClearPaint!!.setMaskFilter(BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL))
                                // A zero or negative area skips the crop entirely, because
                                // Bitmap.createBitmap rejects a zero width or height.
                                if (lipRect.width() * lipRect.height() > 0) {
                                    val lipPixels = IntArray(lipRect.width() * lipRect.height())
                                    editor.lipPixels = lipPixels
                                    // The stride equals the crop width, so the rows of the lip
                                    // region are packed back to back in lipPixels.
                                    editor.sourceBitmap.getPixels(lipPixels, 0, lipRect.width(), lipRect.left, lipRect.top, lipRect.width(), lipRect.height())

                                    // Any previous lip bitmap is recycled before it is replaced,
                                    // so its native pixel memory is released.
                                    if (editor.lipBitmap != null && !editor.lipBitmap!!.isRecycled) {
                                        editor.lipBitmap!!.recycle()
                                    }
                                    val lipBitmap = Bitmap.createBitmap(lipRect.width(), lipRect.height(), Bitmap.Config.ARGB_8888)
                                    editor.lipBitmap = lipBitmap
                                    if (lipBitmap != null && !lipBitmap.isRecycled) {
                                        editor.lipCanvas = Canvas(editor.lipBitmap!!)
                                        editor.lipDrawPaint = Paint()
                                        // The flag is set only at the end, so any earlier exit
                                        // leaves the cache to be rebuilt on the next run.
                                        editor.lipCacheReady = true
                                    }
                                }
                            }
                        }
                    }
                }
                fragment.applyLipColor(editor)
            } else if (mode == "BLUSH") {
                // The blush cache is built only once, while blushReady is false.
                if (!editor.blushReady) {
                    editor.prepareBlush()
                }
                fragment.applyBlush(editor)
            } else if (mode == "FOUNDATION") {
                if (!editor.foundationReady) {
                    // The old foundation bitmap is recycled whenever the flag is false, before the
                    // new rectangle has been checked.
                    val oldBitmap = editor.foundationBitmap
                    if (oldBitmap != null) {
                        oldBitmap.recycle()
                    }
                    run {
                        val foundationRect = editor.faceRect
                        // The rectangle must have nonzero sides whose product is positive before a
                        // bitmap of that size is created.
                        if (foundationRect != null && foundationRect.width() != 0 && foundationRect.height() != 0 && foundationRect.height() * foundationRect.width() > 0) {
                            val foundationBitmap = Bitmap.createBitmap(foundationRect.width(), foundationRect.height(), Bitmap.Config.ARGB_8888)
                            if (foundationBitmap != null && !foundationBitmap.isRecycled) {
                                editor.foundationBitmap = foundationBitmap
                                editor.foundationCanvas = Canvas(foundationBitmap)
                                editor.foundationPath = Path()
                                // The path traces the whole foundation bitmap from the top-left
                                // corner, clockwise, and closes it.
                                editor.foundationPath!!.moveTo(foundationRect.width() * 0f, foundationRect.height() * 0f)
                                editor.foundationPath!!.lineTo(foundationRect.width() * 1f, foundationRect.height() * 0f)
                                editor.foundationPath!!.lineTo(foundationRect.width() * 1f, foundationRect.height() * 1f)
                                editor.foundationPath!!.lineTo(foundationRect.width() * 0f, foundationRect.height() * 1f)
                                editor.foundationPath!!.lineTo(foundationRect.width() * 0f, foundationRect.height() * 0f)
                                editor.foundationPath!!.close()
                                editor.foundationPaint = Paint()
                                // The blur radius is one sixth of the width by integer division,
                                // so a width of 250 gives a radius of 41.
                                editor.foundationPaint!!.setMaskFilter(BlurMaskFilter((foundationRect.width() / 6).toFloat(), BlurMaskFilter.Blur.NORMAL))
                                // The pixel buffer is allocated only when none exists yet.
                                if (editor.foundationPixels == null) {
                                    editor.foundationPixels = IntArray(foundationRect.height() * foundationRect.width())
                                }
                                editor.foundationDrawPaint = Paint()
                                // The eye and lip paths are built only when all three lists are
                                // non-empty. If any list is empty, foundationReady stays false.
                                if (editor.eyeLeftLandmarks.size != 0) {
                                    editor.blushLeftPath = toPath(editor.eyeLeftLandmarks)
                                    if (editor.eyeRightLandmarks.size != 0) {
                                        editor.blushRightPath = toPath(editor.eyeRightLandmarks)
                                        if (editor.outerLipPoints.size != 0) {
                                            editor.foundationLipPath = toPath(editor.outerLipPoints)
                                            // The four shade paths are corner triangles in
                                            // bitmap-local coordinates. For a width of 300 and a
                                            // height of 400 they are: left (0,0),(100,0),(0,200);
                                            // right (198,0),(300,0),(300,200); top
                                            // (300,400),(150,400),(300,200); bottom
                                            // (0,400),(150,400),(0,200).
                                            editor.leftShadePath = Path()
                                            editor.leftShadePath!!.moveTo(0f, 0f)
                                            editor.leftShadePath!!.lineTo((foundationRect.width() / 3).toFloat(), 0f)
                                            editor.leftShadePath!!.lineTo(0f, (foundationRect.height() / 2).toFloat())
                                            editor.leftShadePath!!.lineTo(0f, 0f)
                                            editor.leftShadePath!!.close()
                                            editor.rightShadePath = Path()
                                            editor.rightShadePath!!.moveTo(foundationRect.width() * 0.66f, 0f)
                                            editor.rightShadePath!!.lineTo(foundationRect.width().toFloat(), 0f)
                                            editor.rightShadePath!!.lineTo(foundationRect.width().toFloat(), (foundationRect.height() / 2).toFloat())
                                            editor.rightShadePath!!.lineTo(foundationRect.width() * 0.66f, 0f)
                                            editor.rightShadePath!!.close()
                                            editor.topShadePath = Path()
                                            editor.topShadePath!!.moveTo(foundationRect.width().toFloat(), foundationRect.height().toFloat())
                                            editor.topShadePath!!.lineTo((foundationRect.width() / 2).toFloat(), foundationRect.height().toFloat())
                                            editor.topShadePath!!.lineTo(foundationRect.width().toFloat(), (foundationRect.height() / 2).toFloat())
                                            editor.topShadePath!!.lineTo(foundationRect.width().toFloat(), foundationRect.height().toFloat())
                                            editor.topShadePath!!.close()
                                            editor.bottomShadePath = Path()
                                            editor.bottomShadePath!!.moveTo(0f, foundationRect.height().toFloat())
                                            editor.bottomShadePath!!.lineTo((foundationRect.width() / 2).toFloat(), foundationRect.height().toFloat())
                                            editor.bottomShadePath!!.lineTo(0f, (foundationRect.height() / 2).toFloat())
                                            editor.bottomShadePath!!.lineTo(0f, foundationRect.height().toFloat())
                                            editor.bottomShadePath!!.close()
                                            // The eye and lip paths move from source-bitmap
                                            // coordinates into the foundation bitmap's local
                                            // coordinates by subtracting the widened rect's
                                            // origin.
                                            editor.blushLeftPath!!.offset(-foundationRect.left.toFloat(), -foundationRect.top.toFloat())
                                            editor.blushRightPath!!.offset(-foundationRect.left.toFloat(), -foundationRect.top.toFloat())
                                            editor.foundationLipPath!!.offset(-foundationRect.left.toFloat(), -foundationRect.top.toFloat())
                                            editor.foundationReady = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // applyFoundation runs whether or not the cache was completed in this pass.
                fragment.applyFoundation(editor)
            }
        }
    }

}
