/*
 * Implements the main business service hooks for the answer module. Status bar display is handled
 * with BarUtils. Channel matching is gated on an app-state switch, a config token and the channel.
 * parseConfig copies three whitelist strings into the shared WhitelistChecker instance.
 * addMainFragment resolves the main page through ARouter, passing a mode-dependent argument and
 * falling back to a directly built VideoWebViewFragment, then hands the page to the host.
 * onDestroy may resolve ConsentStore to false before clearing the token refresh state, and many of
 * the other lifecycle hooks are left empty.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebugMenu
import com.syvetor.answer.home.VideoWebViewFragment
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.ConsentStore
import com.syvetor.answer.util.WhitelistChecker
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.SyhBean
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.AppStateManager
import com.syvetor.vipgift.StringDecoder
import com.telmeno.core.debugtools.model.DebugModel

import org.json.JSONObject

import unnamed.AppConstants
import unnamed.ChannelManager
import unnamed.MainPageParams
import unnamed.MainPageState
import unnamed.StatusBarCompat
import com.syvetor.answer.permission.PermissionCallback
import unnamed.TkTokenRefreshManager

class AnswerMainBusinessService : SensorMainBusinessService() {

    /**
     * Set by enable() and cleared by disable(); nothing else in this class reads it.
     */
    private var enabled: Boolean = false

    override fun init(context: Context?) {
    }

    override fun hideStatusBar(activity: Activity) {
        // Translucency is applied first, so the layout can extend under the status bar before the
        // bar itself is hidden.
        StatusBarCompat.setTranslucentStatus(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun showStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    // True only when the switch is on, the config holds the expected token and the channel matches.
    override fun isChannelMatched(): Boolean {
        var tag = AppStateManager.getInstance().isChannelCheckEnabled()
        // A null switch counts as off, so a missing state makes the whole check false.
        if (tag== null || !tag) {
            return false
        }
        var config = AppConstants.CONFIG_VALUE_43
        // The config only has to contain the decoded token as a substring, not equal it.
        if (!config.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))) {
            return false
        }
        var channel = ChannelManager.getChannel(AppContext.get())
        // Equality is checked on the decoded string, so a null channel gives false rather than
        // throwing.
        if (!StringDecoder.decode(byteArrayOf(),byteArrayOf()).equals(channel)) {
            return false
        }
        return true
    }

    override fun onVisibilityChanged(z: Boolean) {
    }

    override fun onSyhBeanUpdate(bean: SyhBean?) {
    }

    override fun parseConfig(jSONObject: JSONObject?) {
        // A null config leaves the previously stored whitelist values untouched.
        if (jSONObject == null) {
            return
        }
        // If the nested object is absent, all three values keep their old contents. A missing key
        // inside it stores "", which WhitelistChecker treats as never matching.
        jSONObject.optJSONObject(StringDecoder.decode(byteArrayOf(),byteArrayOf()))?.let {
            WhitelistChecker.instance.primaryValue = it.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "");
            WhitelistChecker.instance.secondaryValue = it.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
            WhitelistChecker.instance.tertiaryValue = it.optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), "")
        }
    }

    override fun checkBeforeExit(activity: Activity?, runnable: Runnable?, runnable2: Runnable?) {
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }

    override fun onCreate(activity: Activity?, bundle: Bundle?) {
    }

    override fun onResume(activity: Activity?) {
    }

    override fun enable() {
        enabled = true
    }

    override fun refresh() {

    }

    override fun onPause(activity: Activity?) {

    }

    override fun release() {
    }

    override fun disable() {
        enabled = false
    }

    override fun getSwitchState(): Boolean? {
        // Null means no switch state is reported by this service.
        return null
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebugMenu.buildDebugModel()
    }

    override fun preload() {

    }

    override fun getMainPageState(): MainPageState? {
        return null
    }

    override fun onDestroy(activity: Activity?) {
        var tkTokenRefreshModel = TkTokenRefreshManager.getLatest()
        // Consent is forced to false only when a latest refresh record exists and it refreshed at
        // least once. Setting ConsentStore.cachedValue also runs and clears any callbacks waiting
        // on it.
        if (tkTokenRefreshModel != null && tkTokenRefreshModel.refreshCount > 0) {
            ConsentStore.cachedValue = false
        }
        // Reset runs in every case, so a later onDestroy only sees refreshes recorded after this
        // one.
        TkTokenRefreshManager.reset()
    }

    override fun checkPermission(callback: PermissionCallback?) {
        // Exactly one of two paths runs: onRequest followed by a permission request whose result
        // goes to the wrapped callback, or an immediate onGranted. A null callback is tolerated on
        // both paths.
        if(AnswerCheckPermissionActivity.needRequestPermission(AppContext.get())) {
            callback?.onRequest()
            AnswerCheckPermissionActivity.requestPermission(AnswerMainBusinessServiceCallback(callback))
        } else {
            callback?.onGranted()
        }
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun isGuideEnabled(): Boolean {
        return false
    }

    override fun isTaskEnabled(): Boolean {
        return false
    }

    override fun interceptBack(): Boolean {
        return false
    }

    override fun canNavigateTo(s: String?): Boolean {
        return false
    }
    // The page's route: ARouter finds no generated routes here, so the page is created directly when it gives none.
    override fun createMainFragment(params: MainPageParams?): LayoutBaseFragment? {
        // Ignores params and returns a new fragment on every call.
        return VideoWebViewFragment()
    }
    override fun addMainFragment(activity: Activity?, params: MainPageParams?, host: IMainBusinessService.FragmentHost?) {

        // The two branches differ only in passing primaryArg or secondaryArg. A null params object
        // or a null argument becomes "".
        if (AppStateManager.getInstance().isPrimaryMode()) {
            ( ARouter.getInstance().build(MAIN_PAGE_PATH).withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), params?.primaryArg ?: "")
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()), true) .navigation() as? LayoutBaseFragment ?: createMainFragment(params))?.also {
                // When ARouter returns anything that is not a LayoutBaseFragment, including null,
                // createMainFragment supplies the page. A null host means the page is built but
                // never added.
                host?.addFragment(it)

            }
        } else {



            (ARouter.getInstance().build(MAIN_PAGE_PATH).withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()),params?.secondaryArg ?: "")
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(),byteArrayOf()), true) .navigation() as? LayoutBaseFragment ?: createMainFragment(params))?.also {
                // Same fallback and host handling as the primary branch.
                host?.addFragment(it)

            }


        }

    }

    companion object {
        /**
         * Route that addMainFragment asks ARouter to resolve.
         */
        private const val MAIN_PAGE_PATH = "/answer/main"
    }
}
