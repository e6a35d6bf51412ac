/*
 * Runs one xUtils GET that saves the response body to a file and maps xUtils' progress callback
 * onto the app's smaller DownloadCallback. The shared instance holds no state, so several
 * downloads can run at once. The caller's code goes back through every callback, which lets a
 * single callback object tell its downloads apart. Failures and cancellations both end in onError,
 * so a callback cannot tell them apart.
 */
package com.elnora.ydh.agents.http;

import android.util.Log;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.elnora.ydh.agents.utils.simple.XUtilsHelper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads a file through xUtils; the callbacks arrive on the main thread.
 */
public class HttpDownloader {
    private static final String TAG = "HttpDownloader";
    private static HttpDownloader instance;

    /**
     * synchronized so two threads making the first call cannot each build an instance.
     */
    public static synchronized HttpDownloader getInstance() {
        if (instance == null) {
            instance = new HttpDownloader();
        }
        return instance;
    }

    /**
     * Saves the body of a GET on url to filePath; code is handed back to every callback.
     */
    public void download(final String url, String filePath, final int code, final DownloadCallback callback) {
        // setSaveFilePath makes xUtils write the body to filePath and pass that File to onSuccess.
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(filePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // done is true only when current has reached total. For example, with total 1000,
                // current 400 gives false and current 1000 gives true. The isDownloading flag is
                // dropped.
                callback.onProgress(total, current == total, code);
            }

            @Override
            public void onSuccess(File result) {
                callback.onSuccess(result, code);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The URL and the exception are logged only when XUtilsHelper.init set debug; the
                // callback gets just the code either way.
                if (XUtilsHelper.isDebug()) {
                    Log.e(TAG, "download failed: " + url, ex);
                }
                callback.onError(code);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (XUtilsHelper.isDebug()) {
                    Log.e(TAG, "download cancelled: " + url, cex);
                }
                // A cancellation is reported through onError as well, with no exception passed on.
                callback.onError(code);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public interface DownloadCallback {
        void onProgress(long total, boolean done, int code);

        void onResponse(MResponse response, int code);

        void onSuccess(File file, int code);

        void onError(int code);
    }
}
