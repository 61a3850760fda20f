/*
 * Static source of the drip screen's colour codes; the private constructor stops instances.
 */
package utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Colour codes of the drip screen's colour list, as "#RRGGBB". The list ends with black and white.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /**
     * Each call builds a new ArrayList of twenty entries, so a caller can change its list without
     * affecting later calls.
     */
    public static ArrayList<String> getColorCodes() {
        return new ArrayList<>(Arrays.asList("#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
                "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800",
                "#FF5722", "#795548", "#607D8B", "#000000", "#FFFFFF"));
    }
}
