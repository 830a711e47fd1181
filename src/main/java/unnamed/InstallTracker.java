/*
 * Watches the packages that ads pointed to and reports an install statistic once such a package
 * appears as installed on the device. track turns an AdPackageRecord into an InstallRecord in a
 * map keyed by package name, and scheduleWork starts one background HandlerThread that runs
 * processRecords. Each pass drops expired records, reports and drops installed ones, and saves the
 * map to MMKV as JSON on an executor. It posts itself again one minute later while any record
 * remains. The constructor reloads the saved JSON, and resumePending starts polling for those
 * reloaded records; otherwise they wait for the next track call.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallTracker {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEBUG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Written by callers of track, read and pruned on the worker thread, and serialized on the
     * executor, hence a concurrent map; tracking the same package again replaces the earlier
     * record and its click time.
     */
    private final Map<String, InstallRecord> records = new ConcurrentHashMap<>();
    private final MMKV store = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Created on the first scheduleWork call and reused by every later one.
     */
    private TrackerThread worker;

    /**
     * The holder class is initialized, and saved records are loaded, on the first getInstance
     * call; the JVM runs class initialization only once, even with several threads.
     */
    private static class InstanceHolder {
        private static final InstallTracker INSTANCE = new InstallTracker();
    }

    private InstallTracker() {
        // An empty stored string, or JSON that parses to null, leaves the tracker with no records.
        String persisted = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(persisted)) {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds
            // InstallRecord values instead of plain maps.
            Type type = new TypeToken<Map<String, InstallRecord>>() {}.getType();
            Map<String, InstallRecord> loaded = GsonUtils.fromJson(persisted, type);
            if (loaded != null) {
                records.putAll(loaded);
            }
        }
    }

    public static InstallTracker getInstance() {
        long b0=System.currentTimeMillis();
        InstallTracker instance = InstanceHolder.INSTANCE;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return instance;
    }

    // 恢复待监控的安装追踪
    public void resumePending() {
        // Returns early when install tracking is off in the AdCore config or no records are held;
        // otherwise it queues an immediate pass.
        long b0=System.currentTimeMillis();
        if(!AdCore.getConfig().isInstallTrackEnabled()) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        if (records.isEmpty()) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        scheduleWork();
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void track(AdPackageRecord recordBean) {
        long b0=System.currentTimeMillis();
        // The config check comes first, so nothing is stored while tracking is off; a null record,
        // such as one AdPackageRecord.create rejected, is ignored.
        if(!AdCore.getConfig().isInstallTrackEnabled()) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        if(recordBean == null) {
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        addRecord(recordBean);
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 添加新记录
    private void addRecord(AdPackageRecord recordBean) {
        long b0=System.currentTimeMillis();
        InstallRecord record = new InstallRecord();
        var packageName = recordBean.getPackageName();
        // An app that is already installed at click time is never stored, so only installs after
        // the click can be reported.
        if(AppUtils.isAppInstalled(packageName)) {
            LogUtils2.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        record.setPackageName(packageName);
        record.setClickTime(recordBean.getCreateTime());
        // The bean is kept as JSON so it survives saving and reloading and can be rebuilt for the
        // install report.
        record.setAdBeanJson(GsonUtils.toJson(recordBean.adBean));
        records.put(packageName, record);
        // The new record is not saved here; the pass this schedules saves the whole map when it
        // finishes.
        scheduleWork();
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 调度工作
    private void scheduleWork() {
        long b0=System.currentTimeMillis();
        // On the first call the thread is started and its handler is built before any task is
        // posted.
        if (worker == null) {
            worker = new TrackerThread(() -> processRecords());
            worker.startLooper();
        }
        if (!records.isEmpty()) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 runs a pass at once and replaces any pending one-minute retry.
            worker.postTask(0);
        }
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 处理记录
    private void processRecords() {
        long b0=System.currentTimeMillis();
        if (records.isEmpty()) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (AdCore.isDebug()) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + records);
        }

        // Expiry is checked before installation, so an app installed more than three days after
        // the click is dropped without a report. Keys to drop are collected and removed after the
        // loop.
        var iterator = records.keySet().iterator();
        var recordsKeys = new java.util.ArrayList<String>();
        while (iterator.hasNext()) {
            var key = iterator.next();
            var element = records.get(key);
            if (element.isExpired()) { // 如果已经过期，移除
                LogUtils2.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordsKeys.add(key);
                continue;
            }

            if (AppUtils.isAppInstalled(key)) { // 检查是否已安装
                LogUtils2.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                var jsonString = records.get(key).getAdBeanJson();
                // An installed record with no bean JSON is still removed, but nothing is reported
                // for it; otherwise the rebuilt bean is marked installed before it is reported.
                if(jsonString!=null) {
                    var adBean = GsonUtils.fromJson(jsonString, StatisticsAdBean.class);
                    adBean.setInstall(true);
                    AdStatisticsReporter.reportAdInstall(adBean);
                }
                recordsKeys.add(key);
            } else {
                LogUtils2.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for(String key : recordsKeys) {
            records.remove(key);
        }
        // The map is saved after every pass, even one that removed nothing, so records added since
        // the last save are written too.
        persistAsync();
        if (!records.isEmpty()) {  // 如果还有未安装的记录，继续调度工作
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 60 * 1000 = 60,000 ms, so pending records are checked once a minute; when the map is
            // empty, polling stops until track or resumePending posts again.
            worker.postTask(60 * 1000);
        } else {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 异步持久化记录
    private void persistAsync() {
        long b0=System.currentTimeMillis();
        CachedTaskExecutor.getInstance().enqueue(() -> persist());
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 持久化实现
    private void persist() {
        long b0=System.currentTimeMillis();
        // Each save writes the whole map and overwrites the previous snapshot under the same key.
        store.encode(STORE_KEY, GsonUtils.toJson(records));
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Runs one fixed Runnable on its own looper; the handler is built only in startLooper, so
     * postTask must not be called before it.
     */
    private static class TrackerThread extends HandlerThread {
        private final Runnable task;

        private Handler handler;

        public TrackerThread(Runnable runnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = runnable;
        }

        private void startLooper() {
            long b0=System.currentTimeMillis();
            // getLooper waits until the started thread has prepared its looper, which is why start
            // is called before the handler is built.
            this.start();
            if (handler == null) {
                handler = new Handler(this.getLooper());
            }
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        private void postTask(long delay) {
            long b0=System.currentTimeMillis();
            // Clearing first keeps at most one pass queued, so repeated calls never stack passes.
            handler.removeCallbacksAndMessages(null);  // 清除队列中的所有回调和消息
            handler.postDelayed(task, delay);
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }
}
