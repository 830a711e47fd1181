/*
 * Builds a two-button confirm dialog from a fixed layout and sends each button's click to one
 * shared listener; the text setters change a view only when given non-empty text.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.syvetor.basis.R;

/** A confirm dialog: title, subtitle and two buttons (A cancels, B confirms); empty texts keep the layout's words. */
public class CommonConfirmDialog extends Dialog {
    /**
     * Stays null until setOnBtnClickListener is called; clicks before that do nothing, because
     * both handlers check it.
     */
    private OnBtnClickListener listener;

    public interface OnBtnClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }

    public CommonConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.common_confirm_dialog);
        // The handlers read the field when the click happens, so a listener set after construction
        // still takes effect.
        findViewById(R.id.confirm_btn_a).setOnClickListener(v -> {
            if (listener != null) listener.onBtnAClick();
        });
        findViewById(R.id.confirm_btn_b).setOnClickListener(v -> {
            if (listener != null) listener.onBtnBClick();
        });
    }

    private void setText(int id, String text) {
        // Null or empty text leaves the layout's own wording in place instead of clearing it.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) findViewById(id)).setText(text);
        }
    }

    public void setTitleText(String text) {
        setText(R.id.confirm_title, text);
    }

    public void setSubTitle(String text) {
        setText(R.id.confirm_subtitle, text);
    }

    public void setBtnAText(String text) {
        setText(R.id.confirm_btn_a, text);
    }

    public void setBtnBText(String text) {
        setText(R.id.confirm_btn_b, text);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }
}
