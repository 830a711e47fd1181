/*
 * Lazily created singleton that holds at most one pending task and one pending page, the page
 * being a place name with its page class. Each setter overwrites the previous value. Each getter
 * returns the stored value and clears it, so only the first reader gets it.
 */
package unnamed;

import android.util.Pair;

import com.telmeno.core.base.common.BasePage;

public class PendingNavigation {
    private static volatile PendingNavigation instance;
    private PendingTask pendingTask;
    private Pair<String, Class<? extends BasePage>> pendingPage;

    public static PendingNavigation getInstance() {
        if (instance == null) {
            synchronized(PendingNavigation.class) {
                if (instance == null) {
                    instance = new PendingNavigation();
                }
            }
        }

        return instance;
    }

    public void setPendingTask(PendingTask task) {
        this.pendingTask = task;
    }

    public PendingTask getPendingTask() {
        // Reads then clears: a second call returns null until a new task is set.
        PendingTask task = this.pendingTask;
        this.pendingTask = null;
        return task;
    }

    public void setPendingPage(String placeName, Class<? extends BasePage> pageClass) {
        // A later call replaces any page not yet taken.
        this.pendingPage = new Pair(placeName, pageClass);
    }

    public Pair<String, Class<? extends BasePage>> getPendingPage() {
        Pair<String, Class<? extends BasePage>> page = this.pendingPage;
        this.pendingPage = null;
        return page;
    }
}
