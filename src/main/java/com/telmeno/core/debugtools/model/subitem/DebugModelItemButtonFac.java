/*
 * Builds debug rows that are only a button: the row's title is hidden and the button carries the
 * setting's title, or Run when that is null or empty.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telmeno.core.R;

/** Makes button items: a button with the setting's title that runs its action. */
public class DebugModelItemButtonFac {

    public DebugModelItem create(MISettingButton setting) {
        return new DebugModelItem() {
            @Override
            public void bind(Activity activity, View row) {
                row.findViewById(R.id.debug_item_title).setVisibility(View.GONE);
                // A tap calls the setting's onClick with the activity that shows the row.
                action(row, setting.title, "Run").setOnClickListener(v -> setting.onClick(activity));
            }
        };
    }

    public abstract static class MISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public abstract void onClick(Context context);
    }
}
