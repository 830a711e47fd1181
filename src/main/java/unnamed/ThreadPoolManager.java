/*
 * Provides one shared task pool, created lazily in stages. getInstance builds the manager with
 * double-checked locking, and getThreadPool sizes the pool from the CPU count. The pool creates
 * its ThreadPoolExecutor only on the first execute. Threads come from a shared factory that
 * numbers them in creation order, starting at 1.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private volatile static ThreadPoolManager instance = null;

    private volatile ThreadPool threadPool = null;

    /**
     * Zero-length array used only as the monitor for creating the pool.
     */
    private final Byte[] poolLock = new Byte[0];

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }


    private ThreadPoolManager() {
    }

    public ThreadPool getThreadPool() {
        if (threadPool == null) {
            synchronized (poolLock) {
                if (threadPool == null) {
                    int cpuNum = DeviceInfo.getCpuCount();
                    // With 4 CPUs this gives 5 core threads, at most 9 threads, and a 30,000 ms
                    // keep-alive for idle threads above the core count.
                    this.threadPool = new ThreadPool(cpuNum + 1, cpuNum * 2 + 1, 30 * 1000L);
                }
            }
        }
        return this.threadPool;
    }


    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
        }
    };

    /**
     * @description task pool
     */
    public static class ThreadPool{
        private volatile ThreadPoolExecutor executor;

        private int corePoolSize;

        private int maxPoolSize;

        private long keepAliveTime;

        ThreadPool(int core, int max, long keepAliveTime) {
            this.corePoolSize = core;
            this.maxPoolSize = max;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized, so concurrent first calls create exactly one executor.
         */
        public synchronized void execute(Runnable task ) {
            if (this.executor == null) {
                // The queue holds at most 128 tasks, and threads beyond the core count are added
                // only once the queue is full. When both are full, DiscardOldestPolicy silently
                // drops the oldest queued task to admit the new one.
                this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, this.keepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128), threadFactory,
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.executor.execute(task);
        }

        /**
         * Removes only a task still waiting in the queue; a running task is not stopped. The call
         * does nothing before the first execute.
         */
        public synchronized void removeTask(Runnable task) {
            if (task != null && this.executor != null && !this.executor.isShutdown() && !this.executor.isTerminated()) {
                this.executor.remove(task);
            }
        }
    }
}
