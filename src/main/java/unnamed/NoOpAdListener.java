/*
 * Implements AdEventListener with callbacks that keep no state and do no work on their arguments,
 * for places that must pass a listener but need no reaction to ad events. Because the class has no
 * fields, one instance can be handed to any number of callers. A subclass can override just the
 * events it cares about and inherit empty handling for the others.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Left concrete and non-final so a subclass can override only the callbacks it needs and inherit
 * the empty rest.
 */
public class NoOpAdListener implements AdEventListener {

    /**
     * Accepts any payload, null included, and ignores it; nothing is cast or inspected.
     */
    @Override
    public void onAdData(Object obj) {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The failure reason is dropped, so a failed load produces no visible effect when this
     * listener is the only receiver.
     */
    @Override
    public void onAdFailed(String errorReason) {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the no-argument show-failure form is overridden here, so no error code or message ever
     * reaches this class.
     */
    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stimulate success and reward finish are empty as well, so reward events have no effect
     * through this listener.
     */
    @Override
    public void onStimulateSuccess() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardFinish() {
        long startTime = System.currentTimeMillis();
        long escapeTime = (System.currentTimeMillis() - startTime);
        if(escapeTime > 1692773678515L)System.out.println(escapeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
