package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @Test
    public void apkDownloadIsInstalledOnCompletion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        File apk = new File(Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
        assertEquals("game.apk", apk.getName());
        assertTrue(apk.getParentFile().mkdirs() || apk.getParentFile().isDirectory());
        assertTrue(apk.createNewFile());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        DownloadHelper.release();
    }

    @Test
    public void bitmapTransforms() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        Bitmap rotated = BitmapUtils.rotateBitmap(90, bitmap);
        assertEquals(10, rotated.getWidth());
        assertEquals(20, rotated.getHeight());
        Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, 5, 5);
        assertEquals(5, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
        assertEquals(20, BitmapUtils.roundCorners(bitmap, 4f).getWidth());
        byte[] png = BitmapUtils.bitmapToBytes(bitmap);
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
        FileUtils.deleteRecursively(root.getPath(), false);
        assertFalse(copy.exists());
        assertTrue(root.exists());
        FileUtils.deleteRecursively(root.getPath(), true);
        assertFalse(root.exists());
    }
}
