/*
 * Stand-in for the Umeng push SDK (no registry serves the version the app is written for): a
 * plain push service for this machine. Messages arrive only when a run or test hands a UMessage
 * to the message handler, as the push service would.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

/**
 * register gives the install one device token, kept across starts; the badge count and the
 * message handler are kept for the app to read back.
 */
public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private int badgeNum = 0;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("push_agent", Context.MODE_PRIVATE);
    }

    /**
     * Answers at once on the calling thread with a locally made token; Umeng gets the token from
     * its servers later.
     */
    public void register(UPushRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences().edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    /**
     * The device token, or "" before register has run.
     */
    public String getRegistrationId() {
        return preferences().getString("device_token", "");
    }

    public void setBadgeNum(int num) {
        badgeNum = num;
    }

    public void changeBadgeNum(int change) {
        badgeNum += change;
    }

    public int getBadgeNum() {
        return badgeNum;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
