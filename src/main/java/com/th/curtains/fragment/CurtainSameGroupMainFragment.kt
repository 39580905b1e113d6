/*
 * Shows the curtain group main screen, where each settings row opens another screen by passing a
 * route path to RouterUtil. onViewCreated first reads the boolean "sameGroupMode" argument into
 * isSameMode, then attaches the click handlers. Only the settings row and the rhythm row choose
 * between two routes; every other row always opens one fixed route.
 */
package com.th.curtains.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.PidUtil
import com.th.common.utils.RouterUtil
import com.th.curtains.databinding.FragmentCurtainSameGroupMainBinding

class CurtainSameGroupMainFragment : BaseBindingLifeFragment<FragmentCurtainSameGroupMainBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): CurtainSameGroupMainFragment {
            return CurtainSameGroupMainFragment()
        }
    }

    /**
     * Stays false unless the "sameGroupMode" argument is true. It decides which of the two
     * settings routes the settings row opens.
     */
    private var isSameMode: Boolean = false


    private fun addListener() {

        mBinding.rlSetting.clickNoRepeat {
            // The flag is read when the row is clicked, not when the handler is attached. With the
            // flag true the row opens "group/sameGroupCurtainSetting"; otherwise it opens
            // "group/groupCurtainSetting".
            if(isSameMode){
                RouterUtil.getInstance()
                    .routerActivity(this, "group/sameGroupCurtainSetting")
            }else{
                RouterUtil.getInstance()
                    .routerActivity(this, "group/groupCurtainSetting")
            }
        }

        mBinding.rlColor.clickNoRepeat {
            RouterUtil.getInstance()
                .routerActivity(this@CurtainSameGroupMainFragment, "curtains/curtains_color")
        }

        mBinding.rlMode.clickNoRepeat {
            RouterUtil.getInstance()
                .routerActivity(this@CurtainSameGroupMainFragment, "curtains/curtains_mode")
        }
        mBinding.rlText.clickNoRepeat {
            RouterUtil.getInstance()
                .routerActivity(this@CurtainSameGroupMainFragment, "curtains/curtainsText")
        }
        mBinding.rlRhythm.clickNoRepeat {
            // When PidUtil.isP022() is true the row opens "curtains/curtainsRhythm2"; in every
            // other case it opens "curtains/curtains_melody".
            if(PidUtil.isP022()) {
                RouterUtil.getInstance()
                    .routerActivity(this@CurtainSameGroupMainFragment, "curtains/curtainsRhythm2")
            }else{
                RouterUtil.getInstance()
                    .routerActivity(this@CurtainSameGroupMainFragment, "curtains/curtains_melody")
            }
        }
        mBinding.rlTime.clickNoRepeat {
            RouterUtil.getInstance()
                .routerActivity(this@CurtainSameGroupMainFragment, "curtains/curtains_time")
        }



        mBinding.rlDiy.clickNoRepeat {
            RouterUtil.getInstance()
                .routerActivity(this@CurtainSameGroupMainFragment, "curtains/curtainsDiyList")
        }

    }

    private fun initView() {
        // A null arguments bundle and a missing key both leave the flag false.
        isSameMode = arguments?.getBoolean("sameGroupMode", false) ?: false
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentCurtainSameGroupMainBinding {
        return FragmentCurtainSameGroupMainBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before addListener so the flag is already set when the first click is handled.
        initView()
        addListener()

    }

}
