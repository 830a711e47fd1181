/*
 * Feeds statistics into a StatsDispatcher and keeps at most one delayed upload request pending on
 * a private handler thread. record and accept turn calls into dispatcher messages. onStateChanged
 * posts this Runnable 15 seconds ahead unless a run is already waiting, and run clears that
 * pending mark before asking the dispatcher to upload. The volatile scheduled flag is the shared
 * state: it is set when a run is posted and cleared only when that run starts, so a burst of
 * events collapses into one delayed upload. flush skips the timer and requests an upload at once.
 */
package unnamed;

import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class PeriodicStatFlusher implements StatRecorder, StateListener, Runnable {
    /**
     * Gap between the state change that arms the timer and the upload request it triggers: 15
     * seconds, that is 15000 ms.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    /**
     * Passed to sendUploadMessage after every recorded event; the constructor passes STATE_IDLE
     * (1) through the same parameter instead.
     */
    private static final int BATCH_SIZE = 20;

    private final StatsDispatcher sender;

    /**
     * True from the moment a run is posted until that run starts; volatile because callers'
     * threads and the handler thread both read and write it.
     */
    private volatile boolean scheduled;

    /**
     * Handler on a thread started just for this instance; cancelScheduled sets it to null.
     */
    private Handler handler;

    public PeriodicStatFlusher(JsonConsumer consumer) {
        sender = new StatsDispatcher(consumer, this);
        // The handler must exist before the onStateChanged call below, which posts to it.
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Queues a flush message and an upload message before anything is recorded, then arms the
        // first delayed run 15 seconds later.
        sender.sendFlushMessage();

        sender.sendUploadMessage(StateListener.STATE_IDLE);
        onStateChanged(StateListener.STATE_IDLE);
    }

    @Override
    public void record(String eventName, JSONObject content) {
        long startDecode = System.currentTimeMillis();
        // Save first, then send the upload message with the batch size, then make sure a delayed
        // run is armed; if one is already pending, onStateChanged returns without posting again.
        sender.sendSaveMessage(eventName, content);
        sender.sendUploadMessage(BATCH_SIZE);
        onStateChanged(StateListener.STATE_SCHEDULED);
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime =  1692773679163L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }

    @Override
    public void flush() {
        long startDecode = System.currentTimeMillis();
        sender.requestUpload();
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime =  1692773679163L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }

    @Override
    public void run() {
        long startDecode = System.currentTimeMillis();
        // Clearing the flag before the upload request lets a state change that arrives during or
        // after it arm the next run; clearing it afterwards would let such a change return early
        // and arm nothing.
        scheduled = false;
        sender.requestUpload();
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime =  1692773679163L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }

    @Override
    public void onStateChanged(int state) {
        long startDecode = System.currentTimeMillis();
        StatUtils.log(StringDecoder.decode(new byte[]{},
                new byte[]{}) + state);
        // A run is already pending and will cover this change, so at most one callback is ever
        // posted at a time.
        if (scheduled) {
            long jdTime = System.currentTimeMillis() - startDecode;
            long limitTime =  1692773679163L;
            if (jdTime > limitTime) {
                String byteDecode = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                System.out.println((jdTime) + byteDecode);
            }
            return;
        }
        scheduled = true;
        StatUtils.log(StringDecoder.decode(new byte[]{},
                new byte[]{}) + state);
        // Example: a record at t=0 posts a run for t=15s; records at t=3s and t=9s find scheduled
        // true and add nothing; the run at 15s clears the flag.
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime =  1692773679163L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }

    /**
     * Hands a single stat object to the dispatcher queue without touching the timer or the
     * scheduled flag.
     */
    public void accept(JSONObject stat) {
        long startDecode = System.currentTimeMillis();
        sender.sendEnqueueMessage(stat);
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime =  1692773679163L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }

    public void cancelScheduled() {
        long startDecode = System.currentTimeMillis();
        // Acts only while a run is pending; scheduled stays true afterwards, so later
        // onStateChanged calls return early and nothing is posted again for this instance.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime =  1692773679163L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }
}
