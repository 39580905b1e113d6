/*
 * Shows a dialog with two tabs, each hosting a child fragment that lists modes; confirm reports
 * the selected item's number and title to callback and closes. initView creates or reuses the two
 * children by class-name tag, wires the tab bar and opens tab 0. switchCenter hides the current
 * child and shows the chosen one. The order of fragmentList matters, because confirm casts index 0
 * to AutomaticModeBuiltinFragment and index 1 to AutomaticModeSceneFragment.
 */
package com.th.automatic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.th.automatic.R
import com.th.automatic.databinding.DialogSelectSceneBinding
import com.th.automatic.fragment.AutomaticModeBuiltinFragment
import com.th.automatic.fragment.AutomaticModeSceneFragment
import com.th.common.ext.clickNoRepeat

class SelectSceneDialog : DialogFragment() {

    lateinit var mBinding: DialogSelectSceneBinding
    var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * The child currently shown; switchCenter hides it before showing another.
     */
    var mCurFragment: Fragment? = null
    /**
     * Receives the built-in mode's command or the scene's sceneValue, plus its title.
     */
    var callback: ((command: Int, sceneName: String) -> Unit)? = null

    private fun initListener() {
        mBinding.tvCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.tvConfirm.clickNoRepeat {
            val selectedIndex = mBinding.tabLayout.getSelectedIndex()
            if (selectedIndex == 0) { //0=：内置模式 1：场景
                val fragment = fragmentList[0] as AutomaticModeBuiltinFragment
                // If the child has nothing selected, getSceneMode yields null and nothing is
                // reported, but the dialog still dismisses.
                fragment.getSceneMode()?.let {
                    callback?.invoke(it.command, it.title)
                }
            } else {
                val fragment = fragmentList[1] as AutomaticModeSceneFragment
                fragment.getSceneMode()?.let {
                    callback?.invoke(it.sceneValue, it.title)
                }
            }
            dismiss()
        }
    }

    private fun initView() {
        if (fragmentList.isEmpty()) {
            // Looking fragments up by tag reuses children restored by childFragmentManager instead
            // of adding duplicates.
            val fragment1 = childFragmentManager.findFragmentByTag(AutomaticModeBuiltinFragment::class.java.simpleName)
                ?: AutomaticModeBuiltinFragment().newInstance(0)
            fragmentList.add(fragment1)
            val fragment2 = childFragmentManager.findFragmentByTag(AutomaticModeSceneFragment::class.java.simpleName)
                ?: AutomaticModeSceneFragment().newInstance(1)
            fragmentList.add(fragment2)
            // After a restore this picks whichever child is visible, so switchCenter can hide it;
            // for new fragments it stays null.
            mCurFragment = fragmentList.firstOrNull { it.isAdded && !it.isHidden }
        }
        // The tab bar passes the tapped index, which maps straight into fragmentList.
        mBinding.tabLayout.setCallback{
            mBinding.tabLayout.setSelected(it)
            switchCenter(fragmentList[it])
        }
        mBinding.tabLayout.setSelected(0)
        switchCenter(fragmentList[0])
    }

    private fun switchCenter(userFragment: Fragment) {
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        // Hiding is skipped when the target is already current, so tapping the same tab again only
        // shows it.
        if(null != mCurFragment && mCurFragment !== userFragment) {
            transaction.hide(mCurFragment!!)
        }
        if(!userFragment.isAdded()) {
            // Tagged with the class simple name so the lookup in initView finds it later.
            transaction.add(R.id.mode_fragment, userFragment, userFragment.javaClass.simpleName)
        }
        transaction.show(userFragment)
        // A tab switch after state save does not throw, though this transaction may then be lost.
        transaction.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    override fun dismiss() {
        // Dismiss runs only while the dialog is added and resumed, so a repeated tap does nothing.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogSelectSceneBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Showing is skipped when already added or when the manager has saved its state.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

}
