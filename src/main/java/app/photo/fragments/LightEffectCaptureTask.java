/*
 * Captures the light effect canvas as a bitmap and commits it to the shared BitmapHistory. It
 * draws the fragment's frame layout into a new ARGB_8888 bitmap, pushes that bitmap onto the
 * history and closes the fragment. An error while capturing sends the work instead to a
 * ListRunnable posted on the UI thread. LightEffectToggleCallback launches it on the IO
 * dispatcher.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;


import app.catalog.BitmapHistory;
import app.core.ListRunnable;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

@DebugMetadata(c = "com.telvinia.photo.fragments.LightEffectFragment$onViewCreated$3$1$1$1", f = "LightEffectFragment.kt", l = {}, m = "invokeSuspend")
public final class LightEffectCaptureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final LightEffectFragment fragment;

    public LightEffectCaptureTask(LightEffectFragment fragment, FragmentActivity activity, Continuation<? super LightEffectCaptureTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a fresh task carrying the same fragment and activity, and invoke runs that
        // task's body straight away.
        return (Continuation) new LightEffectCaptureTask(this.fragment, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LightEffectCaptureTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LightEffectFragment fragment = this.fragment;
        Object obj;
        try {
            FrameLayout frameLayout = fragment.getViewBinding().frameLayout;
            try {
                // The bitmap holds four bytes per pixel, so a 1080 by 1080 layout needs 4,665,600
                // bytes. A layout that has not been measured yet has a width or height of 0, which
                // makes createBitmap throw IllegalArgumentException; the outer catch turns that
                // into a failure.
                Object captured = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                frameLayout.draw(new Canvas((Bitmap) captured));
                obj = captured;
            } catch (OutOfMemoryError ignored) {
                // Running out of memory is not treated as a failure: obj becomes null, nothing is
                // pushed, and the fragment still closes below.
                obj = null;
            }
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        if (!(obj instanceof kotlin.Result.Failure)) {
            Bitmap bitmap = (Bitmap) obj;
            if (bitmap != null) {
                BitmapHistory.Companion.push(bitmap);
            }
            fragment.closeFragment();
        }
        // On any other failure, the fragment stays open and a ListRunnable is posted on the UI
        // thread.
        if (obj instanceof Result.Failure) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ListRunnable(26, fragment, this.activity));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
