/*
 * Declares the contract between the main activity and a main-page plug-in. Its lifecycle hooks
 * take the activity, and further calls enable, refresh, preload, release or disable the plug-in.
 * The host also queries it about the channel, availability, the guide, tasks, navigation and back
 * presses. The plug-in's fragment reaches the screen through a FragmentHost.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvetor.answer.permission.PermissionCallback;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.syh.bean.SyhBean;
import com.telmeno.core.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.MainPageParams;
import unnamed.MainPageState;

/** A main-page plug-in that the main activity hosts: it adds its fragment through the host and follows the activity. */
public interface IMainBusinessService {

    /** The activity side that puts a plug-in's fragment on screen. */
    interface FragmentHost {
        void addFragment(LayoutBaseFragment fragment);
    }

    void init(Context context);

    void hideStatusBar(Activity activity);

    void showStatusBar(Activity activity);

    boolean isChannelMatched();

    void onVisibilityChanged(boolean visible);

    void onSyhBeanUpdate(SyhBean bean);

    void parseConfig(JSONObject config);

    void checkBeforeExit(Activity activity, Runnable onExit, Runnable onStay);

    void onNewIntent(Activity activity, Intent intent);

    void onCreate(Activity activity, Bundle bundle);

    void onResume(Activity activity);

    void enable();

    void refresh();

    void onPause(Activity activity);

    void release();

    void disable();

    /**
     * Returns a boxed Boolean, so callers must allow for null before unboxing it.
     */
    Boolean getSwitchState();

    DebugModel getDebugModel();

    void preload();

    MainPageState getMainPageState();

    void onDestroy(Activity activity);

    /**
     * The callback's onRequest and onGranted tell the host that the permission screen is asked for
     * or that all is granted; AnswerMainBusinessServiceCallback turns that screen's allowed answer
     * into onGranted.
     */
    void checkPermission(PermissionCallback callback);

    boolean isAvailable();

    boolean isGuideEnabled();

    boolean isTaskEnabled();

    boolean interceptBack();

    boolean canNavigateTo(String target);

    LayoutBaseFragment createMainFragment(MainPageParams params);

    /**
     * Takes a FragmentHost so the plug-in adds its fragment through that host's addFragment.
     */
    void addMainFragment(Activity activity, MainPageParams params, FragmentHost host);
}
