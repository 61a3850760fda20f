package app.ui.overlays;

import androidx.dynamicanimation.animation.DynamicAnimation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Added to the x fling. It runs checkBounds once the fling ends, since the per-frame updates skip
 * it.
 */
public final class AnimationEndListener implements DynamicAnimation.OnAnimationEndListener {

    public final TouchMatrixHelper owner;

    public AnimationEndListener(TouchMatrixHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        TouchMatrixHelper helper = owner;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        helper.checkBounds();
    }
}
