package app.actions;

import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.CameraSelector;

import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.CameraActivity;

import com.telvinia.photo.editor.beauty.databinding.ActivityCameraBinding;
import com.telvinia.photo.editor.beauty.databinding.CameraControlsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the camera screen: action 0 selects the flash-on option,
 * any other action switches between the front and back cameras.
 */
public final class CameraSwitchClickListener implements View.OnClickListener {

    public final int action;
    public final CameraActivity activity;

    /**
     * Constructor for CameraSwitchClickListener.
     *
     * @param activity CameraActivity instance.
     * @param action   Which of the click actions this listener performs.
     */
    public CameraSwitchClickListener(CameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Handles the click event for the flash option or for switching cameras.
     * Switching selects between front and back cameras and restarts the camera,
     * ignoring any exception while doing so.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            // Highlights flash-on and whitens the rest, mirroring the flash-off branch of
            // CameraCaptureClickListener.
            case 0:
                {
                    ActivityCameraBinding binding = activity.getBinding();
                    binding.flashOptions.off.setTextColor(activity.getResources().getColor(R.color.white, activity.getTheme()));
                    CameraControlsBinding controls = binding.flashOptions;
                    controls.auto.setTextColor(activity.getResources().getColor(R.color.white, activity.getTheme()));
                    int color = activity.getResources().getColor(R.color.white, activity.getTheme());
                    controls.torch.setTextColor(color);
                    int selectedColor = activity.getResources().getColor(R.color.selected_icon_color2, activity.getTheme());
                    controls.on.setTextColor(selectedColor);
                    androidx.camera.core.ImageCapture imageCapture = activity.imageCapture;
                    if (imageCapture != null) {
                        // Same call as the flash-off branch but with argument 1. It is skipped
                        // while imageCapture is null.
                        imageCapture.setFlashMode(1);
                    }
                    CameraControl cameraControl = activity.cameraControl;
                    if (cameraControl != null) {
                        // The torch is forced off here too, so torch and flash-on are never left
                        // active together by this branch.
                        cameraControl.enableTorch(false);
                    }
                    return;
                }
            default:
                {
                    CameraSelector selector = CameraSelector.DEFAULT_FRONT_CAMERA;
                    // Only an exact match with the front selector switches to the back camera. Any
                    // other value, including null, switches to the front camera.
                    if (Intrinsics.areEqual(selector, activity.cameraSelector)) {
                        selector = CameraSelector.DEFAULT_BACK_CAMERA;
                    }
                    // The new selector is stored before startCamera is called.
                    activity.cameraSelector = selector;
                    // Exceptions from startCamera are swallowed. The selector stays switched even
                    // when the restart fails.
                    try {
                        activity.startCamera();
                    } catch (Exception ignored) {
                    }
                    return;
                }
        }
    }
}
