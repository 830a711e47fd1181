/*
 * Shows one anti-addiction notice in the shared info layout, picked by a type that is fixed at
 * creation and readable through getType. The only button simply dismisses the dialog.
 */
package com.telmeno.core.support.verified.dialogs;

import android.view.View;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.support.login.dialogs.BaseAntiDialog;

/** Anti-addiction notice: 0 outside the minors' hours, 1 the tourist's time is used up, 2 today's time is used up. */
public class TimeLimitInfoDialog extends BaseAntiDialog {
    private final int type;

    private TimeLimitInfoDialog(int type) {
        this.type = type;
    }

    public static TimeLimitInfoDialog create(int type) {
        return new TimeLimitInfoDialog(type);
    }

    public int getType() {
        return type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.support_dialog_info;
    }

    @Override
    protected void onBind(View root) {
        // type is used directly as an index into this string array, so 2 picks the third message.
        // A type outside the array's range throws ArrayIndexOutOfBoundsException when the view is
        // bound.
        String[] messages = root.getResources().getStringArray(R.array.support_time_limit_messages);
        ((TextView) root.findViewById(R.id.support_message)).setText(messages[type]);
        root.findViewById(R.id.support_confirm).setOnClickListener(v -> dismiss());
    }
}
