/*
 * A scheduler that does no work. It keeps PeriodicTask's constructor and stop(), but overrides
 * run, start, resume and pause with bodies that post no tick message, so no repeating task ever
 * runs.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class FallbackTimer extends PeriodicTask {

    @Override
    public void run() {
        long __entry = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike PeriodicTask.start(), this posts nothing to the handler, so handleMessage is never
     * reached and the inherited delay and interval have no effect.
     */
    @Override
    public void start() {
        long __entry = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long __entry = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This also leaves the handler alone; the inherited stop() still runs but finds no queued
     * tick.
     */
    @Override
    public void pause() {
        long __entry = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678911l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
