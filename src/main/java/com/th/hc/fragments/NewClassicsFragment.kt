/*
 * Shows a paged vertical list of classic entries inside a pull-to-refresh layout. Pages are
 * fetched through NewClassicUtil and copied into the local database under the current pid. On
 * first visibility the list is filled from local data, then refreshed from the server unless the
 * showLocalData argument is true. The page counter is shared by the refresh listener and the HTTP
 * callback: a refresh resets it to 1, and each successful page that is not the last advances it.
 * Collect-change events patch one row in place.
 */
package com.th.hc.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.http.listener.OnHttpListener
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.NewClassicBean
import com.th.common.cache.HCCache
import com.th.common.db.DBManager
import com.th.common.http.model.HttpListData
import com.th.common.utils.PidUtil
import com.th.common.utils.ScreenUtils2
import com.th.hc.adapters.NewClassicAdapter
import com.th.hc.databinding.FragmentNewClassicsBinding
import com.th.hc.request.NewClassicUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class NewClassicsFragment : BaseBindingLifeFragment<FragmentNewClassicsBinding>() {

    private lateinit var mAdapter: NewClassicAdapter

    private var modelClassId = 0
    /**
     * When false, first visibility also starts an automatic network refresh after the local data
     * is shown.
     */
    private var showLocal = true

    /**
     * Number of the next page to request.
     */
    private var page = 1

    private fun addListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting first makes getData fetch page 1, whose response replaces the list and
                // the stored rows.
                page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Reuses the page already advanced by the previous success.
                getData()
            }
        })
    }

    private fun getData() {
        NewClassicUtil.getClassic(this, page, object : OnHttpListener<HttpListData<NewClassicBean>> {
            override fun onSucceed(result: HttpListData<NewClassicBean>?) {
                // With no data, neither branch below stops the indicators, so they are stopped
                // here.
                if (result?.data == null) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
                if (result != null) {
                    val data = result.data
                    if (data != null) {
                        // The counter stays put on the last page, because load-more is disabled
                        // for it.
                        if (!data.isLastPage){
                            page += 1
                        }
                        mBinding.refreshLayout.setEnableLoadMore(!data.isLastPage)
                        // Branches on the page the server reports. Page 1 clears the list, the
                        // selection and the stored rows for this pid, while later pages append.
                        if (data.pageIndex == 1) {
                            mBinding.refreshLayout.finishRefresh()
                            mAdapter.data.clear()
                            mAdapter.resetSelect()
                            DBManager.get().deleteAllNewClassic(PidUtil.getPid())
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        val items = data.items
                        if (items != null) {
                            mAdapter.addData(items)
                            mAdapter.notifyDataSetChanged()

                            // Writes run on the IO dispatcher. Each item is tagged with the same
                            // pid that loadLocalData queries by.
                            lifecycleScope.launch (Dispatchers.IO){
                                items.forEach {
                                    it.pid = PidUtil.getPid()
                                    DBManager.get().getNewClassicBeanDao().insert(it)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFail(e: Exception?) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()

                // Only a failed first page falls back to local data. A failed load-more keeps the
                // current list and page.
                if (page == 1) {
                    loadLocalData()
                }
            }

        })
    }

    private fun initView() {
        arguments?.let {
            modelClassId = it.getInt("modelClassId", 0)
            showLocal = it.getBoolean("showLocalData", true)
        }
        mAdapter = NewClassicAdapter(this)

        mBinding.rvClassic.adapter = mAdapter
        mBinding.rvClassic.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // A transparent 10dp divider only adds spacing between rows.
        val divider = mContext.dividerBuilder().size(ScreenUtils2.dpToPx(10f)).color(Color.TRANSPARENT).build()
        divider.addTo(mBinding.rvClassic)
    }

    private fun loadLocalData() {
        //从数据库中读取数据
        val dbManager = DBManager.get()
        // Stored rows take precedence, and HCCache data is used only when none exist for this pid.
        val list = dbManager.queryNewClassic(PidUtil.getPid())
        mAdapter.data.clear()
        if (list.isEmpty()) {
            mAdapter.addData(HCCache.getInstance().convertClassicData(PidUtil.getPid()))
        } else {
            mAdapter.addData(list)
        }
        mAdapter.notifyDataSetChanged()
        // Local data is not paged, so load-more stays off until a successful response enables it
        // again based on isLastPage.
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if (blueMessage.type == "EVENT_COLLECT_CHANGE") {
            // Both value and arg1 are cast to Int, so a non-Int payload throws ClassCastException.
            val modelId = blueMessage.value as Int
            for (i in mAdapter.data.indices) {
                val classic = mAdapter.data[i]
                for (item in classic.modelClassicsAppQoList) {
                    if (modelId == item.modelId) {
                        item.modelCollect = (blueMessage.arg1 as Int)
                        mAdapter.notifyItemChanged(i)
                        // Stops at the first match, so only one row is updated even if the model
                        // id appears in several entries.
                        return
                    }
                }
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentNewClassicsBinding {
        return FragmentNewClassicsBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mAdapter is lateinit and created in initView, so this must run before onVisibleFirst or
        // any refresh callback touches it.
        initView()
        addListener()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // Local data is shown first so the list is not empty while the automatic refresh runs.
        loadLocalData()
        if (!showLocal) {
            mBinding.refreshLayout.autoRefresh()
        }
    }
}
