/*
 * Builds a tabbed pager of CollectionSubModeFragment pages, reached through the router path
 * hc/collection. On creation it asks CollectRequest for the tab list. The callback builds one
 * fragment per tab, giving each its tab's id and fireworks value, then hands the fragments and tab
 * names to the view pager and links the tab layout to it. An empty, null or failed result gives a
 * single page with id 0 and a hidden tab bar. The pager is empty until the request returns.
 */
package com.th.hc.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.hjq.http.listener.OnHttpListener
import com.th.common.base.BaseBindingActivity
import com.th.common.db.ModelTab
import com.th.common.ext.initFragment
import com.th.common.http.model.HttpData
import com.th.common.utils.PidUtil
import com.th.hc.R
import com.th.hc.api.ModeClassApi
import com.th.hc.databinding.ActivityCollectionBinding
import com.th.hc.fragments.CollectionSubModeFragment
import com.th.hc.request.CollectRequest
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "hc/collection")
class CollectionActivity : BaseBindingActivity<ActivityCollectionBinding>() {

    /**
     * Holds the first returned tab's id, or 0 when the list is null or empty or the request fails.
     */
    private var mCollectType = 0
    private fun getTab() {
        CollectRequest.getCollectTab(this,object : OnHttpListener<HttpData<List<ModeClassApi.ModeClassInfo>>> {
            override fun onSucceed(result: HttpData<List<ModeClassApi.ModeClassInfo>>?) {
                // A null result, null data and an empty list all fall through to the run branch,
                // so the page always gets at least one fragment.
                result?.data?.takeIf { it.isNotEmpty() }?.let {
                    mCollectType = it[0].id
                    initFragment(it)
                } ?: run {
                    mCollectType = 0
                    initFragment(mutableListOf())
                }
            }

            override fun onFail(e: Exception?) {
                mCollectType = 0
                initFragment(mutableListOf())
            }

        })
    }

    private fun initFragment(collectTabs: List<ModeClassApi.ModeClassInfo>) {
        val fragments: MutableList<Fragment> = ArrayList()

        val titles: MutableList<String> = ArrayList()

        if (collectTabs.isNotEmpty()) {
            collectTabs.forEach { info ->
                val name = info.name
                titles.add(name)
                val modelTab = ModelTab()
                with(modelTab) {
                    modelClassId = info.id
                    modelClassName = info.name
                    modelClassTime = info.time
                    modelClassFireworks = info.fireworks
                    pid = PidUtil.getPid()
                }
                val bundle = Bundle()
                // These argument keys carry each tab's values into its page; for example, tabs
                // with ids 5 and 7 yield two pages reading modelClassId 5 and 7.
                bundle.putInt("modelClassId",info.id)
                bundle.putInt("isFireworks",info.fireworks)
                val fragment = CollectionSubModeFragment().apply {
                    arguments = bundle
                }
                fragments.add(fragment)
            }
            mBinding.viewpager.initFragment(supportFragmentManager,fragments,titles)
            mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)
            // A single tab needs no switcher, so the bar is hidden; two or more tabs show it.
            if (collectTabs.size == 1) {
                mBinding.tabLayout.visibility = View.GONE
            } else {
                mBinding.tabLayout.visibility = View.VISIBLE
            }
        } else {
            // The fallback page gets id 0 and fireworks 0, and no titles are passed to the pager
            // here.
            val bundle = Bundle()
            bundle.apply {
                putInt("modelClassId",0)
                putInt("isFireworks",0)
            }
            val fragment = CollectionSubModeFragment().apply {
                arguments = bundle
            }
            fragments.add(fragment)
            mBinding.tabLayout.visibility = View.GONE
            mBinding.viewpager.initFragment(supportFragmentManager,fragments)
            mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)
        }
    }



    private fun initView() {
        getTab()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab request starts here, but fragments are only added once its callback runs.
        initView()
        addListener()
    }

    private fun addListener() {

    }

    override fun titleResId(): Int = R.string.collection

    /**
     * Inflates the layout whose viewpager and tabLayout are reached through mBinding.
     */
    override fun initViewBinding(): ActivityCollectionBinding =
        ActivityCollectionBinding.inflate(layoutInflater)
}
