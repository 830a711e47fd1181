/* Stand-in for the Baidu Mobads SDK (proprietary, not served): a template ad that renders its own view. Plain, no
   network: render() answers with onAdRenderSuccess, the view is exposed when it is attached, a tap is a click. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.HashMap;

public class ExpressResponse {
    private final TextView view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context, String codeId) {
        view = new TextView(context);
        view.setText("Baidu ad " + codeId);
        view.setOnClickListener(v -> listener.onAdClick());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public String getECPMLevel() {
        return XAdNativeResponse.PRICE;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdRenderSuccess(view, 0, 0));
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String status, HashMap<String, Object> info) {
    }

    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 41;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);
    }
}
