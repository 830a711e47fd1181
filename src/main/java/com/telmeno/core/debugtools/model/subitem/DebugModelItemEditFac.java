/*
 * Builds rows that show a setting's title and value with a button that opens a text input
 * prefilled with the current value. On OK the text goes to the setting's onChangeValue, and only
 * when that returns true does the row read its texts again; Cancel closes the dialog without
 * calling the setting. Two partial settings come with it: an adapter with the plain button and the
 * title as the dialog title, and a class built from fixed strings.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.telmeno.core.R;

/** Makes edit items: the row shows the setting's value; its button opens an input whose text is handed to the setting. */
public class DebugModelItemEditFac {

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    /** An edit item whose title, dialog title, button text and starting value are given up front. */
    public static DebugModelItem createJumpItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {
        private final ISettingEdit setting;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        public void bind(Activity activity, View row) {
            setTexts(row, setting.showTitle(), setting.defaultValue());
            // An empty or null button text falls back to Edit, which is what the adapter's empty
            // string gives.
            action(row, setting.rightButtonShow(), "Edit").setOnClickListener(v -> {
                EditText input = new EditText(activity);
                // Prefilled from defaultValue on each tap, so the input starts at the setting's
                // value of that moment.
                input.setText(setting.defaultValue());
                new AlertDialog.Builder(activity)
                        .setTitle(setting.editDialogTitleShow())
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            if (setting.onChangeValue(activity, input.getText().toString())) {
                                // A refused value leaves the row as it was.
                                setTexts(row, setting.showTitle(), setting.defaultValue());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            });
        }

        public interface ISettingEdit {
            String showTitle();

            String defaultValue();

            /** @return whether the value was taken */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();

            String editDialogTitleShow();
        }

        /** An edit setting with the plain button and dialog title. */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            /**
             * Returns empty so the button shows Edit.
             */
            @Override
            public String rightButtonShow() {
                return "";
            }

            @Override
            public String editDialogTitleShow() {
                // The dialog reuses the row's title.
                return showTitle();
            }
        }

        /** An edit setting made from its starting value, title, dialog title and button text. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            /**
             * Fixed at construction and onChangeValue is left to subclasses, so taking a new value
             * does not change what defaultValue returns here.
             */
            private final String defaultValue;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            /**
             * A null or empty buttonText gives the Edit button; dialogTitle may differ from the
             * row title.
             */
            public JumpTestISettingEdit(String defaultValue, String title, String dialogTitle, String buttonText) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }
        }
    }
}
