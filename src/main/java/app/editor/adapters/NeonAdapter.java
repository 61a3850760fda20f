/*
 * Gives AssetThumbAdapter the neon back-layer thumbnail path for each name and passes taps on to
 * an optional listener.
 */
package app.editor.adapters;

import android.content.Context;

import app.gesture.ProgressListener;

/**
 * The neon lines of the neon screen, each shown by its back layer; a tap tells the listener the position.
 */
public final class NeonAdapter extends AssetThumbAdapter {
    public ProgressListener listener;

    public NeonAdapter(Context context) {
        super(context);
    }

    @Override
    protected String assetPath(String name) {
        // For example, a name of blue loads neon/blue_back.webp.
        return "neon/" + name + "_back.webp";
    }

    @Override
    protected void tapped(int position) {
        // With no listener set, a tap does nothing.
        if (this.listener != null) {
            this.listener.onProgressChanged(position);
        }
    }
}
