package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.Toast;

@cb.e_2(c = "com.telvinia.photo.fragments.FitFragment$selectPlainColor$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class PlainColorTask extends cb.h_2 implements ib.p_2 {
    public final FitFragment fragment;
    public final String plain;

    public PlainColorTask(FitFragment fitFragment, String plain, ab.d_2<? super PlainColorTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = fitFragment;
        this.plain = plain;
    }

    @Override
    public final Object l(Object obj, Object continuation) {
        return ((PlainColorTask) (Object) o(obj, (ab.d_2) continuation)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2<xa.g_2>) (ab.d_2) new PlainColorTask(this.fragment, this.plain, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        FitFragment fitFragment = this.fragment;
        String color = this.plain;
        Object outcome;
        try {
            fitFragment.plainColor = color;
            Bitmap original = fitFragment.originalBitmap;
            // A copy, as in the gradient task, keeps originalBitmap unframed for the next colour.
            Bitmap bitmap = original != null ? original.copy(original.getConfig(), false) : null;
            int borderWidth = (int) fitFragment.getViewBinding().seekbar.getValue();
            // The colour is parsed before the null check, so a bad string throws even with no
            // source, and resultBitmap keeps its old value.
            int parseColor = Color.parseColor(fitFragment.plainColor);
            if (bitmap == null) {
                if (fitFragment.getContext() != null) {
                    Toast.makeText(fitFragment.getContext(), "Something went wrong. Try again!", 1).show();
                }
            } else {
                try {
                    int width = bitmap.getWidth();
                    int doubled = borderWidth * 2;
                    // Unlike the gradient frame, this keeps the source's own config.
                    Bitmap bordered = Bitmap.createBitmap(width + doubled, bitmap.getHeight() + doubled, bitmap.getConfig());
                    Canvas canvas = new Canvas(bordered);
                    // The whole canvas is filled first, and the source drawn at borderWidth then
                    // covers all but the frame: 100x60 with width 80 gives 260x220 with an
                    // 80-pixel band.
                    canvas.drawColor(parseColor);
                    float offset = borderWidth;
                    canvas.drawBitmap(bitmap, offset, offset, null);
                    bitmap = bordered;
                } catch (OutOfMemoryError e) {
                    // Keep the unframed copy when the larger bitmap cannot be allocated.
                }
            }
            // This is null when there was no original, or the unframed copy when allocation
            // failed.
            fitFragment.resultBitmap = bitmap;
            outcome = bitmap;
        } catch (Throwable th) {
            outcome = f.a_2.m(th);
        }
        if (!(outcome instanceof xa.d_2.a_2)) {
            // The bitmap passed to the UI runnable can be null, following the no-source path
            // above.
            Bitmap bitmap = (Bitmap) outcome;
            Activity activity = fitFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new r.o_2(19, fitFragment, bitmap));
            }
        }
        return xa.g_2.a;
    }
}
