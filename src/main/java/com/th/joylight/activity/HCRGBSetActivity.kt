/*
 * Runs the same two-step colour check on a three-channel light strip, but talks to the device
 * through HCCommandUtil and keeps the order in AppSession. initView reads the starting order from
 * AppSession's attribute and lights the strip red. Each of the two picks copies one byte of that
 * order into the slot of the colour the user saw. The slot never picked gets the third byte, and
 * the result is sent with setRGBOrder. The screen stays open until a "MSG_SET_RGB_ORDER"
 * BlueMessage arrives. That message stores the new order back in AppSession, posts
 * "MSG_UPDATE_RGB_ORDER" on the EventBus and finishes.
 */
package com.th.joylight.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import session.AppSession
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toHex
import com.th.hc.command.HCCommandUtil
import com.th.joylight.R
import com.th.joylight.databinding.ActivityCurtainsRgbSetBinding
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

/**
 * 三色灯歪色调整
 * */
@RouterAnno(hostAndPath = "hc/rgbSet")
class HCRGBSetActivity : BaseBindingActivity<ActivityCurtainsRgbSetBinding>() {
    override fun initViewBinding(): ActivityCurtainsRgbSetBinding {
        return ActivityCurtainsRgbSetBinding.inflate(layoutInflater)
    }


    /**
     * Counts confirmed picks. At 2 the order has already been sent.
     */
    private var mSetColorCnt = 0

    /**
     * Indexed by the colour seen, this array is also what onEvent writes back into AppSession.
     */
    private val mRgbOrderList = byteArrayOf(0x00, 0x00, 0x00)//最终调整好的灯光顺序
    private val mPropertyRGBList = byteArrayOf(0x00, 0x00, 0x00)//原始的灯光顺序(R,G,B)

    /**
     * True marks a slot of mRgbOrderList already filled by a pick. The single false slot is filled
     * last.
     */
    private val mOrderSwapIndexMap = mutableMapOf<Int, Boolean>() //已经使用的属性灯光插槽


    override fun titleResId(): Int {
        return R.string.color_calibration
    }


    /**
     * 注册监听事件
     * */
    private fun addListener() {
        mBinding.llRed.clickNoRepeat { mBinding.rgRgb.check(R.id.rb_red) }
        mBinding.llGreen.clickNoRepeat { mBinding.rgRgb.check(R.id.rb_green) }
        mBinding.llBlue.clickNoRepeat { mBinding.rgRgb.check(R.id.rb_blue) }

        mBinding.tvNext.clickNoRepeat {
            // Covers the wait between sending the order and the confirming event, so a repeated
            // tap cannot run usePropertyRGB or setRGBOrder a second time.
            if (mSetColorCnt >= 2) {
                return@clickNoRepeat
            }
            if (!mBinding.rbRed.isChecked && !mBinding.rbGreen.isChecked && !mBinding.rbBlue.isChecked) {
                ToastUtils.show(R.string.rgb_select_tip)
                return@clickNoRepeat
            }
            // On the first pass, property byte 0 goes to the slot of the colour seen; the row is
            // then hidden so that colour cannot be picked again, and the strip turns green. On the
            // second pass, byte 1 is placed and the order is sent, but the screen waits for
            // confirmation.
            if (mBinding.rbRed.isChecked) {
                mSetColorCnt++
                if (mSetColorCnt == 2) { //设完之前选过的两个，剩下的就是蓝色
                    usePropertyRGB(1, 0)
                    setFinalRGBOrder()
                    return@clickNoRepeat
                }
                usePropertyRGB(0, 0)
                sendGreenColor()
                mBinding.llRed.visibility = View.GONE
                mBinding.rbRed.isChecked = false
            } else if (mBinding.rbGreen.isChecked) {
                mSetColorCnt++
                if (mSetColorCnt == 2) { //设完之前选过的两个，剩下的就是蓝色
                    usePropertyRGB(1, 1)
                    setFinalRGBOrder()
                    return@clickNoRepeat
                }
                usePropertyRGB(0, 1)
                sendGreenColor()
                mBinding.llGreen.visibility = View.GONE
                mBinding.rbGreen.isChecked = false
            } else if (mBinding.rbBlue.isChecked) {
                mSetColorCnt++
                if (mSetColorCnt == 2) { //设完之前选过的两个，剩下的就是蓝色
                    usePropertyRGB(1, 2)
                    setFinalRGBOrder()
                    return@clickNoRepeat
                }
                usePropertyRGB(0, 2)
                sendGreenColor()
                mBinding.llBlue.visibility = View.GONE
                mBinding.rbBlue.isChecked = false
            }
            mBinding.tvNext.text = getString(R.string.complete)
        }
    }

    /**
     * 初始化控件
     * */
    private fun initView() {
        // The reported order is read directly here rather than from an event, and the slot map is
        // seeded with keys 0, 1, 2 before any pick.
        mPropertyRGBList[0] = AppSession.getInstance().attribute.byteOrderR
        mPropertyRGBList[1] = AppSession.getInstance().attribute.byteOrderG
        mPropertyRGBList[2] = AppSession.getInstance().attribute.byteOrderB


        Log.e(TAG, "RGBOrder--->initView：${mPropertyRGBList[0].toHex()},${mPropertyRGBList[1].toHex()},${mPropertyRGBList[2].toHex()}")

        mOrderSwapIndexMap[0] = false
        mOrderSwapIndexMap[1] = false
        mOrderSwapIndexMap[2] = false

        // The first pick always starts with the strip lit red.
        HCCommandUtil.upload(0xFF, 0x00, 0x00)//默认让灯珠亮红色
    }

    /**
     * 灯带亮绿色
     * */
    private fun sendGreenColor() {
        HCCommandUtil.upload(0x00, 0xFF, 0x00)//、第二次，设完之前选过的一个，剩下的就是绿色
    }

    /**
     * 设置最终调整灯珠顺序
     * */
    private fun setFinalRGBOrder() {
        // Example: red showed as blue and green showed as red, so slots 2 and 0 are true. Slot 1
        // gets byte 2, giving {prop[1], prop[2], prop[0]}.
        for (key in mOrderSwapIndexMap.keys) {
            val value = mOrderSwapIndexMap[key]!!
            if (!value) {
                mRgbOrderList[key] = mPropertyRGBList[2]
                break;
            }
        }
        Log.e(TAG, "setFinalRGBOrder: ${mRgbOrderList[0].toHex()},${mRgbOrderList[1].toHex()},${mRgbOrderList[2].toHex()}")
        HCCommandUtil.setRGBOrder(mRgbOrderList)
    }

    /**
     * @param src 原始灯光顺序中的下标
     * @param des 最终灯光顺序中的下标
     */
    private fun usePropertyRGB(src: Int, des: Int) {
        // Setting the flag is what excludes this slot from the leftover search in
        // setFinalRGBOrder.
        mOrderSwapIndexMap[des] = true
        mRgbOrderList[des] = mPropertyRGBList[src]
        Log.e(TAG, "usePropertyRGB: $des --- ${mRgbOrderList[des]}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Only this confirmation closes the screen. The sent order becomes the session's order and
        // is announced as MSG_UPDATE_RGB_ORDER before finish.
        if (blueMessage.type == "MSG_SET_RGB_ORDER") {
            AppSession.getInstance().attribute.byteOrderR = mRgbOrderList[0]
            AppSession.getInstance().attribute.byteOrderG = mRgbOrderList[1]
            AppSession.getInstance().attribute.byteOrderB = mRgbOrderList[2]
            EventBus.getDefault().post(BlueMessage("MSG_UPDATE_RGB_ORDER"))
            finish()
        }
    }

}
