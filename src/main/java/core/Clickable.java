/*
 * Binds the camera once its provider future is ready. run reads the provider, builds a preview for
 * the screen's camera view and a still-capture use case, binds both to the CameraActivity's
 * lifecycle, and stores the results on that activity for its later calls.
 */
package core;

import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.telvinia.photo.views.CameraActivity;

/**
 * Runnable for a ready future; {@code kind} selects the step, {@code future} is the future and
 * {@code target} the screen.
 */
public final class Clickable implements Runnable {
    public final int kind;
    public final Object future;
    public final Object target;

    public Clickable(int kind, Object future, Object target) {
        this.kind = kind;
        this.future = future;
        this.target = target;
    }

    @Override
    public final void run() {
        // The camera provider is ready: the preview and the still capture are bound to the
        // screen's lifecycle with the chosen lens.
        CameraActivity activity = (CameraActivity) this.target;
        try {
            // If the future has finished, get returns at once; if it failed, get throws here and
            // the toast below is shown.
            ProcessCameraProvider cameraProvider = ((ListenableFuture<ProcessCameraProvider>) this.future).get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(activity.getBinding().cameraView.getSurfaceProvider());
            ImageCapture imageCapture = new ImageCapture.Builder().build();
            // A lens switch binds again, so whatever was bound before is released first.
            cameraProvider.unbindAll();
            // The lens is read from activity.cameraSelector at this moment, so setting that field
            // and running again binds the other lens.
            Camera camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, imageCapture);
            activity.camera = camera;
            activity.cameraControl = camera.getCameraControl();
            activity.imageCapture = imageCapture;
            // This is set only after bindToLifecycle returned; if any earlier step throws, the
            // activity's camera fields keep their previous values.
            activity.isCameraBound = true;
        } catch (Exception e) {
            Toast.makeText(activity, "Device camera is not working!", Toast.LENGTH_SHORT).show();
        }
    }
}
