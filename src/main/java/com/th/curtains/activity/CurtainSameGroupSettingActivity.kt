/*
 * Offers a reduced settings screen for a curtain group with only horizontal flip and a link to the
 * RGB setup page; onCreate just wires these two listeners and fills nothing in.
 */
package com.th.curtains.activity

import android.os.Bundle
import com.th.common.base.BaseBindingActivity
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainSameGroupSettingBinding
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    hostAndPath = "group/sameGroupCurtainSetting"
)
class CurtainSameGroupSettingActivity : BaseBindingActivity<ActivityCurtainSameGroupSettingBinding>() {
    private fun addListener() {
        // As on the full group screen, the flip state is saved under the current group's id when
        // one exists, and the command is sent either way, 1 for checked and 0 for unchecked.
        mBinding.flipCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val group = BlueDeviceManager.getInstance().group
            if (group != null){
                AppPrefs.setFlipTag(group.id.toString(), isChecked)
            }
            CommandUtil.flipHorizontal(if (isChecked) 1 else 0)
        }
        mBinding.rlRgbSet.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "curtains/rgbSet")
        }
    }
    override fun initViewBinding(): ActivityCurtainSameGroupSettingBinding {
        return ActivityCurtainSameGroupSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addListener()
    }
}
