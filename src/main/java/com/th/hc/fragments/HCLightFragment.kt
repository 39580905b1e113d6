/*
 * Drives the light-control screen of a Bluetooth lamp. Sliders, a color ring, preset swatches and
 * tabs edit color, brightness, white level and cold-warm ratio, and each change goes out through
 * HCCommandUtil or as a frame built by BleDataUtils.pack and sent with
 * BlueDeviceManager.sendFrame. A SegmentView holds the selection as 1-based segment numbers. Each
 * segment's color and brightness are copied into AppSession.listLightBean and deviceInfo, so the
 * view can be redrawn from that state. EventBus messages in onEvent redraw the segments, reload
 * the whole view, or save the current segment layout to the database.
 */
package com.th.hc.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import session.AppSession

import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.db.SegmentBean
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toIntE
import com.th.common.utils.AppPrefs
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.widget.ArcSeekBar
import com.th.common.widget.HSVRingColorView
import com.th.hc.adapters.CommonColorsAdapter
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.FragmentHcLightBinding
import com.th.segment.SegmentView

import session.AppSession.SegmentLightState

import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * Uses mBinding, mContext and the onEvent and onVisible hooks from BaseBindingLifeFragment. The
 * binding is supplied by initViewBinding at the bottom.
 */
class HCLightFragment : BaseBindingLifeFragment<FragmentHcLightBinding>() {
    // 定义一个 CommonColorsAdapter 类型的变量 commonColorsAdapter
    private lateinit var commonColorsAdapter: CommonColorsAdapter

    // 在对象初始化时声明一个私有变量 absolute
    private var absolute: Int = 0

    companion object {
        /**
         * 创建 HCLightFragment 实例
         *
         * @return HCLightFragment 实例
         */
        @JvmStatic
        fun newInstance(): HCLightFragment {
            return HCLightFragment()
        }
    }

    /**
     * 设置灯光绝对亮度
     *
     * @param absolute 绝对亮度值
     */
    private fun absoluteLight(absolute: Int) {
        // toByte keeps only the low 8 bits, so the value reaches the device unchanged only within
        // 0..127.
        HCCommandUtil.setAbsoluteLight(absolute.toByte())
    }


    /**
     * 添加监听器
     *
     */
    @SuppressLint("CheckResult")
    private fun addListener() {
        // 设置分段选择变化监听器
        mBinding.segmentView.setOnSelectChangedListener(object : SegmentView.SelectChangedListener {
            // Keeps the select-all button label in step with the selection. The label reads
            // deselect_all only while every segment is selected.
            override fun onSelectChangedListener(selectIndexList: List<Int>) {
                mBinding.apply {
                    if (segmentView.isSelectAll()) {
                        allCheck.setText(com.th.hc.R.string.deselect_all)
                    } else {
                        allCheck.setText(com.th.hc.R.string.select_all)
                    }
                }
            }
        })

        // 设置全选按钮点击事件
        mBinding.allCheck.setOnClickListener {
            // selectAllOrNot is a toggle. It selects every segment unless all are already
            // selected, in which case it clears the selection.
            selectAllOrNot()
        }

        // 设置渐变勾选框状态变化监听器
        mBinding.gradientCheckBox.setOnCheckedChangeListener { _, gradient ->
            val sendData = if (!gradient) {
                ByteArray(1) { 0 }
            } else {
                ByteArray(1) { 1 }
            }
            // Sends one payload byte under command code 5: 1 when gradient is checked, 0
            // otherwise. Android also calls this listener when isChecked changes from code, so
            // initView rerunning on a lightcolor event can send this frame.
            val value = BleDataUtils.pack(5, *sendData)
            writeDataNotSplit(value)
        }

        // 设置分段亮度范围回调
        mBinding.segmentBrightSeekBar.setRangeCallback { seekBar, fromUser, stopTouch ->
            segmentBrightness = seekBar.rangeProgress
            // uploadLight updates the session state on every move. fromUser decides whether the
            // labels are synced through updateLightText, and the frame goes to the device only
            // when stopTouch is true.
            mBinding.segmentBrightLabel.text = "${segmentBrightness}%"
            uploadLight(segmentBrightness, fromUser, stopTouch)
        }

        // 设置亮度范围回调
        mBinding.brightSeekBar.setRangeCallback { seekBar, _, stopTouch ->
            absolute = seekBar.rangeProgress

            //保存更新后的值
            AppSession.instance().deviceInfo?.setAllBrightness(absolute.toByte())
            mBinding.brightLabel.text = "${absolute}%"
            // With every segment selected, the segment slider and its label mirror the master
            // value, so both sliders show the same percent.
            if (mBinding.segmentView.isSelectAll()) {
                mBinding.segmentBrightSeekBar.rangeProgress = absolute
                mBinding.segmentBrightLabel.text = "${absolute}%"
            }

            // The range 1 until 21 covers segment numbers 1 through 20. Every segment label
            // therefore shows the master brightness, whatever the selection.
            for (i in 1 until 21) {
                mBinding.segmentView.setSegmentIndexText(i, absolute)
            }
            if (mBinding.segmentView.isSelectAll()) mBinding.segmentBrightSeekBar.rangeProgress = absolute
            // Only the value at touch release is sent, while the labels above follow every move.
            if (stopTouch) {
                absoluteLight(absolute)
            }
        }

        // 白光调节
        mBinding.whiteSeekBar.setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener {
            override fun onStartTrackingTouch(seekBar: ArcSeekBar) {}
            override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                // The white level is sent only when the finger lifts. onProgressChanged is empty,
                // so dragging sends nothing.
                val progress = seekBar.progress
                val byte = progress.toByte()
                HCCommandUtil.writeWInRGBW(byte)
            }

            override fun onProgressChanged(seekBar: ArcSeekBar, progress: Int, isUser: Boolean) {

            }
        })

        // 设置彩色灯光选项卡点击事件
        mBinding.tvTabColorful.clickNoRepeat {
            // Colorful tab: shows the color ring, RGB inputs, segment brightness, segment view and
            // swatches, and hides the cold-warm arc and the white slider.
            mBinding.tvTabColorful.setBackgroundResource(com.th.hc.R.drawable.bg_round15_gradient_a4d2ff_00a3f8)
            mBinding.tvTabColorful.setTextColor(getResColor(com.th.hc.R.color.white))
            mBinding.tvTabWhite.setBackgroundResource(com.th.hc.R.color.transparent)
            mBinding.tvTabWhite.setTextColor(getResColor(com.th.hc.R.color.color_ABC4D1))

            mBinding.tvTabColdWarm.setBackgroundResource(com.th.hc.R.color.transparent)
            mBinding.tvTabColdWarm.setTextColor(getResColor(com.th.hc.R.color.color_ABC4D1))
            mBinding.tempArcView.visibility = View.GONE
            mBinding.whiteSeekBar.visibility = View.GONE

            mBinding.ringColorView.visibility = View.VISIBLE
            mBinding.rgbGroup.visibility = View.VISIBLE
            mBinding.segmentBrightLayout.visibility = View.VISIBLE
            mBinding.segmentLayout.visibility = View.VISIBLE
            mBinding.commonColorList.visibility = View.VISIBLE
        }

        // 设置白色灯光选项卡点击事件
        mBinding.tvTabWhite.clickNoRepeat {
            // White tab: leaves whiteSeekBar as the only visible control. Besides this tab, only
            // the colorful tab is restyled, since checkWhiteType never shows the white and
            // cold-warm tabs together.
            mBinding.tvTabWhite.setBackgroundResource(com.th.hc.R.drawable.bg_round15_gradient_a4d2ff_00a3f8)
            mBinding.tvTabWhite.setTextColor(getResColor(com.th.hc.R.color.white))
            mBinding.tvTabColorful.setBackgroundResource(com.th.hc.R.color.transparent)
            mBinding.tvTabColorful.setTextColor(getResColor(com.th.hc.R.color.color_ABC4D1))

            mBinding.tempArcView.visibility = View.GONE
            mBinding.ringColorView.visibility = View.GONE
            mBinding.rgbGroup.visibility = View.GONE
            mBinding.segmentBrightLayout.visibility = View.GONE
            mBinding.whiteSeekBar.visibility = View.VISIBLE
            mBinding.segmentLayout.visibility = View.GONE
            mBinding.commonColorList.visibility = View.GONE
        }

        // 设置冷暖灯光选项卡点击事件
        mBinding.tvTabColdWarm.clickNoRepeat {
            mBinding.tvTabColdWarm.setBackgroundResource(com.th.hc.R.drawable.bg_round15_gradient_a4d2ff_00a3f8)
            mBinding.tvTabColdWarm.setTextColor(getResColor(com.th.hc.R.color.white))
            mBinding.tvTabColorful.setBackgroundResource(com.th.hc.R.color.transparent)
            mBinding.tvTabColorful.setTextColor(getResColor(com.th.hc.R.color.color_ABC4D1))

            // Cold-warm tab: shows tempArcView and hides the color ring, RGB inputs, segment
            // controls and swatches.
            mBinding.tempArcView.visibility = View.VISIBLE
            mBinding.ringColorView.visibility = View.GONE
            mBinding.rgbGroup.visibility = View.GONE
            mBinding.segmentBrightLayout.visibility = View.GONE
            mBinding.segmentLayout.visibility = View.GONE
            mBinding.commonColorList.visibility = View.GONE
        }
        // 设置色环颜色变化监听器
        mBinding.ringColorView.setOnColorChangeListener(object : HSVRingColorView.OnColorChangeListener {
            override fun onColorChanged(color: Int) {

            }

            override fun onColorSelecting(r: Int, g: Int, b: Int, color: Int) {
                // While dragging, only the RGB readout follows the ring; nothing is sent until
                // onColorSelected.
                mBinding.rgbGroup.setColor(r, g, b)
            }

            override fun onColorSelected(r: Int, g: Int, b: Int) {
                mBinding.rgbGroup.setColor(r, g, b)
                val color = Color.rgb(r, g, b)
                // On release, the color is painted on the selected segments locally,
                // selectItem(-1) clears the swatch highlight, and upload sends the color to the
                // device.
                modifylight(color)

                commonColorsAdapter.selectItem(-1)
                upload(color)


            }
        })

        // 冷暖值节流后发送
        mColdWarmDisposable = Observable.create<Int> {
            // create runs this block when the chain is subscribed just below. Because nothing here
            // sets a scheduler for the subscription, that happens synchronously, so
            // mColdWarmSubscriber is set before any arc listener can call onNext.
            this.mColdWarmSubscriber = it
        }.throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                commonColorsAdapter.selectItem(-1)
                // throttleLast passes on only the latest value in each 150 ms window. For example,
                // values 40, 45 and 50 arriving inside one window produce a single writeCW(50) on
                // the main thread, after the swatch highlight is cleared.
                HCCommandUtil.writeCW(it)
            }

        // 设置温度弧形视图进度变化监听器
        mBinding.tempArcView.setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener {
            override fun onStartTrackingTouch(seekBar: ArcSeekBar?) {

            }

            override fun onProgressChanged(seekBar: ArcSeekBar?, progress: Int, isUser: Boolean) {

            }

            override fun onStopTrackingTouch(seekBar: ArcSeekBar?) {
                // The touch-release callback and the cold-percent callback feed the same throttled
                // stream, so bursts from either side collapse before writeCW.
                mColdWarmSubscriber.onNext(mBinding.tempArcView.getProgress())
            }
        })

        // 设置冷暖比例回调
        mBinding.tempArcView.setColdPercentCallback { coldPercent ->
            mColdWarmSubscriber.onNext(coldPercent)
        }

        // 设置收藏图片点击事件
        mBinding.ivSegmentCollect.clickNoRepeat {
            // The EVENT_EDIT_SEGMENT_NAME branch of onEvent stores the current segment layout
            // under the name carried by that message.
            val editNameDialog = EditNameDialog()
            val args = Bundle()
            args.putInt("nametype", 6)
            editNameDialog.arguments = args
            editNameDialog.show(childFragmentManager, EditNameDialog::class.java.simpleName)

        }

        // 设置分段图片点击事件
        mBinding.ivSegmentList.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "hc/segment")
        }
    }

    /**
     * lateinit: assigned only once the cold-warm Observable in addListener is subscribed. Calling
     * onNext before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mColdWarmSubscriber: ObservableEmitter<Int>

    /**
     * Holds the throttled cold-warm subscription so onDestroyView can dispose it. It is null
     * before addListener runs and after the view is destroyed.
     */
    private var mColdWarmDisposable: Disposable? = null

    /**
     * 检查白光类型
     */
    private fun checkWhiteType() {
        // A cached value of 2 takes the device from the first address in the current group, read
        // from the database; an empty group yields null. Any other value, including null, uses the
        // bound device.
        val whiteType = AppPrefs.getCachedValue()
        val equi: BlueEqui? = if (whiteType != null && whiteType == 2) {
            // 取第一个设备
            val group = BlueDeviceManager.getInstance().getGroup()
            val mBlueEqui = group.mBlueEqui
            if (mBlueEqui.isNotEmpty()) {
                val firstDeviceAddress = mBlueEqui.first()
                DBManager.get().queryDevice(firstDeviceAddress)
            } else null
        } else {
            BlueDeviceManager.getInstance().getBoundEqui()
        }

        // If filter is null, the let also returns null, so the ?: branch runs and hides the tab
        // row, just as when no device is found.
        equi?.let {
            it.filter?.apply {
                // Types 32, 27 and 22 show the white tab and hide cold-warm; 28, 33 and 23 do the
                // reverse; any other type hides the whole tab row.
                when (deviceType) {
                    32 -> {
                        mBinding.lightTabLayout.visibility = View.VISIBLE
                        mBinding.tvTabWhite.visibility = View.VISIBLE
                        mBinding.tvTabColdWarm.visibility = View.GONE

                    }

                    27 -> {
                        mBinding.lightTabLayout.visibility = View.VISIBLE
                        mBinding.tvTabWhite.visibility = View.VISIBLE
                        mBinding.tvTabColdWarm.visibility = View.GONE

                    }

                    28 -> {
                        mBinding.lightTabLayout.visibility = View.VISIBLE
                        mBinding.tvTabWhite.visibility = View.GONE
                        mBinding.tvTabColdWarm.visibility = View.VISIBLE

                    }

                    33 -> {
                        mBinding.lightTabLayout.visibility = View.VISIBLE
                        mBinding.tvTabWhite.visibility = View.GONE
                        mBinding.tvTabColdWarm.visibility = View.VISIBLE
                    }

                    22 -> {
                        mBinding.lightTabLayout.visibility = View.VISIBLE
                        mBinding.tvTabWhite.visibility = View.VISIBLE
                        mBinding.tvTabColdWarm.visibility = View.GONE
                    }

                    23 -> {
                        mBinding.lightTabLayout.visibility = View.VISIBLE
                        mBinding.tvTabWhite.visibility = View.GONE
                        mBinding.tvTabColdWarm.visibility = View.VISIBLE

                    }

                    else -> {
                        //不显示冷暖切换
                        mBinding.lightTabLayout.visibility = View.GONE

                    }
                }
            }
        } ?: kotlin.run {
            //不显示冷暖切换
            mBinding.lightTabLayout.visibility = View.GONE
        }
    }

    /**
     * Holds the last value of the segment brightness slider, set in its range callback before
     * uploadLight reads it.
     */
    private var segmentBrightness = 0

    // 定义一个大小为7的整型数组，存储常用颜色的十六进制值
    private val commonColors = intArrayOf(
        Color.parseColor("#FF0000"),
        Color.parseColor("#00FF00"),
        Color.parseColor("#0000FF"),
        Color.parseColor("#00FFFF"),
        Color.parseColor("#FFFF00"),
        Color.parseColor("#FF00FF"),
        Color.parseColor("#FFFFFF")
    )

    /**
     * 初始化视图
     */
    private fun initView() {
        // 获取当前对象 AppSession 实例的设备信息
        var deviceInfo = AppSession.instance().deviceInfo

        // 更新渐变控件状态
        if (deviceInfo.hasGradient()) {
            // The gradient label and checkbox are shown only when deviceInfo reports gradient
            // support.
            mBinding.gradientLabel.visibility = View.VISIBLE
            mBinding.gradientCheckBox.visibility = View.VISIBLE
        } else {
            mBinding.gradientLabel.visibility = View.GONE
            mBinding.gradientCheckBox.visibility = View.GONE
        }

        // 根据设备信息更新渐变勾选框的状态
        mBinding.gradientCheckBox.isChecked = ByteUtils.byteToHex(deviceInfo.getGradientFlag()) == "01"

        // 获取设备亮度信息
        var sbBright = ByteUtils.hexToInt(ByteUtils.byteToHex(deviceInfo.getBrightness()))

        // A stored segment brightness of 0 is replaced by the overall brightness before it is
        // shown on the segment slider.
        var sbBrightSegment = ByteUtils.hexToInt(ByteUtils.byteToHex(deviceInfo.getSegmentBrightness()))
        if (sbBrightSegment == 0) {
            sbBrightSegment = sbBright
        }
        // 更新分段视图
        updateSegment()

        // 设置禁用项隐藏状态
        mBinding.segmentView.setDisableItemHide(true)

        // 更新分段亮度滑动条状态
        mBinding.segmentBrightSeekBar.rangeProgress = sbBrightSegment
        mBinding.segmentBrightLabel.text = "${sbBrightSegment}%"

        // 更新亮度显示
        mBinding.brightLabel.text = "${sbBright}%"
        // 更新亮度滑动条状态
        mBinding.brightSeekBar.rangeProgress = sbBright
        // 检查白光类型
        checkWhiteType()

        // initView also runs on each lightcolor event, so the adapter and its click listener are
        // rebuilt each time. Callbacks in addListener read commonColorsAdapter when they fire, so
        // they always use the newest adapter.
        commonColorsAdapter = CommonColorsAdapter()
        for (item in commonColors) {
            commonColorsAdapter.addData(item)
        }
        mBinding.commonColorList.adapter = commonColorsAdapter
        // Seven columns match the seven entries of commonColors, so the swatches fill one row.
        val layoutManager = GridLayoutManager(mContext, 7)
        mBinding.commonColorList.layoutManager = layoutManager
        commonColorsAdapter.setOnItemClickListener { _, _, position ->
            commonColorsAdapter.selectItem(position)
            val color = commonColors[position]

            mBinding.rgbGroup.setColor(color)
            mBinding.ringColorView.setColor(color)
            // A swatch pick clears the cold-percent state on tempArcView, then paints and uploads
            // the color the same way a ring selection does.
            mBinding.tempArcView.clearColdPercentState()
            modifylight(color)
            upload(color)
        }

    }


    /**
     * 修改灯光颜色
     *
     * @param color 颜色值
     */
    private fun modifylight(color: Int) {
        // 调用 segmentView 的 setSegmentColor 方法修改灯光颜色
        mBinding.segmentView.setSegmentColor(color)
    }

    /**
     * 全选或取消全选
     */
    private fun selectAllOrNot() {
        if (!mBinding.segmentView.isSelectAll()) {
            // After the toggle, the label names what the next tap will do.
            mBinding.allCheck.setText(com.th.hc.R.string.deselect_all)
            mBinding.segmentView.selectAllOrNot(true)
        } else {
            mBinding.allCheck.setText(com.th.hc.R.string.select_all)
            mBinding.segmentView.selectAllOrNot(false)
        }
    }

    /**
     * 更新灯光文本
     *
     * @param light 灯光强度
     */
    private fun updateLightText(light: Int) {
        // 如果选择的段数为空，则不更新
        if (mBinding.segmentView.selectIndex.isEmpty()) {
            return
        }

        // 如果选择的段数为20段，则更新亮度滑动条和亮度标签
        if (mBinding.segmentView.selectIndex.size == 20) {
            mBinding.brightSeekBar.rangeProgress = light
            mBinding.brightLabel.text = "${light}%"

            AppSession.instance().deviceInfo?.setAllBrightness(light.toByte())
        }
        // 更新段数亮度标签
        mBinding.segmentBrightLabel.text = "${light}%"
        // selectIndex holds 1-based segment numbers, which are passed straight to
        // setSegmentIndexText.
        for (i in mBinding.segmentView.selectIndex.indices) {
            mBinding.segmentView.setSegmentIndexText(mBinding.segmentView.selectIndex[i].toInt(), light)
        }

    }

    /**
     * 更新段数信息
     */
    private fun updateSegment() {
        // 获取段数信息
        val deviceInfo = AppSession.instance()
        val segmentLights = deviceInfo.listLightBean
        // 遍历段数信息
        if (segmentLights.isNotEmpty()) {
            // listLightBean is indexed from 0 while SegmentView numbers segments from 1, hence
            // index + 1 below. An empty list leaves the view unchanged.
            segmentLights.forEachIndexed { index, segmentLightState ->
                // 设置段数颜色和亮度
                run {
                    mBinding.segmentView.setSegmentIndexColor(
                        index + 1, Color.rgb(
                            segmentLightState.red.toIntE(),
                            segmentLightState.green.toIntE(),
                            segmentLightState.blue.toIntE()
                        )
                    )

                    mBinding.segmentView.setSegmentIndexText(
                        index + 1,
                        segmentLightState.brightness.toIntE()
                    )

                }
            }
        }

    }

    /**
     * 上传段数信息
     *
     * @param color 颜色值
     */
    private fun upload(color: Int) {
        // 如果选择的段数为空，则不上传
        if (mBinding.segmentView.selectIndex.isEmpty()) {
            return
        }
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)

        // With a non-empty selection, switchToLight is issued on every call, before the color
        // frames.
        HCCommandUtil.switchToLight()

        val size = mBinding.segmentView.selectIndex.size
        // The payload is red, green, blue, then one byte per selected segment number, under
        // command code 4. When isSplitWriteLarge is false and more than 12 segments are selected,
        // it is split in two. For example, 20 selected gives a 15-byte first part (RGB plus the
        // first 12 numbers) and an 11-byte second part (RGB plus the remaining 8).
        if (BlueDeviceManager.getInstance().isSplitWriteLarge || size <= 12) {
            val sendData = ByteArray(size + 3)
            sendData[0] = red.toByte()
            sendData[1] = green.toByte()
            sendData[2] = blue.toByte()

            for (i in 0 until size) {
                sendData[i + 3] = mBinding.segmentView.selectIndex[i].toByte()
            }
            val value = BleDataUtils.pack(4, *sendData)
            writeDataNotSplit(value)
        } else {
            val sendData1 = ByteArray(15)
            // size - 9 is 3 color bytes plus the size - 12 segment numbers left after the first
            // twelve.
            val sendData2 = ByteArray(size - 9)

            sendData1[0] = red.toByte()
            sendData1[1] = green.toByte()
            sendData1[2] = blue.toByte()

            sendData2[0] = red.toByte()
            sendData2[1] = green.toByte()
            sendData2[2] = blue.toByte()

            for (i in 0..11) {
                sendData1[i + 3] = mBinding.segmentView.selectIndex[i].toByte()
            }
            var index = 0
            for (i in 12 until size) {
                sendData2[index + 3] = mBinding.segmentView.selectIndex[i].toByte()
                index++
            }

            val value1 = BleDataUtils.pack(4, *sendData1)
            val value2 = BleDataUtils.pack(4, *sendData2)
            writeSplitData(value1, value2)
        }

        // Copies the sent color into the session list so updateSegment can redraw it. select - 1
        // converts to a 0-based index, and the catch skips any index the list does not hold.
        for (select in mBinding.segmentView.selectIndex) {
            try {
                AppSession.instance().listLightBean[select - 1]
                    .let { segmentLight: SegmentLightState ->
                        segmentLight.red = red.toByte()
                        segmentLight.green = green.toByte()
                        segmentLight.blue = blue.toByte()
                    }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * 上传灯光设置
     *
     * @param light 灯光强度
     * @param fromUser 是否是用户操作
     * @param stopTouch 是否停止触摸
     */
    private fun uploadLight(light: Int, fromUser: Boolean, stopTouch: Boolean) {
        if (mBinding.segmentView.selectIndex.isEmpty()) {
            return
        }
        // 更新当前实例的设备信息
        val deviceInfo = AppSession.instance().deviceInfo
        // Session brightness for the device and for each selected segment is updated on every
        // callback, before fromUser and stopTouch are checked.
        deviceInfo?.let {
            AppSession.instance().deviceInfo.setBrightness(light.toByte())
            for (index in mBinding.segmentView.selectIndex) {
                try {
                    val state: SegmentLightState = AppSession.instance().listLightBean[index - 1]
                    state.brightness = light.toByte()
                } catch (e: java.lang.Exception) {
                }
            }
        }

        // 如果是用户直接操作，则更新灯光显示
        if (fromUser) {
            updateLightText(light)
        }
        // 如果停止触摸，则将设置的灯光强度发送给设备
        if (stopTouch) {
            val size = mBinding.segmentView.selectIndex.size
            // The payload is the brightness byte, then the selected segment numbers, under command
            // code 3. Above 14 segments without isSplitWriteLarge it is split in two. For example,
            // 20 selected gives a 15-byte first part (brightness plus 14 numbers) and a 7-byte
            // second part (brightness plus 6).
            if (BlueDeviceManager.getInstance().isSplitWriteLarge || size <= 14) {
                val sendData = ByteArray(size + 1)
                sendData[0] = light.toByte()
                for (i in 0 until size) {
                    sendData[i + 1] = mBinding.segmentView.selectIndex[i].toByte()
                }
                val value = BleDataUtils.pack(3, *sendData)
                writeDataNotSplit(value)
            } else {
                val sendData1 = ByteArray(15)
                // size - 13 is 1 brightness byte plus the size - 14 segment numbers left after the
                // first fourteen.
                val sendData2 = ByteArray(size - 13)

                sendData1[0] = light.toByte()
                sendData2[0] = light.toByte()

                for (i in 0..13) {
                    sendData1[i + 1] = mBinding.segmentView.selectIndex[i].toByte()
                }
                var index = 0
                for (i in 14 until size) {
                    sendData2[index + 1] = mBinding.segmentView.selectIndex[i].toByte()
                    index++
                }
                val value1 = BleDataUtils.pack(3, *sendData1)
                val value2 = BleDataUtils.pack(3, *sendData2)
                writeSplitData(value1, value2)
            }
        }
    }

    /**
     * 发送不分段的数据
     *
     * @param value 发送的数据
     */
    private fun writeDataNotSplit(value: ByteArray) {
        BlueDeviceManager.getInstance().sendFrame(value)
    }

    /**
     * 发送分段的数据
     *
     * @param split1 第一段数据
     * @param split2 第二段数据
     */
    private fun writeSplitData(split1: ByteArray, split2: ByteArray) {
        // The two parts go out as two sendFrame calls, first part first, with no delay added here.
        BlueDeviceManager.getInstance().sendFrame(split1)
        BlueDeviceManager.getInstance().sendFrame(split2)
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "lighttype" -> {
                // Only the fragment visible to the user reacts, and only when deviceInfo reports
                // light mode.
                if (isVisibleToUser()) {//只有当前界面才能使用
                    val deviceInfo = AppSession.instance().deviceInfo
                    if (deviceInfo != null) {
                        if (deviceInfo.isLightMode) {
                            HCCommandUtil.switchToLight()
                        }
                    }
                }

            }

            "lightcolor" -> {
                // Re-reads gradient, brightness and segment colors from AppSession and rebuilds
                // the swatch adapter.
                initView()

            }
            /**
             * 界面更新通知
             */
            "READ_PIXEL", "lightnum" -> {
                updateSegment()
                // The message value is the supported segment count. After redrawing from
                // listLightBean, the view is limited to that count and every segment is selected.
                val value = blueMessage.value as Int
                mBinding.segmentView.setMaxSupportSegment(value)
                mBinding.segmentView.selectAllOrNot(true)
            }

            "EVENT_EDIT_SEGMENT_NAME" -> {
                //保存
                val segmentName = blueMessage.value as String
                // The saved bean holds the name, the segment view serialized by toJson and the
                // device's current pixel count.
                val segmentBean = SegmentBean().also {
                    it.setName(segmentName)
                    it.setSegmentInfo(mBinding.segmentView.toJson())
                    it.setPixelNum(AppSession.instance().deviceInfo.pixelNum)
                }
                DBManager.get().segmentBeanDao.insert(segmentBean)
                //第一次存储提示引导
                if (AppPrefs.getBoolean2("firstSegmentSaveTip", true)) {
                    AppPrefs.putBoolean2("firstSegmentSaveTip", false)
                    DialogUtils.showKnowDialog(
                        JoyApp.app.topActivity!!,
                        getString(com.th.hc.R.string.segment_save_success_first_tip)
                    )
                } else {
                    ToastUtils.show(com.th.hc.R.string.successfully_saved)
                }
            }
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // initView must run before addListener. The callbacks registered there use
        // commonColorsAdapter, which initView creates, and on first creation the initial slider
        // values are set before any range callback is attached. The final selectAllOrNot call
        // selects every segment unless all are already selected.
        initView()
        HCCommandUtil.readProperty()
        addListener()
        selectAllOrNot()
    }

    override fun onDestroyView() {
        // Disposes the throttled cold-warm stream before super.onDestroyView, so no throttled
        // value reaches commonColorsAdapter or writeCW after the view is gone.
        mColdWarmDisposable?.dispose()
        mColdWarmDisposable = null
        super.onDestroyView()
    }

    override fun onVisible() {
        super.onVisible()
        // Each time the fragment becomes visible, it posts MSG_EVENT_SET_SUB_MODE on the default
        // EventBus.
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_SET_SUB_MODE"))
    }

    override fun initViewBinding(layoutInflater: LayoutInflater): FragmentHcLightBinding {
        return FragmentHcLightBinding.inflate(layoutInflater)
    }
}
