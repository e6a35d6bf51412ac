/*
 * Finds the launcher activity through the package's launch intent, creates it, and checks the
 * agreement dialog it shows on a fresh install. Clicking OK must close the dialog and set the
 * privacy flag. Robolectric gives each test empty preferences, so the flag starts false.
 */
package com.elnora.ydh.agents;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.utils.simple.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as a launcher would: the application from the manifest, then the launch intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void launcherAsksForTheAgreementAndAgreeingStoresPrivacy() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, so the launcher's onCreate has already shown the
        // dialog by the next line.
        Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message must contain the app's name and the titles of both the service agreement and
        // the privacy policy.
        String text = ((TextView) dialog.findViewById(R.id.msgView)).getText().toString();
        assertTrue(text, text.contains(app.getString(R.string.brand_app_name)));
        assertTrue(text.contains("《服务协议》") && text.contains("《隐私政策》"));
        // The flag stays false while the dialog is open; only confirming writes it.
        assertFalse(PreferenceUtils.getInstance(launcher).getBoolean("privacy", false));

        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceUtils.getInstance(launcher).getBoolean("privacy", false));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The launch intent's component names the activity class. If that class cannot be
            // found, the test fails with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
