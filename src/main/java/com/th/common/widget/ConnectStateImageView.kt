/*
 * Image view that shows one of two drawables depending on a connected flag. The two resource ids
 * come from the connected_src and disconnected_src XML attributes and are 0 when an attribute is
 * missing. Setting connectedState, or calling setConnectedState, stores the flag and swaps the
 * image at once.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.th.common.R

class ConnectStateImageView : AppCompatImageView {

    private var isConnected = false

    var connectedState: Boolean
        get() = isConnected
        set(value) {
            isConnected = value
            refreshState()
        }
    /**
     * Given its own JVM name so it does not clash with the setter generated for the connectedState
     * property.
     */
    @JvmName("applyConnectedState") fun setConnectedState(state: Boolean) { connectedState = state }

    private var connectedSrc = 0
    private var disconnectedSrc = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConnectStateImageView)
        connectedSrc = typedArray.getResourceId(R.styleable.ConnectStateImageView_connected_src, 0)
        disconnectedSrc = typedArray.getResourceId(R.styleable.ConnectStateImageView_disconnected_src, 0)
        typedArray.recycle()
        // Applies the initial disconnected image as soon as the resource ids are read.
        refreshState()
    }

    private fun refreshState() {
        if (isConnected) {
            setImageResource(connectedSrc)
        } else {
            setImageResource(disconnectedSrc)
        }
    }

}
