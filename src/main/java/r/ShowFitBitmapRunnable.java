/*
 * Shows a bitmap in a FitFragment's Imageview through Glide; once the fragment has lost its
 * context, it does nothing.
 */
package r;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import app.photo.fragments.FitFragment;

/**
 * Runnable posted with a bitmap; {@code kind} selects the step, {@code target} is the screen and
 * {@code bitmap} the bitmap.
 */
public final class ShowFitBitmapRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Bitmap bitmap;

    public ShowFitBitmapRunnable(int kind, Object target, Bitmap bitmap) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Fit shows the framed bitmap.
        FitFragment fitFragment = (FitFragment) this.target;
        Context context = fitFragment.getContext();
        // getContext returns null after the fragment is detached, so Glide is never given a null
        // context.
        if (context != null) {
            // Glide loads asynchronously, so the image appears a little after run returns.
            Glide.with(context).load(this.bitmap).into(fitFragment.getViewBinding().Imageview);
        }
    }
}
