/*
 * Shows an animated dialog with the gz_answer_main_fragment layout. init colours the navigation
 * bar with color_000000 when a window exists, and makes the dialog impossible to cancel with the
 * back key or by touching outside it.
 */
package com.syvetor.answer.dialog

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.R
import com.syvetor.basis.base.dialog.AnimationDialog

/**
 * 返利红包相关
 */
class FanliSuccessRedEnvelopeViewDialog constructor(context: Context) : AnimationDialog(context, R.style.drama_common_animation_dialog2){

    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_answer_main_fragment
    }

}
