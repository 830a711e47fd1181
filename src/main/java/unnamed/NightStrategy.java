package unnamed;

import java.util.Calendar;

/**
 * Anti-addiction rule of a logged-in minor: play only in the evening hour (20:00 to 21:00), and no longer than the
 * hours the login allowed (LocalStateManager's saved count) a day.
 */
public class NightStrategy extends PeriodicTask {

    public static boolean isEveningHour(int hour) {
        return hour == 20;
    }

    @Override
    public void run() {
        AntiDialogHost host = StrategyManager.getInstance().getCallback();
        if (host == null) {
            return;
        }
        if (!isEveningHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))) {
            stop();
            host.showOutsideHoursDialog();
            return;
        }
        long played = LocalStateManager.getInstance().addDailyCount(DEFAULT_INTERVAL / 1000);
        if (played >= LocalStateManager.getInstance().getSavedCount() * 3600L) {
            stop();
            host.showDailyTimeUpDialog();
        }
    }
}
