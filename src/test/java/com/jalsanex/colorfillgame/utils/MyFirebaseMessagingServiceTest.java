/*
 * Tests the messaging service's handling of incoming messages. A message with a notification part
 * is posted, and so is a data bundle carrying the notification keys with "gcm.n.e" set. A
 * data-only bundle posts nothing. assertPostedOpeningSplash checks the text, the channel "1",
 * auto-cancel and that a tap opens the splash screen.
 */
package com.jalsanex.colorfillgame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsanex.colorfillgame.activity.SplashActivity;

import messaging.NotificationPayload;
import messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import parser.NotificationParser;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * setupService creates the service and calls onCreate; JUnit makes a new test instance per
     * method, so each test gets a fresh service and notification shadow.
     */
    final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    /**
     * The shadow records every notification posted through this manager, in order.
     */
    final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void notificationPartIsPostedAndOpensTheSplash() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.body", "Hello");
        RemoteMessage message = new RemoteMessage(bundle);
        // The notification part is built by hand from the same bundle, so the body comes from the
        // parsed payload.
        message.notification = new NotificationPayload(new NotificationParser(bundle));
        service.onMessageReceived(message);
        assertPostedOpeningSplash("Hello");
    }

    @Test
    public void dataBundleWithNotificationKeysIsPostedToo() {
        Bundle bundle = new Bundle();
        // With "gcm.n.e" present the data bundle alone, without a notification part, is expected
        // to be posted.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "Hello");
        service.onMessageReceived(new RemoteMessage(bundle));
        assertPostedOpeningSplash("Hello");
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.body", "Hello");
        // The same body key without "gcm.n.e" is treated as data only.
        bundle.putString("url", "https://example.com/picture.png");
        service.onMessageReceived(new RemoteMessage(bundle));
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    void assertPostedOpeningSplash(String text) {
        // Exactly one notification per message; a duplicate post would fail here.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(0);
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("1", notification.getChannelId());
        // Auto-cancel is a bit in flags, so it is masked out rather than compared whole.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent returns the intent the PendingIntent was built from, which names the
        // activity a tap opens.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
    }
}
