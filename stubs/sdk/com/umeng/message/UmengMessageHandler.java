/*
 * Stand-in for the Umeng push SDK (no registry serves the version the app is written for): a
 * plain push service for this machine. Messages arrive only when a run or test hands a UMessage
 * to the message handler, as the push service would.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Turns a pushed message into the notification that is shown for it.
 */
public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage message) {
        return new Notification.Builder(context)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .build();
    }
}
