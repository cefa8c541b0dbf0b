/*
 * Keeps small settings in one private SharedPreferences file. Every value is stored via toString.
 * For example, put(ctx, "k", 5) then get returns the String "5", not an Integer. A null value is
 * stored as null, which SharedPreferences treats as removing the key.
 */
package com.ixbero.ixbero.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings store over SharedPreferences; values are stored and read as strings.
 */
public final class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background.
     */
    public static void put(Context context, String key, Object object) {
        sp(context).edit().putString(key, object == null ? null : object.toString()).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return sp(context).getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
