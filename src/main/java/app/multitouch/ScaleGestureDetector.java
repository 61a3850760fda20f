/*
 * Tracks a pinch from the moment a second pointer goes down until any pointer lifts or the gesture
 * is cancelled. It calls onScaleBegin once, onScale on each move while both spans are positive,
 * and onScaleEnd once. inProgress makes sure every begin is paired with exactly one end.
 * readPointers refreshes vector, the focus and currentSpan, which listeners read back through the
 * public fields and getScaleFactor during their callbacks.
 */
package app.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-pointer pinch detector for a view that moves with the fingers. The span vector and the focus
 * are read from the first two pointers in the view's own coordinates; the scale factor is the
 * current span over the span when the second pointer went down.
 */
public final class ScaleGestureDetector {

    public final ScaleListener listener;
    /** Current span, from pointer 0 to pointer 1. */
    public final Vector2D vector = new Vector2D();
    public float focusX;
    public float focusY;
    /**
     * True between onScaleBegin and onScaleEnd.
     */
    public boolean inProgress;
    /**
     * The span at the start of the gesture, which getScaleFactor divides by.
     */
    private float startSpan;
    private float currentSpan;

    public abstract static class ScaleListener {
        public abstract void onScale(View view, ScaleGestureDetector scaleGestureDetector);

        public abstract void onScaleBegin(ScaleGestureDetector scaleGestureDetector);

        public abstract void onScaleEnd();
    }

    public ScaleGestureDetector(ScaleListener listener) {
        this.listener = listener;
    }

    public final boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!inProgress && event.getPointerCount() >= 2) {
                    readPointers(event);
                    // The baseline is taken once per gesture, so each later factor is measured
                    // from the start of the gesture rather than from the previous move.
                    startSpan = currentSpan;
                    inProgress = true;
                    listener.onScaleBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    readPointers(event);
                    // A zero span, with both pointers on the same spot, is skipped so listeners
                    // never see a factor of zero.
                    if (startSpan > 0.0f && currentSpan > 0.0f) {
                        listener.onScale(view, this);
                    }
                }
                break;
            // Lifting any pointer ends the gesture, even when three are down. A new pointer-down
            // with at least two pointers is needed to start another gesture.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    inProgress = false;
                    listener.onScaleEnd();
                }
                break;
            default:
                break;
        }
        // Always reports the event as handled, whatever the action was.
        return true;
    }

    public final float getScaleFactor() {
        // For example, a start span of 200 and a current span of 300 give 1.5. Before any gesture
        // startSpan is 0, so the factor is 1.
        return startSpan > 0.0f ? currentSpan / startSpan : 1.0f;
    }

    /**
     * Uses pointer indices 0 and 1, so with three or more fingers only the first two count.
     */
    private void readPointers(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        vector.set(x1 - x0, y1 - y0);
        currentSpan = vector.length();
        focusX = (x0 + x1) / 2.0f;
        focusY = (y0 + y1) / 2.0f;
    }
}
