/*
 * Public entry that opens the full debug tools panel once external storage write permission is
 * granted. On grant it builds models from DebugModelBuilder, DebugCreateRoute, DebugMenuBuilder,
 * DebugSettingsBuilder, DebugMenu and DebugTestOptionsBuilder. It puts a model holding only
 * DebugMenu's environment item first, optionally adds a model from the test service, and then
 * shows the panel. Denial handling and the rationale shortcut match DebugPanelLauncher.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolsLauncher {

    public static void launchDebugTools(Activity activity) {
        PermissionUtils.permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale((transActivity, shouldRequest) -> onRationale(transActivity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Every model is built eagerly here, before the panel exists, so an
                        // exception thrown by any builder stops the panel from appearing.
                        DebugModel debugModel = DebugModelBuilder.buildDebugModel(activity);
                        DebugModel createRoute = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel menuRoute = new DebugMenuBuilder().buildDebugModel(activity);
                        DebugModel settingItem = new DebugSettingsBuilder().buildDebugModel(activity);
                        DebugModel dataModel = DebugMenu.buildDebugModel(activity);
                        // Models are added in this order: a single-item environment model first,
                        // then settings, general info, create route, menu, data and test options.
                        // The test service model, if any, goes last.
                        com.telmeno.core.debugtools.DebugTools debugTools = com.telmeno.core.debugtools.DebugToolsLauncher.with(AppContext.get())
                                .addModel(DebugModel.newDebugModel(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(DebugMenu.createEnvironmentItem(activity)))
                                .addModel(settingItem)
                                .addModel(debugModel)
                                .addModel(createRoute)
                                .addModel(menuRoute)
                                .addModel(dataModel)
                                .addModel(DebugTestOptionsBuilder.buildDebugModel());

                        // optional extra page provided by another component
                        DebugModel testDebeugData = ComponentRegistry.ComponentProvider.getInstance().getTestService().getDebugModel();
                        // A null result from the test service simply skips the extra page. Any
                        // page returned is added before show(), so it is part of the panel when it
                        // opens.
                        if (testDebeugData != null) {
                            debugTools.addModel(testDebeugData);
                        }

                        debugTools.show();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Only permanent denials open the settings screen; the toast below is
                        // shown for every denial.
                        if (!deniedForever.isEmpty()) {
                            AppContext.goToPermissionSetting(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(activity1 -> ScreenUtils.setFullScreen(activity1))
                .request();
    }

    /**
     * Re-issues the request at once instead of showing an explanation screen.
     */
    private static void onRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }
}
