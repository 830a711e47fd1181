/*
 * A two-button dialog with a fixed message: each button first dismisses it, then runs the
 * subclass's onConfirm or onBack.
 */
package com.telmeno.core.support.login.dialogs;

import android.view.View;
import android.widget.TextView;

import com.telmeno.core.R;

/** A message with a confirm and a back button. */
abstract class ChoiceDialog extends BaseAntiDialog {
    private final int messageId;

    /**
     * messageId is a string resource, and onBind sets it as the message text.
     */
    ChoiceDialog(int messageId) {
        this.messageId = messageId;
    }

    protected abstract void onConfirm();

    protected abstract void onBack();

    @Override
    protected int getLayoutId() {
        return R.layout.support_dialog_choice;
    }

    @Override
    protected void onBind(View root) {
        ((TextView) root.findViewById(R.id.support_message)).setText(messageId);
        root.findViewById(R.id.support_confirm).setOnClickListener(v -> {
            // Dismissing comes before the callback, so a callback that opens another dialog finds
            // this one already gone.
            dismiss();
            onConfirm();
        });
        root.findViewById(R.id.support_back).setOnClickListener(v -> {
            dismiss();
            onBack();
        });
    }
}
