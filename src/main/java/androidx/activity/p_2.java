package androidx.activity;

import java.util.ArrayList;

import app.models.StickerItem;

/**
 * Helpers the app's catalogue code shares.
 */
public final class p_2 {
    private p_2() {
    }

    /**
     * Adds a filled-in category to its list and hands back a fresh one to fill next.
     */
    public static StickerItem e(ArrayList list, StickerItem item) {
        list.add(item);
        return new StickerItem();
    }
}
