/*
 * Shows a panel of up to twenty toggleable segment views, tracks which ones are selected and
 * reports changes to one listener. The segments are children 1 to childCount-1 of the root
 * container, and child 0 is skipped. That child position is the index used everywhere: in the
 * sorted selection list, in the listener callback and in the per-index getters and setters. A
 * click toggles a segment, and segmentClick then updates the list, recomputes the select-all flag
 * and notifies the listener. setMaxSupportSegment limits which segments are enabled, and toJson
 * and fromJson save and restore each segment's state, color and number.
 */
package com.th.segment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import org.json.JSONArray

class SegmentView : RelativeLayout {
    /**
     * Root of the inflated layout; every loop reads segments from it by child position rather than
     * through the fields below.
     */
    private val segmentContainer: RelativeLayout
    private val segment1: SegmentItemView
    private val segment2: SegmentItemView
    private val segment3: SegmentItemView
    private val segment4: SegmentItemView
    private val segment5: SegmentRightItemView
    private val segment6: SegmentItemView
    private val segment7: SegmentItemView
    private val segment8: SegmentItemView
    private val segment9: SegmentItemView
    private val segment10: SegmentLeftItemView
    private val segment11: SegmentItemView
    private val segment12: SegmentItemView
    private val segment13: SegmentItemView
    private val segment14: SegmentItemView
    private val segment15: SegmentRightItemView
    private val segment16: SegmentItemView
    private val segment17: SegmentItemView
    private val segment18: SegmentItemView
    private val segment19: SegmentItemView
    private val segment20: SegmentEndView
    private var mSelectChangedListener: SelectChangedListener? = null
    /**
     * Selected child indices, kept unique and ascending by sortSelectIndex; this same list object
     * is handed to the listener and returned by selectIndex.
     */
    private val mSelectIndex = ArrayList<Int>()
    /**
     * Number of leading segments that are enabled; 20 or more means every child counts.
     */
    private var maxSegment = 20
    /**
     * Read only in setMaxSupportSegment, so it must be set before that call for disabled segments
     * to be hidden.
     */
    private var hideDisableItem = false
    /**
     * Cached result of checkSelectAllState or selectAllOrNot; setMaxSupportSegment and fromJson do
     * not recompute it.
     */
    private var selectAll = false

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as root makes rl_root a child of this view, so the lookups below can
        // find it.
        LayoutInflater.from(context).inflate(R.layout.layout_segment, this)
        segmentContainer = findViewById<RelativeLayout>(R.id.rl_root)
        segment1 = findViewById(R.id.segment1)
        segment2 = findViewById(R.id.segment2)
        segment3 = findViewById(R.id.segment3)
        segment4 = findViewById(R.id.segment4)
        segment5 = findViewById(R.id.segment5)
        segment6 = findViewById(R.id.segment6)
        segment7 = findViewById(R.id.segment7)
        segment8 = findViewById(R.id.segment8)
        segment9 = findViewById(R.id.segment9)
        segment10 = findViewById(R.id.segment10)
        segment11 = findViewById(R.id.segment11)
        segment12 = findViewById(R.id.segment12)
        segment13 = findViewById(R.id.segment13)
        segment14 = findViewById(R.id.segment14)
        segment15 = findViewById(R.id.segment15)
        segment16 = findViewById(R.id.segment16)
        segment17 = findViewById(R.id.segment17)
        segment18 = findViewById(R.id.segment18)
        segment19 = findViewById(R.id.segment19)
        segment20 = findViewById(R.id.segment20)
        // Listeners are attached only after inflation, since addListener walks the container's
        // children.
        addListener()
    }

    private fun addListener() {
        val childCount = segmentContainer.childCount
        // Starts at 1 because child 0 is not a segment; i becomes the segment index passed to
        // segmentClick.
        for (i in 1 until childCount) {
            val view = segmentContainer.getChildAt(i)

            // The timestamp in clickNoRepeat is shared, so a click less than 400 ms after the last
            // accepted click on any segment is dropped.
            view.clickNoRepeat {
                val itemView = view as IViewEnable

                // The state is flipped first, so segmentClick gets the new state; for example,
                // tapping unselected segment 3 reports (3, true).
                itemView.setState(!itemView.getState())

                segmentClick(i, itemView.getState())
            }


        }
    }

    /**
     * 判断选中部位的总数是否为当前可选的总数
     */
    private fun checkSelectAllState() {
        // The first unselected segment in range ends the check with false; reaching the end means
        // every segment in range is selected.
        if (maxSegment >= 20) {
            for (i in 1 until segmentContainer.childCount) {
                val itemView = segmentContainer.getChildAt(i) as IViewEnable
                if (!itemView.getState()) {
                    selectAll = false
                    return
                }
            }
        } else {
            // With maxSegment 12 only children 1 to 12 are checked, so an unselected disabled
            // segment 13 does not clear the flag.
            for (i in 1..maxSegment) {
                val itemView = segmentContainer.getChildAt(i) as IViewEnable
                if (!itemView.getState()) {
                    selectAll = false
                    return
                }
            }
        }
        selectAll = true
    }

    /**
     * Public, but it only updates the index list and flag; the item's own state must already match
     * the given state.
     */
    fun segmentClick(index: Int, state: Boolean) {
        sortSelectIndex(index, state)

        // 获取是否已经全选
        checkSelectAllState()
        if (mSelectChangedListener != null) {
            mSelectChangedListener!!.onSelectChangedListener(mSelectIndex)
        }
    }

    /**
     * 排列选中的下标
     *
     * @param index
     * @param isSelect
     */
    private fun sortSelectIndex(index: Int, isSelect: Boolean) {
        // Adding a present index or removing an absent one does nothing, so repeating a call with
        // the same state leaves the list unchanged.
        if (isSelect) {
            if (!mSelectIndex.contains(index)) {
                mSelectIndex.add(index)
            }
        } else {
            if (mSelectIndex.contains(index)) {
                mSelectIndex.remove(index)
            }
        }
        if (mSelectIndex.isNotEmpty()) {
            // Sorting after every change keeps the list ascending; for example, selecting 7 and
            // then 2 gives [2, 7].
            mSelectIndex.sort()
        }
    }

    /**
     * Disable Click
     */
    fun disableAllClick() {
        // Only clickability changes; item states, the selection list and the listener stay as they
        // are.
        for (i in 1 until segmentContainer.childCount) {
            segmentContainer.getChildAt(i).isClickable = false
        }
    }

    fun fromJson(jsonString: String) {
        try {
            // An empty string leaves every segment unchanged.
            if (jsonString.isNotEmpty()) {
                val segmentJsonArray = JSONArray(jsonString)
                // Expects one inner array [state, color, num] per segment in child order, such as
                // [1, 255, 3] for a selected segment with color 255 and number 3. A short or
                // malformed array throws and is caught, but the segments before it stay applied.
                for (i in 1 until segmentContainer.childCount) {
                    val segmentArray = segmentJsonArray[i - 1] as JSONArray
                    val itemView = segmentContainer.getChildAt(i) as IViewEnable
                    // Only the item views change; mSelectIndex, selectAll and the listener are not
                    // updated here, while setMaxSupportSegment rebuilds the list from item states.
                    itemView.setState(segmentArray[0] == 1)
                    itemView.setColorFilter(segmentArray[1] as Int)
                    itemView.setNumText(segmentArray[2] as Int)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Color of the segment at [index] (1..20), white otherwise.
     */
    fun getSegmentColorByIndex(index: Int): Int {
        // The range is fixed at 1..20 regardless of maxSegment, so disabled segments are still
        // read.
        if (index in 1..20) {
            val itemView = segmentContainer.getChildAt(index) as IViewEnable
            return itemView.getColor()
        }
        return Color.WHITE
    }


    /**
     * Number of the segment at [index] (1..20), 1 otherwise.
     */
    fun getSegmentNumByIndex(index: Int): Int {
        if (index in 1..20) {
            val itemView = segmentContainer.getChildAt(index) as IViewEnable
            return itemView.getNum()
        }
        // Out-of-range indices such as 0 or 21 return 1 without reading any view.
        return 1
    }

    /**
     * Returns the internal list itself, so a caller that modifies it changes the selection state.
     */
    val selectIndex: MutableList<Int> get() {
        return mSelectIndex
    }

    /**
     * Calls hideState on every segment without changing the selection list or flag.
     */
    fun hideAllSegmentSelectState() {
        for (i in 1 until segmentContainer.childCount) {
            val itemView = segmentContainer.getChildAt(i) as IViewEnable
            itemView.hideState()
        }
    }

    fun isSelectAll(): Boolean {
        return selectAll
    }

    fun selectAllOrNot(select: Boolean) {
        // Below 20 only segments 1..maxSegment change; the rest keep their state and stay in the
        // list if they were already selected.
        if (maxSegment < 20) {
            for (i in 1..maxSegment) {
                val itemView = segmentContainer.getChildAt(i) as IViewEnable
                itemView.setState(select)
                sortSelectIndex(i, select)
            }
        } else {
            for (i in 1 until segmentContainer.childCount) {
                val itemView = segmentContainer.getChildAt(i) as IViewEnable
                itemView.setState(select)
                sortSelectIndex(i, select)
            }
        }
        // The flag is set directly instead of through checkSelectAllState.
        this.selectAll = select
        if (mSelectChangedListener != null) {
            mSelectChangedListener!!.onSelectChangedListener(mSelectIndex)
        }
    }

    fun setDisableItemHide(hide: Boolean) {
        this.hideDisableItem = hide
    }

    fun setMaxSupportSegment(max: Int) {
        maxSegment = max
        // For max 12, segments 1 to 12 are enabled and shown, and 13 to 20 are disabled and hidden
        // only if hideDisableItem is set.
        if (max < 20) {
            for (i in 1..max) {
                val itemView = segmentContainer.getChildAt(i) as IViewEnable
                itemView.enable()
                segmentContainer.getChildAt(i).visibility = View.VISIBLE
                // The list is rebuilt from each item's current state, so disabled items that are
                // still selected remain in it; the listener is not called.
                sortSelectIndex(i, itemView.getState())
            }
            for (i in max + 1 until segmentContainer.childCount) {
                val itemView = segmentContainer.getChildAt(i) as IViewEnable
                itemView.disable()
                if (hideDisableItem) {
                    segmentContainer.getChildAt(i).visibility = View.GONE
                }
                sortSelectIndex(i, itemView.getState())
            }
        } else {
            for (i in 1 until segmentContainer.childCount) {
                val itemView = segmentContainer.getChildAt(i) as IViewEnable
                itemView.enable()
                segmentContainer.getChildAt(i).visibility = View.VISIBLE
                sortSelectIndex(i, itemView.getState())
            }
        }
    }

    fun setOnSelectChangedListener(listener: SelectChangedListener?) {
        mSelectChangedListener = listener
    }

    /**
     * 设置分区颜色
     *
     * @param color color
     */
    fun setSegmentColor(color: Int) {
        val childCount = segmentContainer.childCount

        for (i in 1 until childCount) {
            val itemView = segmentContainer.getChildAt(i) as IViewEnable

            // Unselected segments keep their current color.
            if (itemView.getState()) {
                itemView.setColorFilter(color)
            }
        }
    }

    /**
     * 改变某个分区的颜色
     *
     * @param index 下标
     * @param color 颜色
     */
    fun setSegmentIndexColor(index: Int, color: Int) {
        // Indices outside 1..20 are ignored.
        if (index in 1..20) {
            val itemView = segmentContainer.getChildAt(index) as IViewEnable
            itemView.setColorFilter(color)
        }
    }

    /**
     * 改变某个分区的数字
     *
     * @param index index
     * @param txt  txt
     */
    fun setSegmentIndexText(index: Int, txt: Int) {
        if (index in 1..20) {
            val itemView = segmentContainer.getChildAt(index) as IViewEnable
            itemView.setNumText(txt)
        }
    }

    /**
     * Serializes each segment as [state, color, num]; empty string on failure.
     */
    fun toJson(): String {
        try {
            val segmentJsonArray = JSONArray()
            // Segments are written in child order, so array position i-1 holds segment i, the same
            // layout fromJson reads back.
            for (i in 1 until segmentContainer.childCount) {
                val itemView = segmentContainer.getChildAt(i) as IViewEnable
                val segmentArray = JSONArray()
                // State is stored as 1 or 0, and fromJson treats only 1 as selected.
                segmentArray.put(if (itemView.getState()) 1 else 0)
                segmentArray.put(itemView.getColor())
                segmentArray.put(itemView.getNum())
                segmentJsonArray.put(segmentArray)
            }
            return segmentJsonArray.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached only when building the string threw.
        return ""
    }

    /**
     * Receives the live selection list after each click and after selectAllOrNot;
     * setMaxSupportSegment, fromJson and the setters do not invoke it.
     */
    interface SelectChangedListener {
        fun onSelectChangedListener(selectIndexList: List<Int>)
    }
}
