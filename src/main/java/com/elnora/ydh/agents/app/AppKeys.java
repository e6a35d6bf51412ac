/*
 * Shared string keys and fixed values: preference and intent keys, a broadcast action, the bundled
 * error page URL, a timeout, and an analytics app id chosen by build mode. Interface fields are
 * implicitly public static final, so the modifiers written on some of them change nothing.
 */
package com.elnora.ydh.agents.app;

//App的key
public interface AppKeys {
    static final String LOGGER_TAG = "logger";
    public static final String PUSH_BROADCAST_ACTION = "push_notification_broadcast";
    public static final String PRINT_MODEL_ID = "printModelId";
    static final String APP_KEY_SEED = "YOUR_APP_KEY";
    static final String ERROR_PAGE_URL = "file:///android_asset/www/error.html";
    String SIGNING_KEY = "YOUR_SIGNING_KEY";//签名Key
    static final String USER_ACCOUNT_INFO_KEY = "userAccountInfo";
    String AGENT_KEY = "agent";
    static final String LOGOUT_FLAG = "isLogout";
    String SET_STORE_INFO_METHOD = "setStoreInfo";

    static final String FIRST_LAUNCH_KEY = "first_into_app";
    String LOGIN_KEY = "login";
    String LOCK_KEY = "lock";
    static final String CONFIG_FILE_NAME = "ydh_config";
    static final String CORP_KEY = "corp";
    static final String APP_BAR_BG_KEY = "bg_app_bar";
    static final String APP_BAR_TEXT_COLOR_KEY = "app_bar_text_color";
    static final String PRINT_MODEL_NAME = "printModelName";
    static final String MAIN_KEY = "main";
    static final String PRINT_MODEL_SIZE = "printModelSize";
    static final String IN_MAIN_KEY = "inMain";
    static final String SECRET_TOKEN = "YOUR_SECRET_TOKEN";
    String GUIDE_KEY = "guide";

    /**
     * Unlike the literals, this isn't a compile-time constant, so it is evaluated when the
     * interface is first initialised and needs AppApplication.getInstance() to be non-null by
     * then.
     */
    static final String ANALYTICS_APP_ID = AppApplication.getInstance().isDebug() ? "YOUR_DEBUG_APP_ID" : "YOUR_RELEASE_APP_ID";

    static final boolean IS_ENABLED = true;

    String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";

    static final String PUSH_MESSAGE_ENTITY_KEY = "push_message_entity";

    /**
     * 5 minutes, in milliseconds
     */
    static final long TIMEOUT_MILLIS = 5 * 60 * 1000L;

    /**
     * app main url key
     */
    static final String APP_MAIN_URL_KEY = "appMainUrl";
}
