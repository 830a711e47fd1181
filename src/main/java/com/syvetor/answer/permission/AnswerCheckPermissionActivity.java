/*
 * Shows a permission statement screen, asks for storage and, when needed, phone-state permission,
 * and reports the outcome to a caller. requestPermission stores the caller's PermissionCallback in
 * a static field and starts this activity; results go to StoragePermissionHelper, and the outcome
 * methods end in allowAndFinish or rejectAndFinish. A denial is saved as a timestamp, and for the
 * next 24 hours the activity rejects at once without asking.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;
import com.syvetor.basis.statistics.PermissionStatistics;
import com.syvetor.basis.utils.AppConfig;
import com.syvetor.basis.utils.AppContext;
import unnamed.LogUtils2;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.vipgift.StringDecoder;

import permissions.dispatcher.PermissionRequest;

public class AnswerCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static and never cleared in this class, so the last callback passed to requestPermission
     * stays referenced after the activity finishes.
     */
    public static PermissionCallback mAnswerPermissionCallback;

    public static void requestPermission(PermissionCallback callback) {
        mAnswerPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppContext.get(), AnswerCheckPermissionActivity.class));
    }

    public static boolean needRequestPermission(Context context) {
        // True only when a required permission is missing and no denial was saved in the last 24
        // hours.
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasPhoneStatePermission() {
        boolean hasPermission = PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE);
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPermission);
        return hasPermission;
    }

    public static boolean hasPermission(Context context) {
        // Checks the storage pair alone, or the pair plus READ_PHONE_STATE; every listed
        // permission must be granted.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //未同意允许访问设备上的照片、媒体内容和文件 24 小时内不再请求授权
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView storageTv = (TextView) findViewById(R.id.permission_storage);
        SpannableString ss = new SpannableString("存储权限：用于缓存答题视频，让视频播放更流畅");
        // Bolds the first five characters, the heading up to and including the full-width colon;
        // the second span uses 8 for its longer heading.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        storageTv.setText(ss);
        TextView phoneStateTv = (TextView) findViewById(R.id.permission_phonestate);
        SpannableString ss2 = new SpannableString("设备识别码权限：用于识别设备，保障账号安全");

        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        phoneStateTv.setText(ss2);
        // The phone-state line is hidden when IMEI is not needed, and only the storage request is
        // tracked in that case.
        if (isNotNeedImeiPermission()) {
            phoneStateTv.setVisibility(View.GONE);
            StoragePermissionHelper.requestPhoneStatePermission(this);
            PermissionStatistics.trackStorageRequest();
        } else {
            StoragePermissionHelper.requestStoragePermission(this);
            PermissionStatistics.trackStorageRequest();
            PermissionStatistics.trackPhoneStateRequest();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission result to the helper
        StoragePermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * These outcome methods are package-private and not called from this class; each records its
     * statistics before finishing.
     */
    void checkStorageNeedPermission() {
        PermissionStatistics.trackStoragePermission(true);
        PermissionStatistics.trackPhoneStatePermission(true);
        allowAndFinish();
    }

    void checkStorageNotPhoneStateNeedPermission() {
        PermissionStatistics.trackStoragePermission(true);
        allowAndFinish();
    }

    void onStorageDenied() {
        // Saves the denial time for hasDenied, and tracks each permission as actually granted,
        // since one may be granted while the other is not.
        saveDenied();
        PermissionStatistics.trackStoragePermission(hasStoragePermission());
        PermissionStatistics.trackPhoneStatePermission(hasPhoneStatePermission());
        rejectAndFinish();
    }

    void onStorageNotPhoneStateDenied() {
        saveDenied();
        PermissionStatistics.trackStoragePermission(false);
        rejectAndFinish();
    }

    void onStorageShowRationale(PermissionRequest request) {
        // Continues the request at once, with no rationale shown to the user.
        request.proceed();
    }

    void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        request.proceed();
    }


    /**
     * Unlike the denied handlers, this does not call saveDenied, so no 24-hour block is set.
     */
    void onStorageNeverAskAgain() {
        PermissionStatistics.trackStoragePermission(hasStoragePermission());
        PermissionStatistics.trackPhoneStatePermission(hasPhoneStatePermission());
        rejectAndFinish();
    }

    void onStorageNotPhoneStateNeverAskAgain() {
        PermissionStatistics.trackStoragePermission(false);
        rejectAndFinish();
    }

    @Override
    public void finish() {
        // Every close is tracked, whatever the outcome; overridePendingTransition(0, 0) removes
        // the exit animation.
        PermissionStatistics.trackPermissionPageClosed(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    private static void saveDenied() {
        Prefs permissionPref = Prefs.getInstance(AppContext.get());
        permissionPref.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        permissionPref.apply();
    }

    private static boolean hasDenied() {
        Prefs permissionPref = Prefs.getInstance(AppContext.get());
        long lastDeniedTime = permissionPref.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. With no saved time the default 0 gives a far
        // larger difference and so false; a saved time later than the current clock gives a
        // negative difference and so true.
        return System.currentTimeMillis() - lastDeniedTime < 24 * 60 * 60 * 1000;
    }

    /**
     * 判断是否不需要申请imei权限
     */
    private static boolean isNotNeedImeiPermission() {
        // True when the SDK is Q (API 29) or later, or the config does not ask for IMEI; for
        // example API 28 with needImeiPermission true gives false, so phone state is requested
        // too.
        boolean notNeed = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppConfig.getInstance().needImeiPermission());
        if (notNeed) {
            LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notNeed;
    }

    public void allowAndFinish() {
        // finish runs before the callback, so the page-closed statistic is sent before the caller
        // acts.
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

    public interface PermissionCallback {
        void onAllowed();

        void onRejected();
    }
}
