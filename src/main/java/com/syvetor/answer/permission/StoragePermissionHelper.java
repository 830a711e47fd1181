/*
 * Runs the runtime-permission flow for an AnswerCheckPermissionActivity in two independent chains,
 * each with its own permission set and request code. A request method either calls the activity's
 * granted callback at once, passes it a PermissionRequest to show a rationale, or asks the system.
 * The system's answer must be forwarded by the activity to onPermissionResult with the same
 * request code, which then chooses the granted, never-ask-again or denied callback. The nested
 * request objects let a rationale prompt later re-issue the system request or report a denial.
 */
package com.syvetor.answer.permission;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {
    /**
     * onPermissionResult tells the two chains apart only by these codes, so they must differ, and
     * any other code is ignored there.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_PHONE_STATE = 1;

    /**
     * Both storage permissions plus READ_PHONE_STATE; hasSelfPermissions needs all three granted
     * before checkStorageNeedPermission runs.
     */
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Only the two storage permissions, without READ_PHONE_STATE.
     */
    private static final String[] PHONE_STATE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private StoragePermissionHelper() {
    }

    /**
     * Checks run in order: already granted, then whether a rationale should be shown, and only
     * otherwise the system dialog, whose result returns with REQUEST_CODE_STORAGE.
     */
    static void requestStoragePermission(AnswerCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            StoragePermissionRequest request = new StoragePermissionRequest(activity);
            activity.onStorageShowRationale(request);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Same three-way decision as requestStoragePermission, but over the two storage permissions
     * and with the phone-state callbacks and request code.
     */
    static void requestPhoneStatePermission(AnswerCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
            PhoneStatePermissionRequest request = new PhoneStatePermissionRequest(activity);
            activity.onStorageNotPhoneStateShowRationale(request);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, REQUEST_CODE_PHONE_STATE);
        }
    }

    /**
     * A refusal is reported as never-ask-again when the system no longer wants a rationale shown
     * for the set; otherwise it is a plain denial that may be asked again.
     */
    static void onPermissionResult(AnswerCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.checkStorageNeedPermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.onStorageNeverAskAgain();
            } else {
                activity.onStorageDenied();
            }
        } else if (requestCode == REQUEST_CODE_PHONE_STATE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.checkStorageNotPhoneStateNeedPermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                activity.onStorageNotPhoneStateNeverAskAgain();
            } else {
                activity.onStorageNotPhoneStateDenied();
            }
        }
    }

    private static final class StoragePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale prompt does not keep the activity alive; once it is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(AnswerCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            // Sends the same code as the direct request, so the answer reaches the storage branch
            // of onPermissionResult.
            androidx.core.app.ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStorageDenied();
        }
    }

    private static final class PhoneStatePermissionRequest implements PermissionRequest {
        /**
         * Weak reference with the same purpose as in StoragePermissionRequest.
         */
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(AnswerCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            androidx.core.app.ActivityCompat.requestPermissions(activity, PHONE_STATE_PERMISSIONS, REQUEST_CODE_PHONE_STATE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            // A cancelled rationale counts as a plain denial, not never-ask-again.
            activity.onStorageNotPhoneStateDenied();
        }
    }
}
