/*
 * Sticker operation listener that turns drags on BodyFragment's sticker view into deform steps on
 * the GL surface. onDragStart records the touch point as the fragment's start point. Each
 * onDragMove queues a DeformRunnable through lazyFlush and then moves the start point to the new
 * touch. Touching a sticker hides the lottie view. The remaining callbacks only null-check their
 * argument or do nothing.
 */
package app.photo.fragments;


import org.wysaid.texUtils.TextureRenderer;
import org.wysaid.view.ImageGLSurfaceView;

import app.sticker.Sticker;
import app.sticker.StickerView;

import kotlin.jvm.internal.Intrinsics;

public final class StickerListener implements StickerView.OnStickerOperationListener {
    public final /* synthetic */ BodyFragment fragment;

    public StickerListener(BodyFragment bodyFragment) {
        this.fragment = bodyFragment;
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onDragMove(float x, float y) {
        ImageGLSurfaceView glSurfaceView = this.fragment.getBinding().photoEditorView.getGLSurfaceView();
        // Before the GL surface view exists, moves are ignored and the start point does not
        // advance.
        if (glSurfaceView != null) {
            BodyFragment bodyFragment = this.fragment;
            TextureRenderer.Viewport renderViewport = glSurfaceView.getRenderViewport();
            // The viewport height is passed as the scale argument. DeformRunnable reads startX and
            // startY from the fragment when it runs, not from this call.
            glSurfaceView.lazyFlush(true, new DeformRunnable(bodyFragment, x, y, renderViewport, renderViewport.height));
            // Stores this touch as the start point for the next move event.
            bodyFragment.startX = x;
            bodyFragment.startY = y;
        }
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onOperationEnded() {
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onStickerAdded(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onStickerChanged(Sticker sticker) {
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onStickerDeleted(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onStickerEdited(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onStickerFlipped(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onStickerRotated(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onStickerSelected(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onStickerTouched(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        // 8 is View.GONE, so the lottie view disappears on the first sticker touch and is not
        // shown again by this listener.
        this.fragment.getBinding().lottieView.setVisibility(8);
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onTouchEnded() {
    }

    @Override // app.sticker.StickerView.OnStickerOperationListener
    public final void onDragStart(float x, float y) {
        BodyFragment bodyFragment = this.fragment;
        // Seeds the start point, so the first onDragMove measures its deform from where the drag
        // began.
        bodyFragment.startX = x;
        bodyFragment.startY = y;
    }
}
