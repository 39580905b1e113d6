/*
 * Shows a record button whose icon and label switch between start and stop. Setting recordState
 * stores the flag and refreshes both views; until it is first set, the layout's own defaults stay
 * on screen.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.common.R
import com.th.common.databinding.ViewMicRecordBinding

class MicRecordView : ConstraintLayout {
    private val mBinding: ViewMicRecordBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mBinding = ViewMicRecordBinding.bind(View.inflate(context, R.layout.view_mic_record, this))
    }

    /**
     * Writing this directly changes the flag without updating the icon or text; recordState does
     * both.
     */
    var isRecord = false

    var recordState: Boolean
        get() = isRecord
        set(value) {
            isRecord = value
            refreshState()
        }
    /**
     * The JVM names keep these explicit methods from clashing with the accessors generated for
     * recordState.
     */
    @JvmName("applyRecordState") fun setRecordState(state: Boolean) { recordState = state }
    @JvmName("recordStateOf") fun getRecordState() = recordState

    private fun refreshState() {
        if (isRecord) {
            mBinding.icon.setImageResource(R.drawable.icon_record_stop)
            mBinding.textView.setText(R.string.end_radio)
        } else {
            mBinding.icon.setImageResource(R.drawable.icon_record_start)
            mBinding.textView.setText(R.string.start_radio)
        }
    }
}
