/*
 * Wraps one detected face's landmark list and box, and picks seven landmarks per cheek, in outline
 * order, for the blush tool. bounds needs at least four entries and landmarks at least 48, since
 * index 47 is the highest used.
 */
package app.beauty.eye

import android.graphics.Rect
import app.model.BlushItemList

/**
 * One detected face: its 68 landmarks (dlib's order: jaw 0-16, brows 17-26, nose 27-35, eyes
 * 36-47, mouth 48-67) and its box, given as left, top, right, bottom.
 */
class FaceInfo(val landmarks: List<BlushItemList>, bounds: IntArray) {
    val faceRect = Rect(bounds[0], bounds[1], bounds[2], bounds[3])

    /** The cheek left in the image: down the jaw, across to the nose, back under the eye. */
    fun leftCheekLandmarks(): List<BlushItemList> = listOf(1, 2, 3, 31, 40, 41, 36).map { landmarks[it] }

    /** The cheek right in the image, the mirror of [leftCheekLandmarks]. */
    fun rightCheekLandmarks(): List<BlushItemList> = listOf(15, 14, 13, 35, 47, 46, 45).map { landmarks[it] }
}
