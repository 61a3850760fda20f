package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;

import app.catalog.BitmapHistory;

@cb.e_2(c = "com.telvinia.photo.fragments.EditingMainFragment$bitmapTask$1", f = "EditingMainFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadBitmapTask extends cb.h_2 implements ib.p_2 {
    public final EditingMainFragment fragment;

    public LoadBitmapTask(EditingMainFragment editingMainFragment, ab.d_2<? super LoadBitmapTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = editingMainFragment;
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2) new LoadBitmapTask(this.fragment, (ab.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((LoadBitmapTask) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final Object q(Object result) {
        Object obj;
        try {
            ArrayList<Bitmap> history = BitmapHistory.bitmaps;
            obj = BitmapHistory.BitmapHistoryOps.currentBitmap();
        } catch (Throwable th) {
            obj = f.a_2.m(th);
        }
        EditingMainFragment editingMainFragment = this.fragment;
        if (!(obj instanceof xa.d_2.a_2)) {
            Bitmap bitmap = (Bitmap) obj;
            Activity activity = editingMainFragment.getActivity();
            if (activity != null) {
                // Action 0 shows undo only when the history holds more than one entry.
                activity.runOnUiThread(new UiUpdateRunnable(editingMainFragment, bitmap, 0));
            }
        }
        // On failure, the i1_2 runnable with code 20 is posted instead, and only while attached.
        if (xa.d_2.a(obj) != null) {
            Activity activity = editingMainFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new androidx.appcompat.widget.i1_2(editingMainFragment, 20));
            }
        }
        return xa.g_2.a;
    }
}
