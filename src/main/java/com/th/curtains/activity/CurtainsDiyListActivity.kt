/*
 * Hosts two DIY list fragments, an image list and an animation list, in one container and switches
 * between them from a tab bar, keeping both instances alive and only hiding or showing them.
 * initView reuses fragments the fragment manager restored by tag before creating new ones, and
 * switchCenter adds under the same class-name tags, so that lookup finds them after recreation.
 * mCurFragment records the visible fragment so each switch hides exactly that one. The replay and
 * help buttons appear only when isGroupType1004 is true; replay shows a loading indicator until a
 * MSG_DISMISS_LOADING message reaches onEvent.
 */
package com.th.curtains.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsDiyListBinding
import com.th.curtains.fragment.AnimDiyListFragment
import com.th.curtains.fragment.ImgDiyListFragment
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "curtains/curtainsDiyList")
class CurtainsDiyListActivity : BaseBindingActivity<ActivityCurtainsDiyListBinding>() {

    /**
     * Index 0 holds the image list and index 1 the animation list; tab positions map onto these
     * indexes directly.
     */
    private val mFragmentList: MutableList<Fragment> = mutableListOf()

    private var mCurFragment: Fragment? = null

    private fun addListener() {
        mBinding.tabLayout.setCallback {
            // The tab is marked selected first; positions other than 0 or 1 switch no fragment.
            mBinding.tabLayout.setSelected(it)
            when (it) {
                0 -> {
                    switchCenter(mFragmentList[0])
                }

                1 -> {
                    /**
                     * 动效Fragment
                     */
                    switchCenter(mFragmentList[1])
                }
            }
        }
        mBinding.ivReplay.clickNoRepeat {
            showLoading()
            // The loading indicator shown above stays up until onEvent sees MSG_DISMISS_LOADING.
            EventBus.getDefault().post(BlueMessage("EVENT_SYNC_SPLICING_TIME"))
        }

        mBinding.ivHelp.clickNoRepeat {
            DialogUtils.showSplicingSyncTipDialog(this@CurtainsDiyListActivity)
        }
    }


    private fun initView() {
        // Looking up by simple class name matches the tag switchCenter uses when adding, so after
        // recreation the restored instance is reused instead of a duplicate being added.
        mFragmentList.add(supportFragmentManager.findFragmentByTag(ImgDiyListFragment::class.java.simpleName) ?: ImgDiyListFragment())
        mFragmentList.add(supportFragmentManager.findFragmentByTag(AnimDiyListFragment::class.java.simpleName) ?: AnimDiyListFragment())
        // A restored animation list may still be showing; treat it as current so it is hidden.
        if (mFragmentList[1].isAdded) mCurFragment = mFragmentList[1]
        switchCenter(mFragmentList[0])
        if(BlueDeviceManager.getInstance().isGroupType1004) {
            mBinding.ivHelp.visibility = View.VISIBLE
            mBinding.ivReplay.visibility = View.VISIBLE
        }else{
            mBinding.ivHelp.visibility = View.GONE
            mBinding.ivReplay.visibility = View.GONE
        }
    }


    private fun switchCenter(userFragment: Fragment) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        mCurFragment?.run {
            // Hiding is skipped when the target is already current, so selecting the same tab
            // again just shows it.
            if (mCurFragment !== userFragment)
                transaction.hide(this)
        }
        userFragment.let {
            // The first display adds the fragment with its tag; later ones only show it, keeping
            // its state.
            if (!userFragment.isAdded) {
                transaction.add(R.id.fl_fragment, userFragment, userFragment.javaClass.simpleName)
            } else {
                transaction.show(userFragment)
            }
        }
        // Allowing state loss lets the switch commit even after the activity state is saved, at
        // the cost that the change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
        // Recorded after the commit is scheduled, so the next call hides this fragment.
        mCurFragment = userFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView();
        addListener()
    }

    override fun titleResId(): Int {
        return R.string.curtain_diy
    }

    override fun initViewBinding(): ActivityCurtainsDiyListBinding {
        return ActivityCurtainsDiyListBinding.inflate(layoutInflater)
    }

    override fun rightImgResId(): Int {
        return R.drawable.ic_edit_history
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if(blueMessage.type == "MSG_DISMISS_LOADING"){
            dismissLoading()
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so when isGroupType1004 is false this light-mode command is sent
        // each time the screen returns to the front.
        if(!BlueDeviceManager.getInstance().isGroupType1004)
            CommandUtil.sendLightMode(3, 0, 0)
    }
}
