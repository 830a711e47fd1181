package unnamed;

/** A task kept by {@link PendingNavigation} until the page that runs it is shown. */
public interface PendingTask {
    void run();
}
