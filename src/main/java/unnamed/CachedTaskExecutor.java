/*
 * Runs Runnables on one process-wide cached thread pool, which reuses idle threads and starts new
 * ones when none are free. Callers use the static execute, which gets the singleton from
 * getInstance and hands the task to enqueue. Each method times itself with the wall clock and
 * prints a message only when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 基于[ExecutorService]缓存线程池的任务执行器
 */
public class CachedTaskExecutor {
    // 当线程不足时，使用新线程执行任务
    private final ExecutorService executor = Executors.newCachedThreadPool();

    // 单例模式
    private static class InstanceHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the JVM creates
         * exactly one instance, thread-safely, without explicit locking.
         */
        private static final CachedTaskExecutor INSTANCE = new CachedTaskExecutor();
    }

    private CachedTaskExecutor() {
        // 私有构造函数，防止外部创建实例
    }

    public static void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().enqueue(runnable);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679241L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static CachedTaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        CachedTaskExecutor instance = InstanceHolder.INSTANCE;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679241L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void enqueue(Runnable r) {
        long startTime = System.currentTimeMillis();
        // This returns at once and the task runs later on a pool thread, so an exception thrown by
        // the task never reaches the caller of enqueue or execute.
        executor.execute(r);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679241L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
