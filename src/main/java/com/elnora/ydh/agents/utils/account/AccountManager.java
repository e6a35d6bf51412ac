/*
 * Returns the signed-in account's access token by parsing the stored account JSON on every call.
 * Nothing is cached, so a newly stored account takes effect at once.
 */
package com.elnora.ydh.agents.utils.account;

import android.content.Context;

import com.elnora.ydh.agents.app.AppKeys;
import com.elnora.ydh.agents.utils.simple.PreferenceUtils;
import com.elnora.ydh.agents.utils.simple.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the signed-in account, stored as JSON under AppKeys.USER_ACCOUNT_INFO_KEY.
 */
public class AccountManager {
    private static AccountManager instance;

    private final Context context;

    private AccountManager(Context context) {
        this.context = context;
    }

    public static synchronized AccountManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Rebuilt when the application context differs, so a new application object does not keep
        // using an old context.
        if (instance == null || instance.context != appContext) {
            instance = new AccountManager(appContext);
        }
        return instance;
    }

    /**
     * The stored account's access_token, or null when no account is stored or it does not parse.
     */
    public String getAccessToken() {
        String accountInfo = PreferenceUtils.getInstance(context).getString(AppKeys.USER_ACCOUNT_INFO_KEY, null);
        // Null or empty stored text means there is no account, so null is returned without
        // parsing.
        if (StringUtils.isEmpty(accountInfo)) {
            return null;
        }
        try {
            // A missing key falls back to null. Text that does not parse goes to the catch and
            // also gives null; for example "not json" yields null.
            return new JSONObject(accountInfo).optString("access_token", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
