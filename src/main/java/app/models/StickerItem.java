/*
 * One type serves both images and categories, so which fields are filled depends on the use.
 * bitmap starts null and locked starts false.
 */
package app.models;

import android.graphics.Bitmap;

/**
 * A sticker, light effect or background image, or a sticker category (title, asset folder and
 * whether it is locked behind an ad).
 */
public final class StickerItem {
    public String title = "";
    public Bitmap bitmap;
    public String folder = "";
    public boolean locked;
}
