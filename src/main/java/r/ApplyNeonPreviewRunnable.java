/*
 * Hands a bitmap to NeonFragment.applyPreviewBitmap when run, so the fragment's own method does
 * the fitting on whichever thread runs this.
 */
package r;

import android.graphics.Bitmap;

import app.photo.fragments.NeonFragment;

/**
 * Runnable posted with a bitmap; {@code kind} selects the step, {@code target} is the screen and
 * {@code bitmap} the bitmap.
 */
public final class ApplyNeonPreviewRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Bitmap bitmap;

    public ApplyNeonPreviewRunnable(int kind, Object target, Bitmap bitmap) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    /**
     * target must be a NeonFragment; any other object makes this cast throw ClassCastException.
     */
    @Override
    public final void run() {
        // Once the cover view is laid out, Neon fits the photo to it.
        ((NeonFragment) this.target).applyPreviewBitmap(this.bitmap);
    }
}
