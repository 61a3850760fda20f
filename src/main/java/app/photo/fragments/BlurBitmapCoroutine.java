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
    public final /* synthetic */ float fraction;
    public final /* synthetic */ SquareFragment fragment;

    public BlurBitmapCoroutine(SquareFragment squareFragment, float fraction, Continuation<? super BlurBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = squareFragment;
        this.fraction = fraction;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object obj2) {
        return ((BlurBitmapCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BlurBitmapCoroutine(this.fragment, this.fraction, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SquareFragment squareFragment = this.fragment;
        kotlin.ResultKt.throwOnFailure(obj);
        float fraction = this.fraction;
        Object obj2 = null;
        try {
            Bitmap bitmap = squareFragment.sourceBitmap;
            // If sourceBitmap is null, the result stays null and null is still handed to the
            // runnable.
            if (bitmap != null) {
                // The fraction is truncated before the call, so 12.9 becomes 12.
                obj2 = Toolkit.INSTANCE.blur(bitmap, (int) fraction);
            }
        } catch (Throwable th) {
            obj2 = kotlin.ResultKt.createFailure(th);
        }
        if (!(obj2 instanceof kotlin.Result.Failure)) {
            Bitmap bitmap2 = (Bitmap) obj2;
            Activity activity = squareFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new BitmapRunnable(22, squareFragment, bitmap2));
            }
        }
        return Unit.INSTANCE;
    }
}
