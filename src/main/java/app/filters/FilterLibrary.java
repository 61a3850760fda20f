/*
 * A fixed table of named filter configs. Other code picks entries by index, so the order of the
 * array is part of how it is used.
 */
package app.filters;

/**
 * The GL filter configs (gpuimage-plus CGE syntax). Entry 0 is the chain of adjustments that the
 * Adjust screen drives one by one through its index (brightness 0, contrast 1, saturation 2,
 * exposure 3, sharpen 4, hue 5); the other entries are the looks the Filters screen lists.
 */
public final class FilterLibrary {

    /**
     * A display name paired with its config string.
     */
    public static final class Filter {
        public final String name;
        public final String effect;

        public Filter(String name, String effect) {
            this.name = name;
            this.effect = effect;
        }
    }

    /**
     * Entry 0 must stay the adjust chain with its six steps in this order. Its starting values are
     * the neutral ones: 0 for the additive steps, and 1 for contrast and saturation. Original has
     * an empty config, so it carries no steps.
     */
    public static final Filter[] filters = {
            new Filter("Adjust", "@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust exposure 0 @adjust sharpen 0 @adjust hue 0"),
            new Filter("Original", ""),
            new Filter("Vivid", "@adjust saturation 1.5 @adjust contrast 1.15"),
            new Filter("Mono", "@adjust saturation 0"),
            new Filter("Noir", "@adjust saturation 0 @adjust contrast 1.5"),
            new Filter("Bright", "@adjust brightness 0.2 @adjust exposure 0.2"),
            new Filter("Fade", "@adjust contrast 0.7 @adjust saturation 0.8"),
            new Filter("Warm", "@adjust hue 15 @adjust saturation 1.2"),
            new Filter("Cool", "@adjust hue -15 @adjust saturation 1.1"),
            new Filter("Sharp", "@adjust sharpen 2 @adjust contrast 1.1"),
    };

    /**
     * The constructor is private, so the class is only used through its static table.
     */
    private FilterLibrary() {
    }
}
