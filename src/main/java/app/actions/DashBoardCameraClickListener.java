package app.actions;

import android.content.Intent;
import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;

/**
 * Click listener for the dashboard: action 0 starts image editing from the camera,
 * any other action opens the Wi-Fi settings.
 */
public final class DashBoardCameraClickListener implements View.OnClickListener {

    public final int action;
    public final DashBoardActivity activity;

    /**
     * Constructor for the DashBoardCameraClickListener class.
     *
     * @param activity The DashBoardActivity instance that this listener is associated with.
     * @param action   Which of the click actions this listener performs.
     */
    public DashBoardCameraClickListener(DashBoardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Called when the camera or Wi-Fi option has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only 0 starts editing. Any other value opens the system Wi-Fi settings.
        switch (action) {
            case 0:
                String string = activity.getString(R.string.edit_image);
                activity.selectedFeature = string;
                // This is the only dashboard path shown that uses "camera" as the source instead
                // of "gallery".
                activity.imageSource = "camera";
                activity.launchImageSource();
                return;
            default:
                // No exception is caught around this start, unlike the settings launch in
                // DashBoardOptionsClickListener.
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
        }
    }
}
