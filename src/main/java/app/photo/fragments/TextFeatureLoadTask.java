package app.photo.fragments;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.catalog.AssetCatalog;
import app.core.ListRunnable;

@cb.e_2(c = "com.telvinia.photo.fragments.TextFragment$initFeatureRecycler$1", f = "TextFragment.kt", l = {}, m = "invokeSuspend")
public final class TextFeatureLoadTask extends cb.h_2 implements ib.p_2 {
    public final TextFragment fragment;

    public TextFeatureLoadTask(TextFragment textFragment, ab.d_2<? super TextFeatureLoadTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = textFragment;
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2) new TextFeatureLoadTask(this.fragment, (ab.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((TextFeatureLoadTask) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final Object q(Object result) {
        TextFragment fragment = this.fragment;
        Object obj;
        try {
            Context context = fragment.getContext();
            // A detached fragment has no context, so obj is null and a null list is posted if an
            // activity is still present.
            obj = context != null ? AssetCatalog.CatalogLoader.loadToolMenu(context) : null;
        } catch (Throwable th) {
            obj = f.a_2.m(th);
        }
        // Failures are dropped; nothing is posted and the list stays as it was.
        if (!(obj instanceof xa.d_2.a_2)) {
            ArrayList features = (ArrayList) obj;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ListRunnable(15, fragment, features));
            }
        }
        return xa.g_2.a;
    }
}
