/*
 * Wraps a platform SeekBar so that its 0-based progress stands for a value between rangeMin and
 * rangeMax. The underlying max holds the span, and rangeProgress adds rangeMin back. onTouchEvent
 * lets the framework move the thumb first, then treats touches under 150 ms as quick taps that
 * snap near the ends. It forwards moves and releases to the one internal change listener. That
 * listener calls the user callback only while shouldMoveCallback or shouldCallback is set, so the
 * framework's own calls during super.onTouchEvent stay silent.
 */
package com.th.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.th.common.R
import com.th.common.utils.TempUtils
import kotlin.math.max

class RangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var rangeMin = 0
    private var rangeMax = 100

    /**
     * Time of the last ACTION_DOWN; later events compare against it to tell a quick tap (under 150
     * ms) from a drag.
     */
    private var downTime = 0L
    private var isClick = false

    var listener: ((seekbar: RangeSeekBar, fromUser: Boolean, end: Boolean) -> Unit)? = null
    internal var shouldCallback = false
    internal var shouldMoveCallback = false
    val minValue get() = rangeMin
    val maxValue get() = rangeMax
    /**
     * Underlying progress plus rangeMin; with rangeMin 16 and progress 4 this reads 20.
     */
    var rangeProgress: Int
        get() = progress + rangeMin
        /**
         * The JVM names keep the property accessors from clashing with the setRangeProgress
         * function and the getter below.
         */
        @JvmName("applyRangeProgress") set(value) = setRangeProgress(value)
    @JvmName("rangeProgressOf") fun getRangeProgress() = rangeProgress

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            shouldCallback = false
            if (shouldMoveCallback) listener?.invoke(this@RangeSeekBar, fromUser, false)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (shouldCallback) this@RangeSeekBar.listener?.invoke(this@RangeSeekBar, true, true)
        }
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, defStyleAttr, 0)
        rangeMin = array.getInteger(R.styleable.RangeSeekBar_range_min, 0)
        rangeMax = array.getInteger(R.styleable.RangeSeekBar_range_max, 100)
        array.recycle()
        // Order matters: max is first set to rangeMax and then reduced by rangeMin to the span, so
        // 30 and 16 give max 14.
        setRangeMax(rangeMax)
        setRangeMin(rangeMin)
        setRangeProgress(progress)
    }

    private fun setRangeMax(max: Int) {
        rangeMax = max
        this.max = max
    }

    private fun setRangeMin(min: Int) {
        rangeMin = min
        max -= rangeMin
    }

    fun getPercent(progress: Int = rangeProgress): String {
        return TempUtils.tempConvertPercent(progress, rangeMax)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both gates are cleared before super, so listener calls the framework makes while
        // handling this event do not reach the user callback.
        shouldMoveCallback = false
        shouldCallback = false
        super.onTouchEvent(event)
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 告诉父view，我的单击事件我自行处理，不要阻碍我
                    parent.requestDisallowInterceptTouchEvent(true)
                    isClick = false
                    downTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    isClick = System.currentTimeMillis() - downTime < 150
                    // 告诉父view，我的滑动事件我自行处理，不要阻碍我
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isClick = System.currentTimeMillis() - downTime < 150
                    // 告诉父view，我的单击事件结束，你可以处理了
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            //快速点击靠近两端(10%以内)时，直接吸附到最小值或最大值
            if (progress < max * 0.1 && isClick) {
                // A quick tap in the lowest 10% of the span snaps to the low end, for example
                // progress below 1.4 when max is 14; maxValue maps back to progress max.
                setRangeProgress(minValue)
            } else if (progress > max * 0.9 && isClick) {
                setRangeProgress(maxValue)
            }
            // DOWN always has isClick false here, so only a quick MOVE or CANCEL stops early; a
            // quick tap's UP still reaches the end callback.
            if (event.action != MotionEvent.ACTION_UP && isClick) {//非抬起事件且是快速点击，直接返回true
                return true
            } else {
                //按下事件之外按正常流程回调
                if (event.action != MotionEvent.ACTION_DOWN) {
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            shouldMoveCallback = true
                            // Called directly with the gate set, so the user callback fires with
                            // end false.
                            onSeekBarChangeListener.onProgressChanged(this, rangeProgress, true)
                        }
                        MotionEvent.ACTION_UP -> {
                            shouldCallback = true
                            onSeekBarChangeListener.onStopTrackingTouch(this)
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            shouldCallback = true
                            onSeekBarChangeListener.onStopTrackingTouch(this)
                        }
                        else -> {
                        }
                    }
                    invalidate()
                }
            }
            return true
        }
        return false
    }

    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        // Only the internal listener is accepted, and any other or null is ignored, so callers
        // register through setRangeCallback.
        if (l == onSeekBarChangeListener)
            super.setOnSeekBarChangeListener(l)
    }

    fun setRange(minValue: Int, maxValue: Int) {
        rangeMax = maxValue
        rangeMin = minValue
        // The underlying progress is kept, so rangeProgress shifts by the change in rangeMin.
        max = maxValue - minValue
    }

    fun setRangeCallback(callback: (seekbar: RangeSeekBar, fromUser: Boolean, end: Boolean) -> Unit) {
        listener = callback
        setOnSeekBarChangeListener(onSeekBarChangeListener)
    }

    fun setRangeProgress(progress: Int) {
        // Values below rangeMin become 0, and the SeekBar's own clamping to max handles the top;
        // with rangeMin 16, 20 gives progress 4.
        this.progress = max(progress, rangeMin) - rangeMin
    }
}
