package unnamed;

import com.telmeno.core.support.login.dialogs.BaseAntiDialog;

public interface AntiDialogHost {

    void onTouristTimeout();

    void showOutsideHoursDialog();

    void showVerifiedInfoDialog();

    void showTouristTimeUpDialog();

    /**
     * 获取对话框实例
     */
    BaseAntiDialog getDialog();
}
