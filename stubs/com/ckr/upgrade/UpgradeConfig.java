// Stand-in for the upgrade service's configuration (not served by any registry; the service is not
// rebuilt here).
package com.ckr.upgrade;

import java.util.ArrayList;
import java.util.List;

public class UpgradeConfig {
    public static boolean debug;
    public static boolean showDialog;
    public static boolean autoDownload;
    public static boolean forceUpdate;
    public static boolean enableCheck;
    /**
     * The activities whose resume triggers a check.
     */
    public static List<Class<?>> activityWhitelist = new ArrayList<>();

    final String appId;
    final String versionName;
    final String channel;

    public UpgradeConfig(String appId, String versionName, String channel, int iconRes) {
        this.appId = appId;
        this.versionName = versionName;
        this.channel = channel;
    }
}
