/*
 * Looks up a string value in the application's manifest meta-data, returning null instead of
 * throwing when anything is missing.
 */
package com.elnora.ydh.agents.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataReader {

    /**
     * 读取 AndroidManifest 中 application 节点下的 meta-data 字符串值
     * @param context
     * @param key
     * @return 对应的值，取不到时为 null
     */
    public static String readMetaData(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }

        String metaDataValue = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo != null ? applicationInfo.metaData : null;
            if (bundle != null) {
                // Bundle.getString gives null when the key is absent or the stored value isn't a
                // String, such as a numeric meta-data value.
                metaDataValue = bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException exception) {
            // The exception is printed and swallowed, leaving the result null.
            exception.printStackTrace();
        }

        return metaDataValue;
    }

}
