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

class LipFaceDetectionTask(
    private val fragment: BlushFragment,
    private val bitmap: Bitmap,
    private val state: EditorView) {

    /**
     * Picks the largest detected face, stores its clamped rectangle and the landmark lists the
     * current mode needs, then widens that rectangle. On the main thread it marks the fragment
     * ready, builds the mode's drawing objects once, and applies the effect.
     */
    suspend fun run() {
        try {
            fragment.shapeLandmarks = BeautyFragment.copyShapeModel
            val faceBounds = BeautyFragment.faceBounds
            // Stays all zeros when faceBounds is empty or no face has a positive area.
            fragment.faceRect = IntArray(4)
            // Integer division drops trailing entries that do not make a full group of four.
            val faceCount = faceBounds.size / 4
            var maxArea = 0
            // Each face takes four entries: left, top, right, bottom; keep the largest one
            for (index in 0 until faceCount) {
                val base = index * 4
                var left = faceBounds[base]
                // Uses the unclamped values, so clamping never changes which face wins. Example:
                // 10,20,110,170 gives 150 * 100 = 15000. A face with zero or negative area is
                // never chosen.
                val area = (faceBounds[base + 3] - faceBounds[base + 1]) * (faceBounds[base + 2] - left)
                // A strict comparison means equal areas keep the earlier face.
                if (area > maxArea) {
                    val faceRect = fragment.faceRect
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
            state.face = FaceInfo(fragment.shapeLandmarks, fragment.faceRect)
            val mode = fragment.mode
            if (mode == "LIPCOLOR") {
                val face = state.face
                if (face != null) {
                    val landmarks = face.landmarks
                    // subList(48, 60) takes 12 outer mouth points and subList(60, 68) takes 8
                    // inner ones. Fewer than 68 landmarks throws, which the catch below handles.
                    // addAll appends to whatever the lists already hold.
                    state.outerLipPoints.addAll(landmarks.subList(48, 60))
                    state.innerLipPoints.addAll(landmarks.subList(60, 68))
                }
            } else if (mode == "BLUSH") {
                val face = state.face
                if (face != null) {
                    state.slimLeftLandmarks.addAll(face.leftLandmarks())
                    state.slimRightLandmarks.addAll(face.rightLandmarks())
                }
            } else if (mode == "FOUNDATION") {
                val face = state.face
                if (face != null) {
                    val faceLmks = face.landmarks
                    state.outerLipPoints.addAll(faceLmks.subList(48, 60))
                    state.innerLipPoints.addAll(faceLmks.subList(60, 68))
                    // The eye ranges take six points each, at 42..47 and 36..41.
                    state.eyeRightLandmarks.addAll(faceLmks.subList(42, 48))
                    state.eyeLeftLandmarks.addAll(faceLmks.subList(36, 42))
                }
            }
            state.faceRect = state.face?.faceRect
            val faceRect3 = state.faceRect
            if (faceRect3 != null) {
                // Widen the face area, mostly upwards, and keep it inside the bitmap
                val left = faceRect3.left - faceRect3.width() / 8
                faceRect3.left = if (left <= 0) 0 else left
                val top = faceRect3.top - faceRect3.height() / 2
                faceRect3.top = if (top <= 0) 0 else top
                var right = bitmap.width
                val widenedRight = faceRect3.right + faceRect3.width() / 8
                if (right > widenedRight) {
                    right = widenedRight
                }
                faceRect3.right = if (right <= 0) 0 else right
                var bottom = bitmap.height
                val widenedBottom = faceRect3.bottom + faceRect3.height() / 8
                if (bottom > widenedBottom) {
                    bottom = widenedBottom
                }
                faceRect3.bottom = if (bottom > 0) bottom else 0
            }
        } catch (e: Exception) {
            // Nothing is posted when the fragment has no activity. Either way, execution continues
            // to the main-thread block below.
            fragment.activity?.runOnUiThread(UiCallbackRunnable(fragment, 23))
        }
        // Reached after both success and a caught failure, so the fragment is always marked ready.
        withContext(Dispatchers.Main) {
            fragment.ready = true
            val mode = fragment.mode

            if (mode == "LIPCOLOR") {
                // runCatching swallows any failure while building, so applyLipColor still runs.
                // lipCacheReady becomes true only after lipBitmap exists. An empty lip area leaves
                // it false and the build is retried on the next call.
                if (!state.lipCacheReady) {
                    runCatching {
                        if (state.outerLipPoints.size != 0) {
                            state.outerLipPath = toPath(state.outerLipPoints)
                            if (state.innerLipPoints.size != 0) {
                                state.innerLipPath = toPath(state.innerLipPoints)
                                val size = state.outerLipPoints.size
                                // Neighbour coordinates of the last two points are read but not used
                                for (index in state.outerLipPoints.size - 2 until size) {
                                    if (index >= 0) {
                                        val x = state.outerLipPoints[index]!!.point.x
                                        val y = state.outerLipPoints[index]!!.point.y
                                        if (index == 0) {
                                            val nextX = state.outerLipPoints[1]!!.point.x
                                            val nextY = state.outerLipPoints[1]!!.point.y
                                        } else if (index == state.outerLipPoints.size - 1) {
                                            val prevX = state.outerLipPoints[index - 1]!!.point.x
                                            val prevY = state.outerLipPoints[index - 1]!!.point.y
                                        } else {
                                            val nextX = state.outerLipPoints[index + 1]!!.point.x
                                            val nextY = state.outerLipPoints[index + 1]!!.point.y
                                            val prevX = state.outerLipPoints[index - 1]!!.point.x
                                            val prevY = state.outerLipPoints[index - 1]!!.point.y
                                        }
                                    }
                                }
                                for (i_lip in 0 until state.outerLipPoints.size) {
                                    val x2 = state.outerLipPoints[i_lip]!!.point.x
                                    val y2 = state.outerLipPoints[i_lip]!!.point.y
                                    val p2 = state.outerLipPath
                                    p2!!.moveTo(x2, y2)
                                }
                                val lipRect = pathBounds(state.outerLipPath, state.sourceBitmap, 5)
                                state.lipRect = lipRect
                                // Shifts both lip paths so lipRect's top-left corner becomes the
                                // origin, matching the lipBitmap and lipPixels coordinates.
                                state.outerLipPath!!.offset(-lipRect.left.toFloat(), -lipRect.top.toFloat())
                                state.innerLipPath!!.offset(-lipRect.left.toFloat(), -lipRect.top.toFloat())
                                state.lipBlurPaint = Paint(1)
                                state.lipBlurPaint!!.setStyle(Paint.Style.FILL_AND_STROKE)
                                state.lipBlurPaint!!.setMaskFilter(BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL))
                                state.lipClearPaint = Paint(1)
                                // A transparent colour with CLEAR erases wherever this paint
                                // draws. The 2px blur softens that edge.
                                state.lipClearPaint!!.setColor(0)
                                state.lipClearPaint!!.setStyle(Paint.Style.FILL_AND_STROKE)
                                state.lipClearPaint!!.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
                                state.lipClearPaint!!.setMaskFilter(BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL))
                                // Zero-sized arrays and bitmaps are skipped here.
                                if (lipRect.width() * lipRect.height() > 0) {
                                    val lipPixels = IntArray(lipRect.width() * lipRect.height())
                                    state.lipPixels = lipPixels
                                    // Rows are packed with a stride of lipRect.width(). A lipRect
                                    // that reaches outside editorBitmap makes getPixels throw, and
                                    // runCatching absorbs that.
                                    state.sourceBitmap.getPixels(lipPixels, 0, lipRect.width(), lipRect.left, lipRect.top, lipRect.width(), lipRect.height())

                                    // Frees the previous lip bitmap before a new one replaces it.
                                    if (state.lipBitmap != null && !state.lipBitmap!!.isRecycled) {
                                        state.lipBitmap!!.recycle()
                                    }
                                    val lipBitmap = Bitmap.createBitmap(lipRect.width(), lipRect.height(), Bitmap.Config.ARGB_8888)
                                    state.lipBitmap = lipBitmap
                                    if (lipBitmap != null && !lipBitmap.isRecycled) {
                                        state.lipCanvas = Canvas(state.lipBitmap!!)
                                        state.lipDrawPaint = Paint()
                                        state.lipCacheReady = true
                                    }
                                }
                            }
                        }
                    }
                }
                fragment.applyLipColor(state)
            } else if (mode == "BLUSH") {
                if (!state.blushReady) {
                    // Blush data is prepared only once, until blushReady is cleared.
                    state.prepareBlush()
                }
                fragment.applyBlush(state)
            } else if (mode == "FOUNDATION") {
                if (!state.foundationReady) {
                    val oldBitmap = state.foundationBitmap
                    if (oldBitmap != null) {
                        oldBitmap.recycle()
                    }
                    run {
                        val foundationRect = state.faceRect
                        // Requires a positive area before allocating the foundation bitmap.
                        if (foundationRect != null && foundationRect.width() != 0 && foundationRect.height() != 0 && foundationRect.height() * foundationRect.width() > 0) {
                            val b2 = Bitmap.createBitmap(foundationRect.width(), foundationRect.height(), Bitmap.Config.ARGB_8888)
                            if (b2 != null && !b2.isRecycled) {
                                state.foundationBitmap = b2
                                state.foundationCanvas = Canvas(b2)
                                state.foundationPath = Path()
                                // A closed rectangle covering the whole foundationRect, in its own
                                // local coordinates.
                                state.foundationPath!!.moveTo(foundationRect.width() * 0f, foundationRect.height() * 0f)
                                state.foundationPath!!.lineTo(foundationRect.width() * 1f, foundationRect.height() * 0f)
                                state.foundationPath!!.lineTo(foundationRect.width() * 1f, foundationRect.height() * 1f)
                                state.foundationPath!!.lineTo(foundationRect.width() * 0f, foundationRect.height() * 1f)
                                state.foundationPath!!.lineTo(foundationRect.width() * 0f, foundationRect.height() * 0f)
                                state.foundationPath!!.close()
                                state.foundationPaint = Paint()
                                // The blur radius is a sixth of the width, so a width of 300 gives
                                // 50f.
                                state.foundationPaint!!.setMaskFilter(BlurMaskFilter((foundationRect.width() / 6).toFloat(), BlurMaskFilter.Blur.NORMAL))
                                if (state.foundationPixels == null) {
                                    state.foundationPixels = IntArray(foundationRect.height() * foundationRect.width())
                                }
                                state.foundationDrawPaint = Paint()
                                if (state.eyeLeftLandmarks.size != 0) {
                                    state.blushLeftPath = toPath(state.eyeLeftLandmarks)
                                    if (state.eyeRightLandmarks.size != 0) {
                                        state.blushRightPath = toPath(state.eyeRightLandmarks)
                                        if (state.outerLipPoints.size != 0) {
                                            state.foundationLipPath = toPath(state.outerLipPoints)
                                            state.leftShadePath = Path()
                                            // Triangle with corners (0,0), (w/3,0) and (0,h/2).
                                            // For 300x400 that is (0,0), (100,0) and (0,200).
                                            state.leftShadePath!!.moveTo(0f, 0f)
                                            state.leftShadePath!!.lineTo((foundationRect.width() / 3).toFloat(), 0f)
                                            state.leftShadePath!!.lineTo(0f, (foundationRect.height() / 2).toFloat())
                                            state.leftShadePath!!.lineTo(0f, 0f)
                                            state.leftShadePath!!.close()
                                            state.rightShadePath = Path()
                                            state.rightShadePath!!.moveTo(foundationRect.width() * 0.66f, 0f)
                                            state.rightShadePath!!.lineTo(foundationRect.width().toFloat(), 0f)
                                            state.rightShadePath!!.lineTo(foundationRect.width().toFloat(), (foundationRect.height() / 2).toFloat())
                                            state.rightShadePath!!.lineTo(foundationRect.width() * 0.66f, 0f)
                                            state.rightShadePath!!.close()
                                            state.topShadePath = Path()
                                            state.topShadePath!!.moveTo(foundationRect.width().toFloat(), foundationRect.height().toFloat())
                                            state.topShadePath!!.lineTo((foundationRect.width() / 2).toFloat(), foundationRect.height().toFloat())
                                            state.topShadePath!!.lineTo(foundationRect.width().toFloat(), (foundationRect.height() / 2).toFloat())
                                            state.topShadePath!!.lineTo(foundationRect.width().toFloat(), foundationRect.height().toFloat())
                                            state.topShadePath!!.close()
                                            state.bottomShadePath = Path()
                                            state.bottomShadePath!!.moveTo(0f, foundationRect.height().toFloat())
                                            state.bottomShadePath!!.lineTo((foundationRect.width() / 2).toFloat(), foundationRect.height().toFloat())
                                            state.bottomShadePath!!.lineTo(0f, (foundationRect.height() / 2).toFloat())
                                            state.bottomShadePath!!.lineTo(0f, foundationRect.height().toFloat())
                                            state.bottomShadePath!!.close()
                                            // Moves the face paths into foundationRect's local
                                            // coordinates so they line up with foundationBitmap.
                                            state.blushLeftPath!!.offset(-foundationRect.left.toFloat(), -foundationRect.top.toFloat())
                                            state.blushRightPath!!.offset(-foundationRect.left.toFloat(), -foundationRect.top.toFloat())
                                            state.foundationLipPath!!.offset(-foundationRect.left.toFloat(), -foundationRect.top.toFloat())
                                            // Set only when both blush point lists and the outer
                                            // lip points are non-empty. Otherwise the build is
                                            // retried on the next call.
                                            state.foundationReady = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                fragment.applyFoundation(state)
            }
        }
    }

}
