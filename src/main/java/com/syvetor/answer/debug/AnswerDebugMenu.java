/*
 * Builds a debug menu holding one on/off switch whose state is kept in PreferenceStore as the text
 * form of a boolean. The switch starts from isSwitchOn, and each change writes the new value
 * through saveSwitchValue and then shows a toast. Other code can read the same setting through the
 * public isSwitchOn.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceStore;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

public class AnswerDebugMenu {

    private static final String switchTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String switchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static DebugModel buildDebugModel() {

        // Creates the switch item first, then wraps it in a DebugModel bound to the application
        // context.
        DebugModelItem switchItem = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Reads the stored value each time the item asks, so the switch shows what
                        // was last saved.
                        return isSwitchOn();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isOn) {
                        // Stores "true" or "false", the forms isSwitchOn parses back.
                        saveSwitchValue(Boolean.toString(isOn));
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        DebugModel model = DebugModel.newDebugModel(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(switchItem);

        return model;
    }
    
    public static boolean isSwitchOn() {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a null or any
        // other stored string reads as off.
        return Boolean.parseBoolean(PreferenceStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
    
    private static void saveSwitchValue(String value) {
        PreferenceStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
}
