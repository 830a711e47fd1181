/*
 * Assembles a debug page of nine items: three buttons and six switches, with every label, key and
 * stored value produced at run time by StringDecoder.decode. The switches keep their state as text
 * in PreferenceStore's own file. Two store true or false text, and four are on when the stored
 * text equals a decoded value. The buttons send a signed GET and then restart the app, clear the
 * default Prefs store, or send a request through the component registry and toast one field of its
 * JSON answer. Each call builds new items and a new model.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.PreferenceStore;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.json.JSONObject;

import unnamed.ApiClient2;

/**
 * Has only static members; the switch values live in PreferenceStore, not in this class.
 */
public class DebugTestOptionsBuilder {
    /**
     * Decoded once, when the class is first loaded, because it is a static final field; a throw
     * from the decode would surface as a class initialization error.
     */
    public static final String encodedLabel = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Builds the model against AppContext.get(), which App.onCreate sets at start-up, rather than
     * against an activity.
     */
    public static DebugModel buildDebugModel() {
        // A button whose label and every message come from StringDecoder. A click shows a first
        // toast and then asks for a signed GET.
        DebugModelItem buildVipTestToken = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )) {
                    @Override
                    public void onClick(Context context) {
                        // Only exceptions thrown before sendSignedGet returns are caught. A throw
                        // inside the callbacks escapes this block unless the client runs them
                        // synchronously.
                        try {
                            // Shown before the request, so the user sees that the click was taken
                            // while the request is pending.
                            ToastUtils.show(context, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            // The first lambda handles success and the second handles failure;
                            // each shows its own decoded message as a toast.
                            ApiClient2.getInstance().sendSignedGet(responseData -> {
                                ToastUtils.show(context, StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                                // restartFromScreen starts the launcher screen in a cleared task,
                                // finishes the context when it is an activity, and kills this
                                // process.
                                ProcessPhoenix.restartFromScreen(context);
                            }, error -> ToastUtils.show(context, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )));
                        } catch (Exception e) {
                            // A failure is only printed: the page stays open and shows no toast.
                            e.printStackTrace();
                        }
                    }
                });
        // A button that wipes the app's default preferences. PreferenceStore's own file, which
        // holds this page's switch values, is not touched.
        DebugModelItem buildClearSharePreference = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )) {
                    @Override
                    public void onClick(Context context) {
                        try {
                            // The two toasts bracket the clear, one shown before it and one after
                            // it returns.
                            ToastUtils.show(context, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            // clear commits at once on a new Prefs. Every key of the default store
                            // is gone by the time the second toast shows, including the session
                            // user id and privacy consent flag that SessionUtils and SessionState
                            // keep there.
                            Prefs.of(AppContext.get()).clear();
                            ToastUtils.show(context, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // A switch kept as true or false text under a decoded key in PreferenceStore.
        DebugModelItem buildFakeThirdPartAdSwitch = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        // The title text is decoded at each call rather than kept in a field.
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public boolean defaultValue() {
                        // Reads the stored text at each call, with a decoded default when the key
                        // is absent. Boolean.parseBoolean turns anything but true, in any case,
                        // into false, so an unknown value shows the switch off.
                        return Boolean.parseBoolean(PreferenceStore.getInstance().getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // Boolean.toString writes exactly true or false, which defaultValue parses
                        // back to the same state. apply makes the value readable at once and
                        // writes the file in the background.
                        PreferenceStore.getInstance().putString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), Boolean.toString(checked));
                    }

                    // Returns true, as do the other five switches.
                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        // A button that sends a request through the component registry's requester and toasts one
        // decoded field of the JSON answer.
        DebugModelItem buildSimulatedRequestVipGift = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )) {
                    // Has no try/catch, so a throw from the registry or requester goes up to the
                    // caller of onClick.
                    @Override
                    public void onClick(Context context) {
                        // The cast fixes the lambda as a JSONObject listener, so the answer can be
                        // read with optString. The error lambda toasts the error's message.
                        ComponentRegistry.INSTANCE.get().getRequester().request((Response.Listener<JSONObject>) response -> {
                            // optString gives an empty string when the field is missing, so the
                            // toast then shows no text instead of failing.
                            String giftName = response.optString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            // Uses the application context rather than the click's context, so
                            // showing the toast does not depend on the page still being open.
                            ToastUtils.show(AppContext.get(), giftName);
                        }, error -> ToastUtils.show(AppContext.get(), error.getMessage()));
                    }
                });

        // A switch whose state is an equality test: it is on when the stored text equals one
        // decoded value, and each change writes one of two decoded texts.
        DebugModelItem buildFakeBackgroundOperationFailure = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public boolean defaultValue() {
                        // TextUtils.equals treats two nulls as equal and a null against text as
                        // unequal. The stored text falls back to a decoded default when its key is
                        // absent.
                        return TextUtils.equals(PreferenceStore.getInstance().getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // Each branch writes its own decoded text under a decoded key. The switch
                        // reads back as on only if the checked text equals the value that
                        // defaultValue compares against.
                        if (checked) {
                            PreferenceStore.getInstance().putString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        } else {
                            // The off state is also stored as text, rather than by removing the
                            // key.
                            PreferenceStore.getInstance().putString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        // Built on the same pattern as the switch above, over its own decoded key and values.
        DebugModelItem fakeSmallToolsIconCleanDangerClean = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public boolean defaultValue() {
                        // Each call reads PreferenceStore afresh: getInstance builds a new wrapper
                        // over the same file every time, so no read is cached here.
                        return TextUtils.equals(PreferenceStore.getInstance().getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // The same two-branch write as above: checked and unchecked each put their
                        // own decoded text.
                        if (checked) {
                            PreferenceStore.getInstance().putString(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                        } else {
                            PreferenceStore.getInstance().putString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });
        // Another equality switch, but each change also shows three toasts on the top activity.
        DebugModelItem fakeHealthBackgroundTimeoutFailure = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public boolean defaultValue() {
                        // Reads the stored text with a decoded fallback and compares it with a
                        // decoded value, like the other equality switches.
                        return TextUtils.equals(PreferenceStore.getInstance().getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // The stored text is written before any of the toasts is shown.
                        if (checked) {
                            PreferenceStore.getInstance().putString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        } else {
                            PreferenceStore.getInstance().putString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                        // The three toasts use duration 0, which is Toast.LENGTH_SHORT, on the top
                        // activity that ActivityUtils reports. The system queues them, so they
                        // appear one after another.
                        ToastUtils.make(ActivityUtils.getTopActivity(), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), 0).show();
                        ToastUtils.make(ActivityUtils.getTopActivity(), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), 0).show();
                        ToastUtils.make(ActivityUtils.getTopActivity(), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), 0).show();
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });
        // A switch stored as true or false text, built like the first switch on this page.
        DebugModelItem extraFlagSwitch = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public boolean defaultValue() {
                        // Uses the same parse as the first switch: only text equal to true,
                        // ignoring case, turns it on.
                        return Boolean.parseBoolean(PreferenceStore.getInstance().getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // Written with apply, so the next defaultValue call already sees the new
                        // text.
                        PreferenceStore.getInstance().putString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), Boolean.toString(checked));
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });
        // The last equality switch, built like the other three of its kind over its own decoded
        // key and values.
        DebugModelItem fakeSmallToolsIconCleanWarning = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public boolean defaultValue() {
                        return TextUtils.equals(PreferenceStore.getInstance().getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )), StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // Either branch writes with apply, so the next defaultValue call can read
                        // the new text before it reaches disk.
                        if (checked) {
                            PreferenceStore.getInstance().putString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        } else {
                            PreferenceStore.getInstance().putString(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ), StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        // The decoded title heads the page. The items appear in the order appended: two buttons, a
        // true/false switch, the request button, three equality switches, the second true/false
        // switch, and the last equality switch.
        return DebugModel.newDebugModel(AppContext.get(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                .appendItem(buildVipTestToken)
                .appendItem(buildClearSharePreference)
                .appendItem(buildFakeThirdPartAdSwitch)
                .appendItem(buildSimulatedRequestVipGift)
                .appendItem(buildFakeBackgroundOperationFailure)
                .appendItem(fakeSmallToolsIconCleanDangerClean)
                .appendItem(fakeHealthBackgroundTimeoutFailure)
                .appendItem(extraFlagSwitch)
                .appendItem(fakeSmallToolsIconCleanWarning);
    }
}
