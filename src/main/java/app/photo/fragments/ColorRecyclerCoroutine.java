package app.photo.fragments;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.catalog.AssetCatalog;
import app.core.ListUpdateRunnable;

/**
 * Loads fit images for the given type and category off the UI thread, then hands the list to
 * ListUpdateRunnable.
 */
@cb.e_2(c = "com.telvinia.photo.fragments.FitFragment$colorRecycler$1", f = "FitFragment.kt", l = {}, m = "invokeSuspend")
public final class ColorRecyclerCoroutine extends cb.h_2 implements ib.p_2 {
    public final /* synthetic */ String $category;
    public final /* synthetic */ int $type;
    public final /* synthetic */ FitFragment this$0;

    public ColorRecyclerCoroutine(FitFragment fitFragment, String str, int type, ab.d_2<? super ColorRecyclerCoroutine> continuation) {
        super(2, (ab.d_2) continuation);
        this.this$0 = fitFragment;
        this.$category = str;
        this.$type = type;
    }

    @Override // ib.p_2
    public final Object l(Object obj, Object obj2) {
        return ((ColorRecyclerCoroutine) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        String str = this.$category;
        return (ab.d_2<xa.g_2>) (ab.d_2) new ColorRecyclerCoroutine(this.this$0, str, this.$type, (ab.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        FitFragment fitFragment = this.this$0;
        f.a_2.u(obj);
        String str = this.$category;
        int type = this.$type;
        Object obj2 = null;
        try {
            ArrayList arrayList = new ArrayList();
            Context context = fitFragment.getContext();
            if (context != null) {
                obj2 = AssetCatalog.CatalogLoader.loadFitImages(context, type, str);
            } else {
                // A null context gives an empty list instead of a failure, and that list is still
                // posted when getActivity returns one.
                obj2 = arrayList;
            }
        } catch (Throwable th) {
            // An exception from loadFitImages is caught here rather than escaping the task.
            obj2 = f.a_2.m(th);
        }
        if (!(obj2 instanceof xa.d_2.a_2)) {
            ArrayList arrayList2 = (ArrayList) obj2;
            Activity activity = this.this$0.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ListUpdateRunnable(13, this.this$0, arrayList2));
            }
        }
        return xa.g_2.a;
    }
}
