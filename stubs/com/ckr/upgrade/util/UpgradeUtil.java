// Stand-in for the upgrade service's utilities (not served by any registry).
package com.ckr.upgrade.util;

public class UpgradeUtil {
    /**
     * The stand-in has no debug output of its own to switch.
     */
    public static void setDebug(boolean debug) {
    }
}
