/*
 * Static string helper; concat uses plain +, so a null part becomes the text "null", e.g. ("a/",
 * null, ".png") gives "a/null.png".
 */
package androidx.activity;

/**
 * String helpers the app's code shares.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Joins three parts, e.g. a folder, a name and an extension into an asset path.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
