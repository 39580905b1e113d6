/*
 * Shows a progress bar with a percentage label that slides along above it. updateProgress sets the
 * text and the bar, then shifts the label in proportion to the bar's value.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.th.common.R

class ProgressBarWithNumber : FrameLayout {
    private var mTvProgress: TextView
    private var mRlProgress: RelativeLayout
    private var mProgressBar: ProgressBar

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_progress_with_number, null)

        addView(view)

        mTvProgress = findViewById(R.id.tv_progress)
        mRlProgress = findViewById(R.id.rl_progress)
        mProgressBar = findViewById(R.id.progressBar)
    }

    fun updateProgress(progress: Int) {
        mTvProgress.text = progress.toString() + "%"
        mProgressBar.progress = progress
        // Reads back the bar's value, which ProgressBar clamps to its range, rather than the raw
        // argument.
        if (mProgressBar.progress > 0) {
            // Move the label along with the filled part of the bar
            val translationRange = measuredWidth - mTvProgress.measuredWidth
            // Example: a 300 px view, a 40 px label and progress 50 give 260 * 50 / 100f = 130f.
            // Widths are 0 before the first measure pass, so an early call leaves the label at 0.
            mTvProgress.translationX = translationRange * mProgressBar.progress / 100f
        }
    }
}
