/*
 * drawable is an int resource id, left at 0 until it is set. name and code start empty.
 */
package app.models;

/**
 * A language row: display name, language code and flag drawable.
 */
public final class OverlayItem {
    public String name = "";
    public String code = "";
    public int drawable;
}
