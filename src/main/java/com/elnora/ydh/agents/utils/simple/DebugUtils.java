/*
 * Writes a message to the log at error or warning level and, after setEnabled(true), also shows it
 * as a toast. It starts disabled.
 */
package com.elnora.ydh.agents.utils.simple;

import android.util.Log;
import android.widget.Toast;

import com.elnora.ydh.agents.app.AppApplication;

/**
 * Logs messages meant for the user and, while enabled, shows them as a short toast.
 */
public class DebugUtils {
    private static final String TAG = "DebugUtils";
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        DebugUtils.enabled = enabled;
    }

    public static void error(String message) {
        Log.e(TAG, message);
        show(message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
        show(message);
    }

    private static void show(String message) {
        if (enabled) {
            // Uses the application as the context, so it can be called when no activity is at
            // hand.
            Toast.makeText(AppApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
