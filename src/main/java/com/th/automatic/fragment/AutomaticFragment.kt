/*
 * Shows the automation scene list as a two-column grid whose header holds fixed morning and night
 * entries, and keeps both in step with the server. The first visible frame calls autoRefresh. The
 * refresh listener and the listed bus events set mPage back to 1 and call loadData. Its callback
 * splits each page into morningBean, nightBean and the other scenes, which go into the adapter.
 * Toggling a checkbox goes through enableAutomatic, which undoes the tap and applies it only once
 * the request succeeds. initView must run before any of this, because the adapter, header binding
 * and beans are all lateinit.
 */
package com.th.automatic.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.adapter.AutomaticListAdapter
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.AutomaticPageBean
import com.th.automatic.databinding.FragmentAutomaticBinding
import com.th.automatic.databinding.LayoutMorningNightBinding
import com.th.automatic.request.AutomaticRequest
import com.th.automatic.utils.AutomaticConvert
import com.th.common.JoyApp
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toSwitchInt
import com.th.common.ext.toTime
import com.th.common.http.model.RequestHandler
import com.th.common.utils.DialogUtils
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.th.common.utils.TimeUtil
import network.ResultCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** 场景页面 */
class AutomaticFragment : BaseBindingLifeFragment<FragmentAutomaticBinding>() {

    /** 行为列表 */
    private lateinit var mAdapter: AutomaticListAdapter

    /**
     * Labels from R.array.time_format_am_pm, indexed by the TimeUtil.getAmPmIndex result in
     * resetMorning and resetNight in 12-hour mode, so they must be loaded before either runs.
     */
    private lateinit var AM_PM: Array<String>

    /** 页码 */
    private var mPage = 1

    /** 早晚余的布局 */
    private lateinit var morningNightBinding: LayoutMorningNightBinding

    /** 晨间的数据 */
    private lateinit var morningBean: AutomaticDataBean

    /** 夜间的数据 */
    private lateinit var nightBean: AutomaticDataBean


    /**
     * initView runs here so the lateinit adapter, header binding and beans exist before onEvent,
     * onVisible or the refresh callbacks touch them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentAutomaticBinding {
        return FragmentAutomaticBinding.inflate(inflater)
    }

    /**
     * Each listed event type reloads from page 1. Load more is re-enabled because an earlier last
     * page may have switched it off.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        blueMessage.run {
            when (type) {
                "LOGIN_SUCCESS", "EVENT_AUTOMATIC_DELETE",
                "EVENT_WIFI_DEIVCE_SUCCESS", "EVENT_AUTOMATIC_UPDATE",
                "EVENT_AUTOMATIC_ADD" -> {
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    mPage = 1
                    loadData()
                }
            }
        }
    }

    /**
     * The hour format is read again on every show, so a change made elsewhere reaches the adapter
     * flag and both header times when the user returns.
     */
    override fun onVisible() {
        super.onVisible()
        // 判断24小时还是12小时制 刷新列表和早晚余界面
        mAdapter.is24TimeFormat = AppPrefs.is24HourFormat()
        resetMorning()
        resetNight()

    }

    /**
     * autoRefresh fires the onRefresh listener set in addListener, so the first load goes through
     * the same page-1 path as a pull to refresh.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        mBinding.refreshLayout.autoRefresh()
    }

    private fun initView() {
        AM_PM = resources.getStringArray(R.array.time_format_am_pm)
        val is24 = AppPrefs.is24HourFormat()
        // The adapter takes the hour format current at creation; onVisible updates it later. It
        // must exist before initDayNight, which attaches the header to it.
        mAdapter = AutomaticListAdapter(is24, AM_PM)
        initDayNight()
        initScene()
        addListener()
    }

    private fun initDayNight() {
        // 设置默认的
        morningBean = AutomaticRequest.instance.getDefaultDayNight(true)
        nightBean = AutomaticRequest.instance.getDefaultDayNight(false)
        morningNightBinding = LayoutMorningNightBinding.inflate(LayoutInflater.from(mContext))
        // Removing existing headers first keeps the adapter at a single morning/night header.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(morningNightBinding.root)
        resetMorning()
        resetNight()
    }

    private fun addListener() {
        morningNightBinding.run {
            ivDayNightTip.clickNoRepeat {
                DialogUtils.showKnowDialogWithTitle(requireActivity(),
                    getString(R.string.day_night_rhythm),
                    getString(R.string.day_night_rhythm_tip))
            }

            cbMorning.clickNoRepeat {
                // A bean whose id is not positive has no server record to switch, so the tap opens
                // the editor through the row's click handler instead of sending a request.
                if (morningBean.smartScenesId <= 0L) {
                    rlGoodMorning.callOnClick()
                    return@clickNoRepeat
                }
                enableAutomatic(cbMorning, morningBean)
            }

            rlGoodMorning.clickNoRepeat {
                // The editor gets the whole current bean plus isMorning, so it edits the morning
                // or night slot with its present time, days and state.
                RouterUtil.getInstance().routerActivity("automatic/editMorningNight",
                    Bundle().apply {
                        putSerializable("editMorningNight", morningBean)
                        putBoolean("isMorning", true)
                    })
            }

            cbNight.clickNoRepeat {
                if (nightBean.smartScenesId <= 0L) {
                    rlGoodNight.callOnClick()
                    return@clickNoRepeat
                }
                enableAutomatic(cbNight, nightBean)
            }
            rlGoodNight.clickNoRepeat {
                RouterUtil.getInstance().routerActivity("automatic/editMorningNight",
                    Bundle().apply {
                        putSerializable("editMorningNight", nightBean)
                        putBoolean("isMorning", false)
                    })
            }
        }

        // Opens the editor in edit mode with the tapped scene's id; position indexes
        // mAdapter.data, which excludes the header.
        mAdapter.setOnItemClickListener { _, _, position ->
            RouterUtil.getInstance().routerActivity(this, "automatic/editAutomatic", Bundle().apply {
                putBoolean("isEditAutomatic", true)
                putLong("id", mAdapter.data[position].smartScenesId)
            })
        }

        // Switches on list items go through the same revert-then-confirm flow as the header
        // checkboxes.
        mAdapter.enableClick = { cb, item ->
            enableAutomatic(cb, item)
        }

        // onLoadMore reuses mPage, which the last successful load already moved to currPage + 1.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mBinding.refreshLayout.setEnableLoadMore(true)
                mPage = 1
                loadData()
            }
        })
        morningNightBinding.ivAddScene.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "automatic/editAutomatic")
        }
        // The reload button is shown only after a failed load while the header content is still
        // hidden. It resets paging the same way a pull to refresh does.
        mBinding.tvReload.clickNoRepeat {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mPage = 1
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * 早晚余的打开或关闭
     */
    private fun enableAutomatic(cb: CheckBox, bean: AutomaticDataBean) {
        // 点击已切换了勾选状态 先还原 请求成功后再切换
        cb.isChecked = !cb.isChecked
        // The tap has already been undone above, so !cb.isChecked is the state the user asked for.
        // For example, an unchecked box is tapped to checked, reset to unchecked, and the request
        // is sent with (!false).toSwitchInt().
        showLoading()
        AutomaticRequest.instance.enableAutomatic(this,
            (!cb.isChecked).toSwitchInt(),
            bean.smartScenesId,
            bean.smartScenesType,
            object : ResultCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    dismissLoading()
                    // Only on success does the box move to the requested state, and the bean's
                    // enable field is updated to match so a later resetMorning or resetNight shows
                    // it.
                    cb.isChecked = !cb.isChecked
                    bean.smartScenesEnable = cb.isChecked.toSwitchInt()
                    when (bean.smartScenesName) {
                        "Good Morning" -> bean.smartScenesBody.isEmpty()
                        "Good Night" -> bean.smartScenesBody.isEmpty()
                    }
                }

                // On failure the box keeps its restored state. The error toast appears only while
                // the fragment is visible to the user.
                override fun onFailed(e: Exception?) {
                    dismissLoading()
                    if (isVisibleToUser()) {
                        ToastUtils.show(RequestHandler.getNetErrorMessage(JoyApp.app, e))
                    }
                    "onFail: $e"
                    when (bean.smartScenesName) {
                        "Good Morning" -> bean.smartScenesBody.isEmpty()
                        "Good Night" -> bean.smartScenesBody.isEmpty()
                    }
                }
            })
    }

    private fun initScene() {
        // Two fixed columns, with transparent 15 dp dividers as spacing between cells.
        mBinding.rvScene.layoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
        mContext.dividerBuilder().colorRes(R.color.transparent)
            .size(ScreenUtils2.dpToPx(15F)).build().addTo(mBinding.rvScene)
        mBinding.rvScene.adapter = mAdapter
        // 如果条目的高度相同 为了提升加载速度设置为true 禁用item的项目动画
        mBinding.rvScene.setHasFixedSize(true)
        mBinding.rvScene.itemAnimator = null
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        // loadData runs from bus events and refresh callbacks, so it returns early once the
        // fragment is detached.
        if (!isAdded) return
        AutomaticRequest.instance.getAutomaticList(this,
            mPage,
            object : ResultCallback<AutomaticPageBean?> {
                // Both the refresh and load-more indicators are stopped, because either gesture
                // can lead here.
                override fun onFailed(e: Exception?) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    if (morningNightBinding.contentLayout.visibility != View.VISIBLE) {
                        mBinding.tvReload.visibility = View.VISIBLE
                    }
                    if (isVisibleToUser()) {
                        context
                        ToastUtils.show(RequestHandler.getNetErrorMessage(JoyApp.app, e))
                    }
                }

                // The header content becomes visible on the first success and stays so. The reload
                // button is hidden on every success.
                override fun onSuccess(result: AutomaticPageBean?) {
                    // 获取成功 显示界面 隐藏重试的按钮
                    if (morningNightBinding.contentLayout.visibility != View.VISIBLE) {
                        morningNightBinding.contentLayout.visibility = View.VISIBLE
                    }
                    mBinding.tvReload.visibility = View.GONE
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // A null result stops the indicators but leaves the list, the beans and mPage
                    // unchanged.
                    if (result == null) {
                        return
                    }
                    // Page 1 clears the list and resets both beans, so a morning or night scene
                    // the server no longer returns falls back to its default.
                    if (mPage == 1) {
                        mAdapter.data.clear()
                        // 获取到数据成功 重置早晚余的两个数据
                        morningBean = AutomaticRequest.instance.getDefaultDayNight(true)
                        nightBean = AutomaticRequest.instance.getDefaultDayNight(false)
                    }
                    if (result.list.isNotEmpty()) {
                        // The next request asks for currPage + 1. For example, currPage 2 of
                        // totalPage 2 sets mPage to 3 and turns load more off. An empty list
                        // leaves both unchanged.
                        mPage = result.currPage + 1
                        if (result.currPage >= result.totalPage) {
                            mBinding.refreshLayout.setEnableLoadMore(false)
                        }
                    }

                    // 早晚余 隐出类型的  都需要加载出来
                    val morning = AutomaticConvert.getMorningBean(result.list)
                    val night = AutomaticConvert.getNightBean(result.list)
                    // A bean is replaced only when this page contains it, so a later page without
                    // morning or night keeps the one already found.
                    morning?.run {
                        morningBean = this
                    }
                    resetMorning()
                    night?.run {
                        nightBean = this
                    }
                    resetNight()

                    // Only scenes other than morning and night go into the grid. The whole data
                    // set is redrawn because page 1 replaces it.
                    mAdapter.data.addAll(AutomaticConvert.getAutomaticOtherList(result.list))
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    /** 刷新早的 */
    @SuppressLint("SetTextI18n")
    private fun resetMorning() {
        // The format is read again here instead of using the adapter's copy, so the header always
        // matches the current setting.
        val is24 = AppPrefs.is24HourFormat()
        // A scene with no body entry shows 00:00, as its editor does; time holds hour then minute.
        val time = morningBean.smartScenesBody.firstOrNull()?.time ?: listOf(0, 0)
        val h = time[0]
        val m = time[1]
        // The same index chooses the AM/PM label and is passed as index12 == 0 to getHour12Value
        // to convert the hour.
        val index12 = TimeUtil.getAmPmIndex(h, is24)
        val sh = (if (!is24) TimeUtil.getHour12Value(true, h, index12 == 0) else h).toTime()
        if (is24) {
            morningNightBinding.timeMorningText.text = "$sh:${m.toTime()}"
        } else {
            // In 12-hour mode the AM/PM label goes on a second line under the time.
            morningNightBinding.timeMorningText.text = "$sh:${m.toTime()} \n${AM_PM[index12]}"
        }
        // The repeat text is built from smartScenesDay. The checkbox is checked only when the
        // enable field equals 1.
        morningNightBinding.repeatMorningText.text =
            AutomaticRequest.instance.getServerRepeatText(morningBean.smartScenesDay)
        morningNightBinding.cbMorning.isChecked = morningBean.smartScenesEnable == 1
    }

    /** 刷新晚的 */
    @SuppressLint("SetTextI18n")
    private fun resetNight() {
        // Mirrors resetMorning for the night bean and its views, so a change to one usually
        // belongs in both.
        val is24 = AppPrefs.is24HourFormat()
        val time = nightBean.smartScenesBody.firstOrNull()?.time ?: listOf(0, 0)
        val h = time[0]
        val m = time[1]
        val index12 = TimeUtil.getAmPmIndex(h, is24)
        val sh = (if (!is24) TimeUtil.getHour12Value(true, h, index12 == 0) else h).toTime()
        if (is24) {
            morningNightBinding.timeNightText.text = "$sh:${m.toTime()}"
        } else {
            // Same 12-hour layout as the morning entry, with AM_PM indexed by index12.
            morningNightBinding.timeNightText.text = "$sh:${m.toTime()} \n${AM_PM[index12]}"
        }
        morningNightBinding.repeatNightText.text =
            AutomaticRequest.instance.getServerRepeatText(nightBean.smartScenesDay)
        morningNightBinding.cbNight.isChecked = nightBean.smartScenesEnable == 1
    }

}
