/*
 * A coroutine body that scales a bitmap to fit inside a width-by-height box while keeping its
 * aspect ratio. It maps the whole source rectangle onto the target with ScaleToFit.CENTER and
 * builds a new filtered bitmap through that matrix. If either target dimension is zero or
 * negative, it returns the original bitmap unchanged. create copies the captured values into a
 * fresh instance, and invoke runs its single step without suspending.
 */
package app.catalog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.utils.Constants$Companion$getResizedBitmap$bitmap$1", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class GetResizedBitmapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {
    public final Bitmap bitmap;
    public final int height;
    public final int width;

    // The parameters come in height, width order, the reverse of ResizeBitmapCoroutine's
    // constructor.
    public GetResizedBitmapCoroutine(int height, int width, Bitmap bitmap, Continuation<? super GetResizedBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.height = height;
        this.width = width;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetResizedBitmapCoroutine(this.height, this.width, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Bitmap> continuation) {
        return ((GetResizedBitmapCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int height = this.height;
        Bitmap bitmap = this.bitmap;
        if (height > 0) {
            int width = this.width;
            if (width > 0) {
                Matrix matrix = new Matrix();
                // CENTER uses the smaller of the two ratios. A 400x200 source fitted into 100x100
                // is scaled by 0.25 and gives a 100x50 bitmap, not a padded 100x100 one.
                matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), new RectF(0.0f, 0.0f, (float) width, (float) height), Matrix.ScaleToFit.CENTER);
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }
}
