/*
 * Builds the in-app debug settings screen. buildDebugModel creates ten setting items, each backed
 * by an anonymous callback that supplies its title, current value and choices, and appends them in
 * a fixed order to a DebugModel titled with a decoded label. Edits are written to PreferenceStore
 * keys ("page_tag", "jump_page_tag", "lock_code", "skip_update", "record") or to UpdateTimeConfig.
 * The host item and the record items also switch the environment or call appendRecord, flush
 * Prefs, show a toast and then restart the app after a delay. appendRecord shares the "record"
 * preference with the cover-wait item, which reads it back for its label, and mirrors the value
 * into debug_record.txt on external storage.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.net.EnvironmentSwitcher;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.PreferenceStore;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.basis.utils.UpdateTimeConfig;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.ExpandItem;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.ChannelManager;
import unnamed.CodeUtils;
import unnamed.ConfigProvider;
import unnamed.TextEncoder;
import unnamed.DeviceInfo;
import unnamed.ThreadDispatcher;

/**
 * Holds no fields. The change and edit items read current settings each time the menu asks for
 * them, while the jump items take their initial text once, when the model is built.
 */
public class DebugMenu {

    /**
     * Builds the host-switching item. It offers the default host and three hosts read from the
     * ConfigProvider keys "host.test", "host.pre" and "host.dev". Picking a host that differs from
     * the current one switches to it and restarts the app. The activity is captured by the
     * callbacks and used later for the flush, the toast and the restart.
     */
    public static DebugModelItem createEnvironmentItem(Activity activity) {
        DebugModelItem item = new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {

                StringBuilder s = new StringBuilder();
                // The current host is read each time the summary is built, so the text shows the
                // host in effect now rather than the one at build time.
                final String config = NetConfigHelper.getHost(true);


                // Compares the current host against the known hosts and prepends the decoded label
                // of the first match. If nothing matches, only the newline and the raw host are
                // shown; a custom host "h" yields "\nh".
                if (AppConstants.DEFAULT_HOST.equals(config)) {
                    s.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(config)) {
                    s.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(config)) {
                    s.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(config)) {
                    s.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                s.append("\n").append(config);

                return s.toString();
            }

            @Override
            public List<ExpandItem<String>> defaultValue() {
                // The order of the additions is the order of the choices: default, test, pre, dev.
                List<ExpandItem<String>> list = new ArrayList<>();

                list.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return AppConstants.DEFAULT_HOST;
                    }
                });

                list.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        // The configured host is looked up on every data() call rather than
                        // cached, so the value comes from the config at the moment the choice is
                        // read or selected.
                        return ConfigProvider.getInstance().getConfig().text("host.test");
                    }
                });

                list.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return ConfigProvider.getInstance().getConfig().text("host.pre");
                    }
                });

                list.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return ConfigProvider.getInstance().getConfig().text("host.dev");
                    }
                });
                return list;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> v) {
                final String data = v.data();
                String curStr = NetConfigHelper.getHost(true);
                // Picking the host already in use returns early, with no flush, no toast and no
                // restart.
                if (curStr.equals(data)) {
                    return;
                }
                // Order matters here: switch first, flush pending preference writes, and only then
                // schedule the restart, so nothing written by this step is lost when the process
                // is replaced.
                EnvironmentSwitcher.getInstance().switchTo(data);
                Prefs.flush(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                // The 2000 ms main-thread delay lets the toast appear first.
                // MobclickAgent.onKillProcess is called before ProcessPhoenix relaunches from the
                // activity, so analytics are told the process is ending.
                ThreadDispatcher.postToMainThreadDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.restartFromScreen(activity);
                }, 2000L);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        return item;
    }

    /**
     * Creates every item and chains them into one model. The jump items capture the saved page tag
     * and the channel at this moment, so a model built earlier keeps the older initial text.
     */
    public static DebugModel buildDebugModel(Activity activity) {

        DebugModelItem environmentItem = createEnvironmentItem(activity);

        DebugModelItem modifyPageTagItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // A missing "page_tag" comes back as null rather than an empty string.
                return PreferenceStore.getInstance().getString("page_tag", null);
            }

            @Override
            public boolean onChangeValue(Context context, String val) {
                // Empty input skips the integer check and is stored as is, which clears the tag.
                // Non-empty input must parse as an int: "12" passes, while "1a" and an
                // out-of-range "99999999999" show a decoded toast and return false without
                // storing.
                if (!TextUtils.isEmpty(val)) {
                    try {
                        Integer.parseInt(val);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                PreferenceStore.getInstance().putString("page_tag", val);
                ToastUtils.showShort(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // Cover-wait item. The choices 0, 1 and 2 each write a different record through
        // appendRecord and then restart the app. The label is derived from whatever is currently
        // stored under "record".
        DebugModelItem testWaitForCover = new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<Integer>() {
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {
                // Reads "record" with a default of "". The outer check looks for one decoded
                // marker and the inner check for a second, which selects one of three decoded
                // labels. A record without the first marker gets the last label.
                String records = PreferenceStore.getInstance().getString("record", "");
                if (records != null && records.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (records.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public List<ExpandItem<Integer>> defaultValue() {
                List<ExpandItem<Integer>> list = new ArrayList<>();

                list.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 0;
                    }
                });

                list.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 1;
                    }
                });

                list.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 2;
                    }
                });
                return list;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<Integer> v) {

                // The chosen ExpandItem's Integer is unboxed and dispatched by value. A value
                // outside 0–2 records nothing but still flushes and restarts.
                int anInt = v.data();
                switch (anInt) {
                    case 0:
                        // Choice 0 stores an empty record, so the file line for this product ends
                        // right after the product id and separator.
                        appendRecord("");

                        break;
                    case 1:
                        // Choices 1 and 2 prefix the device id to different decoded suffixes,
                        // tying the record to this device.
                        appendRecord(DeviceInfo.getDeviceId(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        appendRecord(DeviceInfo.getDeviceId(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }

                // Uses the same flush, toast and delayed-restart sequence as the host switch, so
                // the new record is read by a fresh process.
                Prefs.flush(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postToMainThreadDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.restartFromScreen(activity);
                }, 2000L);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // The initial text comes from getSavedValue() at build time. Valid input is saved under
        // "jump_page_tag" with no restart.
        DebugModelItem jumpTestPageTag = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getSavedValue(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s) {
                // Same rule as the page-tag edit: empty input is accepted and clears the value,
                // and non-empty input must parse as an int or the edit is refused with a toast.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }

                saveValue(s);
                return true;
            }
        });

        // The channel is read once here. It is the initial text for the three jump items below;
        // the token item shows it passed through TextEncoder.encode.
        String channel = NetConfigHelper.getChannel(AppContext.get());
        DebugModelItem jumpTestToken = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(TextEncoder.encode(channel), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s) {
                // CodeUtils.findCode pulls a code out of the input, and only that code is
                // recorded, not the whole text. An empty result refuses the edit with a toast
                // before anything is written.
                String code = CodeUtils.findCode(s);
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                appendRecord(code);
                Prefs.flush(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postToMainThreadDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.restartFromScreen(activity);
                }, 2000L);
                return false;
            }
        });

        DebugModelItem jumpTestCategories = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s) {
                String categories = s;
                // A decoded keyword typed as input is turned into an empty record. Any other text,
                // including empty text, is recorded verbatim, then the app restarts.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(categories)) {
                    categories = "";
                }
                appendRecord(categories);

                Prefs.flush(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postToMainThreadDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.restartFromScreen(activity);
                }, 2000L);
                return false;
            }
        });

        DebugModelItem jumpTestTimeline = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s) {
                String result = s;
                // The decoded keyword becomes an empty record, and empty input becomes the current
                // time in epoch milliseconds (a 13-digit string). Any other text is kept as typed.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                    result = "";
                } else if (TextUtils.isEmpty(result)) {
                    result = String.valueOf(System.currentTimeMillis());
                }
                appendRecord(result);

                Prefs.flush(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postToMainThreadDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.restartFromScreen(activity);
                }, 2000L);
                return false;
            }
        });

        // The field is prefilled with the channel from ChannelManager, not with the stored
        // "lock_code".
        DebugModelItem lockCode = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return ChannelManager.getChannel(AppContext.get());
            }

            @Override
            public boolean onChangeValue(Context context, String val) {
                // Non-empty input is stored under "lock_code", and the decoded keyword stores ""
                // instead, clearing it. Empty input returns false with no toast and leaves the
                // stored value untouched.
                if (!TextUtils.isEmpty(val)) {
                    String newCode = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(val) ? "" : val;
                    PreferenceStore.getInstance().putString("lock_code", newCode);
                    ToastUtils.showShort(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });


        // Shows UpdateTimeConfig's time as a string. Non-empty input must parse as an int before
        // setTime is called; empty input returns false silently. Its toasts use the application
        // context rather than the dialog's context.
        DebugModelItem configUpdateTime = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return "" + UpdateTimeConfig.getInstance().getTime();
            }

            @Override
            public boolean onChangeValue(Context context, String val) {
                if (!TextUtils.isEmpty(val)) {
                    int index;
                    try {
                        index = Integer.parseInt(val);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    UpdateTimeConfig.getInstance().setTime(index);
                    ToastUtils.showShort(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem skipUpdate = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
               // The default is "" when the key has never been set.
               return PreferenceStore.getInstance().getString("skip_update", "");
            }

            @Override
            public boolean onChangeValue(Context context, String val) {
                // No validation is done: any text, empty included, is stored under "skip_update"
                // and reported with a toast.
                PreferenceStore.getInstance().putString("skip_update", val);
                ToastUtils.showShort(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // The appendItem calls set the on-screen order of the items, with the host switch first
        // and skip-update last.
        DebugModel debugModel = DebugModel.newDebugModel(AppContext.get(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(environmentItem)
                .appendItem(modifyPageTagItem)
                .appendItem(testWaitForCover)
                .appendItem(jumpTestPageTag)
                .appendItem(jumpTestToken)
                .appendItem(jumpTestCategories)
                .appendItem(jumpTestTimeline)
                .appendItem(lockCode)
                .appendItem(configUpdateTime)
                .appendItem(skipUpdate);

        return debugModel;
    }

    public static String getSavedValue() {
        // Returns "" when no jump page tag has been saved. Only the jump page-tag item writes this
        // key, through saveValue.
        return PreferenceStore.getInstance().getString("jump_page_tag", "");
    }

    private static void saveValue(String str) {
        PreferenceStore.getInstance().putString("jump_page_tag", str);
    }

    // Stores the value, rewrites this product's line in the shared file and reloads the net config
    private static void appendRecord(final String waitForCover) {

        // The raw argument is stored before normalizing, so "record" keeps the decoded keyword if
        // one was passed, while the file gets an empty value. defaultChange of the cover-wait item
        // reads this preference back.
        PreferenceStore.getInstance().putString("record", waitForCover);


        String value = waitForCover;
        // An empty argument or the decoded keyword both become "", so the file line then ends
        // right after the separator.
        if (TextUtils.isEmpty(waitForCover) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(waitForCover)) {
            value = "";
        }

        // The file lives at the root of external storage. A missing file is created along with its
        // directories; a failed creation is ignored, the read below then fails silently, and the
        // write attempts the file anyway.
        final File file = new File(Environment.getExternalStorageDirectory().getPath() + "/debug_record.txt");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }
        }
        StringBuilder badges = new StringBuilder();
        // Copies every line that does not start with this product id and drops the ones that do.
        // After the write the file holds one line for this product, placed last. For example,
        // lines "p1…" and "p2…" with product "p2" keep "p1…" and replace the "p2" line.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String str;
            while ((str = br.readLine()) != null) {
                if (!str.startsWith(ComponentRegistry.ComponentProvider.getInstance().getAppConfig().getProductId())) {
                    badges.append(str).append("\n");
                }
            }
        } catch (Exception ignored) {
        }
        // The new line is product id, a decoded separator, then the value, appended with no
        // trailing newline.
        String content = badges.append(ComponentRegistry.ComponentProvider.getInstance().getAppConfig().getProductId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).toString();

        // FileWriter with append=false overwrites the whole file with the rebuilt content. A write
        // failure is only printed.
        try (BufferedWriter fw = new BufferedWriter(new FileWriter(file, false))) {
            fw.write(content);
            fw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NetConfigHelper is reloaded after the file write, so it sees the new record. Then, if a
        // "channel_id" preference is set, it is parsed as an int and passed to the channel
        // service's changeChannel.
        NetConfigHelper.reload();
        String channelId = PreferenceStore.getInstance().getString("channel_id", null);
        if (!TextUtils.isEmpty(channelId)) {
            ComponentRegistry.ComponentProvider.getInstance().getChannelService().changeChannel(Integer.parseInt(channelId), null, null);
        }


    }

}
