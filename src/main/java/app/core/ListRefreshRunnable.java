/*
 * Installs a GalleryAdapter over the loaded saved images in the CreationActivity's grid and
 * toggles the empty-state view. noPhoto is VISIBLE when items is empty and GONE otherwise, so an
 * empty list still gets an adapter, with zero rows, behind the placeholder.
 */
package app.core;

import android.view.View;

import com.telvinia.photo.views.CreationActivity;

import java.util.ArrayList;

import app.editor.adapters.GalleryAdapter;
import app.ui.overlays.AlbumItem;

/**
 * Runs on the UI thread once the saved images are loaded (kind 18): shows them in the grid, or
 * the "no photos" picture when there are none.
 */
public final class ListRefreshRunnable implements Runnable {
    public final int kind;
    public final ArrayList<AlbumItem> items;
    public final CreationActivity activity;

    public ListRefreshRunnable(int kind, ArrayList<AlbumItem> items, CreationActivity activity) {
        this.kind = kind;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getBinding().recyclerView.setAdapter(new GalleryAdapter(activity, items));
        activity.getBinding().noPhoto.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
