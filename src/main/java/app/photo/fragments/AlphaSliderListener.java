package app.photo.fragments;

import com.google.android.material.slider.RangeSlider;

/**
 * Keeps both overlays at the same alpha, taken from the slider.
 */
public final class AlphaSliderListener implements RangeSlider.OnSliderTouchListener {
    public final NeonFragment fragment;

    public AlphaSliderListener(NeonFragment neonFragment) {
        this.fragment = neonFragment;
    }

    @Override
    public final void onStartTrackingTouch(RangeSlider obj) {
        // Nothing happens when tracking starts.
    }

    @Override
    public final void onStopTrackingTouch(RangeSlider slider) {
        // The slider works in percent; views take an alpha between 0 and 1.
        float alpha = 0.01f * slider.getValues().get(0).floatValue();
        this.fragment.getViewBinding().imageViewFont.setAlpha(alpha);
        this.fragment.getViewBinding().imageViewBack.setAlpha(alpha);
    }
}
