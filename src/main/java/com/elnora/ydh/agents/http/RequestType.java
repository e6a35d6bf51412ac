/*
 * Gives integer codes from 1 to 11, one for each kind of request or page the app loads, most of
 * them matching a URL defined in ApiUrls, so a request can be told apart by its code.
 */
package com.elnora.ydh.agents.http;

public class RequestType {
    /**
     * Each code is distinct, so any new code must use a number not already taken.
     */
    public static final int CORP_FLAG = 1;
    public static final int PRIVACY_PROTOCOL = 2;//隐私协议
    public static final int APP_CODE = 3;//应用信息
    public static final int TEMPLATE_LIST = 4;//获取模板列表
    public static final int PRINT_ORDER = 5;//打印单据
    public static final int USER_INFO = 6;//获取用户信息
    public static final int NOTICE_TRANSFER = 7;//推送消息中转
    public static final int LOGOUT = 8;//退出登录
    public static final int HOME_PAGE = 9;//首页地址
    public static final int UPGRADE_VERSION = 10;//检查版本信息
    public static final int REGISTER_PRIVACY_PROTOCOL = 11;//注册页隐私协议
}
