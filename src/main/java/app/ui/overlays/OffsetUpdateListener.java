/*
 * Moves the helper's horizontal offset on each frame of the x fling and passes the new offset and
 * pivot to the helper's transform listener.
 */
package app.ui.overlays;

import androidx.dynamicanimation.animation.DynamicAnimation;

import android.util.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {

    public final TouchMatrixHelper owner;
    public final float startOffset;

    public OffsetUpdateListener(TouchMatrixHelper owner, float startOffset) {
        this.owner = owner;
        this.startOffset = startOffset;
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        TouchMatrixHelper helper = owner;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        // The fling value starts at 0, so it is the distance travelled; a start of 120 and a value
        // of 35 put the offset at 155.
        helper.offsetX = startOffset + value;
        helper.updateMatrix();
        TouchMatrixHelper.TransformListener listener = helper.listener;
        if (listener != null) {
            float offsetX = helper.offsetX;
            float offsetY = helper.offsetY;
            listener.onTransformChanged(new Pair<>(offsetX, offsetY), new Pair<>(helper.pivotX, helper.pivotY));
        }
    }
}
