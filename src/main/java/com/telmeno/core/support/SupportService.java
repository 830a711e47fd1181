package com.telmeno.core.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.telmeno.core.R;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.support.functions.withdraw.WithdrawActivity;

/** The support module's screens that the SDK's actions open: the withdraw screen and the general dialog. */
public class SupportService implements ISupportService {

    /** A plain dialog with the param as its text, over the given activity or the top one; either button closes it. */
    @Override
    public void LaunchGeneralDialog(Context context, int type, String param, SceneAdPath path) {
        Context owner = context instanceof Activity ? context : ActivityUtils.getTopActivity();
        CommonConfirmDialog dialog = new CommonConfirmDialog(owner);
        dialog.setTitleText(context.getString(R.string.support_notice));
        dialog.setSubTitle(param);
        dialog.setBtnAText(context.getString(R.string.support_close));
        dialog.setBtnBText(context.getString(R.string.support_confirm));
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void launchWithdrawActivity(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
