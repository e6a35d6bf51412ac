// Stand-in for the upgrade service's utilities (not served by any registry).
package com.ckr.upgrade.util;

public class UpgradeUtil {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        UpgradeUtil.debug = debug;
    }
}
