/*
 * Downloads files through the system DownloadManager, passes each finished download to
 * PackageUtils.installApk, and launches a package when a package broadcast names a key that was
 * marked for install. startDownload enqueues on a background thread and records the download id
 * against the key. It also records the key as pending and, when install is true, for launching.
 * Two receivers registered in the constructor remove entries as broadcasts arrive. Once all three
 * collections are empty, reset unregisters both receivers and clears the singleton, so the next
 * getInstance builds a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper2 {
    /**
     * This is volatile so that the double-checked locking in getInstance never hands out a
     * half-built instance.
     */
    private static volatile DownloadHelper2 instance;
    /**
     * It is created lazily on the first enqueue. The completion receiver only uses it for ids that
     * were tracked after an enqueue.
     */
    private DownloadManager downloadManager;
    private BroadcastReceiver downloadCompleteReceiver;
    private BroadcastReceiver packageReceiver;
    private Context context;
    /**
     * Holds keys to launch once installed. The list is synchronized because the worker thread adds
     * to it while receivers remove from it.
     */
    private List<String> installNames;
    /**
     * Holds keys whose downloads have been enqueued but not yet completed.
     */
    private List<String> pendingNames;
    /**
     * Maps each enqueued download id to its key, or to an empty string when no key was given.
     * Completion broadcasts for other downloads are ignored.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName;

    private DownloadHelper2(Context context) {
        // Keeping only the application context means the singleton and its registrations do not
        // hold on to the caller's context.
        this.context = context.getApplicationContext();
        this.pendingNames = Collections.synchronizedList(new ArrayList<>());
        this.installNames = Collections.synchronizedList(new ArrayList<>());
        this.downloadIdToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * The context is used only when the instance is first built; later calls ignore it.
     */
    public static DownloadHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper2.class) {
                if (instance == null) {
                    instance = new DownloadHelper2(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this,context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The package name is the scheme-specific part of the broadcast's data URI.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Only keys enqueued with install set to true can match here, and a key must
                    // equal the broadcast package name to trigger a launch.
                    if (installNames.contains(packageName)) {
                        PackageUtils.launchApp(context, packageName);
                        installNames.remove(packageName);
                        // This may unregister both receivers and drop the singleton if nothing
                        // else is tracked.
                        resetIfIdle();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Registration happens in the constructor, so broadcasts are heard from the moment the
        // instance exists.
        context.registerReceiver(packageReceiver, packageFilter);

        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this,context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // A missing extra yields -1, which is then checked against the map like any
                    // other id.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    // Downloads not enqueued by this helper are skipped before any query.
                    if (!downloadIdToName.containsKey(downloadId)) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String filePath = null;
                    // 查询已完成下载的本地文件路径，失败时为 null
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // On API 23 and below a column is read directly as a path. On newer
                            // levels another column is read as a URI string and only its path part
                            // is kept.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            } else {
                                String strUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (strUri != null) {
                                    Uri uri = Uri.parse(strUri);
                                    filePath = uri.getPath();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // A null path skips installing, but the bookkeeping below still runs so the id
                    // is not tracked forever. The path is null after an empty cursor, a null URI
                    // or an exception.
                    if (filePath != null) {
                        PackageUtils.installApk(DownloadHelper2.this.context, new File(filePath));
                    }
                    // Keyless downloads map to an empty string that was never added to
                    // pendingNames, so that removal finds nothing.
                    String name = downloadIdToName.remove(downloadId);
                    pendingNames.remove(name);
                    resetIfIdle();
                }
            }
        };
        context.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns at once; enqueue failures surface only as a toast, and concurrent calls are not
     * ordered.
     */
    public void startDownload(String name, String url, String key, boolean install) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, key, install);
            }
        }).start();
    }

    private void enqueueDownload(String name, String url, String key, boolean install) {
        // 初始化 DownloadManager
        if (downloadManager == null) {
            // It is created on the worker thread without locking, so two early concurrent calls
            // may each fetch the service.
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // 如果 name 为 null，则生成一个默认的文件名
            String fileName = name;
            if (fileName == null) {
                // A null name falls back to the current millis, for example 1234567 becomes the
                // file name "1234567" plus the suffix.
                fileName = String.valueOf(System.currentTimeMillis());
            }

            // 确保文件名以指定后缀结尾
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // 将文件保存到设备的指定目录
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // A null name contributes an empty prefix to the description instead of the text
            // "null".
            request.setDescription((name != null ? name : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // 将下载请求加入 DownloadManager 并获取 downloadId
            long downloadId = downloadManager.enqueue(request);
            // The key is stored as an empty string when null, since ConcurrentHashMap rejects null
            // values.
            downloadIdToName.put(downloadId, TextUtils.isEmpty(key) ? "" : key); // 将下载任务的ID映射到传入的key

            // 如果 key 不为空，则记录对应的 key
            if (!TextUtils.isEmpty(key)) {
                pendingNames.add(key); // 保持跟踪待下载的key

                // The install flag has effect only when a key is present.
                if (install) {
                    installNames.add(key);  // 如果 install 为 true，记录该 key
                }
            }
        } catch (Exception e) {
            // Parse or enqueue failures land here with nothing recorded. The toast is posted to
            // the main looper because this code runs on the worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    com.syvetor.basis.utils.ToastUtils.makeText(context, name + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }



    // 如果没有待处理的下载或安装任务，重置单例
    private void resetIfIdle() {
        // All three collections must be empty, so a key still waiting to be installed keeps both
        // receivers registered.
        if (pendingNames.isEmpty() && installNames.isEmpty() && downloadIdToName.isEmpty()) {
            reset();
        }
    }

    // 重置单例和所有跟踪的列表
    private void reset() {
        // 注销广播接收器
        context.unregisterReceiver(packageReceiver);
        // After this call the old instance no longer hears broadcasts, even if a caller still
        // holds it.
        context.unregisterReceiver(downloadCompleteReceiver);

        // 清空所有列表和映射
        pendingNames.clear();
        installNames.clear();
        // Clearing the collections drops any remaining keys, so later broadcasts for them are
        // ignored.
        downloadIdToName.clear();

        // 重置单例实例
        instance = null;
    }
    // 重置单例
    public static void resetInstance() {
        // Does nothing when no instance exists.
        if (instance != null) {
            instance.reset();
        }
    }
}
