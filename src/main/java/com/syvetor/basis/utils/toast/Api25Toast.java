/*
 * Reaches into Toast's private internals by reflection so a toast's internal handler can be
 * swapped for a ToastHandler built around the original one. The two fields are looked up once,
 * when the class loads, and every later replaceToastHandler call reuses them.
 */
package com.syvetor.basis.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

/**
 * Toast 包装类
 **/
public class Api25Toast extends Toast{

    private static Field tnField = null;
    private static Field handlerField = null;

    // 反射获取 Toast 内部对象及其 Handler 字段
    static{
        // If either lookup fails, the exception is swallowed and that field stays null, so
        // replaceToastHandler then throws inside its own try and only prints the trace.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public Api25Toast(Context context){
        super(context);
    }

    /**
     * 用 ToastHandler 包装替换 Toast 内部的 Handler
     * @param toast
     */
    public static void replaceToastHandler(Toast toast){
        try {
            Object tn = tnField.get(toast);
            Handler originHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new ToastHandler(originHandler));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
