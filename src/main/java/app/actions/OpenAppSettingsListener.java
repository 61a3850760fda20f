package app.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.telvinia.photo.views.DashBoardActivity;

/**
 * Listener for opening the application settings in the device settings.
 */
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    public final DashBoardActivity activity;

    /**
     * Constructor for the OpenAppSettingsListener class.
     *
     * @param activity The DashBoardActivity instance that this listener is associated with.
     */
    public OpenAppSettingsListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the click event opening the application settings in the device settings.
     * Launches an intent to the ACTION_APPLICATION_DETAILS_SETTINGS screen with the correct package URI.
     *
     * @param dialog The dialog associated with the click event.
     * @param which  The button that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = activity;
        // The "package" scheme with the app's own package name targets this app's details page in
        // system settings.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", context.getPackageName(), null));
        // The flags are added before the start, and this listener does not dismiss the dialog.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
