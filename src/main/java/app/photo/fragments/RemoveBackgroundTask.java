package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.google.mlkit.vision.segmentation.Segmenter;

import app.core.BitmapRunnable;
import app.core.FragmentBitmapRunnable;
import app.segmentation.SegmentationCallback;
import app.segmentation.SegmentationHelper;

/**
 * Segments a writable copy of the bitmap and hands the result to the fragment through
 * RemoveBackgroundCallback.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.DripFragment$removeBG$1", f = "DripFragment.kt", l = {}, m = "invokeSuspend")
public final class RemoveBackgroundTask extends cb.h_2 implements ib.p_2 {
    public final Bitmap bitmap;
    public final DripFragment fragment;

    public RemoveBackgroundTask(Bitmap bitmap, DripFragment fragment, ab.d_2<? super RemoveBackgroundTask> objective) {
        super(2, (ab.d_2) objective);
        this.bitmap = bitmap;
        this.fragment = fragment;
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2) new RemoveBackgroundTask(this.bitmap, this.fragment, (ab.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((RemoveBackgroundTask) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final Object q(Object result) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        final Bitmap original = this.bitmap;
        // ARGB_8888 keeps an alpha channel, and the mutable copy lets segmentation write to it
        // without touching the original.
        Bitmap copyBitmap = original.copy(config, true);
        Segmenter segmenter = SegmentationHelper.segmenter;
        // The copy is segmented; the original is kept to restore on failure.
        SegmentationHelper.segment(copyBitmap, new RemoveBackgroundCallback(this.fragment, original));
        return xa.g_2.a;
    }

    public static final class RemoveBackgroundCallback implements SegmentationCallback {
        public final DripFragment fragment;
        public final Bitmap bitmap;

        public RemoveBackgroundCallback(DripFragment fragment, Bitmap originalBitmap) {
            this.fragment = fragment;
            this.bitmap = originalBitmap;
        }

        @Override
        public final void onError(Exception exception) {
            Fragment fragment = this.fragment;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new BitmapRunnable(19, fragment, this.bitmap));
            }
        }

        @Override
        public final void onSuccess(Bitmap bitmap) {
            Fragment fragment = this.fragment;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new FragmentBitmapRunnable(18, fragment, bitmap));
            }
        }
    }
}
