/*
 * Shows a light-color control screen whose picks are written into the shared GlobalLight state and
 * sent to the device through CommandUtil. Three pickers are available: a color wheel, an HSV ring
 * and a white/cold arc. The pickerType field decides which of them refreshPicker shows. Drag-end
 * events from the pickers pass through an RxJava throttle that initDebounceListener must set up
 * before initListener attaches any listener. The connected device decides whether the white tab
 * and an extra white preset appear, and a MSG_EVENT_READ_LIGHT event pulls GlobalLight values back
 * into the views.
 */
package com.th.qc.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.data.BleDevice
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.db.QCColorBean
import com.th.common.ext.clickNoRepeat
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.AppPrefs
import com.th.common.utils.ViewUtils
import com.th.common.widget.ArcSeekBar
import com.th.common.widget.HSVRingColorView
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcLightBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class QCLightFragment : BaseBindingLifeFragment<FragmentQcLightBinding>() {
    /**
     * Set inside Observable.create when initDebounceListener subscribes, which happens
     * synchronously. Every onNext call before that point throws because the property is lateinit.
     */
    private lateinit var mDebounceSubscriber: ObservableEmitter<() -> Unit>

    /**
     * Disposed in onDestroyView. After that, the emitter drops any lambda still pushed to it, so
     * no command is sent once the view is gone.
     */
    private var mDebounceDisposable: Disposable? = null

    /**
     * 取色器类型：0-色轮取色 1-环形取色 2-冷白或暖白及正白取色
     */
    private var pickerType = 0

    /**
     * 常用颜色索引
     */
    var commonColorIndex = -1

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcLightBinding {
        return FragmentQcLightBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initListener, because the listeners call mDebounceSubscriber.onNext.
        // initView must also run before initListener, because it assigns colorList and the
        // common-color adapter.
        initDebounceListener()
        initView()
        initListener()
    }

    override fun onDestroyView() {
        mDebounceDisposable?.dispose()
        mDebounceDisposable = null
        super.onDestroyView()
    }

    /**
     * Repeats refreshDeviceType's device lookup. When the cached pref equals 2, it uses the first
     * group member as read from the database; otherwise it uses the bound device. A class-1 device
     * with CW opens directly on the white picker (type 2). When no device is found, the tab stays
     * unchanged.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        val prefCachedValue = AppPrefs.getCachedValue()
        val equi: BlueEqui? = if (prefCachedValue != null && prefCachedValue == 2) {
            val blueEquiList = BlueDeviceManager.getInstance().getGroup().mBlueEqui
            if (blueEquiList.isNotEmpty()) {
                DBManager.get().queryDevice(blueEquiList[0])
            } else {
                null
            }
        } else {
            BlueDeviceManager.getInstance().boundEqui
        }
        equi?.run {
            filter?.let {
                if (it.getDeviceClass() == 1) {
                    if (BleDevice.isQCDeviceHasCW(it.getDeviceType())) {
                        pickerType = 2
                        refreshPicker()
                    }
                }
            }
        }
    }

    /**
     * 处理防抖动的监听
     */
    private fun initDebounceListener() {
        // throttleLast emits only the newest lambda in each 150 ms window. For example, lambdas
        // pushed at 10, 60 and 140 ms result in only the 140 ms one running, at the end of that
        // window. observeOn moves the call onto the main thread.
        mDebounceDisposable = Observable.create<() -> Unit> {
            mDebounceSubscriber = it
        }.throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it.invoke()
            }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // Switching tabs pushes the wheel's current color into GlobalLight and sends it at once,
        // without the throttle, so the device follows the newly shown picker.
        ViewUtils.bindDefaultClick(mBinding.pickerWheel) {
            pickerType = 0
            refreshPicker()
            val light = GlobalLight.getInstance().light
            light.r = Color.red(mBinding.pickerWheelView.getColor())
            light.g = Color.green(mBinding.pickerWheelView.getColor())
            light.b = Color.blue(mBinding.pickerWheelView.getColor())
            mBinding.rgbGroup.setColor(mBinding.pickerWheelView.getColor())
            CommandUtil.sendLightColor(light.r, light.g, light.b, 255)
        }
        ViewUtils.bindDefaultClick(mBinding.pickerRing) {
            pickerType = 1
            refreshPicker()
            val light = GlobalLight.getInstance().light
            light.r = Color.red(mBinding.pickerRingColor.getColor())
            light.g = Color.green(mBinding.pickerRingColor.getColor())
            light.b = Color.blue(mBinding.pickerRingColor.getColor())
            mBinding.rgbGroup.setColor(mBinding.pickerRingColor.getColor())
            CommandUtil.sendLightColor(light.r, light.g, light.b, 255)
        }
        // The white tab only sends a mode command. The white level itself goes out later from the
        // arc's callbacks.
        ViewUtils.bindDefaultClick(mBinding.pickerRingWhite) {
            pickerType = 2
            refreshPicker()
            CommandUtil.sendLightMode(0, 0)
        }
        // GlobalLight r/g/b and the RGB preview follow every wheel change. A command is queued
        // only at the end of a user drag. The lambda reads light.r, g and b when it runs, so it
        // sends the latest values.
        mBinding.pickerWheelView.setColorListener { color, fromUser, finish ->
            mBinding.rgbGroup.setColor(color)
            val light = GlobalLight.getInstance().light
            light.r = Color.red(color)
            light.g = Color.green(color)
            light.b = Color.blue(color)
            if (fromUser && finish) {
                mDebounceSubscriber.onNext {
                    CommandUtil.sendLightColor(light.r, light.g, light.b, 255)
                }
            }
            // Only user-driven changes clear the highlighted preset. refreshCommonColorToWheel
            // moves the wheel with false as its second argument.
            if (commonColorIndex >= 0 && fromUser) {
                commonColorIndex = -1
                mBinding.listCommonColor.adapter?.notifyDataSetChanged()
            }
        }
        mBinding.pickerRingColor.setOnColorChangeListener(object :
            HSVRingColorView.OnColorChangeListener {
            // While the ring is being dragged, only local state and the preview change. Nothing is
            // sent until onColorSelected.
            override fun onColorSelecting(red: Int, green: Int, blue: Int, color: Int) {
                mBinding.rgbGroup.setColor(red, green, blue)
                val light = GlobalLight.getInstance().light
                light.r = red
                light.g = green
                light.b = blue
            }

            // Unlike the wheel's lambda, this one captures the red, green and blue arguments, so
            // it sends the values of this selection even if GlobalLight changes before it runs.
            override fun onColorSelected(red: Int, green: Int, blue: Int) {
                mBinding.rgbGroup.setColor(red, green, blue)
                val light = GlobalLight.getInstance().light
                light.r = red
                light.g = green
                light.b = blue
                mDebounceSubscriber.onNext {
                    CommandUtil.sendLightColor(red, green, blue, 255)
                }
                if (commonColorIndex >= 0) {
                    commonColorIndex = -1
                    mBinding.listCommonColor.adapter?.notifyDataSetChanged()
                }
            }

            override fun onColorChanged(colorInt: Int) {}
        })
        mBinding.pickerRingWhiteArc.setOnProgressChangeListener(object :
            ArcSeekBar.OnProgressChangeListener {
            // The value is stored only; sending waits for onStopTrackingTouch.
            override fun onProgressChanged(seekBar: ArcSeekBar, progress: Int, fromUser: Boolean) {
                val light = GlobalLight.getInstance().light
                light.w = progress
            }

            override fun onStartTrackingTouch(seekBar: ArcSeekBar) {
                // Sends a mode switch before the drag whenever GlobalLight's mode is not 0, so the
                // later white-level command follows it.
                if (GlobalLight.getInstance().light.mode != 0) {
                    CommandUtil.sendLightMode(0, 1)
                }
                if (commonColorIndex >= 0) {
                    commonColorIndex = -1
                    mBinding.listCommonColor.adapter?.notifyDataSetChanged()
                }
            }

            override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                val light = GlobalLight.getInstance().light
                light.w = seekBar.progress
                // Throttled like the color pickers. The lambda reads light.w when it runs.
                mDebounceSubscriber.onNext {
                    CommandUtil.sendLightColor(light.w)
                }
            }
        })
        // The brightness value is mirrored in the percent label on every callback. It is sent
        // immediately and unthrottled, but only for user changes.
        mBinding.sbBright.setRangeCallback { rangeSeekBar, _, isFromUser ->
            val light = GlobalLight.getInstance().light
            light.bright = rangeSeekBar.rangeProgress
            mBinding.tvBright.text = "${light.bright}%"
            if (isFromUser) {
                CommandUtil.sendLightBright(light.bright)
            }
        }
        // The cold-percent value is sent at once, without the throttle. Picking it also clears any
        // highlighted preset.
        mBinding.pickerRingWhiteArc.setColdPercentCallback {
            if (commonColorIndex >= 0) {
                commonColorIndex = -1
                mBinding.listCommonColor.adapter?.notifyDataSetChanged()
            }
            val light = GlobalLight.getInstance().light
            light.w = it
            CommandUtil.sendLightColor(it)
        }
    }

    /**
     * Assigned in initView before refreshDeviceType, which may append to it. Calling
     * refreshDeviceType first would throw.
     */
    private lateinit var colorList: MutableList<QCColorBean>
    /**
     * Moves both pickers to a preset color without sending anything. The send is done by the
     * preset click handler.
     */
    fun refreshCommonColorToWheel(r: Int, g: Int, b: Int) {
        mBinding.pickerRingColor.setColorRgb(r, g, b)
        mBinding.pickerWheelView.setColor(Color.rgb(r, g, b), false)
    }

    private fun initView() {
        // Six RGB presets, each with temp 1. refreshDeviceType may append a seventh, white preset
        // with temp 0.
        colorList = mutableListOf(
            QCColorBean(0L, 255, 0, 0, 255, 1, ""),
            QCColorBean(0L, 0, 255, 0, 255, 1, ""),
            QCColorBean(0L, 0, 0, 255, 255, 1, ""),
            QCColorBean(0L, 0, 255, 255, 255, 1, ""),
            QCColorBean(0L, 255, 255, 0, 255, 1, ""),
            QCColorBean(0L, 255, 0, 255, 255, 1, "")
        )
        mBinding.sbBright.setRangeProgress(GlobalLight.getInstance().light.bright)
        mBinding.tvBright.text = "${GlobalLight.getInstance().light.bright}%"
        // Runs after colorList is built and before the grid is created, so an appended white
        // preset is counted in the span count.
        refreshDeviceType()
        refreshPicker()
        mBinding.listCommonColor.apply {
            // The span count equals the list size, so every preset sits in one row. For example,
            // six presets plus the white one give seven columns.
            layoutManager = GridLayoutManager(activity, colorList.size)
            adapter =
                object : CommonAdapter<QCColorBean, ItemCommonColorBinding>(activity, colorList) {
                    override fun getViewBinding(
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemCommonColorBinding {
                        return ItemCommonColorBinding.inflate(
                            layoutInflater, parent, false
                        )
                    }

                    override fun convert(
                        v: ItemCommonColorBinding,
                        t: QCColorBean,
                        position: Int,
                    ) {
                        v.colorField.setColor(Color.rgb(t.r, t.g, t.b))
                        v.colorField.setSelectState(commonColorIndex == position)
                        // Redraws both the previously highlighted item and the new one, so exactly
                        // one swatch shows as selected.
                        v.layout.clickNoRepeat {
                            val oldIndex = commonColorIndex
                            commonColorIndex = position
                            notifyItemChanged(oldIndex)
                            notifyItemChanged(position)
                            val light = GlobalLight.getInstance().light
                            light.r = t.r
                            light.g = t.g
                            light.b = t.b
                            // A temp-0 preset sends only its w level and leaves the pickers alone.
                            // Every other preset sends RGB and moves both pickers to match.
                            // GlobalLight r/g/b are overwritten in either case.
                            if (t.temp == 0) {
                                CommandUtil.sendLightColor(t.w)
                            } else {
                                CommandUtil.sendLightColor(light.r, light.g, light.b, 255)
                                refreshCommonColorToWheel(t.r, t.g, t.b)
                            }
                            mBinding.pickerRingWhiteArc.clearColdPercentState()
                        }
                    }
                }
        }
    }

    /**
     * 刷新设备类型
     */
    private fun refreshDeviceType() {
        // Uses the same device lookup as onVisibleFirst. When no device or filter is found, the
        // white tab's visibility and the preset list are left unchanged.
        val prefCachedValue = AppPrefs.getCachedValue()
        val equi: BlueEqui? = if (prefCachedValue != null && prefCachedValue == 2) {
            val blueEquiList = BlueDeviceManager.getInstance().getGroup().mBlueEqui
            if (blueEquiList.isNotEmpty()) {
                DBManager.get().queryDevice(blueEquiList[0])
            } else {
                null
            }
        } else {
            BlueDeviceManager.getInstance().boundEqui
        }
        equi?.run {
            filter?.let {
                if (it.getDeviceClass() == 1 && BleDevice.isQCDeviceHasCW(it.getDeviceType())) {
                    // INVISIBLE rather than GONE, so the tab row keeps its spacing when the white
                    // tab is hidden.
                    mBinding.pickerRingWhite.visibility = View.VISIBLE
                } else {
                    mBinding.pickerRingWhite.visibility = View.INVISIBLE
                }
                if (it.getDeviceClass() == 1 && BleDevice.isQC4Line(it.getDeviceType())) {
                    if (colorList.isNotEmpty()) {
                        // The check on the last preset's temp keeps repeated calls from adding a
                        // second white preset. Starting from six temp-1 entries, the first call
                        // appends one; a later call sees temp 0 last and adds nothing.
                        if(colorList.last().temp != 0){
                            colorList.add(QCColorBean(0L, 255, 255, 255, 255, 0, ""))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows only the active picker and checks only its tab. Types 0 and 1 also show the RGB
     * preview and the presets. Type 2 removes the preview (GONE) and hides the presets.
     */
    private fun refreshPicker() {
        when (pickerType) {
            0 -> {
                mBinding.rgbGroup.visibility = View.VISIBLE
                mBinding.layoutColorCommon.visibility = View.VISIBLE
                mBinding.pickerWheelView.visibility = View.VISIBLE
                mBinding.pickerRingColor.visibility = View.INVISIBLE
                mBinding.pickerRingWhiteArc.visibility = View.INVISIBLE
                mBinding.pickerWheel.isChecked = true
                mBinding.pickerRing.isChecked = false
                mBinding.pickerRingWhite.isChecked = false
            }

            1 -> {
                mBinding.rgbGroup.visibility = View.VISIBLE
                mBinding.layoutColorCommon.visibility = View.VISIBLE
                mBinding.pickerWheelView.visibility = View.INVISIBLE
                mBinding.pickerRingColor.visibility = View.VISIBLE
                mBinding.pickerRingWhiteArc.visibility = View.INVISIBLE
                mBinding.pickerWheel.isChecked = false
                mBinding.pickerRing.isChecked = true
                mBinding.pickerRingWhite.isChecked = false
            }

            2 -> {
                mBinding.rgbGroup.visibility = View.GONE
                mBinding.layoutColorCommon.visibility = View.INVISIBLE
                mBinding.pickerWheelView.visibility = View.INVISIBLE
                mBinding.pickerRingColor.visibility = View.INVISIBLE
                mBinding.pickerRingWhiteArc.visibility = View.VISIBLE
                mBinding.pickerWheel.isChecked = false
                mBinding.pickerRing.isChecked = false
                mBinding.pickerRingWhite.isChecked = true
            }

            else -> {
                // An unknown type only removes the RGB preview and leaves the other views as they
                // were.
                mBinding.rgbGroup.visibility = View.GONE
            }
        }
    }


    /**
     * Copies the device values stored in GlobalLight into the label, slider, preview and both
     * pickers. The wheel is set with false as its second argument, as in
     * refreshCommonColorToWheel.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.getType()) {
            "MSG_EVENT_READ_LIGHT" -> {
                val light = GlobalLight.getInstance().light
                mBinding.tvBright.text = "${light.bright}%"
                mBinding.sbBright.setRangeProgress(light.bright)
                mBinding.rgbGroup.setColor(Color.rgb(light.r, light.g, light.b))
                mBinding.pickerWheelView.setColor(Color.rgb(light.r, light.g, light.b), false)
                mBinding.pickerRingColor.setColorRgb(light.r, light.g, light.b)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): QCLightFragment {
            val fragment = QCLightFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
