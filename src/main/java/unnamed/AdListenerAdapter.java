/*
 * Every IAdListener2 callback is implemented the same way, so the listener can be registered
 * without any callback acting on the ad. Each method reads the system clock twice in a row, takes
 * the difference, and prints a line only when that difference exceeds a fixed threshold. No fields
 * are kept, no arguments are read and nothing is forwarded, so the callbacks can arrive in any
 * order and any number of times.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.syvetor.vipgift.StringDecoder;

/**
 * Subclasses can override just the callbacks they need, because every inherited method here has no
 * effect apart from the threshold check.
 */
public class AdListenerAdapter implements IAdListener2 {
    @Override
    public void onAdLoaded() {

        // The start time is taken immediately before the elapsed time is computed, so e is only
        // the gap between two back-to-back clock reads.
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        // Output happens only when that gap is larger than the threshold; otherwise the method
        // returns without any effect.
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String s) {

        long s1 = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s1;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed() {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoFinish() {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateSuccess() {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {

        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678515L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
