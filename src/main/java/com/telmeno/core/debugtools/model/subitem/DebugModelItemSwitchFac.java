/*
 * Builds rows with a switch: the row shows the setting's title, the switch starts at the setting's
 * value and may be locked, and each toggle hands the new state to the setting together with the
 * showing activity.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telmeno.core.R;

/** Makes switch items: the switch starts at the setting's value, and a toggle hands the new value to the setting. */
public class DebugModelItemSwitchFac {

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {
        private final ISettingSwitch setting;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        @Override
        public void bind(Activity activity, View row) {
            ((TextView) row.findViewById(R.id.debug_item_title)).setText(setting.showTitle());
            CompoundButton toggle = row.findViewById(R.id.debug_item_switch);
            toggle.setVisibility(View.VISIBLE);
            toggle.setChecked(setting.defaultValue());
            // With canClick false the user cannot toggle it.
            toggle.setEnabled(setting.canClick());
            // Set after setChecked, so the starting value does not call onChangeValue; only later
            // changes do.
            toggle.setOnCheckedChangeListener((button, isOn) -> setting.onChangeValue(activity, isOn));
        }

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            void onChangeValue(android.content.Context context, boolean isOn);

            boolean canClick();
        }
    }
}
