/*
 * Draws an animated grid of colored cells on a transparent SurfaceView by stepping through a list
 * of frames, where each frame lists which cells are selected and in what color. initAnimInfo
 * stores the frames and the grid size, and start posts this Runnable to a main-thread Handler.
 * Each run clears every cell, applies the next frame through updateSelectItem, paints the grid
 * with draw and reschedules itself after mDuration milliseconds. onMeasure sets the shared cell
 * size mGridItemSize, which drawGridRectF uses to place cells. Becoming visible starts the loop;
 * becoming hidden or losing the surface stops it.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.th.common.R
import com.th.common.widget.GridPathView.ChildRectF
import com.th.common.widget.GridPathView.OnSelectResultListener
import kotlin.math.min

class GridAnimSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback,
    Runnable {
    /**
     * True from a successful start until stop or surfaceDestroyed; it keeps onVisibilityChanged
     * and start from posting a second loop.
     */
    private var mAnimRunning = false
    private var mCanvas: Canvas? = null
    /**
     * Index of the next frame in mDataList to show; run wraps it to 0 once it reaches the list
     * size.
     */
    private var mFrameIndex = 0
    private var selectResultListener: OnSelectResultListener? = null
    private var mHolder: SurfaceHolder = holder
    private val mGridPaint: Paint = Paint()
    private var mGridItemSize = 20f
    private var mGridBasisSize = 200f
    private var mRow = 1
    private var mColumn = 2
    private var mGridSpace = 5f
    /**
     * Cells selected since the last clearAllSelect, in the order updateSelectItem selected them;
     * the same list object is handed to listeners and returned by getSelectList.
     */
    private val mSelectChildList: MutableList<ChildRectF> = mutableListOf()
    /**
     * Filled by clearAllSelect with the cells that were selected before the clear, then reported
     * through onChangedList.
     */
    private val mDownUpChangedChildList = mutableListOf<ChildRectF>()
    private var mUnselectColor = Color.WHITE
    /**
     * Built from the default 1 by 2 size before init runs; init replaces it through initRectList
     * once the attribute values are read. The outer index is the row and the inner index is the
     * column.
     */
    private var mRectList: Array<Array<ChildRectF>> =
        Array(mRow) { indexX ->
            Array(mColumn) { indexY ->
                ChildRectF(
                    false,
                    false,
                    indexY,
                    indexX
                )
            }
        }
    private var mDuration = 1000L
    private val mDataList = mutableListOf<List<ChildRectF>>()
    /**
     * Runs the frame loop on the main thread, so draw also locks and posts the surface canvas from
     * the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mBgColor = 0
    private var mSelectColor = Color.GREEN

    init {
        mHolder.addCallback(this)
        // Together with the transparent format, this places the surface above the window, so any
        // cleared pixel shows the content below it.
        setZOrderOnTop(true)
        mHolder.setFormat(PixelFormat.TRANSPARENT)
        val t = context.obtainStyledAttributes(attrs, R.styleable.GridAnimSurfaceView)
        mRow = t.getInt(R.styleable.GridAnimSurfaceView_grid_anim_row, 1)
        mColumn = t.getInt(R.styleable.GridAnimSurfaceView_grid_anim_column, 2)
        mGridSpace = t.getDimension(R.styleable.GridAnimSurfaceView_grid_anim_space, 1f)
        mGridBasisSize = t.getDimension(R.styleable.GridAnimSurfaceView_grid_anim_basis_size, 200f)
        mBgColor = t.getColor(R.styleable.GridAnimSurfaceView_grid_anim_bg_color, 0)
        mSelectColor = t.getColor(
            R.styleable.GridAnimSurfaceView_grid_anim_select_color, Color.GREEN
        )
        mUnselectColor = t.getColor(
            R.styleable.GridAnimSurfaceView_grid_anim_unselect_color, Color.WHITE
        )
        t.recycle()
        // Rebuilds the grid now that mRow, mColumn and mUnselectColor hold the attribute values.
        initRectList()
        mGridPaint.style = Paint.Style.FILL
        mGridPaint.color = Color.TRANSPARENT
        mGridPaint.isAntiAlias = true
        mGridPaint.strokeWidth = 2f
    }

    override fun surfaceCreated(holder: SurfaceHolder) {

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Log.e(TAG, "surfaceChanged: $width , $height")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cancels pending frames so no draw is attempted on a surface that is gone; mFrameIndex is
        // kept, but start resets it anyway.
        mAnimRunning = false
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun draw() {
        try {
            // lockCanvas returns null while no surface is ready; in that case nothing is drawn or
            // posted.
            mCanvas = mHolder.lockCanvas()
            mCanvas?.also { canvas ->
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                canvas.drawColor(mBgColor)
                for (indexX in 0 until mRow) {
                    for (indexY in 0 until mColumn) {
                        drawGridRectF(indexX, indexY, canvas)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mCanvas?.also {
                // Posting only when a canvas was locked keeps lock and unlock paired, even if
                // drawing threw.
                mHolder.unlockCanvasAndPost(it)
            }
        }
    }

    private fun drawGridRectF(indexX: Int, indexY: Int, canvas: Canvas) {
        val item = mRectList[indexX][indexY]
        // Positions come from the current mGridItemSize set by onMeasure. With a size of 20 and a
        // space of 5, the cell in column 2 gets left 2 × 25 = 50 and right 70; rows set top the
        // same way.
        if (indexY > 0) {
            item.left = 1f * indexY * (mGridItemSize + mGridSpace)
        } else {
            item.left = 0f
        }
        if (indexX > 0) {
            item.top = 1f * indexX * (mGridItemSize + mGridSpace)
        } else {
            item.top = 0f
        }
        item.right = item.left + mGridItemSize
        item.bottom = item.top + mGridItemSize
        mGridPaint.color = item.rectColor
        canvas.drawRect(item, mGridPaint)
    }


    private fun initRectList() {
        // Replaces every cell, so any selection or color on the old grid is lost and all new cells
        // start unselected in the current mUnselectColor.
        mRectList = Array(mRow) { indexX ->
            Array(mColumn) { indexY ->
                ChildRectF(
                    false,
                    false,
                    indexY,
                    indexX,
                    mUnselectColor
                )
            }
        }
    }

    /**
     * Resets every cell to unselected and the unselect color. With callListener true, listeners
     * get an empty selection list and the list of cells that were selected before.
     */
    fun clearAllSelect(callListener: Boolean = true) {
        mSelectChildList.clear()
        mDownUpChangedChildList.clear()
        for (indexX in 0 until mRow) {
            for (indexY in 0 until mColumn) {
                val item = mRectList[indexX][indexY]
                item.updateThisTime = false
                if (item.select) {
                    mDownUpChangedChildList.add(item)
                }
                item.select = false
                item.rectColor = mUnselectColor
            }
        }
        if (callListener) {
            selectResultListener?.onSelected(mSelectChildList)
            selectResultListener?.onChangedList(mDownUpChangedChildList)
        }
    }

    fun getColumn(): Int {
        return mColumn
    }

    /**
     * Only rebuilds the cell array; the measured size and the cell size stay as they are until the
     * next measure pass.
     */
    fun setColumn(column: Int) {
        mColumn = column
        initRectList()
    }

    fun getRectList(): Array<Array<ChildRectF>> {
        return mRectList
    }

    fun getRow(): Int {
        return mRow
    }

    fun setRow(row: Int) {
        mRow = row
        initRectList()
    }

    fun getSelectColor(): Int {
        return mSelectColor
    }

    fun setSelectColor(color: Int) {
        mSelectColor = color
    }

    fun getSelectList(): MutableList<ChildRectF> {
        return mSelectChildList
    }

    fun getUnSelectColor(): Int {
        return mUnselectColor
    }

    fun setUnSelectColor(color: Int) {
        mUnselectColor = color
    }

    /**
     * wSize is the column count and hSize the row count. Cells are rebuilt before the new unselect
     * color is stored, so they keep the old color until the first run of the loop calls
     * clearAllSelect. This does not start the loop; the frame index goes back to 0.
     */
    fun initAnimInfo(
        duration: Long,
        data: List<List<ChildRectF>>,
        wSize: Int,
        hSize: Int,
        unSelectColor: Int
    ) {
        mDuration = duration
        mDataList.clear()
        mDataList.addAll(data)
        setRow(hSize)
        setColumn(wSize)
        setUnSelectColor(unSelectColor)
        mFrameIndex = 0
    }


    /**
     * The cell side comes from whichever dimension is exact, or otherwise from mGridBasisSize
     * across the smaller count. For example, an exact width of 215 with 4 columns and a space of 5
     * gives (215 − 15) / 4 = 50; an unconstrained height with 2 rows then becomes 50 × 2 + 5 =
     * 105.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthValue = MeasureSpec.getSize(widthMeasureSpec)
        var heightValue = MeasureSpec.getSize(heightMeasureSpec)
        val tempWidth: Float
        if (widthMode == MeasureSpec.EXACTLY) {
            tempWidth = (widthValue - (mColumn - 1) * mGridSpace) / mColumn
        } else if (heightMode == MeasureSpec.EXACTLY) {
            tempWidth = (heightValue - (mRow - 1) * mGridSpace) / mRow
        } else {
            tempWidth = if (mRow < mColumn) {
                (mGridBasisSize - (mRow - 1) * mGridSpace) / mRow
            } else {
                (mGridBasisSize - (mColumn - 1) * mGridSpace) / mColumn
            }
        }

        mGridItemSize = tempWidth
        // Sides that are not exact are sized to fit the cells, truncated to whole pixels.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthValue = (tempWidth * mColumn + mGridSpace * (mColumn - 1)).toInt()
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightValue = (tempWidth * mRow + mGridSpace * (mRow - 1)).toInt()
        }
        // A square grid is measured as a square using the smaller side, even when one side was
        // exact.
        if (mRow == mColumn) {
            val size = min(widthValue, heightValue)
            Log.e(TAG, "onMeasure: $size $mGridBasisSize")
            setMeasuredDimension(size, size)
        } else {
            Log.e(TAG, "onMeasure: $widthValue $heightValue $mGridBasisSize")
            setMeasuredDimension(widthValue, heightValue)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // start does nothing when there are no frames, so showing the view before initAnimInfo
        // leaves it idle.
        if (visibility == VISIBLE) {
            Log.e(TAG, "${hashCode()}--onVisibilityChanged:--true---$mAnimRunning")
            if (!mAnimRunning) {
                start()
            }
        } else {
            Log.e(TAG, "${hashCode()}onVisibilityChanged:--false")
            stop()
        }
    }

    override fun run() {
        // Wraps after the last frame so the animation loops; this also covers a frame list that
        // shrank through initAnimInfo.
        if (mFrameIndex >= mDataList.size) {
            mFrameIndex = 0
        }
        // With no frames, the loop keeps polling every mDuration instead of stopping.
        if (mDataList.isEmpty()) {
            mHandler.removeCallbacks(this)
            mHandler.postDelayed(this, mDuration)
            return
        }
        val data = mDataList[mFrameIndex]
        // Clears with listeners enabled, so each frame reports onSelected and onChangedList, while
        // the per-cell updates below stay silent.
        clearAllSelect()
        data.forEach {
            // Each frame entry names a cell by its indexX and indexY and carries its own select
            // flag and color.
            updateSelectItem(it.indexX, it.indexY, it.select, it.rectColor, false)
        }
        mFrameIndex += 1
        draw()
        mHandler.removeCallbacks(this)
        // Removing before posting keeps at most one pending run of this Runnable.
        mHandler.postDelayed(this, mDuration)
    }

    fun setGridBasicSize(dimension: Float) {
        mGridBasisSize = dimension
    }

    fun setGridSpace(dimension: Float) {
        mGridSpace = dimension
    }

    fun start() {
        if (mAnimRunning) {
            return
        }
        // Restarting always begins at the first frame.
        mFrameIndex = 0
        mHandler.removeCallbacks(this)
        if (mDataList.isNotEmpty()) {
            Log.e(TAG, "${hashCode()}--start anim")
            mAnimRunning = true
            mHandler.post(this)
        }
    }

    fun stop() {
        // Only stops future runs; the last drawn frame stays on the surface.
        mHandler.removeCallbacks(this)
        mAnimRunning = false
        mFrameIndex = 0
        Log.e(TAG, "${hashCode()}--stop anim")
    }

    fun updateSelectItem(
        indexX: Int,
        indexY: Int,
        select: Boolean,
        color: Int,
        callListener: Boolean = true
    ) {
        try {
            // Searches linearly for the cell whose indexX and indexY match; if none matches,
            // nothing changes.
            mRectList.forEach {
                for (item in it) {
                    if (indexX == item.indexX && indexY == item.indexY) {
                        item.select = select
                        if (select) {
                            // A transparent color counts as no color, so a selected cell falls
                            // back to the unselect color instead of vanishing.
                            item.rectColor = if (color == Color.TRANSPARENT) {
                                mUnselectColor
                            } else {
                                color
                            }
                            // Selecting the same cell twice without a clear in between adds it to
                            // the list twice.
                            mSelectChildList.add(item)
                        } else {
                            item.rectColor = mUnselectColor
                        }
                        if (callListener) {
                            selectResultListener?.onSelectChange(item)
                        }
                        // Ends the whole method after the first matching cell.
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "GridAnim"
    }
}
