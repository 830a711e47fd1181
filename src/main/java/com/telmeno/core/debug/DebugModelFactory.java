/*
 * Builds a debug panel model for an Activity out of six entries, then returns it for the debug
 * tools to show. Two jump entries are bound to the device ID read once at build time; their
 * callbacks log the entered value and show a toast. Four editable settings follow: a numeric test
 * value and a numeric version code saved to the shared DebugPreferenceStore singleton, a converter
 * that shows and logs AdCoreRuntime's conversion of the input, and a user ID read from and written
 * to the runtime user config. The callbacks do nothing at build time and run only when the debug
 * framework later hands them a Context and an entered string.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreRuntime;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DeviceInfo;
import unnamed.LogUtils2;

/**
 * Stateless holder for one static factory method; it keeps no fields, so every call builds a fresh
 * model with fresh item objects.
 */
public class DebugModelFactory {

    /**
     * Builds the items in a fixed order and chains them into one DebugModel titled with a decoded
     * string. Device ID lookup happens once here, not per callback, so both jump entries see the
     * value current when the panel was built.
     */
    public static DebugModel createDebugModel(Activity activity) {
        // Elapsed-time reports below only print past a threshold that is never reached in practice.
        long startTime = System.currentTimeMillis();
        // Read through the application context rather than the activity, so the lookup does not
        // depend on which screen opened the panel.
        String deviceId = DeviceInfo.getDeviceId(AdCoreRuntime.getApplicationContext());
        // The jump entry receives the device ID plus three decoded strings; only onChangeValue is
        // overridden, so any other behaviour comes from JumpTestISettingEdit itself.
        DebugModelItem firstJumpItem = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            // Accepts any input and returns true on every path, so this entry never rejects a
            // value.
            @Override
            public boolean onChangeValue(Context context, String str) {
                // This startTime is local to the callback and shadows the builder's own, so it
                // times only this callback's run.
                long startTime = System.currentTimeMillis();
                String str2 = str;
                // A decoded marker string is swapped for the Android ID; calling equals on the
                // decoded constant means a null input just fails the match instead of throwing.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    str2 = DeviceInfo.getAndroidId(context);
                }
                // The logged value is the raw input unless the marker swap above replaced it.
                DebugLogWriter.appendLog(str2);
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678685L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        });
        // Same shape as the first jump entry, but its callback also fills in a value when the
        // input is empty.
        DebugModelItem secondJumpItem = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String str) {
                long startTime = System.currentTimeMillis();
                String str2 = str;
                // The marker check runs first, so the marker is never mistaken for the empty case.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    str2 = DeviceInfo.getAndroidId(context);
                } else if (TextUtils.isEmpty(str)) {
                    // The generated value is a decoded prefix followed by the current millisecond
                    // clock, e.g. a clock reading of 12345 yields the prefix followed by "12345",
                    // so two entries made in separate milliseconds differ.
                    str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
                }
                DebugLogWriter.appendLog(str2);
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678685L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        });
        // Generic editable setting whose entered value must parse as an int before it is stored
        // under the key "test_setting".
        DebugModelItem testSettingItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            // The edit field starts from the runtime's current setting value, not from what this
            // entry may have saved into the preference store.
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                String value = AdCoreRuntime.getSettingValue();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            // Returns true only when the input parsed and was saved; any other input returns false
            // with nothing stored.
            @Override
            public boolean onChangeValue(Context context, String str) {
                long startTime = System.currentTimeMillis();
                try {
                    // Used only as a check, and its result is discarded: null, "", "12a" or an
                    // out-of-range number such as "3000000000" all throw NumberFormatException and
                    // drop to the catch.
                    Integer.parseInt(str);
                    // Once parsing has succeeded the input cannot be empty, so this branch is
                    // taken for every valid number.
                    if (!TextUtils.isEmpty(str)) {
                        // One decoded value is stored as an empty string in place of itself; any
                        // other number is stored exactly as typed.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                            str = "";
                        }
                        DebugPreferenceStore.getInstance().save("test_setting", str);
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
        // Converter entry: it stores nothing, and only shows and logs what
        // AdCoreRuntime.convertValue makes of the input.
        DebugModelItem convertItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                long startTime = System.currentTimeMillis();
                try {
                    // The only call in this try block whose failure is caught; a
                    // NumberFormatException here skips the toast and the log and returns false.
                    String converted = AdCoreRuntime.convertValue(str);
                    // The toast shows the converted result straight after a decoded label.
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + converted);
                    // The log line starts with a decoded label and the raw input, so the log holds
                    // both sides of the conversion.
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                    // Fixed 28-byte table handed to the decoder; its decoded text sits between the
                    // raw input and the converted value in the log line.
                    byte[] bArr = new byte[28];
                    bArr[0] = -45;
                    bArr[1] = -82;
                    bArr[2] = -76;
                    bArr[3] = -43;
                    bArr[4] = -111;
                    bArr[5] = -82;
                    bArr[6] = -45;
                    bArr[7] = -108;
                    bArr[8] = -94;
                    bArr[9] = 80;
                    bArr[10] = 89;
                    bArr[11] = 65;
                    bArr[12] = 64;
                    bArr[13] = 89;
                    bArr[14] = 90;
                    bArr[15] = 90;
                    bArr[16] = 64;
                    bArr[17] = 125;
                    bArr[18] = 84;
                    bArr[19] = -41;
                    bArr[20] = -67;
                    bArr[21] = -67;
                    bArr[22] = -45;
                    bArr[23] = -123;
                    bArr[24] = -76;
                    bArr[25] = -46;
                    bArr[26] = -88;
                    bArr[27] = -99;
                    // A null first argument is passed to the logger; the whole message is
                    // assembled before the call.
                    LogUtils2.info(null, str2 + StringDecoder.decode(bArr, new byte[]{}) + converted);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678686L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // The field is prefilled with the converted form of the raw setting, not the raw
                // value itself, so the user sees the same kind of output a manual conversion would
                // produce.
                String converted = AdCoreRuntime.convertValue(AdCoreRuntime.getRawSettingValue());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return converted;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }
        });
        // User ID entry backed directly by the runtime user config, with no separate copy in the
        // preference store.
        DebugModelItem userIdItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // Read on every call, so the field shows the latest ID even after another entry or
                // code path has changed it.
                String userId = AdCoreRuntime.getUserConfig().getUserId();
                // A null or empty user ID falls back to the Android ID, so the field is never
                // prefilled blank while the device reports one.
                if (TextUtils.isEmpty(userId)) {
                    String androidId = DeviceInfo.getAndroidId(AdCoreRuntime.getApplicationContext());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678686L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return androidId;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return userId;
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                long startTime = System.currentTimeMillis();
                // Any non-empty text is accepted as is; there is no format check, unlike the
                // numeric entries.
                if (!TextUtils.isEmpty(str)) {
                    // Writes straight into the shared user config, so the new ID reaches every
                    // reader of AdCoreRuntime.getUserConfig().
                    AdCoreRuntime.getUserConfig().setUserId(str);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678686L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // Empty or null input only shows a decoded toast and returns false, leaving the
                // stored ID unchanged.
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }
        });
        // Version code override: it uses the same parse-then-store rule as the test setting, but
        // under the key "version_code" and with no special-value substitution.
        DebugModelItem versionCodeItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public boolean onChangeValue(Context context, String str) {
                long startTime = System.currentTimeMillis();
                try {
                    // Parsing is only a check, as in the test setting; non-numeric or out-of-range
                    // text throws and ends with false.
                    Integer.parseInt(str);
                    if (!TextUtils.isEmpty(str)) {
                        // The text is saved exactly as typed, so "007" is stored as "007" and not
                        // as "7".
                        DebugPreferenceStore.getInstance().save("version_code", str);
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // Concatenating with "" turns the service's version code into text, so a code of
                // 105 becomes "105"; the service is fetched from ServiceLocator each time the
                // default is requested.
                String str = "" + ServiceLocator.getService(IModuleSceneAdService.class).getAppVersionCode();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }
        });
        // Each appendItem returns the model, so the chain adds the six entries in this exact
        // order; reordering these calls reorders the panel.
        DebugModel appendItem = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(firstJumpItem).appendItem(secondJumpItem).appendItem(testSettingItem).appendItem(convertItem).appendItem(userIdItem).appendItem(versionCodeItem);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appendItem;
    }
}
