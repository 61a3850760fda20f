/*
 * Shows a bitmap in the neon screen's background image view when run, typically as a posted UI
 * task. Action 0 sets the bitmap directly. Any other action loads it through Glide, scaled with
 * fitCenter to fit inside the view while keeping its aspect ratio, and does nothing once the
 * fragment has no context.
 */
package app.photo.fragments;

import android.content.Context;
import android.graphics.Bitmap;

public final class ShowBitmapRunnable implements Runnable {
    public final int action;
    public final NeonFragment fragment;
    public final Bitmap bitmap;

    public ShowBitmapRunnable(NeonFragment fragment, Bitmap bitmap, int action) {
        this.action = action;
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int action = this.action;
        Bitmap bitmap = this.bitmap;
        NeonFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                fragment.getViewBinding().imageViewBackground.setImageBitmap(bitmap);
                return;
            }
            default: {
                Context context = fragment.getContext();
                if (context != null) {
                    com.bumptech.glide.Glide.with(context).load(bitmap).fitCenter().into(fragment.getViewBinding().imageViewBackground);
                }
                return;
            }
        }
    }
}
