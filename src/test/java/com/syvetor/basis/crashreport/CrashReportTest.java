package com.syvetor.basis.crashreport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Debug;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashReportTest.ProcessMemoryShadow.class)
public class CrashReportTest {

    /** The host's part: Robolectric's ActivityManager has no per-process memory service. */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            return new Debug.MemoryInfo[] {new Debug.MemoryInfo()};
        }
    }

    @Test
    public void dialogUploadsTheCrashText() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18090), 0);
        server.createContext("/crash", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashReportDialog.class).putExtra("", "java.lang.IllegalStateException: boom");
            CrashReportDialog dialog = Robolectric.buildActivity(CrashReportDialog.class, intent).setup().get();
            dialog.findViewById(R.id.sure_report).performClick();
            assertTrue(dialog.isFinishing());
            String body = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(body);
            assertTrue(body.startsWith("java.lang.IllegalStateException: boom\n"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void memoryReportIsMade() {
        assertNotNull(new MemoryUtil(RuntimeEnvironment.getApplication()).dumpMemoryInfo());
    }
}
