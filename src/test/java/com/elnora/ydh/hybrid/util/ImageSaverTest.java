package com.elnora.ydh.hybrid.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    /**
     * These exact bytes are served for /a.jpg and compared byte for byte with the saved file.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0,
            1, 1, 0, 0, 1, 0, 1, 0, 0, (byte) 0xFF, (byte) 0xD9};

    private HttpServer server;
    /**
     * Counts only requests to the "/" context, so the refusal test can expect 0.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * The countdown sits in a finally block, so the latch opens whether the write completes or
     * fails when the client closes the connection.
     */
    private final CountDownLatch bigBodyEnded = new CountDownLatch(1);
    private ImageSaver saver;

    @Before
    public void setUp() throws IOException {
        // Marks external storage as mounted so that saves to the public DCIM directory can
        // succeed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saver = new ImageSaver(RuntimeEnvironment.getApplication());
        // Port 0 lets the OS choose a free port, which url() reads back. A backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/a.jpg");
            // A length of -1 tells HttpServer that there is no body, so a 404 is sent empty.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? JPEG.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    body.write(JPEG);
                }
            }
        });
        // 16 MB that the decoder leaves unread: the write ends only once the client closes the stream.
        server.createContext("/big", exchange -> {
            // 16 << 20 is 16,777,216 bytes.
            exchange.sendResponseHeaders(200, 16 << 20);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(new byte[16 << 20]);
            } finally {
                bigBodyEnded.countDown();
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) does not wait for exchanges that are still open.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Waits up to 200 × 50 ms = 10 s. The main looper is idled on each pass so that a toast posted
     * from a background thread is shown. Returns null if no toast appears, and the caller's
     * assertEquals then fails.
     */
    private static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void downloadedImageLandsInDcim() throws Exception {
        saver.downloadImage(url("/a.jpg"), "a.jpg");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        assertEquals("图片保存到:" + dcim.getAbsolutePath() + "文件夹", awaitToast());
        assertArrayEquals(JPEG, Files.readAllBytes(new File(dcim, "a.jpg").toPath()));
    }

    @Test
    public void aFailedDownloadAsksForTheStoragePermission() throws Exception {
        saver.downloadImage(url("/missing.jpg"), "m.jpg");
        assertEquals("保存失败,请确保手机存储权限打开", awaitToast());
    }

    @Test
    public void aFileNameOutsideDcimIsRefusedBeforeAnyFetch() throws Exception {
        // The toast is read at once, without awaitToast, so the name must be rejected
        // synchronously, and no request may reach the server.
        saver.downloadImage(url("/a.jpg"), "../a.jpg");
        assertEquals("保存失败,文件名无效", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests.get());
    }

    @Test
    public void downloadingABitmapClosesTheStream() throws Exception {
        saver.downloadBitmap(url("/big"));
        // The latch opens only when the server's write ends, which needs ImageSaver to close the
        // connection even though the decoder leaves the body unread.
        assertTrue(bigBodyEnded.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void bitmapIsSavedOnceUnderTheCameraFolder() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File saved = new File(BridgeConstants.CAMERA_DIR_PATH + "/shop", "p.jpg");
        // The folder is given with a leading slash and joined onto CAMERA_DIR_PATH, giving
        // CAMERA_DIR_PATH/shop/p.jpg.
        saver.saveBitmap(bitmap, "p", "/shop");
        assertTrue(saved.length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving the same name again must report that it was already saved instead of writing a
        // second time.
        saver.saveBitmap(bitmap, "p", "/shop");
        assertEquals("已经保存", ShadowToast.getTextOfLatestToast());

        // One case escapes through the folder and one through the name. For example, "../p" in
        // "/shop" would resolve to CAMERA_DIR_PATH/p.jpg, which the second check rules out.
        String[][] escapes = {{"p", "/../x"}, {"../p", "/shop"}};
        for (String[] escape : escapes) {
            try {
                saver.saveBitmap(bitmap, escape[0], escape[1]);
                // fail throws an AssertionError, which the IOException catch does not take, so a
                // save that succeeds ends the test.
                fail("saved " + escape[0] + " in " + escape[1]);
            } catch (IOException expected) {
                assertFalse(new File(BridgeConstants.CAMERA_DIR_PATH + "/../x").exists());
                assertFalse(new File(BridgeConstants.CAMERA_DIR_PATH, "p.jpg").exists());
            }
        }
    }
}
