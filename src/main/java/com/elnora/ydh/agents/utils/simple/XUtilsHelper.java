package com.elnora.ydh.agents.utils.simple;

import android.content.Context;

/**
 * Keeps the xUtils debug setting for the app's own HTTP helpers.
 */
public class XUtilsHelper {
    private static boolean debug = false;

    /**
     * context is not used; only the debug flag is kept, and it stays false until init is called.
     */
    public static void init(Context context, boolean debug) {
        XUtilsHelper.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
