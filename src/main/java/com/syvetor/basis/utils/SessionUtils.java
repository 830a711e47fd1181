package com.syvetor.basis.utils;

/** The id of the user the session belongs to, kept in the app's store. */
public final class SessionUtils {
    private static final String KEY_SESSION_USER_ID = "session_user_id";

    private SessionUtils() { }

    public static void setSessionUserId(String userId) {
        Prefs.getInstance(AppContext.getContext()).putString(KEY_SESSION_USER_ID, userId).save();
    }

    public static String getSessionUserId() {
        return Prefs.getInstance(AppContext.getContext()).getString(KEY_SESSION_USER_ID, "");
    }

    public static void clear() {
        Prefs.getInstance(AppContext.getContext()).remove(KEY_SESSION_USER_ID).save();
    }
}
