/*
 * Hosts two child screens in fl_fragment and swaps them with the tvInlay and tvDiy tabs: a
 * built-in list, plus either a user DIY image screen or a user DIY animation screen, chosen by the
 * commandValue argument. initView reads the arguments, reuses any child the child FragmentManager
 * already holds under its class-name tag or creates a new one, then shows the first child. Each
 * tab click updates selection and colours, calls switchCenter and posts
 * EVENT_CURTAIN_RHYTHM_CHANGE, which RhythmInlayImgFragment answers by clearing its selection.
 * initView must run before addListener, because the tab handlers index mFragmentList at 0 and 1.
 */
package com.th.curtains.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.getResColor
import com.th.curtains.R
import com.th.curtains.databinding.FragmentRhythmImgAnimBinding
import org.greenrobot.eventbus.EventBus

class RhythmImgAnimFragment :
    BaseBindingLifeFragment<FragmentRhythmImgAnimBinding>() {

    /** 分类id */
    private var mClassId = 0
    // 命令值01、02
    private var mCommandValue = ""
    // 内置和自定义两个Fragment
    private val mFragmentList = ArrayList<Fragment>()
    // 当前显示的Fragment
    private var mCurFragment: Fragment? = null

    private fun initView() {
        arguments?.let {
            mClassId = it.getInt("classId")
            mCommandValue = it.getString("commandValue", "")
        }
        val bundle = Bundle()
        bundle.putInt("classId", mClassId)
        bundle.putString("commandValue", mCommandValue)
        // Only "01" and "02" fill the list, and each branch adds the built-in child first and the
        // DIY child second, which is the order the tab handlers rely on.
        if (mCommandValue == "01") {
            // 图片
            val rhythmInlayImgFragment =
                childFragmentManager.findFragmentByTag(RhythmInlayImgFragment::class.java.simpleName)
                    ?: RhythmInlayImgFragment().also { it.arguments = bundle }
            mFragmentList.add(rhythmInlayImgFragment)
            val userDiyImgFragment =
                childFragmentManager.findFragmentByTag(RhythmUserDiyImgFragment::class.java.simpleName)
                    ?: RhythmUserDiyImgFragment()
            mFragmentList.add(userDiyImgFragment)
        } else if (mCommandValue == "02") {
            // 动图
            val rhythmInlayImgFragment =
                childFragmentManager.findFragmentByTag(RhythmInlayImgFragment::class.java.simpleName)
                    ?: RhythmInlayImgFragment().also { it.arguments = bundle }
            mFragmentList.add(rhythmInlayImgFragment)
            val userDiyAnimFragment =
                childFragmentManager.findFragmentByTag(RhythmUserDiyAnimFragment::class.java.simpleName)
                    ?: RhythmUserDiyAnimFragment()
            mFragmentList.add(userDiyAnimFragment)
        }
        // 默认显示第一个
        mBinding.tvInlay.isSelected = true
        mBinding.tvDiy.isSelected = false

        mBinding.tvInlay.setTextColor(mContext.getResColor(R.color.white))
        mBinding.tvDiy.setTextColor(mContext.getResColor(R.color.color_7E7E80))

        // On a fresh fragment nothing is added yet, so this stays null. After recreation it picks
        // the child that is still attached and visible, for example the DIY one, so the
        // switchCenter call below hides it and shows the first child to match the reset tabs.
        mCurFragment = mCurFragment ?: mFragmentList.firstOrNull { it.isAdded && !it.isHidden }
        switchCenter(mFragmentList[0])
    }

    private fun addListener() {
        // 内置
        mBinding.tvInlay.clickNoRepeat {
            mBinding.tvInlay.isSelected = true
            mBinding.tvDiy.isSelected = false

            mBinding.tvInlay.setTextColor(mContext.getResColor(R.color.white))
            mBinding.tvDiy.setTextColor(mContext.getResColor(R.color.color_7E7E80))

            switchCenter(mFragmentList[0])
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAIN_RHYTHM_CHANGE"))
        }
        // 自定义
        mBinding.tvDiy.clickNoRepeat {
            mBinding.tvInlay.isSelected = false
            mBinding.tvDiy.isSelected = true

            mBinding.tvInlay.setTextColor(mContext.getResColor(R.color.color_7E7E80))
            mBinding.tvDiy.setTextColor(mContext.getResColor(R.color.white))

            switchCenter(mFragmentList[1])
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAIN_RHYTHM_CHANGE"))
        }
    }

    private fun switchCenter(userFragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        mCurFragment?.let {
            // Skipping the hide when the target is already current means a repeated tap on the
            // same tab does not hide and show the same child in one transaction.
            if (it !== userFragment) {
                transaction.hide(it)
            }
        }
        if (!userFragment.isAdded) {
            transaction.add(R.id.fl_fragment, userFragment, userFragment.javaClass.simpleName)
        } else {
            transaction.show(userFragment)
        }
        transaction.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        addListener()
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentRhythmImgAnimBinding {
        return FragmentRhythmImgAnimBinding.inflate(inflater)
    }
}
