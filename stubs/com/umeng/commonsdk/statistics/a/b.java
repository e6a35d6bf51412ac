// Stand-in for the statistics SDK's network helper (not served by any registry); its member name
// is the one the app calls, kept as written.
package com.umeng.commonsdk.statistics.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class b {

    /**
     * Whether the active network is Wi-Fi.
     */
    public static boolean 蛾豹崳鵐矟汊蠪喆(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
