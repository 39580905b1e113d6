/*
 * A FrameLayout whose rounded background can be recoloured from a colour int or a colour resource;
 * setResColor resolves the resource and hands it to setColor.
 */
package com.th.automatic.weight

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.th.automatic.R

class ColorPiece constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        setBackgroundResource(R.drawable.bg_round5_9c9c9c)
    }

    fun setColor(color: Int) {
        // mutate() gives this view its own drawable state, so the recolour does not reach other
        // views using the same resource; the cast needs the background to be a GradientDrawable.
        val drawable = background.mutate() as GradientDrawable
        drawable.setColor(color)
        background = drawable
    }

    fun setResColor(colorRes: Int) {
        setColor(ContextCompat.getColor(context, colorRes))
    }
}
