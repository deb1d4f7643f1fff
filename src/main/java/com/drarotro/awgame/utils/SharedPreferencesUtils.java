/*
 * Reads and writes strings in the private "awgame" preferences file; a missing key reads as "",
 * and apply writes to disk in the background.
 */
package com.drarotro.awgame.utils;

import android.content.Context;

public class SharedPreferencesUtils {
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("awgame", 0).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("awgame", 0).edit().putString(key, value).apply();
    }
}
