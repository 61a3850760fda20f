/*
 * overlay, image, container and the boxed sortIndex all start null, so a reader must check
 * whichever field it needs.
 */
package app.models;

import android.view.ViewGroup;

import app.ui.overlays.ImageOverlay;
import app.ui.overlays.TextOverlay;

/**
 * One layer added over the photo: a text overlay or an image overlay, the container it was added
 * to, and its id.
 */
public final class LayerItem {
    public TextOverlay overlay;
    public ImageOverlay image;
    public ViewGroup container;
    public Integer sortIndex;
}
