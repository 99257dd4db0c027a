package com.drabeto.androidutils.encrypt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over one named SharedPreferences file, e.g.
 * SharedWrapper.with(context, "private_key").getString("authToken", ""). Values are stored as
 * plain preference entries.
 */
public class SharedWrapper {
    private final SharedPreferences preferences;

    private SharedWrapper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The preferences file with this name, private to the app.
     */
    public static SharedWrapper with(Context context, String name) {
        return new SharedWrapper(context, name);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Saved in the background; later reads see the new value at once.
     */
    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
