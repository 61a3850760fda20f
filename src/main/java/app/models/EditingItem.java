/*
 * Both strings start empty rather than null, so a new item never holds null.
 */
package app.models;

/**
 * One entry of a tool or option list: the text shown under the icon and the fixed key that code
 * matches on.
 */
public final class EditingItem {
    public String title = "";
    public String key = "";
}
