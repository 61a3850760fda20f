package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

@cb.e_2(c = "com.telvinia.photo.fragments.FitFragment$selectGradientColor$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class GradientColorTask extends cb.h_2 implements ib.p_2 {
    public final FitFragment fragment;
    public final String first;
    public final String second;

    public GradientColorTask(FitFragment fitFragment, String first, String second, ab.d_2<? super GradientColorTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = fitFragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object l(Object obj, Object continuation) {
        return ((GradientColorTask) (Object) o(obj, (ab.d_2) continuation)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        FitFragment fitFragment = this.fragment;
        return (ab.d_2<xa.g_2>) (ab.d_2) new GradientColorTask(fitFragment, this.first, this.second, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        FitFragment fitFragment = this.fragment;
        String firstColor = this.first;
        String secondColor = this.second;
        Object outcome;
        try {
            fitFragment.firstColor = firstColor;
            fitFragment.secondColor = secondColor;
            Bitmap original = fitFragment.originalBitmap;
            // Works on a copy, so originalBitmap is never drawn over and each change starts from
            // the unframed image. If there is no original, the copy is null and the result is a
            // toast and null.
            Bitmap copy = original != null ? original.copy(original.getConfig(), false) : null;
            // The slider value is truncated, so 80.7 becomes a border of 80.
            int borderWidth = (int) fitFragment.getViewBinding().seekbar.getValue();
            // Color.parseColor throws IllegalArgumentException on an unknown string. The catch
            // below takes it before resultBitmap is assigned, so the previous result is kept.
            int parseColor = Color.parseColor(fitFragment.firstColor);
            Bitmap bordered = FitFragment.createGradientBorderedBitmap(fitFragment, copy, borderWidth, parseColor, Color.parseColor(fitFragment.secondColor));
            outcome = bordered;
            fitFragment.resultBitmap = bordered;
        } catch (Throwable th) {
            outcome = f.a_2.m(th);
        }
        // The UI update runs only when outcome is not an xa.d_2.a_2 and the fragment still has an
        // activity.
        if (!(outcome instanceof xa.d_2.a_2)) {
            Activity activity = fitFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new androidx.activity.b_2(fitFragment, 20));
            }
        }
        return xa.g_2.a;
    }
}
