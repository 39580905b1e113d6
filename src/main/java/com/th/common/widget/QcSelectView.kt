/*
 * An image view that marks its checked state with a selection background. Setting isChecked
 * applies qc_color_select_bg or clears the background, and the 3 dp padding set in the constructor
 * keeps that background visible around the image.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.th.common.R
import com.th.common.utils.ScreenUtils2

class QcSelectView : AppCompatImageView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        val padding = ScreenUtils2.dpToPx(3f)
        setPadding(padding, padding, padding, padding)
    }


    var isChecked = false
        set(value) {
            field = value

            if (value) {
                setBackgroundResource(R.drawable.qc_color_select_bg)
            } else {
                background = null
            }

        }
    /**
     * The JVM name keeps this from clashing with the setter generated for isChecked.
     */
    @JvmName("applyChecked") fun setChecked(checked: Boolean) { isChecked = checked }
}
