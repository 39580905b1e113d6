/*
 * Builds the mode-class tab bar and its child fragments, and swaps the children in the fl_mode
 * container. At view creation, tabs come from ModelTab rows stored for the current pid, or from
 * cached initial model data with titles chosen by system language when no rows exist. On first
 * visibility, mode classes are requested remotely. A non-null result replaces the stored rows for
 * that pid and rebuilds the tabs. tabList and fragmentList are rebuilt together, and the
 * navigator's click index picks the child that switchCenter shows.
 */
package com.th.hc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.th.common.adapter.MagicIndicatorAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.cache.HCCache
import com.th.common.db.DBManager
import com.th.common.db.ModelTab
import com.th.common.ext.clickNoRepeatNeedLogin
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.AppUtils
import com.th.common.utils.AppPrefs
import com.th.common.utils.PidUtil
import com.th.common.utils.RouterUtil
import com.th.hc.R
import com.th.hc.api.ModeClassApi
import com.th.hc.databinding.FragmentHcModeBinding
import app.repository.RhythmRepository
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.Locale

/**
 * 模式fragment
 */
class HCModeFragment : BaseBindingLifeFragment<FragmentHcModeBinding>() {
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Tab titles and fragmentList stay parallel: entry i of each describes the same mode class, so
     * a click index from the navigator can index fragmentList directly.
     */
    private val tabList = mutableListOf<String>()
    private var fragmentList = mutableListOf<Fragment>()

    //当前Fragment
    private var mCurFragment: Fragment? = null

    override fun initViewBinding(inflater: LayoutInflater): FragmentHcModeBinding {
        val binding = FragmentHcModeBinding.inflate(inflater)
        return binding
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindVP()
        loadLocal()
        addListener()
    }

    private fun bindVP() {
        val ctx = mContext
        commonNavigator = CommonNavigator(ctx)
        commonNavigator.adapter = MagicIndicatorAdapter(tabList) { index ->
            if (!fragmentList.isEmpty()) {
                mBinding.magicIndicator.onPageSelected(index)
                switchCenter(fragmentList[index])
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
    }

    private fun loadLocal() {
        val pid = PidUtil.getPid()
        val loadModelTabByPid = DBManager.get().loadModelTabByPid(pid)
        // With no rows stored for this pid, tabs come from the cached initial model data;
        // otherwise the stored rows are used as they are, titles included.
        if (loadModelTabByPid.isEmpty()) {
            tabList.clear()
            fragmentList.clear()
            val locale = AppUtils.getSystemLanguage().lowercase(Locale.ROOT)
            val cacheData = HCCache.getInstance().getCacheData()
            cacheData.modelInit?.forEach { model ->
                if (!PidUtil.isP01A()) {
                    if (model.modelClassFireworks == 1) {
                        return@forEach
                    }
                }
                // Example: locale "de" with modelClassDe null gives null here, so the line below
                // falls back to modelClassEn, and to "" if that is null too.
                val modelClassName = when (locale) {
                    "zh" -> {
                        model.modelClassZh
                    }

                    "de" -> {
                        model.modelClassDe
                    }

                    "fr" -> {
                        model.modelClassFr
                    }

                    "it" -> {
                        model.modelClassIt
                    }

                    "es" -> {
                        model.modelClassEs
                    }

                    "ja" -> {
                        model.modelClassJa
                    }

                    else -> {
                        model.modelClassEn
                    }
                }
                // A missing translation falls back to the English title.
                tabList.add(modelClassName ?: model.modelClassEn ?: "")
                val bundle = Bundle()
                bundle.putInt("modelClassId", model.modelClassId)
                bundle.putInt("isFireworks", model.modelClassFireworks)
                bundle.putBoolean("showLocalData", true)


                // Class id 8 gets NewClassicsFragment and every other id gets SubModelFragment;
                // each child receives its id, fireworks flag and showLocalData through its
                // arguments.
                if (model.modelClassId == 8) {  //经典模式
                    val baseFragment = NewClassicsFragment()
                    baseFragment.arguments = bundle
                    fragmentList.add(baseFragment)
                } else {
                    val baseFragment = SubModelFragment()
                    baseFragment.arguments = bundle
                    fragmentList.add(baseFragment)
                }
            }
        } else {
            tabList.clear()
            fragmentList.clear()

            loadModelTabByPid.forEach {
                tabList.add(it.modelClassName)
                val bundle = Bundle()
                bundle.putInt("modelClassId", it.modelClassId)
                bundle.putInt("isFireworks", it.modelClassFireworks)
                bundle.putBoolean("showLocalData",true)


                if (it.modelClassId == 8) {
                    val baseFragment = NewClassicsFragment()
                    baseFragment.arguments = bundle
                    fragmentList.add(baseFragment)
                } else {
                    val baseFragment = SubModelFragment()
                    baseFragment.arguments = bundle
                    fragmentList.add(baseFragment)
                }
            }
        }
        // Redraws the indicator from the rebuilt tabList, then opens the first tab.
        if (!fragmentList.isEmpty()) {
            commonNavigator.notifyDataSetChanged()
            switchCenter(fragmentList[0])
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // Only a non-null result is saved, and it is saved with showLocal false, so the rebuilt
        // children get showLocalData false.
        RhythmRepository.getInstance().requestModeClasses(this, AppPrefs.getEquiptype().toInt(),object : RequestCallback<List<ModeClassApi.ModeClassInfo>> {
            override fun result(data: List<ModeClassApi.ModeClassInfo>?) {
                data?.let {
                    saveModelClass(data, false)
                }
            }
        })
    }

    private fun saveModelClass(data: List<ModeClassApi.ModeClassInfo>, showLocal: Boolean = true) {
        // Stored rows for this pid are deleted only when showLocal is false and the list is
        // non-empty; an empty list leaves the database untouched, though the tabs are still
        // cleared below and no child is switched to.
        if (showLocal.not() && data.isNotEmpty()) {
            //清除数据库中本地数据
            DBManager.get().deleteModelTabByPid(PidUtil.getPid())
        }
        tabList.clear()
        fragmentList.clear()
        data.forEach {
            val modelTab = ModelTab().apply {
                modelClassId = it.id
                modelClassName = it.name
                modelClassTime = it.time
                modelClassFireworks = it.fireworks
                pid = PidUtil.getPid()
            }
            // Each class is inserted as a ModelTab under the current pid, which is what loadLocal
            // reads when the view is next created.
            DBManager.get().getModelTabDao().insert(modelTab)
            tabList.add(it.name)
            val bundle = Bundle()
            bundle.putInt("modelClassId", it.id)
            bundle.putInt("isFireworks", it.fireworks)
            bundle.putBoolean("showLocalData", showLocal)
            if (it.id == 8) {
                val baseFragment = NewClassicsFragment()
                baseFragment.arguments = bundle
                fragmentList.add(baseFragment)
            } else {
                val baseFragment = SubModelFragment()
                baseFragment.arguments = bundle
                fragmentList.add(baseFragment)
            }
        }
        commonNavigator.notifyDataSetChanged()
        if (!fragmentList.isEmpty()) {
            val adapter = commonNavigator.adapter as MagicIndicatorAdapter
            val currentIndex = adapter.currentIndex
            // Keeps the tab the indicator adapter reports as current when it still exists; for
            // example, index 3 with only 2 new classes falls back to index 0.
            if (currentIndex >= fragmentList.size) {
                switchCenter(fragmentList[0])
            } else {
                switchCenter(fragmentList[currentIndex])
            }
        }
    }

    private fun addListener() {
        mBinding.ivCollect.clickNoRepeatNeedLogin {
            RouterUtil.getInstance().routerActivity(this, "hc/collection")
        }
    }

    private fun switchCenter(userFragment: Fragment) {
        val supportFragmentManager = childFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        mCurFragment?.let {
            if (it != userFragment) {
                fragmentTransaction.hide(it)
            }
        }
        // A child is added to fl_mode the first time it is shown, tagged with its class simple
        // name; later switches only show it, so it keeps its state while hidden.
        if (!userFragment.isAdded) {
            //支持懒加载Fragment
            fragmentTransaction.add(R.id.fl_mode, userFragment, userFragment.javaClass.simpleName)
        } else {
            fragmentTransaction.show(userFragment)
        }
        // commitAllowingStateLoss lets the switch run even after the fragment's state has been
        // saved, at the cost of the change not being kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    companion object {
        @JvmStatic
        fun newInstance() = HCModeFragment()
    }
}
