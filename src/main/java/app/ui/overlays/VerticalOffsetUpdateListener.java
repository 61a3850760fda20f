/*
 * On each fling frame, offsetY is set to the starting offset plus the displacement, the matrix is
 * rebuilt and the view's listener receives the offset and pivot. With a startOffset of 40 and a
 * value of -15, offsetY becomes 25. Nothing is clamped during the fling; checkBounds runs once the
 * fling ends.
 */
package app.ui.overlays;

import androidx.dynamicanimation.animation.DynamicAnimation;

import android.util.Pair;

/**
 * Fling update for the y offset. value is the animated displacement from where the fling began.
 */
public final class VerticalOffsetUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {

    public final TouchMatrixHelper owner;
    public final float startOffset;

    public VerticalOffsetUpdateListener(TouchMatrixHelper owner, float startOffset) {
        this.owner = owner;
        this.startOffset = startOffset;
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        TouchMatrixHelper helper = owner;
        helper.offsetY = startOffset + value;
        helper.updateMatrix();
        TouchMatrixHelper.TransformListener listener = helper.listener;
        if (listener != null) {
            listener.onTransformChanged(new Pair<>(helper.offsetX, helper.offsetY), new Pair<>(helper.pivotX, helper.pivotY));
        }
    }
}
