/*
 * A RelativeLayout cell built from segment_end_item. It shows a tick or untick icon for selection,
 * a colour swatch tinted with the segment colour, and a percentage label. Selection, colour and
 * number are kept in fields, and setState, setColorFilter and setNumText copy each one to its
 * child view. disable clears selection, hides the tick and label, and stores white as the colour.
 * enable selects the cell, shows both parts again and reapplies the stored colour, so it comes
 * back white unless setColorFilter is called in between.
 */
package com.th.segment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

class SegmentEndView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), IViewEnable {
    private val ivChoose: ImageView
    private val ivColor: ImageView
    private val tvNum: TextView

    private var isSelect: Boolean = false
    private var viewEnable: Boolean = true
    private var mColor: Int = Color.WHITE
    private var mNum: Int = 1

    init {
        LayoutInflater.from(context).inflate(R.layout.segment_end_item, this)
        ivChoose = findViewById<ImageView>(R.id.iv_choose)
        ivColor = findViewById<ImageView>(R.id.iv_color)
        tvNum = findViewById<TextView>(R.id.tv_num)
        // Draws the untick icon at start, since isSelect begins false.
        refreshState()
    }

    private fun refreshState() {
        if (isSelect) {
            ivChoose.setImageResource(R.drawable.tick)
        } else {
            ivChoose.setImageResource(R.drawable.untick)
        }
    }

    override fun disable() {
        isClickable = false
        // Cleared without refreshState; the icon keeps its old image but is hidden just below.
        isSelect = false
        viewEnable = false
        hideState()
        hideNum()
        setColorFilter(Color.WHITE)
    }

    override fun enable() {
        isClickable = true
        // Sets the flag and redraws the tick image through setState.
        setState(true)
        viewEnable = true
        showState()
        showNum()
        setColorFilter(mColor)
    }

    override fun getColor(): Int {
        return mColor
    }

    override fun getNum(): Int {
        return mNum
    }

    override fun getState(): Boolean {
        return isSelect
    }

    override fun setState(state: Boolean) {
        this.isSelect = state
        refreshState()
    }

    override fun hideNum() {
        tvNum.visibility = View.INVISIBLE
    }

    override fun hideState() {
        ivChoose.visibility = View.INVISIBLE
    }

    override fun isViewEnable(): Boolean {
        return viewEnable
    }

    override fun setColorFilter(color: Int) {
        mColor = color
        // White means no colour: the swatch gets a transparent tint, while mColor still holds
        // white for getColor.
        if (color == Color.WHITE) {
            ivColor.imageTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        } else {
            ivColor.imageTintList = ColorStateList.valueOf(color)
        }
    }

    override fun setNumText(num: Int) {
        mNum = num
        // Formats as a percentage, e.g. 40 shows as "40%".
        tvNum.text = String.format("%d%%", num)
    }

    override fun showNum() {
        tvNum.visibility = View.VISIBLE
    }

    override fun showState() {
        ivChoose.visibility = View.VISIBLE
    }
}
