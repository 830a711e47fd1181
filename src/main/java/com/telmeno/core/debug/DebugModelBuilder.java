package com.telmeno.core.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debug.check.CheckItem;
import com.telmeno.core.debug.check.DebugChecker;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.standard.StandardInfo;

import java.util.List;

class DebugModelBuilder {
    private final DebugChecker checkManager = DebugChecker.getInstance();

    public DebugModelBuilder(Activity activity) {
        checkManager.init(activity);
    }

    void initDebugModel() {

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
                        List<CheckItem> items = checkManager.getFlaggedItems();
                        for (CheckItem item : items) {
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

        DebugModel debugModel = DebugModel
                .newDebugModel(Utils.getApp(), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .appendItem(modelItem1)
                .appendItem(modelItem2)
                .appendItem(modelItem3)
                .appendItem(modelItem4);
        DebugToolsLauncher.with(Utils.getApp())
                .addModel(debugModel)
                .show();
    }

}
