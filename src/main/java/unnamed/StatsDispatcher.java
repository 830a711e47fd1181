/*
 * Runs all statistics database work on one Handler: the send methods turn their argument into a
 * Message and post it, and handleMessage runs the matching repository call. An upload message
 * compares the stored row count with the integer it carries, then runs call() in a Room
 * transaction so the rows are read and deleted together before StatsBatcher sends them. A
 * database-locked error reposts a copy of the message up to two times, counting attempts in a
 * MessageEnvelope. Before each message a Runnable inside Room's InvalidationTracker is wrapped, at
 * most once, so its exceptions are logged rather than thrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatsDispatcher implements Handler.Callback, Callable {

    /**
     * Message codes read by dispatchMessage; a message with any other code is ignored.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_ENQUEUE_JSON = 102;
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_SAVE_STAT = 104;

    private final Handler handler;
    private final StatsBatcher batcher;
    private final StateListener listener;
    /**
     * Set only after the tracker's Runnable has been wrapped, so a failed or skipped attempt is
     * tried again on the next message.
     */
    private volatile boolean trackerHooked = false;

    StatsDispatcher(JsonConsumer sender, StateListener listener) {
        this.batcher = new StatsBatcher(sender);
        this.listener = listener;
        // This object is the handler's callback, so every posted message ends in handleMessage.
        this.handler = StatUtils.createHandlerWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    // 发送flush,通知database flush
    void sendFlushMessage() {
        long currentTimeMillis;
        Message message = null;
        currentTimeMillis = System.currentTimeMillis();
        // Flush and then cleanUp run on the handler, in queue order with the other messages.
        message = this.handler.obtainMessage(MSG_FLUSH);
        this.handler.sendMessage(message);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679163L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发送入库消息
    void sendEnqueueMessage(JSONObject event) {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        // The event is wrapped by AppIdentity.wrapEvent on the calling thread; the handler then
        // parses and stores the result.
        JSONObject envelope = AppIdentity.wrapEvent(event);
        Message msg = handler.obtainMessage(MSG_ENQUEUE_JSON, envelope);
        handler.sendMessage(msg);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679163L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发送上传消息
    void requestUpload() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes 0 as the threshold, so an upload runs whenever at least one row is stored.
        sendUploadMessage(0);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发送上传消息
    void sendUploadMessage(int delayMs) {
        long currentTimeMillis;
        Message message = null;
        currentTimeMillis = System.currentTimeMillis();
        // The message is posted without delay; dispatchMessage uses delayMs as the minimum number
        // of stored rows needed to upload.
        message = this.handler.obtainMessage(MSG_UPLOAD, Integer.valueOf(delayMs));
        this.handler.sendMessage(message);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发送保存消息
    void sendSaveMessage(String sessionId, JSONObject data) {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        // The Stat is built on the calling thread; only the insert runs on the handler.
        Stat stat = StatUtils.createStat(sessionId, data);
        Message message = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(message);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (msg == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1692773679164L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Tried before every message until it succeeds, so the wrap is in place before any
        // database work in dispatchMessage.
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is retried because the Looper recycles the original message once
            // handleMessage returns, so that instance cannot be sent again.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // A full disk or an I/O error drops the message after printing the trace; there is no
            // retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * Called by runInTransaction in the upload case, so the read and the delete in collectStats
     * commit or roll back together.
     */
    @Override
    public Object call() throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        List<Stat> statList = collectStats();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statList;
    }

    public List<Stat> collectStats() throws Exception {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        StatRepository.getInstance().cleanUp();
        List<Stat> statList; {
            try {
                statList = StatRepository.getInstance().queryAll();
            } catch (Exception e) {
                // A failed query is logged and treated as an empty result, which returns without
                // deleting anything.
                statList = new ArrayList<Stat>();
                LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
            List<String> sessionIds = new ArrayList<>();
            if (statList.isEmpty()) {
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1692773679164L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return statList;
            } else {
                // Each row's sessionId is collected, duplicates included, and the whole list is
                // passed to deleteBySessionIds in one call before the rows are returned for
                // upload.
                for (Stat stat2 : statList) {
                    sessionIds.add(stat2.sessionId);
                }
                StatRepository.getInstance().deleteBySessionIds(sessionIds);
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1692773679164L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return statList;
            }
        }
    }

    private void hookInvalidationTracker() {
        long currentTimeMillis = System.currentTimeMillis();
        if (trackerHooked) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1692773679164L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatRepository.getDatabase().getInvalidationTracker();
            // The field name comes from StringDecoder; if the field is not found the exception is
            // logged below and the hook is tried again on the next message.
            Field f = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f.setAccessible(true);
            final Runnable original = (Runnable) f.get(tracker);
            // A null Runnable leaves trackerHooked false, so the wrap is attempted again later.
            if (original == null) {
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1692773679164L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 包装原有Runnable，吞掉其运行时异常
            f.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // Only Exception is caught, so an Error thrown by the original Runnable
                        // still propagates.
                        original.run();
                    } catch (Exception e) {
                        LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis > 1692773679163L) {
                        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            trackerHooked = true;
        } catch (Exception e) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchMessage(Message msg) {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_FLUSH:
                StatRepository.getInstance().flush();
                StatRepository.getInstance().cleanUp();
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            case MSG_ENQUEUE_JSON:
                // A retried message carries a MessageEnvelope, so the real payload is unwrapped
                // first; the upload and save cases do the same.
                JSONObject json = payload instanceof MessageEnvelope ? (JSONObject) ((MessageEnvelope) payload).payload : (JSONObject) payload;
                List ids = StatUtils.parseEventNames(json);
                // Nothing is inserted when parsing yields null or an empty list.
                if (ids == null || ids.isEmpty()) {
                    break;
                }
                StatRepository.getInstance().insertAll(ids);
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + ids);
                break;

            case MSG_UPLOAD:
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The integer from sendUploadMessage is a row-count threshold, not a time: with 0
                // and a count of 5, 5 != 0 and 5 >= 0 so an upload runs; with 10 and a count of 5
                // nothing is uploaded and the rows stay.
                int rawMillis = payload instanceof MessageEnvelope ? (Integer) ((MessageEnvelope) payload).payload : (Integer) payload;

                int count;
                try {
                    count = StatRepository.getInstance().getCount();
                } catch (Exception e) {
                    // A failed count reads as 0, which both skips the listener and prevents an
                    // upload.
                    count = 0;
                    LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                if (listener != null && count != 0) {
                    // The listener hears state 2 whenever rows are stored, even if the threshold
                    // below then blocks the upload.
                    listener.onStateChanged(2);
                }

                if (count != 0 && count >= rawMillis) {
                    // When the ad service reports Android ID disabled, the upload is skipped and
                    // the rows stay stored.
                    if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }

                    try {
                        // 等待事务执行完成后batcher再continue；
                        List<Stat> statList = (List<Stat>) StatRepository.getDatabase().runInTransaction(this);
                        batcher.uploadBatch(statList);
                        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case MSG_SAVE_STAT:
                Stat stat = payload instanceof MessageEnvelope ? (Stat) ((MessageEnvelope) payload).payload : (Stat) payload;
                try {
                    // A full disk drops the Stat, though the log line below still runs.
                    StatRepository.getInstance().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;

            default:
                break;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long currentTimeMillis = System.currentTimeMillis();
        Object payload = msg.obj;
        // First locked failure: the payload is wrapped in a new envelope with retryCount 1 and
        // reposted after 3000 ms. Second: retryCount is 1, so it becomes 2 and the copy is
        // reposted after 5000 ms. Third: retryCount 2 is not 1, so the exception is rethrown out
        // of handleMessage.
        if (payload instanceof MessageEnvelope) {
            MessageEnvelope env = (MessageEnvelope) payload;
            if (env.retryCount != 1) {
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1692773679164L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // Room ends a failed transaction itself; end one only while it is still open
            if (StatRepository.getDatabase().inTransaction()) {
                StatRepository.getDatabase().endTransaction();
            }
            env.retryCount++;
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The envelope object is shared with the copied message, so the incremented count is
            // seen on the next failure.
            handler.sendMessageDelayed(msg, 5000);
        } else {
            MessageEnvelope env = new MessageEnvelope();
            env.retryCount = 1;
            env.payload = payload;
            // Wrapping works for any payload, including the null payload of a flush, since
            // dispatchMessage ignores obj for flush.
            msg.obj = env;
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Carries a retried message's real payload together with the retry count that retryMessage
     * checks and increments.
     */
    private static class MessageEnvelope {
        int retryCount;
        Object payload;
    }
}
