package com.telvinia.photo.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvinia.photo.editor.beauty.R;
import com.telvinia.photo.views.DashBoardActivity;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Incremented after each posted notification so a new one never replaces an earlier one. It
     * starts again at 0 whenever the service instance is recreated.
     */
    public int notificationId;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String tag = "MyFirebaseMsgService";
        Log.d(tag, "From: " + remoteMessage.getFrom());
        remoteMessage.getData();
        Log.d(tag, "Message data payload: " + remoteMessage.getData());
        // Built from the message's notification keys on first access
        RemoteMessage.Notification messageNotification = remoteMessage.getNotification();
        // Data-only messages have no notification part, so nothing is shown for them.
        if (messageNotification != null) {
            String body = messageNotification.getBody();
            Log.d(tag, "Message Notification Body: " + body);
            // Newer Android releases require pending intents to declare FLAG_IMMUTABLE or
            // FLAG_MUTABLE.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, DashBoardActivity.class), PendingIntent.FLAG_IMMUTABLE);
            // Creating a channel that already exists keeps its
            // original vibration and light settings, so changes here won't reach devices that
            // already have it.
            NotificationChannel notificationChannel = new NotificationChannel("com.humbbles.imagenes", "Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(this, "com.humbbles.imagenes").setContentTitle(getString(R.string.app_name)).setContentText(body).setSmallIcon(R.drawable.ic_notification).setCategory("msg").setContentIntent(contentIntent).build();
            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(this.notificationId, notification);
            this.notificationId++;
        }
    }

    @Override
    public final void onNewToken(String token) {
        String tag = "MyFirebaseMsgService";
        Log.e(tag, "Refreshed token received");
        Log.e(tag, "sendRegistrationToServer token stored");
        // apply() writes to disk asynchronously, but reads in the same
        // process see the new token at once.
        SharedPreferences.Editor editor = getSharedPreferences("App_Preferences", MODE_PRIVATE).edit();
        editor.putString("FCM", token);
        editor.apply();
    }
}
