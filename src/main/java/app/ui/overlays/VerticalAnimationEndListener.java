/*
 * It runs whether the fling finished or was cancelled, and it ignores the end value and velocity,
 * so the offsets are clamped either way.
 */
package app.ui.overlays;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Runs checkBounds once the y fling ends.
 */
public final class VerticalAnimationEndListener implements DynamicAnimation.OnAnimationEndListener {

    public final TouchMatrixHelper owner;

    public VerticalAnimationEndListener(TouchMatrixHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        owner.checkBounds();
    }
}
