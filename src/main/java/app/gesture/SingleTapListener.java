package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import jb.h_2;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    public SingleTapListener() {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        h_2.e(motionEvent, "motionEvent");
        return true;
    }
}
