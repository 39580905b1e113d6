/*
 * Icon tab that swaps between a normal and a selected drawable, each read from attributes with
 * built-in defaults; it starts with the normal image.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.th.common.R
import com.th.common.databinding.ViewTabItemBinding

class TabItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var normalSrc = 0

    private var selectedSrc = 0

    var isSelect: Boolean = false
        private set

    lateinit var mBinding: ViewTabItemBinding

    init {
        mBinding = ViewTabItemBinding.bind(View.inflate(context, R.layout.view_tab_item, this))
        val array = context.obtainStyledAttributes(attrs, R.styleable.TabItem, defStyle, 0)
        normalSrc = array.getResourceId(R.styleable.TabItem_normal_src, R.drawable.tab_light_normal)
        selectedSrc =
            array.getResourceId(R.styleable.TabItem_selected_src, R.drawable.tab_light_selected)
        array.recycle()

        mBinding.icon.setImageResource(normalSrc)
    }

    /**
     * Sets isSelect and the matching image; this is the only way to change isSelect, since its
     * setter is private and separate from View selection.
     */
    fun setSelectState(isSelect: Boolean) {
        this.isSelect = isSelect
        if (isSelect) mBinding.icon.setImageResource(selectedSrc)
        else mBinding.icon.setImageResource(normalSrc)
    }
}
