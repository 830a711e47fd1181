/*
 * Asks for the external-storage write permission and, once it is granted, opens the debug tools
 * panel with one environment item built from the held activity. The request is one chain: a
 * rationale handler, a result callback, ScreenUtils.setFullScreen as the theme step, then
 * request(), which starts the flow. On refusal the user may be sent to the permission settings,
 * and a toast is shown either way. resolveEnvironment is separate: it maps the current environment
 * name to a display string by string comparison.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

import unnamed.AppConstants;

public class DebugToolsPermission {
    /**
     * Kept because the callbacks run later and need it for the environment item, the settings jump
     * and the toast.
     */
    private Activity activity;

    public DebugToolsPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns at once; the outcome arrives later through the FullCallback below.
     */
    public void requestDebugPanel() {
        PermissionUtils.permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(DebugToolsPermission::allowRationale)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The launcher and the model get the application context, while the menu
                        // item gets the held activity.
                        DebugToolsLauncher.with(AppContext.getApplication())
                                .addModel(DebugModel.newDebugModel(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(DebugMenu.createEnvironmentItem(activity))
                                        //增加功能Item直接在这后面加就行
                                )
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only a permission denied forever sends the user to the settings screen;
                        // a plain denial just shows the toast on the next line.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppContext.goToPermissionSetting(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Always calls again(true), so whenever a rationale would apply the request is simply repeated
     * and no explanation screen of its own is shown.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

    /**
     * Checks the name against four candidates in order and the first match wins; with no match the
     * result is the empty string.
     */
    public static String resolveEnvironment(){
        String environment = NetConfigHelper.getEnvironmentName(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(environment)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants.CONFIG_VALUE_47.equals(environment)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(environment)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(environment)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }
    }
}
