/*
 * Turns the outlined text view into an answer option with three looks: default, correct and wrong,
 * each a set of fill color, outline color and background drawable. onAnswerClick picks correct or
 * wrong, and resetAnswerState returns to default; inflation from XML applies the default look
 * automatically. A pair of 80 ms scale animators gives press feedback: one grows the view to 1.2
 * times its size, and the other eases from whatever scale it reached back to 1. Each cancels the
 * other before starting, so only one drives the scale at a time.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.LogUtils2
import com.syvetor.vipgift.StringDecoder

/**
 * 继承TextView，实现描边效果
 */
class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    //未选择状态的描边
    private val defaultStrokeTextColor = Color.parseColor("#FFFFFF")
    //正确答案的描边
    private val correctStrokeTextColor = Color.parseColor("#2E7D32")
    //错误答案描边
    private val wrongStrokeTextColor = Color.parseColor("#B71C1C")

    //未选择状态的文字
    private val defaultTextColor = Color.parseColor("#3A2A00")
    //正确答案文字
    private val correctTextColor = Color.parseColor("#FFFFFF")
    //错误答案文字
    private val wrongTextColor = Color.parseColor("#FFFFFF")

    /**
     * Loaded once in init and shared by every state change; each may be null, in which case
     * assigning it clears the background.
     */
    private val correctDrawable: Drawable?
    private val wrongDrawable: Drawable?
    private val defaultDrawable: Drawable?

    init {
        correctDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
        wrongDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
        defaultDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)
    }

    /**
     * Only runs for views built by inflation; a view created in code keeps its constructor colors
     * until resetAnswerState is called.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        resetAnswerState()
    }

    /**
     * 设置文本框描边
     * @param isCorrect 是否正确答案
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            // The outline goes through setBorderStrokeColor so the companion stroke view is
            // recolored, not this view's own paint.
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    /**
     * 重置答案状态
     */
    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }

    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null

    private var touchUpStartScaleX = 0f
    private var touchUpStartScaleY = 0f

    private var isStartTouchUpAnimatorInOneTouch = false

    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            // Created on first use and reused; the value 0 to 1 maps to scale 1.0 to 1.2, so
            // halfway through the 80 ms the scale is 1.1.
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            touchDownAnimator?.addUpdateListener { animator: ValueAnimator ->
                scaleX = 1.0f + 0.2f * (animator.animatedValue as Float)
                scaleY = 1.0f + 0.2f * (animator.animatedValue as Float)
            }
        }
        // 先取消可能正在进行中的动画
        touchUpAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        touchDownAnimator?.apply {
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            // Runs from 1 down to 0, so the scale goes from the recorded start back to 1.0.
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80)
            touchUpAnimator!!.addUpdateListener { animator: ValueAnimator ->
                // 记录起始状态
                if (animator.animatedValue as Float == 1f) {
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    LogUtils2.logI(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleY)
                }
                scaleX = 1.0f + (touchUpStartScaleX - 1.0f) * (animator.animatedValue as Float)
                scaleY = 1.0f + (touchUpStartScaleY - 1.0f) * (animator.animatedValue as Float)
                LogUtils2.logArgs(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (animator.animatedValue as Float))
            }
        }
        touchDownAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        touchUpAnimator?.apply {
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

}
