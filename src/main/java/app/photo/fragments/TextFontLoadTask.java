package app.photo.fragments;

import android.app.Activity;

import java.util.ArrayList;

import app.catalog.AssetCatalog;
import app.layout.LayoutRunnable;

@cb.e_2(c = "com.telvinia.photo.fragments.TextFragment$initFontRecycler$1", f = "TextFragment.kt", l = {}, m = "invokeSuspend")
public final class TextFontLoadTask extends cb.h_2 implements ib.p_2 {
    public final TextFragment fragment;

    public TextFontLoadTask(TextFragment textFragment, ab.d_2<? super TextFontLoadTask> continuation) {
        super(2, (ab.d_2) continuation);
        this.fragment = textFragment;
    }

    @Override
    public final ab.d_2<xa.g_2> o(Object obj, ab.d_2<?> continuation) {
        return (ab.d_2) new TextFontLoadTask(this.fragment, (ab.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((TextFontLoadTask) (Object) o(obj, (ab.d_2) obj2)).q(xa.g_2.a);
    }

    @Override
    public final Object q(Object result) {
        Object obj;
        try {
            // Needs no context, so the load runs even while the fragment is detached.
            obj = AssetCatalog.CatalogLoader.loadFontItems();
        } catch (Throwable th) {
            obj = f.a_2.m(th);
        }
        // Failures are dropped. A result that arrives after the activity is gone is discarded.
        if (!(obj instanceof xa.d_2.a_2)) {
            ArrayList fontItems = (ArrayList) obj;
            TextFragment textFragment = this.fragment;
            Activity activity = textFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new LayoutRunnable(28, textFragment, fontItems));
            }
        }
        return xa.g_2.a;
    }
}
