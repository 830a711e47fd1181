/*
 * Holds session state in a single instance. The consent flag and the user id live in the default
 * Prefs store. The request sequence is kept only in memory and starts again from one each time the
 * process starts.
 */
package com.syvetor.basis.utils;

import unnamed.ChannelManager;

/** The user's session: privacy consent, login, the channel in use. */
public final class SessionState {
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final SessionState INSTANCE = new SessionState();
    private final java.util.concurrent.atomic.AtomicInteger sequence = new java.util.concurrent.atomic.AtomicInteger();

    public static SessionState getInstance() {
        return INSTANCE;
    }

    public boolean isAgreed() {
        return Prefs.getInstance(AppContext.getContext()).getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void markPrivacyAgreed() {
        Prefs.getInstance(AppContext.getContext()).putBoolean(KEY_PRIVACY_AGREED, true).save();
    }

    public boolean isLoggedIn() {
        return !android.text.TextUtils.isEmpty(SessionUtils.getSessionUserId());
    }

    /** The next number of this session's secured requests. */
    public int getSequence() {
        // incrementAndGet gives each concurrent caller a distinct number; the first call returns
        // 1.
        return sequence.incrementAndGet();
    }

    public int getDefaultChannel() {
        return Integer.parseInt(ChannelManager.getChannel(AppContext.getContext()));
    }
}
