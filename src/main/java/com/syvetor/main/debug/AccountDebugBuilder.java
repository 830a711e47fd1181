/*
 * Builds and opens an account-focused debug panel once external storage write permission is
 * granted. requestAndShow requests the permission through PermissionUtils. On grant it hands the
 * library's DebugToolsLauncher two models: the item list from buildAccountDebugModel, and a single
 * entry whose action asks the device service to show the account. buildAccountDebugModel reads the
 * root URL, MDID identifiers, device code, activation data and custom channel from the device
 * service obtained through ComponentRegistry. It wraps each value and its decoded label in a
 * copyable item, either through createItem or an inline ISettingCopy.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import java.util.List;

import unnamed.ChannelManager;

class AccountDebugBuilder {

    /**
     * Reached from the account entry in DebugPanelLauncher. The panel is built only inside
     * onGranted, so nothing is read from the device service until the permission result arrives.
     */
    static void requestAndShow(Activity activity){
        PermissionUtils.permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale((transActivity, shouldRequest) -> onRationale(transActivity, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Both models are registered before show(). The second has no items of its
                        // own and only carries the click action that calls showAccount.
                        com.telmeno.core.debugtools.DebugTools debugTools = com.telmeno.core.debugtools.DebugToolsLauncher.with(AppContext.get())
                                .addModel(buildAccountDebugModel(activity))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> showAccount(activity)))
                                ;

                        debugTools.show();
                    }

                    private void showAccount(Activity activity) {
                        ComponentRegistry.ComponentProvider.getInstance().getDeviceService().showAccount(activity);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(activity1 -> ScreenUtils.setFullScreen(activity1))
                .request();
    }

    /**
     * Skips any explanation UI by telling PermissionUtils to re-issue the request at once whenever
     * a rationale would be shown.
     */
    private static void onRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }

    static DebugModel buildAccountDebugModel(Activity activity) {
        DebugModelItem channel = createItem(
                ChannelManager.getChannel(activity),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The label for the root URL item depends on whether the current root URL equals the
        // default one. One decoded title is the starting value, and the other replaces it only
        // when the two URLs are equal.
        String url_cType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ComponentRegistry.ComponentProvider.getInstance().getDeviceService().getRootUrl().equals(ComponentRegistry.ComponentProvider.getInstance().getDeviceService().getDefaultRootUrl())) {
            url_cType = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugModelItem app_root_url = createItem(
                ComponentRegistry.ComponentProvider.getInstance().getDeviceService().getRootUrl(),
                url_cType);

        // The value is a fixed empty string, so this item shows only its decoded title.
        DebugModelItem uninstall_ = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        return "";
                    }
                });

        // OAID and CDID both come from the single MdidInfoBean fetched here.
        MdidInfoBean mdidInfoBean = ComponentRegistry.ComponentProvider.getInstance().getDeviceService().getMdidInfo();
        DebugModelItem oaid_key = createItem(
                mdidInfoBean.getOaid(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem cdid = createItem(
                mdidInfoBean.getCdid(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem cdcd = createItem(
                ComponentRegistry.ComponentProvider.getInstance().getDeviceService().getDeviceCode(activity),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The activation bean is read once, but the three items below capture the reference and
        // call its getters inside defaultValue(). Their text therefore comes from the bean at the
        // moment the library asks for it. A null bean gives each item a decoded fallback instead.
        DeviceActivateBean deviceActivateBean = ComponentRegistry.ComponentProvider.getInstance().getDeviceService().getDeviceActivateBean();
        DebugModelItem activateCommon = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        // Whatever type getActivateState returns is turned into display text by
                        // String.valueOf.
                        return deviceActivateBean == null ?StringDecoder.decode(new byte[]{}, new byte[]{})
                                : String.valueOf(deviceActivateBean.getActivateState());
                    }
                });

        DebugModelItem channel_type = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {

                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : deviceActivateBean.getChannelType();
                    }
                });

        DebugModelItem username = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        return  deviceActivateBean == null ?StringDecoder.decode(new byte[]{}, new byte[]{})
                                :deviceActivateBean.getUserName();
                    }
                });


        DebugModelItem custom_channel = createItem(
                ComponentRegistry.ComponentProvider.getInstance().getDeviceService().getCustomChannel(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Items are appended in this fixed order, which differs from construction order.
        // Reordering these calls is what changes the sequence the model holds.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(app_root_url)
                .appendItem(uninstall_)
                .appendItem(oaid_key)
                .appendItem(cdid)
                .appendItem(channel)
                .appendItem(cdcd)
                .appendItem(activateCommon)
                .appendItem(channel_type)
                .appendItem(username)
                .appendItem(custom_channel)
                ;
    }

    /**
     * Wraps an already computed value and title in an ISettingCopy. Both are captured when the
     * item is built, so later changes in the source service only show up after
     * buildAccountDebugModel runs again.
     */
    private static DebugModelItem createItem(String defaultValue, String showTitle) {
        return new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String defaultValue() {
                        return defaultValue;
                    }

                    @Override
                    public String showTitle() {
                        return showTitle;
                    }
                });
    }
}
