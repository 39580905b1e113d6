/*
 * Hosts one child fragment, a QCMicFragment, in the music_fragment container and sends a
 * light-mode command from the shared GlobalLight state each time it becomes visible. onViewCreated
 * calls initView, which fills fragmentList once and hands its first entry to switchCenter.
 * mCurFragment records the shown child so a later switch knows what to hide.
 */
package com.th.qc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.protocol.qc.model.GlobalLight
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcMusicBinding
import kotlin.jvm.JvmStatic

class QCMusicFragment : BaseBindingLifeFragment<FragmentQcMusicBinding>() {
    var mCurFragment: Fragment? = null
    var fragmentList: MutableList<Fragment> = ArrayList()

    private fun initView() {
        // Filled only while empty, so recreating the view adds no second entry; findFragmentByTag
        // reuses a child the manager restored rather than stacking a new one.
        if (fragmentList.isEmpty()) {
            fragmentList.add(
                childFragmentManager.findFragmentByTag(QCMicFragment::class.java.simpleName)
                    ?: QCMicFragment.newInstance(0)
            )
        }
        switchCenter(fragmentList[0])
    }

    private fun switchCenter(userFragment: Fragment) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The identity check avoids hiding the fragment that is about to be shown.
        if (mCurFragment != null && mCurFragment !== userFragment) {
            transaction.hide(mCurFragment!!)
        }
        if (!userFragment.isAdded) {
            // The tag is the simple class name, the same key initView looks up.
            transaction.add(R.id.music_fragment, userFragment, userFragment.javaClass.simpleName)
        } else {
            transaction.show(userFragment)
        }
        // Allows committing after state is saved, though the change may then be lost on restore.
        transaction.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if (blueMessage.type == "MSG_EVENT_LIGHT_MODE") {

        }
    }

    override fun onVisible() {
        super.onVisible()
        // recordMusicIndex 0 always sends 0xB0 with 0x00; otherwise recordMicIndex 0 picks 0xA1
        // and other values 0xA0, sent with subMusicMode only when light.mode differs.
        if (GlobalLight.getInstance().recordMusicIndex == 0) {
            CommandUtil.sendLightMode(0xB0, 0x00)
        } else {
            if (GlobalLight.getInstance().recordMicIndex == 0) {
                if (GlobalLight.getInstance().light.mode != 0xA1) {
                    CommandUtil.sendLightMode(0xA1, GlobalLight.getInstance().subMusicMode)
                }
            } else {
                if (GlobalLight.getInstance().light.mode != 0xA0) {
                    CommandUtil.sendLightMode(0xA0, GlobalLight.getInstance().subMusicMode)
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(position: Int): QCMusicFragment {
            val fm = QCMusicFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            // Arguments set through a Bundle are kept when the framework recreates the fragment.
            fm.setArguments(bundle)
            return fm
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun initViewBinding(inflater: LayoutInflater): FragmentQcMusicBinding {
        var fragmentQcMusicBinding = FragmentQcMusicBinding.inflate(inflater)

        return fragmentQcMusicBinding;
    }
}
