/*
 * Text button that shows the end label while recordState is true and the start label otherwise, on
 * a fixed background.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.th.common.R

class RecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var isRecord = false

    /**
     * Setting the state refreshes the label at once; init does the same, so the start label shows
     * before any set.
     */
    var recordState: Boolean
        get() = isRecord
        set(value) {
            isRecord = value
            refreshState()
        }

    init {
        refreshState()
        setBackgroundResource(R.drawable.bg_confirm)
    }

    private fun refreshState() {
        if (isRecord) {
            setText(R.string.end_radio)
        } else setText(R.string.start_radio)
    }
}
