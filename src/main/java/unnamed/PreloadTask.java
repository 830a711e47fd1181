/*
 * Preloads the start of a video by streaming it through the local caching proxy, so that the proxy
 * stores the first bytes on disk before playback asks for them. A caller sets url, position and
 * proxyServer, then calls start, which submits the task to an executor. run does one preload and
 * then resets the started and cancelled flags, so the same object can be started again. cancel
 * only marks a task that has already been started, and the read loop checks that mark after each
 * buffer. URLs whose preload threw an exception go into a list shared by all tasks and are skipped
 * after that.
 */
package unnamed;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class PreloadTask implements Runnable {

    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public int position;
    public String url;
    private boolean started;
    private boolean cancelled;
    public HttpProxyCacheServer proxyServer;

    /**
     * This list is static and only ever added to, so a URL that fails once is not preloaded again
     * while the class stays loaded.
     */
    private static final List<String> failedUrls = new ArrayList<>();

    @Override
    public void run() {
        if (!cancelled) {
            preload();
        }
        started = false;
        cancelled = false;
    }

    private void preload() {
        if (failedUrls.contains(url)) {
            return;
        }

        LogUtils2.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        // Starts at -1, so after N bytes total is N - 1; the loop stops once total reaches
        // 2097152, which means at least 2097153 bytes have arrived.
        int total = -1;
        HttpURLConnection connection = null;
        try {
            // Reading from the proxy's URL instead of the original lets the proxy server download
            // and cache the bytes; the data read here is thrown away.
            String proxyUrl = proxyServer.getProxyUrl(url);
            URL proxyURL = new URL(proxyUrl);
            connection = (HttpURLConnection) proxyURL.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                total += bytesRead;
                if (!cancelled) {
                    Objects.requireNonNull(VideoPreloader.getInstance());
                    // keep reading until 2 MB have been preloaded
                    if (total < 2 * 1024 * 1024) {
                        continue;
                    }
                }
                // Reached either after a cancel or once the size limit is hit; both paths log and
                // then leave the loop.
                if (cancelled) {
                    LogUtils2.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
        } catch (Exception e) {
            LogUtils2.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            // 预加载失败，记录失败url，后续取消预加载
            failedUrls.add(url);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            LogUtils2.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        }
    }

    public void start(ExecutorService executorService) {
        // Stops the same task from being submitted twice before its run has reset the flag.
        if (started) {
            return;
        }

        started = true;

        executorService.submit(this);
    }

    public void cancel() {
        LogUtils2.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + started);
        if (started) {
            cancelled = true;
        }
    }
}
