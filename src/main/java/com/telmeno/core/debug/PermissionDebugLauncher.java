/*
 * Requests write access to external storage and, once granted, opens the debug tools with six
 * pages in a fixed order. Four pages are entries whose method references open other panels (log
 * switches, settings, check info via DebugModelBuilder, ad source switches); the other two are
 * data models from DebugModelBuilder.buildDebugModel and DebugModelFactory. The rationale step
 * always continues the request, and a denial only shows a toast. The launcher built on a grant is
 * kept in a field.
 */
package com.telmeno.core.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.debugtools.DebugTools;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

/**
 * 动态权限
 */
public class PermissionDebugLauncher {

    /**
     * The activity passed to every panel and model built here; it is held for the lifetime of this
     * launcher.
     */
    private final Activity activity;

    public PermissionDebugLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Models are built only inside onGranted, so no debug data is collected unless the permission
     * is granted.
     */
    public void requestPermissions() {
        PermissionUtils.permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(PermissionDebugLauncher::allowRequestAgain)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Both models are rebuilt on every grant, so values frozen at build time
                        // are current as of this call.
                        DebugModel globalDebugModel = DebugModelBuilder.buildDebugModel(activity);
                        DebugModel normalDebugModel = DebugModelFactory.createDebugModel(activity);

                        // Assigns the enclosing class's field from inside the callback; the order
                        // of addModel calls is the page order.
                        debugTools = DebugToolsLauncher.with(Utils.getApp())
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ), this::openLogSwitches))
                                .addModel(globalDebugModel)
                                .addModel(normalDebugModel)
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ), this::openSettingsPanel))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ), this::openCheckInfo))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ), this::openAdSourceSwitches));

                        debugTools.show();
                    }

                    private void openLogSwitches() {
                        new DebugLogSwitches(activity).showDebugPanel();
                    }

                    private void openSettingsPanel() {
                        new DebugSettingsPanel(activity).showDebugPanel();
                    }

                    private void openCheckInfo() {
                        // Each tap creates a new builder, re-initializing DebugChecker with this
                        // activity, and shows its own launcher.
                        new DebugModelBuilder(activity).initDebugModel();
                    }

                    private void openAdSourceSwitches() {
                        new AdSourceSwitches(activity).showAdSourcePanel();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // Both denial lists lead to the same toast; nothing re-requests the
                        // permission from here.
                        ToastUtils.show(activity,
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Always tells PermissionUtils to go on with the request, so no explanation is shown before
     * asking again.
     */
    private static void allowRequestAgain(UtilsTransActivity activity,
                                          PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }

    /**
     * Set only in onGranted; null until the permission has been granted once, then replaced by
     * each later grant.
     */
    private DebugTools debugTools;
}
