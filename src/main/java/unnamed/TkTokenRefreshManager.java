package unnamed;

/** Keeps the latest token refresh record of the session; reset clears it. */
public final class TkTokenRefreshManager {
    private static volatile RefreshModel latest;

    private TkTokenRefreshManager() {
    }

    public static RefreshModel getLatest() {
        return latest;
    }

    public static void reset() {
        latest = null;
    }

    /** A refresh record: how many refreshes it holds. */
    public static class RefreshModel {
        public int refreshCount;
    }
}
