/*
 * Checks how ApiUrls builds its URLs. The access token is read from the stored account JSON on
 * each call. A missing or unreadable account puts the text "null" where the token goes. The
 * register and account-list URLs put each argument in a fixed query position.
 */
package com.elnora.ydh.agents.http;

import android.content.Context;

import com.elnora.ydh.agents.app.AppKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    /**
     * commit saves synchronously, so the next ApiUrls call reads the new account.
     */
    private static void storeAccount(String accountInfo) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppKeys.CONFIG_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(AppKeys.USER_ACCOUNT_INFO_KEY, accountInfo).commit();
    }

    @Test
    public void urlsCarryTheStoredAccountsToken() {
        // Extra fields in the JSON are ignored; only access_token reaches the URL.
        storeAccount("{\"access_token\":\"tok1\",\"name\":\"a\"}");
        assertEquals("https://file.orderhub.example/app/template/list?access_token=tok1&category=0&client=1",
                ApiUrls.getTemplateListUrl("0", "1"));
        assertTrue(ApiUrls.getPrintOrderUrl(7L, "NO9").startsWith(
                "https://file.orderhub.example/app/corp/order/appPrint?access_token=tok1&templateId=7&orderNum=NO9&"));
        // Replacing the account changes the very next URL to tok2, so nothing is cached between
        // calls.
        storeAccount("{\"access_token\":\"tok2\"}");
        assertTrue(ApiUrls.getTemplateListUrl("1", "1").contains("access_token=tok2&"));
    }

    @Test
    public void withoutAReadableAccountTheTokenIsNull() {
        // With no account stored, the null token is concatenated into the URL as the text "null".
        assertTrue(ApiUrls.getTemplateListUrl("0", "1").contains("access_token=null&"));
        storeAccount("not json");
        // A null templateId likewise prints as null, right after the token.
        assertTrue(ApiUrls.getPrintOrderUrl(null, "NO9").contains("access_token=null&templateId=null&"));
    }

    @Test
    public void registerAndAccountListUrlsPutEachArgumentInItsPlace() {
        // d1 fills both dbid and groupDbid, and the URL ends with the registerForm fragment; the
        // corp variant below adds groupAccount, subDbid and groupType before themeColor.
        assertEquals("https://corp.orderhub.example/alert/customer/customer?platform=Android&action=registerByDefDevice"
                + "&id=39&dbid=d1&groupDbid=d1&themeColor=red#!p=registerForm",
                ApiUrls.getDefaultDeviceRegisterUrl("d1", "red"));
        assertEquals("https://corp.orderhub.example/alert/customer/customer?platform=Android&action=registerByDefDevice"
                + "&id=39&dbid=d1&groupDbid=d1&groupAccount=c1&subDbid=s1&groupType=2&themeColor=red#!p=registerForm",
                ApiUrls.getCorpRegisterUrl("d1", "c1", "s1", "red"));
        // GROUP_TYPE_CORP must appear as groupType=3, between groupDbid and groupAccount.
        assertEquals("https://sso.orderhub.example/app/accountList?jwt=j&groupDbid=g&groupType=3&groupAccount=a"
                + "&limitClient=1&dbid=d", ApiUrls.getAccountListUrl("j", "g", ApiUrls.GROUP_TYPE_CORP, "a", "d"));
    }
}
