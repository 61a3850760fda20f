/*
 * A coroutine body that mirrors the current history bitmap top to bottom, pushes the result onto
 * BitmapHistory, and posts a UiUpdateRunnable to the UI thread with the new bitmap. invoke and
 * create follow the suspend lambda protocol, rebuilding the task around the same fragment. Any
 * exception is caught and discarded, and Unit is always returned.
 */
package app.photo.fragments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.catalog.BitmapHistory;
import com.telvinia.photo.fragments.EditingMainFragment;

@DebugMetadata(c = "com.telvinia.photo.fragments.EditingMainFragment$verticalFlipImage$1", f = "EditingMainFragment.kt", l = {}, m = "invokeSuspend")
public final class VerticalFlipTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditingMainFragment fragment;

    public VerticalFlipTask(EditingMainFragment fragment, Continuation<? super VerticalFlipTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VerticalFlipTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VerticalFlipTask(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        final EditingMainFragment fragment = this.fragment;
        try {
            Bitmap currentBitmap = BitmapHistory.Companion.currentBitmap();
            Matrix matrix = new Matrix();
            // A negative vertical scale mirrors the image top to bottom.
            matrix.preScale(1f, -1f);
            // Keeps the source size. For example, a 400×300 bitmap yields a new 400×300 bitmap
            // with its rows reversed. The true argument turns on bitmap filtering. With no current
            // bitmap the result is null.
            Bitmap createBitmap = currentBitmap == null ? null : Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            // The result is pushed even when it is null, so the history gains an entry either way.
            BitmapHistory.Companion.push(createBitmap);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // View changes must happen on the main thread, and this body may run elsewhere.
                // The update is skipped if the fragment is detached.
                activity.runOnUiThread(new UiUpdateRunnable(fragment, createBitmap, 1));
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
