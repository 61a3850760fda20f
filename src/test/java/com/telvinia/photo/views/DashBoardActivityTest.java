/*
 * Exercises the dashboard in three states. With the media permission granted, each feature tile
 * must open the gallery, or the camera for cameraBtn, carrying its action name. The menu and
 * creation buttons must open settings and creations, and Back must show a dialog whose Cancel
 * keeps the activity and whose OK finishes it. With no grant, a tile asks for READ_MEDIA_IMAGES,
 * and a refusal shows an explaining dialog and opens no screen. With no active network, the retry
 * panel replaces the dashboard, Retry opens Wi-Fi settings and Back closes at once.
 */
package com.telvinia.photo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's tiles, buttons and back. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {
    @Test
    public void tilesOpenGalleryOrCameraWithTheFeatureAndBackAsksBeforeExiting() throws Exception {
        Application app = StartSupport.freshApp();
        // Granting the permission first lets every tile go straight to its screen instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity activity = controller.get();

        int[] tiles = {R.id.filter, R.id.beautify, R.id.drip, R.id.bg, R.id.galleryBtn, R.id.cameraBtn};
        // actions[i] is the extra expected for tiles[i]. The gallery and camera buttons both carry
        // "Edit Image".
        String[] actions = {"Filter", "Beauty", "Drip", "Backgrounds", "Edit Image", "Edit Image"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            Intent next = StartSupport.nextStarted(5000);
            assertNotNull("tile " + i + " opened nothing", next);
            // Only cameraBtn leads to the camera; every other tile, galleryBtn included, opens the
            // gallery.
            Class<?> screen = tiles[i] == R.id.cameraBtn ? CameraActivity.class : GalleryActivity.class;
            assertEquals(screen.getName(), next.getComponent().getClassName());
            assertEquals(actions[i], next.getStringExtra("action"));
        }

        activity.findViewById(R.id.menu).performClick();
        assertEquals(SettingActivity.class.getName(), StartSupport.nextStarted(2000).getComponent().getClassName());
        activity.findViewById(R.id.creationBtn).performClick();
        assertEquals(CreationActivity.class.getName(), StartSupport.nextStarted(2000).getComponent().getClassName());

        // online, Back asks first: Cancel keeps the app, OK closes it
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionShowsWhyItIsNeeded() throws Exception {
        // Nothing is granted in this app, so tapping the filter tile must lead to a permission
        // request.
        StartSupport.freshApp();
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        activity.findViewById(R.id.filter).performClick();
        // The request can be issued after queued work, so the test idles until the shadow records
        // one.
        StartSupport.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null, 3000);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // the user says no
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // Feeding the denial straight into onRequestPermissionsResult plays the system's answer.
        // The dialog may be posted afterwards, hence the wait.
        StartSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Every intent started since must have no component, so only implicit intents may have
        // gone out and no app screen was opened.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void offlineShowsTheRetryPanelAndBackCloses() throws Exception {
        Application app = StartSupport.freshApp();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline before the activity is created and
        // checks its connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noInternetLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dashboardLayout).getVisibility());
        activity.findViewById(R.id.retry).performClick();
        // Retry starts the Wi-Fi settings action rather than retrying in place.
        assertEquals("android.settings.WIFI_SETTINGS", StartSupport.nextStarted(2000).getAction());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // While offline, Back finishes at once, with no confirm dialog as in the online case.
        assertTrue(activity.isFinishing());
    }
}
