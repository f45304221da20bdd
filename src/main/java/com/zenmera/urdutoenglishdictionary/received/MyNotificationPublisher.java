/*
 * Posts a prebuilt Notification delivered by broadcast. It creates the channel on every delivery
 * so the channel exists even when MainActivity has not created it. Re-creating an existing channel
 * does not reset the user's settings for it.
 */
package com.zenmera.urdutoenglishdictionary.received;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmera.urdutoenglishdictionary.MainActivity;

/**
 * Posts the Notification of extra NOTIFICATION under the id of extra NOTIFICATION_ID, on the
 * channel "10001" that MainActivity builds its scheduled notifications for.
 */
public class MyNotificationPublisher extends BroadcastReceiver {
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(new NotificationChannel(MainActivity.NOTIFICATION_CHANNEL_ID, "Scheduled notifications",
                NotificationManager.IMPORTANCE_DEFAULT));
        // Null when the sender did not put a Notification under NOTIFICATION.
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // A missing id falls back to 0. Posting again with an id already shown replaces that
        // notification.
        notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID, 0), notification);
    }
}
