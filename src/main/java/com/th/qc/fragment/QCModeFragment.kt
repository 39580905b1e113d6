/*
 * Shows a tab bar over a container of child fragments and sends a light-mode command whenever the
 * user switches tabs. initView builds the tabs and the fragments in the same order, either from
 * the class list stored for the current pid or from a built-in set, and then shows the first one.
 * switchCenter hides the current child and shows the new one, and mCurFragment records which child
 * is on screen. GlobalLight.recordSceneIndex is shared with the child fragments and with
 * onVisible, which uses it to resend the mode that was last chosen.
 */
package com.th.qc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.databinding.FragmentQcModeBinding
import com.th.common.db.DBManager
import com.th.common.ext.forItem
import com.th.common.ext.toIntE
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.PidUtil
import com.th.common.widget.RvTextTab.TAB_TYPE
import com.th.qc.R
import com.th.qc.command.CommandUtil

/**
 * 描述:模式设置
 */
class QCModeFragment : BaseBindingLifeFragment<FragmentQcModeBinding>() {

    /**
     * Holds one fragment per tab, in the same order as the tabs, so a tab index picks its fragment
     * directly.
     */
    var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * This is the child that is currently shown, and switchCenter hides it before it shows another
     * one.
     */
    var mCurFragment: Fragment? = null


    companion object {
        @JvmStatic
        fun newInstance(position: Int): QCModeFragment {
            return QCModeFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }

    private fun initView() {
        // Tabs are built from the class list stored for the current pid. The built-in set below is
        // used only when that list holds none of the class ids 2, 3 or 4.
        val pid = PidUtil.pid
        val iqcClassList = DBManager.get().loadQCClassByPid(pid)
        if (iqcClassList.any { it.fullColorClassId == 2L || it.fullColorClassId == 3L || it.fullColorClassId == 4L }) {
            val tabTypeList = arrayListOf<TAB_TYPE>()
            // The index i counts every stored class, including ids other than 2, 3 and 4, so child
            // positions can skip numbers. For example, classes with ids [1, 2, 4] give Builtin(1)
            // and DIY(2).
            iqcClassList.forItem { i, qcmc ->
                when (qcmc.fullColorClassId) {
                    2L -> {
                        tabTypeList.add(TAB_TYPE.BUILTIN)
                        // The tab label comes from the stored class name and is keyed by tab type,
                        // so a duplicate class id overwrites the earlier label.
                        mBinding.tabLayout.tabResMap.put(
                            TAB_TYPE.BUILTIN, qcmc.fullColorClassName
                        )
                        fragmentList.add(QCModeBuiltinFragment.newInstance(i))
                    }
                    3L -> {
                        tabTypeList.add(TAB_TYPE.SCENE)
                        mBinding.tabLayout.tabResMap.put(
                            TAB_TYPE.SCENE, qcmc.fullColorClassName
                        )
                        fragmentList.add(QCModeSceneFragment.newInstance(i))

                    }
                    4L -> {
                        tabTypeList.add(TAB_TYPE.DIY)
                        mBinding.tabLayout.tabResMap.put(
                            TAB_TYPE.DIY, qcmc.fullColorClassName
                        )
                        fragmentList.add(QCModeDIYFragment.newInstance(i))
                    }
                }
            }
            mBinding.tabLayout.setTypes(*tabTypeList.toTypedArray())
        } else {
            // In the built-in set the tab order BUILTIN, DIY, SCENE lines up with the fragments
            // added below, and their position arguments 0, 2, 1 match the recordSceneIndex codes.
            mBinding.tabLayout.setTypes(TAB_TYPE.BUILTIN, TAB_TYPE.DIY, TAB_TYPE.SCENE)
            fragmentList.add(QCModeBuiltinFragment.newInstance(0))
            fragmentList.add(QCModeDIYFragment.newInstance(2))
            fragmentList.add(QCModeSceneFragment.newInstance(1))
        }
        mBinding.tabLayout.setCallback { index, type ->
            GlobalLight.instance.recordSceneIndex = when (type) {
                TAB_TYPE.BUILTIN -> 0
                TAB_TYPE.SCENE -> 1
                TAB_TYPE.DIY -> 2
                else -> index
            }
            // DIY always sends the fixed value 0xc2, while BUILTIN and SCENE resend the mode last
            // held in GlobalLight.
            when (type) {
                TAB_TYPE.BUILTIN -> CommandUtil.sendLightMode(GlobalLight.instance.builtinMode, 0xff)
                TAB_TYPE.SCENE -> CommandUtil.sendLightMode(GlobalLight.instance.sceneMode, 0xff)
                TAB_TYPE.DIY -> CommandUtil.sendLightMode(0xc2, 0xff)
                else -> {}
            }
            mBinding.tabLayout.setSelected(index)
            switchCenter(fragmentList[index])
        }
        // The first tab is shown at start. Both branches add at least one fragment before this
        // line.
        switchCenter(fragmentList[0])
    }

    private fun switchCenter(userFragment: Fragment) {
        val beginTransaction = childFragmentManager.beginTransaction()
        // The identity check keeps the transaction from hiding a child and showing that same child
        // again.
        if (mCurFragment != null && mCurFragment !== userFragment) {
            beginTransaction.hide(mCurFragment!!)
        }
        // A child is added only the first time it is shown and is tagged with its class name.
        // After that it is shown or hidden, so it keeps its state.
        if (!userFragment.isAdded) {
            beginTransaction.add(R.id.mode_fragment, userFragment, userFragment.javaClass.simpleName)
        } else {
            beginTransaction.show(userFragment)
        }
        // The commit goes through even after the state has been saved. mCurFragment is set right
        // away, although the transaction is applied later.
        beginTransaction.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if (blueMessage.type == "MSG_EVENT_LIGHT_MODE") {
            val byteArray = blueMessage.value as ByteArray
            // A message whose first byte is 1 leaves the tabs as they are.
            if (byteArray[0].toIntE() == 1) {
                return
            }
            // When the layout's tempIndex differs from its selected index, both the tab selection
            // and the shown child move to tempIndex.
            if (mBinding.tabLayout.tempIndex != mBinding.tabLayout.selectedIndex) {
                mBinding.tabLayout.setSelected(mBinding.tabLayout.tempIndex)
                switchCenter(fragmentList[mBinding.tabLayout.tempIndex])
            }
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcModeBinding {
        return FragmentQcModeBinding.inflate(inflater)
    }

    override fun onVisible() {
        super.onVisible()
        // This resends the light mode for the tab type recorded in recordSceneIndex. Any value
        // other than 0, 1 or 2 sends nothing.
        when (GlobalLight.instance.recordSceneIndex) {
            0 -> CommandUtil.sendLightMode(GlobalLight.instance.builtinMode, 0xff)
            1 -> CommandUtil.sendLightMode(GlobalLight.instance.sceneMode, 0xff)
            2 -> CommandUtil.sendLightMode(0xc2, 0xff)
        }
    }
}
