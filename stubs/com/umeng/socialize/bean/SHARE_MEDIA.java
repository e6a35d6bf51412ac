// Stand-in for the share SDK's platform enum (not served by any registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The package of the app that shares to this platform.
     */
    public String getPackageName() {
        return packageName;
    }
}
