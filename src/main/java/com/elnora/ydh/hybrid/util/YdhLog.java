/*
 * Writes to android.util.Log under the fixed tag "YDHLog", but only after enable() has been
 * called; until then every method does nothing. debug, info, warn and error join their two
 * arguments with "-->".
 */
package com.elnora.ydh.hybrid.util;

import android.util.Log;

/**
 * <pre>
 *     des:Log帮助类
 * </pre>
 */

public class YdhLog {
    private  static final String TAG = "YDHLog";
    private static boolean enabled=false;// 静态变量disable

    /**
     * There is no matching disable, so once set, the flag stays true for the rest of the process.
     */
    public static void enable() {
        enabled = true;
    }

    public static void debug(String url, String childUrl) {
        if (enabled){

            Log.d(TAG, url + "-->" + childUrl);
        }

    }

    public static void info(String url, String childUrl) {
        if (enabled){

            Log.i(TAG, url + "-->" + childUrl);
        }
    }

    public static void warn(String url, String childUrl) {
        if (enabled){

            Log.w(TAG, url + "-->" + childUrl);
        }
    }

    public static void error(String url, String childUrl) {
        if (enabled){

            Log.e(TAG, url + "-->" + childUrl);
        }
    }

    /**
     * childUrl is not included in the message; only url and msg are logged.
     */
    public static void verbose(String url, String childUrl, String msg) {
        if (enabled){

            Log.v(TAG, url + "-->" + msg);
        }
    }
}
