package app.photo.fragments;

import com.google.android.material.slider.Slider;

/**
 * Drag start and stop need no handling, so both callbacks are empty.
 */
public final class SliderListener implements Slider.OnSliderTouchListener {
    @Override
    public final void onStartTrackingTouch(Slider obj) {
        // Nothing to do when the user starts dragging the slider.
    }

    @Override
    public final void onStopTrackingTouch(Slider obj) {
        // Nothing to do when the user stops dragging the slider.
    }
}
