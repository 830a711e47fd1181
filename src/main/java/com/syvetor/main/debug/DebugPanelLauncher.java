/*
 * Public entry that opens a two-part debug panel after requesting external storage write
 * permission through PermissionUtils. On grant it shows the general model from DebugModelBuilder
 * plus an entry whose action calls AccountDebugBuilder.requestAndShow. That call runs its own
 * permission request before opening the account panel. On denial it shows a toast, and for
 * permanent denials it first opens the permission settings screen.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {

    public static void launchDebugPanel(Activity activity) {
        PermissionUtils.permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale((transActivity, shouldRequest) -> onRationale(transActivity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        DebugModel debugModel = DebugModelBuilder.buildDebugModel(activity);
                        // This model carries only a title and an action, and selecting it launches
                        // the account panel rather than listing items.
                        DebugModel accountDebugItem = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> openAccountDebug(activity));

                        com.telmeno.core.debugtools.DebugTools debugTools = com.telmeno.core.debugtools.DebugToolsLauncher.with(AppContext.get())
                                .addModel(debugModel)
                                .addModel(accountDebugItem);

                        debugTools.show();
                    }

                    private void openAccountDebug(Activity activity) {
                        AccountDebugBuilder.requestAndShow(activity);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Only permanently denied permissions lead to the settings screen, since
                        // the system dialog can no longer be shown for them. The toast below
                        // appears in both cases.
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
     * Re-issues the request immediately instead of showing an explanation.
     */
    private static void onRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }
}
