/*
 * A two-option switch view that inflates view_group_switch into itself. It reports taps as an
 * index, 0 for tvLeft and 1 for tvRight, to the callback given through setCallback. Taps before a
 * callback is set are ignored, and both clicks go through clickNoRepeat.
 */
package com.th.group.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.ext.clickNoRepeat
import com.th.group.R
import com.th.group.databinding.ViewGroupSwitchBinding

class GroupSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var callback: ((Int) -> Unit)? = null

    /**
     * View.inflate with this as root attaches the layout and returns this, so bind finds the child
     * views inside the switch.
     */
    private val mBinding: ViewGroupSwitchBinding = ViewGroupSwitchBinding.bind(
        View.inflate(
            context, R.layout.view_group_switch, this
        )
    )

    init {
        mBinding.tvLeft.clickNoRepeat {
            callback?.invoke(0)
        }
        mBinding.tvRight.clickNoRepeat {
            callback?.invoke(1)
        }
    }


    /**
     * Replaces any earlier callback, since only one listener is held.
     */
    fun setCallback(call: (Int) -> Unit) {
        callback = call
    }


}
