/*
 * Builds rows that pick one value from a list: the row shows the setting's title and its current
 * choice text, and the Change button opens a dialog of the choices. A pick is handed to the
 * setting, after which the row reads both texts again, so what defaultChange returns after
 * onChangeValue is what the row shows.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

/** Makes change items: the row shows the current choice; its button lists the choices and hands the picked one on. */
public class DebugModelItemChangeFac {

    public <T> DebugModelItem create(DebugModelItemChange.ISettingChange<T> setting) {
        return new DebugModelItemChange<>(setting);
    }

    public static class DebugModelItemChange<T> extends DebugModelItem {
        private final ISettingChange<T> setting;

        DebugModelItemChange(ISettingChange<T> setting) {
            this.setting = setting;
        }

        @Override
        public void bind(Activity activity, View row) {
            setTexts(row, setting.showTitle(), setting.defaultChange());
            action(row, null, "Change").setOnClickListener(v -> {
                // The choices are fetched anew on each tap, and the same list serves both the
                // dialog's titles and the pick.
                List<ExpandItem<T>> choices = setting.defaultValue();
                String[] titles = new String[choices.size()];
                for (int i = 0; i < titles.length; i++) {
                    String title = choices.get(i).showTitle();
                    // An untitled choice shows its data as text: data 3 shows as 3, null data as
                    // null.
                    titles[i] = title == null || title.isEmpty() ? String.valueOf(choices.get(i).data()) : title;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(setting.changePageTitle())
                        .setItems(titles, (dialog, which) -> {
                            setting.onChangeValue(activity, choices.get(which));
                            setTexts(row, setting.showTitle(), setting.defaultChange());
                        })
                        .show();
            });
        }

        public interface ISettingChange<T> {
            String changePageTitle();

            String defaultChange();

            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> item);

            String showTitle();
        }
    }
}
