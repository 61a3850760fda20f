package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.catalog.BitmapHistory;

@cb.e_2(c = "com.telvinia.photo.fragments.FitFragment$onViewCreated$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadImageTask extends cb.h_2 implements ib.p_2 {
    public final FitFragment fragment;

    public LoadImageTask(FitFragment fitFragment, ab.d_2<? super LoadImageTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = fitFragment;
    }

    @Override
    public final Object l(Object obj, Object continuation) {
        return ((LoadImageTask) (Object) o(obj, (ab.d_2) continuation)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2<xa.g_2>) (ab.d_2) new LoadImageTask(this.fragment, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        Object outcome;
        try {
            ArrayList<Bitmap> history = BitmapHistory.bitmaps;
            // If this lookup throws, the analytics call, originalBitmap and the UI update below
            // are all skipped.
            outcome = BitmapHistory.Companion.peek();
        } catch (Throwable th) {
            outcome = f.a_2.m(th);
        }
        FitFragment fitFragment = this.fragment;
        if (!(outcome instanceof xa.d_2.a_2)) {
            Bitmap bitmap = (Bitmap) outcome;
            FirebaseAnalytics cachedAnalytics = b8.a_2.a;
            // Lazily create the shared analytics instance.
            if (b8.a_2.a == null) {
                synchronized (b8.a_2.b) {
                    if (b8.a_2.a == null) {
                        v7.e_2 firebaseApp = v7.e_2.b();
                        firebaseApp.a();
                        b8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                    }
                }
            }
            FirebaseAnalytics analytics = b8.a_2.a;
            Bundle bundle = androidx.activity.f_2.c(analytics, "screen_name", "");
            // Logs "Fit_Screen" with an empty screen_name parameter.
            analytics.a.zza("Fit_Screen", bundle);
            // Set before the UI runnable is posted, so the runnable sees the loaded bitmap.
            fitFragment.originalBitmap = bitmap;
            Activity activity = fitFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new androidx.appcompat.widget.i1_2(fitFragment, 22));
            }
        }
        // Tested separately from the branch above. When xa.d_2.a gives a non-null value for
        // outcome, M() is called on the parent fragment manager.
        if (xa.d_2.a(outcome) != null) {
            FragmentManager parentFragmentManager = fitFragment.getParentFragmentManager();
            parentFragmentManager.M();
        }
        return xa.g_2.a;
    }
}
