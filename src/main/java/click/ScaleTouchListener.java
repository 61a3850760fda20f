/*
 * onTouch feeds every event to the detector and returns true, so the view consumes each gesture,
 * one-finger touches included, and the view's own onTouchEvent and click handling never run.
 */
package click;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Hands the camera preview's touches to its pinch detector (kind 1, CameraActivity), which turns
 * them into zoom.
 */
public final class ScaleTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector detector;
    public final int kind;

    public ScaleTouchListener(ScaleGestureDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
