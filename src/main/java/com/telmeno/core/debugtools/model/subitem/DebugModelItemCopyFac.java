/*
 * Builds rows that show a setting's value with a Copy button, which puts the title and the value
 * on the clipboard as plain text and shows a short toast. The item keeps the value view of the row
 * it last bound, so the listener from getUpdateListener can refresh that text later.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telmeno.core.R;

/** Makes copy items: a row that shows a value and copies it to the clipboard. */
public class DebugModelItemCopyFac {

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {
        private final ISettingCopy setting;
        /**
         * Null until bind runs; a later bind replaces it with the new row's view.
         */
        private TextView valueView;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        @Override
        public void bind(Activity activity, View row) {
            setTexts(row, setting.showTitle(), setting.defaultValue());
            valueView = row.findViewById(R.id.debug_item_value);
            action(row, null, "Copy").setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the value at tap time, so the copy matches the setting even when the shown
                // text is stale.
                clipboard.setPrimaryClip(ClipData.newPlainText(setting.showTitle(), setting.defaultValue()));
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
            });
        }

        /** Shows the setting's current value again. */
        public UpdateListener getUpdateListener() {
            // Before any bind the update does nothing.
            return () -> {
                if (valueView != null) {
                    valueView.setText(setting.defaultValue());
                }
            };
        }

        public interface UpdateListener {
            void update();
        }

        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }
    }
}
