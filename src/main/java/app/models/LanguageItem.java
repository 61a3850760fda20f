package app.models;

/**
 * A language row: display name, language code and flag drawable.
 */
public final class LanguageItem {
    public String name = "";
    public String code = "";
    public int drawable;
}
