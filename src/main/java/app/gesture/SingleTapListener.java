/*
 * Gesture listener that claims only single tap ups, so GestureDetector.onTouchEvent returns true
 * on the up that ends a tap.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    public SingleTapListener() {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return true;
    }
}
