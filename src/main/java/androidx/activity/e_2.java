package androidx.activity;

/**
 * String helpers the app's code shares.
 */
public final class e_2 {
    private e_2() {
    }

    /**
     * Joins three parts, e.g. a folder, a name and an extension into an asset path.
     */
    public static String f(String first, String second, String third) {
        return first + second + third;
    }
}
