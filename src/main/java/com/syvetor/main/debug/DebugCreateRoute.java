/*
 * Builds a one-item debug page titled Route. The item is an edit field whose entered text is
 * handed to PageRouter.open, which starts the web page screen on that address in a new task.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.utils.PageRouter;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

/** The debug page that opens a typed address through the app's page router. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route").appendItem(new DebugModelItemEditFac()
                .create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
                    @Override
                    public String showTitle() {
                        return "Open address";
                    }

                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // No title is passed, since the web page screen shows none. Every entered
                        // value is opened, an empty one included, and true is returned each time.
                        PageRouter.open(value, null);
                        return true;
                    }
                }));
    }
}
