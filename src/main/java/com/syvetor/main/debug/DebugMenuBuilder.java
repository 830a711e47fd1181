/*
 * Builds a debug panel model with four buttons. Two of them navigate through ARouter to debug
 * routes with a string extra, and the /debug/api one also adds an int extra of 0. One starts a
 * load through the component provider's load service and shows a toast from each callback, and one
 * does nothing when tapped. Button labels, extra keys and values, and toast texts all come from
 * StringDecoder. The click handlers capture the activity passed in and use it later as the load
 * target and toast context.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentRegistry.ComponentProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.LoadResult;
import unnamed.LoadCallback;

public class DebugMenuBuilder {
    public DebugModel buildDebugModel(final Activity activity) {

        DebugModelItemButtonFac buttonFac1 = new DebugModelItemButtonFac();
        DebugModelItem item1 = buttonFac1
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{},new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // Opens /debug/page with one string extra and no other arguments.
                        ARouter.getInstance().build("/debug/page").withString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})).navigation();

                    }
                });


        DebugModelItemButtonFac buttonFac2 = new DebugModelItemButtonFac();
        DebugModelItem item2 = buttonFac2
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{},new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // The activity from buildDebugModel, not the clicked context, is handed to
                        // the loader and used for every toast below.
                        ComponentProvider.getInstance().getLoadService().load(activity, new LoadCallback() {


                            @Override
                            public void onResult(LoadResult result) {
                                // Each callback calls super before showing its short toast, so
                                // LoadCallback's base handling runs first.
                                super.onResult(result);
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onMessage(String adId) {
                                super.onMessage(adId);
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                            }


                        });
                    }
                });

        DebugModelItemButtonFac buttonFac = new DebugModelItemButtonFac();
        DebugModelItem item = buttonFac
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{},new byte[]{})) {
                    @Override
                    public void onClick(Context context) {

                    }
                });
        DebugModelItemButtonFac buttonFac3 = new DebugModelItemButtonFac();
        DebugModelItem item3 = buttonFac3
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{},new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        String api = "/debug/api";
                        // type is fixed at 0 and sent as an int extra next to the string extra on
                        // /debug/api.
                        int type = 0;
                        ARouter.getInstance().build(api).withString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})).withInt(StringDecoder.decode(new byte[]{},new byte[]{}), type).navigation();

                    }
                });


        // The panel is created with the application context from AppContext, and items are
        // appended as item1, item2, item, item3.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{},new byte[]{}))
                .appendItem(item1)
                .appendItem(item2)
                .appendItem(item)
                .appendItem(item3);

    }


}
