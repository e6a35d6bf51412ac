/*
 * Wraps three external SDK actions: sharing a web item through Umeng's ShareAction, detecting
 * installed apps by package name, and launching a WeChat mini program. shareImage and shareLink
 * both pick a UMImage, either remote or the bundled the_picture drawable. Each hands that image,
 * with the title, to the j object built from the target URL that ShareAction then sends. Both
 * report progress through a UMShareListener. shareImage sends straight to one given platform,
 * while shareLink opens a chooser limited to a display list. The install checks scan the full
 * installed package list on each call and keep no state.
 */
package com.elnora.ydh.hybrid.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.elnora.ydh.agents.AppConstants;
import com.elnora.ydh.agents.R;
import com.elnora.ydh.agents.utils.simple.DebugUtils;
import com.elnora.ydh.agents.utils.simple.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.j;

import java.util.List;
import java.util.Locale;

public class ShareHelper {

    /**
     * isPic chooses between the remote image at shareUrl and the bundled drawable. A null shareUrl
     * falls back to the drawable even when isPic is true.
     */
    public static void shareImage(Activity activity, boolean isPic, String shareTitle,
                                  String shareUrl, String webUrl, SHARE_MEDIA shareMedia) {
        UMImage image;
        if(shareUrl !=null && isPic) {
            image = new UMImage(activity, shareUrl);
        }else {
            image = new UMImage(activity, R.drawable.the_picture);
        }
        j web = new j(webUrl);
        web.鞜璵鸤俷生唬檑焚檤媓旇蟥晱(shareTitle);
        // Called with an empty string where shareLink passes subTitle; the same method name then
        // receives the image.
        web.噺寺穋榷輓斻亰纼烛("");
        web.噺寺穋榷輓斻亰纼烛(image);
        // setPlatform plus share() sends to shareMedia directly, with no chooser. Every callback,
        // including success and cancel, shows a short toast on activity.
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享开始", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                }).share();
    }


    public static void shareLink(Activity activity,String title,String subTitle, String icon,String webUrl,String terminalType) {
        UMImage image;
        if(!StringUtils.isEmpty(icon)) {
            String url = icon.startsWith("http://") || icon.startsWith("https://")?icon:"https:"+icon;
            image = new UMImage(activity, url);
        }else {
            image = new UMImage(activity, R.drawable.the_picture);
        }
        j web = new j(webUrl);
        web.鞜璵鸤俷生唬檑焚檤媓旇蟥晱(title);
        web.噺寺穋榷輓斻亰纼烛(subTitle);
        web.噺寺穋榷輓斻亰纼烛(image);
        ShareAction action = new ShareAction(activity);
        // Only the exact string "4,5" narrows the chooser to the two WeChat targets. "5,4", "4"
        // and "4, 5" all fall through to the four-entry list below.
        if(!StringUtils.isEmpty(terminalType) && terminalType.equals("4,5")){
            action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }else{
            action.setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // open() shows the chooser built from the display list. Unlike in shareImage, success is
        // only logged and cancel does nothing.
        action.withMedia(web)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享开始", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        DebugUtils.warn("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }




    /**
     * Linear scan of every installed package for "com.tencent.mm"; a null list reports not
     * installed.
     */
    public static boolean isWeChatInstalled(Context context) {
        boolean installed = false;
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 request no extra package info. The loop stops at the first match.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if(packages != null) {
            for(int i = 0; i < packages.size(); ++i) {
                String packageName = packages.get(i).packageName;
                if(packageName.equals("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    /**
     * 检查用户手机上是否安装了QQ
     *
     * @param context 上下文对象
     * @return true 安装，false未安装
     */
    public static boolean isQqInstalled(Context context) {
        boolean installed = false;

        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);

        if (packages != null) {

            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    installed = true;
                    break;
                }
            }
        }

        return installed;
    }



    /**
     * 判断新浪微博客户端是否安装
     */
    public static boolean isWeiboInstalled(@NonNull Context context) {
        boolean hasInstalledWeibo = false;
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // Unlike the two checks above, each package name is lowercased before comparison. The null
        // test here is on the PackageManager rather than on the list.
        if (packageManager != null) {
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName.toLowerCase(Locale.ENGLISH);
                if ("com.sina.weibo".equals(packageName)) {
                    hasInstalledWeibo = true;
                    break;
                }
            }
        }
        return hasInstalledWeibo;
    }

    /**
     * userName is the mini program's id, per the trailing note, and miniprogramType selects which
     * build opens.
     */
    public static void openWeChatMiniProgram(@NonNull Context context, String userName, String path, int miniprogramType) { // 填小程序原始id
        // The app id is the app's WeChat id; the mini-program name and type come from the caller.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (!TextUtils.isEmpty(path)) {
            req.path = path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = miniprogramType;//可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
