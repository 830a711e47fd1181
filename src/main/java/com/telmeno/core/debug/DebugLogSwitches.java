/*
 * Keeps the set of enabled log categories (LogConfigE names) as a string set in SharedPreferences
 * through SPUtils, and shows a debug panel with a switch for each of 15 categories.
 * getEnabledConfigs reads the stored set, seeds USER_TAG, AD_LOAD and AD_SOURCE when nothing is
 * stored yet, and converts the names to enum values. Each switch shows its initial state from
 * LogConfigManager's filter. A toggle edits the stored set, then passes the result of
 * getEnabledConfigs back to LogConfigManager, so storage is written before the manager is updated.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.base.log.LogConfigManager;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DebugLogSwitches {

    private static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ENABLED_LOGS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static LogConfigE[] getEnabledConfigs() {
        long start = System.currentTimeMillis();
        SPUtils sp = SPUtils.getInstance(PREF_NAME);
        // A null default tells "never stored" apart from "stored but empty": only null triggers
        // the seeding below, so a user who turns every category off keeps an empty set.
        Set<String> set = sp.getStringSet(KEY_ENABLED_LOGS, null);
        if (set == null) {
            set = new HashSet<>();
            set.add(LogConfigE.USER_TAG.name());
            set.add(LogConfigE.AD_LOAD.name());
            set.add(LogConfigE.AD_SOURCE.name());
            // The third argument makes SPUtils commit synchronously, so the seeded defaults are on
            // disk before the method returns.
            SPUtils.getInstance(PREF_NAME).put(KEY_ENABLED_LOGS, set, true);
        }
        List<LogConfigE> enabledList = new ArrayList<>();
        for (String s : set) {
            LogConfigE e = null;
            // valueOf throws IllegalArgumentException for a stored name with no matching constant,
            // for example a removed category. Such a name is silently skipped and stays in
            // storage.
            try {
                e = LogConfigE.valueOf(s);
            } catch (IllegalArgumentException ignore) {
            }
            if (e != null) {
                enabledList.add(e);
            }
        }
        // The array follows HashSet iteration order, not declaration order. For the seeded set it
        // holds USER_TAG, AD_LOAD and AD_SOURCE in no fixed order.
        LogConfigE[] configs = enabledList.toArray(new LogConfigE[0]);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1692773678680l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    public DebugLogSwitches(Activity activity) {
    }

    /**
     * Each item binds one LogConfigE; its name is both part of the title and the string added to
     * or removed from the stored set.
     */
    private DebugModelItem createLogItem(final LogConfigE logConfigE) {
        long start = System.currentTimeMillis();
        DebugModelItem item = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                long start = System.currentTimeMillis();
                // The title has two lines: the constant name, then the category's description.
                String returnStr = logConfigE.name() + "\n" + logConfigE.getDesc();
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678680l){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnStr;
            }

            @Override
            public boolean canClick() {
                long start = System.currentTimeMillis();
                boolean result = true;
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678680l){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public boolean defaultValue() {
                long start = System.currentTimeMillis();
                // The initial state comes from LogConfigManager's current filter on the category's
                // numeric value, not from the stored set. The two can differ until
                // setEnabledConfigs has been called.
                boolean result = !LogConfigManager.getInstance().isFiltered(logConfigE.getValue());
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678680l){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public void onChangeValue(Context context, boolean enabled) {
                long start = System.currentTimeMillis();
                Set<String> set = SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (set == null) {
                    set = new HashSet<>();
                }
                // The copy means the set obtained from SharedPreferences is never changed in place
                // and a fresh set object is handed to put.
                set = new HashSet<>(set);
                if (enabled) {
                    // Adding an existing name or removing an absent one leaves the set unchanged,
                    // so repeated toggles to the same state are harmless.
                    set.add(logConfigE.name());
                } else {
                    set.remove(logConfigE.name());
                }
                SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).put(StringDecoder.decode(new byte[]{}, new byte[]{}), set, true);
                // getEnabledConfigs rereads storage after the commit above, so the manager
                // receives the set as saved, minus any names that no longer map to a constant.
                LogConfigManager.getInstance().setEnabledConfigs(getEnabledConfigs());
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678680l){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1692773678680l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * The panel lists 15 categories in a fixed order. A LogConfigE constant that is not appended
     * here gets no switch, though getEnabledConfigs still returns it if its name is stored.
     */
    void showDebugPanel() {
        long start = System.currentTimeMillis();
        DebugToolsLauncher.with(Utils.getApp()).addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(createLogItem(LogConfigE.USER_TAG))
                .appendItem(createLogItem(LogConfigE.AD_LOAD))
                .appendItem(createLogItem(LogConfigE.HIGH_ECPM))
                .appendItem(createLogItem(LogConfigE.AD_SOURCE))
                .appendItem(createLogItem(LogConfigE.NET_REQUEST))
                .appendItem(createLogItem(LogConfigE.AD_STATIST_LOG))
                .appendItem(createLogItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                .appendItem(createLogItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                .appendItem(createLogItem(LogConfigE.INNER_SENSORS_DATA))
                .appendItem(createLogItem(LogConfigE.WIND_CONTROL))
                .appendItem(createLogItem(LogConfigE.PUSH))
                .appendItem(createLogItem(LogConfigE.BEHAVIOR))
                .appendItem(createLogItem(LogConfigE.AD_LOADER_INTERCEPT))
                .appendItem(createLogItem(LogConfigE.AD_CACHE_NOTIFY))
                .appendItem(createLogItem(LogConfigE.AD_CACHE_POOL))
        ).show();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1692773678680l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
