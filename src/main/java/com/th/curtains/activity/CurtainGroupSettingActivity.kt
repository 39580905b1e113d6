/*
 * Shows and edits the settings of the curtain group held by BlueDeviceManager: its name,
 * horizontal flip, RGB setup, device order and deletion. onCreate fills the name label first and
 * then wires the handlers, each of which reads the current group when it fires instead of keeping
 * a copy. Renaming takes two steps: the click only opens EditNameDialog, and the new name arrives
 * later as an "editGroupName" BlueMessage in onEvent, which updates the label and the stored rows.
 * Deleting removes the group from the database, posts a "delectegroupquip" message and closes the
 * screen.
 */
package com.th.curtains.activity

import android.os.Bundle
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.storage.EquipeGroupBeanDao
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainGroupSettingBinding
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

@RouterAnno(
    hostAndPath = "group/groupCurtainSetting"
)

class CurtainGroupSettingActivity : BaseBindingActivity<ActivityCurtainGroupSettingBinding>() {

    private fun addListener() {
        // Opens the name dialog filled with the current name; nothing opens when no group is set.
        mBinding.rlRightname.clickNoRepeat {
            val group = BlueDeviceManager.getInstance().group
            if (group != null) {
                EditNameDialog().apply {
                    arguments = Bundle().apply {
                        putString("editName", group.name)
                        putInt("nametype", 2)
                    }
                }.show(this.supportFragmentManager, EditNameDialog::class.java.simpleName)
            }
        }
        // The flip choice is saved per group id only when a group exists, but the command is sent
        // either way, so checking sends flipHorizontal(1) and unchecking sends flipHorizontal(0).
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
        mBinding.rlSort.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "group/curtainDeviceSort")
        }
        mBinding.llOver.clickNoRepeat {
            // The first block is empty; only the second block deletes, and only when a group is
            // set, otherwise the screen stays open.
            DialogUtils.showConfirmDialog(this, getString(R.string.delete_group_tip), {

            }){
                val group = BlueDeviceManager.getInstance().group
                if (group != null){
                    DBManager.get().equipeGroupBeanDao.delete(group)
                    val blueMessage = BlueMessage()
                    blueMessage.type = "delectegroupquip"
                    EventBus.getDefault().post(blueMessage)
                    finish()
                }
            }
        }
    }

    private fun initView() {
        val group = BlueDeviceManager.getInstance().group
        if (group != null) {
            mBinding.nameTextView.text = group.name
        }
    }

    override fun initViewBinding(): ActivityCurtainGroupSettingBinding {
        return ActivityCurtainGroupSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if (blueMessage.type == "editGroupName") {
            // The cast assumes the event value is a String and throws for any other type.
            val name = blueMessage.value as String
            mBinding.nameTextView.text = name
            val group = BlueDeviceManager.getInstance().group
            if (group != null) {
                // The label changes even without a group; stored rows are renamed only when their
                // Id matches the current group, and each row is written back in its own
                // transaction.
                val queryBuilder = DBManager.get().equipeGroupBeanDao.queryBuilder()
                queryBuilder.where(EquipeGroupBeanDao.Properties.Id.eq(group.id))
                val iterator = queryBuilder.list().iterator()
                iterator.forEach {
                    it.name = name
                    DBManager.get().equipeGroupBeanDao.insertOrReplaceInTx(it)
                }
            }
        }
    }
}
