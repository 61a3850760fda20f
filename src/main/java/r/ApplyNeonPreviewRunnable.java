package r;

import android.graphics.Bitmap;

import app.photo.fragments.NeonFragment;

/**
 * Runnable posted with a bitmap; {@code a} selects the step, {@code b} is the screen and
 * {@code c} the bitmap.
 */
public final class m_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Bitmap c;

    public m_2(int action, Object obj, Bitmap bitmap) {
        this.a = action;
        this.b = obj;
        this.c = bitmap;
    }

    @Override
    public final void run() {
        // 15: once the cover view is laid out, Neon fits the photo to it.
        ((NeonFragment) this.b).applyPreviewBitmap(this.c);
    }
}
