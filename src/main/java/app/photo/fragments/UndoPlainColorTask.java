package app.photo.fragments;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.catalog.BitmapHistory;

@cb.e_2(c = "com.telvinia.photo.fragments.FitFragment$onViewCreated$8$1$1$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class UndoPlainColorTask extends cb.h_2 implements ib.p_2 {
    public final FitFragment fragment;

    public UndoPlainColorTask(FitFragment fitFragment, ab.d_2<? super UndoPlainColorTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = fitFragment;
    }

    @Override
    public final Object l(Object obj, Object continuation) {
        return ((UndoPlainColorTask) (Object) o(obj, (ab.d_2) continuation)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2<xa.g_2>) (ab.d_2) new UndoPlainColorTask(this.fragment, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        FitFragment fitFragment = this.fragment;
        try {
            ArrayList<Bitmap> history = BitmapHistory.bitmaps;
            // resultBitmap is null if no colour has been applied yet, and it is pushed as is. The
            // push comes before M(), so history already holds it by then.
            BitmapHistory.Companion.push(fitFragment.resultBitmap);
            FragmentManager parentFragmentManager = fitFragment.getParentFragmentManager();
            parentFragmentManager.M();
            xa.g_2 unit = xa.g_2.a;
        } catch (Throwable th) {
            f.a_2.m(th);
        }
        return xa.g_2.a;
    }
}
