/*
 * Saves images to device storage in two ways. saveBitmap writes an already decoded Bitmap, for
 * example one returned by downloadBitmap, as a JPEG under BridgeConstants.CAMERA_DIR_PATH.
 * downloadImage hands the URL to HttpDownloader to write the file under the public DCIM directory.
 * Both first check with isWithin that the target resolves inside its base directory, and both have
 * the media scanner index the result. One shared instance from getInstance keeps the Context used
 * for toasts and scanning.
 */
package com.elnora.ydh.hybrid.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.elnora.ydh.agents.http.HttpDownloader;
import com.elnora.ydh.agents.utils.simple.DebugUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * <pre>
 *     des:保存图片到本地
 * </pre>
 */

public class ImageSaver {
    Context appContext;

    private static ImageSaver instance = null;
    public ImageSaver(Context context) {
        appContext = context;
    }

    /**
     * Lazily creates the shared instance. The Context passed on the first call is the one kept;
     * contexts passed on later calls are ignored.
     */
    public static ImageSaver getInstance(Context context) {
        if(instance == null){
            instance = new ImageSaver(context);
        }
        return instance;
    }

    /**
     * 从网络端下载图片，并返回Bitmap对象
     * */
    public Bitmap downloadBitmap(String url) throws IOException {
        // Runs on the calling thread, so it blocks there. BitmapFactory returns null when the
        // stream does not decode; the stream is closed either way.
        URL imageUrl = new URL(url);
        URLConnection urlConnection = imageUrl.openConnection();
        urlConnection.connect();
        InputStream is =  urlConnection.getInputStream();
        try {
            return BitmapFactory.decodeStream(is);
        } finally {
            is.close();
        }
    }


    /**
     * 将Bitmap对象保存为本地图片文件
     */
    public void saveBitmap(Bitmap bitmap, String name, String folder) throws IOException {
        // folder is appended with no separator, so it should begin with one. "/shop" gives
        // .../DCIM/Camera/shop, while "shop" gives .../DCIM/Camerashop, which fails the isWithin
        // check below and throws. An empty folder leaves saveDir equal to the base, which isWithin
        // accepts.
        String savePath = BridgeConstants.CAMERA_DIR_PATH ;
        savePath += folder;
        File saveDir = new File(savePath);
        if (!isWithin(new File(BridgeConstants.CAMERA_DIR_PATH), saveDir)) {
            throw new IOException("Invalid folder: " + folder);
        }
        if (!saveDir.exists()){
            saveDir.mkdirs();
        }
        File imageFile = new File(savePath,name+".jpg");
        if (!isWithin(saveDir, imageFile)) {
            throw new IOException("Invalid file name: " + name);
        }
        // An existing file is never overwritten; saving the same name again only shows the
        // "already saved" toast. Both branches toast, so this needs a thread with a Looper, such
        // as the main thread.
        if(!imageFile.exists()){
            imageFile.createNewFile();
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            scanMediaFile(imageFile.getPath(),appContext.getApplicationContext()); //扫描刷新相册
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(appContext, "已经保存", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 下载原始图片，不进行图片存储转换
     */
    public void downloadImage(String url,String fileName) {
        String savePath = "/mnt/sdcard";
        String status = Environment.getExternalStorageState();
        if(status.equalsIgnoreCase(Environment.MEDIA_MOUNTED)){
            savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        }
        Log.d("saveImage","saveImageFile: fileName:" + fileName+",SAVE_PATH:"+savePath);
        File dirPic = new File(savePath);
        if (!dirPic.exists()) {
            dirPic.mkdir();
        }
        final File file = new File(dirPic, fileName);
        try {
            // Checked before the download starts, so a rejected fileName never reaches
            // HttpDownloader. A false result and an IOException from canonicalisation both end
            // with the same logged error and an early return.
            if (!isWithin(dirPic, file)) {
                DebugUtils.error("保存失败,文件名无效");
                return;
            }
        } catch (IOException e) {
            DebugUtils.error("保存失败,文件名无效");
            return;
        }
        final String filePath =file.getAbsolutePath();
        HttpDownloader.getInstance().download(url, filePath, 417, new HttpDownloader.DownloadCallback(){

            @Override
            public void onProgress(long total, boolean done,int code) {

            }

            @Override
            public void onResponse(MResponse response, int code) {

            }

            @Override
            public void onSuccess(final File file,int code) {
                //重新扫描刷新相册数据
                MediaScannerConnection.scanFile(appContext.getApplicationContext(),
                        new String[] { filePath }, new String[] { "image/jpeg" }, null);
                DebugUtils.error("图片保存到:"+file.getParent()+"文件夹");
            }

            @Override
            public void onError(int code) {
                DebugUtils.error("保存失败,请确保手机存储权限打开");
            }

        });


    }


    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. The separator
     * is appended before the prefix test so that a sibling with the same start is refused: with
     * base .../Camera, .../Camera/a.jpg passes but .../CameraX/a.jpg fails. A path equal to the
     * base itself also passes.
     */
    private static boolean isWithin(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    /**
     * 通过广播扫描媒体文件
     */
    public void scanMediaFile(String path,Context context) {
        // Only saveBitmap uses this broadcast to have the new JPEG indexed; downloadImage calls
        // MediaScannerConnection instead.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

}
