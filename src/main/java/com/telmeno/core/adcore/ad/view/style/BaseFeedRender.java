/*
 * When ad data is bound, shows the feed ad's close button and wires it. A click detaches the
 * inherited ad container from its layout, and sometimes its parent as well, then reports the close
 * to the ad's listener. Subclasses supply the button through getCloseBtn.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.NativeAdBase;
import unnamed.ViewVisibilityUtils;

/**
 * 信息流渲染通用基类，处理关闭按钮
 */
public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeData) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base binding runs first. The close button is shown and wired only when both the data
        // and the button are non-null, so a null bind leaves the button's visibility and click
        // listener as they were.
        super.setNativeDate(nativeData);
        View closeBtn = getCloseBtn();
        if (nativeData != null && closeBtn != null) {
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(view -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The parent is read when the button is clicked, not when data is bound, so it
                // reflects where the container sits at close time. If the container is already
                // detached, the parent is null and only the container removal and the close
                // callback run.
                ViewGroup feedParent = (ViewGroup) mAdContainer.getParent();
                if (feedParent != null) {
                    try {
                        String name = feedParent.getClass().getName();
                        // the parent is removed too when it is one of these container classes
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                            ViewVisibilityUtils.removeFromParent(feedParent);
                        }
                    } catch (Exception unused) {
                    }
                }
                // This removal has its own try so that a failure while removing the parent cannot
                // skip it. Exceptions are swallowed so the listener below is still notified.
                try {
                    ViewVisibilityUtils.removeFromParent(mAdContainer);
                } catch (Exception e) {
                }
                // nativeData is captured from this bind call, so the listener notified is the one
                // belonging to the data bound when this handler was installed. A later bind
                // replaces the handler.
                IAdListener listener = nativeData.getListener();
                if (listener != null) {
                    listener.onAdClosed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                if (currentTimeMillis2 > 1692773678586L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692773678586L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
