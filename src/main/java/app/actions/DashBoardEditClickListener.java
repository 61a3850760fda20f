package app.actions;

import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;

/**
 * Click listener for the dashboard: action 0 starts image editing from the gallery,
 * any other action starts the drip feature from the gallery.
 */
public final class DashBoardEditClickListener implements View.OnClickListener {

    public final int action;
    public final DashBoardActivity activity;

    /**
     * Constructor for the DashBoardEditClickListener class.
     *
     * @param activity The DashBoardActivity instance that this listener is associated with.
     * @param action   Which of the click actions this listener performs.
     */
    public DashBoardEditClickListener(DashBoardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Called when one of the gallery options has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only 0 selects image editing. Any other value starts the drip feature.
        switch (action) {
            case 0:
                {
                    // The localized label and the "gallery" source must both be set before
                    // launchImageSource is called.
                    String string = activity.getString(R.string.edit_image);
                    activity.selectedFeature = string;
                    activity.imageSource = "gallery";
                    activity.launchImageSource();
                    return;
                }
            default:
                {
                    // Same launch as above; only the feature label differs.
                    String string = activity.getString(R.string.Drip);
                    activity.selectedFeature = string;
                    activity.imageSource = "gallery";
                    activity.launchImageSource();
                    return;
                }
        }
    }
}
