package app.actions;

import android.content.Intent;
import android.view.View;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.SettingActivity;

import kotlin.ResultKt;

/**
 * Click listener for the dashboard: action 0 opens the settings screen,
 * any other action starts the backgrounds feature from the gallery.
 */
public final class DashBoardOptionsClickListener implements View.OnClickListener {

    public final int action;
    public final DashBoardActivity activity;

    /**
     * Constructor for the DashBoardOptionsClickListener class.
     *
     * @param activity The DashBoardActivity instance that this listener is associated with.
     * @param action   Which of the click actions this listener performs.
     */
    public DashBoardOptionsClickListener(DashBoardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only 0 opens settings. Any other value starts the backgrounds feature.
        switch (action) {
            case 0:
                // A failure to start the settings screen is wrapped and discarded, so the click
                // does nothing visible.
                try {
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return;
            default:
                // The feature holds the localized label from resources, so its text changes with
                // the app language.
                String string = activity.getString(R.string.Backgrounds);
                activity.selectedFeature = string;
                activity.imageSource = "gallery";
                // Both the feature and the source are set before the launch call.
                activity.launchImageSource();
                return;
        }
    }
}
