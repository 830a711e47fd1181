/*
 * Schedules Runnables on the main thread through a Handler bound to the main Looper, and on
 * background threads. Immediate background work goes to the CachedTaskExecutor pool, while delayed
 * background work goes to a Handler on one HandlerThread. Both handlers are created lazily on
 * first use and kept in static fields for the life of the process. Only handler-posted tasks can
 * be cancelled with the remove methods. Every method times itself and prints a message only when
 * the elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.syvetor.vipgift.StringDecoder;

/**
 * 主线程与后台线程的任务调度
 */
public class ThreadDispatcher {
    /**
     * These are set once under the class lock and never reset or quit, so the background thread
     * keeps running once it has been started.
     */
    private static Handler mainHandler;
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;

    /**
     * With alwaysPost false, a call made on the main thread runs the task inline before returning.
     * Any other call queues the task. A null runnable is ignored.
     */
    public static void dispatchToMainThread(Runnable runnable, boolean alwaysPost) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692773679241L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The outer check skips locking once the handler exists. The inner check stops two racing
        // threads from each creating a handler.
        if (mainHandler == null) {
            try {
                synchronized (ThreadDispatcher.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1692773679241L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Creation failures are rethrown after timing, so the caller sees the original
                // error.
                throw e;
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPost) {
            runnable.run();
        } else {
            // Posting adds the task at the end of the main message queue, so it runs after the
            // work already queued there, even when the caller is on the main thread.
            mainHandler.post(runnable);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMainThread(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Passing true makes even main-thread callers defer the task instead of running it inline.
        dispatchToMainThread(runnable, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692773679241L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureMainHandler();
        // The delay counts from now, and Handler treats a negative delay as zero.
        mainHandler.postDelayed(runnable, delayMillis);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * As a static synchronized method, this locks the same class monitor as the synchronized
     * blocks in dispatchToMainThread and ensureBackgroundHandler.
     */
    private static synchronized void ensureMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679241L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692773679242L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // These tasks run on the cached pool, so several may run at once. They are not posted to
        // backgroundHandler, which means removeFromBackground cannot cancel them.
        CachedTaskExecutor.execute(runnable);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679242L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToBackgroundDelayed(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692773679242L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureBackgroundHandler();
        // Delayed tasks all run one after another on the single HandlerThread, ordered by their
        // due time.
        backgroundHandler.postDelayed(runnable, delayMillis);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679242L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void ensureBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            try {
                synchronized (ThreadDispatcher.class) {
                    if (backgroundHandler == null) {
                        backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The thread must be started before getLooper is called, because getLooper
                        // waits until the thread has prepared its Looper.
                        backgroundThread.start();
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1692773679242L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679242L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeFromBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // If the handler was never created, nothing was ever posted to it, so there is nothing to
        // remove. removeCallbacks drops every pending post of this exact runnable instance that
        // has not yet started.
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692773679242L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679242L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeFromMainThread(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // This only cancels tasks that are still queued. A task that ran inline in
        // dispatchToMainThread, or one that has already started, is unaffected.
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692773679242L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692773679242L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
