/*
 * Builds the HTTP endpoints the app calls by filling String.format templates that start from a few
 * host constants. Most getters substitute their arguments in template order; getTemplateListUrl
 * and getPrintOrderUrl instead read the current access token from the AccountManager singleton at
 * call time, and getVerifyCodeUrl appends the current time. Public templates without a getter here
 * are left to callers to format or extend.
 */
package com.elnora.ydh.agents.http;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.utils.account.AccountManager;

import java.util.Date;

public class ApiUrls {
    private static final String API_BASE_URL = "https://api.orderhub.example";
    private static final String CORP_BASE_URL = "https://corp.orderhub.example";
    /**
     * AGENT_BASE_URL is declared further down, and the qualified name ApiUrls.AGENT_BASE_URL is
     * what makes this forward reference legal; since both parts are constants, the full URL is
     * folded at compile time and never picks up a null.
     */
    public static final String AGENT_INDEX_URL = ApiUrls.AGENT_BASE_URL + "/app/index.html";
    public static final String CORP_INDEX_URL = CORP_BASE_URL + "/app/index.html";
    /**
     * Fragment templates that start with "#", with two %s slots filled in order with jtype and
     * then jid.
     */
    public static final String HOME_PAGE_URL = "#!page=Home&source=pushMsg&jtype=%s&jid=%s";
    public static final String NOTICE_TRANSFER_URL = "#/noticeTransfer?source=pushMsg&jtype=%s&jid=%s";


    /**
     * 代理商
     */
    public static final String GROUP_TYPE_AGENT = "2";
    /**
     * 商家
     */
    public static final String GROUP_TYPE_CORP = "3";
    /**
     * Token goes into the query unencoded; String.format turns a null token into the text "null".
     */
    public static final String USER_INFO_URL = API_BASE_URL + "/jiaxin/user?access_token=%s";
    /**
     * 登出接口
     */
    public static final String LOGOUT_URL = API_BASE_URL + "/user/user_logout.json?access_token=%s&identifyId=%s";
    private static final String SSO_BASE_URL = "https://sso.orderhub.example";
    private static final String FILE_BASE_URL = "https://file.orderhub.example";
    private static final String AGENT_BASE_URL = "https://agent.orderhub.example";
    /**
     * 创建设备识别ID
     */
    private static final String CREATE_IDENTIFY_URL = API_BASE_URL + "/push/create_identify.json?" +
            "access_token=%s&identifyId=%s&channelId=%s&createTime=%s&expiresIn=%s" +
            "&isTest=%s&type=%s&deviceType=%s&appType=%s";
    /**
     * Ends with "?t" so getVerifyCodeUrl can append the millisecond time, giving for example
     * "?t12345", a different URL on each call.
     */
    private static final String VERIFY_CODE_URL = SSO_BASE_URL + "/verifyCode?t";
    /**
     * Ends with an empty themeColor value, so callers append the color to the string directly.
     */
    public static final String FORGET_PASSWORD_URL = SSO_BASE_URL + "/forgetpwd/index?themeColor=";
    public static final String APP_CODE_NAME = "ydh-agent";
    public static final String TOKEN_URL = SSO_BASE_URL + "/v2/app/token";
    /**
     * 账号列表
     */
    private static final String ACCOUNT_LIST_URL = SSO_BASE_URL + "/app/accountList?jwt=%s" +
            "&groupDbid=%s&groupType=%s&groupAccount=%s&limitClient=1&dbid=%s";
    /**
     * 注册页之隐私协议
     */
    public static final String REGISTER_PRIVACY_PROTOCOL_URL = API_BASE_URL + "/public/customer/getRegisterPrivacyProtocol?dbid=%s";
    /**
     * 获取模板列表
     */
    public static final String TEMPLATE_LIST_URL = FILE_BASE_URL+"/app/template/list?access_token=%s&category=%s&client=%s";
    /**
     * 打印单据
     */
    public static final String PRINT_ORDER_URL = FILE_BASE_URL+"/app/corp/order/appPrint?access_token=%s&templateId=%s&orderNum=%s&category=1&client=1&isPrintView=true&order=asc&orderBy=1";
    /**
     * 打开默认设备 一进机器就注册
     */
    private static final String CORP_REGISTER_URL = CORP_BASE_URL + "/alert/customer/customer?" +
            "platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&themeColor=%s#!p=registerForm";

    /**
     * 打开parms参数设备 进机器账号选择后的注册
     */
    private static final String CORP_REGISTER_FULL_URL = CORP_BASE_URL + "/alert/customer/customer?" +
            "platform=Android&action=registerByDefDevice&id=39" +
            "&dbid=%s&groupDbid=%s&groupAccount=%s&subDbid=%s&groupType=%s&themeColor=%s#!p=registerForm";
    /**
     * 登录页自定义设置接口 一进机器就注册-->获取商家设置信息
     */
    private static final String APP_LOGIN_PAGE_SETTING_URL = CORP_BASE_URL + "/public/queryAppLoginPageSetting?dbid=%s";
    /**
     * Three slots, versionCode, applicationType and instanceId, in that order; platform is fixed
     * to Android.
     */
    public static final String UPGRADE_VERSION_URL = API_BASE_URL + "/public/upgrade-version?" +
            "platform=Android&" +
            "versionCode=%s&" +
            "applicationType=%s&instanceId=%s";
    /**
     * A plain prefix with no template slot; getTermOfServiceUrl appends the file name as is.
     */
    private static final String TERM_OF_SERVICE_BASE_URL = "https://oss.orderhub.example/termOfService/";

    /**
     * 获取用户信息
     */
    public static String getUserInfoUrl(String token) {
        return String.format(USER_INFO_URL, token);
    }


    /**
     * 登出
     */
    public static String getLogoutUrl(String token,String identifyId) {
        return String.format(LOGOUT_URL, token,identifyId);
    }

    /**
     * 创建设备识别ID
     */
    public static String getCreateIdentifyUrl(String accessToken, String identifyId, String channelId, String createTime, String expiresIn, String isTest, String type, String deviceType, String appType) {
        return String.format(CREATE_IDENTIFY_URL, accessToken, identifyId, channelId, createTime, expiresIn, isTest, type, deviceType, appType);
    }

    /**
     * 获取模板列表
     * @param category 0：主单，1：子单
     * @param client 1:平板版
     */
    public static String getTemplateListUrl(String category, String client) {
        // The token is read at the moment of the call, so a URL built before a login or logout
        // carries whatever token was current then.
        return String.format(TEMPLATE_LIST_URL, getAccessToken(), category,client);
    }

    /**
     * 打印单据
     */
    public static String getPrintOrderUrl(Long templateId,String orderNum) {
        // %s prints the Long through its string form, so templateId 7 becomes "templateId=7" and a
        // null becomes "templateId=null".
        return String.format(PRINT_ORDER_URL, getAccessToken(), templateId, orderNum);
    }

    /**
     * 获取用户token
     */
    public static String getAccessToken() {
        // The singleton is looked up with the application instance as its context.
        return AccountManager.getInstance(AppApplication.getInstance()).getAccessToken();
    }


    /**
     * 注册页之隐私协议
     */
    public static String getRegisterPrivacyProtocolUrl(String corpDbid) {
        return String.format(REGISTER_PRIVACY_PROTOCOL_URL, corpDbid);
    }

    /**
     * 服务条款的地址
     */
    public static String getTermOfServiceUrl(String fileName) {
        // Plain concatenation: "a.pdf" yields TERM_OF_SERVICE_BASE_URL followed by "a.pdf", and a
        // null name adds the text "null".
        return TERM_OF_SERVICE_BASE_URL + fileName;
    }

    /**
     * 默认打开注册页面
     *
     * @param themeColor 主题颜色
     */
    public static String getDefaultDeviceRegisterUrl(String dbid, String themeColor) {
        // dbid is passed twice because the template's dbid and groupDbid slots both take it.
        return String.format(CORP_REGISTER_URL, dbid, dbid, themeColor);
    }

    /**
     * 账号选择后打开注册页面
     *
     * @param themeColor 主题颜色
     */
    public static String getCorpRegisterUrl(String dbid, String corpId, String subDbid, String themeColor) {
        // dbid fills both dbid and groupDbid, corpId lands in groupAccount, and groupType is
        // always GROUP_TYPE_AGENT ("2").
        return String.format(CORP_REGISTER_FULL_URL, dbid, dbid, corpId, subDbid, GROUP_TYPE_AGENT, themeColor);
    }

    /**
     * 登陆验证码
     */
    public static String getVerifyCodeUrl() {
        // The current epoch milliseconds follow the trailing "t", so two calls a millisecond apart
        // give different URLs.
        return VERIFY_CODE_URL + new Date().getTime();
    }

    /**
     * 获取商家在平台上的基本信息设置
     */
    public static String getAppLoginPageSettingUrl(String corpDbid) {
        return String.format(APP_LOGIN_PAGE_SETTING_URL, corpDbid);
    }

    /**
     * 账号列表
     */
    public static String getAccountListUrl(String jwt, String groupDbid, String groupType, String groupAccount, String dbid) {
        // Arguments map one to one, in order, onto the five %s slots of ACCOUNT_LIST_URL.
        return String.format(ACCOUNT_LIST_URL, jwt, groupDbid, groupType, groupAccount, dbid);
    }
}
