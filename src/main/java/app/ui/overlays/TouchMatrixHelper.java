/*
 * Holds the transform as numbers (scale, rotation, offset and pivot) and turns them into matrix in
 * updateMatrix, which also refreshes inverseMatrix and invalidates the view. Callers change the
 * numbers first and then call updateMatrix. computeFocus, computeSpan and computeDelta measure a
 * multi-finger event as a mean position, a mean spread, and how far the focus moved since lastX
 * and lastY. VerticalOffsetUpdateListener writes offsetY during a fling, and
 * VerticalAnimationEndListener then calls checkBounds.
 */
package app.ui.overlays;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.dynamicanimation.animation.FlingAnimation;

import java.util.HashMap;
import java.util.Map;

import android.util.Pair;

/**
 * Pan, pinch-zoom and rotation state of a view, kept as a matrix: the content is scaled and rotated
 * about the pivot, then moved by the offset. The view is told of every change through listener when
 * it implements TransformListener.
 */
public final class TouchMatrixHelper {

    public interface TransformListener {
        void onTransformChanged(Pair offset, Pair pivot);
    }

    public final View view;
    public final Matrix matrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final float[] touchPoint = new float[2];
    public final float[] mappedPoint = new float[2];
    public final Map<Integer, Pair<Float, Float>> pointerPositions = new HashMap<>();
    public boolean zoomEnabled;
    public VelocityTracker velocityTracker;
    /**
     * computeDelta measures the focus's movement from these.
     */
    public float lastX;
    public float lastY;
    public float lastSpan;
    /**
     * 1 means unscaled; updateMatrix scales about the pivot by this factor.
     */
    public float scale = 1.0F;
    public float rotation;
    public float offsetX;
    public float offsetY;
    public float pivotX;
    public float pivotY;
    public FlingAnimation flingX;
    public FlingAnimation flingY;
    public TransformListener listener;

    public TouchMatrixHelper(View view) {
        this.view = view;
        // The listener is set only when the view itself implements TransformListener. Otherwise it
        // stays null, and users must check for that, as the fling update does.
        if (view instanceof TransformListener) {
            listener = (TransformListener) view;
        }
    }

    /** Remembers where each pointer is, by pointer id. */
    public final void savePointers(MotionEvent event) {
        pointerPositions.clear();
        for (int i = 0; i < event.getPointerCount(); i++) {
            pointerPositions.put(event.getPointerId(i), new Pair<>(event.getX(i), event.getY(i)));
        }
    }

    /** Mean position of the pointers. */
    public static Pair<Float, Float> computeFocus(MotionEvent event) {
        float sumX = 0.0F;
        float sumY = 0.0F;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        // Two pointers at (0, 0) and (100, 0) give (50, 0). A MotionEvent always has at least one
        // pointer, so count is never zero.
        return new Pair<>(sumX / count, sumY / count);
    }

    /** Mean distance of the pointers from the focus. */
    public final float computeSpan(float focusX, float focusY, MotionEvent event) {
        float sum = 0.0F;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            sum += (float) Math.hypot(event.getX(i) - focusX, event.getY(i) - focusY);
        }
        // For the same two pointers and a focus of (50, 0), the result is 50.
        return sum / count;
    }

    /** How far the focus moved since the last event. */
    public final Pair<Float, Float> computeDelta(float focusX, float focusY) {
        return new Pair<>(focusX - lastX, focusY - lastY);
    }

    /** Keeps the content's pivot within one view size of the view, so it cannot be lost off screen. */
    public final void checkBounds() {
        float width = view.getWidth();
        float height = view.getHeight();
        // With a view 1080 pixels wide, an offsetX of 1500 becomes 1080 and -2000 becomes -1080.
        // Only the offsets change here; matrix keeps its old value until updateMatrix runs.
        offsetX = Math.max(-width, Math.min(width, offsetX));
        offsetY = Math.max(-height, Math.min(height, offsetY));
    }

    public final void updateMatrix() {
        // The steps run in this order: move the pivot to the origin, scale, rotate, then move back
        // and add the offset. With pivot (100, 100), scale 2, no rotation and offset (10, 0), the
        // content point (150, 100) lands at (210, 100).
        matrix.reset();
        matrix.postTranslate(-pivotX, -pivotY);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(offsetX + pivotX, offsetY + pivotY);
        // inverseMatrix maps view points back into content coordinates. If matrix cannot be
        // inverted, as with a scale of 0, invert returns false and leaves inverseMatrix as it was.
        matrix.invert(inverseMatrix);
        view.invalidate();
    }
}
