package com.syvetor.answer.router;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.permission.PermissionCallback;

/** Hands the permission screen's answer on to the host's callback: allowed means granted. */
public class AnswerMainBusinessServiceCallback implements AnswerCheckPermissionActivity.PermissionCallback {
    private final PermissionCallback callback;

    public AnswerMainBusinessServiceCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAllowed() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public void onRejected() {
    }
}
