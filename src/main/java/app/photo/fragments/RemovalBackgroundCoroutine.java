package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import app.tasks.DispatchRunnable;

@cb.e_2(c = "com.telvinia.photo.fragments.RemovalFragment$removeBG$1", f = "RemovalFragment.kt", l = {}, m = "invokeSuspend")
public final class RemovalBackgroundCoroutine extends cb.h_2 implements ib.p_2 {
    public final /* synthetic */ Bitmap $bitmap;
    public final /* synthetic */ RemovalFragment this$0;

    public RemovalBackgroundCoroutine(Bitmap bitmap, RemovalFragment removalFragment, ab.d_2<? super RemovalBackgroundCoroutine> continuation) {
        super(2, (ab.d_2) continuation);
        this.$bitmap = bitmap;
        this.this$0 = removalFragment;
    }

    @Override // ib.p_2
    public final Object l(Object obj, Object obj2) {
        return ((RemovalBackgroundCoroutine) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2<xa.g_2>) (ab.d_2) new RemovalBackgroundCoroutine(this.$bitmap, this.this$0, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        f.a_2.u(obj);
        // A mutable ARGB_8888 copy is made so the runnable gets both an editable copy and the
        // original bitmap.
        Bitmap bitmapCopy = this.$bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RemovalFragment removalFragment = this.this$0;
        Bitmap bitmap = this.$bitmap;
        ViewTreeObserver viewTreeObserver = removalFragment.getViewBinding().frameLayout.getViewTreeObserver();
        jb.h_2.d(viewTreeObserver, "viewBinding.frameLayout.viewTreeObserver");
        // A new layout listener is registered on every run of this block.
        viewTreeObserver.addOnGlobalLayoutListener(new LayoutSizeListener(removalFragment));
        Activity activity = removalFragment.getActivity();
        // Without an activity nothing is dispatched, but the layout listener above is already
        // registered.
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(bitmapCopy, removalFragment, bitmap, 3));
        }
        return xa.g_2.a;
    }
}
