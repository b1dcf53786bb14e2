/*
 * Reads and writes the app_prefs file, choosing the SharedPreferences getter or putter from the
 * runtime type of the default value or the stored value.
 */
package com.tellerel.core.activities.kezi.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置：值的类型跟默认值（Boolean、Long、String）一致。
 */
public class PrefsUtils {

    private static final String FILE_NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // Any default that is not a Boolean or a Long is cast to String, so only Boolean, Long and
        // String keys fit; a null default also falls through to getString.
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Every other type is stored as its String.valueOf text, so Integer 5 becomes "5" and null
        // becomes "null". commit() then writes synchronously.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, String.valueOf(value));
        editor.commit();
    }
}
