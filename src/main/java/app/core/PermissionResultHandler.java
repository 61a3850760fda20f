/*
 * Handles the result of the dashboard's image-permission request. When access is granted, it opens
 * CameraActivity if imageSource is "camera" and GalleryActivity for any other value, passing
 * selectedFeature under the "action" extra. When access is denied or the result is null, it runs
 * UiCallbackRunnable step 24 on the dashboard.
 */
package app.core;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.telvinia.photo.views.CameraActivity;
import com.telvinia.photo.views.DashBoardActivity;
import com.telvinia.photo.views.GalleryActivity;

/**
 * Permission result callback; {@code kind} selects the screen, {@code target} is the screen.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public PermissionResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // The dashboard asked for image access before opening the chosen image source.
        DashBoardActivity activity = (DashBoardActivity) this.target;
        // The result is a boxed Boolean, so a null result counts as denied instead of throwing on
        // unboxing.
        if (granted != null && granted) {
            // The source is the gallery or the camera; the chosen feature travels as "action".
            Intent intent = new Intent(activity, "camera".equals(activity.imageSource) ? CameraActivity.class : GalleryActivity.class);
            intent.putExtra("action", activity.selectedFeature);
            activity.startActivity(intent);
        } else {
            // Denied: the dialog that explains why the permission is needed.
            new androidx.activity.UiCallbackRunnable(activity, 24).run();
        }
    }
}
