/*
 * Robolectric tests for the app's dialogs, driven through real activities. Starting the login
 * screen shows an agreement dialog whose message holds clickable spans, and each span must start
 * WebActivity with a URL and title extra. A dialog built with only a privacy URL names and links
 * just that document, and cancelling finishes every activity that was started. WebViewDialog must
 * unescape its HTML content before loading it, report each button to its callback and then
 * dismiss. The links and assertOpens helpers connect a dialog's spans to the intents that
 * Robolectric records.
 */
package com.elnora.ydh.agents.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnora.ydh.agents.R;
import com.elnora.ydh.agents.ui.activity.CordovaMainActivity;
import com.elnora.ydh.agents.ui.activity.WebActivity;
import com.elnora.ydh.agents.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static final String BASE = "https://oss.orderhub.example/termOfService/";

    /**
     * Casting to Spanned throws ClassCastException if msgView holds plain text. The tests index
     * the result, so they depend on the order in which getSpans returns the spans.
     */
    private static ClickableSpan[] links(Dialog dialog) {
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.msgView)).getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    private static void assertOpens(Activity activity, ClickableSpan link, String url, String title) {
        // A null view is passed, so this only works while the span's click handler ignores its
        // argument.
        link.onClick(null);
        // getNextStartedActivity removes the intent it returns, so each call sees the next link's
        // launch. It gives null when nothing was started, and getComponent then fails with a
        // NullPointerException rather than an assertion.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra(WebActivity.EXTRA_URL));
        assertEquals(title, started.getStringExtra(WebActivity.EXTRA_TITLE));
    }

    @Test
    public void agreementLinksOpenEachDocumentInTheApp() {
        // No code here opens a dialog, so the latest dialog must be one the login activity showed
        // while Robolectric created and resumed it.
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        ClickableSpan[] links = links(ShadowDialog.getLatestDialog());
        assertEquals(2, links.length);
        assertOpens(login, links[0], BASE + "serviceAgreement.html", "服务协议");
        assertOpens(login, links[1], BASE + "privacyPolicy.html", "隐私政策");
    }

    @Test
    public void agreementWithOnlyAPrivacyUrlNamesOnlyThePrivacyPolicy() {
        Activity activity = Robolectric.setupActivity(CordovaMainActivity.class);
        // build() alone is enough for the message and spans to exist; the dialog is never shown.
        AgreementDialog dialog = new AgreementDialog.Builder(activity).setPrivacyUrl("https://p").build();
        String text = ((TextView) dialog.findViewById(R.id.msgView)).getText().toString();
        assertTrue(text.contains("《隐私政策》"));
        assertFalse(text.contains("《服务协议》"));
        ClickableSpan[] links = links(dialog);
        assertEquals(1, links.length);
        assertOpens(activity, links[0], "https://p", "隐私政策");
    }

    @Test
    public void disagreeingFinishesEveryOpenActivity() {
        // Both activities are started before the cancel click, so the check covers an activity
        // that does not own the dialog.
        Activity other = Robolectric.setupActivity(CordovaMainActivity.class);
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertTrue(login.isFinishing());
        assertTrue(other.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webViewDialogLoadsItsContentAndEachButtonCallsBackAndDismisses() {
        Activity activity = Robolectric.setupActivity(CordovaMainActivity.class);
        final List<String> calls = new ArrayList<>();
        WebViewDialog.Callback callback = new WebViewDialog.Callback() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        };
        // The order of this array fixes the expected callback order: OK first gives confirm, then
        // Cancel gives cancel.
        int[] buttons = {R.id.btnOK, R.id.btnCancel};
        for (int button : buttons) {
            // A new dialog is built on each pass because the previous one is dismissed by its
            // button. The escaped content must reach the WebView as "<p>好</p>".
            WebViewDialog dialog = new WebViewDialog.Builder(activity).setContent("&lt;p&gt;好&lt;/p&gt;").build();
            dialog.setCallback(callback);
            dialog.show();
            WebView webView = (WebView) dialog.findViewById(R.id.webView);
            assertEquals("<p>好</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals("[confirm, cancel]", calls.toString());

        // A dialog built without content must never call loadDataWithBaseURL, so the shadow's last
        // record stays null.
        WebViewDialog empty = new WebViewDialog.Builder(activity).build();
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }
}
