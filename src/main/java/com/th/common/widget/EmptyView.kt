/*
 * Shows a placeholder for empty lists by hosting an inflated layout and exposing its tip text. The
 * tip can come from the empty_tip XML attribute or from either setter.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.th.common.R

class EmptyView : FrameLayout {

    private val mTvEmptyTip: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated without a parent, so the root's own layout_ attributes are dropped and addView
        // gives it FrameLayout's default params.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_list, null)
        mTvEmptyTip = emptyView.findViewById(R.id.tv_empty_tip)
        addView(emptyView)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        // A missing or empty attribute leaves the layout's built-in text untouched.
        typedArray.getText(R.styleable.EmptyView_empty_tip)?.apply {
            val tip = if (this.isNotEmpty()) {
                this
            } else null
            tip?.let {
                mTvEmptyTip.text = it
            }
        }
        typedArray.recycle()
    }

    fun setEmptyTip(tip: CharSequence) {
        mTvEmptyTip.text = tip
    }

    /**
     * Resolves a string resource id.
     */
    fun setEmptyTip(@StringRes tipRes: Int) {
        mTvEmptyTip.setText(tipRes)
    }
}
