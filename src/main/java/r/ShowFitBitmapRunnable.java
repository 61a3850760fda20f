package r;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import app.photo.fragments.FitFragment;

/**
 * Runnable posted with a bitmap; {@code a} selects the step, {@code b} is the screen and
 * {@code c} the bitmap.
 */
public final class o_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Bitmap c;

    public o_2(int action, Object obj, Bitmap bitmap) {
        this.a = action;
        this.b = obj;
        this.c = bitmap;
    }

    @Override
    public final void run() {
        // 19: Fit shows the framed bitmap.
        FitFragment fitFragment = (FitFragment) this.b;
        Context context = fitFragment.getContext();
        if (context != null) {
            Glide.with(context).load(this.c).into(fitFragment.getViewBinding().imageView);
        }
    }
}
