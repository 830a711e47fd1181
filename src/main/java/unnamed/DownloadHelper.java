/*
 * Downloads APK files through the system DownloadManager, installs each one when its download
 * completes, and launches selected packages once they are installed. A single lazily created
 * instance holds the application context and registers two broadcast receivers when it is built.
 * It also records each enqueued download id, the pkg tied to it, and which pkg values to launch.
 * download enqueues on a new thread; the download receiver later consumes the id and starts
 * installation, and the package receiver launches matching packages. When all tracking collections
 * are empty, both receivers are unregistered and the instance is cleared, so the next getInstance
 * builds a fresh one.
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
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.utils.ApkUtils;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * The same subfolder is used for the pre-delete check and for the DownloadManager destination,
     * so both refer to one path.
     */
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile DownloadHelper instance;

    private Context context;
    /**
     * Assigned lazily in enqueueDownload; the download receiver uses it only for ids added after
     * that assignment.
     */
    private DownloadManager downloadManager;

    /**
     * Holds the pkg value of each enqueued download with a non-empty pkg, until its completion
     * broadcast arrives.
     */
    private List<String> fileNames;
    /**
     * pkg values to launch once installed; filled only when delWhenInstall is true.
     */
    private List<String> packageNames;
    /**
     * Maps a download id to its pkg so the completion handler can remove the matching fileNames
     * entry.
     */
    private ConcurrentHashMap<Long, String> idToName;
    /**
     * Ids enqueued here and not yet completed; completions for any other id are ignored.
     */
    private Set<Long> downloadIds;

    /**
     * Only the first caller's context is used; later calls return the same instance until
     * unregisterReceivers resets it to null.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
        // Synchronized wrappers, because enqueueDownload writes from worker threads while the
        // receivers read and remove entries.
        fileNames = Collections.synchronizedList(new ArrayList<>());
        packageNames = Collections.synchronizedList(new ArrayList<>());
        idToName = new ConcurrentHashMap<>();
        downloadIds = Collections.synchronizedSet(new HashSet<>());

        registerReceivers();
    }

    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;

    private void registerReceivers() {
        // Reacts to installed packages that were registered by a download
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

                String action = intent.getAction();
                if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                    // For a package: URI, the scheme-specific part is the package name, e.g.
                    // package:com.example.app gives com.example.app.
                    String pkgName = intent.getData().getSchemeSpecificPart();
                    if (packageNames.contains(pkgName)) {
                        PackageUtils.launchApp(context, pkgName);
                        packageNames.remove(pkgName);
                        // May unregister both receivers, including this one, if nothing else is
                        // pending.
                        stopIfIdle();
                    }
                }
            }
        };
        IntentFilter pkgFilter = new IntentFilter();
        pkgFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI; without this scheme the filter would match
        // none of them.
        pkgFilter.addDataScheme("package");
        context.registerReceiver(packageReceiver, pkgFilter);

        // Reacts to finished downloads
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

                String action = intent.getAction();
                if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // -1 when the extra is missing; that value is never in downloadIds, so the
                    // next check drops it.
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    // remove both tests membership and consumes the id, so a repeated completion
                    // broadcast for the same download is ignored.
                    if (!downloadIds.remove(id)) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    Cursor cursor = null;
                    String path = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            path = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (path != null) {
                        ApkUtils.install(path, DownloadHelper.this.context);
                    }
                    // Downloads enqueued with an empty pkg have no mapping, so name is null and
                    // fileNames is left unchanged.
                    String name = idToName.get(id);
                    fileNames.remove(name);
                    stopIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns at once; each call starts its own thread, and failures surface only as a toast.
     */
    public void download(String name, String url, String pkg, boolean delWhenInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, pkg, delWhenInstall);
            }
        }).start();
    }

    private void enqueueDownload(String name, String url, String pkg, boolean delWhenInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        long id;
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            String fileName = name;
            // A null name falls back to the current time in milliseconds. The .apk suffix is
            // appended only when absent: game becomes game.apk, while game.apk stays as is.
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            if (!fileName.endsWith(".apk")) {
                fileName += ".apk";
            }
            File file = new File(context.getExternalFilesDir(downloadDir), fileName);
            // A file left at the destination is removed first, so the new download is written to
            // that path.
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDir, fileName);

            request.setDescription((name != null ? name : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            id = downloadManager.enqueue(request);
            // The id is tracked only after enqueue succeeds; any earlier exception skips all
            // tracking.
            downloadIds.add(id);

            // Without a pkg, the download is tracked only by id: it is installed on completion but
            // never launched.
            if (!TextUtils.isEmpty(pkg)) {
                idToName.put(id, pkg);
                fileNames.add(pkg);
                if (delWhenInstall) {
                    packageNames.add(pkg);
                }
            }
        } catch (Exception e) {
            // The toast is posted to the main looper because this code runs on the thread started
            // by download.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(context, name + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    private void stopIfIdle() {
        // All three must be empty; a single pending download or awaited install keeps the
        // receivers registered.
        if (fileNames.isEmpty() && packageNames.isEmpty() && downloadIds.isEmpty()) {
            unregisterReceivers();
        }
    }

    private void unregisterReceivers() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        fileNames.clear();
        packageNames.clear();
        idToName.clear();
        downloadIds.clear();
        // Nulling instance makes the next getInstance build a new helper with freshly registered
        // receivers.
        instance = null;
    }

    /**
     * Tears down the current instance even if downloads or installs are still pending.
     */
    public static void release() {
        if (instance != null) {
            instance.unregisterReceivers();
        }
    }
}
