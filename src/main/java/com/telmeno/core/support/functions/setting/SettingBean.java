/*
 * Plain flags, one for each entry of the privacy settings screen, each with a getter and a setter.
 * Being Java booleans, all of them start false, so any flag that is never set reads false. The
 * accessor names follow the field names, with is and set prefixes.
 */
package com.telmeno.core.support.functions.setting;

/** The entries the privacy settings screen shows. */
public class SettingBean {
    private boolean showPrivacy;
    private boolean showUserTerm;
    private boolean showSDKList;
    private boolean showPermission;
    private boolean showRollback;
    private boolean showFeedback;
    private boolean showLogoutAccount;
    private boolean showPushMessage;
    /**
     * This is the user data list entry's flag. It has no show prefix, so its accessors are
     * isUserDataList and setUserDataList.
     */
    private boolean userDataList;

    public boolean isShowPrivacy() { return showPrivacy; }
    public void setShowPrivacy(boolean show) { showPrivacy = show; }
    public boolean isShowUserTerm() { return showUserTerm; }
    public void setShowUserTerm(boolean show) { showUserTerm = show; }
    public boolean isShowSDKList() { return showSDKList; }
    public void setShowSDKList(boolean show) { showSDKList = show; }
    public boolean isShowPermission() { return showPermission; }
    public void setShowPermission(boolean show) { showPermission = show; }
    public boolean isShowRollback() { return showRollback; }
    public void setShowRollback(boolean show) { showRollback = show; }
    public boolean isShowFeedback() { return showFeedback; }
    public void setShowFeedback(boolean show) { showFeedback = show; }
    public boolean isShowLogoutAccount() { return showLogoutAccount; }
    public void setShowLogoutAccount(boolean show) { showLogoutAccount = show; }
    public boolean isShowPushMessage() { return showPushMessage; }
    public void setShowPushMessage(boolean show) { showPushMessage = show; }
    public boolean isUserDataList() { return userDataList; }
    public void setUserDataList(boolean show) { userDataList = show; }
}
