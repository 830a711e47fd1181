package com.telmeno.core.support.verified.dialogs;

import android.view.View;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.support.login.dialogs.BaseAntiDialog;

/** Tells a user that the account is not verified for this time of day. */
public class VerifiedInfoDialog extends BaseAntiDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.support_dialog_info;
    }

    @Override
    protected void onBind(View root) {
        ((TextView) root.findViewById(R.id.support_message)).setText(R.string.support_verified_info);
        root.findViewById(R.id.support_confirm).setOnClickListener(v -> dismiss());
    }
}
