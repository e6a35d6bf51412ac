// Stand-in for the statistics SDK's context holder (not served by any registry); its member name
// is the one the app calls, kept as written.
package com.umeng.commonsdk.framework;

import android.content.Context;

public class c {

    /**
     * The application Context of this process.
     */
    public static Context 噺寺穋榷輓斻亰纼烛() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
