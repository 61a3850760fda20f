/*
 * Segmentation callback for RemovalFragment. onSuccess puts the segmented bitmap into
 * photoEditorView, and onError puts in the fallback bitmap given at construction. Either way, a
 * new GestureTouchListener is then attached to the image view. The exception passed to onError is
 * only null-checked and is not otherwise used.
 */
package app.photo.fragments;

import android.graphics.Bitmap;
import android.view.View;

import app.gesture.GestureTouchListener;
import app.segmentation.SegmentationCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements SegmentationCallback {
    public final /* synthetic */ RemovalFragment fragment;
    public final /* synthetic */ Bitmap fallbackBitmap;

    public ImageLoadCallback(Bitmap bitmap, RemovalFragment removalFragment) {
        this.fragment = removalFragment;
        this.fallbackBitmap = bitmap;
    }

    @Override // app.segmentation.SegmentationCallback
    public final void onError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "exception");
        RemovalFragment removalFragment = this.fragment;
        // On failure the user still sees an image, namely the fallback bitmap passed in the
        // constructor.
        removalFragment.getViewBinding().photoEditorView.setImage(this.fallbackBitmap);
        // The touch listener is attached only while the fragment has an activity and the image
        // view exists.
        if (removalFragment.getActivity() != null) {
            View view = removalFragment.getViewBinding().photoEditorView.imageView;
            if (view != null) {
                view.setOnTouchListener(new GestureTouchListener());
            }
        }
    }

    @Override // app.segmentation.SegmentationCallback
    public final void onSuccess(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        RemovalFragment removalFragment = this.fragment;
        removalFragment.getViewBinding().photoEditorView.setImage(bitmap);
        if (removalFragment.getActivity() != null) {
            View view = removalFragment.getViewBinding().photoEditorView.imageView;
            if (view != null) {
                // setOnTouchListener replaces any earlier listener, so repeated callbacks leave
                // one GestureTouchListener on the view.
                view.setOnTouchListener(new GestureTouchListener());
            }
        }
    }
}
