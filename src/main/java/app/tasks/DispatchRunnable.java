/*
 * run hands copy to SegmentationHelper.segment, together with an ImageLoadCallback that holds
 * original and the target cast to RemovalFragment. Segmentation goes on without blocking after run
 * returns.
 */
package app.tasks;

import android.graphics.Bitmap;

import app.photo.fragments.ImageLoadCallback;
import app.photo.fragments.RemovalFragment;
import app.segmentation.SegmentationHelper;

/**
 * Runnable with two bitmaps; {@code kind} selects the step, {@code copy} is the bitmap to work
 * on, {@code target} the screen and {@code original} the bitmap as it was.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * This bitmap must be mutable and ARGB_8888, because segment writes the cut-out into it.
     */
    public final Bitmap copy;
    /**
     * This must be a RemovalFragment when run is called, or the cast throws ClassCastException.
     */
    public final Object target;
    public final Bitmap original;
    public final int kind;

    public DispatchRunnable(Bitmap copy, Object target, Bitmap original, int kind) {
        this.copy = copy;
        this.target = target;
        this.original = original;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The person is cut out of the copy; the result, or the original on failure, goes
        // into the removal editor.
        SegmentationHelper.segment(this.copy, new ImageLoadCallback(this.original, (RemovalFragment) this.target));
    }
}
