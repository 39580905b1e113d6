/*
 * Shows a color as three decimal text fields for red, green and blue. Both setColor forms write
 * the fields. Reading color parses them back and rebuilds an opaque color, so any alpha in a color
 * that was set is lost.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.R
import com.th.common.databinding.ViewRgbGroupBinding

class RGBGroup : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mBinding = ViewRgbGroupBinding.bind(View.inflate(context, R.layout.view_rgb_group, this))
    }

    var mBinding : ViewRgbGroupBinding


    fun setColor(red: Int, green: Int, blue: Int) {
        mBinding.redText.setText(red.toString())
        mBinding.greenText.setText(green.toString())
        mBinding.blueText.setText(blue.toString())
    }

    /**
     * Parsing throws NumberFormatException if a field is blank or not a whole number. Example:
     * setting 0xFF8040 writes 255, 128 and 64.
     */
    var color: Int
        get() = Color.rgb(
            mBinding.redText.text.toString().toInt(),
            mBinding.greenText.text.toString().toInt(),
            mBinding.blueText.text.toString().toInt()
        )
        set(color) {
            mBinding.redText.setText(Color.red(color).toString())
            mBinding.greenText.setText(Color.green(color).toString())
            mBinding.blueText.setText(Color.blue(color).toString())
        }
    /**
     * Renamed on the JVM so it doesn't clash with the setter generated for color.
     */
    @JvmName("applyColor") fun setColor(color: Int) { this.color = color }
}
