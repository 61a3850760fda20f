/*
 * A plain holder whose numeric fields all start at zero. minValue, maxValue and defaultValue must
 * be set before the range is used.
 */
package app.models;

/**
 * One adjustment (brightness, contrast...): its index in the filter config, its range and default,
 * and the slider position (0..1) last chosen.
 */
public final class AdjustState {
    public int filterIndex;
    public float minValue;
    public float maxValue;
    public float defaultValue;
    public float intensity;
}
