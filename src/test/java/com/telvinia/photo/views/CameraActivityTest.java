/*
 * Runs the camera screen against a back camera added to the shadow CameraManager, so CameraX can
 * bind without hardware. The test waits for binding, drives the flash menu and checks the
 * ImageCapture flash mode. It then taps capture, and because no frame ever arrives it writes a
 * picture itself and hands it to ImageSaveCallback as the save result. That callback must start
 * the editor with the photo's uri and the action extra, and must enable the capture button again.
 * The @After shutdown of the process camera provider keeps CameraX state from carrying into the
 * next test.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.Uri;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.actions.ImageSaveCallback;

/** The camera screen, on a back camera Robolectric plays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CameraActivityTest {
    /** A back camera as the Camera2 HAL would describe it (formats are HAL codes: 0x21 JPEG, 0x22 PRIVATE). */
    private static CameraCharacteristics backCamera() {
        // CameraCharacteristics has no public setters, so the object is created empty through the
        // shadow and each key is filled in through it.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(characteristics);
        s.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Each of the three formats offers the same two sizes, 1920x1080 and 640x480, so preview,
        // YUV and JPEG outputs can all be matched at either 16:9 or 4:3.
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x22, new Size(1920, 1080)).addOutputSize(0x22, new Size(640, 480))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(1920, 1080)).addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480))
                .addOutputSize(0x21, new Size(1920, 1080)).addOutputSize(0x21, new Size(640, 480)).build());
        // The active array, the pixel array and the largest stream size are all 1920x1080, so
        // regions computed from the sensor stay within the stream sizes.
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        s.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(1920, 1080));
        s.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6.4f, 4.8f));
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4.0f});
        // Both the max digital zoom and the zoom ratio range top out at 4, so the two ways of
        // reading the zoom limit agree.
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        s.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 4f));
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AE_MODE_ON,
                CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH, CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH});
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {CameraMetadata.CONTROL_AF_MODE_AUTO});
        // A single fixed 30 to 30 fps range is the only frame rate offered.
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[] {new Range<>(30, 30)});
        return characteristics;
    }

    @After
    public void shutDownCameraX() throws Exception {
        // ProcessCameraProvider is shared across the process, so it is shut down and the test
        // idles until the future is done before the next test builds its own.
        ListenableFuture<Void> shutdown = ProcessCameraProvider.shutdown();
        StartSupport.idleUntil(shutdown::isDone, 5000);
    }

    @Test
    public void previewBindsFlashTakesStateSavedPhotoOpensEditor() throws Exception {
        Application app = StartSupport.freshApp();
        // The camera permission is granted up front so the activity goes on to bind instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Camera id 0 is registered before the activity starts, so it is already present when
        // CameraX enumerates cameras.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", backCamera());
        Intent intent = new Intent(app, CameraActivity.class).putExtra("action", "Drip");
        CameraActivity camera = StartSupport.start(intent);
        // Binding finishes asynchronously, so the test idles for up to 15 seconds until the
        // activity's isCameraBound flag is true, and fails if it never is.
        assertTrue("the camera did not bind", StartSupport.idleUntil(() -> camera.isCameraBound, 15000));
        assertNotNull(camera.cameraControl);

        // the flash button shows the options; "On" sets the capture's flash mode
        View options = camera.findViewById(R.id.flashOptions);
        // The options row starts INVISIBLE, and only the ic_flash tap makes it VISIBLE.
        assertEquals(View.INVISIBLE, options.getVisibility());
        camera.findViewById(R.id.ic_flash).performClick();
        assertEquals(View.VISIBLE, options.getVisibility());
        camera.findViewById(R.id.on).performClick();
        assertEquals(ImageCapture.FLASH_MODE_ON, camera.imageCapture.getFlashMode());
        camera.findViewById(R.id.off).performClick();
        assertEquals(ImageCapture.FLASH_MODE_OFF, camera.imageCapture.getFlashMode());

        // capture: no frame comes here, so the test plays the device and saves the photo itself
        camera.findViewById(R.id.capture).performClick();
        // the button stays off until the save has finished, so a second tap can't start another
        assertFalse(camera.findViewById(R.id.capture).isEnabled());
        // A green picture is written into the activity's outputDirectory to stand where a real
        // capture would have saved its file.
        File photo = StartSupport.picture(new File(camera.outputDirectory, "Image.jpg"), Color.GREEN);
        // Calling onImageSaved directly plays CameraX's success callback with this file's uri. The
        // callback is built on the same activity, so it acts on its button and starts its next
        // screen.
        new ImageSaveCallback(camera, photo).onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(photo)));
        Intent editor = StartSupport.nextStarted(3000);
        assertNotNull(editor);
        assertEquals(EditingActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo).toString(), editor.getStringExtra("uri"));
        assertEquals("Drip", editor.getStringExtra("action"));
        // The capture button is enabled again only after the save callback has run.
        assertTrue(camera.findViewById(R.id.capture).isEnabled());

        // the lens switch selects the front camera and binds again
        camera.findViewById(R.id.cameraSwitch).performClick();
        // The switch replaces cameraSelector with the front default even though only a back camera
        // exists here. The test checks the selector, not a second binding.
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, camera.cameraSelector);
    }
}
