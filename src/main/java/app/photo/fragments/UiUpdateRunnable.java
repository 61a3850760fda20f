/*
 * Shows a bitmap on the main editing screen and sets the undo button's visibility; it is run as a
 * posted UI task. Action 0 makes undo visible only when BitmapHistory holds more than one bitmap,
 * so with a single entry the button keeps its current state. Every other action shows it
 * unconditionally, and neither path hides it.
 */
package app.photo.fragments;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;

import app.catalog.BitmapHistory;
import com.telvinia.photo.fragments.EditingMainFragment;

public final class UiUpdateRunnable implements Runnable {
    public final int action;
    public final EditingMainFragment fragment;
    public final Bitmap bitmap;

    public UiUpdateRunnable(EditingMainFragment fragment, Bitmap bitmap, int action) {
        this.action = action;
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int action = this.action;
        Bitmap bitmap = this.bitmap;
        EditingMainFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
                // A null list counts as size 0, so the undo button is left untouched.
                if ((bitmaps != null ? bitmaps.size() : 0) > 1) {
                    fragment.getViewBinding().options.undo.setVisibility(View.VISIBLE);
                }
                fragment.getViewBinding().imageView.setImageBitmap(bitmap);
                return;
            }
            default:
                fragment.getViewBinding().options.undo.setVisibility(View.VISIBLE);
                fragment.getViewBinding().imageView.setImageBitmap(bitmap);
                return;
        }
    }
}
