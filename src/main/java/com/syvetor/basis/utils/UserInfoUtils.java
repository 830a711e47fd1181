package com.syvetor.basis.utils;

/** The signed-in user's profile as saved in the app's preferences. */
public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /** When this install's user came to be: the app's first install. */
    public long getRegisterTime() {
        return unnamed.PackageUtils.getFirstInstallTime(AppContext.getContext());
    }

    public String getNickName() {
        return Prefs.getDefault(AppContext.getContext()).getString("nick_name", "");
    }
}
