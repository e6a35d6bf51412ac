// Stand-in for the share SDK's ShareAction (not served by any registry): shares a web page to a
// platform's app with an ACTION_SEND text intent, or lets the user pick the platform first.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private j media;
    private UMShareListener listener;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(j media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        if (TextUtils.isEmpty(PlatformConfig.getAppId(platform))) {
            listener.onError(platform, new IllegalStateException("No app id configured for " + platform));
            return;
        }
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, new IllegalStateException(platform + " app is not installed", e));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{media.title, media.description, media.url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        // Unlike the share SDK, which delivers a web-page share through the platform's own SDK,
        // this stub only starts a plain-text ACTION_SEND to the platform's package.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(platform.getPackageName())
                .putExtra(Intent.EXTRA_SUBJECT, media.title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
            return;
        }
        listener.onResult(platform);
    }

    /**
     * Shows the display list; the platform picked is shared to.
     */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].name();
        }
        // The share SDK shows its own share board, while this stub lists bare enum names in an
        // AlertDialog and never calls onCancel.
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]).share();
                    }
                })
                .show();
    }
}
