// Stand-in for the share SDK's PlatformConfig (not served by any registry): keeps each platform's app id.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> APP_IDS = new EnumMap<>(SHARE_MEDIA.class);

    public static void setQQZone(String id, String key) {
        APP_IDS.put(SHARE_MEDIA.QQ, id);
        APP_IDS.put(SHARE_MEDIA.QZONE, id);
    }

    public static void setWeixin(String id, String secret) {
        APP_IDS.put(SHARE_MEDIA.WEIXIN, id);
        APP_IDS.put(SHARE_MEDIA.WEIXIN_CIRCLE, id);
    }

    static String getAppId(SHARE_MEDIA platform) {
        return APP_IDS.get(platform);
    }
}
