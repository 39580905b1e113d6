/*
 * Lets the user pick a colour from a wheel, a ring, a white-light picker or a six-tile preset
 * grid, and hands the chosen int to callback on confirm. show(manager, color) stores the start
 * colour in tempColor. onViewCreated builds the grid and listeners, then onResume pushes tempColor
 * into the wheel and ring and clears the preset highlight. The wheel, ring and grid mirror each
 * other: a finished change in one sets the other two and updates rgbGroup, the RGB readout.
 * pickerType decides which picker refreshPicker shows and whether confirm reads rgbGroup or the
 * white picker.
 */
package com.th.automatic.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.th.automatic.R
import com.th.automatic.databinding.DialogSelectColorBinding
import com.th.common.adapter.CommonAdapter
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.ViewUtils
import com.th.common.widget.HSVRingColorView

/**
 * Colour dialog with a wheel, a ring and a white-light picker plus a row of preset colours.
 * Confirm passes the colour held by rgbGroup (the white picker's in white mode) to callback.
 */
class SelectColorDialog : DialogFragment() {

    var callback: ((Int) -> Unit)? = null
    lateinit var mBinding: DialogSelectColorBinding
    /**
     * Any value other than 0, 1 or 2 only hides rgbGroup in refreshPicker and leaves picker
     * visibility as it was.
     */
    private var pickerType = 0 // 0=：圆频调色盘 1=：环形调色盘 2=：白光
    /**
     * Position in initColorList of the highlighted preset, -1 for none; convert compares each row
     * against it, so every change needs a notify call to redraw the tiles.
     */
    private var commonColorIndex = -1
    /**
     * Start colour applied in onResume, so it must be set before the dialog is shown; red if
     * show(manager, color) was not used.
     */
    private var tempColor: Int = Color.RED

    companion object {
        /**
         * Six presets, matching the six grid columns so they fill exactly one row.
         */
        val initColorList: IntArray = intArrayOf(
            Color.parseColor("#FF0000"),
            Color.parseColor("#00FF00"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FF00FF")
        )
    }

    private fun initListener() {
        //	圆频调色盘
        ViewUtils.bindDefaultClick(mBinding.wheelImage) {
            pickerType = 0
            refreshPicker()

            // Switching back to the wheel copies its colour into rgbGroup so the readout matches
            // the visible picker.
            mBinding.rgbGroup.setColor(mBinding.pickerWheel.getColor())
        }
        //环形调色盘
        ViewUtils.bindDefaultClick(mBinding.ringImage) {
            pickerType = 1
            refreshPicker()
            mBinding.rgbGroup.setColor(mBinding.pickerRing.getColor())
        }
        //白光
        ViewUtils.bindDefaultClick(mBinding.ringWhiteImage) {
            pickerType = 2
            // rgbGroup is hidden in this mode and not updated; confirm reads pickerRingWhite
            // instead.
            refreshPicker()
        }
        //圆频调色
        mBinding.pickerWheel.setOnlyUpdateOnTouchEventUp(true)
        mBinding.pickerWheel.addColorListener { color, fromPicker, fromUser ->
            if (fromUser) {
                commonColorIndex = -1
                mBinding.commonColorList.adapter?.notifyDataSetChanged()
                mBinding.pickerRing.setColorRgb(
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            }
            // The readout follows every wheel change, whether or not it came from the user.
            mBinding.rgbGroup.setColor(color)
        }
        //环形
        mBinding.pickerRing.setOnColorChangeListener(object :
            HSVRingColorView.OnColorChangeListener {
            override fun onColorChanged(color: Int) {}
            // A finished ring selection clears the preset highlight and moves the wheel to the
            // same colour.
            override fun onColorSelected(r: Int, g: Int, b: Int) {
                mBinding.rgbGroup.setColor(r, g, b)
                commonColorIndex = -1
                mBinding.commonColorList.adapter?.notifyDataSetChanged()
                mBinding.pickerWheel.setColor(Color.rgb(r, g, b), false)
            }

            // While the ring is being dragged only the readout follows; the wheel and presets wait
            // for onColorSelected.
            override fun onColorSelecting(r: Int, g: Int, b: Int, hexColor: Int) {
                mBinding.rgbGroup.setColor(r, g, b)
            }

        })
        mBinding.tvCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.tvConfirm.clickNoRepeat {
            // The white-light picker confirms its own colour; the other pickers confirm rgbGroup.
            callback?.invoke(if (pickerType == 2) mBinding.pickerRingWhite.getColor() else mBinding.rgbGroup.color)
            dismiss()
        }
    }

    private fun initView() {
        // Six columns, one per entry in initColorList.
        mBinding.commonColorList.layoutManager =
            GridLayoutManager(this.activity, 6)

        mBinding.commonColorList.adapter = object :
            CommonAdapter<Int, ItemCommonColorBinding>(this.activity, initColorList.toMutableList()) {
            override fun convert(v: ItemCommonColorBinding, t: Int, position: Int) {
                v.colorField.setSelectState(commonColorIndex == position)
                v.colorField.setColor(t)
                v.layout.clickNoRepeat {
                    mBinding.rgbGroup.setColor(t)
                    // Both the old and new rows are redrawn so only one tile shows as selected,
                    // e.g. moving from 2 to 4 redraws rows 2 and 4.
                    val lastIndex = commonColorIndex
                    commonColorIndex = position
                    notifyItemChanged(lastIndex)
                    notifyItemChanged(position)
                    // A preset tap drives rgbGroup, the wheel and the ring to the same colour.
                    mBinding.pickerWheel.setColor(t, false)
                    mBinding.pickerRing.setColorRgb(
                        Color.red(t),
                        Color.green(t),
                        Color.blue(t)
                    )
                }
            }

            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemCommonColorBinding {
                return ItemCommonColorBinding.inflate(
                    layoutInflater, parent, false
                )
            }
        }
        // pickerType starts at 0, so the wheel is shown first.
        refreshPicker()
    }

    /**
     * Resets the wheel and ring to color and clears the preset highlight; rgbGroup is not set
     * directly here.
     */
    private fun refreshColor(color: Int) {
        commonColorIndex = -1
        mBinding.commonColorList.adapter?.notifyDataSetChanged()
        mBinding.pickerWheel.setColor(color, false)
        mBinding.pickerRing.setColorRgb(
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /**
     * The active mode's icon gets alpha 1.0 and the others 0.2. Hidden pickers use INVISIBLE so
     * they keep their layout space, while rgbGroup uses GONE in white mode.
     */
    private fun refreshPicker() {
        when (pickerType) {
            0 -> {
                mBinding.rgbGroup.setVisibility(View.VISIBLE)
                mBinding.pickerWheel.setVisibility(View.VISIBLE)
                mBinding.pickerRing.setVisibility(View.INVISIBLE)
                mBinding.pickerRingWhite.setVisibility(View.INVISIBLE)

                mBinding.wheelImage.setAlpha(1.0f)
                mBinding.ringImage.setAlpha(0.2f)
                mBinding.ringWhiteImage.setAlpha(0.2f)
            }
            1 -> {
                mBinding.rgbGroup.setVisibility(View.VISIBLE)
                mBinding.pickerWheel.setVisibility(View.INVISIBLE)
                mBinding.pickerRing.setVisibility(View.VISIBLE)
                mBinding.pickerRingWhite.setVisibility(View.INVISIBLE)

                mBinding.wheelImage.setAlpha(0.2f)
                mBinding.ringImage.setAlpha(1.0f)
                mBinding.ringWhiteImage.setAlpha(0.2f)
            }
            2 -> {
                mBinding.rgbGroup.setVisibility(View.GONE)
                mBinding.pickerWheel.setVisibility(View.INVISIBLE)
                mBinding.pickerRing.setVisibility(View.INVISIBLE)
                mBinding.pickerRingWhite.setVisibility(View.VISIBLE)

                mBinding.wheelImage.setAlpha(0.2f)
                mBinding.ringImage.setAlpha(0.2f)
                mBinding.ringWhiteImage.setAlpha(1.0f)
            }

            else -> {
                mBinding.rgbGroup.setVisibility(View.GONE)
            }
        }
    }

    override fun dismiss() {
        // Dismiss runs only while the dialog is added and resumed, so a late second tap does
        // nothing.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature must be requested before the content view is set, which is why it
        // happens here.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogSelectColorBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, after initView has set the adapter, so coming back to the
        // dialog resets any unconfirmed pick to the start colour.
        refreshColor(tempColor)
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // Full screen width and content height; the transparent background lets the layout's own
        // shape show.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(
            ContextCompat.getDrawable(context!!, R.drawable.bg_transparent)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    fun show(manager: FragmentManager, color: Int) {
        this.tempColor = color
        show(manager, "")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing is skipped when already added or when the manager has saved its state, where a
        // commit would throw IllegalStateException.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }
}
