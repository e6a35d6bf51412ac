/*
 * Runs lock-on-return through a real activity lifecycle. Stopping the only activity puts
 * ActivityTracker in the background, the test moves the recorded background time back by some
 * seconds, and restarting the activity lets the app decide whether to start the unlock screen. The
 * cases are a return after 301 seconds, one after 240 seconds, and one with no password stored. A
 * last test drives the unlock screen's own checks.
 */
package com.elnora.ydh.agents.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.elnora.ydh.agents.R;
import com.elnora.ydh.agents.ui.activity.CordovaMainActivity;
import com.elnora.ydh.agents.ui.activity.gesturepassword.PasswordLockUnlockForStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundLockTest {

    private static void storePassword(String password) {
        // Written straight into the file that PreferenceUtils reads. commit saves synchronously,
        // so the value is there before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppKeys.CONFIG_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(AppKeys.LOCK_KEY, password).commit();
    }

    /**
     * Sends the app to the background, dates that moment the given seconds back, and brings the
     * app back; returns the activity that was started on the way back, if any.
     */
    private static Intent backAfter(long seconds) {
        ActivityController<CordovaMainActivity> controller = Robolectric.buildActivity(CordovaMainActivity.class).setup();
        // Stopping the only started activity must leave the tracker in the background, as the
        // assertion below requires.
        controller.pause().stop();
        ActivityTracker tracker = ((AppApplication) RuntimeEnvironment.getApplication()).activityTracker;
        assertTrue(tracker.inBackground);
        // Subtracting moves the background moment into the past, as though that many seconds had
        // passed; for example 301 seconds gives a gap of 301000 ms plus the test's own running
        // time.
        tracker.lastBackgroundTime -= TimeUnit.SECONDS.toMillis(seconds);
        // Restart and resume bring the same activity back; that is when the gap is checked and the
        // unlock screen may be started.
        controller.restart().resume();
        // Gives null when nothing was started, which the tests without a lock assert.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void backAfterFiveMinutesWithAPasswordAsksToUnlock() {
        storePassword("2580");
        // 5 * 60 + 1 = 301 seconds, one second past five minutes.
        Intent started = backAfter(5 * 60 + 1);
        assertEquals(PasswordLockUnlockForStartActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backSoonerDoesNotLock() {
        storePassword("2580");
        // 240 seconds is under the limit, so no activity is started.
        assertNull(backAfter(4 * 60));
    }

    @Test
    public void withoutAPasswordNothingLocks() {
        // Even ten minutes away locks nothing when no password is stored.
        assertNull(backAfter(10 * 60));
    }

    @Test
    public void unlockScreenChecksTheStoredPassword() {
        storePassword("2580");
        Activity unlock = Robolectric.setupActivity(PasswordLockUnlockForStartActivity.class);
        EditText input = unlock.findViewById(R.id.passwordInput);

        // First empty input, then a wrong one: both show a toast and keep the screen open. Only
        // the stored 2580 finishes it.
        unlock.findViewById(R.id.btnUnlock).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        input.setText("1111");
        unlock.findViewById(R.id.btnUnlock).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        input.setText("2580");
        unlock.findViewById(R.id.btnUnlock).performClick();
        assertTrue(unlock.isFinishing());
    }
}
