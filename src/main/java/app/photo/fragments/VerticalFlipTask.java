package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.catalog.BitmapHistory;

/**
 * Flips the current history bitmap top to bottom, pushes the result as a new history entry and
 * then refreshes the editor on the UI thread.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.EditingMainFragment$verticalFlipImage$1", f = "EditingMainFragment.kt", l = {}, m = "invokeSuspend")
public final class VerticalFlipTask extends cb.h_2 implements ib.p_2 {
    public final EditingMainFragment fragment;

    public VerticalFlipTask(EditingMainFragment fragment, ab.d_2<? super VerticalFlipTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        // Each run works on a fresh copy bound to the given continuation, so one instance's state
        // is never reused across runs.
        return ((VerticalFlipTask) (Object) o(scope, (ab.d_2) continuation)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2<xa.g_2>) (ab.d_2) new VerticalFlipTask(this.fragment, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        f.a_2.u(obj);
        final EditingMainFragment fragment = this.fragment;
        try {
            Bitmap currentBitmap = BitmapHistory.BitmapHistoryOps.currentBitmap();
            Matrix matrix = new Matrix();
            // A negative vertical scale mirrors the image top to bottom.
            matrix.preScale(1f, -1f);
            // With no current bitmap the result stays null, and that null is still pushed to the
            // history below.
            Bitmap createBitmap = currentBitmap == null ? null : Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
            // The history is updated before the UI hand-off, so it changes even when the fragment
            // is already detached.
            BitmapHistory.BitmapHistoryOps.push(createBitmap);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // View updates must run on the UI thread; with no activity the view refresh is
                // skipped.
                activity.runOnUiThread(new UiUpdateRunnable(fragment, createBitmap, 1));
            }
        } catch (Throwable e) {
            // Any failure in the flip or the push is caught here, so the task still completes
            // normally.
            f.a_2.m(e);
        }
        return xa.g_2.a;
    }
}
