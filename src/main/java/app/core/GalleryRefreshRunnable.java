/*
 * Installs a new GalleryImageAdapter over the loaded album items on the GalleryActivity's grid, so
 * it must run on the UI thread because it touches the RecyclerView. The adapter keeps this same
 * list, so later changes to it show only after the adapter is notified.
 */
package app.core;

import com.telvinia.photo.views.GalleryActivity;

import java.util.ArrayList;

import app.editor.adapters.GalleryImageAdapter;
import app.ui.overlays.AlbumItem;

/**
 * Runs on the UI thread once the gallery's images are loaded (kind 23): shows them in the grid.
 */
public final class GalleryRefreshRunnable implements Runnable {
    public final int kind;
    public final GalleryActivity activity;
    public final ArrayList<AlbumItem> items;

    public GalleryRefreshRunnable(int kind, GalleryActivity activity, ArrayList<AlbumItem> items) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        activity.getBinding().recyclerView.setAdapter(new GalleryImageAdapter(activity, items));
    }
}
