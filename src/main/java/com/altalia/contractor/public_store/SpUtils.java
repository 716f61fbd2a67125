/*
 * Reads and writes the app's private "contractor" preferences. put picks the typed setter from the
 * value's class. get picks the typed getter from the default's class. The signed-in user is stored
 * as one JSON string under a fixed key.
 */
package com.altalia.contractor.public_store;

import android.content.Context;
import android.content.SharedPreferences;

import com.altalia.contractor.entity.UserInfo;
import com.google.gson.Gson;

/**
 * The app's stored settings. Values are read back with the type of the default given.
 */
public class SpUtils {
    public static final String FILE_NAME = "contractor";
    private static final String USER_INFO = "UserInfo";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float keep their types; anything else is stored as its toString
     * text, e.g. a Double 2.5 is saved as "2.5" and must be read back with a String default.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply saves in the background and returns at once; reads made afterwards already see the
        // new value.
        editor.apply();
    }

    /**
     * The default's type must match the type that was stored, because SharedPreferences throws
     * ClassCastException otherwise. For example, a key saved with put(ctx, "n", "5") and read with
     * get(ctx, "n", 0) throws.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default returns null when the key is absent.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Stores the signed-in user as JSON; null removes it.
     */
    public static void putUserInfo(Context context, UserInfo userInfo) {
        if (userInfo == null) {
            remove(context, USER_INFO);
        } else {
            put(context, USER_INFO, new Gson().toJson(userInfo));
        }
    }

    /**
     * The stored user, or null when nobody is signed in.
     */
    public static UserInfo getUserInfo(Context context) {
        // The "" default makes a missing key read as empty, which the next line turns into null.
        String json = (String) get(context, USER_INFO, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Gson fills the UserInfo fields by their names from the stored JSON.
        return new Gson().fromJson(json, UserInfo.class);
    }
}
