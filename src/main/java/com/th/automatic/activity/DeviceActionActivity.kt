/*
 * Edits one device action for an automation: it reads a BlueEqui device and an optional
 * DeviceActionBean from the intent, then shows an on/off pair, an optional brightness slider and
 * one mutually exclusive option among temperature, color and scene mode. Each click handler
 * updates the checkboxes, calls a refresh method to redraw the groups, and writes the result into
 * the bean. refreshSwitchState dims and disables every option row while the switch is off. The
 * title-bar confirm button posts the device and bean through EventBus as a BlueMessage and closes
 * the screen.
 */
package com.th.automatic.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.clj.fastble.data.BleDevice
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.beans.DeviceActionBean
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ActivityDeviceActionBinding
import com.th.automatic.dialog.SelectColorDialog
import com.th.automatic.dialog.SelectSceneDialog
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.constants.QCSceneUtil
import com.th.common.db.BlueEqui
import com.th.common.ext.clickNoRepeat
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "automatic/deviceAction")
class DeviceActionActivity : BaseBindingActivity<ActivityDeviceActionBinding>() {

    /**
     * Assigned once in initView, either as a new bean or as the one passed in the "action" extra;
     * click handlers and rightClick then change this object in place.
     */
    private lateinit var deviceActionBean: DeviceActionBean
    /**
     * Brightness on/off flag; refreshBright copies it into cbBright and brightGroup, so handlers
     * set this first and then read the checkbox back.
     */
    private var isCheckedBright = false
    /**
     * Last scene id returned by selectSceneDialog.
     */
    private var mMode = 0
    /**
     * Active exclusive option: 0 none, 1 temperature, 2 color, 3 mode; refreshSingleChoice turns
     * it into checkbox and group state.
     */
    private var mSingleChoice = 0

    /**
     * Both dialogs are created once per activity, and their callbacks are attached in addListener.
     */
    private val selectColorDialog = SelectColorDialog()
    private val selectSceneDialog = SelectSceneDialog()
    /**
     * Color preselected when the color dialog opens; it starts as red and is replaced by the
     * bean's colorValue when an existing action is edited.
     */
    private var mColor = Color.RED

    override fun initViewBinding(): ActivityDeviceActionBinding {
        return ActivityDeviceActionBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int {
        return R.string.deivce_action
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun rightImgResId(): Int {
        return R.drawable.ic_right_done
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first because it may finish the activity, and it assigns deviceActionBean,
        // which every listener writes to.
        initView()
        addListener()
    }

    private fun addListener() {
        mBinding.cbSwitchOn.clickNoRepeat {
            // When the on box reads checked, the off box is set to the opposite and the option
            // rows are refreshed; otherwise the on box is forced back to checked.
            if (mBinding.cbSwitchOn.isChecked) {
                mBinding.cbSwitchOff.isChecked = !mBinding.cbSwitchOn.isChecked
                refreshSwitchState(mBinding.cbSwitchOn.isChecked)
                deviceActionBean.switch = mBinding.cbSwitchOn.isChecked
            } else {
                mBinding.cbSwitchOn.isChecked = true
            }
        }
        mBinding.cbSwitchOff.clickNoRepeat {
            if (mBinding.cbSwitchOff.isChecked) {
                mBinding.cbSwitchOn.isChecked = !mBinding.cbSwitchOff.isChecked
                // The on box's state is passed here, which is false once off is selected, so every
                // option row is dimmed and disabled.
                refreshSwitchState(mBinding.cbSwitchOn.isChecked)
                deviceActionBean.switch = mBinding.cbSwitchOn.isChecked
            } else {
                mBinding.cbSwitchOff.isChecked = true
            }
        }
        mBinding.layoutBright.clickNoRepeat {
            // Tapping the row can only turn brightness on; when cbBright is already checked
            // nothing happens, and turning it off is left to the checkbox.
            if (!mBinding.cbBright.isChecked) {
                isCheckedBright = !mBinding.cbBright.isChecked
                refreshBright()
                deviceActionBean.isHasBright = mBinding.cbBright.isChecked
                deviceActionBean.brightValue = mBinding.brightSeekBar.rangeProgress
            }
        }
        mBinding.cbBright.clickNoRepeat {
            // The new state is the negation of the box's current state; refreshBright writes it
            // back into cbBright, so the bean reads the updated value.
            isCheckedBright = !mBinding.cbBright.isChecked
            refreshBright()
            deviceActionBean.isHasBright = mBinding.cbBright.isChecked
            deviceActionBean.brightValue = mBinding.brightSeekBar.rangeProgress
        }
        mBinding.layoutTemp.clickNoRepeat {
            mSingleChoice = 1
            refreshSingleChoice()
            // A row tap always selects temperature and stores the slider position at that moment;
            // rightClick later overwrites it with the final position.
            deviceActionBean.setSingleChoiceTemp(true)
            deviceActionBean.tempValue = mBinding.tempSeekBar.rangeProgress
        }
        mBinding.cbTemp.clickNoRepeat {
            // The checkbox state is toggled in code, and unchecking sets mSingleChoice to 0, which
            // leaves no option active.
            mBinding.cbTemp.isChecked = !mBinding.cbTemp.isChecked
            mSingleChoice = if (mBinding.cbTemp.isChecked) 1 else 0
            refreshSingleChoice()
            deviceActionBean.setSingleChoiceTemp(mBinding.cbTemp.isChecked)
            deviceActionBean.tempValue = mBinding.tempSeekBar.rangeProgress
        }
        // Runs with the picked color int; picking a color makes color the active option and stores
        // it in both mColor and the bean.
        selectColorDialog.callback = {
            mColor = it
            mBinding.colorPiece.setColor(it)
            mSingleChoice = 2
            refreshSingleChoice()
            deviceActionBean.setSingleChoiceColor(true)
            deviceActionBean.colorValue = it
        }
        mBinding.layoutColor.clickNoRepeat {
            selectColorDialog.show(supportFragmentManager, mColor)
        }
        mBinding.cbColor.clickNoRepeat {
            // A checked box is only unchecked here, while an unchecked box opens the dialog, so
            // color becomes active only through the dialog callback.
            if (mBinding.cbColor.isChecked) {
                mBinding.cbColor.isChecked = !mBinding.cbColor.isChecked
                mSingleChoice = if (mBinding.cbColor.isChecked) 2 else 0
                refreshSingleChoice()
                deviceActionBean.setSingleChoiceColor(mBinding.cbColor.isChecked)
            } else {
                selectColorDialog.show(supportFragmentManager, mColor)
            }
        }
        // Receives the chosen scene id and its display name; picking a scene makes mode the active
        // option.
        selectSceneDialog.callback = { id, name ->
            mMode = id
            mBinding.modeCurrentText.text = name
            mSingleChoice = 3
            refreshSingleChoice()
            deviceActionBean.modeValue = id
            deviceActionBean.setSingleChoiceMode(true)
        }
        mBinding.layoutMode.clickNoRepeat {
            selectSceneDialog.show(supportFragmentManager, "")
        }
        mBinding.cbMode.clickNoRepeat {
            // Same pattern as color: a checked box is unchecked in place, and an unchecked box
            // opens the scene dialog.
            if (mBinding.cbMode.isChecked) {
                mBinding.cbMode.isChecked = !mBinding.cbMode.isChecked
                mSingleChoice = if (mBinding.cbMode.isChecked) 3 else 0
                refreshSingleChoice()
                deviceActionBean.setSingleChoiceMode(mBinding.cbMode.isChecked)
            } else {
                selectSceneDialog.show(supportFragmentManager, "")
            }
        }
    }

    private fun initView() {
        // The device extra is required; without it the screen shows a toast and closes before any
        // view or bean setup.
        val equi = intent.getSerializableExtra("device") as BlueEqui?
        if (equi == null) {
            ToastUtils.show(R.string.http_unknown_error)
            finish()
            return
        }
        val action = intent.getSerializableExtra("action")
        if (action == null) {
            //创建新动作
            deviceActionBean = DeviceActionBean()
        } else {
            deviceActionBean = action as DeviceActionBean
            mBinding.cbSwitchOn.isChecked = deviceActionBean.switch
            mBinding.cbSwitchOff.isChecked = !deviceActionBean.switch
            isCheckedBright = deviceActionBean.isHasBright
            mBinding.brightSeekBar.rangeProgress = (deviceActionBean.brightValue)
            // The order decides ties: when both isHasTemp and isHasColor are true, mSingleChoice
            // becomes 1 and the color flag is not shown.
            mSingleChoice = when {
                deviceActionBean.isHasTemp -> {
                    1
                }
                deviceActionBean.isHasColor -> {
                    2
                }
                deviceActionBean.isHasMode -> {
                    3
                }
                else -> {
                    0
                }
            }
            refreshSingleChoice()
            mBinding.tempSeekBar.rangeProgress = (deviceActionBean.tempValue)
            mBinding.colorPiece.setColor(deviceActionBean.colorValue)
            mColor = deviceActionBean.colorValue
            // This runs after refreshSingleChoice, so a saved action with the switch off ends with
            // every option unchecked and hidden even though mSingleChoice keeps its value.
            refreshSwitchState(mBinding.cbSwitchOn.isChecked)

            // QCSceneUtil maps the stored scene value to a string resource for the label.
            mBinding.modeCurrentText.text =
                getString(QCSceneUtil.getSceneTextForValue(deviceActionBean.modeValue))
        }

        // Which rows appear depends on the device's filter through BleDevice checks; the
        // temperature row is shown only when isQCDeviceHasCW is true for the device type.
        if (BleDevice.isQCWiFiOneLine(equi.filter)) {
            mBinding.actionBottomLayout.visibility = View.GONE
        }
        if (BleDevice.isQCDeviceHasCW(equi.filter.deviceType)) {
            mBinding.layoutTemp.visibility = View.VISIBLE
        } else {
            mBinding.layoutTemp.visibility = View.GONE
        }

        if (BleDevice.isQCWiFiLine2(equi.filter)) {
            mBinding.layoutColor.visibility = View.GONE
            mBinding.layoutMode.visibility = View.GONE
        }
    }

    private fun refreshBright() {
        mBinding.brightGroup.visibility = if (isCheckedBright) View.VISIBLE else View.GONE
        mBinding.cbBright.isChecked = isCheckedBright
    }

    private fun refreshSingleChoice() {
        // At most one of the three groups is visible, and a value of 0 hides all three.
        mBinding.tempGroup.visibility = if (mSingleChoice == 1) View.VISIBLE else View.GONE
        mBinding.cbTemp.isChecked = mSingleChoice == 1
        mBinding.colorGroup.visibility = if (mSingleChoice == 2) View.VISIBLE else View.GONE
        mBinding.cbColor.isChecked = mSingleChoice == 2
        mBinding.modeGroup.visibility = if (mSingleChoice == 3) View.VISIBLE else View.GONE
        mBinding.cbMode.isChecked = mSingleChoice == 3
    }

    private fun refreshSwitchState(isChecked: Boolean) {
        // Example: with isChecked false, every listed view gets alpha 0.5 and every row, checkbox
        // and slider below is disabled.
        mBinding.brightIcon.alpha = if (isChecked) 1f else 0.5f
        mBinding.cbBright.alpha = if (isChecked) 1f else 0.5f
        mBinding.brightText.alpha = if (isChecked) 1f else 0.5f
        mBinding.brightSeekBar.alpha = if (isChecked) 1f else 0.5f
        mBinding.tempIcon.alpha = if (isChecked) 1f else 0.5f
        mBinding.cbTemp.alpha = if (isChecked) 1f else 0.5f
        mBinding.tempText.alpha = if (isChecked) 1f else 0.5f
        mBinding.tempSeekBar.alpha = if (isChecked) 1f else 0.5f
        mBinding.colorIcon.alpha = if (isChecked) 1f else 0.5f
        mBinding.cbColor.alpha = if (isChecked) 1f else 0.5f
        mBinding.colorText.alpha = if (isChecked) 1f else 0.5f
        mBinding.colorTipsText.alpha = if (isChecked) 1f else 0.5f
        mBinding.colorPiece.alpha = if (isChecked) 1f else 0.5f
        mBinding.modeIcon.alpha = if (isChecked) 1f else 0.5f
        mBinding.modeText.alpha = if (isChecked) 1f else 0.5f
        mBinding.cbMode.alpha = if (isChecked) 1f else 0.5f
        mBinding.modeTipsText.alpha = if (isChecked) 1f else 0.5f
        mBinding.modeCurrentText.alpha = if (isChecked) 1f else 0.5f

        mBinding.layoutBright.isEnabled = isChecked
        mBinding.layoutTemp.isEnabled = isChecked
        mBinding.layoutColor.isEnabled = isChecked
        mBinding.layoutMode.isEnabled = isChecked
        mBinding.cbBright.isEnabled = isChecked
        mBinding.cbTemp.isEnabled = isChecked
        mBinding.cbColor.isEnabled = isChecked
        mBinding.cbMode.isEnabled = isChecked
        mBinding.tempSeekBar.isEnabled = isChecked
        mBinding.brightSeekBar.isEnabled = isChecked

        // refreshBright runs in both cases, but the else branch then hides brightGroup and
        // unchecks cbBright; isCheckedBright and mSingleChoice keep their values, so switching
        // back on restores the earlier choices.
        refreshBright()
        if (isChecked) {
            refreshSingleChoice()
        } else {
            mBinding.cbBright.isChecked = false
            mBinding.cbTemp.isChecked = false
            mBinding.cbColor.isChecked = false
            mBinding.cbMode.isChecked = false
            mBinding.brightGroup.visibility = View.GONE
            mBinding.tempGroup.visibility = View.GONE
            mBinding.colorGroup.visibility = View.GONE
            mBinding.modeGroup.visibility = View.GONE
        }
    }

    override fun rightClick() {
        // The slider positions are copied here because the handlers read them only on a click, and
        // a slider moved afterwards would otherwise not reach the bean.
        deviceActionBean.brightValue = mBinding.brightSeekBar.rangeProgress
        deviceActionBean.tempValue = mBinding.tempSeekBar.rangeProgress

        val equipment = intent.getSerializableExtra("device") as BlueEqui
        val sceneBean = OneKeyExecutionBean(equipment, deviceActionBean)
        val blueMessage = BlueMessage("ACTION_CONFIRM_DEVICE_ACTION", sceneBean)
        // True marks a newly created action (no "action" extra) and false an edited one.
        blueMessage.arg1 = intent.getSerializableExtra("action") == null
        EventBus.getDefault().post(blueMessage)

        finish()
    }

}
