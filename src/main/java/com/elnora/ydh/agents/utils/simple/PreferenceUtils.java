package com.elnora.ydh.agents.utils.simple;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnora.ydh.agents.app.AppKeys;

/**
 * Reads and writes the app's settings in the shared preference file AppKeys.CONFIG_FILE_NAME.
 */
public class PreferenceUtils {
    private static PreferenceUtils instance;

    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        this.context = context;
        // Tests write this same file by name, so its name must match what they open.
        preferences = context.getSharedPreferences(AppKeys.CONFIG_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance over the application context; a new application (a new process) gets a new one.
     */
    public static synchronized PreferenceUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity: a new application context replaces the cached instance together
        // with its SharedPreferences.
        if (instance == null || instance.context != appContext) {
            instance = new PreferenceUtils(appContext);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background. The value is readable at once, but a crash right
        // after may lose it.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
