package app.actions;

import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.CameraActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the camera screen: action 0 selects the flash-off option,
 * any other action captures a photo into the output directory.
 */
public final class CameraCaptureClickListener implements View.OnClickListener {

    public final int action;
    public final CameraActivity activity;

    /**
     * Constructor to initialize the listener with the given activity.
     *
     * @param activity The associated CameraActivity.
     * @param action   Which of the click actions this listener performs.
     */
    public CameraCaptureClickListener(CameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Handles the click event for the flash option or for capturing a photo.
     *
     * @param view The android.view.View that was clicked.
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            // Highlights flash-off and whitens the other three options. The flash-on listener does
            // the mirror image, so the four colours must be kept consistent across both.
            case 0:
                {
                    activity.getBinding().flashOptions.off
                            .setTextColor(activity.getResources().getColor(R.color.selected_icon_color2, activity.getTheme()));
                    activity.getBinding().flashOptions.on
                            .setTextColor(activity.getResources().getColor(R.color.white, activity.getTheme()));
                    activity.getBinding().flashOptions.auto
                            .setTextColor(activity.getResources().getColor(R.color.white, activity.getTheme()));
                    activity.getBinding().flashOptions.torch
                            .setTextColor(activity.getResources().getColor(R.color.white, activity.getTheme()));
                    androidx.camera.core.ImageCapture imageCapture = activity.imageCapture;
                    // Skipped while imageCapture has not been created yet.
                    if (imageCapture != null) {
                        imageCapture.setFlashMode(2);
                    }
                    CameraControl cameraControl = activity.cameraControl;
                    if (cameraControl != null) {
                        // Choosing flash-off also forces the torch off. This is skipped when
                        // camera control is not set.
                        cameraControl.enableTorch(false);
                    }
                    return;
                }
            default:
                {
                    activity.getBinding().capture.setEnabled(false);
                    // Capturing before outputDirectory is set throws
                    // UninitializedPropertyAccessException. The capture button has already been
                    // disabled by then and stays disabled.
                    File directory = activity.outputDirectory;
                    if (directory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    // Every capture writes the same "Image.jpg", replacing the previous capture in
                    // that directory.
                    File imageFile = new File(directory, "Image.jpg");
                    ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(imageFile).build();
                    androidx.camera.core.ImageCapture imageCapture = activity.imageCapture;
                    if (imageCapture != null) {
                        // The main-thread executor and a callback holding the same file are passed
                        // along. The callback enables the button again once the save has finished
                        // or failed; with no imageCapture it is enabled again at once.
                        imageCapture.takePicture(options, ContextCompat.getMainExecutor(activity),
                                new ImageSaveCallback(activity, imageFile));
                    } else {
                        activity.getBinding().capture.setEnabled(true);
                    }
                    return;
                }
        }
    }
}
