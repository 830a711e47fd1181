package unnamed;

/** Anti-addiction rule of a tourist: one hour of play in all, then the tourist's time is up. */
public class CountStrategy extends PeriodicTask {
    static final long TOURIST_SECONDS = 3600;

    @Override
    public void run() {
        AntiDialogHost host = StrategyManager.getInstance().getCallback();
        if (host == null) {
            return;
        }
        if (LocalStateManager.getInstance().addToTotal(DEFAULT_INTERVAL / 1000) >= TOURIST_SECONDS) {
            stop();
            host.showTouristTimeUpDialog();
            host.onTouristTimeout();
        }
    }
}
