/*
 * Runs as a coroutine body that blurs the fragment's sourceBitmap with the RenderScript Toolkit
 * and hands the blurred bitmap to BitmapRunnable on the UI thread. invoke builds a fresh instance
 * through create, which carries over the fragment and fraction, and then runs invokeSuspend on it.
 * If the blur throws, the error is wrapped as a Result failure and nothing is posted. Nothing is
 * posted either when the fragment has no activity.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.android.renderscript.Toolkit;

import app.core.BitmapRunnable;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Blurs sourceBitmap off the UI thread and passes the result to BitmapRunnable on it.
 */
@DebugMetadata(c = "com.telvinia.photo.fragments.SquareFragment$loadBlurBitmap$1", f = "SquareFragment.kt", l = {}, m = "invokeSuspend")
public final class BlurBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Blur amount, truncated toward zero to an int radius before use, so 12.9 becomes 12.
    public final /* synthetic */ float fraction;
    public final /* synthetic */ SquareFragment fragment;

    public BlurBitmapCoroutine(SquareFragment squareFragment, float fraction, Continuation<? super BlurBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = squareFragment;
        this.fraction = fraction;
    }

    @Override // Function2.invoke
    public final Object invoke(Object scope, Object completion) {
        return ((BlurBitmapCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BlurBitmapCoroutine(this.fragment, this.fraction, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SquareFragment squareFragment = this.fragment;
        // Rethrows if the resume value carries a failure. The body never suspends, so it runs once
        // straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        float fraction = this.fraction;
        Object result = null;
        try {
            Bitmap bitmap = squareFragment.sourceBitmap;
            if (bitmap != null) {
                // When sourceBitmap is null, result stays null, and that null is still passed to
                // BitmapRunnable below.
                result = Toolkit.INSTANCE.blur(bitmap, (int) fraction);
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (!(result instanceof kotlin.Result.Failure)) {
            Bitmap blurred = (Bitmap) result;
            Activity activity = squareFragment.getActivity();
            if (activity != null) {
                // The blur runs on whatever thread dispatches this coroutine, and runOnUiThread
                // moves only the hand-off to the main thread.
                activity.runOnUiThread(new BitmapRunnable(22, squareFragment, blurred));
            }
        }
        return Unit.INSTANCE;
    }
}
