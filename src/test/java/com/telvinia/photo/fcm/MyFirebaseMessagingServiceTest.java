/*
 * Drives the app's messaging service directly, the way Firebase Messaging would. It builds the
 * service with Robolectric, feeds it two notification pushes as Bundles wrapped in RemoteMessage,
 * and reads back what the NotificationManager shadow recorded. The first push must give one
 * notification whose title is the app name, not the push title, whose text is the push body and
 * whose tap opens the dashboard. A push with only a title must still be posted. Last, a new token
 * must be stored in App_Preferences under the FCM key.
 */
package com.telvinia.photo.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.telvinia.photo.StartSupport;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push and a new token, as Firebase Messaging hands them to the app's service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void pushPostsANotificationThatOpensTheDashboardAndTheTokenIsKept() {
        // The returned Application is where the service's notifications and saved preferences are
        // read back from later in the test.
        Application app = StartSupport.freshApp();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        message.putString("from", "1234567890");
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "New filters");
        message.putString("gcm.notification.body", "Try the new neon effects");
        // RemoteMessage reads the notification's title and body from the gcm.notification keys of
        // this Bundle, so the service sees a notification push.
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The expected title is the app_name string, not the push's own "New filters", so the
        // service replaces whatever title arrives.
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the new neon effects", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("com.humbbles.imagenes", notification.getChannelId());
        // The notification's PendingIntent must wrap an intent whose component is
        // DashBoardActivity, so tapping it opens the dashboard.
        assertEquals(DashBoardActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // a push with a title but no body is posted too
        Bundle titleOnly = new Bundle();
        titleOnly.putString("gcm.n.e", "1");
        titleOnly.putString("gcm.notification.title", "New stickers");
        service.onMessageReceived(new RemoteMessage(titleOnly));
        // The count rises to 2 only if a missing body does not stop the service from posting.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());

        service.onNewToken("token-1");
        // Mode 0 is MODE_PRIVATE, and the null default makes a token that was never saved fail the
        // check.
        assertEquals("token-1", app.getSharedPreferences("App_Preferences", 0).getString("FCM", null));
    }
}
