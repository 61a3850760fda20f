package app.photo.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.catalog.BitmapHistory;

/**
 * Renders photoEditorView into a new bitmap and pushes it onto BitmapHistory.Stack before the
 * parent fragment manager is called.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.RemovalFragment$onViewCreated$4$1$1$1", f = "RemovalFragment.kt", l = {}, m = "invokeSuspend")
public final class RemovalSnapshotCoroutine extends cb.h_2 implements ib.p_2 {
    public final /* synthetic */ RemovalFragment this$0;

    public RemovalSnapshotCoroutine(RemovalFragment removalFragment, ab.d_2<? super RemovalSnapshotCoroutine> continuation) {
        super(2, (ab.d_2) continuation);
        this.this$0 = removalFragment;
    }

    @Override // ib.p_2
    public final Object l(Object obj, Object obj2) {
        return ((RemovalSnapshotCoroutine) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2<xa.g_2>) (ab.d_2) new RemovalSnapshotCoroutine(this.this$0, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        RemovalFragment removalFragment = this.this$0;
        f.a_2.u(obj);
        Object createFailure;
        try {
            View view = removalFragment.getViewBinding().photoEditorView;
            jb.h_2.d(view, "viewBinding.photoEditorView");
            try {
                // A zero width or height makes createBitmap throw; the outer catch takes that case
                // and replaces the result.
                Bitmap snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                createFailure = snapshot;
                view.draw(new Canvas(snapshot));
            } catch (OutOfMemoryError ignored) {
                createFailure = null;
            }
        } catch (Throwable th) {
            createFailure = f.a_2.m(th);
        }
        // Only a result of type xa.d_2.a_2 skips the push; an exception while pushing is caught
        // and dropped.
        if (!(createFailure instanceof xa.d_2.a_2)) {
            Bitmap bitmap = (Bitmap) createFailure;
            try {
                ArrayList<Bitmap> bitmaps = BitmapHistory.bitmaps;
                BitmapHistory.Stack.push(bitmap);
                FragmentManager parentFragmentManager = removalFragment.getParentFragmentManager();
                jb.h_2.d(parentFragmentManager, "this@RemovalFragment.parentFragmentManager");
                parentFragmentManager.M();
                xa.g_2 unit = xa.g_2.a;
            } catch (Throwable th2) {
                f.a_2.m(th2);
            }
        }
        return xa.g_2.a;
    }
}
