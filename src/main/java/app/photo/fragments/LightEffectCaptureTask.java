package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.catalog.BitmapHistory;
import app.layout.LayoutRunnable;

@cb.e_2(c = "com.telvinia.photo.fragments.LightEffectFragment$onViewCreated$3$1$1$1", f = "LightEffectFragment.kt", l = {}, m = "invokeSuspend")
public final class LightEffectCaptureTask extends cb.h_2 implements ib.p_2 {
    public final FragmentActivity activity;
    public final LightEffectFragment fragment;

    public LightEffectCaptureTask(LightEffectFragment fragment, FragmentActivity activity, ab.d_2<? super LightEffectCaptureTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2) new LightEffectCaptureTask(this.fragment, this.activity, (ab.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((LightEffectCaptureTask) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final Object q(Object result) {
        LightEffectFragment fragment = this.fragment;
        Object obj;
        try {
            FrameLayout frameLayout = (FrameLayout) fragment.getViewBinding().frameLayout;
            try {
                // Size follows the frame's current layout. A zero width or height makes
                // createBitmap throw IllegalArgumentException, which the outer catch handles.
                Object captured = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
                frameLayout.draw(new Canvas((Bitmap) captured));
                obj = captured;
            } catch (OutOfMemoryError ignored) {
                obj = null;
            }
        } catch (Throwable th) {
            obj = f.a_2.m(th);
        }
        if (!(obj instanceof xa.d_2.a_2)) {
            Bitmap bitmap = (Bitmap) obj;
            if (bitmap != null) {
                ArrayList<Bitmap> history = BitmapHistory.bitmaps;
                BitmapHistory.BitmapHistoryOps.push(bitmap);
            }
            int initialValue = LightEffectFragment.INITIAL_VALUE;
            fragment.closeFragment();
        }
        // On any other failure, the fragment stays open and a LayoutRunnable is posted on the UI
        // thread.
        if (xa.d_2.a(obj) != null) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new LayoutRunnable(26, fragment, this.activity));
            }
        }
        return xa.g_2.a;
    }
}
