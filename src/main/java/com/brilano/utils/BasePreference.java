/*
 * Process-wide singleton that reads and writes string, int and boolean values in one private
 * SharedPreferences file, opened from the passed Context on each call. Writes go through apply, so
 * they return before reaching disk, while later reads in the same process already see the new
 * values.
 */
package com.brilano.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写封装，写入即时可读
 */
public class BasePreference {
    private static final String PREFERENCE_NAME = "base_preference";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BasePreference instance;

    public static BasePreference getInstance() {
        if (instance == null) {
            synchronized (BasePreference.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new BasePreference();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defValue) {
        String value = getPreferences(context).getString(key, defValue);
        return value == null ? defValue : value;
    }

    public void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
