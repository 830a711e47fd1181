/*
 * Exercises the file helpers under Robolectric. DownloadHelper enqueues APK downloads with the
 * shadowed DownloadManager and starts an install intent when the completion broadcast arrives.
 * ProxyCacheHolder names a cache file for each URL and reports whether that file is complete.
 * Bitmap decoding and disk-cache reads are checked for leaving no file descriptor open, using the
 * process's /proc/self/fd links. The copy and recursive delete helpers are checked on a small
 * directory tree. Download requests may be enqueued after download() returns, so the test polls
 * the request count before it queries the cursor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.GzipSink;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @Test
    public void apkDownloadIsInstalledOnCompletion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The request may appear only after download() returns, so the loop below waits up to 100
        // × 50 ms = 5 s for it.
        DownloadHelper.getInstance(app).download("game", "http://127.0.0.1/game.apk", "com.example.game", true);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        for (int i = 0; i < 100 && shadow.getRequestCount() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, shadow.getRequestCount());
        Cursor cursor = manager.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        // The test creates the APK file itself, at the path of the request's local URI, before it
        // broadcasts completion.
        File apk = new File(Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
        assertEquals("game.apk", apk.getName());
        assertTrue(apk.getParentFile().mkdirs() || apk.getParentFile().isDirectory());
        assertTrue(apk.createNewFile());

        // Broadcasting completion with the enqueued id, then idling the main looper to deliver it,
        // makes the helper start a VIEW intent for the APK.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at a content URI, not a file URI.
        assertEquals("content", install.getData().getScheme());
        DownloadHelper.release();

        // two downloads without a package: the first to finish leaves the other one heard, and each is installed
        DownloadHelper.getInstance(app).download("first", "http://127.0.0.1/first.apk", null, false);
        DownloadHelper.getInstance(app).download("second", "http://127.0.0.1/second.apk", null, false);
        // The shadow still lists the first round's request, so two more requests make three.
        for (int i = 0; i < 100 && shadow.getRequestCount() < 3; i++) {
            Thread.sleep(50);
        }
        assertEquals(3, shadow.getRequestCount());
        cursor = manager.query(new DownloadManager.Query());
        while (cursor.moveToNext()) {
            long next = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
            // Skips the first round's id. Completion is then broadcast for each remaining id in
            // turn, and each broadcast must yield its own install intent.
            if (next == id) {
                continue;
            }
            apk = new File(Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
            assertTrue(apk.createNewFile());
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, next));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        }
        DownloadHelper.release();
    }

    @Test
    public void videoCacheNamesEachVideoApartAndSeesItComplete() throws Exception {
        ProxyCacheHolder.FileNameGenerator names = new ProxyCacheHolder.FileNameGenerator();
        // The same file name under different directories gives different cache names, so the name
        // depends on more than the last segment.
        assertNotEquals(names.generate("http://127.0.0.1/a/clip.mp4"), names.generate("http://127.0.0.1/b/clip.mp4"));
        // The query string does not reach the end of the name, which ends with the last segment
        // stripped of its dot, here clipmp4.
        assertTrue(names.generate("http://127.0.0.1/a/clip.mp4?v=1.2").endsWith("clipmp4"));
        // A last segment with no extension still yields a non-empty name.
        assertFalse(names.generate("http://127.0.0.1/video").isEmpty());
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/a/clip.mp4";
        File complete = ProxyCacheHolder.getProxy(context).getCacheFile(url);
        assertFalse(ProxyCacheHolder.isFullyCached(context, url));
        assertTrue(complete.getParentFile().mkdirs() || complete.getParentFile().isDirectory());
        // One byte written at the cache file's path is enough for isFullyCached to turn true.
        Files.write(complete.toPath(), new byte[]{1});
        assertTrue(ProxyCacheHolder.isFullyCached(context, url));
    }

    @Test
    public void imageLoadsAndCacheReadsLeaveNoFileOpen() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File image = new File(dir, "image.png");
        // A 20×10 bitmap is encoded and written out. Decoding it sampled down for a 5×5 target
        // must leave the file closed afterwards.
        Files.write(image.toPath(), BitmapUtils.bitmapToBytes(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)));
        BitmapUtils.decodeSampledBitmap(image.getPath(), 5, 5);
        assertFalse(isOpen(image));
        // a cached response whose metadata marks it gzip
        String url = "http://127.0.0.1/page";
        // The cache key is the MD5 hex of the URL. Metadata goes in key.0 and the body in key.1.
        String key = ByteString.encodeUtf8(url).md5().hex();
        File metadata = new File(dir, key + ".0");
        File data = new File(dir, key + ".1");
        // The metadata line marks the body as gzip, so openCacheStream has to hand back the
        // decompressed text 'page'.
        Files.write(metadata.toPath(), "Content-Encoding: gzip\n".getBytes());
        Buffer gzipped = new Buffer();
        try (BufferedSink sink = Okio.buffer(new GzipSink(gzipped))) {
            sink.writeUtf8("page");
        }
        Files.write(data.toPath(), gzipped.readByteArray());
        try (InputStream in = DiskCacheUtils.openCacheStream(dir, url)) {
            assertEquals("page", Okio.buffer(Okio.source(in)).readUtf8());
        }
        // Once try-with-resources has closed the returned stream, neither cache file may remain
        // open.
        assertFalse(isOpen(metadata));
        assertFalse(isOpen(data));
    }

    /**
     * Reports whether any of this process's open descriptors links to the file's canonical path. A
     * descriptor that closes between the listing and the link read throws and is skipped. The
     * check relies on a Linux /proc filesystem.
     */
    private static boolean isOpen(File file) throws IOException {
        String path = file.getCanonicalPath();
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).toString().equals(path)) {
                    return true;
                }
            } catch (IOException closedMeanwhile) {
            }
        }
        return false;
    }

    @Test
    public void bitmapTransforms() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // Rotating by 90 degrees swaps width and height, so 20×10 becomes 10×20.
        Bitmap rotated = BitmapUtils.rotateBitmap(90, bitmap);
        assertEquals(10, rotated.getWidth());
        assertEquals(20, rotated.getHeight());
        Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, 5, 5);
        assertEquals(5, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
        // Rounding the corners keeps the 20-pixel width.
        assertEquals(20, BitmapUtils.roundCorners(bitmap, 4f).getWidth());
        byte[] png = BitmapUtils.bitmapToBytes(bitmap);
        // The bytes start with the PNG signature, 0x89 then 'P', so bitmapToBytes produces PNG.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }

    @Test
    public void fileCopyAndDelete() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree/inner");
        assertTrue(dir.mkdirs());
        File copy = new File(dir, "copy.txt");
        FileUtils.copyStream(new ByteArrayInputStream("text".getBytes()), new FileOutputStream(copy));
        assertEquals("text", new String(Files.readAllBytes(copy.toPath())));
        File root = dir.getParentFile();
        // With false, deleteRecursively removes the contents but keeps the root. With true, it
        // removes the root as well.
        FileUtils.deleteRecursively(root.getPath(), false);
        assertFalse(copy.exists());
        assertTrue(root.exists());
        FileUtils.deleteRecursively(root.getPath(), true);
        assertFalse(root.exists());
    }
}
