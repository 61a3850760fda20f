package app.actions;

import android.content.DialogInterface;
import android.widget.Toast;

import com.telvinia.photo.views.DashBoardActivity;

/**
 * Listener for handling the denial of read external storage permissions.
 */
public final class ReadPermissionDeniedListener implements DialogInterface.OnClickListener {

    public final DashBoardActivity activity;

    /**
     * Constructor for the ReadPermissionDeniedListener class.
     *
     * @param activity The DashBoardActivity instance that this listener is associated with.
     */
    public ReadPermissionDeniedListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the click event when the user denies read external storage permissions.
     * Dismisses the dialog and displays a toast message indicating the need for permissions.
     *
     * @param dialog The dialog associated with the click event.
     * @param which  The button that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the toast, and the toast uses the activity as its
        // context.
        dialog.dismiss();
        // 0 is Toast.LENGTH_SHORT. The text is a literal, so it does not follow the app language
        // setting.
        Toast.makeText(activity, "Read External Storage permissions are required for this purpose", 0).show();
    }
}
