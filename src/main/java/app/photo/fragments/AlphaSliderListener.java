package app.photo.fragments;

import com.google.android.material.slider.RangeSlider;

/**
 * Keeps both overlays at the same alpha, taken from the slider.
 */
public final class AlphaSliderListener implements a7.b_2 {
    public final NeonFragment fragment;

    public AlphaSliderListener(NeonFragment neonFragment) {
        this.fragment = neonFragment;
    }

    @Override
    public final void a(Object obj) {
        // Nothing happens when tracking starts.
    }

    @Override
    public final void b(Object obj) {
        RangeSlider slider = (RangeSlider) obj;
        // The slider works in percent; views take an alpha between 0 and 1.
        float alpha = 0.01f * ((Number) slider.getValues().get(0)).floatValue();
        this.fragment.getViewBinding().overlay.setAlpha(alpha);
        this.fragment.getViewBinding().glowOverlay.setAlpha(alpha);
    }
}
