/*
 * Turns the result of a position config lookup into one ad-id request on an AdCallback. A usable
 * config hands the first configured ad id to callback.loadAd. A null or empty config, or a
 * reported load failure, goes through dispatchFailure, which either retries with the fallback ad
 * id or reports onLoadFailed. All callback work is posted through
 * ThreadDispatcher.postToMainThread, and only onLoadFailed also sends a stats record. The fallback
 * id is read inside the posted task, so setFallbackAdId must have run before that task executes
 * for it to take effect.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdCore;

/**
 * 此类仅限加载广告
 */
public final class PositionAdLoader implements PositionAdCallback {
    /**
     * Prefixes every log message and is the position key in the stats record.
     */
    private final String positionId;
    /**
     * May be null; then results are only logged and nothing is delivered, and a successful config
     * is dropped without any failure report either.
     */
    private final AdCallback callback;
    private String logTag;
    /**
     * Null or empty means no fallback; any other value turns every failure into a loadAd call with
     * this id.
     */
    private String fallbackAdId;

    public PositionAdLoader(String positionId, AdCallback callback) {
        this.positionId = positionId;
        this.callback = callback;
    }

    @Override
    public void onConfigLoaded(final PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        // A null bean, a null ad list and an empty ad list all count as the same failure with code
        // -1; this path logs but posts no stats record, unlike onLoadFailed.
        if(configBean==null||configBean.getAdConfig()==null||configBean.getAdConfig().isEmpty()){
            LogUtils2.error(logTag, positionId+StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long escapeTime = (System.currentTimeMillis() - startTime);
            if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        LogUtils2.debug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        //先直接取第一个
        final String adId = configBean.getAdConfig().get(0).getAdId();
        if (callback != null) {
            ThreadDispatcher.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.loadAd(adId);
                    long escapeTime = (System.currentTimeMillis() - startTime);
                    if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadFailed(final int errorCode, final String message) {
        long startTime = System.currentTimeMillis();
        LogUtils2.error(logTag, positionId+message);
        AdStatsReporter.getInstance(AdCore.getContext())
                .postStats(3, positionId, "", "", message);
        dispatchFailure(errorCode, message);
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns at once when there is no callback. Otherwise, on the main thread,
     * TextUtils.isEmpty(fallbackAdId) decides the branch: with fallbackAdId null, onLoadFailed(-1,
     * message) reaches the callback; with fallbackAdId set to "b", loadAd("b") is called and the
     * code and message are dropped.
     */
    private void dispatchFailure(final int errorCode, final String message) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long escapeTime = (System.currentTimeMillis() - startTime);
            if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ThreadDispatcher.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(fallbackAdId)) {
                    callback.onLoadFailed(errorCode, message);
                } else {
                    callback.loadAd(fallbackAdId);
                }
                long escapeTime = (System.currentTimeMillis() - startTime);
                if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLogTag(String logTag) {
        long startTime = System.currentTimeMillis();
        this.logTag = logTag;
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setFallbackAdId(String fallbackAdId) {
        long startTime = System.currentTimeMillis();
        this.fallbackAdId = fallbackAdId;
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Base class for callers. onConfigLoaded is final and empty, so subclasses cannot take over
     * config handling, and loadAd is the only method they must write.
     */
    public static abstract class AdCallback implements PositionAdCallback {

        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean configBean) {
            long startTime = System.currentTimeMillis();
            long escapeTime = (System.currentTimeMillis() - startTime);
            if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Receives either the first configured ad id or the fallback id, always through
         * ThreadDispatcher.postToMainThread.
         */
        public abstract void loadAd(String adId);

        /**
         * Does nothing by default, so a subclass that does not override it hears nothing when
         * loading fails and no fallback is set.
         */
        @Override
        public void onLoadFailed(int errorCode, String message) {
            long startTime = System.currentTimeMillis();
            long escapeTime = (System.currentTimeMillis() - startTime);
            if(escapeTime > 1692773678516L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
