package com.elnora.ydh.hybrid.util;

import android.util.Log;

/**
 * <pre>
 *     des:Log帮助类
 * </pre>
 */

public class YdhLog {
    private  static final String TAG = "YDHLog";
    /**
     * Logging stays off until enable() is called, and there is no way to turn it off again.
     */
    private static boolean enabled=false;// 静态变量disable

    public static void enable() {
        enabled = true;
    }

    public static void debug(String URL, String childURL) {
        if (enabled){

            Log.d(TAG, URL + "-->" + childURL);
        }

    }

    public static void info(String URL, String childURL) {
        if (enabled){

            Log.i(TAG, URL + "-->" + childURL);
        }
    }

    public static void warn(String URL, String childURL) {
        if (enabled){

            Log.w(TAG, URL + "-->" + childURL);
        }
    }

    public static void error(String URL, String childURL) {
        if (enabled){

            Log.e(TAG, URL + "-->" + childURL);
        }
    }

    /**
     * childURL is not included in the message; only URL and msg are logged.
     */
    public static void verbose(String URL, String childURL, String msg) {
        if (enabled){

            Log.v(TAG, URL + "-->" + msg);
        }
    }
}
