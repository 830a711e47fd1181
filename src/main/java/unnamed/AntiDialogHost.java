package unnamed;

import com.telmeno.core.support.login.dialogs.BaseAntiDialog;

public interface AntiDialogHost {

    void onTouristTimeout();

    void showOutsideHoursDialog();

    void showVerifiedInfoDialog();

    void showTouristTimeUpDialog();

    /**
     * Shows the notice that today's time is used up and returns it.
     */
    BaseAntiDialog showDailyTimeUpDialog();
}
