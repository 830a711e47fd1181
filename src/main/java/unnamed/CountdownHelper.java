/*
 * Runs a five-second Android CountDownTimer that reports the remaining time, rounded to whole
 * seconds, to a Callback on each tick. The static start factory builds the helper, and the
 * constructor starts the timer at once, so the returned instance is already counting. stop cancels
 * it. onFinish passes nothing to the callback, so the last value a caller receives comes from the
 * final tick.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

public class CountdownHelper {

    /**
     * Total length of the countdown, 5000 ms.
     */
    private static final long COUNTDOWN_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private CountDownTimer timer;

    private CountdownHelper(Callback callback) {
        // The tick interval is 500 ms while values are reported in whole seconds, so the same
        // second is usually delivered on two ticks in a row.
        timer = new CountDownTimer(COUNTDOWN_MILLIS,500) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Rounds to the nearest second: 4500 ms left gives 4.5f, which rounds to 5, and
                // 4499 ms gives 4.
                callback.accept(Math.round(millisUntilFinished / 1000f));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678648L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        timer.start();
    }

    /**
     * The only way to create an instance, since the constructor is private. The timer is already
     * running when this returns.
     */
    public static CountdownHelper start(Callback cback) {
        long startTime = System.currentTimeMillis();
        CountdownHelper aObject = new CountdownHelper(cback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aObject;
    }

    public void stop() {
        long startTime = System.currentTimeMillis();
        if (timer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Cancelling stops any further onTick and onFinish calls on the callback.
        timer.cancel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
