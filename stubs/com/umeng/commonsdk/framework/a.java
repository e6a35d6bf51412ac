// Stand-in for the statistics SDK's stored send times (not served by any registry); its member
// names are the ones the app calls, kept as written.
package com.umeng.commonsdk.framework;

import android.content.Context;

public class a {
    /**
     * The stand-in's own preference file, with the times in milliseconds.
     */
    public static final String PREFS_NAME = "umeng_send_times";
    public static final String KEY_LAST_SEND = "last_send";
    public static final String KEY_LAST_CHECK = "last_check";

    /**
     * When data was last sent; 0 when never.
     */
    public static long 媐顼鞨赿漍鏐鴪忁襙積蔆燗碶蟸嘝臗(Context context) {
        return read(context, KEY_LAST_SEND);
    }

    /**
     * When sending was last checked; 0 when never.
     */
    public static long 鎪姇惬創潦壝畭倖凎崘矤慉跥趮猞(Context context) {
        return read(context, KEY_LAST_CHECK);
    }

    private static long read(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }
}
