/*
 * type is a boxed Integer that starts null, so unboxing it on an item whose type was never set
 * throws.
 */
package app.models;

import android.graphics.Bitmap;

/**
 * A Fit fill tile: type 0 is a plain colour, type 1 a gradient from startColor to endColor.
 */
public final class FitItem {
    public Bitmap bitmap;
    public Integer type;
    public String color = "";
    public String startColor = "";
    public String endColor = "";
}
