package app.photo.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads the bundled placeholder image as a Bitmap and uses it to start building the filter list.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.FiltersFragment$initFilterRecycler$1$1", f = "FiltersFragment.kt", l = {}, m = "invokeSuspend")
public final class PlaceholderLoadTask extends cb.h_2 implements ib.p_2 {
    public final Context context;
    public final FiltersFragment fragment;

    public PlaceholderLoadTask(Context context, FiltersFragment filtersFragment, ab.d_2<? super PlaceholderLoadTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.context = context;
        this.fragment = filtersFragment;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((PlaceholderLoadTask) (Object) o(scope, (ab.d_2) continuation)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        // A fresh copy is bound to each continuation, sharing the same context and fragment.
        return (ab.d_2<xa.g_2>) (ab.d_2) new PlaceholderLoadTask(this.context, this.fragment, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        f.a_2.u(obj);
        final Context context = this.context;
        final FiltersFragment fragment = this.fragment;
        // The placeholder is read from the app's assets through a file URI, not from the network.
        RequestBuilder<Bitmap> builder = (RequestBuilder) Glide.e(context).i()
                .D(Uri.parse("file:///android_asset/place_holder.webp")).d(h4.l_2.a);
        // The builder is handed in again as the request options of the target.
        builder.C(new x4.c_2() {
            @Override
            public final void h(Drawable drawable) {
            }

            @Override
            public final void b(Object resource, y4.d_2 transition) {
                Bitmap bitmap = (Bitmap) resource;
                // The filter list is built in a new coroutine with the loaded bitmap, apart from
                // this callback.
                ba.j_2.r(sb.a0_2.a(sb.l0_2.b), null, new FilterListLoader(bitmap, fragment, context, null), 3);
            }

            @Override
            public final void d(Drawable drawable) {
                // This path only posts a UI-thread notice and only while the fragment still has an
                // activity.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new androidx.activity.i_2(context, 17));
                }
            }
        }, builder);
        return xa.g_2.a;
    }
}
