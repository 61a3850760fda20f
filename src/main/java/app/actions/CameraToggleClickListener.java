package app.actions;

import android.view.View;

import com.telvinia.photo.views.CameraActivity;

/**
 * Click listener for the camera screen: action 0 toggles the options panel,
 * any other action closes the screen.
 */
public final class CameraToggleClickListener implements View.OnClickListener {

    public final int action;
    public final CameraActivity activity;

    /**
     * Constructor to initialize the listener with the given activity.
     *
     * @param activity The associated CameraActivity.
     * @param action   Which of the click actions this listener performs.
     */
    public CameraToggleClickListener(CameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Handles the click event. Either flips the options flag and the visibility
     * of the options panel, or finishes the activity.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Only 0 toggles the panel. Any other value finishes the activity.
        switch (action) {
            case 0:
                // XOR with true flips the flag.
                activity.optionsShown ^= true;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden panel keeps its layout
                // space. The flag and the panel flip independently, so they stay in step only if
                // they started in step.
                int visibility = activity.getBinding().flashOptions.flashOptions.getVisibility();
                activity.getBinding().flashOptions.flashOptions.setVisibility(visibility == 0 ? 4 : 0);
                return;
            default:
                activity.finish();
                return;
        }
    }
}
