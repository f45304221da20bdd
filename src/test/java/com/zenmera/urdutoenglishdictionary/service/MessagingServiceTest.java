/*
 * Tests MessagingService through the Firebase messaging library's own receive path. deliver hands
 * an FCM intent to FcmBroadcastProcessor and waits until a service start is recorded. It then
 * builds and starts MessagingService with that intent, because Robolectric records service starts
 * but does not run them. One test marks the app's process as cached, then follows each shown
 * notification's tap intent into MainActivity and on to the routed screen. The other test checks
 * the service's own handlers through the lines they log under the tag "MyFirebaseMsgService".
 */
package com.zenmera.urdutoenglishdictionary.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.Wait;
import com.zenmera.urdutoenglishdictionary.engurdu_translation.TranslateUrduActivity;
import com.zenmera.urdutoenglishdictionary.learn_english.LearnUrduQuizActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands an FCM intent to the library's receiver step, then runs the service that it starts. */
    private void deliver(Intent fcm) {
        new FcmBroadcastProcessor(app).process(fcm.addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        // peekNextStartedService leaves the start in place so that the next line can take it.
        Wait.until(() -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(MessagingService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private static boolean logged(String line) {
        return ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().anyMatch(log -> log.msg.equals(line));
    }

    /**
     * Builds a raw receive intent with a message id, a sender and one data pair, for example key
     * "quiz" with value "2".
     */
    private static Intent message(String id, String key, String value) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id)
                .putExtra("from", "123").putExtra(key, value);
    }

    /** In the background FCM shows the notification; its tap opens the launcher, which routes the data. */
    @Test
    public void tappedNotificationsOpenTheTranslatorAndTheQuiz() {
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        // IMPORTANCE_CACHED puts the app in the background. In that state the test expects the
        // library to show the notification itself.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Object[][] cases = {{"translation", "good morning", TranslateUrduActivity.class}, {"quiz", "2", LearnUrduQuizActivity.class}};
        for (Object[] c : cases) {
            // Clearing the notifications before each case keeps the count at exactly one, so
            // get(0) is this case's notification.
            notifications.cancelAll();
            deliver(message("push-" + c[0], (String) c[0], (String) c[1]).putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Dictionary"));
            Wait.until(() -> shadowOf(notifications).size() == 1);
            Notification shown = shadowOf(notifications).getAllNotifications().get(0);
            // The intent saved in the notification's PendingIntent is replayed into MainActivity.
            // MainActivity must start the case's activity and pass the data on under the same key.
            Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), opened.getComponent().getClassName());
            // For the quiz case this expects LearnUrduQuizActivity with extra "quiz" equal to "2".
            assertEquals(c[1], opened.getStringExtra((String) c[0]));
        }
    }

    /** A data message and a new token reach the service's own handlers, which log them. */
    @Test
    public void receivedMessagesAndNewTokensAreHandled() {
        deliver(message("data-1", "translation", "book"));
        // The data payload is logged as a map, so one pair appears as {translation=book}.
        Wait.until(() -> logged("Message data payload: {translation=book}"));
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        Wait.until(() -> logged("Refreshed token: token-1"));
    }
}
