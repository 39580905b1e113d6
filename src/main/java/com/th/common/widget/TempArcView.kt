/*
 * Wraps an arc seek bar with a text readout and a row of five preset buttons that drive the arc's
 * progress. Each event the arc reports is first forwarded to an optional outside listener, and
 * then the readout is rebuilt from the arc's current progress through TempUtils. The presets
 * behave as a single-choice group: a tap checks only that button, moves the arc to a fixed value
 * and passes the same value to the preset callback. setProgress changes the arc and the readout
 * from code but leaves the presets as they are, so callers clear them with clearColdPercentState
 * when the value no longer matches one.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.th.common.R
import com.th.common.databinding.ViewTempArcBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.TempUtils

class TempArcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Optional outside listener. The view keeps its own listener on the arc and relays events to
     * this one, so replacing it never unhooks the readout.
     */
    private var callback: ArcSeekBar.OnProgressChangeListener? = null
    /**
     * Starts as a no-op, so preset taps work before any callback is set.
     */
    private var mColdPercentClick: (Int) -> Unit = {}
    var mBinding: ViewTempArcBinding

    init {
        val array = context.obtainStyledAttributes(attrs, com.th.common.R.styleable.TempArcView)
        val isShowColdPercent = array.getBoolean(com.th.common.R.styleable.TempArcView_show_common_percent, true)
        array.recycle()
        val view = View.inflate(context, R.layout.view_temp_arc, this)
        mBinding = ViewTempArcBinding.bind(view)

        // The styleable flag defaults to true, so the preset row shows unless the layout turns it
        // off.
        mBinding.coldPercentLayout.visibility = if (isShowColdPercent) View.VISIBLE else View.GONE

        mBinding.arcRing.setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener{
            override fun onProgressChanged(seekBar: ArcSeekBar?, progress: Int, isUser: Boolean) {
                // In all three events the outside listener runs first and the readout is refreshed
                // after it.
                callback?.onProgressChanged(seekBar, progress, isUser)
                setPercent()
            }

            override fun onStartTrackingTouch(seekBar: ArcSeekBar?) {
                callback?.onStartTrackingTouch(seekBar)
                setPercent()
            }

            override fun onStopTrackingTouch(seekBar: ArcSeekBar?) {
                callback?.onStopTrackingTouch(seekBar)
                setPercent()
            }
        })

        // Fills the readout once for the arc's starting progress, before any event arrives.
        setPercent()

        // Each preset handler unchecks the other four by hand, so adding a preset means editing
        // every handler and clearColdPercentState. The values are ivCold 255, ivCold25 191,
        // ivCold50 127, ivWarm75 63 and ivWarm 0.
        mBinding.ivCold.clickNoRepeat {
            mBinding.ivCold.setChecked(true)
            mBinding.ivCold25.setChecked(false)
            mBinding.ivCold50.setChecked(false)
            mBinding.ivWarm.setChecked(false)
            mBinding.ivWarm75.setChecked(false)
            mBinding.arcRing.progress = 255
            mColdPercentClick.invoke(255)
        }
        mBinding.ivCold25.clickNoRepeat {
            mBinding.ivCold25.setChecked(true)
            mBinding.ivCold.setChecked(false)
            mBinding.ivCold50.setChecked(false)
            mBinding.ivWarm.setChecked(false)
            mBinding.ivWarm75.setChecked(false)
            mBinding.arcRing.progress = 191
            mColdPercentClick.invoke(191)
        }
        mBinding.ivCold50.clickNoRepeat {
            mBinding.ivCold.setChecked(false)
            mBinding.ivCold25.setChecked(false)
            mBinding.ivCold50.setChecked(true)
            mBinding.ivWarm.setChecked(false)
            mBinding.ivWarm75.setChecked(false)
            mBinding.arcRing.progress = 127
            mColdPercentClick.invoke(127)
        }
        mBinding.ivWarm.clickNoRepeat {
            mBinding.ivCold.setChecked(false)
            mBinding.ivCold25.setChecked(false)
            mBinding.ivCold50.setChecked(false)
            mBinding.ivWarm.setChecked(true)
            mBinding.ivWarm75.setChecked(false)
            mBinding.arcRing.progress = 0
            mColdPercentClick.invoke(0)
        }
        mBinding.ivWarm75.clickNoRepeat {
            mBinding.ivCold.setChecked(false)
            mBinding.ivCold25.setChecked(false)
            mBinding.ivCold50.setChecked(false)
            mBinding.ivWarm.setChecked(false)
            mBinding.ivWarm75.setChecked(true)
            mBinding.arcRing.progress = 63
            mColdPercentClick.invoke(63)
        }
    }

    private fun setPercent() {
        val progress = mBinding.arcRing.progress
        // 把温度换成百分比展示
        val percent = TempUtils.tempConvertPercent(progress)
        // The readout shows whatever string TempUtils returns for the raw progress.
        mBinding.valueText.text = percent
    }

    /**
     * Unchecks all five presets without moving the arc or calling the preset callback.
     */
    fun clearColdPercentState() {
        mBinding.ivCold.setChecked(false)
        mBinding.ivCold25.setChecked(false)
        mBinding.ivCold50.setChecked(false)
        mBinding.ivWarm.setChecked(false)
        mBinding.ivWarm75.setChecked(false)
    }

    fun getColor(): Int {
        return mBinding.arcRing.color
    }

    fun getProgress(): Int {
        return mBinding.arcRing.progress
    }

    fun setColdPercentCallback(coldPercentClick: (Int) -> Unit) {
        mColdPercentClick = coldPercentClick
    }

    fun setOnProgressChangeListener(listener: ArcSeekBar.OnProgressChangeListener) {
        this.callback = listener
    }

    /**
     * Refreshes the readout directly instead of relying on the arc's listener to do it.
     */
    fun setProgress(value: Int) {
        mBinding.arcRing.progress = value
        setPercent()
    }

}
