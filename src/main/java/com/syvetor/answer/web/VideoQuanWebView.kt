/*
 * Hosts a video player inside a web page view and routes page-driven commands and touches to it.
 * Video setup from setVideoInit is applied at once if the page has loaded; otherwise it is held in
 * initBean and applied by onPageLoaded, and both paths share lock and webReady so the setup is
 * attached exactly once. Playback, mute, visibility and callback methods forward to videoPlayer
 * and do nothing before a player exists. dispatchTouchEvent decides per gesture whether touches
 * also go to the player, using page-supplied disable areas, and always passes the event on to the
 * normal view handling too.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoCallback
import com.syvetor.answer.video.AnswerVideoView
import unnamed.LogUtils2
import com.syvetor.vipgift.StringDecoder
import com.syvetor.web.WebClient
import com.syvetor.web.view.QuanWebView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdIntervalManager
import unnamed.AnswerRecorder
import unnamed.DisplayUtils
import unnamed.VideoPreloader

class VideoQuanWebView : QuanWebView, VideoContainer {
    private var hostFragment: Fragment? = null

    /**
     * Set true when a player is attached, then overwritten by setVideoPlaying; touches are only
     * handed to the player while it is true.
     */
    private var videoAttached = false
    /**
     * Rectangles in dp, screen-relative like MotionEvent.rawX/rawY, where touches must not reach
     * the player.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()
    private var videoPlayer: AnswerVideoCallback? = null
    private var containerLayout: FrameLayout? = null
    private var webReady: AtomicBoolean = AtomicBoolean(false)
    private var initBean: VideoInitBean? = null
    /**
     * True when new disable areas have arrived since the last hit test; it lets the next move
     * event re-run the test once within an ongoing gesture.
     */
    private var hasDisableAreas = false
    /**
     * Result of the last hit test: whether the current gesture is also sent to the player.
     */
    private var touchIntercepted = false
    /**
     * Guards the webReady check together with the initBean hand-off, so a setup arriving while the
     * page finishes loading is neither lost nor attached twice.
     */
    private val lock = Any()


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun setWebClient(webClient: WebClient) {
        super.setWebClient(webClient);
        // Registered after super.setWebClient so the page's script can reach this view through
        // VideoWebInterface.
        innerWebView.addJavascriptInterface(VideoWebInterface(this))
    }

    override fun onPageLoaded() {
        containerLayout = findViewById<FrameLayout>(R.id.container_fl)
        containerLayout?.visibility = View.VISIBLE
        super.onPageLoaded()
        // 获取当前存的initBean
        synchronized(lock) {
            webReady.set(true)
            initBean?.let {
                attachVideoView(it, webView)
                initBean = null
            }
        }

    }

    override fun setVideoInit(videoInfo: VideoInitBean?) {
        LogUtils2.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (videoInfo == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSONObject.toJSONString(videoInfo)))
        // A null setup is logged and ignored, leaving any previous player untouched.
        if (videoInfo == null) {
            return
        }
        AdIntervalManager.getInstance().init(videoInfo)
        //如果有通用的上报参数，统一处理
        videoInfo.examGroupInfo?.commonUrls?.let {
            AnswerRecorder.getInstance().setParams(it)
        }
        saveExamGroups(videoInfo)
        synchronized(lock) {
            val wv = webView
            if (webReady.get() && wv != null) {
                // 只有当页面已经加载，才addview
                attachVideoView(videoInfo, wv)
            } else {
                // 未加载完毕//如果未加载完则存initBean
                initBean = videoInfo
            }
        }
    }

    private fun attachVideoView(videoInfo: VideoInitBean, wv: WebView) {
        val context = context
        // The player is created and videoAttached set even if containerLayout is null, in which
        // case the view is never added.
        videoPlayer = AnswerVideoView(context, wv, videoInfo)
        var height = RelativeLayout.LayoutParams.MATCH_PARENT
        // A height of 0 or less means fill the parent; the width always fills it.
        if (videoInfo.height > 0) {
            height = DisplayUtils.dpToPx(videoInfo.height.toFloat())
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, height
        )
        containerLayout?.addView(videoPlayer as View, layoutParams)
        videoAttached = true
    }

    /**
     * 预加载第一题的视频，并处理首题上报
     * @param videoInfo
     */
    private fun saveExamGroups(videoInfo: VideoInitBean) {
        // Only the first exam is preloaded; a missing or empty playUrl skips the preload, and
        // examId falls back to 0.
        if (videoInfo.examGroupInfo != null && videoInfo.examGroupInfo?.exams != null && (videoInfo.examGroupInfo?.exams?.size ?: 0) > 0) {
            var url: String = videoInfo.examGroupInfo?.exams?.get(0)?.playUrl ?: ""
            val examId = videoInfo.examGroupInfo?.exams?.get(0)?.examId ?: 0
            if (url.isNotEmpty()) {
                VideoPreloader.getInstance().preload(url, examId)
            }
        }
        // The pending reports run on every setup, even when there are no exams.
        AnswerRecorder.getInstance().reportFirstOfPending()
        AnswerRecorder.getInstance().reportFirstOfPendingB()
    }

    fun setHostFragment(fragment: Fragment?) {
        hostFragment = fragment
    }

    override fun setDisableTouchAreas(disableTouchAreas: List<DisableTouchAreaBean>) {
        this.disableTouchAreas = disableTouchAreas
        hasDisableAreas = true
    }


    override fun onGuideAnswer(display: Boolean) {
        videoPlayer?.onFingerGuide(display)
    }

    override fun onCanAnswer(canAnswer: Boolean) {
        videoPlayer?.onAnswerTrackingChanged(canAnswer)
    }

    override fun onResetAnswer() {
    }

    override fun setVideoPlaying(playing: Boolean) {
        videoAttached = playing
        videoPlayer?.setPlaying(playing)
    }

    override fun setVideoMuted(muted: Boolean) {
        videoPlayer?.setMuted(muted)
    }

    override fun getContainerSize(): String {
        // Returns "" when there is no container or the JSON cannot be built.
        val webView = containerView ?: return ""
        val height = webView.height
        val width = webView.width
        try {
            val json = org.json.JSONObject()
            json.put(
                "height",
                if (height > 0) DisplayUtils.pxToDp(height) else 0
            )
            json.put(
                "width",
                if (width > 0) {
                    DisplayUtils.pxToDp(width)
                } else {
                    0
                }
            )
            return json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun resumeVideo() {
        super.resumeVideo()
        this.videoPlayer?.resumePlayback()
    }

    /**
     * Unlike resume and stop, pause does not call the superclass.
     */
    override fun pauseVideo() {
        videoPlayer?.pausePlayback()
    }

    override fun stopVideo() {
        super.stopVideo()
        videoPlayer?.stopPlayback()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun dispatchCallback(bean: AnswerWebCallbackBean?) {
        videoPlayer?.onWebCallback(bean)
    }

    override fun setVideoVisibility(visible: Boolean) {
        videoPlayer?.setVisible(visible)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val touchX = ev.rawX
        val touchY = ev.rawY
        // Each new gesture re-runs the hit test, which also clears the pending-areas flag.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            updateTouchArea(touchX, touchY)
        }
        if(hasDisableAreas){
            // Reached only when areas changed mid-gesture: the first move re-tests the touch, and
            // if it now falls in a disabled area the player receives a cancel so its gesture ends
            // cleanly.
            if (ev.action == MotionEvent.ACTION_MOVE) {
                updateTouchArea(touchX, touchY)
                if(!touchIntercepted){//不拦截时，向播放器发送ACTION_CANCEL事件
                    val eventTime = SystemClock.uptimeMillis()
                    val ev = MotionEvent.obtain(ev.downTime,eventTime,MotionEvent.ACTION_CANCEL,touchX,touchY,0)
                    LogUtils2.info(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    videoPlayer?.dispatchTouch(ev)
                }
            }
        }
        // The original event (not the cancel) is copied to the player while intercepted; the web
        // view still gets it below.
        if(videoPlayer!=null && touchIntercepted){
            videoPlayer?.dispatchTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据触摸点判断是否由视频处理触摸事件
     */
    private fun updateTouchArea(touchX: Float, touchY: Float) {
        if (hasDisableAreas) {
            hasDisableAreas = false
        }
        touchIntercepted = false//默认进来时，不拦截
        if (videoPlayer != null && videoAttached) {
            touchIntercepted = true//如果播放器不为空且在播放，则默认拦截
            //遍历禁用区域，在区域内的触摸不交给视频处理
            for (item in disableTouchAreas) {
                val xMin = DisplayUtils.dpToPx(item.x)
                val xMax = DisplayUtils.dpToPx(item.w) + xMin
                val yMin = DisplayUtils.dpToPx(item.y)
                val yMax = DisplayUtils.dpToPx(item.h) + yMin
                if (touchX > xMin && touchX < xMax && touchY > yMin && touchY < yMax) {
                    touchIntercepted = false
                    break
                }
            }
        }
    }


}
