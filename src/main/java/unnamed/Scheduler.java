/*
 * Lifecycle calls through which StrategyManager drives whichever repeating task it chose.
 */
package unnamed;

public interface Scheduler {

    /**
     * 启动调度
     */
    void start();

    /**
     * 停止调度
     */
    void stop();

    /**
     * 继续调度
     */
    void resume();

    /**
     * 暂停调度
     */
    void pause();
}
