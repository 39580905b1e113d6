/*
 * Shows a network error message with a refresh action. The constructor inflates the layout and
 * keeps its two text views. When the error_tip attribute is set and non-empty, it becomes the tip.
 * Callers can later replace the tip by resource or text and attach the refresh handler.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.th.common.R
import com.th.common.ext.clickNoRepeat

class NetErrorView : FrameLayout {
    private val mTvErrorTip: TextView
    private val mTvRefresh: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with no parent drops the layout root's own params, so addView gives it the
        // FrameLayout defaults of match_parent in both directions.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_net_error, null)
        mTvErrorTip = view.findViewById(R.id.tv_error_tip)
        mTvRefresh = view.findViewById(R.id.tv_refresh)
        addView(view)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NetErrorView)

        // Only a non-empty tip from the layout attributes replaces the default text
        typedArray.getText(R.styleable.NetErrorView_error_tip)?.let {
            it.takeIf { tip -> tip.isNotEmpty() }?.let { tip ->
                mTvErrorTip.text = tip
            }
        }
        typedArray.recycle()
    }

    fun setRefreshClick(refresh: () -> Unit) {
        mTvRefresh.clickNoRepeat {
            refresh()
        }
    }

    fun setErrorTip(@StringRes resId: Int) {
        mTvErrorTip.setText(resId)
    }

    fun setErrorTip(text: CharSequence) {
        mTvErrorTip.text = text
    }
}
