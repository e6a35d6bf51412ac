/*
 * On each create, reads the "privacy" flag and, while it is false, shows the agreement dialog with
 * service and privacy page URLs from ApiUrls. Cancelling closes every activity; confirming sets
 * the flag, so later starts skip the dialog.
 */
package com.elnora.ydh.agents.ui.activity.login;

import android.app.Activity;
import android.os.Bundle;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.http.ApiUrls;
import com.elnora.ydh.agents.ui.dialog.AgreementDialog;
import com.elnora.ydh.agents.utils.simple.PreferenceUtils;

/**
 * The launcher. Until the privacy agreement has been accepted it asks for it; accepting stores
 * "privacy" = true, which the upgrade check waits for.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is false, so a first install or cleared data shows the dialog.
        if (!PreferenceUtils.getInstance(this).getBoolean("privacy", false)) {
            AgreementDialog dialog = new AgreementDialog.Builder(this)
                    .setServiceUrl(ApiUrls.getTermOfServiceUrl("serviceAgreement.html"))
                    .setPrivacyUrl(ApiUrls.getTermOfServiceUrl("privacyPolicy.html"))
                    .build();
            dialog.setCallback(new AgreementDialog.Callback() {
                @Override
                public void onCancel() {
                    // Refusing the agreement closes the app's activities through AppApplication
                    // rather than leaving the login screen open.
                    AppApplication.finishAllActivities();
                }

                @Override
                public void onConfirm() {
                    // PreferenceUtils writes with apply, so the save happens asynchronously;
                    // AppApplication reads the flag on a later start to register the upgrade
                    // check.
                    PreferenceUtils.getInstance(LoginActivity.this).putBoolean("privacy", true);
                }
            });
            dialog.show();
        }
    }
}
