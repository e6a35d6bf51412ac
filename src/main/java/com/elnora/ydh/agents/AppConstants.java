/*
 * Fixed build and configuration values read across the app: version and build flags, credentials
 * for the QQ and WeChat sharing platforms, and the payment gateway and payment jump URLs.
 */
package com.elnora.ydh.agents;

public final class AppConstants {
    /**
     * Passed as the version name into the upgrade configuration that AppApplication.initUpgrade
     * builds.
     */
    public static final String VERSION_NAME = "5.4.84";
    /**
     * Returned by AppApplication.isDebug, so false here puts xUtils, logging and the upgrade
     * checker into non-debug mode.
     */
    public static final boolean IS_DEBUG = false;
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final int BUILD_NUMBER = 5484;
    public static final String BUILD_TYPE = "release";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String PAY_GATEWAY_URL = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";
    public static final String APP_GUID = "YOUR_APP_GUID";
    public static final String PAY_JUMP_URL = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
    public static final boolean IS_TEST_ENV = false;
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String BRAND_KEY = "brand";
    /**
     * Must match the package suffix used in GetuiConfig.PermissionConfig.PERMISSION_NAME.
     */
    public static final String AGENT_PACKAGE_NAME = "com.elnora.ydh.agents.ydh03009256";
    public static final int DEFAULT_STATUS = 0;
}
