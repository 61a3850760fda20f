/*
 * Shows a bitmap in the Neon tool's background by running ShowBitmapRunnable at once with the
 * NeonFragment, the bitmap and the step value 1.
 */
package r;

import android.graphics.Bitmap;

import app.photo.fragments.NeonFragment;
import app.photo.fragments.ShowBitmapRunnable;

/**
 * Runnable posted with a bitmap; {@code kind} selects the step, {@code target} is the screen and
 * {@code bitmap} the bitmap.
 */
public final class ShowNeonBackgroundRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Bitmap bitmap;

    public ShowNeonBackgroundRunnable(int kind, Object target, Bitmap bitmap) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    /**
     * The inner runnable is called directly rather than posted, so it runs on whatever thread runs
     * this one.
     */
    @Override
    public final void run() {
        // Neon shows the photo in its background layer.
        new ShowBitmapRunnable((NeonFragment) this.target, this.bitmap, 1).run();
    }
}
