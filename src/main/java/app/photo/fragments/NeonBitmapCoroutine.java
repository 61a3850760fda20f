/*
 * A suspend lambda with two arguments. create makes a new instance with the same bitmap and
 * fragment each time it starts, and invoke runs that instance's body at once. invokeSuspend copies
 * the bitmap and passes it to SegmentationHelper.segment along with a CutOutCallback. That
 * callback, not this coroutine, puts the result on screen.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;

import app.segmentation.SegmentationCallback;
import app.segmentation.SegmentationHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Cuts the person out of a writable copy of the photo and shows the cut-out in the neon screen's
 * cover layer, between the back and the front neon layers. On failure the cover stays empty and
 * the photo shows whole.
 */
public final class NeonBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final NeonFragment fragment;

    public NeonBitmapCoroutine(Bitmap bitmap, NeonFragment fragment, Continuation<? super NeonBitmapCoroutine> continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the completion
        // continuation.
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NeonBitmapCoroutine(this.bitmap, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NeonBitmapCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // An ARGB_8888 copy with isMutable set to true gives a writable bitmap and leaves the
        // caller's bitmap unchanged.
        Bitmap copyBitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The body never suspends: it returns Unit as soon as segment returns, and any result
        // arrives through the callback.
        SegmentationHelper.segment(copyBitmap, new CutOutCallback(this.fragment));
        return Unit.INSTANCE;
    }

    public static final class CutOutCallback implements SegmentationCallback {
        public final NeonFragment fragment;

        public CutOutCallback(NeonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onSuccess(Bitmap bitmap) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                // Posting to the UI thread means the callback can arrive on any thread. With no
                // activity, the cut-out is dropped.
                activity.runOnUiThread(() -> this.fragment.getViewBinding().imageViewCover.setImageBitmap(bitmap));
            }
        }

        @Override
        public final void onError(Exception exception) {
        }
    }
}
