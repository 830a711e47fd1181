package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/** The app's web view: a DSBridge view whose page calls the objects added to it. */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a bridge object under the default namespace. */
    public void addJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }
}
