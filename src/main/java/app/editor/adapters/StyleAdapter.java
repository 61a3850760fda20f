/*
 * Gives AssetThumbAdapter the drip style thumbnail path for each name and passes taps on to an
 * optional listener.
 */
package app.editor.adapters;

import android.content.Context;

import app.gesture.ProgressListener;

/**
 * The drip styles of the drip screen; a tap tells the listener the position.
 */
public final class StyleAdapter extends AssetThumbAdapter {
    public ProgressListener listener;

    public StyleAdapter(Context context) {
        super(context);
    }

    @Override
    protected String assetPath(String name) {
        // For example, a style named x loads drip/style/x.webp.
        return "drip/style/" + name + ".webp";
    }

    @Override
    protected void tapped(int position) {
        if (this.listener != null) {
            this.listener.onProgressChanged(position);
        }
    }
}
