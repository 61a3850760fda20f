/*
 * A coroutine body that stretches a bitmap to exactly width by height with
 * Bitmap.createScaledBitmap, without filtering and without keeping the aspect ratio. A null bitmap
 * gives null. Errors during scaling come back to the caller as a null value rather than an
 * exception. create and invoke copy the captured values into a new instance and run its one step
 * without suspending.
 */
package app.catalog;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.utils.ImageUtils$Companion$resizeBitmap2$bitmap$1", f = "ImageUtils.kt", l = {}, m = "invokeSuspend")
public final class ResizeBitmapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {
    public final Bitmap bitmap;
    public final int height;
    public final int width;

    // Takes width before height, the reverse of GetResizedBitmapCoroutine's order.
    public ResizeBitmapCoroutine(int width, int height, Bitmap bitmap, Continuation<? super ResizeBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResizeBitmapCoroutine(this.width, this.height, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Bitmap> continuation) {
        return ((ResizeBitmapCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // ObjectRef holds the result so the try block can assign it. It starts as null.
        Ref.ObjectRef<Bitmap> result = new Ref.ObjectRef<>();
        int width = this.width;
        int height = this.height;
        Bitmap bitmap = this.bitmap;
        try {
            // Filtering is off, so scaling samples nearest pixels. For example, 300x100 to 100x100
            // gives a square bitmap with the width squeezed by a factor of 3.
            result.element = bitmap != null ? Bitmap.createScaledBitmap(bitmap, width, height, false) : null;
        } catch (Throwable throwable) {
            // Any throwable, such as one for a non-positive size, goes to createFailure; if that returns, the
            // result stays null.
            kotlin.ResultKt.createFailure(throwable);
        }
        return result.element;
    }
}
