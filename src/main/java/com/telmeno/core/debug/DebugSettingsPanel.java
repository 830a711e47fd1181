/*
 * Builds a debug panel with ad test entries: three editable items that start a splash test screen,
 * a feed test screen or a scene ad load, plus a copyable item that shows details of the last
 * loaded ad. The ad item's edit handler stores a new AdWorker in a shared field, and the copy
 * item's default value reads that field. When the ad loads or fails, the listener asks the copy
 * item to refresh. Construct the panel with an Activity, then call showDebugPanel to register all
 * four items with DebugToolsLauncher and display them.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdListenerAdapter;
import unnamed.LogUtils2;

class DebugSettingsPanel {
    private DebugModelItem splashTestItem;
    private DebugModelItem adTestItem;
    private DebugModelItem feedTestItem;
    private Activity activity;
    /**
     * Holds the most recent ad request; it is null until the ad item's value is first changed, and
     * the copy item reads it to build its text.
     */
    private AdWorker adWorker;
    /**
     * Refreshed from the ad listener callbacks so its displayed value follows the latest adWorker.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy copyItem;

    DebugSettingsPanel(Activity activity) {
        this.activity = activity;
        // The entered text is passed straight to SplashTestActivity.start, which receives the
        // Context supplied by the edit item.
        splashTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String s) {
                // Any exception from starting the screen is printed and reported to the edit item
                // as false; otherwise the change returns true.
                try {
                    SplashTestActivity.start(context, s);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        });

        adTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String showTitle() {

                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String s) {
                try {
                    // Each submitted value builds a fresh AdWorker for a SceneAdRequest made from
                    // that text, replacing the previous worker, so the copy item always describes
                    // the latest request.
                    adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(s), null, new AdListenerAdapter() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The ad is shown on whatever activity is on top when loading
                            // finishes, which may not be the panel's own activity.
                            adWorker.show(ActivityUtils.getTopActivity());
                            // Triggers the copy item to re-read adWorker.getAdInfo() now that the
                            // ad is loaded.
                            copyItem.getUpdateListener().update();
                        }

                        @Override
                        public void onStimulateFail(ErrorInfo error) {
                            super.onStimulateFail(error);
                            // This failure path logs and shows a toast with the error's toString,
                            // but does not refresh the copy item.
                            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString());
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdShowFailed() {
                            super.onAdShowFailed();
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdFailed(String error) {
                            super.onAdFailed(error);
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) + error, Toast.LENGTH_SHORT).show();
                            // Refreshing on failure as well keeps the copy item in step with the
                            // replaced worker.
                            copyItem.getUpdateListener().update();
                        }
                    });

                    // Only starts the request; the outcome arrives later through the listener
                    // callbacks above.
                    adWorker.load();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        });

        feedTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String s) {
                try {
                    // Uses the panel's stored activity rather than the Context passed in, unlike
                    // the splash item.
                    FeedTestDialogActivity.start(activity, s);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        });

        // Assigned last, but the ad listeners reach copyItem only when their callbacks fire, after
        // the constructor has returned and the field is set.
        copyItem = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                // Before any ad request has been made, the copy item shows an empty string.
                if (adWorker != null) {
                    return adWorker.getAdInfo();
                }
                return "";
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    /**
     * Items appear in the order splash, feed, ad, copy, which differs from the order they are
     * built in the constructor.
     */
    public void showDebugPanel() {
        DebugToolsLauncher.with(Utils.getApp())
                .addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .appendItem(splashTestItem)
                        .appendItem(feedTestItem)
                        .appendItem(adTestItem)
                        .appendItem(copyItem)
                ).show();
    }
}
