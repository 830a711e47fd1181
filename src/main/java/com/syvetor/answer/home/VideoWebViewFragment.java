/*
 * Shows web content in a fragment built on the shared web view fragment, using a video-specific
 * layout; after the parent sets up its web view, it passes this fragment to that view if it is the
 * video variant.
 */
package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.CommonWebViewFragment;

public class VideoWebViewFragment extends CommonWebViewFragment {

    @Override
    protected int layoutResID() {
        // Layout resource the parent class is given for this fragment.
        return R.layout.web_video_fragment_webview;
    }

    @Override
    protected void initWebView(View view) {
        // The parent setup runs before mQuanWebView is inspected, so the check below sees whatever
        // web view it set.
        super.initWebView(view);

        // Any other kind of web view is left without a host fragment.
        if (mQuanWebView instanceof VideoQuanWebView) {
            ((VideoQuanWebView) mQuanWebView).setHostFragment((Fragment) this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Parses the video init info from an encoded JSON string.
     */
    private VideoInitBean getVideoInitBean() {
        return JSONObject.parseObject(StringDecoder.decode(
                new byte[]{}
                , new byte[]{}
        ), VideoInitBean.class);
    }

}
