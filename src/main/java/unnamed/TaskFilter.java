package unnamed;

/**
 * Decides whether a task may run; the app may hand the SDK one (AdCore's task filter class).
 */
public interface TaskFilter<T> {
    boolean allow(T task);
}
