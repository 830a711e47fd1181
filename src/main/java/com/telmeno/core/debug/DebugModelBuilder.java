/*
 * Builds the debug-panel pages that show self-check results and device, account, channel and
 * environment data as copyable title/value rows. Each row is made by DebugModelItemCopyFac from an
 * ISettingCopy callback that supplies a title and a value, and rows are appended in order to a
 * DebugModel. initDebugModel groups DebugChecker results into four rows and opens them at once
 * through DebugToolsLauncher. The static buildDebugModel collects identifiers, activation and
 * environment state and returns the model for the caller to register. DebugChecker must be given
 * an Activity, which the constructor does, before its item lists are read.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.debug.check.CheckItem;
import com.telmeno.core.debug.check.DebugChecker;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.telmeno.core.standard.StandardInfo;

import java.util.List;

import unnamed.DeviceInfo;
import unnamed.NetworkStateUtils;

/**
 * Package-private builder; an instance is only needed for initDebugModel, because the static
 * buildDebugModel and createItem never touch checkManager.
 */
class DebugModelBuilder {
    /**
     * Obtained from DebugChecker.getInstance(), so the lists read in initDebugModel reflect
     * whatever state the checker holds after init(activity) in the constructor.
     */
    private final DebugChecker checkManager = DebugChecker.getInstance();

    public DebugModelBuilder(Activity activity) {
        // Must run before initDebugModel, since all four self-check rows read their lists from the
        // checker.
        checkManager.init(activity);
    }

    /**
     * Builds four self-check rows and shows them immediately under the application context rather
     * than the activity; nothing is returned, so the model cannot be reused by the caller.
     */
    void initDebugModel() {

        // First row: every check item, flagged or not.
        DebugModelItem modelItem1 = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public String defaultValue() {
                        // Each item goes on its own line: title, a separator string and content
                        // when the title is non-empty, otherwise content alone; items (title "A",
                        // content "1") and (empty title, content "2") give "A", separator, "1",
                        // newline, "2".
                        StringBuilder allItems = new StringBuilder();
                        List<CheckItem> items = checkManager.getAllItems();
                        for (CheckItem item : items) {
                            if (TextUtils.isEmpty(item.title)) {
                                allItems.append('\n').append(item.content);
                            } else {
                                allItems.append('\n').append(item.title)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(item.content);
                            }
                        }
                        // trim drops the newline written before the first item; an empty item list
                        // yields an empty string, and whitespace at the ends of the first or last
                        // content is lost too.
                        return allItems.toString().trim();
                    }
                });

        DebugModelItem modelItem2 = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {


                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public String defaultValue() {
                        // The value is read from StandardInfo each time the row asks for it, not
                        // captured when the row is built.
                        return StandardInfo.getInfo();
                    }
                });

        DebugModelItem modelItem3 = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public String defaultValue() {
                        StringBuilder specItems = new StringBuilder();
                        // Rows three and four read the same flagged list and split it on flag ==
                        // Integer.MIN_VALUE, so every flagged item lands in exactly one of the two
                        // rows.
                        List<CheckItem> items = checkManager.getFlaggedItems();
                        for (CheckItem item : items) {
                            // Keeps only items whose flag is exactly Integer.MIN_VALUE; any other
                            // flag value belongs to the fourth row.
                            if (item.flag != Integer.MIN_VALUE) {
                                continue;
                            }
                            if (TextUtils.isEmpty(item.title)) {
                                specItems.append('\n').append(item.content);
                            } else {
                                specItems.append('\n').append(item.title)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(item.content);
                            }
                        }
                        return specItems.toString().trim();
                    }
                });

        DebugModelItem modelItem4 = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        );
                    }

                    @Override
                    public String defaultValue() {
                        StringBuilder normalItems = new StringBuilder();
                        List<CheckItem> items = checkManager.getFlaggedItems();
                        for (CheckItem item : items) {
                            // Complement of the third row's filter: items with flag
                            // Integer.MIN_VALUE are skipped here.
                            if (item.flag == Integer.MIN_VALUE) {
                                continue;
                            }
                            if (TextUtils.isEmpty(item.title)) {
                                normalItems.append('\n').append(item.content);
                            } else {
                                normalItems.append('\n').append(item.title)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(item.content);
                            }
                        }
                        return normalItems.toString().trim();
                    }
                });

        // The model is created against Utils.getApp(), and the appendItem calls fix the row order
        // 1 to 4.
        DebugModel debugModel = DebugModel
                .newDebugModel(Utils.getApp(), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .appendItem(modelItem1)
                .appendItem(modelItem2)
                .appendItem(modelItem3)
                .appendItem(modelItem4);
        // A fresh launcher holding only this model; it is separate from the launcher built in
        // PermissionDebugLauncher.
        DebugToolsLauncher.with(Utils.getApp())
                .addModel(debugModel)
                .show();
    }

    /**
     * Values passed to createItem are read once here and frozen into their rows, while rows built
     * with their own callbacks (account, nature channel, activity channel, winning idea) fetch
     * their values only when asked.
     */
    static DebugModel buildDebugModel(Activity activity) {
        long startTime = System.currentTimeMillis();
        DebugModelItem appInfoItem = createItem(AdCore.getAppInfo(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title switches between two strings depending on whether getDeviceId and getAndroidId
        // return the same text; TextUtils.equals treats two nulls as equal, so that case picks the
        // first title.
        String currentValueTitle = TextUtils.equals(DeviceInfo.getDeviceId(AdCore.getContext()), DeviceInfo.getAndroidId(AdCore.getContext())) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        // The value shown is always getDeviceId, whichever title was chosen.
        DebugModelItem currentValueItem = createItem(DeviceInfo.getDeviceId(AdCore.getContext()), currentValueTitle);
        DebugModelItem wxUserItem = (new DebugModelItemCopyFac()).create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long start = System.currentTimeMillis();
                // The user service is looked up on every value request, so this row reflects the
                // current login rather than the state when the model was built.
                WxUserLoginResult wxUserInfo = ServiceLocator.getService(IUserService.class).getWxUserInfo();
                // No login info gives a fixed fallback string instead of an empty row.
                if(wxUserInfo == null) {
                    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1692773678684L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return result;
                } else {
                    // IP and city on two lines; string concatenation writes a null field as the
                    // text "null".
                    String result = wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1692773678684L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return result;
                }
            }

            @Override
            public String showTitle() {
                long start = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678684L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        });
        DebugModelItem oaidItem = createItem(AdCore.getDeviceIdentifiers().getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem cdidItem = createItem(AdCore.getDeviceIdentifiers().getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem emptyItem = createItem("", StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem clientInfoItem = createItem(AdCore.getClientInfo(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Read once here and captured by the three callbacks below, so those rows keep showing
        // this snapshot even if activation data changes later; a null bean makes each of them fall
        // back to a fixed string.
        final DeviceActivateBean activateBean = DeviceActivateManager.getInstance().getActivateBean();
        DebugModelItem natureChannelItem = (new DebugModelItemCopyFac()).create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long start = System.currentTimeMillis();
                String result;
                if(activateBean == null) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // String.valueOf turns the field into text for the copy row.
                    result = String.valueOf(activateBean.isNatureChannel);
                }

                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678684L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }

            @Override
            public String showTitle() {
                long start = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678684L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        });
        DebugModelItem activityChannelItem = (new DebugModelItemCopyFac()).create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long start = System.currentTimeMillis();
                String result;
                if(activateBean == null) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // The channel field is returned as is, so a null channel reaches the row as
                    // null.
                    result = activateBean.activityChannel;
                }

                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678684L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }

            @Override
            public String showTitle() {
                long start = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678684L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        });
        DebugModelItem winningIdeaItem = (new DebugModelItemCopyFac()).create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long start = System.currentTimeMillis();
                String result;
                if(activateBean == null) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // Same null handling as the activity channel row: a null field is returned
                    // unchanged.
                    result = activateBean.winningIdea;
                }

                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678685L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }

            @Override
            public String showTitle() {
                long start = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678685L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        });
        // String.valueOf converts the status to text once, at build time.
        DebugModelItem statusItem = createItem(String.valueOf(AdCore.getStatus()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Looks up the stored value for the app's own key.
        DebugModelItem keyValueItem = createItem(AdCore.getValueForKey(AdCore.getAppKey()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // text is reused for three yes/no rows; each new value is passed to createItem before the
        // next reassignment, and createItem keeps the reference it was given, so later
        // reassignment does not change earlier rows.
        String text = NetworkStateUtils.isNetworkAvailable(AdCore.getContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem networkItem = createItem(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = DeviceInfo.isAdbEnabled(AdCore.getContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem enabledItem = createItem(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = DeviceInfo.isUnknownSourcesEnabled(AdCore.getContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem activeItem = createItem(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last known location may be null; when present, index 0 and index 1 are joined with a
        // separator string, otherwise a fixed fallback string is shown.
        double[] coordinates = DeviceInfo.getLastKnownLocation(AdCore.getContext());
        if(coordinates != null) {
            text = coordinates[0] + StringDecoder.decode(new byte[]{}, new byte[]{}) + coordinates[1];
        } else {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        DebugModelItem coordinatesItem = createItem(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The appendItem order sets the display order, which differs from build order:
        // appInfoItem, built first, appears after emptyItem.
        DebugModel model = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(currentValueItem).appendItem(wxUserItem).appendItem(oaidItem).appendItem(cdidItem).appendItem(emptyItem).appendItem(appInfoItem).appendItem(clientInfoItem).appendItem(natureChannelItem).appendItem(activityChannelItem).appendItem(winningIdeaItem).appendItem(statusItem).appendItem(keyValueItem).appendItem(networkItem).appendItem(enabledItem).appendItem(activeItem).appendItem(coordinatesItem);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return model;
    }

    /**
     * Wraps a fixed value and title in a copy row; both are captured as final arguments, so the
     * row returns exactly what was passed at creation, including null.
     */
    private static DebugModelItem createItem(final String value, final String title) {
        long startTime = System.currentTimeMillis();
        DebugModelItem item = (new DebugModelItemCopyFac()).create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long start = System.currentTimeMillis();
                String result = value;
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678685L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }

            @Override
            public String showTitle() {
                long start = System.currentTimeMillis();
                String result = title;
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1692773678685L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
    }
}
