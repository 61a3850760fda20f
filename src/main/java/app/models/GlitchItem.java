/*
 * bitmap starts null until a thumbnail is assigned, and title and type start empty.
 */
package app.models;

import android.graphics.Bitmap;

/**
 * A glitch preset: its thumbnail and title; type "Native" marks the effects computed in code.
 */
public final class GlitchItem {
    public Bitmap bitmap;
    public String title = "";
    public String type = "";
}
