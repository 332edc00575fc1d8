package com.dravorio.adventure.starconnect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in one SharedPreferences file.
 */
public class LoginPreferenceManager {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("login_preferences", Context.MODE_PRIVATE);
    }

    public static void SaveStringData(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    /** Returns null when nothing is saved under the key. */
    public static String GetStringData(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void SaveIntData(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).commit();
    }

    /** Returns 0 when nothing is saved under the key. */
    public static int GetIntData(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }
}
