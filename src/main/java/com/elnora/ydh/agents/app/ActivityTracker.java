/*
 * Tracks whether the app is in the foreground by counting started activities, and on each resume
 * asks LockScreenUtils whether to show the unlock screen. Stopping the last started activity sets
 * inBackground and a timestamp; the next resume passes that timestamp to the lock check and then
 * clears both.
 */
package com.elnora.ydh.agents.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elnora.ydh.agents.ui.activity.gesturepassword.PasswordLockUnlockForStartActivity;
import com.elnora.ydh.agents.utils.simple.LockScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public long lastBackgroundTime = 0;
    /**
     * Goes up on each start and down on each stop, e.g. A starts (1), B starts (2), A stops (1), B
     * stops (0); only the stop that reaches zero marks the app as backgrounded.
     */
    public int startedCount = 0;
    //所有 Activity 都已停止时为 true
    public boolean inBackground = false;

    private List<Activity> activities = new ArrayList<>();
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
            ++ startedCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Must run before lastBackgroundTime is reset below; it receives 0 when the app hasn't
        // fully gone to the background since the previous resume.
        if(LockScreenUtils.shouldLock(lastBackgroundTime, activity)){
            PasswordLockUnlockForStartActivity.startUnlock(activity);
        }
        inBackground = false;
        lastBackgroundTime = 0;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        -- startedCount;
        if(startedCount == 0) {
            inBackground = true;
            lastBackgroundTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
