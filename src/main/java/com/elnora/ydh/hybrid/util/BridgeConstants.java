/*
 * Collects fixed string constants, most of them short camelCase action names, plus two storage
 * paths. The strings are plain literals with no behaviour. The two paths are computed once, during
 * class initialisation, from the external storage state at that moment. CAMERA_DIR_PATH is the
 * root directory that ImageSaver.saveBitmap writes under.
 */
package com.elnora.ydh.hybrid.util;

import android.os.Environment;

public class BridgeConstants {
    /**
     * Values are case-sensitive literals and do not always follow the constant name letter for
     * letter: GET_APP_MOLD is "getAPPMold" and CMB_PAY is "CMBPay". Any comparison therefore has
     * to use the exact value, not a spelling derived from the name.
     */
    public static final String UPDATE_TOKEN = "updateToken";
    public static final String PAY = "pay";
    public static final String CMB_PAY ="CMBPay";
    public static final String ABC_PAY = "ABCPay";
    public static final String CPCN_ALIPAY = "CPCNAlipay";
    public static final String CPCN_WEIXIN_PAY = "CPCNWeiXinPay";
    public static final String GET_APP_VERSION = "getAppVersion";
    public static final String GET_BRAND_DBID = "getBrandDbid";
    public static final String GET_UUID = "getUuid";
    public static final String SHOW_TOAST = "showToast";
    public static final String SCAN_CODE = "scanCode";
    public static final String FINISH_PAGE = "finishPage";
    public static final String COPY_TEXT = "copyText";
    public static final String GET_NETWORK_TYPE = "getNetworkType";
    public static final String ORDER_BLUETOOTH_PRINT = "orderBluetoothPrint";
    public static final String OPEN_BLUETOOTH_SETTING = "openBluetoothSetting";
    public static final String SET_ATTRIBUTES = "setAttributes";
    public static final String GET_APP_MOLD = "getAPPMold";
    public static final String CALL = "call";
    public static final String GET_LOGOUT_DATA = "getLogoutData";
    public static final String GET_ACCOUNT_DATA = "getAccountData";
    public static final String SET_ACCOUNT_DATA = "setAccountData";
    public static final String GET_STORE_INFO = "getStoreInfo";
    public static final String SET_STORE_INFO = "setStoreInfo";
    public static final String SHARE_CONTENT = "shareContent";
    public static final String EVOKE_KEYBOARD = "evokeKeyboard";
    public static final String OPEN_MAIN_ACTIVITY = "openMainActivity";
    public static final String OPEN_LOGIN_ACTIVITY = "openLoginActivity";
    public static final String OPEN_PAGE = "openPage";
    public static final String FREE_LOGIN = "freeLogin";
    public static final String OPEN_SERVICE = "openService";
    public static final String UPLOAD_FILE = "uploadFile";
    public static final String ON_ATTACHMENT_LIST_STATUS = "onAttachmentListStatus";
    public static final String UPLOAD_IMAGES = "uploadImages";
    public static final String UPLOAD_TAKE_PICTURE = "uploadTakePicture";
    public static final String TO_DOWNLOAD_ATTACHMENT = "toDownloadAttachment";
    public static final String GET_CHANNEL_VALUE = "getChannelValue";
    public static final String CHECK_UPGRADE = "checkUpgrade";
    public static final String OPEN_BROWSER = "openBrowser";
    public static final String SEND_MESSAGE = "sendMessage";
    public static final String GET_GESTURE_PASSWORD_STATUS = "getGesturePasswordStatus";
    public static final String OPEN_SET_GESTURES_PASSWORD = "openSetGesturesPassword";
    public static final String LAUNCH_MINI_PROGRAM = "launchMiniProgram";
    public static final String SAVE_IMAGE = "saveImage";
    public static final String SET_GROWING_CS_DATA = "setGrowingCSData";
    /**
     * Chosen once at class load. If external storage reports MEDIA_MOUNTED (compared ignoring
     * case), the absolute external storage directory is used; otherwise the fixed path
     * "/mnt/sdcard" is used. Being static final, it does not change if storage is mounted or
     * unmounted later in the process.
     */
    public static final String SD_CARD_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)?Environment.getExternalStorageDirectory().getAbsolutePath():"/mnt/sdcard";
    /**
     * Plain string concatenation, so it inherits whichever root SD_CARD_PATH picked. saveBitmap
     * appends its folder argument directly after this value and rejects any result that falls
     * outside it.
     */
    public static final String CAMERA_DIR_PATH = SD_CARD_PATH +"/DCIM/Camera";

}
