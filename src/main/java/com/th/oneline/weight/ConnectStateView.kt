/*
 * Compound view that shows an icon and a label for either the connected or the disconnected state.
 * init inflates its layout into this view, reads four resource ids from XML attributes (falling
 * back to built-in defaults), and then draws. Assigning isConnectedState redraws the view through
 * refreshState, using colour white when connected and white_50p when disconnected.
 */
package com.th.oneline.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.th.common.ext.resToColor
import com.th.oneline.R
import com.th.oneline.databinding.ViewConnectStateBinding

class ConnectStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Bound once in init to the children inflated into this view.
     */
    var mBinding: ViewConnectStateBinding

    /**
     * These resource ids come from the XML attributes, or from the built-in drawables and strings
     * when an attribute is missing.
     */
    private var connectedSrc: Int = 0
    private var disconnectedSrc: Int = 0
    private var connectedText: Int = 0
    private var disconnectedText: Int = 0

    var isConnectedState: Boolean = false
        set(value) {
            field = value
            refreshState()
        }
    /**
     * The property already generates a JVM setter named setConnectedState, so this method needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("applyConnectedState") fun setConnectedState(state: Boolean) { isConnectedState = state }


    init {
        // With this view as the root, the children are attached directly and the returned view is
        // this, which bind then searches for icon and text.
        val view = View.inflate(context, R.layout.view_connect_state, this)
        mBinding = ViewConnectStateBinding.bind(view)

        val array = context.obtainStyledAttributes(attrs, R.styleable.ConnectStateView)
        connectedSrc = array.getResourceId(R.styleable.ConnectStateView_connected_src, R.drawable.oneline_bt_on)
        disconnectedSrc = array.getResourceId(R.styleable.ConnectStateView_disconnected_src, R.drawable.oneline_bt_off)
        connectedText = array.getResourceId(R.styleable.ConnectStateView_connected_text, R.string.state_connected)
        disconnectedText = array.getResourceId(
            R.styleable.ConnectStateView_disconnected_text,
            R.string.state_disconnected
        )
        // The ids have already been copied into fields, so the TypedArray can be recycled before
        // refreshState reads them.
        array.recycle()
        // isConnectedState is still false here, so the view always starts in the disconnected look.
        refreshState()
    }

    /**
     * This reads all four id fields, so it must not run before init has filled them.
     */
    private fun refreshState() {
        if (isConnectedState) {
            mBinding.icon.setImageResource(connectedSrc)
            mBinding.text.setText(connectedText)
            mBinding.text.setTextColor(R.color.white.resToColor())
        } else {
            mBinding.icon.setImageResource(disconnectedSrc)
            mBinding.text.setText(disconnectedText)
            mBinding.text.setTextColor(R.color.white_50p.resToColor())
        }
    }
}
