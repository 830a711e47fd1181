/*
 * A settings screen whose rows are shown or hidden by a PrivacySettingBean passed in the intent,
 * and whose clicks open support pages or flip two switches. onCreate loads both switch states,
 * then runs parseIntent, initView and setViews in that order, because setViews needs both the bean
 * and the views. The push switch flips at once and is saved in its own preference file. The news
 * switch flips only after the restart dialog is confirmed, and then the app restarts. Every click
 * is also reported to the auto-track helper.
 */
package com.syvetor.syhsdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppSettings;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreFunctions;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.support.functions.SupportPages;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

import unnamed.PreferencesStore;
import unnamed.StatusBarUtils;

public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mSettingBack;
    private ImageView mOpenNotification;

    private RelativeLayout mNotificationPanel;
    private RelativeLayout mPrivacyPanel;
    private RelativeLayout mUserTermPanel;
    private RelativeLayout mSdkListPanel;
    private RelativeLayout mPermissionPanel;
    private RelativeLayout mRollbackPanel;
    private RelativeLayout mFeedbackPanel;
    private TextView mSettingLogoutAccount;
    private SettingBean mSettingBean;

    /**
     * Index 0 is the on image and index 1 the off image; both update methods map true to 0.
     */
    private static int[] mDrawableId = {//开关图片
            R.mipmap.ssdk_setting_switch_on,//选中状态
            R.mipmap.ssdk_setting_switch_off //未选中状态
    };
    /**
     * Push switch state, loaded from and saved to mSharePrefenceUtils under KEY_PUSH_MESSAGE.
     */
    private boolean mOpenSwitch;
    /**
     * Key inside the "privacy_setting" preference file opened in onCreate.
     */
    private static final String KEY_PUSH_MESSAGE = "push_message_enabled";
    private PreferencesStore mSharePrefenceUtils;
    private ImageView mSettingOpenNews;
    /**
     * News switch state; AppSettings holds the stored value, and this field is only changed after
     * the restart is confirmed.
     */
    private boolean mOpenNewsSwitch;
    private RelativeLayout mUserDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.weather_support_activity_setting);

        // Both switch states must be loaded before setViews draws the icons; a missing push key
        // reads as off.
        mSharePrefenceUtils = new PreferencesStore(AdCoreFunctions.getApplication(), "privacy_setting");
        mOpenSwitch = mSharePrefenceUtils.getBooleanOrDefault(KEY_PUSH_MESSAGE, false);
        mOpenNewsSwitch = AppSettings.getInstance().isNewsEnabled();

        // parseIntent must run before setViews, which reads mSettingBean, and initView must run
        // before setViews, which uses the views.
        parseIntent();
        initView();
        setViews();
    }

    /**
     * 获取配置数据
     */
    private void parseIntent() {
        // A missing extra leaves a fresh SettingBean with its own defaults; an extra of any other
        // Serializable type makes the cast below throw ClassCastException.
        Serializable serializableExtra = getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSettingBean = new SettingBean();
        if (null != serializableExtra) {
            PrivacySettingBean privacySettingBean = (PrivacySettingBean) serializableExtra;
            mSettingBean.setShowPrivacy(privacySettingBean.showPrivacy);//是否显示app隐私政策
            mSettingBean.setShowUserTerm(privacySettingBean.showUserTerm);//是否显示app用户协议
            mSettingBean.setShowSDKList(privacySettingBean.showSDKList);//是否显示sdk列表
            mSettingBean.setShowPermission(privacySettingBean.showPermission);//是否显示权限列表
            mSettingBean.setShowRollback(privacySettingBean.showRollback);//是否显示app退回旧版本
            mSettingBean.setShowFeedback(privacySettingBean.showFeedback);//是否显示问题反馈
            mSettingBean.setShowLogoutAccount(privacySettingBean.showLogoutAccount);//是否显示注销账号
            mSettingBean.setShowPushMessage(privacySettingBean.showPushMessage);//是否显示推送消息
            mSettingBean.setUserDataList(privacySettingBean.userDataList);//是否显示用户数据列表
        }
    }

    /**
     * Every id must exist in the layout, or findViewById returns null and the setOnClickListener
     * calls below throw.
     */
    private void initView() {
        mSettingBack = (ImageView) findViewById(R.id.setting_back);

        mNotificationPanel = (RelativeLayout) findViewById(R.id.notification_panel);
        mPrivacyPanel = (RelativeLayout) findViewById(R.id.privacy_panel);
        mUserTermPanel = (RelativeLayout) findViewById(R.id.user_term_panel);
        mSdkListPanel = (RelativeLayout) findViewById(R.id.sdk_list_panel);
        mPermissionPanel = (RelativeLayout) findViewById(R.id.permission_panel);
        mRollbackPanel = (RelativeLayout) findViewById(R.id.rollback_panel);
        mFeedbackPanel = (RelativeLayout) findViewById(R.id.feedback_panel);
        mSettingLogoutAccount = (TextView) findViewById(R.id.setting_logout_account);
        mOpenNotification = (ImageView) findViewById(R.id.setting_open_notification);
        mSettingOpenNews = (ImageView) findViewById(R.id.setting_open_news);
        // No cast is needed because findViewById is generic.
        mUserDataList = findViewById(R.id.user_data_panel);

        // mNotificationPanel gets no listener; the push toggle is the mOpenNotification image
        // inside it.
        mSettingBack.setOnClickListener(this);
        mPrivacyPanel.setOnClickListener(this);
        mUserTermPanel.setOnClickListener(this);
        mSdkListPanel.setOnClickListener(this);
        mPermissionPanel.setOnClickListener(this);
        mRollbackPanel.setOnClickListener(this);
        mFeedbackPanel.setOnClickListener(this);
        mSettingLogoutAccount.setOnClickListener(this);
        mOpenNotification.setOnClickListener(this);
        mSettingOpenNews.setOnClickListener(this);
        mUserDataList.setOnClickListener(this);
    }

    /**
     * GONE removes a row from the layout entirely. The push icon is only drawn when its row is
     * shown, while the news icon is always drawn because its visibility is not set here.
     */
    private void setViews() {
        mNotificationPanel.setVisibility(mSettingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        mPrivacyPanel.setVisibility(mSettingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        mUserTermPanel.setVisibility(mSettingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        mSdkListPanel.setVisibility(mSettingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        mPermissionPanel.setVisibility(mSettingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        mRollbackPanel.setVisibility(mSettingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        mFeedbackPanel.setVisibility(mSettingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        mSettingLogoutAccount.setVisibility(mSettingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);
        mUserDataList.setVisibility(mSettingBean.isUserDataList() ? View.VISIBLE : View.GONE);
        if (mSettingBean.isShowPushMessage()) {//开关初始状态
            updateNotificationSwitch();
        }
        updateNewsSwitch();//初始阅读新闻开关状态
    }

    @Override
    public void onClick(View v) {

        // One listener serves all views, so the branch is chosen by view id; an id with no branch
        // only reaches the tracking call.
        int viewId = v.getId();
        if (viewId == R.id.setting_back) {

            finish();

        } else if (viewId == R.id.privacy_panel) {

            SupportPages.openPrivacyPolicy(this);

        } else if (viewId == R.id.user_term_panel) {

            SupportPages.openUserTerms(this);

        } else if (viewId == R.id.sdk_list_panel) {

            SupportPages.openSdkList(this);

        } else if (viewId == R.id.permission_panel) {

            SupportPages.openPermissions(this);

        } else if (viewId == R.id.rollback_panel) {

            AdCoreFunctions.openRollback(this);

        } else if (viewId == R.id.feedback_panel) {

            SupportPages.openFeedback(this);

        } else if (viewId == R.id.setting_logout_account) {

            AdCoreFunctions.openLogoutAccount(this);

        } else if (viewId == R.id.setting_open_notification) {

            // Flips the state, redraws the icon, then saves it right away; no restart is needed
            // for this switch.
            mOpenSwitch = !mOpenSwitch;
            updateNotificationSwitch();
            mSharePrefenceUtils.putBoolean(KEY_PUSH_MESSAGE, mOpenSwitch);

        } else if (viewId == R.id.setting_open_news) {//切换新闻阅读

            // The news state is not changed here; it changes only if the dialog is confirmed.
            showRestartDialog();

        } else if (viewId == R.id.user_data_panel) {

            SupportPages.openUserDataList(this);

        }

        // Runs after every branch, including finish(), so every click is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 刷新推送开关图标
     */
    private void updateNotificationSwitch() {
        // Example: mOpenSwitch true gives index 0, the on image.
        mOpenNotification.setImageResource(mDrawableId[mOpenSwitch ? 0 : 1]);
    }

    private void updateNewsSwitch() {
        mSettingOpenNews.setImageResource(mDrawableId[mOpenNewsSwitch ? 0 : 1]);
    }

    /**
     * 提示重启
     */
    private void showRestartDialog() {
        // final so the anonymous listener below can dismiss it.
        final CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setSubTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnAText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnBText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                // Cancel: the news state stays as it was.
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                // The new value is flipped and saved before finish() and restartApp, so the
                // restarted process reads it.
                mOpenNewsSwitch = !mOpenNewsSwitch;
                AppSettings.getInstance().setNewsEnabled(mOpenNewsSwitch);
                finish();
                ProcessPhoenix.restartApp(AppContext.getApplication());
            }
        });
        dialog.show();
    }
}
