package g;

import android.graphics.Bitmap;

import com.telvinia.photo.fragments.EditingMainFragment;

import app.photo.fragments.UiUpdateRunnable;

/**
 * Runnable posted to the UI thread with a bitmap; {@code a} selects the step, {@code b} is the
 * screen and {@code c} the bitmap.
 */
public final class s_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Bitmap c;

    public s_2(int action, Object obj, Bitmap bitmap) {
        this.a = action;
        this.b = obj;
        this.c = bitmap;
    }

    @Override
    public final void run() {
        // 24: a flipped bitmap was pushed; the editor shows it with undo available.
        new UiUpdateRunnable((EditingMainFragment) this.b, this.c, 1).run();
    }
}
