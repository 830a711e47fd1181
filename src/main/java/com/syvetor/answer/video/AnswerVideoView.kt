/*
 * Runs a video quiz inside a FrameLayout, with a video player at the bottom, a cover image above
 * it and a two-option question overlay on top. Exams come from the VideoInitBean at construction
 * and later from onWebCallback into examQueue, and advanceExam moves them through nextExam into
 * currentExam while preloading the next video. Each playVideo call records a mode in pendingMode,
 * and when the player finishes, handleStateChange uses that mode to pick what plays next. The
 * question video leads to a looping prompt clip, an answer tap starts a result or wait clip, and
 * the end of that clip waits for fresh web data. The next question appears only once both
 * videoFinished and dataReady are set, checked under lock, so whichever event arrives second
 * triggers it.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.syvetor.basis.utils.AppInfoProvider
import unnamed.LogUtils2
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.Random

import unnamed.AdIntervalManager
import unnamed.AnswerRecorder
import unnamed.JsCallHelper
import unnamed.VideoPreloader

import xyz.doikki.videoplayer.player.AndroidMediaPlayer
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.MyVideoView
import xyz.doikki.videoplayer.player.PlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * Acts as the click listener for the two option views, the callback target for its host (web data,
 * play/pause, mute, tracking and guide toggles) and the listener for the player's video and state
 * events.
 */
class AnswerVideoView : FrameLayout, View.OnClickListener, AnswerVideoCallback,
    MyVideoView.OnVideoListener,
    BaseVideoView.OnStateChangeListener {
    private var webView: WebView? = null
    private var player: MyVideoView<AndroidMediaPlayer>? = null
    private var coverView: ImageView? = null
    private var selectionLayout: View? = null
    /**
     * These lazy lookups resolve against selectionLayout, so they must first be read after
     * initSelectionLayout has assigned it; a first read while it is null would store null
     * permanently.
     */
    private val questionContainerView: View? by lazy { selectionLayout?.findViewById(R.id.question_container) }
    private val questionNumView: CustomStrokeTextView? by lazy { selectionLayout?.findViewById(R.id.question_num_stv) }
    private val questionContentView: CustomStrokeTextView? by lazy { selectionLayout?.findViewById(R.id.question_content_stv) }
    private val selection1View: SelectionStrokeTextView? by lazy { selectionLayout?.findViewById(R.id.selection_1_stv) }
    private val selection2View: SelectionStrokeTextView? by lazy { selectionLayout?.findViewById(R.id.selection_2_stv) }
    private val selection1RedPocketIv: ImageView? by lazy { selectionLayout?.findViewById(R.id.selection_1_red_pocket_iv) }
    private val selection2RedPocketIv: ImageView? by lazy { selectionLayout?.findViewById(R.id.selection_2_red_pocket_iv) }
    private val selection1FingerLightIv: ImageView? by lazy { selectionLayout?.findViewById(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv: ImageView? by lazy { selectionLayout?.findViewById(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv: ImageView? by lazy { selectionLayout?.findViewById(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv: ImageView? by lazy { selectionLayout?.findViewById(R.id.selection_2_finger_iv) }


    /**
     * A window of three exams. previousExam is written only in advanceExam, nextExam is the one
     * being preloaded, and currentExam is the one on screen.
     */
    private var previousExam: ExamGroupDto.ExamItem? = null
    private var currentExam: ExamGroupDto.ExamItem? = null
    private var nextExam: ExamGroupDto.ExamItem? = null

    /**
     * Holds exams not yet promoted to nextExam. It is filled by setupExamGroup and appended to by
     * onWebCallback.
     */
    private val examQueue: LinkedBlockingQueue<ExamGroupDto.ExamItem> = LinkedBlockingQueue()

    /**
     * videoFinished and dataReady form a rendezvous. One is set when a result or wait clip ends,
     * the other when web data arrives, and advanceExam clears both.
     */
    private var videoFinished = AtomicBoolean(false)
    private var dataReady = AtomicBoolean(false)

    /**
     * One of the STATE_ constants, written by playVideo before playback starts and read by
     * handleStateChange when the clip completes. It is 0 until the first playVideo call, and 0
     * matches no branch.
     */
    private var pendingMode = 0

    /**
     * Guards the check-both-flags-then-advance step shared by onWebCallback, handleStateChange and
     * onAutoPlayChanged.
     */
    private val lock = Any()

    private var shakeAnimation: Animation? = null
    private var fingerAnimator: AnimatorSet? = null
    private var lightAnimator: AnimatorSet? = null
    /**
     * fingerAnimating is passed to the web view with each answer. answering blocks repeated taps
     * until advanceExam clears it. autoPlay gates question playback and resume. answerTracking
     * decides whether a tap is judged.
     */
    private var fingerAnimating = false
    private var answering = false
    private var autoPlay = true
    private var answerTracking = true
    /**
     * The timer observables are built once and subscribed again on each start; Observable.timer is
     * cold, so every subscription counts down from zero.
     */
    private var timeoutObservable: Observable<Long>? = null
    private var timeoutDisposable: Disposable? = null
    private var autoNextObservable: Observable<Long>? = null
    private var autoNextDisposable: Disposable? = null

    /**
     * Set by onPlayPause and cleared by onPlayStart, and consulted when the player reports state
     * 3, so a clip that begins while paused is paused at once.
     */
    private var paused = false

    /**
     * Fallback image for the red-pocket icon, loaded once and used as Glide's error drawable.
     */
    private var redPocketDrawable: Drawable? = null
    private var redPocketShown = false
    private var answered = AtomicBoolean(false)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The order matters: bindWebView creates the player and inflates the overlay before
     * setupExamGroup calls showExam, which writes into the overlay views.
     */
    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : super(context) {
        bindWebView(webView)

        setupExamGroup(videoInitBean)
    }

    private fun bindWebView(webView: WebView) {
        this.webView = webView

        initPlayer()
        initSelectionLayout()
    }

    /**
     * Sets the player library's configuration before the player is created, then adds the player
     * and the cover at full size. The cover is added second, so it draws over the video until
     * hideCover runs.
     */
    private fun initPlayer() {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(
                    AppInfoProvider.isDebug()
                )
                .setPlayerFactory(AndroidMediaPlayerFactory.create() as PlayerFactory<*>)
                .setRenderViewFactory(TextureRenderViewFactory.create() as RenderViewFactory).build()
        )

        player = MyVideoView<AndroidMediaPlayer>(context)
        with(player!!) {
            setScreenScaleType(6)
            setEnableAudioFocus(false)
            addOnStateChangeListener(this@AnswerVideoView as BaseVideoView.OnStateChangeListener)
            setOnVideoListener(this@AnswerVideoView as MyVideoView.OnVideoListener)

            this@AnswerVideoView.addView(
                this,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
        coverView = ImageView(context)
        with(coverView!!) {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.gz_answer_defult_video_cover)
            this@AnswerVideoView.addView(
                this,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
    }

    private fun initSelectionLayout() {
        // Inflated with attachToRoot false and then added explicitly at full size. It is the last
        // child, so it sits above both player and cover.
        selectionLayout = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)

        // This is the first read of the lazy option views, and it happens after selectionLayout is
        // set.
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)

        this@AnswerVideoView.addView(
            selectionLayout,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * The queue is replaced only when the bean carries a non-empty exam list; otherwise any queued
     * exams stay. With five exams, currentExam is the first, nextExam the second (its video
     * preloaded) and three remain queued. Only showExam runs here; no video starts.
     */
    private fun setupExamGroup(videoInitBean: VideoInitBean) {
        if (!videoInitBean.examGroupInfo?.exams.isNullOrEmpty()) {
            examQueue.clear()
            examQueue.addAll(videoInitBean.examGroupInfo?.exams.orEmpty())
        }
        val firstExam = examQueue.poll()
        if (firstExam != null) {
            currentExam = firstExam
        }
        val secondExam = examQueue.poll()
        if (secondExam != null) {
            nextExam = secondExam

            if (!secondExam.playUrl.isNullOrEmpty()) {
                VideoPreloader.getInstance().preload(nextExam!!.playUrl, nextExam!!.examId)
            }
        }

        unnamed.AnswerRecorder.getInstance().reportAllPending()

        // The first question is shown without playing its video. Playback begins through
        // onAutoPlayChanged(true) or a later advanceExam.
        if (firstExam != null) {
            showExam(firstExam)
        }
    }

    /**
     * Fills the overlay for one exam, puts its first two answers in random slots, marks the
     * correct slot with a red pocket when the ad interval allows it, and slides the question in.
     */
    private fun showExam(exam: ExamGroupDto.ExamItem) {
        // The displayed number comes from AdIntervalManager's counter, not from the exam.
        questionNumView?.text = AdIntervalManager.getInstance().getCurrentQuestion().toString()
        questionContentView?.text = exam.question ?: ""

        var correctIndex = 0
        var answerPosition = -1
        exam.answerVos?.let {
            if (it.size >= 2) {
                // 随机让正确的选项显示在左边或者右边
                val random = (0 until 2).random(Random)
                answerPosition = 1 - random
                selection1View?.text = it[random].answerName
                selection2View?.text = it[answerPosition].answerName
                correctIndex = if (it[random].correct) 0 else 1
            }
        }
        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

        // The red pocket goes on the slot found to hold the correct answer, and the other slot's
        // icon is hidden.
        val hasRedPocket = AdIntervalManager.getInstance().shouldShowVideoAd()
        if (hasRedPocket) {
            redPocketShown = true
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }

            if (correctIndex == 0) {
                selection2RedPocketIv?.visibility = GONE
                selection1RedPocketIv?.run {
                    visibility = VISIBLE
                    // The icon is fetched only while the ImageView has no drawable, so once loaded
                    // (or once the error fallback is set) it is reused for later questions.
                    // override uses the view's current measured size.
                    if (drawable == null) {
                        LogUtils2.info(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        Glide.with(this.context)
                            .load(AdIntervalManager.getInstance().getAdIconUrl())
                            .override(width, height)
                            .error(redPocketDrawable)
                            .into(this)
                    }
                }
            } else {
                selection1RedPocketIv?.visibility = GONE
                selection2RedPocketIv?.run {
                    visibility = VISIBLE
                    if (drawable == null) {
                        LogUtils2.info(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        Glide.with(this.context)
                            .load(AdIntervalManager.getInstance().getAdIconUrl())
                            .override(width, height)
                            .error(redPocketDrawable)
                            .into(this)
                    }
                }
            }
        } else {
            redPocketShown = false
            selection1RedPocketIv?.visibility = GONE
            selection2RedPocketIv?.visibility = GONE
        }

        // Built once and restarted for every question. It slides the question container in from
        // one of its own widths to the right over 500 ms.
        if (shakeAnimation == null) {
            shakeAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500L
            }
        }
        questionContainerView?.startAnimation(shakeAnimation)
    }

    /**
     * Turning auto-play on after an answer advances only if web data is ready, without waiting for
     * videoFinished; before an answer it replays the question video. Turning it off pauses and
     * cancels the replay timeout.
     */
    override fun onAutoPlayChanged(auto: Boolean) {
        this.autoPlay = auto
        if (this.autoPlay) {
            if (answered.get()) {
                synchronized(lock) {
                    if (dataReady.get()) {
                        advanceExam()
                    }
                }
            } else {
                playQuestionAudio()
            }
        } else {
            pausePlayback()
        }
    }

    /**
     * Maps the tapped view to slot 0 or 1 and passes along the text that slot currently shows.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selection_1_stv -> {
                onSelectionChosen(0, (selection1View?.text ?: "").toString())
            }
            R.id.selection_2_stv -> {
                onSelectionChosen(1, (selection2View?.text ?: "").toString())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Judges a tap by its text against currentExam's answers. When tracking is on it plays a
     * result or wait clip and locks further taps until the next question; when off it only reports
     * to the web view.
     */
    private fun onSelectionChosen(selected: Int, answer: String) {
        if (answering) {
            LogUtils2.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        // With null or empty answers nothing happens, and answering stays false.
        currentExam?.answerVos?.takeIf {
            it.isNotEmpty()
        }?.let { list ->
            answering = true
            var correctIndex = 0
            var correctAnswer: String? = ""
            // correctIndex here ends up as the answerVos index of the tapped text (last match
            // wins, 0 if none), not the screen slot. Example: answers [A correct, B], tap B in
            // slot 1 gives correctIndex 1, correctAnswer "A", isCorrect false.
            for ((index, item) in list.withIndex()) {
                if (item.answerName == answer) {
                    correctIndex = index
                }
                if (item.correct) {
                    correctAnswer = item.answerName
                }
            }
            if (answerTracking) {
                val isCorrect = correctAnswer == answer
                if (selected == 0) {
                    selection1View?.onAnswerClick(isCorrect)
                } else {
                    selection2View?.onAnswerClick(isCorrect)
                }
                if (isCorrect) {
                    // Both clips end in the RESULT/WAIT branch of handleStateChange, which sets
                    // videoFinished and waits for web data.
                    playVideo(unnamed.AnswerRecorder.getInstance().pickRandomKey1(), STATE_RESULT_VIDEO, null)
                } else {
                    playVideo(unnamed.AnswerRecorder.getInstance().pickRandomKey2(), STATE_WAIT_VIDEO, null)
                }

                unnamed.JsCallHelper.notifyWebViewWithTiming(webView, currentExam, correctIndex, true, redPocketShown, fingerAnimating)

                // Marks the question answered so onAutoPlayChanged advances instead of replaying,
                // stops the 60 s replay, and hides the finger guide, which also cancels the 30 s
                // guide timer.
                answered.set(true)
                cancelTimeout()
                hideFingerGuide()
            } else {
                unnamed.JsCallHelper.notifyWebViewWithTiming(webView, currentExam, correctIndex, false, redPocketShown, fingerAnimating)
                // With tracking off, the lock is released at once, so the user can tap again.
                answering = false
                LogUtils2.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }

    }

    /**
     * Records the totals, appends non-null exams to the queue, then sets dataReady and advances if
     * the answer clip has already finished.
     */
    override fun onWebCallback(callbackBean: AnswerWebCallbackBean?) {
        if (callbackBean == null) return

        AdIntervalManager.getInstance().setExamTotal(callbackBean.answerExamTotal)
        AdIntervalManager.getInstance().setCorrectCount(callbackBean.correctTotal)

        if (!callbackBean.exams.isNullOrEmpty()) {
            for (exam in callbackBean.exams) {
                if (exam != null) {
                    examQueue.offer(exam)
                }
            }
        }

        LogUtils2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (callbackBean.exams == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(
                JSONArray.toJSONString(
                    callbackBean.exams
                )
            )
        )

        // Holding lock here and in handleStateChange keeps both paths from reading the flags
        // between each other's set and check. The flag reset inside advanceExam stops the same
        // pair from advancing twice.
        synchronized(lock) {
            dataReady.set(true)
            if (videoFinished.get()) {
                advanceExam()
            }
        }
    }

    /**
     * Flags are cleared before any other work, so a late event for the old question cannot trigger
     * a second advance.
     */
    private fun advanceExam() {
        videoFinished.set(false)
        dataReady.set(false)

        answered.set(false)
        answering = false

        previousExam = currentExam
        // If no next exam was available at the last advance, one is taken now, possibly from exams
        // the callback just queued. Example: one initial exam gives current E1 and next null; a
        // callback adds E2 and E3, so the advance makes current E2 and next E3.
        if (nextExam == null) {
            // 没有预取到下一题时直接从队列中取
            nextExam = examQueue.poll()
        }

        currentExam = nextExam
        nextExam = examQueue.poll()

        LogUtils2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (currentExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(
                JSONObject.toJSONString(currentExam)
            )
        )
        LogUtils2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (nextExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(
                JSONObject.toJSONString(nextExam)
            )
        )
        LogUtils2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSONArray.toJSONString(examQueue))
        )

        // If the queue ran dry, currentExam is null and nothing is shown or played.
        currentExam?.let { exam ->
            showExam(exam)

            // Without autoPlay the question is shown silently until onAutoPlayChanged(true) calls
            // playQuestionAudio.
            if (!exam.playUrl.isNullOrEmpty() && autoPlay) {
                playVideo(exam.playUrl, STATE_QUESTION_VIDEO, exam)
            }
        }

        nextExam?.let { exam ->
            if (!exam.playUrl.isNullOrEmpty()) {
                VideoPreloader.getInstance().preload(exam.playUrl, exam.examId)
            }
        }
    }

    override fun onPlayStateChanged(playerState: Int) {
        // 开始播放时隐藏封面（页面已暂停则暂停），播放结束后进入下一步
        when (playerState) {
            3 -> {
                // A clip that starts while the host is paused is paused immediately and the cover
                // stays up.
                if (paused) {
                    pausePlayback()
                } else {
                    hideCover()
                }
            }
            5 -> {
                // All other player states are ignored.
                handleStateChange()
            }
        }

    }

    /**
     * Routes a completed clip by pendingMode: question video leads to the prompt clip plus the 60
     * s timer, a prompt clip leads to another prompt clip, and a result or wait clip leads to the
     * rendezvous. Modes 0, 5 and 6 do nothing.
     */
    private fun handleStateChange() {
        when (pendingMode) {
            STATE_QUESTION_VIDEO -> {
                // 播放提醒回答音频
                playVideo(unnamed.AnswerRecorder.getInstance().pickRandomKey3(), STATE_ANSWER_VIDEO, null)

                startTimeout()
            }
            STATE_ANSWER_VIDEO -> {
                // This forms a loop that keeps prompting until a tap changes pendingMode through
                // playVideo.
                playVideo(unnamed.AnswerRecorder.getInstance().pickRandomKey3(), STATE_ANSWER_VIDEO, null)
            }
            STATE_RESULT_VIDEO, STATE_WAIT_VIDEO -> { // 答题结果视频播放完成，数据也就绪时切到下一题
                synchronized(lock) {
                    videoFinished.set(true)
                    if (dataReady.get()) {
                        advanceExam()
                    }
                }
            }
        }
    }

    /**
     * When 60 s pass after the question video ends with no answer, the question video plays again,
     * which restarts the guide timer and, on completion, the prompt loop and this timeout. Any
     * earlier pending timeout is disposed first, so only one is live.
     */
    private fun startTimeout() {
        if (timeoutObservable == null) {
            timeoutObservable = Observable.timer(60L, TimeUnit.SECONDS)
        }
        timeoutDisposable?.dispose()
        timeoutDisposable = timeoutObservable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { playQuestionAudio() })
    }

    private fun cancelTimeout() {
        timeoutDisposable?.dispose()
    }

    /**
     * Started each time a question video plays. After 30 s it shows the finger guide, unless a tap
     * is already in progress or auto-play is off.
     */
    private fun startAutoNext() {
        if (autoNextObservable == null) {
            autoNextObservable = Observable.timer(30L, TimeUnit.SECONDS)
        }
        autoNextDisposable?.dispose()
        autoNextDisposable = autoNextObservable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (!answering && autoPlay) {
                    onFingerGuide(true)
                }
            })
    }

    private fun cancelAutoNext() {
        autoNextDisposable?.dispose()
    }

    /**
     * Plays currentExam's video in question mode; nothing happens without an exam or a URL.
     */
    private fun playQuestionAudio() {
        currentExam?.let { exam ->
            if (!exam.playUrl.isNullOrEmpty()) {
                playVideo(exam.playUrl, STATE_QUESTION_VIDEO, exam)
            }
        }
    }

    /**
     * Plays a clip and records its mode for handleStateChange. A question video takes its URL from
     * the preloader's releaseAndGetUrl, and other clips use getProxyUrl.
     */
    private fun playVideo(videoUrl: String, state: Int, exam: ExamGroupDto.ExamItem?) {
        // Compared before the new play call. When the player already holds this URL, for example
        // the prompt loop picking the same key, it replays instead of reloading and the cover is
        // not shown.
        val isSameSource = (player?.getUrl() == videoUrl)
        // Set before playback starts, so a completion event is routed by the new clip's mode.
        pendingMode = state
        val proxyUrl = if (state == STATE_QUESTION_VIDEO) {
            VideoPreloader.getInstance().releaseAndGetUrl(videoUrl)
        } else {
            VideoPreloader.getInstance().getProxyUrl(videoUrl)
        }
        if (isSameSource) {
            player?.replay(true)
        } else {
            showCover()
            player?.play(proxyUrl, videoUrl)
        }

        // Only question videos report the exam to the web view and arm the 30 s guide timer.
        if (state == STATE_QUESTION_VIDEO) {
            unnamed.JsCallHelper.notifyWebView(webView, exam, redPocketShown)
            startAutoNext()
        }

        LogUtils2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + proxyUrl
        )
    }

    private fun showCover() {
        coverView?.visibility = VISIBLE
    }

    private fun hideCover() {
        coverView?.visibility = GONE
    }

    override fun onPlayerStateChanged(progress: Int) {
    }

    override fun onVideoPrepared() {
    }

    override fun onVideoError() {
    }

    /**
     * Clears paused, then resumes only if auto-play is on.
     */
    override fun onPlayStart() {
        paused = false
        resumePlayback()
    }

    override fun onPlayPause() {
        paused = true
        pausePlayback()
    }

    /**
     * Also cancels the 60 s replay timeout; the guide timer is left running.
     */
    override fun pausePlayback() {
        cancelTimeout()
        player?.pause()
    }

    override fun resumePlayback() {
        if (autoPlay) {
            player?.resume()
        }
    }

    override fun setPlaying(playing: Boolean) {
        if (playing) onPlayStart() else onPlayPause()
    }

    override fun setMuted(muted: Boolean) {
        player?.setMute(muted)
    }

    /**
     * Cancels the replay timeout and releases the player.
     */
    override fun stopPlayback() {
        cancelTimeout()
        player?.release()
    }

    override fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Feeds a MotionEvent from the host through this view's normal dispatch, so the option views
     * can receive it.
     */
    override fun dispatchTouch(ev: MotionEvent) {
        super.dispatchTouchEvent(ev)
    }

    /**
     * While false, taps are reported to the web view without being judged, and onFingerGuide does
     * nothing.
     */
    override fun onAnswerTrackingChanged(answerTracking: Boolean) {
        this.answerTracking = answerTracking
    }

    /**
     * Shows the guide on the correct slot or hides it. Requests are ignored while tracking is off,
     * while a tap is being handled, or while either guide animation is still running.
     */
    override fun onFingerGuide(display: Boolean) {
        if (!answerTracking || answering) {
            LogUtils2.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        if (fingerAnimator?.isRunning == true || lightAnimator?.isRunning == true) {
            LogUtils2.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        if (display) {
            currentExam?.let { exam ->
                exam.answerVos?.takeIf {
                    it.isNotEmpty()
                }?.let { list ->
                    val answer = (selection1View?.text ?: "").toString()
                    var correctAnswerPosition = 0
                    for (item in list) {
                        if (item.correct) {
                            correctAnswerPosition = if (answer != item.answerName) 1 else 0
                            break
                        }
                    }
                    showFingerGuide(correctAnswerPosition)
                }
            }
        } else {
            hideFingerGuide()
        }
    }

    /**
     * The two animators are inflated once and then retargeted to the chosen slot's finger and
     * light views on each call. fingerAnimating is sent with the next answer notification.
     */
    private fun showFingerGuide(position: Int) {
        fingerAnimating = true

        LogUtils2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (fingerAnimator == null) {
            fingerAnimator = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimator == null) {
            lightAnimator = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }

        if (position == 0) {
            selection1FingerLightIv?.visibility = VISIBLE
            selection1FingerIv?.visibility = VISIBLE
            lightAnimator?.setTarget(selection1FingerLightIv)
            fingerAnimator?.setTarget(selection1FingerIv)

            lightAnimator?.start()
            fingerAnimator?.start()
        } else {
            selection2FingerLightIv?.visibility = VISIBLE
            selection2FingerIv?.visibility = VISIBLE
            lightAnimator?.setTarget(selection2FingerLightIv)
            fingerAnimator?.setTarget(selection2FingerIv)

            lightAnimator?.start()
            fingerAnimator?.start()
        }
    }

    /**
     * Always clears the flag and cancels the 30 s guide timer. The animations are cancelled, and
     * all four guide views hidden whatever slot was used, only if either animator has been
     * started.
     */
    private fun hideFingerGuide() {
        fingerAnimating = false
        cancelAutoNext()
        if (fingerAnimator?.isStarted == true || lightAnimator?.isStarted == true) {
            LogUtils2.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            fingerAnimator!!.cancel()
            lightAnimator!!.cancel()
            selection1FingerLightIv?.visibility = GONE
            selection1FingerIv?.visibility = GONE
            selection2FingerLightIv?.visibility = GONE
            selection2FingerIv?.visibility = GONE
        }
    }

    /**
     * Releases the player and drops the web view reference, so any later notification from this
     * view receives null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        player?.release()

        webView = null
    }

    /**
     * Values for pendingMode; handleStateChange acts only on the first four.
     */
    companion object {
        const val STATE_QUESTION_VIDEO = 1
        const val STATE_ANSWER_VIDEO = 2
        const val STATE_RESULT_VIDEO = 3
        const val STATE_WAIT_VIDEO = 4
        const val STATE_END_VIDEO = 5
        const val STATE_PAUSED_VIDEO = 6
    }

}
