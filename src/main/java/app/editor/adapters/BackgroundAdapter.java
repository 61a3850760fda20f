/*
 * Supplies the drip screen's background thumbnails to AssetThumbAdapter by mapping each name to
 * drip/background/<name>.webp. Taps are forwarded to an IndexListener, which may be set after
 * construction; until one is set, taps are ignored.
 */
package app.editor.adapters;

import android.content.Context;

import app.gesture.IndexListener;

/**
 * The backgrounds of the drip screen; a tap tells the listener the position.
 */
public final class BackgroundAdapter extends AssetThumbAdapter {
    public IndexListener listener;

    public BackgroundAdapter(Context context) {
        super(context);
    }

    @Override
    protected String assetPath(String name) {
        return "drip/background/" + name + ".webp";
    }

    @Override
    protected void tapped(int position) {
        if (this.listener != null) {
            this.listener.onIndexChanged(position);
        }
    }
}
