package com.elnora.ydh.agents.utils.simple;

import android.app.Activity;

import com.elnora.ydh.agents.app.AppKeys;
import com.elnora.ydh.agents.ui.activity.gesturepassword.PasswordLockUnlockForStartActivity;

public class LockScreenUtils {

    /**
     * True when the app comes back from the background after AppKeys.TIMEOUT_MILLIS or more, a
     * gesture password is stored, and the activity is not the unlock screen itself.
     */
    public static boolean shouldLock(long lastBackgroundTime, Activity activity) {
        // A lastBackgroundTime of 0 or less means the app has not been in the background, so
        // nothing locks. The unlock screen is excluded so it never starts itself again. An elapsed
        // time exactly equal to the timeout already locks.
        return lastBackgroundTime > 0
                && !(activity instanceof PasswordLockUnlockForStartActivity)
                && !StringUtils.isEmpty(PreferenceUtils.getInstance(activity).getString(AppKeys.LOCK_KEY, null))
                && System.currentTimeMillis() - lastBackgroundTime >= AppKeys.TIMEOUT_MILLIS;
    }
}
