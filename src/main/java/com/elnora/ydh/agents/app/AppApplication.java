/*
 * Process-wide application object: it registers the sharing platforms when constructed and
 * installs MultiDex before onCreate. onCreate then stores the singleton, initialises xUtils and
 * logging, registers both itself and an ActivityTracker for activity lifecycle events, and may
 * start an upgrade check. Its own callbacks keep a synchronized list of live activities, so
 * finishAllActivities can close them from anywhere. The tracker separately handles foreground
 * timing and the lock screen.
 */
package com.elnora.ydh.agents.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.ckr.upgrade.UpgradeConfig;
import com.ckr.upgrade.Upgrader;
import com.ckr.upgrade.util.UpgradeUtil;
import com.ckr.walle.ChannelUtils;
import com.elnora.ydh.agents.AppConstants;
import com.elnora.ydh.agents.R;
import com.elnora.ydh.agents.ui.activity.CordovaMainActivity;
import com.elnora.ydh.agents.ui.activity.OpenMallActivity;
import com.elnora.ydh.agents.ui.activity.login.LoginActivity;
import com.elnora.ydh.agents.utils.simple.DebugUtils;
import com.elnora.ydh.agents.utils.simple.LogUtils;
import com.elnora.ydh.agents.utils.simple.PreferenceUtils;
import com.elnora.ydh.agents.utils.simple.XUtilsHelper;
import com.secneo.abc.Helper;
import com.umeng.socialize.PlatformConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

public class AppApplication extends Application implements Application.ActivityLifecycleCallbacks{
    private static AppApplication instance;

    public ActivityTracker activityTracker;

    private static final String TAG = "AppApplication";

    //同步list，同一起来，要么写读都使用同步，要么都使用同步
    private static List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * Runs before attachBaseContext and onCreate, so the share platform keys are set before any
     * activity exists.
     */
    public AppApplication() {
        // 注册 QQ 与微信分享平台
        PlatformConfig.setQQZone(AppConstants.QQ_APP_ID, AppConstants.QQ_APP_KEY);
        PlatformConfig.setWeixin(AppConstants.WECHAT_APP_ID, AppConstants.WECHAT_APP_SECRET);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.registerActivityLifecycleCallbacks(this);//将当前类作为观察者注册到activity的生命周期回掉中

        // Copies the is_brand resource flag into preferences; it passes this directly, so it
        // doesn't depend on instance, which is only assigned on the next line.
        PreferenceUtils.getInstance(this).putBoolean("isBrand", getResources().getBoolean(R.bool.is_brand));
        // From here on getInstance returns this object; AppKeys.ANALYTICS_APP_ID relies on it
        // being set.
        instance = this;

        x.Ext.init(this); // 初始化 xUtils
        x.Ext.setDebug(isDebug());
        XUtilsHelper.init(this, isDebug());
        LogUtils.init(isDebug());
        // Turned on whatever the build mode, unlike the helpers above, which follow isDebug.
        DebugUtils.setEnabled(true);
        activityTracker = new ActivityTracker();
        // A second lifecycle listener, so each activity event reaches both this object and the
        // tracker.
        this.registerActivityLifecycleCallbacks(activityTracker);

        initUpgrade();
        disableHiddenApiWarning();
    }

    private void initUpgrade() {
        // 仅当 privacy 标记为 true 时才初始化升级检查
        if (PreferenceUtils.getInstance(this).getBoolean("privacy", false)) {
            // Only reached when the privacy preference is true; it defaults to false when never
            // stored, so a fresh install skips the upgrade check.
            final boolean debug = isDebug();
            UpgradeUtil.setDebug(debug);

            UpgradeConfig.debug = debug;
            UpgradeConfig.showDialog = true;
            UpgradeConfig.autoDownload = true;
            UpgradeConfig.forceUpdate = false;
            UpgradeConfig.enableCheck = true;

            // The whitelist is static, so these entries last for the life of the process;
            // initUpgrade runs once per onCreate, so each class is added once.
            UpgradeConfig.activityWhitelist.add(CordovaMainActivity.class);// 指定需要监测更新的Activity列表
            UpgradeConfig.activityWhitelist.add(LoginActivity.class);// 指定需要监测更新的Activity列表
            UpgradeConfig.activityWhitelist.add(OpenMallActivity.class);// 指定需要监测更新的Activity列表

            // Built from an app id, VERSION_NAME, the distribution channel read by ChannelUtils,
            // and the launcher icon.
            UpgradeConfig upgradeConfig = new UpgradeConfig("YOUR_UPGRADE_APP_ID",
                    AppConstants.VERSION_NAME, ChannelUtils.getChannel(getApplicationContext()),
                    R.mipmap.ic_launcher);

            Upgrader.check(this, upgradeConfig, false);
        }
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public boolean isDebug() {
        return AppConstants.IS_DEBUG;
    }

    /**
     * Reads /proc/<pid>/cmdline and returns its first line trimmed; trim also strips the trailing
     * NUL bytes that separate cmdline arguments, since they sort below the space character. A null
     * or empty line is returned as is, and null is returned when the file can't be read.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception; the finally block has already closed the reader.
        return null;
    }

    /**
     * 安装multidex扩展库
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by everything that runs later.
        super.attachBaseContext(base);
        MultiDex.install(base);
        Helper.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every created activity is added here, and removed again in onActivityDestroyed or all at
        // once by finishAllActivities.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Guards against null and an already-emptied list, e.g. when finishAllActivities cleared
        // it before the activities' onDestroy callbacks arrive.
        if(activity!=null&&activities!=null&&!activities.isEmpty()){
            if(activities.contains(activity)){
                activities.remove(activity);
            }
        }
    }

    /**
     * 关闭所有activity
     */
    public static void finishAllActivities(){
        if(activities!=null&&!activities.isEmpty()){
            // Walks from the newest activity to the oldest and skips any already finishing; the
            // list is cleared at once rather than waiting for each onActivityDestroyed.
            for(int i=activities.size()-1;i>=0;i--){
                Activity activity = activities.get(i);
                if(!activity.isFinishing())
                    activity.finish();
            }
            activities.clear();
        }
    }

    /**
     * Uses reflection to get the current ActivityThread and set its mHiddenApiWarningShown field
     * to true, so the platform treats the hidden API warning as already shown.
     */
    private void disableHiddenApiWarning() {
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each try block catches its own exceptions, so a class or field missing on a given
        // platform version only prints a stack trace and onCreate carries on.
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, hence the null receiver.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
