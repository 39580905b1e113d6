/*
 * Draws a grid of equal square cells and lets touch input select, erase or fill them, or move the
 * view itself. Measurement fixes the cell size. Each draw pass writes every cell's bounds into its
 * ChildRectF, and touch handling hit-tests against those stored bounds, so cells can only be hit
 * after a draw. Per-cell state lives in rectList and selected cells are mirrored in selectList.
 * Cells touched in one gesture are gathered for the listener. The drawing mode decides what
 * onTouchEvent does: paint or erase cells, select all of them, or drag and pinch-scale the view
 * through its translation and scale.
 */
package com.th.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.th.common.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class GridPathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "GridPathView"
        /**
         * A pinch is clamped to these bounds, but scaleInit writes 0.3 directly.
         */
        private const val MIN_SCALE_FACTOR = 0.3f//最小缩小系数
        private const val MAX_SCALE_FACTOR = 3.0f//最大放大系数
    }

    /**
     * Becomes true once initScreenInfo supplies a rect. Until then, bounds checks use the parent's
     * size, even though mScreenRect already holds the display size.
     */
    private var reInitRectInfo = false
    private val mGridPaint = Paint() //分割块画笔方块填充
    /**
     * Side of one square cell in pixels. This starting value is replaced on every onMeasure and
     * read by drawGridRectF.
     */
    private var mGridItemSize: Float = 20f //分割块方块尺寸
    private var mGridBasisSize: Float = 200f //分割基础尺寸（比如宽度为 100,如果行盘为4行则每一个宽为25，列盘为 2列则高也为25，以此作为参照）
    private var mRow = 1
    private var mColumn = 2
    private var mGridSpace = 5f
    private var mSelectColor: Int = 0
    /**
     * -1 is the int value of opaque white, the same as the attribute default read in init.
     */
    private var mUnselectColor: Int = -1
    private var mBgColor: Int = 0 //底部拼图宫拼图宫底色
    /**
     * Selected cells in the order they were picked. The touch path keeps each cell in it at most
     * once, and this same list object is handed to listeners.
     */
    var selectList = mutableListOf<ChildRectF>()
        private set
    /**
     * Cells changed during the current gesture, or reset by clearAllSelect. It is cleared when a
     * gesture starts and reported through onChangedList.
     */
    private var mDownUpChangedChildList = mutableListOf<ChildRectF>()
    var currentDrawingMode = DrawingMode.DRAWING//绘制类型
        private set

    enum class DrawingMode {
        NONE, //不绘制
        DRAWING, //绘制
        ERASER, //橡皮擦痕
        SCALE_MOVE, //缩放移动
        BUCKET //油漆桶（区块填充）
    }

    /**
     * Indexed [row][column]. Each ChildRectF stores its column in indexX and its row in indexY.
     */
    var rectList = arrayOf<Array<ChildRectF>>()
        private set
    /**
     * Renamed on the JVM so this explicit getter does not clash with the getRectList generated for
     * the property.
     */
    @JvmName("rectListOf") fun getRectList() = rectList

    /**
     * Holds the real display size from initRectInfo, or the rect passed to initScreenInfo. Only
     * its width and height are read, in checkAndResetToInitialPosition.
     */
    private val mScreenRect: Rect = Rect()//屏幕区域

    init {
        // Built from the field defaults before the attributes are read; initRectList below
        // replaces it with the styled row and column counts.
        rectList = Array(mRow) { i -> Array(mColumn) { ii -> ChildRectF(indexX = ii, indexY = i) } }
        val obtainStyledAttributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GridPathView)
        mRow = obtainStyledAttributes.getInt(R.styleable.GridPathView_grid_row, 1)
        mColumn = obtainStyledAttributes.getInt(R.styleable.GridPathView_grid_column, 2)
        mGridSpace = obtainStyledAttributes.getDimension(R.styleable.GridPathView_grid_space, 1f)
        mGridBasisSize = obtainStyledAttributes.getDimension(R.styleable.GridPathView_grid_basis_size, 200F)
        mBgColor = obtainStyledAttributes.getColor(R.styleable.GridPathView_grid_bg_color, 0)
        mSelectColor = obtainStyledAttributes.getColor(R.styleable.GridPathView_grid_select_color, Color.GREEN)
        mUnselectColor = obtainStyledAttributes.getColor(R.styleable.GridPathView_grid_unselect_color, Color.WHITE)
        // The integer attribute maps 1 to DRAWING, 2 to ERASER, 3 to SCALE_MOVE and 4 to BUCKET;
        // any other value gives NONE.
        currentDrawingMode = when (obtainStyledAttributes.getInt(R.styleable.GridPathView_grid_draw_mode, 1)) {
            1 -> DrawingMode.DRAWING
            2 -> DrawingMode.ERASER
            3 -> DrawingMode.SCALE_MOVE
            4 -> DrawingMode.BUCKET
            else -> DrawingMode.NONE
        }
        obtainStyledAttributes.recycle()
        // Runs after the attributes are read so the cells take the styled counts and unselected
        // color.
        initRectList()
        mGridPaint.style = Paint.Style.FILL
        mGridPaint.color = Color.TRANSPARENT
        mGridPaint.isAntiAlias = true
        mGridPaint.strokeWidth = 2f
        initRectInfo(context)
    }

    //初始化屏幕数据
    fun initScreenInfo(rect: Rect) {
        // From here on, bounds clamping measures against this rect instead of the parent view.
        reInitRectInfo = true
        mScreenRect.apply {
            left = rect.left
            top = rect.top
            right = rect.right
            bottom = rect.bottom
        }
    }

    //放大移动
    private var mMoveType = 0 //缩放/移动标记：0 无，1 移动，2 缩放
    /**
     * Last raw (screen) pointer position for one-finger drags. Raw coordinates are used because
     * the view's local coordinates shift as its translation changes.
     */
    private var mLastX = 0f
    private var mLastY = 0f

    /**
     * 超出边界时将视图移回边界内
     */
    private fun checkAndResetToInitialPosition() {
        //是否超出边界
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        // Margin plus translation gives the view's current left or top edge inside its container;
        // the cast above needs margin-style layout params.
        val leftMargin = layoutParams.leftMargin
        val topMargin = layoutParams.topMargin
        // Without initScreenInfo the limit is the parent's size, which needs the parent to be a
        // ViewGroup.
        val screenWidth = if (reInitRectInfo) {
            mScreenRect.right - mScreenRect.left
        } else {
            (this.parent as ViewGroup).width
        }
        val screenHeight = if (reInitRectInfo) {
            mScreenRect.bottom - mScreenRect.top
        } else {
            (this.parent as ViewGroup).height
        }
        // Unscaled size: the clamp ignores scaleX and scaleY.
        val viewWidth = this.width
        val viewHeight = this.height
        //分别越边校验
        //左越边
        if (this.translationX + leftMargin < 0) {
            this.translationX = -leftMargin.toFloat()
        } else if ((this.translationX + leftMargin + viewWidth) > screenWidth) {
            // 右越边
            this.translationX = (screenWidth - leftMargin - viewWidth).toFloat()
        }

        // 上越边
        if (this.translationY + topMargin < 0) {
            this.translationY = -topMargin.toFloat()
        } else if ((this.translationY + topMargin + viewHeight) > screenHeight) {
            // 下越边
            this.translationY = (screenHeight - topMargin - viewHeight).toFloat()
        }
    }

    var row: Int
        get() = mRow
        set(value) {
            // Replacing rectList drops every cell's selection and color. The new cells get bounds
            // only on the next draw.
            mRow = value
            initRectList()
            this.requestLayout()
        }

    var column: Int
        get() = mColumn
        set(value) {
            // Same rebuild as row; the old ChildRectF objects are discarded.
            mColumn = value
            initRectList()
            this.requestLayout()
        }
    /**
     * These JVM names keep the functions apart from the property setters setRow and setColumn,
     * which they would otherwise clash with.
     */
    @JvmName("applyRow") fun setRow(value: Int) { row = value }
    @JvmName("applyColumn") fun setColumn(value: Int) { column = value }

    /**
     * Only relayout is requested: onMeasure recomputes the cell size with the new spacing, and
     * onDraw repositions the cells.
     */
    fun setGridSpace(space: Float) {
        mGridSpace = space
        this.requestLayout()
    }

    var gridBasicSize: Float
        get() = mGridBasisSize
        set(value) {
            // Read only when neither dimension is EXACTLY in onMeasure.
            mGridBasisSize = value
            this.requestLayout()
        }

    var selectColor:Int
        get() = mSelectColor
        set(value) {
            // Recolors nothing already drawn; cells take the new color the next time a touch or
            // bucket fill selects them.
            mSelectColor = value
        }

    var unSelectColor:Int
        get() = mUnselectColor
        set(value) {
            // Cells already unselected keep their old color until they are cleared or erased.
            mUnselectColor = value
        }

    /**
     * 绘制专用绘制区块
     * @param row 区块行
     * @param column 区块列
     * @param canvas canvas 基本画布
     */
    private fun drawGridRectF(row: Int, column: Int, canvas: Canvas) {
        // Bounds are rewritten on every draw, and these stored values are what onTouchEvent
        // hit-tests with contains.
        val gridRectF = rectList[row][column]
        // 计算每个矩形的坐标
        if (column > 0) {
            gridRectF.left = column * (mGridItemSize + mGridSpace)
        } else {
            gridRectF.left = 0f
        }
        if (row > 0) {
            gridRectF.top = row * (mGridItemSize + mGridSpace)
        } else {
            gridRectF.top = 0f
        }

        gridRectF.right = gridRectF.left + mGridItemSize
        gridRectF.bottom = gridRectF.top + mGridItemSize
        mGridPaint.color = gridRectF.rectColor
        canvas.drawRect(gridRectF, mGridPaint)
    }

    private var isAction = false

    private fun initRectList() {
        // New cells start unselected, in mUnselectColor, with empty bounds.
        rectList = Array(mRow) { i -> Array(mColumn) { ii -> ChildRectF(indexX = ii, indexY = i, rectColor = mUnselectColor) } }
    }

    private fun initRectInfo(context: Context?) {
        // 获取屏幕尺寸
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 获取屏幕分辨率
        val outSize = Point()
        // getRealSize includes the system bar areas, so this is the whole display rather than the
        // app window.
        wm.defaultDisplay.getRealSize(outSize)
        mScreenRect.apply {
            left = 0
            top = 0
            right = outSize.x
            bottom = outSize.y
        }
    }

    private var selectResultListener: OnSelectResultListener? = null

    fun setOnSelectResultListener(listener: OnSelectResultListener?) {
        selectResultListener = listener
    }

    /**
     * Takes effect from the next touch event; drag or paint state from the old mode (isAction,
     * mMoveType) is left as it was.
     */
    fun setDrawingMode(drawingMode: DrawingMode) {
        this.currentDrawingMode = drawingMode
    }
    /**
     * Matches cells by column indexX and row indexY. Selecting applies the given color
     * (mUnselectColor when color is 0) and appends the cell to selectList. Deselecting removes
     * every entry that is this same object. No redraw is requested, so the caller must invalidate.
     * Exceptions are printed and swallowed.
     */
    fun updateSelectItem(indexX:Int,indexY:Int,select:Boolean,color:Int,callListener:Boolean = true) {
        try {
            rectList.forEach { rectList ->
                rectList.forEach { rect ->
                    if (indexX == rect.indexX && indexY == rect.indexY) {
                        rect.select = select
                        if (select) {
                            rect.rectColor = if (color == 0) mUnselectColor else color
                            this.selectList.add(rect)
                        } else {
                            rect.rectColor = mUnselectColor
                            // Matches by identity, whereas contains and remove in onTouchEvent
                            // compare RectF coordinates.
                            this.selectList.removeAll { it === rect }
                        }
                        if (callListener) {
                            selectResultListener?.onSelectChange(rect)
                        }
                    }
                }
            }
        }
        catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cells that were selected are collected into the change list before being reset, so
     * onChangedList reports the cells this call turned off. Flags are reset too. Nothing is
     * redrawn here.
     */
    fun clearAllSelect(callListener:Boolean = true) {
        this.selectList.clear()
        mDownUpChangedChildList.clear()
        for (row in 0 until mRow) {
            for (column in 0 until mColumn) {
                rectList[row][column].apply {
                    this.updateThisTime = false
                    if (this.select) {
                        mDownUpChangedChildList.add(this)
                    }
                    this.select = false
                    this.rectColor = mUnselectColor
                }
            }
        }
        if (callListener) {
            selectResultListener?.onSelected(this.selectList)
            selectResultListener?.onChangedList(mDownUpChangedChildList)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is drawn first, then each cell on top; the mGridSpace gaps and any space
        // beyond the grid show the background.
        canvas.drawColor(mBgColor)
        for (row in 0 until mRow) {
            for (column in 0 until mColumn) {
                drawGridRectF(row, column, canvas)
            }
        }
    }

    interface OnSelectResultListener {
        fun onSelectChange(changeRect:ChildRectF)
        fun onSelected(selectChildList: List<ChildRectF>)
        fun onChangedList(changedChildList: List<ChildRectF>)
        fun onBucketCallback()
    }

    /**
     * Only EXACTLY sizes are kept as given. Other dimensions are computed from the cell size so
     * the grid fits them, and toInt truncates any fraction.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Width takes precedence when EXACTLY: width 200, 2 columns and space 5 give (200 - 5) / 2
        // = 97.5. Otherwise mGridBasisSize is split across the smaller of the row and column
        // counts, so the shorter side spans the basis. Example: 4 rows, 2 columns, basis 200 and
        // space 5 give 97.5 per cell, width 200 and height 4 * 97.5 + 15 = 405. AT_MOST is treated
        // like UNSPECIFIED.
        mGridItemSize = when {
            widthModel == MeasureSpec.EXACTLY -> (widthSize.toFloat() - (mColumn - 1).toFloat() * mGridSpace) / mColumn
            heightModel == MeasureSpec.EXACTLY -> (heightSize.toFloat() - (mRow - 1).toFloat() * mGridSpace) / mRow
            else -> if (mRow < mColumn) {
                (mGridBasisSize - (mRow - 1) * mGridSpace) / mRow
            } else {
                (mGridBasisSize - (mColumn - 1).toFloat() * mGridSpace) / mColumn
            }
        }
        //判断宽高是否设定 分别赋值（比例计算）
        widthSize = if (widthModel == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            (mColumn * mGridItemSize + mGridSpace * (mColumn - 1)).toInt()//计算宽度=分割块尺寸*总列数+间隔
        }
        heightSize = if (heightModel == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            (mRow * mGridItemSize + mGridSpace * (mRow - 1)).toInt()//计算高度=分割块尺寸*总行数+间隔
        }
        //判断宽高是否相等  相等根据模式进行统一设置宽高
        if (mRow == mColumn) {
            // Equal row and column counts force a square measured size, using the smaller side.
            val minSize = min(widthSize, heightSize)
            this.setMeasuredDimension(minSize, minSize)
        } else {
            this.setMeasuredDimension(widthSize, heightSize)
        }
    }

    /**
     * Distance between the first two pointers; at least two pointers must be down, since getX(1)
     * is read.
     */
    private fun getSpacing(event: MotionEvent?): Float {
        val x = event!!.getX(0) - event.getX(1)

        val y = event.getY(0) - event.getY(1)

        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    private var mScaleFactor = 1f

    /**
     * Sets the minimum zoom directly; it is also the factor the next pinch starts from.
     */
    fun scaleInit() {
        mScaleFactor = 0.3f
        this.scaleX = 0.3f
        this.scaleY = 0.3f
    }

    /**
     * Finger distance and scale factor recorded when the second finger went down; the pinch scales
     * relative to these.
     */
    private var mSpacing = 1f
    private var mStartScaleFactor = 1f
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        // Masking strips the pointer index, so POINTER_DOWN and POINTER_UP match for any finger.
        val action: Int = event.action and MotionEvent.ACTION_MASK
        when (currentDrawingMode) {
            DrawingMode.SCALE_MOVE -> {
                // Stops ancestors such as scroll containers from taking over the gesture.
                this.parent?.requestDisallowInterceptTouchEvent(true)
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        mMoveType = 1 // 单指
                        mLastX = event.rawX // 获取触摸事件触摸位置的原始X坐标
                        mLastY = event.rawY
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // The new pointer's local position. A second finger landing outside the
                        // view's bounds leaves mMoveType at 1, so the one-finger drag continues.
                        val x = event.getX(event.actionIndex)
                        val y = event.getY(event.actionIndex)
                        //判断多指事件是否在边界外??
                        if (x < 0 || y < 0 || x > this.width || y > this.height
                        ) {
                            return true
                        }
                        mMoveType = 2 // 双指
                        // Pinch scale is relative to the scale and spacing at this moment, so
                        // successive pinches compose.
                        mStartScaleFactor = mScaleFactor
                        mSpacing = getSpacing(event)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                        // Any finger lifting ends both drag and pinch; a remaining finger moves
                        // nothing until a new ACTION_DOWN.
                        mMoveType = 0
                        val visibleRect = Rect()
                        //判断拖动后图片的位置坐标是否越界，如果越界，则将图片返回默认位置
                        if (!getLocalVisibleRect(visibleRect)) {
                            checkAndResetToInitialPosition()
                            mScaleFactor = 1f
                            this.scaleX = 1f
                            this.scaleY = 1f
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if(mMoveType == 1) {
                            // Applies the raw delta since the last event. Example: raw x going
                            // from 300 to 320 adds 20 to translationX.
                            val x = event.rawX - mLastX
                            val y = event.rawY - mLastY
                            this.translationX += x
                            this.translationY += y
                            mLastX = event.rawX
                            mLastY = event.rawY
                        }
                        else if (mMoveType == 2) {
                            // Factor = start scale × current spacing / initial spacing, clamped to
                            // 0.3..3. Example: start 1 with spacing 100 growing to 150 gives 1.5;
                            // growing to 400 gives 4, clamped to 3.
                            mScaleFactor = max(
                                MIN_SCALE_FACTOR,
                                min(mStartScaleFactor * getSpacing(event) / mSpacing, MAX_SCALE_FACTOR)
                            )
                            this.scaleX = mScaleFactor
                            this.scaleY = mScaleFactor
                        }
                    }
                    else -> {

                    }
                }
            }
            DrawingMode.NONE -> {
                // Lets the parent intercept and falls back to default View handling, so no cell
                // changes.
                this.parent?.requestDisallowInterceptTouchEvent(false)
                return super.onTouchEvent(event)
            }
            DrawingMode.BUCKET -> {
                this.parent?.requestDisallowInterceptTouchEvent(true)
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Fills every cell on the down event only; later events are ignored. The
                        // listener gets onBucketCallback but not onSelected or onChangedList.
                        mDownUpChangedChildList.clear()
                        selectList.clear()
                        for (row in 0 until mRow) {
                            for (column in 0 until mColumn) {
                                rectList[row][column].apply {
                                    this.select = true
                                    this.rectColor = mSelectColor
                                    selectList.add(this)
                                    mDownUpChangedChildList.add(this)
                                }
                            }
                        }
                        selectResultListener?.onBucketCallback()
                        this.invalidate()
                    }
                    else -> {}
                }
            }
            else -> {
                this.parent?.requestDisallowInterceptTouchEvent(true)
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        //点击初始化
                        mDownUpChangedChildList.clear()
                        // Gates ACTION_MOVE, so moves paint only after a down seen in this mode.
                        isAction = true
                        for (row in 0 until mRow) {
                            for (column in 0 until mColumn) {
                                val gridRectF = rectList[row][column]
                                // updateThisTime limits each cell to one change per gesture, so
                                // dragging back over a cell fires no second callback and adds no
                                // duplicate to the change list.
                                if (gridRectF.updateThisTime || !gridRectF.contains(event.x, event.y)) continue
                                gridRectF.updateThisTime = true
                                when (currentDrawingMode) {
                                    DrawingMode.DRAWING -> {
                                        gridRectF.select = true
                                    }
                                    DrawingMode.ERASER -> {
                                        gridRectF.select = false
                                    }
                                    else -> {
                                    }
                                }
                                // In DRAWING mode, a cell already selected still gets
                                // onSelectChange and enters the change list, though its state does
                                // not change.
                                if (gridRectF.select) {
                                    gridRectF.rectColor = mSelectColor
                                    // contains relies on RectF coordinate equality; once drawn,
                                    // cells have distinct bounds, so this matches only this cell.
                                    if (!this.selectList.contains(gridRectF)) this.selectList.add(gridRectF)
                                } else {
                                    gridRectF.rectColor = mUnselectColor
                                    this.selectList.remove(gridRectF)
                                }
                                selectResultListener?.onSelectChange(gridRectF)
                                mDownUpChangedChildList.add(gridRectF)
                                this.invalidate()
                                // 每行最多命中一个区块
                                break
                            }
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Same per-cell update as ACTION_DOWN, applied to each cell the finger
                        // enters.
                        if (isAction) {
                            for (row in 0 until mRow) {
                                for (column in 0 until mColumn) {
                                    val gridRectF = rectList[row][column]
                                    if (gridRectF.updateThisTime || !gridRectF.contains(event.x, event.y)) continue
                                    gridRectF.updateThisTime = true
                                    when (currentDrawingMode) {
                                        DrawingMode.DRAWING -> {
                                            gridRectF.select = true
                                        }
                                        DrawingMode.ERASER -> {
                                            gridRectF.select = false
                                        }
                                        else -> {
                                        }
                                    }
                                    if (gridRectF.select) {
                                        gridRectF.rectColor = mSelectColor
                                        if (!this.selectList.contains(gridRectF)) this.selectList.add(gridRectF)
                                    } else {
                                        gridRectF.rectColor = mUnselectColor
                                        this.selectList.remove(gridRectF)
                                    }
                                    selectResultListener?.onSelectChange(gridRectF)
                                    mDownUpChangedChildList.add(gridRectF)
                                    this.invalidate()
                                    // 每行最多命中一个区块
                                    break
                                }
                            }
                        }

                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        // Resetting the flags lets the next gesture change the same cells again.
                        // Listeners receive the view's own live lists, which the next gesture
                        // mutates.
                        isAction = false
                        for (row in 0 until mRow) {
                            for (column in 0 until mColumn) {
                                rectList[row][column].updateThisTime = false
                            }
                        }
                        selectResultListener?.onSelected(this.selectList)
                        selectResultListener?.onChangedList(mDownUpChangedChildList)
                    }
                    else -> {
                    }
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming here, in every mode except
        // NONE.
        return true
    }

    /**
     * Renders the view's content (background and cells, without its own translation or scale) into
     * a new ARGB bitmap. A zero width or height falls back to 20 x 20, since a zero-sized bitmap
     * cannot be created. A size that differs from the view's clips the content or leaves blank
     * area, rather than scaling it.
     */
    fun getViewBmp(w:Int = this.width,h:Int = this.height):Bitmap {
        val dest =  if(w != 0 && h != 0) Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        else Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dest)
        this.draw(canvas)
        return dest
    }

    /**
     * A cell's bounds plus its selection state, per-gesture update flag, column indexX, row indexY
     * and fill color. Equality comes from RectF, so two cells with the same bounds compare equal.
     */
    class ChildRectF(var select: Boolean = false, // 标记该驱动点是否被选中
                     var updateThisTime: Boolean = false, // 标记该驱动点这一次绘制时是否修改过颜色判断 判断多次绑定子元素
                     var indexX: Int = 0, //下标 X
                     var indexY: Int = 0, //下标Y
                     var rectColor: Int = Color.WHITE): RectF(),Parcelable
    {
        // Reads in the exact order writeToParcel writes: the four bounds from RectF, then the two
        // flags as bytes, then indexX, indexY and the color.
        override fun readFromParcel(parcel: Parcel) {
            super.readFromParcel(parcel)
            this.select = parcel.readByte().toInt() != 0
            updateThisTime = parcel.readByte().toInt() != 0
            indexX = parcel.readInt()
            indexY = parcel.readInt()
            rectColor = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeByte(if (select) 1 else 0)
            parcel.writeByte(if (updateThisTime) 1 else 0)
            parcel.writeInt(indexX)
            parcel.writeInt(indexY)
            parcel.writeInt(rectColor)
        }

        companion object {
            /**
             * CREATOR below copies this reference when the class initializes, so assigning a new
             * value to CHILD_CREATOR later does not change CREATOR.
             */
            @JvmField var CHILD_CREATOR: Parcelable.Creator<ChildRectF> = object : Parcelable.Creator<ChildRectF> {
                override fun createFromParcel(parcel: Parcel) : ChildRectF{
                    val childRectF = ChildRectF()
                    childRectF.readFromParcel(parcel)
                    return childRectF
                }
                override fun newArray(size: Int): Array<ChildRectF> {
                    // The array is filled with new empty cells rather than nulls.
                    return Array(size) { ChildRectF() }
                }
            }
            @JvmField val CREATOR: Parcelable.Creator<ChildRectF> = CHILD_CREATOR
        }

        override fun toString(): String {
            // Shows the column index first, then the row index.
            return "下标[$indexX,$indexY]"
        }
    }
}
