/*
 * Camera screen with a preview, a capture button, a camera switch, a flash options panel and a
 * banner at the top. onCreate prepares the photo output folder and a single-thread executor. It
 * then either starts the camera at once or asks for the camera permission, and the permission
 * callback starts it later or closes the screen. startCamera only registers a listener on the
 * camera provider future, run on the main thread, so camera setup happens after that future
 * completes. A pinch on the preview scales the zoom ratio through the fields camera and
 * cameraControl.
 */
package com.telvinia.photo.views;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.editor.beauty.databinding.ActivityCameraBinding;

import app.actions.BaseBindingActivity;
import app.actions.CameraCaptureClickListener;
import app.actions.CameraSwitchClickListener;
import app.actions.CameraToggleClickListener;

import ads.Banner;

import app.catalog.AssetCatalog;

import app.ui.click.ClickDispatcher;
import click.ScaleTouchListener;

import core.Clickable;

import app.photo.fragments.ClickHandler;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public final class CameraActivity extends BaseBindingActivity<ActivityCameraBinding> {

    /**
     * Single-element array; index 0 is checked in both onCreate and the permission callback, and
     * the whole array is what gets requested.
     */
    public static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    /**
     * Read by the pinch handler; while null, no zoom state can be read.
     */
    public Camera camera;

    public CameraControl cameraControl;

    public ExecutorService cameraExecutor;

    /**
     * Starts on the back camera.
     */
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    public ImageCapture imageCapture;

    public boolean isCameraBound;

    /** Whether the flash options panel is shown (CameraToggleClickListener flips it). */
    public boolean optionsShown;

    /**
     * Set in onCreate to an app-specific folder, with internal storage as the fallback so it is
     * not left null.
     */
    public File outputDirectory;

    public CameraActivity() {
        super(CameraBindingInflater.INSTANCE);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle bundle) {
        boolean granted;
        super.onCreate(bundle);
        getBinding().getRoot().clearFocus();
        AssetCatalog.CatalogLoader.logScreenEvent("Camera_Screen");
        AssetCatalog.CatalogLoader.logScreenEvent("C_G_E");
        FrameLayout bannerTop = getBinding().bannerTop;
        LinearLayout loadingTop = getBinding().loading2.loadingRoot;
        Banner.loadBanner(this, bannerTop, this, loadingTop);
        // getExternalFilesDir returns null when shared storage is unavailable, and that case goes
        // straight to the fallback.
        File directory = getExternalFilesDir(null);
        if (directory != null) {
            directory = new File(directory, getResources().getString(R.string.app_name));
            directory.mkdirs();
        } else {
            directory = null;
        }
        // mkdirs returns false when the folder already exists, so success is judged by exists()
        // instead; any failure falls back to internal storage.
        if (directory == null || !directory.exists()) {
            directory = getFilesDir();
        }
        this.outputDirectory = directory;
        // One thread, so work queued here runs in order; it is shut down in onDestroy.
        this.cameraExecutor = Executors.newSingleThreadExecutor();
        if (ContextCompat.checkSelfPermission(getBaseContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }
        if (granted) {
            startCamera();
        } else {
            // Request code 10 is the only one onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 10);
        }
        // Each listener gets this activity and a small selector int; one listener class serves two
        // buttons, told apart by 0 or 1, as with CameraToggleClickListener on the flash icon and
        // the back icon.
        getBinding().icFlash.setOnClickListener(new CameraToggleClickListener(this, 0));
        getBinding().flashOptions.off.setOnClickListener(new CameraCaptureClickListener(this, 0));
        getBinding().flashOptions.on.setOnClickListener(new CameraSwitchClickListener(this, 0));
        getBinding().flashOptions.auto.setOnClickListener(new ClickDispatcher(this, 11));
        getBinding().flashOptions.torch.setOnClickListener(new ClickHandler(this, 12));
        getBinding().icBack.setOnClickListener(new CameraToggleClickListener(this, 1));
        getBinding().capture.setOnClickListener(new CameraCaptureClickListener(this, 1));
        getBinding().cameraSwitch.setOnClickListener(new CameraSwitchClickListener(this, 1));
        // Wraps the scale detector so pinch gestures on the preview drive zoom; the trailing 1 is
        // passed to ScaleTouchListener unchanged.
        ScaleTouchListener scaleTouchListener = new ScaleTouchListener(new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            // Pinch zoom: multiplies the current zoom ratio by the gesture's scale factor
            @Override
            public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float zoomRatio;
                Camera currentCamera = CameraActivity.this.camera;
                LiveData zoomStateData;
                ZoomState zoomState;
                // Any missing link (no camera yet, no zoom LiveData, or no value posted) leaves
                // the current ratio at 0, so the product below is 0 too.
                if (currentCamera == null || (zoomStateData = currentCamera.getCameraInfo().getZoomState()) == null || (zoomState = (ZoomState) zoomStateData.getValue()) == null) {
                    zoomRatio = 0.0f;
                } else {
                    zoomRatio = zoomState.getZoomRatio();
                }
                // Example: a ratio of 2.0 and a spreading pinch with scale factor 1.25 give 2.5; a
                // pinch in with factor 0.8 gives 1.6.
                float newZoomRatio = zoomRatio * scaleGestureDetector.getScaleFactor();
                CameraControl control = CameraActivity.this.cameraControl;
                if (control != null) {
                    control.setZoomRatio(newZoomRatio);
                }
                // Returning true tells the detector the event was handled, so the next scale
                // factor is measured from this point rather than accumulated.
                return true;
            }
        }), 1);
        getBinding().cameraView.setOnTouchListener(scaleTouchListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having run, since the executor is created there.
        cameraExecutor.shutdown();
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception | OutOfMemoryError e) {
            // best-effort memory cleanup
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-reads the permission state rather than trusting grantResults, so the decision matches
        // what the system reports now.
        if (requestCode == 10) {
            if (ContextCompat.checkSelfPermission(getBaseContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else {
                granted = false;
            }
            if (granted) {
                startCamera();
                return;
            }
            Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
            // The screen cannot work without camera permission, so it closes after the toast.
            finish();
        }
    }

    public final void startCamera() {
        Throwable failure = null;
        try {
            ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
            // The listener runs on the main executor once the provider future completes; the code
            // that uses the provider sits in Clickable, created with selector 23 and given the
            // future and this activity.
            providerFuture.addListener(new Clickable(23, providerFuture, this), ContextCompat.getMainExecutor(this));
        } catch (Throwable error) {
            failure = error;
        }
        // Any Throwable from getting the provider or registering the listener is treated as a
        // broken camera: toast and close.
        if (failure != null) {
            Toast.makeText(this, "Device camera is not working!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
