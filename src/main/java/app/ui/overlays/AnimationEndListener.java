package app.ui.overlays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Added to the x fling only. It runs checkBounds once the fling ends, since the per-frame updates
 * skip it.
 */
public final class AnimationEndListener implements x1.b_2.c_2 {

    public final TouchMatrixHelper owner;

    public AnimationEndListener(TouchMatrixHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        TouchMatrixHelper helper = owner;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        helper.checkBounds();
    }
}
