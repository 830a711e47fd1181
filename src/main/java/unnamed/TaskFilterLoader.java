/*
 * Decides whether a Runnable may run by passing it to a TaskFilter. The filter is created lazily
 * from the class that AdCore supplies.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCore;

public class TaskFilterLoader {
    private static TaskFilter<Runnable> filter;

    public static boolean allow(Runnable runnable) {
        if (runnable == null) {
            return false;
        } else {
            if (filter == null && AdCore.getInstance() != null && AdCore.getInstance().getTaskFilterClass() != null) {
                try {
                    // If creating the filter fails, the error is swallowed and filter stays null,
                    // so the next call tries again.
                    filter = (TaskFilter)AdCore.getInstance().getTaskFilterClass().newInstance();
                } catch (Exception e) {
                }
            }

            // Until a filter exists, every runnable is rejected.
            return filter != null ? filter.allow(runnable) : false;
        }
    }
}
