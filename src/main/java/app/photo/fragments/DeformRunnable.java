/*
 * Runnable that StickerListener queues on the GL surface. It applies one deform step on
 * BodyFragment's CGEDeformFilterWrapper, from the fragment's recorded start point to the captured
 * current point.
 */
package app.photo.fragments;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.texUtils.TextureRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class DeformRunnable implements Runnable {
    public final /* synthetic */ float currentX;
    public final /* synthetic */ float currentY;
    /**
     * StickerListener fills this with the viewport height, while the width is read from viewport
     * when the step runs.
     */
    public final /* synthetic */ float scale;
    public final /* synthetic */ TextureRenderer.Viewport viewport;
    public final /* synthetic */ BodyFragment fragment;

    public DeformRunnable(BodyFragment bodyFragment, float currentX, float currentY, TextureRenderer.Viewport viewport, float scale) {
        this.fragment = bodyFragment;
        this.currentX = currentX;
        this.currentY = currentY;
        this.viewport = viewport;
        this.scale = scale;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float currentX = this.currentX;
        float currentY = this.currentY;
        float scale = this.scale;
        BodyFragment bodyFragment = this.fragment;
        TextureRenderer.Viewport viewport = this.viewport;
        Intrinsics.checkNotNullParameter(bodyFragment, "this$0");
        CGEDeformFilterWrapper cGEDeformFilterWrapper = bodyFragment.deformFilter;
        // Until deformFilter is set, each queued step is skipped.
        if (cGEDeformFilterWrapper != null) {
            // startX and startY are read from the fragment when this runs, not when the runnable
            // was built. 200.0f and 0.02f are fixed arguments.
            cGEDeformFilterWrapper.forwardDeform(bodyFragment.startX, bodyFragment.startY, currentX, currentY, viewport.width, scale, 200.0f, 0.02f);
        }
    }
}
