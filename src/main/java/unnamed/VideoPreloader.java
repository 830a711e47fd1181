/*
 * Pre-caches videos by URL through the shared HttpProxyCacheServer, keeping one PreloadTask per
 * URL in a LinkedHashMap. preload queues the request on preloadExecutor, which calls startPreload;
 * started tasks download on a separate single-thread executor, so downloads run one at a time.
 * pauseAll and resumeAll flip preloadEnabled and cancel or restart tasks. releaseAndGetUrl stops
 * preloading a URL and returns its proxy URL for playback. Every change to the map happens under
 * the instance lock.
 */
package unnamed;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPreloader {
    /**
     * Runs the download tasks; preloadExecutor only queues the startPreload calls, so preload
     * returns at once.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ExecutorService preloadExecutor = Executors.newSingleThreadExecutor();
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private HttpProxyCacheServer proxyServer;
    private LinkedHashMap<String, PreloadTask> tasks;  // 预加载任务，key为视频链接
    private static VideoPreloader instance;
    private boolean preloadEnabled;  // 是否允许预加载
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the size a partial temp file must reach before isCached
     * accepts it.
     */
    public final int minCacheSize = 2 * 1024 * 1024;

    private VideoPreloader(Context context) {
        preloadEnabled = true;
        tasks = new LinkedHashMap<>();
        proxyServer = ProxyCacheHolder.getProxy(context);
    }

    public static VideoPreloader getInstance() {
        if (instance == null) {
            synchronized (VideoPreloader.class) {
                if (instance == null) {
                    instance = new VideoPreloader(AppContext.getContext());     // 使用全局context
                }
            }
        }
        return instance;
    }

    // 预缓存指定链接的视频
    public void preload(String url, int position) {
        preloadExecutor.execute(() -> startPreload(url, position));
    }

    /**
     * The task is registered even while paused, so resumeAll can start it later.
     */
    private synchronized void startPreload(String url, int position) {
        if (isCached(url)) {
            return;
        }
        PreloadTask task = new PreloadTask();
        task.url = url;
        task.position = position;
        task.proxyServer = proxyServer;
        LogUtils2.logI(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        tasks.put(url, task);
        if (preloadEnabled) {
            task.start(executor);   // 开始下载
        }
    }

    /**
     * The task is cancelled and removed before the proxy URL is returned, so preloading no longer
     * competes with playback; the URL is returned even when no task existed.
     */
    public synchronized String releaseAndGetUrl(String url) {
        PreloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();     // 中断下载任务
            tasks.remove(url);
        }
        return proxyServer.getProxyUrl(url);  // 返回代理url
    }

    public String getProxyUrl(String url) {
        return proxyServer.getProxyUrl(url);
    }

    // 暂停所有预加载
    public synchronized void pauseAll() {
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag is cleared before cancelling, so later startPreload calls register tasks
        // without starting them.
        preloadEnabled = false;
        // 中断所有下载任务
        for (Map.Entry<String, PreloadTask> entry : tasks.entrySet()) {
            entry.getValue().cancel();
        }
    }

    // 重新开启预加载
    public synchronized void resumeAll() {
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        preloadEnabled = true;
        // 重新开启未缓存完成的下载任务
        for (Map.Entry<String, PreloadTask> entry : tasks.entrySet()) {
            PreloadTask task = entry.getValue();
            // Finished tasks stay in the map, so this check skips restarting downloads that
            // already completed.
            if (!isCached(task.url)) {
                task.start(executor);
            }
        }
    }

    // 取消预加载
    public synchronized void cancel(String url) {
        PreloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }

    // 取消所有预加载任务
    public synchronized void cancelAll() {
        Iterator<Map.Entry<String, PreloadTask>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            PreloadTask task = iterator.next().getValue();
            task.cancel();
            // Removing through the iterator clears the map without a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }

    /**
     * A complete file under 1024 bytes, or a directory, is deleted and treated as missing. A temp
     * file counts as cached only once it reaches minCacheSize: 1.5 MiB gives false and the
     * download runs, while 3 MiB gives true.
     */
    private boolean isCached(String url) {
        File file = proxyServer.getCacheFile(url);
        if (file.exists()) {
            if (file.length() < 1024 || file.isDirectory()) {
                file.delete();
                return false;
            }
            return true;
        } else {
            file = proxyServer.getTempCacheFile(url);
            if (file.exists()) {
                if (file.length() < minCacheSize) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
    }
}
