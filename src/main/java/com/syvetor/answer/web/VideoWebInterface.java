/*
 * Bridges calls from a web page's JavaScript to a VideoContainer that is held only weakly. Each
 * bridge method checks its JSON argument and logs it. It then reads a flag or parses the JSON with
 * fastjson into a bean. Finally it re-reads the container and does nothing if the container has
 * been collected. Most results reach the container through ThreadDispatcher, but
 * videoDisableTouchArea and videoCanAnswer call the container directly on the calling thread.
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;
import unnamed.LogUtils2;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import unnamed.ThreadDispatcher;

/**
 * 素材视频处理
 */
public class VideoWebInterface {

    /**
     * Weak so that this bridge does not keep the container reachable; it is read only through
     * getContainer.
     */
    protected WeakReference<VideoContainer> containerReference;

    public VideoWebInterface(VideoContainer container) {
        containerReference = new WeakReference<>(container);
    }

    /**
     * Returns null once the container has been garbage-collected, so every caller checks for null
     * before using it.
     */
    protected VideoContainer getContainer() {
        VideoContainer container = null;
        if (containerReference != null) {
            container = containerReference.get();
        }
        return container;
    }

    //视频初始化
    @JavascriptInterface
    public void videoInit(final JSONObject params) {
        if (params == null) {
            return;
        }
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString()));
        final VideoContainer container = getContainer();
        if (container != null) {
            VideoInitBean bean = null;
            // If parsing fails, the error is only printed and bean stays null, and that null is
            // still passed on to setVideoInit.
            try {
                bean = com.alibaba.fastjson.JSONObject.parseObject(params.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into a final local because the lambda can capture only effectively final
            // variables, and bean is reassigned inside the try.
            final VideoInitBean finalBean = bean;
            ThreadDispatcher.dispatchToMainThread(() -> container.setVideoInit(finalBean), false);
        }
    }

    //设置是否可以答题
    @JavascriptInterface
    public void videoGuideAnswer(final JSONObject params) {
        if (params == null) {
            return;
        }
        // optBoolean yields false when the key is missing or not a boolean, so an absent flag is
        // passed on as false.
        boolean canAnswer = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer container = getContainer();
        if (container != null) {
            ThreadDispatcher.dispatchToMainThread(() -> container.onGuideAnswer(canAnswer), false);
        }
    }

    //获取容器尺寸
    @JavascriptInterface
    public String getContainerSize(final JSONObject params) {
        VideoContainer container = getContainer();
        if (container != null) {
            // getContainerSize is called twice, once for the log line and once for the value
            // handed back to the page.
            LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize());
            return container.getContainerSize();
        }
        // With no container, the page receives an empty string rather than null.
        return "";
    }

    //禁用区
    @JavascriptInterface
    public void videoDisableTouchArea(final JSONObject params) {
        if (params == null) {
            return;
        }
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString()));
        // The array is parsed from a string field of params; unlike videoInit, a parse exception
        // here is not caught, and the list goes to the container without thread dispatch.
        List<DisableTouchAreaBean> data = com.alibaba.fastjson.JSONObject.parseArray(params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        VideoContainer container = getContainer();
        if (container != null) {
            container.setDisableTouchAreas(data);
        }
    }

    //素材显示隐藏
    @JavascriptInterface
    public void videoShow(final JSONObject params) {
        if (params == null) {
            return;
        }
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString()));
        boolean isShown = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoContainer container = getContainer();
        if (container != null) {
            ThreadDispatcher.postToMainThread(() -> container.setVideoVisibility(isShown));
        }
    }

    //准备好了，可以答题
    @JavascriptInterface
    public void videoCanAnswer(final JSONObject params) {
        if (params == null) {
            return;
        }
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString()));
        boolean canAnswer = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer container = getContainer();
        if (container != null) {
            container.onCanAnswer(canAnswer);
        }
    }

    //接受素材重置重新答题
    @JavascriptInterface
    public void resetVideoAnswer(final JSONObject params) {
        // Ignores params entirely, so it still resets the answer when the page passes null.
        VideoContainer container = getContainer();
        if (container != null) {
            ThreadDispatcher.postToMainThread(container::onResetAnswer);
        }
    }

    //接受素材获取素材信息
    @JavascriptInterface
    public void pageSelect(final JSONObject params) {
        if (params == null) {
            return;
        }
        LogUtils2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString()));
        AnswerWebCallbackBean bean = null;
        try {
            bean = com.alibaba.fastjson.JSONObject.parseObject(params.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoContainer container = getContainer();
        if (container == null) {
            return;
        }
        // A failed parse above leaves bean null, and that null is still posted to
        // dispatchCallback.
        final AnswerWebCallbackBean finalBean = bean;
        ThreadDispatcher.postToMainThread(() -> container.dispatchCallback(finalBean));
    }

    //更新用户标签，暂不处理
    @JavascriptInterface
    public void setUserLabel(final JSONObject params) {
    }
}
