/*
 * Carries a flipped bitmap to the UI thread and hands it to UiUpdateRunnable, together with the
 * EditingMainFragment target and the step value 1, running it at once on the same thread.
 */
package g;

import android.graphics.Bitmap;

import com.telvinia.photo.fragments.EditingMainFragment;

import app.photo.fragments.UiUpdateRunnable;

/**
 * Runnable posted to the UI thread with a bitmap; {@code kind} selects the step, {@code target}
 * is the screen and {@code bitmap} the bitmap.
 */
public final class ShowFlippedBitmapRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * This instance is passed on as it is, without a copy.
     */
    public final Bitmap bitmap;

    public ShowFlippedBitmapRunnable(int kind, Object target, Bitmap bitmap) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // A flipped bitmap was pushed; the editor shows it with undo available.
        new UiUpdateRunnable((EditingMainFragment) this.target, this.bitmap, 1).run();
    }
}
