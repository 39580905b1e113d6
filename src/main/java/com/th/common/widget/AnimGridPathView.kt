/*
 * Plays a looping frame animation on an inflated GridPathView. Each frame is a list of cells to
 * mark with a color. initAnimInfo loads the frames and grid size and draws frame 0 at once. start
 * runs an RxJava interval whose ticks post to the view, draw the current frame and advance the
 * index. Becoming visible starts the timer; hiding or detaching stops it and resets the index to
 * 0.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.th.common.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * GridPathView动画类
 */
class AnimGridPathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Interval subscription; it is non-null only while running and is disposed by stop.
     */
    private var mTimer: Disposable? = null

    /**
     * Each inner list holds the cells to mark in one frame.
     */
    private val mDataList: MutableList<MutableList<GridPathView.ChildRectF>> = ArrayList()

    //动画帧间隔时长(ms)
    private var mDuration: Long = 1000

    //当前播放的动画帧索引
    private var mFrameIndex: Int = 0

    //动画绘制,只支持绘制一套
    private var mPathView: GridPathView

    //如果动画正在播放并且时长发生变动,则重新启动定时器
    private var updateDuration = false

    //正在播放
    private var mAnimRunning = false

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_anim_frame_bmp, null)
        addView(rootView)
        mPathView = rootView.findViewById(R.id.grid_path_view)
        mPathView.setDrawingMode(GridPathView.DrawingMode.NONE)
    }

    private fun fillData() {
        // An out-of-range index, such as on an empty list, draws nothing.
        val thData = mDataList.getOrNull(mFrameIndex) ?: return
        //清空之前的选择数据
        mPathView.clearAllSelect()
        for (data in thData) {
            mPathView.updateSelectItem(
                data.indexX,
                data.indexY,
                data.select,
                data.rectColor,
                false
            )
        }
        // Ticks reach this through post, so it runs on the main thread.
        mPathView.postInvalidate()
    }

    private fun stop() {
        mAnimRunning = false
        updateDuration = false
        mTimer?.dispose()
        mTimer = null
        mFrameIndex = 0
    }

    /**
     * 参数初始化
     */
    fun initAnimInfo(
        duration: Long,
        data: MutableList<MutableList<GridPathView.ChildRectF>>,
        wSize: Int,
        hSize: Int,
        unSelectColor: Int
    ) {
        // start reads this flag: if the timer is already running, a changed interval (e.g. 1000 to
        // 500) makes start restart it.
        updateDuration = mDuration != duration
        mDuration = duration
        mDataList.clear()
        mDataList.addAll(data)
        mPathView.setRow(hSize)
        mPathView.setColumn(wSize)
        mPathView.unSelectColor = unSelectColor
        // Resetting the index makes the first frame show at once, before any tick.
        mFrameIndex = 0
        fillData()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            if (!mAnimRunning) {
                start()
            }
        } else {
            stop()
        }
    }

    fun setDuration(duration: Long) {
        // Restarts the timer with the new interval; start does nothing if no frames are loaded.
        stop()
        mDuration = duration
        start()
    }

    fun start() {
        //正在运行并且需要更新时间间隔
        if (mAnimRunning && updateDuration) {
            stop()
        }
        if (mAnimRunning) {
            return
        }
        // interval emits its first tick after one full mDuration, so frame 0 is redrawn then.
        mFrameIndex = 0
        if (mDataList.isNotEmpty()) {
            mAnimRunning = true
            mTimer = Observable.interval(mDuration, TimeUnit.MILLISECONDS)
                .subscribe({
                    post {
                        // Wraps the index: with 3 frames, ticks draw 0, 1, 2, 0 and so on.
                        if (mFrameIndex >= mDataList.size) {
                            mFrameIndex = 0
                        }
                        fillData()
                        mFrameIndex += 1
                    }
                }, {
                    // On a timer error, stop runs on the main thread so the running flag and index
                    // reset.
                    post { stop() }
                })
        }
    }
}
