/*
 * A two-tab text switcher whose left and right labels come from layout attributes. Tapping the tab
 * that is not selected stores its index in tempIndex and reports it through the callback. The
 * highlight does not change; the owner must call setSelected to commit the choice and restyle both
 * tabs. Taps are ignored while enableClick is false, and ViewUtils throttles them with a 500 ms
 * interval.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.R
import com.th.common.databinding.ViewTextTabBinding
import com.th.common.utils.ViewUtils

class TextTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private var callback: ((Int) -> Unit)? = null
    var selectedIndex: Int = 0
        private set
    /**
     * The JVM name is changed so this function does not clash with the getSelectedIndex getter
     * generated for the property.
     */
    @JvmName("selectedIndexOf") fun getSelectedIndex() = selectedIndex
    /**
     * Index 0 is the left tab and index 1 the right tab. setSelected compares each position in
     * this list with the selected index.
     */
    private var list: MutableList<TextView> = mutableListOf()
    var enableClick: Boolean = true

    // 用于缓存点击的tab
    var tempIndex: Int = 1
    private var mBinding: ViewTextTabBinding

    init {
        val view = View.inflate(context, R.layout.view_text_tab, this)
        mBinding = ViewTextTabBinding.bind(view)

        val array = context.obtainStyledAttributes(attrs, R.styleable.TextTab, defStyle, 0)

        mBinding.tabLeft.text = (array.getString(R.styleable.TextTab_left_text) ?: "")
        mBinding.tabRight.text = (array.getString(R.styleable.TextTab_right_text) ?: "")

        array.recycle()

        list.add(mBinding.tabLeft)
        list.add(mBinding.tabRight)
        // Runs before the click binding, so both tabs start styled with the left tab selected.
        setSelected(selectedIndex)

        ViewUtils.bindGlobalThrottledClicks(list.toTypedArray(), 500L) { v ->
            if (!enableClick) {
                return@bindGlobalThrottledClicks
            }
            when (v.id) {
                mBinding.tabLeft.id -> {
                    // Tapping the tab that is already selected does nothing.
                    if (selectedIndex != 0) {
                        tempIndex = 0
                        callback?.invoke(0)
                    }
                }

                mBinding.tabRight.id -> {
                    if (selectedIndex != 1) {
                        tempIndex = 1
                        callback?.invoke(1)
                    }
                }
            }
        }
    }

    fun setCallback(call: ((Int) -> Unit)) {
        callback = call
    }

    /**
     * Any index other than 0 or 1 leaves both tabs unselected. Example: setSelected(1) gives
     * tabRight white text on the rounded background and clears tabLeft's background.
     */
    fun setSelected(index: Int) {
        selectedIndex = index
        for (i in list.indices) {
            val tab = list[i]
            if (i == selectedIndex) {
                tab.setTextColor(Color.WHITE)
                tab.setBackgroundResource(R.drawable.bg_round15_22a3fd)
            } else {
                tab.setTextColor(Color.parseColor("#ABC4D1"))
                tab.background = null
            }
        }
    }

    fun setVisibility(leftVisibility: Boolean = true, rightVisibility: Boolean = true) {
        mBinding.tabLeft.visibility = if (leftVisibility) View.VISIBLE else View.GONE
        mBinding.tabRight.visibility = if (rightVisibility) View.VISIBLE else View.GONE
    }
}
