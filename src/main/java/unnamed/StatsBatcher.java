/*
 * Converts a batch of stored Stat records into one JSON body via StatUtils.buildUploadJson and
 * passes it to the JsonConsumer given at construction; StatsDispatcher calls uploadBatch with the
 * rows it has just read and deleted.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 上报逻辑
 */
final class StatsBatcher {

    /**
     * Read once from the monotonic clock when the batcher is built, then passed into every body
     * build.
     */
    private final long startRealtime;
    private final JsonConsumer sender;

    StatsBatcher(JsonConsumer sender) {
        this.sender = sender;
        startRealtime = SystemClock.elapsedRealtime();
    }

    void uploadBatch(List<Stat> stats) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null or empty input sends nothing.
        if (stats == null || stats.isEmpty()) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1692773679164L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject postBody = StatUtils.buildUploadJson(stats, startRealtime);
        // A null body also sends nothing; the consumer is only called with a non-null body.
        if (postBody == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1692773679164L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sender.accept(postBody);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679164L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
