/*
 * Checks the application's startup wiring. The upgrade check is registered only after privacy has
 * been accepted, the channel is read from manifest meta-data and mapped to a RegisterUrlVo, and
 * the project logger writes nothing until it is enabled. Log lines under Upgrader.TAG are taken as
 * the sign that an upgrade check ran.
 */
package com.elnora.ydh.agents.app;

import android.content.Context;

import com.ckr.upgrade.UpgradeConfig;
import com.ckr.upgrade.Upgrader;
import com.elnora.ydh.agents.ui.activity.CordovaMainActivity;
import com.elnora.ydh.agents.ui.activity.OpenMallActivity;
import com.elnora.ydh.agents.ui.activity.login.LoginActivity;
import com.elnora.ydh.agents.utils.simple.PreferenceUtils;
import com.elnora.ydh.hybrid.util.ChannelUrls;
import com.elnora.ydh.hybrid.util.YdhLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The application Robolectric built from the manifest; a test calls its onCreate again to
     * replay startup.
     */
    private final AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();

    @Test
    public void withoutPrivacyTheUpgradeCheckIsNotRegistered() {
        // Preferences start empty, so privacy is false and starting a whitelisted activity must
        // leave no Upgrader log.
        Robolectric.setupActivity(CordovaMainActivity.class);
        assertTrue(ShadowLog.getLogsForTag(Upgrader.TAG).isEmpty());
    }

    @Test
    public void withPrivacyTheNextStartChecksWhitelistedActivities() {
        PreferenceUtils.getInstance(app).putBoolean("privacy", true);
        // onCreate runs a second time after the flag is set, standing in for the next process
        // start that reads it.
        app.onCreate();
        assertTrue(UpgradeConfig.activityWhitelist.contains(CordovaMainActivity.class));
        assertTrue(UpgradeConfig.activityWhitelist.contains(LoginActivity.class));
        assertTrue(UpgradeConfig.activityWhitelist.contains(OpenMallActivity.class));

        Robolectric.setupActivity(OpenMallActivity.class);
        // One whitelisted activity start must give exactly one check log, and that log names the
        // channel read from the manifest.
        assertEquals(1, ShadowLog.getLogsForTag(Upgrader.TAG).size());
        assertTrue(ShadowLog.getLogsForTag(Upgrader.TAG).get(0).msg.contains("channel UMENG_DEVELOPMENT_CHANNEL"));
    }

    @Test
    public void channelComesFromTheManifest() {
        String channel = MetaDataReader.readMetaData(app, "UMENG_CHANNEL");
        assertEquals("UMENG_DEVELOPMENT_CHANNEL", channel);
        // The channel name is the key into ChannelUrls' map, and its RegisterUrlVo carries the
        // expected id and tag.
        assertEquals("609100100010100001", ChannelUrls.getChannelUrlMap().get(channel).getId());
        assertEquals("DEVELOPMENT", ChannelUrls.getChannelUrlMap().get(channel).getTag());
        // readMetaData must return null, not throw, for an unknown key, a null key or a null
        // context.
        assertNull(MetaDataReader.readMetaData(app, "NO_SUCH_KEY"));
        assertNull(MetaDataReader.readMetaData(app, null));
        assertNull(MetaDataReader.readMetaData((Context) null, "UMENG_CHANNEL"));
    }

    @Test
    public void projectLogWritesNothingUntilEnabled() {
        YdhLog.error("a", "b");
        // Before enable, even an error-level call writes nothing.
        assertTrue(ShadowLog.getLogsForTag("YDHLog").isEmpty());
        YdhLog.enable();
        YdhLog.debug("d", "1");
        YdhLog.info("i", "2");
        YdhLog.warn("w", "3");
        YdhLog.error("e", "4");
        YdhLog.verbose("v", "ignored", "5");
        StringBuilder written = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YDHLog")) {
            written.append(item.type).append(item.msg).append(' ');
        }
        // Each item is the Android log priority followed by the message: 3 to 6 are DEBUG, INFO,
        // WARN and ERROR, and 2 is VERBOSE. Every message is prefixed with "-->", and the verbose
        // call keeps only its last argument.
        assertEquals("3d-->1 4i-->2 5w-->3 6e-->4 2v-->5 ", written.toString());
    }
}
