/*
 * Checks the crash report flow end to end: an uncaught exception on a thread leads to a
 * notification, tapping it opens CrashReportDialog, and the report button uploads the crash text
 * to the test backend while cancel does not. A shadow gives ActivityManager an answer for
 * per-process memory so that memory reports can be built.
 */
package com.syvetor.basis.crashreport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Debug;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashReportTest.ProcessMemoryShadow.class)
public class CrashReportTest {

    /** The host's part: Robolectric's ActivityManager has no per-process memory service. */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // One default MemoryInfo, whatever pids are asked for.
            return new Debug.MemoryInfo[] {new Debug.MemoryInfo()};
        }
    }

    /** A thread crashes with the message; the dialog that its notification opens. */
    private static CrashReportDialog crashAndOpenTheDialog(String message) throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        crashing.start();
        // join returns only after the thread has died, and its uncaught exception has been handled
        // by then, before the notification is looked up.
        crashing.join();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notification with id 1008 carries the intent the dialog is started from; once the
        // dialog has opened, that notification is gone.
        Notification posted = shadowOf(manager).getNotification(1008);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        CrashReportDialog dialog = Robolectric.buildActivity(CrashReportDialog.class, tap).setup().get();
        assertNull(shadowOf(manager).getNotification(1008));
        return dialog;
    }

    private static String uploaded(String message) {
        // Finds the first /crash upload whose text begins with the exception line (class, then
        // message, then a newline), the form Throwable.toString gives; null if there is none.
        return BackendServer.received().stream().filter(r -> r.path.equals("/crash")).map(BackendServer.Received::text)
                .filter(text -> text.startsWith("java.lang.IllegalStateException: " + message + "\n")).findFirst().orElse(null);
    }

    @Test
    public void crashPostsTheNotificationWhoseDialogUploadsTheCrashToTheBackend() throws Exception {
        BackendServer.start();
        CrashReportDialog dialog = crashAndOpenTheDialog("boom");
        dialog.findViewById(R.id.sure_report).performClick();
        assertTrue(dialog.isFinishing());
        String body = null;
        // Polls every 50 ms, up to 100 times or about 5 seconds, for the upload to arrive.
        for (int i = 0; i < 100 && body == null; i++) {
            Thread.sleep(50);
            body = uploaded("boom");
        }
        assertNotNull(body);
    }

    @Test
    public void cancelClosesTheDialogWithoutUploading() throws Exception {
        BackendServer.start();
        CrashReportDialog dialog = crashAndOpenTheDialog("kept here");
        dialog.findViewById(R.id.cancel_report).performClick();
        assertTrue(dialog.isFinishing());
        // Waits a second for any upload, then expects none with this test's own message, which
        // keeps it apart from the other test's crash.
        Thread.sleep(1000);
        assertNull(uploaded("kept here"));
    }

    @Test
    public void memoryReportIsMade() {
        assertNotNull(new MemoryUtil(RuntimeEnvironment.getApplication()).dumpMemoryInfo());
    }
}
