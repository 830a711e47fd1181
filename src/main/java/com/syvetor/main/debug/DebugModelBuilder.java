/*
 * Collects general app and device diagnostics into one DebugModel for the debug panel.
 * buildDebugModel gathers values from several helpers: channel, network environment and host,
 * account name, ad account type, version code, device ID, OAID, IMSI, app key, common request
 * parameters and policy consent. It turns each into a titled, copyable item via createItem, then
 * appends them in a fixed order under a decoded model title. DebugPanelLauncher and
 * DebugToolsLauncher both call it after storage permission is granted.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AdConfig;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.SessionState;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.AppConstants;
import unnamed.ChannelManager;
import unnamed.DeviceInfo;
import unnamed.PackageUtils;

class DebugModelBuilder {

    static DebugModel buildDebugModel(Activity activity) {
        DebugModelItem channel = createItem(
                ChannelManager.getChannel(AppContext.get()),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats both null and empty as unset, and an unset environment name is
        // shown as the decoded fallback text.
        DebugModelItem release_debug = createItem(
                TextUtils.isEmpty(NetConfigHelper.getEnvName())? StringDecoder.decode(new byte[]{}, new byte[]{}) : NetConfigHelper.getEnvName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Starts from a decoded placeholder and swaps in the account name only when both the
        // account and its name are non-null.
        String accountName = StringDecoder.decode(new byte[]{}, new byte[]{});
        AccountInfo account = ComponentRegistry.ComponentProvider.getInstance().getAccountService().getAccount();
        if (account != null && account.name != null) {
            accountName = account.name;
        }
        DebugModelItem accountDebugItem = createItem(
                accountName,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The host item's title comes from comparing the host from getHost(false) with the host
        // resolved for the app context. When the two are equal, the second decoded title replaces
        // the first. The value shown is always the context-resolved host.
        String cType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetConfigHelper.getHost(false).equals(NetConfigHelper.getHost(AppContext.get()))) {
            cType = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        DebugModelItem cTypeDebugItem = createItem(
                NetConfigHelper.getHost(AppContext.get()),
                cType);

        DebugModelItem ad_acount_type = createItem(
                String.valueOf(AdConfig.getInstance().getAccountType()),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Context context = AppContext.get();
        // The value of this item is the version code PackageUtils reports for the app's own
        // package name.
        DebugModelItem open_ad_enable = createItem(
                String.valueOf(PackageUtils.getVersionCode(context, context.getPackageName())),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem devci = createItem(
                DeviceInfo.getDeviceId(AppContext.get()),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        MdidInfoBean mdidInfoBean = ComponentRegistry.ComponentProvider.getInstance().getDeviceService().getMdidInfo();
        // A missing MdidInfoBean or a null OAID yields an empty string, so the item receives a
        // non-null value.
        String oaid = "";
        if (mdidInfoBean != null && mdidInfoBean.getOaid() != null) {
            oaid = mdidInfoBean.getOaid();
        }
        DebugModelItem oaid_mdid = createItem(
                oaid,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem imsi = createItem(
                ComponentRegistry.ComponentProvider.getInstance().getAccountService().getImsi(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem app_key = createItem(
                AppConstants.APP_KEY,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The common request parameters are serialized to JSON with Gson, so they display and copy
        // as one string.
        DebugModelItem getDefaultGson = createItem(GsonUtils.toJson(NetConfigHelper.getCommonParams(context)),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The value is one of two decoded strings, chosen by SessionState's consent flag.
        DebugModelItem agreePolicy = createItem(SessionState.getInstance().isAgreed()?
                StringDecoder.decode(new byte[]{2, 0, -44, -113, -71}, new byte[]{}) :
                StringDecoder.decode(new byte[]{7, 6, -44, -113, -71}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Uses the application context rather than the activity for the model. The append order
        // here, not the construction order above, sets the sequence of items in the model.
        return DebugModel.newDebugModel(
                AppContext.get(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(app_key)
                .appendItem(agreePolicy)
                .appendItem(channel)
                .appendItem(imsi)
                .appendItem(ad_acount_type)
                .appendItem(open_ad_enable)
                .appendItem(release_debug)
                .appendItem(accountDebugItem)
                .appendItem(cTypeDebugItem)
                .appendItem(oaid_mdid)
                .appendItem(devci)
                .appendItem(getDefaultGson)
                ;
    }


    /**
     * Same wrapper as in AccountDebugBuilder. The value and title are captured at build time, so
     * the item is a snapshot of the moment buildDebugModel ran.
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
