package com.drabeto.androidutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores string lists in SharedPreferences, each as a JSON array under its key.
 */
public class SpUtils {
    private static final String FILE_NAME = "sp_utils";

    private SpUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves the list in its order, replacing what the key held.
     */
    public static void putList(Context context, String key, List<String> list) {
        preferences(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }

    /**
     * The list saved under this key, or null when none was saved.
     */
    public static List<String> getList(Context context, String key) {
        String json = preferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
