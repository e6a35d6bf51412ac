// Stand-in for the upgrade service's client (not served by any registry; the service is not rebuilt
// here). It logs each check that a whitelisted activity starts; with no upgrade server here it never
// offers an update.
package com.ckr.upgrade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Upgrader {
    public static final String TAG = "Upgrader";

    public static void check(Context context, final UpgradeConfig config, boolean manual) {
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (UpgradeConfig.enableCheck && UpgradeConfig.activityWhitelist.contains(activity.getClass())) {
                    Log.i(TAG, "check " + config.appId + " version " + config.versionName
                            + " channel " + config.channel + ": no update");
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
