/*
 * Draws outlined text by pairing the view with a second TextView whose paint strokes glyph
 * outlines instead of filling them. The constructor reads outline color and width from the
 * CustomStrokeTextView attributes and builds that companion from the same attributes. setText,
 * setLayoutParams, onMeasure and onLayout mirror each change onto it, and onDraw paints it first
 * so the normal filled text lands on top.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

/**
 * 继承TextView，实现描边效果
 *
 */
open class CustomStrokeTextView : AppCompatTextView {
    protected var mStrokeColor = Color.WHITE
    private var mStrokeWidth = 0f
    protected var borderText: TextView? = null
    /**
     * Recolors only the outline view; mStrokeColor keeps its constructed value.
     */
    fun setBorderStrokeColor(color: Int) {
        borderText?.setTextColor(color)
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Without attributes the outline stays white with width 0.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = typedArray.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = typedArray.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            typedArray.recycle()
        }
        borderText = TextView(context, attrs, defStyleAttr)
        val tp = borderText!!.paint
        tp.style = Paint.Style.STROKE
        tp.strokeWidth = mStrokeWidth // 描边宽度
        borderText!!.setTextColor(mStrokeColor) // 描边颜色
        // Gravity is copied once here, so later setGravity calls are not mirrored.
        borderText!!.gravity = gravity
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // The safe call matters because the superclass constructor can call setText before
        // borderText is assigned, so that first text is not copied here.
        borderText?.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = borderText!!.text
        // Catches text missed during construction, such as the initial XML text, and schedules a
        // redraw once it is copied.
        if (text == null || text != this.text) {
            borderText?.text = this.text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // Outline first, fill second, so the fill covers the inner half of each stroke.
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }
}
