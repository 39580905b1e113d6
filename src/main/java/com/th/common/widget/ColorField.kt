/*
 * Color swatch view. setColor tints the icon with the given color, and setSelectState shows or
 * hides the background view to mark the selection. Both setters also store their argument in a
 * field.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.th.common.R
import com.th.common.databinding.ViewColorFieldBinding

class ColorField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var mBinding : ViewColorFieldBinding
    private var mColor = Color.RED
    private var isSelect = false

    init {
        val view: View = inflate(context, R.layout.view_color_field, this)
        mBinding = ViewColorFieldBinding.bind(view)
    }

    fun setColor(color: Int) {
        mColor = color
        // SRC_ATOP keeps the icon's shape and alpha but replaces its colors with the given one.
        mBinding.icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setSelectState(isSelect: Boolean) {
        this.isSelect = isSelect
        if (isSelect) {
             mBinding.background.visibility = VISIBLE
        } else {
             // GONE, rather than INVISIBLE, also frees the background's layout space.
             mBinding.background.visibility = GONE
        }
    }
}
