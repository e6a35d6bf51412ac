package com.elnora.ydh.agents.utils.simple;

import com.elnora.ydh.hybrid.util.YdhLog;

public class LogUtils {

    /**
     * Turns the project's logger on in debug builds; it stays off otherwise.
     */
    public static void init(boolean debug) {
        // Passing false leaves the logger as it was; this never turns it off.
        if (debug) {
            YdhLog.enable();
        }
    }
}
