/*
 * Shows a horizontal strip of color swatches, followed by an add tile and a remove tile, and
 * stores the swatch list through AppPrefs. All setup runs once in the constructor. The list is
 * loaded from preferences, or seeded with red, green and blue, and the first swatch is selected.
 * Taps on a swatch, the add tile or the remove tile update the shared selectPos, redraw the
 * affected rows and pass the selected color to colorCallback. setFragmentManager must be called
 * before the add tile can open its color dialog; without a manager the tap does nothing.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.th.common.R
import com.th.common.dialogs.CustomColorDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppPrefs
import com.th.common.utils.ScreenUtils2

class ColorRecyclerView : RelativeLayout {

    companion object {
        /**
         * Upper bound on stored colors; once the list holds this many, the add tile refuses to
         * open the dialog.
         */
        private const val MAX_COLOR_NUM = 50
    }

    private lateinit var mColorRv: RecyclerView
    internal lateinit var colorAdapter: ColorAdapter
    private lateinit var mAddFooterView: View
    private lateinit var mSubFooterView: View
    /**
     * Previous selection, kept only so selectItem can redraw the row that loses its highlight.
     */
    private var lastPos: Int = -1
    /**
     * Data index of the highlighted swatch, where -1 means none; convert compares it with each
     * row's position minus the header count.
     */
    internal var selectPos = -1
    /**
     * Receives the selected color after every selection change, and once when it is registered.
     */
    internal var colorCallback: ((Int) -> Unit)? = null
    private var fragmentManager: FragmentManager? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addColorRv(context)
    }


    private fun addColorRv(context: Context) {
        mColorRv = RecyclerView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            val llm = LinearLayoutManager(context)
            llm.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = llm
        }
        this.addView(mColorRv)
        colorAdapter = ColorAdapter().apply {
            mColorRv.adapter = this
        }
        mAddFooterView = LayoutInflater.from(context).inflate(R.layout.item_rv_color_add, null)
        mAddFooterView.clickNoRepeat {
            // With 50 or more stored colors, the add tile only shows a limit message.
            if (colorAdapter.data.size >= MAX_COLOR_NUM) {
                ToastUtils.show(context.getString(R.string.max_user_diy_color_num_tip))
            } else {
                fragmentManager?.let {
                    CustomColorDialog().show(it) { color ->
                        colorAdapter.data.add(color)
                        colorAdapter.notifyDataSetChanged()
                        AppPrefs.setUserDiyColors(colorAdapter.data)
                        // The new color is appended at the end, so it becomes the selection; with
                        // 3 colors before, selectPos becomes 3.
                        selectPos = colorAdapter.data.size - 1
                        colorAdapter.selectItem(selectPos)
                        colorCallback?.invoke(colorAdapter.data[selectPos])
                    }
                }
            }
        }
        // A transparent 10dp divider only puts space between swatches.
        context.dividerBuilder().color(Color.TRANSPARENT)
            .size(ScreenUtils2.dpToPx(10F)).build().apply {
                addTo(mColorRv)
            }
        colorAdapter.addFooterView(mAddFooterView, orientation = LinearLayout.HORIZONTAL)

        mSubFooterView = LayoutInflater.from(context).inflate(R.layout.item_rv_color_sub, null)
        mSubFooterView.clickNoRepeat {
            // At least one color must remain, so the only swatch can't be removed; this also keeps
            // data[selectPos] valid after a removal.
            if (colorAdapter.data.size == 1) {
                ToastUtils.show(R.string.min_one_color_tip)
            } else {
                if (selectPos >= 0 && selectPos < colorAdapter.data.size) {
                    colorAdapter.data.removeAt(selectPos)
                    // After a removal the selection jumps to the last remaining swatch, not a
                    // neighbor; removing index 1 of 4 leaves 3 colors and selects index 2.
                    selectPos = colorAdapter.data.size - 1
                    colorAdapter.notifyDataSetChanged()
                    AppPrefs.setUserDiyColors(colorAdapter.data)
                    colorAdapter.selectItem(selectPos)
                    colorCallback?.invoke(colorAdapter.data[selectPos])
                }
            }
        }
        colorAdapter.addFooterView(mSubFooterView, orientation = LinearLayout.HORIZONTAL)
        // Layout previews show fixed sample colors without reading or writing preferences.
        if (this.isInEditMode) {
            colorAdapter.data.add(Color.RED)
            colorAdapter.data.add(Color.GREEN)
            colorAdapter.data.add(Color.BLUE)
        } else {
            val list = AppPrefs.getUserDiyColors()
            if (list.isNotEmpty()) {
                colorAdapter.addData(list)
            } else {
                // On a first run with nothing stored, three defaults are seeded and saved at once,
                // so later loads take the stored branch.
                colorAdapter.data.add(Color.RED)
                colorAdapter.data.add(Color.GREEN)
                colorAdapter.data.add(Color.BLUE)
                AppPrefs.setUserDiyColors(colorAdapter.data)
            }
        }
        colorAdapter.notifyDataSetChanged()
        // Index 0 exists here because both branches leave either three colors or a nonempty stored
        // list.
        colorAdapter.selectItem(0)
        colorAdapter.setOnItemClickListener { adapter, view, position ->
            colorAdapter.selectItem(position)
            colorCallback?.invoke(colorAdapter.data[position])
        }
    }

    /**
     * Fires the first color at once, so the caller gets an initial value without waiting for a
     * tap.
     */
    fun addColorCallback(call: (Int) -> Unit) {
        this.colorCallback = call
        call.invoke(colorAdapter.data[0])
    }

    inner class ColorAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_rv_color, null) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            val bg = holder.getView<AppCompatImageView>(R.id.bg)
            val ivColor = holder.getView<AppCompatImageView>(R.id.iv_color)
            ivColor.setColorFilter(item, PorterDuff.Mode.SRC_ATOP)
            // layoutPosition counts header rows, so subtracting headerLayoutCount maps it back to
            // a data index before comparing it with selectPos.
            if (selectPos == holder.layoutPosition - headerLayoutCount) {
                bg.visibility = View.VISIBLE
            } else {
                bg.visibility = View.GONE
            }
        }

        fun selectItem(position: Int) {
            // Both the old row and the new row are refreshed, so the highlight moves from one
            // swatch to the other.
            lastPos = selectPos
            selectPos = position
            notifyItemChanged(lastPos)
            notifyItemChanged(selectPos)
        }
    }

    fun setFragmentManager(manager: FragmentManager) {
        this.fragmentManager = manager
    }
}
