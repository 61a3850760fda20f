/*
 * Runs on the UI thread once the preview pairs are ready. It builds a FilterAdapter from the
 * context, the fragment and the previews, keeps it in the fragment's filterAdapter field and sets
 * it on the fragment's filterRecycler list.
 */
package app.runnables;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import app.editor.adapters.FilterAdapter;
import app.filters.FilterLibrary;
import app.photo.fragments.FiltersFragment;
import kotlin.Pair;

/**
 * Posted on the UI thread once the filter previews are built: kind 2 puts them in a FilterAdapter
 * on the Filters screen's list, the fragment keeping the adapter.
 */
public final class FilterListRunnable implements Runnable {
    public final FiltersFragment fragment;
    public final Context context;
    public final ArrayList<Pair<Bitmap, FilterLibrary.Filter>> previews;
    public final int kind;

    public FilterListRunnable(FiltersFragment fragment, Context context, ArrayList<Pair<Bitmap, FilterLibrary.Filter>> previews, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.previews = previews;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // The adapter is stored on the fragment before it is set on the list, so the field
                // and the list hold the same instance.
                fragment.filterAdapter = new FilterAdapter(context, fragment, previews);
                fragment.getBinding().filterRecycler.setAdapter(fragment.filterAdapter);
        }
    }
}
