package app.photo.fragments;

/**
 * Drag start and stop need no handling, so both callbacks are empty.
 */
public final class SliderListener implements a7.b_2 {
    @Override
    public final void a(Object obj) {
        // Nothing to do when the user starts dragging the slider.
    }

    @Override
    public final void b(Object obj) {
        // Nothing to do when the user stops dragging the slider.
    }
}
