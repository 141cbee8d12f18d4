/*
 * Turns each incoming Firebase message that carries, or can be parsed into, a notification payload
 * into a local notification whose tap opens SplashActivity. A message with no notification part
 * and a data bundle that NotificationParser does not accept produces nothing.
 */
package com.jalsanex.colorfillgame.utils;

import messaging.NotificationPayload;
import messaging.RemoteMessage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import parser.NotificationParser;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // A message without a notification part gets one built from its data bundle when
        // NotificationParser accepts that bundle; the result is stored back on the message, so the
        // check below sees it.
        NotificationPayload payload = remoteMessage.notification;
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
        // Only the payload body is used; the title is always the app name.
        String stringValue = remoteMessage.notification.body;
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP finishes any activities above an existing SplashActivity in the task instead
        // of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent be sent only once; FLAG_IMMUTABLE is required for
        // PendingIntents when targeting API 31 and later.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = "1";
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // On Android 8+ nothing appears unless a channel with id "1" exists, so it is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change its importance, so repeating
            // this on every message leaves the user's settings for it in place.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.v3ic_ads_logo);
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
        notificationBuilder.setContentText(stringValue);
        notificationBuilder.setAutoCancel(true);
        // Also sets the default stream (-1) and sonification/notification audio attributes.
        notificationBuilder.setSound(defaultSound);
        notificationBuilder.setContentIntent(pi);
        // The fixed id 0 means each new notification replaces the previous one still shown rather
        // than adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
