/*
 * Drives ShareHelper on CordovaMainActivity with Robolectric's package manager, where an app
 * counts as installed only after install() registers its package. Shares go out as intents that
 * the shadow activity records, and the picker's entries are read back as SHARE_MEDIA names. The
 * tests check failure toasts without WeChat, the ACTION_SEND intent sent to the WeChat package,
 * how the terminal type string limits the picker, detection of each app by package, and that
 * opening a mini program goes through the WeChat SDK's logged request rather than an activity
 * start.
 */
package com.elnora.ydh.hybrid.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.elnora.ydh.agents.ui.activity.CordovaMainActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(CordovaMainActivity.class);
    }

    /**
     * Only registers a PackageInfo, so getPackageInfo finds the package. Intents sent to it are
     * still only recorded, not resolved.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Opens the share picker for the link and returns its entries.
     */
    private String shareLink(String terminalType) {
        ShareHelper.shareLink(activity, "春季新品", "全场包邮", null, "https://m.example/p/1", terminalType);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Gives the picker's labels, for example "[WEIXIN, WEIXIN_CIRCLE]".
        return Arrays.toString(shadowOf(picker).getItems());
    }

    @Test
    public void sharingWithoutWeChatFails() {
        // With WeChat absent, sharing must show the failure toast and start nothing.
        ShareHelper.shareImage(activity, false, "春季新品", null, "https://m.example/p/1", SHARE_MEDIA.WEIXIN);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shareLink("4,5");
        // The first picker entry must fail in the same way.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingWithWeChatSendsTheLinkToIt() {
        install("com.tencent.mm");
        ShareHelper.shareImage(activity, true, "春季新品", "https://img.example/1.jpg", "https://m.example/p/1", SHARE_MEDIA.WEIXIN_CIRCLE);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The assertion message is the text itself, so a failure shows what was sent.
        assertTrue(text, text.contains("春季新品") && text.contains("https://m.example/p/1"));

        assertEquals("[WEIXIN, WEIXIN_CIRCLE]", shareLink("4,5"));
        // Item 1 of "[WEIXIN, WEIXIN_CIRCLE]" is WEIXIN_CIRCLE. Its text must carry the
        // description passed by shareLink.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("全场包邮"));
    }

    @Test
    public void onlyTheExactWeChatTerminalTypeLimitsThePicker() {
        // The reversed string "5,4" and null both give the full list of four, so only the exact
        // string "4,5" narrows the picker.
        assertEquals("[QQ, QZONE, WEIXIN, WEIXIN_CIRCLE]", shareLink("5,4"));
        assertEquals("[QQ, QZONE, WEIXIN, WEIXIN_CIRCLE]", shareLink(null));
    }

    @Test
    public void installedAppsAreFoundByPackage() {
        assertFalse(ShareHelper.isWeChatInstalled(activity));
        assertFalse(ShareHelper.isQqInstalled(activity));
        assertFalse(ShareHelper.isWeiboInstalled(activity));
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        install("com.sina.weibo");
        assertTrue(ShareHelper.isWeChatInstalled(activity));
        assertTrue(ShareHelper.isQqInstalled(activity));
        assertTrue(ShareHelper.isWeiboInstalled(activity));
    }

    @Test
    public void openingAMiniProgramSendsTheRequestToTheWeChatSdk() {
        ShareHelper.openWeChatMiniProgram(activity, "gh_d43f693ca31f", "pages/order?id=3", 0);
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The request counts as sent only if a log line tagged with WXApiImplV10 mentions
            // sendReq. This relies on ShadowLog capturing android.util.Log output.
            sent |= item.tag.contains("WXApiImplV10") && item.msg.contains("sendReq");
        }
        assertTrue(sent);
        // No activity may be started, because the request goes through the SDK.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
