/*
 * Overlays a device view with one of two blocking layers, a disconnected layer with a reconnect
 * action and a light-off layer with a turn-on action. The two setters only record flags; nothing
 * changes on screen until refreshLight applies them, so call it after updating either state. Taps
 * on the action rows are forwarded to the clickReconnected and clickOpenLight callbacks.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.th.common.R
import com.th.common.databinding.ViewDeviceStateMaskBinding
import com.th.common.ext.clickNoRepeat

/**
 *
 * 设备状态蒙层
 *
 */
class DeviceStateMask : ConstraintLayout {

    /**
     * Both flags start true, so refreshLight hides both layers until told otherwise.
     */
    private var deviceConnected = true
    private var deviceSwitch = true

    var mBinding: ViewDeviceStateMaskBinding

    // 点击断开重连
    var clickReconnected: (() -> Unit)? = null

    // 点击开灯
    var clickOpenLight: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflating with this as root attaches the layout to this view, and the binding is bound
        // to the returned root.
        mBinding = ViewDeviceStateMaskBinding.bind(View.inflate(context, R.layout.view_device_state_mask, this))
        mBinding.llOpenlight.clickNoRepeat {
            // Safe-called, so a tap before a callback is assigned does nothing.
            clickOpenLight?.invoke()
        }

        mBinding.llReconnection.clickNoRepeat {
            clickReconnected?.invoke()
        }
        mBinding.lightSwitchLayout.setOnClickListener {// 防止开关蒙层下方有其他点击事件
        }
        mBinding.disconnectLayout.setOnClickListener {// 防止灯蒙层下方有其他点击事件
        }
    }

    fun setDeviceConnected(state: Boolean) {
        deviceConnected = state
    }

    fun setDeviceSwitch(state: Boolean) {
        deviceSwitch = state
    }

    // 刷新灯蒙层
    fun refreshLight() {
        // The disconnect layer takes priority; otherwise the light-off layer follows the switch
        // state.
        if (!deviceConnected) {// 断开连接
            mBinding.disconnectLayout.visibility = View.VISIBLE
            mBinding.lightSwitchLayout.visibility = View.GONE
        } else if (!deviceSwitch) {// 关灯模式
            mBinding.disconnectLayout.visibility = View.GONE
            mBinding.lightSwitchLayout.visibility = View.VISIBLE
        } else {// 开灯模式
            // Connected and switched on: neither layer shows, so the underlying view receives
            // touches again.
            mBinding.disconnectLayout.visibility = View.GONE
            mBinding.lightSwitchLayout.visibility = View.GONE
        }
    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setDisconnectTip(SRT: Int) {
        mBinding.disconnectTipText.setText(SRT)
    }
}
