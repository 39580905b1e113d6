package com.th.common.adapter

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * DividerItemDecoration that draws the given drawable between rows (or columns).
 */
class RecycleViewLineDivider(context: Context, orientation: Int, @DrawableRes drawableRes: Int) :
    DividerItemDecoration(context, orientation) {
    init {
        ContextCompat.getDrawable(context, drawableRes)?.let { setDrawable(it) }
    }
}
