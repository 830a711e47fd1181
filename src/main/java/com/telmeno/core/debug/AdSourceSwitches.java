/*
 * Builds a debug panel with one on/off switch per ad source name that AdSourceManager reports,
 * skipping one name chosen by a case-insensitive match. Each switch takes its initial state from
 * an MMKV store keyed by the source name and writes the new state back when it is toggled.
 * SwitchPrefs holds that shared store, so a value written by one switch is what readSwitch returns
 * for the same name the next time the panel is built. showAdSourcePanel first fills a DebugModel
 * with the items and then hands it to DebugToolsLauncher to display.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSourceManager;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.MmkvUtils;

public class AdSourceSwitches {

    public AdSourceSwitches(Activity activity) {
    }

    // Per-ad-source on/off flags; a source without a stored flag counts as enabled.
    private static final class SwitchPrefs {
        /**
         * Read and write both go through this one MMKV instance name, which is what lets a toggle
         * persist across panel openings.
         */
        private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Returns the stored flag for an ad source name; the switch's defaultValue calls it to get
         * the state it shows.
         */
        static boolean readSwitch(String adSource) {
            long start = System.currentTimeMillis();
            boolean result = readSwitchValue(adSource);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1692773678680l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private static boolean readSwitchValue(String adSource) {
            long start = System.currentTimeMillis();
            // The default of true makes a name that was never toggled read as enabled. The key is
            // the name exactly as passed, so "Foo" and "foo" are separate entries.
            boolean result = MmkvUtils.getMmkv(prefsName).getBoolean(adSource, true);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1692773678680l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores under the same key that readSwitch looks up, so writing false for a name makes
         * later reads of that name return false instead of the default true.
         */
        static void writeSwitch(String adSourceSdkSdkName, boolean enabled) {
            long start = System.currentTimeMillis();
            writeSwitchValue(adSourceSdkSdkName, enabled);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1692773678680l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static void writeSwitchValue(String adSourceSdkSdkName, boolean enabled) {
            long start = System.currentTimeMillis();
            MmkvUtils.getMmkv(prefsName).putBoolean(adSourceSdkSdkName, enabled);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1692773678680l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The name is captured by the anonymous switch and serves both as the visible title and as the
     * storage key, so the two cannot drift apart.
     */
    private DebugModelItem createAdSourceItem(final String adSourceName) {
        long start = System.currentTimeMillis();
        DebugModelItem item = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                long start = System.currentTimeMillis();
                String returnStr = adSourceName;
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
                // Reads the persisted flag through SwitchPrefs rather than caching it in the item.
                boolean result = SwitchPrefs.readSwitch(adSourceName);
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678680l){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            @Override
            public void onChangeValue(Context context, boolean enabled) {
                long start = System.currentTimeMillis();
                // Only persists the new value; nothing else in this class is updated on a toggle.
                SwitchPrefs.writeSwitch(adSourceName, enabled);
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
     * Order matters: the model is fully populated before addModel and show, so the panel opens
     * with every item already present.
     */
    void showAdSourcePanel() {
        long start = System.currentTimeMillis();
        DebugModel model = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String sdkName : AdSourceManager.getInstance().getAdSourceNames()) {
            // A name equal to this decoded string, ignoring case, gets no switch and is left off
            // the panel.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(sdkName)) {
                continue;
            }
            model.appendItem(createAdSourceItem(sdkName));
        }
        // The application context from Utils is used, so the activity passed to the constructor
        // plays no part here.
        DebugToolsLauncher.with(Utils.getApp()).addModel(model).show();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1692773678680l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
