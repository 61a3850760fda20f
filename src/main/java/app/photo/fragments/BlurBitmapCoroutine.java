package app.photo.fragments;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.android.renderscript.Toolkit;

import app.core.BitmapUpdateRunnable;

/**
 * Blurs sourceBitmap off the UI thread and passes the result to BitmapUpdateRunnable on it.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.SquareFragment$loadBlurBitmap$1", f = "SquareFragment.kt", l = {}, m = "invokeSuspend")
public final class BlurBitmapCoroutine extends cb.h_2 implements ib.p_2 {
    public final /* synthetic */ float $fraction;
    public final /* synthetic */ SquareFragment this$0;

    public BlurBitmapCoroutine(SquareFragment squareFragment, float fraction, ab.d_2<? super BlurBitmapCoroutine> continuation) {
        super(2, (ab.d_2) continuation);
        this.this$0 = squareFragment;
        this.$fraction = fraction;
    }

    @Override // ib.p_2
    public final Object l(Object obj, Object obj2) {
        return ((BlurBitmapCoroutine) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2<xa.g_2>) (ab.d_2) new BlurBitmapCoroutine(this.this$0, this.$fraction, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        SquareFragment squareFragment = this.this$0;
        f.a_2.u(obj);
        float fraction = this.$fraction;
        Object obj2 = null;
        try {
            Bitmap bitmap = squareFragment.sourceBitmap;
            // If sourceBitmap is null, the result stays null and null is still handed to the
            // runnable.
            if (bitmap != null) {
                // The fraction is truncated before the call, so 12.9 becomes 12.
                obj2 = Toolkit.a(Toolkit.a, bitmap, (int) fraction);
            }
        } catch (Throwable th) {
            obj2 = f.a_2.m(th);
        }
        if (!(obj2 instanceof xa.d_2.a_2)) {
            Bitmap bitmap2 = (Bitmap) obj2;
            Activity activity = squareFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new BitmapUpdateRunnable(22, bitmap2, squareFragment));
            }
        }
        return xa.g_2.a;
    }
}
