/*
 * Background body of selectPlainColor. It records the color, copies originalBitmap, and draws the
 * copy centered on a larger canvas filled with that color, using the slider value as the border
 * width. It then stores the result in resultBitmap and hands it to a UI runnable. A parse error or
 * any other throwable skips the UI step; only OutOfMemoryError while framing is caught locally and
 * keeps the unframed copy.
 */
package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.Toast;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telvinia.photo.fragments.FitFragment$selectPlainColor$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class PlainColorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FitFragment fragment;
    public final String plain;

    public PlainColorTask(FitFragment fitFragment, String plain, Continuation<? super PlainColorTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fitFragment;
        this.plain = plain;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlainColorTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlainColorTask(this.fragment, this.plain, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FitFragment fitFragment = this.fragment;
        String color = this.plain;
        Object outcome;
        try {
            fitFragment.plainColor = color;
            Bitmap original = fitFragment.originalBitmap;
            // Copying keeps originalBitmap unframed, so each new color is applied to the original
            // image.
            Bitmap bitmap = original != null ? original.copy(original.getConfig(), false) : null;
            int borderWidth = (int) fitFragment.getViewBinding().seekbar.getValue();
            // Parsed before the null check, so a color string that cannot be parsed fails the task
            // even when no image exists.
            int parseColor = Color.parseColor(fitFragment.plainColor);
            if (bitmap == null) {
                if (fitFragment.getContext() != null) {
                    Toast.makeText(fitFragment.getContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
                }
            } else {
                try {
                    int width = bitmap.getWidth();
                    int doubled = borderWidth * 2;
                    // Uses the source's config, unlike the gradient path, which always uses
                    // ARGB_8888.
                    Bitmap bordered = Bitmap.createBitmap(width + doubled, bitmap.getHeight() + doubled, bitmap.getConfig());
                    Canvas canvas = new Canvas(bordered);
                    // The whole canvas is filled and the image is drawn over it, so only the
                    // margin keeps the color. Example: 100×50 with width 80 gives 260×210 with the
                    // image at (80, 80).
                    canvas.drawColor(parseColor);
                    float offset = borderWidth;
                    canvas.drawBitmap(bitmap, offset, offset, null);
                    bitmap = bordered;
                } catch (OutOfMemoryError e) {
                    // Keep the unframed copy when the larger bitmap cannot be allocated.
                }
            }
            // Null when there was no original; null is not a failure, so the runnable below still
            // receives it.
            fitFragment.resultBitmap = bitmap;
            outcome = bitmap;
        } catch (Throwable th) {
            outcome = kotlin.ResultKt.createFailure(th);
        }
        if (!(outcome instanceof kotlin.Result.Failure)) {
            Bitmap bitmap = (Bitmap) outcome;
            Activity activity = fitFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new r.ShowFitBitmapRunnable(19, fitFragment, bitmap));
            }
        }
        return Unit.INSTANCE;
    }
}
