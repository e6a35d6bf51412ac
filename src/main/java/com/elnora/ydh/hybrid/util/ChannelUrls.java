/*
 * Maps channel key strings to RegisterUrlVo values, each built from an 18-digit code and a short
 * label. The map is created and filled on the first call to getChannelUrlMap. That same instance
 * is returned on every later call, so it is shared by all callers.
 */
package com.elnora.ydh.hybrid.util;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;

import java.util.HashMap;

/**
 * <pre>
 *  渠道名与对应注册标识的映射表
 * </pre>
 */

public class ChannelUrls {
    /**
     * Stays null until the first getChannelUrlMap call. It is package-private, so other classes in
     * this package can read or replace it directly.
     */
    static HashMap<String,RegisterUrlVo> channelUrlMap = null;

    /**
     * Returns the live map rather than a copy, so a put or remove by any caller changes what every
     * later caller sees. A get on a key not listed below returns null.
     */
    public static HashMap<String, RegisterUrlVo> getChannelUrlMap() {
        if (null == channelUrlMap) {
            channelUrlMap = new HashMap<>();
            channelUrlMap.put("UMENG_360_CHANNEL", new RegisterUrlVo("601100100010100001","360sc"));
            channelUrlMap.put("UMENG_ANZHI_CHANNEL",new RegisterUrlVo("602100100010100001","anzhisc"));
            channelUrlMap.put("UMENG_APPTAOBAO_CHANNEL",new RegisterUrlVo("605100100010100001","TAOBAOsc"));
            channelUrlMap.put("UMENG_APPXIAOMI_CHANNEL",new RegisterUrlVo("606100100010100001","xiaomisc"));
            channelUrlMap.put("UMENG_ASBAIDU_CHANNEL",new RegisterUrlVo("607100100010100001","baidusc"));
            channelUrlMap.put("UMENG_BRAND_CHANNEL",new RegisterUrlVo("608100100010100001"," "));
            channelUrlMap.put("UMENG_DEVELOPMENT_CHANNEL",new RegisterUrlVo("609100100010100001","DEVELOPMENT"));
            channelUrlMap.put("UMENG_DINGHUO123_CHANNEL",new RegisterUrlVo("610100100010100001","dinghuo123"));
            channelUrlMap.put("UMENG_HUAWEI_CHANNEL",new RegisterUrlVo("612100100010100001","huaweisc"));
            channelUrlMap.put("UMENG_MEIZU_CHANNEL",new RegisterUrlVo("613100100010100001","meizusc"));
            channelUrlMap.put("UMENG_MYAPP_CHANNEL",new RegisterUrlVo("614100100010100001","myappsc"));
            channelUrlMap.put("UMENG_TEST_CHANNEL",new RegisterUrlVo("615100100010100001","test"));
            channelUrlMap.put("UMENG_SIMULATION_CHANNEL",new RegisterUrlVo("617100100010100001","moni"));
            channelUrlMap.put("UMENG_SUNMI_CHANNEL",new RegisterUrlVo("618100100010100001","shangmisc"));
            channelUrlMap.put("UMENG_OPPO_CHANNEL",new RegisterUrlVo("619100100010100001","OPPOsc"));
            channelUrlMap.put("UMENG_VIVO_CHANNEL",new RegisterUrlVo("620100100010100001","VIVOsc"));
            channelUrlMap.put("UMENG_LENOVO_CHANNEL",new RegisterUrlVo("621100100010100001","lianxiangsc"));
            // Shares its code prefix with UMENG_MYAPP_CHANNEL and differs only in the final digit
            // (...0002 against ...0001), so the two keys yield distinct values.
            channelUrlMap.put("UMENG_MYAPP_AD_CHANNEL",new RegisterUrlVo("614100100010100002","myapp_ad"));
        }
        return channelUrlMap;
    }
}
