/*
 * Runs submitted Runnables one at a time, in submission order, on a single worker thread owned by
 * a process-wide singleton. The static execute fetches the instance through getInstance and queues
 * the task with enqueue. Each method times itself and prints a message only when the elapsed time
 * exceeds a fixed constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 只使用单个线程执行队列任务
public class SingleThreadTaskExecutor {
    // 只有一个线程执行任务
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 单例模式
    private static class InstanceHolder {
        /**
         * The holder idiom creates the instance and its worker thread lazily on the first
         * getInstance call, and JVM class initialisation makes that creation thread-safe.
         */
        private static final SingleThreadTaskExecutor INSTANCE = new SingleThreadTaskExecutor();
    }

    public static void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().enqueue(runnable);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679241L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SingleThreadTaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        SingleThreadTaskExecutor instance = InstanceHolder.INSTANCE;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679241L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void enqueue(Runnable r) {
        long startTime = System.currentTimeMillis();
        // Tasks wait in an unbounded queue while the worker is busy. If one task throws, the
        // executor replaces the worker thread and later tasks still run.
        executor.execute(r);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679241L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
