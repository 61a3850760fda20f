package r;

import android.graphics.Bitmap;

import app.photo.fragments.NeonFragment;
import app.photo.fragments.ShowBitmapRunnable;

/**
 * Runnable posted with a bitmap; {@code a} selects the step, {@code b} is the screen and
 * {@code c} the bitmap.
 */
public final class t_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Bitmap c;

    public t_2(int action, Object obj, Bitmap bitmap) {
        this.a = action;
        this.b = obj;
        this.c = bitmap;
    }

    @Override
    public final void run() {
        // 13: Neon shows the photo in its background layer.
        new ShowBitmapRunnable((NeonFragment) this.b, this.c, 1).run();
    }
}
