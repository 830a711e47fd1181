/*
 * Builds a second debug panel whose entries drive the syh provider from the component registry. It
 * has a button that loads a task with a fixed parameter and shows it once loaded, an edit field
 * that does the same with whatever parameter is typed, a button that calls the provider's start,
 * and a button that gets an Intent by reflection and launches it. Both task flows follow the same
 * order: build a SyhRequest, create the task, set its listener, then call load, and show is called
 * only from onLoaded. Items are appended as edit field, fixed-parameter button, reflection button,
 * start button.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentRegistry.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.SyhListener;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequest;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import java.lang.reflect.Method;

public class DebugSettingsBuilder {



    public DebugModel buildDebugModel(final Activity activity) {

        DebugModelItemButtonFac buttonFac1 = new DebugModelItemButtonFac();
        DebugModelItem item1 = buttonFac1
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{},new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        //调用syh
                        SyhRequest request = new SyhRequest();
                        request.setActivity(activity);
                        request.setParam(StringDecoder.decode(new byte[]{},new byte[]{}));
                        // task is final so the anonymous listener can call show on this same task;
                        // the listener is attached before load so the callback is in place when
                        // loading starts.
                        final SyhTask task = ComponentProvider.getInstance().getSyhProvider().createTask(request);
                        task.setListener(new SyhListener() {
                            @Override
                            public void onLoaded() {
                                super.onLoaded();
                                task.show(activity);
                            }

                        });
                        task.load();
                    }
                });

        // A jump-test edit item built from four StringDecoder strings; defaultValue fills the
        // input box and onChangeValue runs on each submitted value.
        DebugModelItem item = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})) {
            /**
             * 输入框默认显示值
             *
             * @return
             */
            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            /**
             * @param context
             * @param selected 新输入的值
             * @return true 接受修改，false 不接受
             */
            @Override
            public boolean onChangeValue(Context context, String selected) {
                // Null or empty input shows a toast and returns false, which rejects the change
                // and starts no task.
                if (TextUtils.isEmpty(selected)) {
                    ToastUtils.makeText(AppContext.getContext(), StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // The context handed in by the panel is resolved to its Activity, and that one
                // activity is used for the request, the toasts and task.show.
                final Activity actContext =  ActivityUtils.getActivityByContext(context);
                SyhRequest request = new SyhRequest();
                request.setActivity(actContext);
                request.setParam(selected);
                final SyhTask task = ComponentProvider.getInstance().getSyhProvider().createTask(request);
                // This toast appears as soon as the task is created; a second one appears in
                // onLoaded, just before show.
                ToastUtils.makeText(actContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                task.setListener(new SyhListener() {

                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        ToastUtils.makeText(actContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                        task.show(actContext);
                    }

                    @Override
                    public void onFailed(String error) {
                        super.onFailed(error);
                        // The failure text from onFailed is shown as is, through the application
                        // context rather than the activity.
                        ToastUtils.makeText(AppContext.getContext(),error, Toast.LENGTH_SHORT).show();
                    }
                });
                task.load();
                // true is returned once loading has started, before its outcome is known, so the
                // typed value is accepted even if the load later fails.
                return  true;
            }
        }
        );



        DebugModelItemButtonFac buttonFac4 = new DebugModelItemButtonFac();
        DebugModelItem item4 = buttonFac4
            .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{},new byte[]{})) {
                @Override
                public void onClick(Context context) {
                    // Hands the activity captured at build time, not the clicked context, to the
                    // provider's start.
                    ComponentProvider.getInstance().getSyhProvider().start(activity);
                }
            });

        /**
         * 反射获取 Intent 并启动
         */
        DebugModelItemButtonFac buttonFac5 = new DebugModelItemButtonFac();
        DebugModelItem item5 = buttonFac5
            .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{},new byte[]{})) {
                @Override
                public void onClick(Context context) {
                    try {
                        // The class and method names come from StringDecoder; the method must be
                        // public, take one Context and return an Intent. invoke ignores the
                        // receiver c only for a static method, so the target is expected to be
                        // static.
                        Class c = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
                        Method m = c.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), Context.class);
                        Intent intent = (Intent) m.invoke(c, context);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Any failure in lookup, invocation, the cast to Intent or startActivity
                        // is caught here and only printed.
                        e.printStackTrace();
                    }
                }
            });


        // The panel title again uses the application context, and items are appended in the order
        // edit field, item1, item5, item4.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{},new byte[]{}))
                .appendItem(item)
                .appendItem(item1)
                .appendItem(item5)
                .appendItem(item4);
    }

}
