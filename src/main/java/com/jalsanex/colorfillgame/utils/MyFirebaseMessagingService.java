package com.jalsanex.colorfillgame.utils;

import messaging.NotificationPayload;
import messaging.RemoteMessage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import parser.NotificationParser;

import compat.AudioAttributesBuilder;
import compat.NotificationBuilder;

/**
 * Turns incoming push messages into a local notification that opens SplashActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationPayload payload = remoteMessage.notification;
        // With no notification part, one is built from the data bundle only if the bundle looks
        // like a notification.
        if (payload == null) {
            Bundle data = remoteMessage.bundle;
            if (NotificationParser.isNotification(data)) {
                remoteMessage.notification = new NotificationPayload(new NotificationParser(data));
            }
        }
        // Tin nhắn chỉ có dữ liệu thì không có nội dung để hiển thị
        if (remoteMessage.notification == null) {
            return;
        }
        String stringValue = remoteMessage.notification.body;
        Intent intent = new Intent(this, SplashActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
        intent.addFlags(67108864);
        // FLAG_ONE_SHOT lets the intent fire once. A mutability flag is required on API 31+.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = "1";
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8+ nothing appears unless a channel with id "1" exists.
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
        notificationBuilder.notification.icon = R.drawable.v3ic_ads_logo;
        notificationBuilder.contentTitle = NotificationBuilder.sanitize(getResources().getString(R.string.app_name));
        notificationBuilder.contentText = NotificationBuilder.sanitize(stringValue);
        notificationBuilder.setAutoCancel(true);
        Notification notification = notificationBuilder.notification;
        notification.sound = defaultSound;
        // -1 is Notification.STREAM_DEFAULT.
        notification.audioStreamType = -1;
        notification.audioAttributes = AudioAttributesBuilder.build(AudioAttributesBuilder.setUsage(AudioAttributesBuilder.setContentType(AudioAttributesBuilder.newBuilder(), 4), 5));
        notificationBuilder.contentIntent = pi;
        ((NotificationManager) getSystemService("notification")).notify(0, notificationBuilder.build());
    }
}
