/*
 * Holds tasks back while other keys are active. runGuarded runs a task at once when no key is
 * active or when its own key is active; otherwise the task is queued until endKey removes the last
 * active key. Key changes and task checks all go through ThreadDispatcher.dispatchToMainThread in
 * call order. A separate ready flag notifies its registered listeners each time it is set.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadGate {

    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private boolean ready;
    private final List<ResultCallback<Boolean>> readyListeners = new CopyOnWriteArrayList<>();

    private AdLoadGate() {
    }

    public static AdLoadGate getInstance() {
        return InstanceHolder.instance;
    }

    public void runGuarded(String key, Runnable runnable) {
        ThreadDispatcher.dispatchToMainThread(() -> {
            tryRun(key, runnable);
        }, false);
    }

    private void tryRun(String key, Runnable runnable) {
        // E.g. with "a" active, a task for "a" runs now while a task for "b" waits.
        if (!activeKeys.isEmpty()) {
            if (!activeKeys.contains(key)) {
                LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                pendingTasks.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public void beginKey(String key) {
        ThreadDispatcher.dispatchToMainThread(() -> {
            addKey(key);
        }, false);
    }

    private void addKey(String key) {
        if (key == null)
            return;
        // Duplicate begins collapse, so one endKey clears a key however many times it was begun.
        if (activeKeys.contains(key))
            return;
        activeKeys.add(key);
    }

    public void endKey(String key) {
        ThreadDispatcher.dispatchToMainThread(() -> {
            removeKey(key);
        }, false);
    }

    private void removeKey(String key) {
        activeKeys.remove(key);
        // Queued tasks run only once no key remains, whatever key they were queued under, and the
        // queue is then emptied.
        if (activeKeys.isEmpty()) {
            //执行等待的任务
            for (Runnable r : pendingTasks) {
                LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                r.run();
            }
            pendingTasks.clear();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Every listener hears each call, even when the value is unchanged.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        for (ResultCallback<Boolean> l2 : readyListeners) {
            l2.onResult(this.ready);
        }
    }

    public void addReadyListener(ResultCallback<Boolean> l2) {
        if (l2 != null) {
            readyListeners.add(l2);
        }
    }

    public void removeReadyListener(ResultCallback<Boolean> l2) {
        if (l2 != null) {
            readyListeners.remove(l2);
        }
    }

    private static class InstanceHolder {
        private static final AdLoadGate instance = new AdLoadGate();
    }
}
