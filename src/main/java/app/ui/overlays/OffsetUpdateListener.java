package app.ui.overlays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fling update for the x offset. value is the animated displacement from where the fling began.
 */
public final class OffsetUpdateListener implements x1.b_2.d_2 {

    public final TouchMatrixHelper owner;
    public final float startOffset;

    public OffsetUpdateListener(TouchMatrixHelper owner, float startOffset) {
        this.owner = owner;
        this.startOffset = startOffset;
    }

    @Override
    public final void a(float value) {
        TouchMatrixHelper helper = owner;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        // Sets the offset rather than adding to it. Bounds are not checked per frame;
        // AnimationEndListener checks them once the fling ends.
        helper.offsetX = startOffset + value;
        helper.updateMatrix();
        TouchMatrixHelper.TransformListener listener = helper.listener;
        if (listener != null) {
            float offsetX = helper.offsetX;
            float offsetY = helper.offsetY;
            listener.onTransformChanged(new xa.c_2<>(offsetX, offsetY), new xa.c_2<>(helper.pivotX, helper.pivotY));
        }
    }
}
