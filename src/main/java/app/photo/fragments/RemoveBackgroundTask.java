/*
 * Removes the background from a bitmap for the drip screen by handing a mutable copy to
 * SegmentationHelper. invokeSuspend returns as soon as the request is made. The result arrives
 * later through RemoveBackgroundCallback. On success it posts a BitmapRunnable on the UI thread
 * with code 18 and the segmented bitmap; on error it posts one with code 19 and the untouched
 * original.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;


import app.core.BitmapRunnable;
import app.segmentation.SegmentationCallback;
import app.segmentation.SegmentationHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "com.telvinia.photo.fragments.DripFragment$removeBG$1", f = "DripFragment.kt", l = {}, m = "invokeSuspend")
public final class RemoveBackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final DripFragment fragment;

    public RemoveBackgroundTask(Bitmap bitmap, DripFragment fragment, Continuation<? super RemoveBackgroundTask> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new RemoveBackgroundTask(this.bitmap, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoveBackgroundTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        final Bitmap original = this.bitmap;
        // The copy is a mutable ARGB_8888 bitmap whatever the source's config, so the helper gets
        // a writable 32-bit bitmap and the source bitmap is not handed to it.
        Bitmap copyBitmap = original.copy(config, true);
        // The copy is segmented; the original is kept to restore on failure.
        SegmentationHelper.segment(copyBitmap, new RemoveBackgroundCallback(this.fragment, original));
        return kotlin.Unit.INSTANCE;
    }

    // Holds the original bitmap so that the error path can give it back. Posting through
    // runOnUiThread keeps the view work on the main thread, whichever thread calls back.
    public static final class RemoveBackgroundCallback implements SegmentationCallback {
        public final DripFragment fragment;
        public final Bitmap bitmap;

        public RemoveBackgroundCallback(DripFragment fragment, Bitmap originalBitmap) {
            this.fragment = fragment;
            this.bitmap = originalBitmap;
        }

        @Override
        public final void onError(Exception exception) {
            Fragment fragment = this.fragment;
            // A detached fragment has no activity, and in that case the error is dropped without
            // restoring anything.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new BitmapRunnable(19, fragment, this.bitmap));
            }
        }

        @Override
        public final void onSuccess(Bitmap bitmap) {
            Fragment fragment = this.fragment;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new BitmapRunnable(18, fragment, bitmap));
            }
        }
    }
}
