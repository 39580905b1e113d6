/*
 * Image view that shows one of two drawables depending on isChecked; the drawables come from
 * attributes, with the switch on and off icons as defaults.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.th.common.R

class IVCheckBox @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null,defStyle: Int=0) :AppCompatImageView(context, attrs, defStyle) {
    private var srcChecked : Int = R.drawable.icon_automatic_switch_on
    private var srcUnChecked :Int=R.drawable.icon_automatic_switch_off
    var isChecked : Boolean =false
    set(value) {
        field = value
        setImageResource(if (field) srcChecked else srcUnChecked )
    }

    init {
        val t = context.obtainStyledAttributes(attrs, R.styleable.IVCheckBox)
        srcChecked =t.getResourceId(R.styleable.IVCheckBox_src_checked,srcChecked)
        srcUnChecked =t.getResourceId(R.styleable.IVCheckBox_src_unchecked,srcUnChecked)
        t.recycle()
        // Reassigns the field to itself so the setter runs and shows the unchecked image once the
        // attribute drawables are known.
        isChecked=isChecked
    }
}
