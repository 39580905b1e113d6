/*
 * Shows the user's collected model items in a refreshable list that loads page by page through
 * CollectRequest. When the arguments mark the page as fireworks mode, the list becomes a
 * three-column grid. Tapping an item selects it and passes it to the adapter, and a speaker tap
 * opens a sound picker whose choices are stored per modelId. Incoming BlueMessage events clear the
 * selection, switch fire audio on or off, or play a rise or boom sound for the selected item.
 * initView must run before addListener, because the listeners attach to the mAdapter that initView
 * creates.
 */
package com.th.hc.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.http.listener.OnHttpListener
import com.th.common.JoyApp
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.db.ModelItem
import com.th.common.http.model.HttpListData
import com.th.common.utils.AppPrefs
import com.th.common.utils.DialogUtils
import com.th.common.utils.ScreenUtils2
import com.th.common.utils.SoundPoolUtil
import com.th.hc.R
import com.th.hc.adapters.CollectionAdapter
import com.th.hc.databinding.FragmentCollectionSubModeBinding
import com.th.hc.dialogs.FireAudioDialog
import com.th.hc.request.CollectRequest
import java.util.Locale
import kotlin.random.Random
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CollectionSubModeFragment : BaseBindingLifeFragment<FragmentCollectionSubModeBinding>() {

    private lateinit var mAdapter: CollectionAdapter
    /**
     * Set only when the "isFireworks" argument equals 1. It picks the grid layout and the adapter
     * mode, and decides whether the first-use audio tip can appear.
     */
    private var isFire = false
    /**
     * Read from the "modelClassId" argument and sent with every page request as the collection
     * type.
     */
    private var mCollectType = 0
    /**
     * Loaded from prefs in initView and onVisible, and changed by the audio-enable event. It
     * decides whether the speaker tap opens the picker and whether action events play sound.
     */
    private var fireAudioEnable = false
    private val fireAudioDialog = FireAudioDialog()
    /**
     * Page number for the next request. Refresh resets it to 1, and onSucceed raises it only when
     * the server says more pages remain.
     */
    private var mPage = 1

    private fun addListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectItem(position)
            mAdapter.sendClassData(mAdapter.data[position])
            // The tip appears only in fireworks mode and only for items with a nonzero
            // soundEffectsFlag. Its confirm callback stores the flag, so the tip stops appearing
            // after that.
            if (isFire && mAdapter.data[position].soundEffectsFlag != 0) {
                if (!AppPrefs.getBoolean("SP_KEY_AUDIO_TIPS", false)) {
                    DialogUtils.showKnowDialog(
                        requireActivity(),
                        getString(R.string.hc_yh_audio_first_use_tips)
                    ) {
                        AppPrefs.putBoolean("SP_KEY_AUDIO_TIPS", true)
                    }
                }
            }
        }

        // The picked rise and boom indices are saved under the item's modelId. onEvent reads them
        // back, using defaults of 1 and 5.
        fireAudioDialog.setSelectedListener { modelItem, rise, boom ->
            AppPrefs.setFireAudioRise(modelItem.modelId, rise)
            AppPrefs.setFireAudioBoom(modelItem.modelId, boom)
        }

        // With audio disabled, the speaker tap shows an explanation instead of the picker.
        mAdapter.setClickSpeakerListener { _, clickModelItem ->
            if (!fireAudioEnable) {
                DialogUtils.showKnowDialog(
                    requireActivity(),
                    getString(R.string.hc_yh_audio_disable_tips)
                )
            } else {
                //弹窗改变声音
                fireAudioDialog.show(
                    childFragmentManager,
                    clickModelItem
                )
            }
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                getData()
            }

            // Requests the current mPage, which the last successful load has already advanced.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }
        })
    }

    private fun initView() {
        arguments?.let {
            mCollectType = it.getInt("modelClassId", 0)
            isFire = it.getInt("isFireworks", 0) == 1
        }
        if (isFire) {
            mBinding.rvCollection.layoutManager =
                GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
            // The divider is transparent, so it only adds 13dp of spacing between cells.
            mContext.dividerBuilder().let {
                it.color(Color.TRANSPARENT)
                    .size(ScreenUtils2.dpToPx(13f))
                    .build()
            }.addTo(mBinding.rvCollection)
        } else {
            mBinding.rvCollection.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(mContext)
            mContext.dividerBuilder().let {
                it.size(ScreenUtils2.dpToPx(10f))
                    .color(Color.TRANSPARENT)
                    .build()
            }.addTo(mBinding.rvCollection)
        }
        // Built once here and attached to the adapter only when a load leaves the list empty.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_empty, null)
        mEmptyView.findViewById<TextView>(R.id.tv_empty_tip)
            .setText(getString(R.string.no_collection))
        mAdapter = CollectionAdapter(this@CollectionSubModeFragment, isFire)

        // Audio counts as enabled when no preference has been stored yet.
        fireAudioEnable = AppPrefs.getBoolean("SP_KEY_AUDIO_ENABLE", true)
        mAdapter.setFireAudioEnable(fireAudioEnable)

        mBinding.rvCollection.itemAnimator=null
        mBinding.rvCollection.adapter = mAdapter
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_EVENT_SET_SUB_MODE" -> {
                // Only fragments that are not visible drop their selection, so the visible page
                // keeps its selected item.
                if (!isVisibleToUser()) {
                    if (mAdapter.getSelectPos() >= 0) {
                        mAdapter.clearSelect()
                    }
                }
            }

            "EVENT_HC_YH_ACTION" -> {
                // Sound plays only when the page is visible, has items, has audio on and has the
                // picker closed. A selected item is also required, checked just below.
                if (isVisibleToUser() && mAdapter.data.isNotEmpty() && fireAudioEnable && !fireAudioDialog.isShowing) {
                    // The first byte of the payload picks the sound kind: 1 plays a rise sound, 2
                    // plays a boom sound, and any other value plays nothing.
                    val fireData = blueMessage.value as ByteArray
                    if (mAdapter.getSelectPos() < 0) {
                        return
                    }
                    val selectItem: ModelItem =
                        mAdapter.data[mAdapter.getSelectPos()]
                    val modelSpeed123: Float = selectItem.modelSpeed.toFloat()



                    // Volume comes from speed divided by 200, formatted to one decimal, plus 0.5.
                    // For example, modelSpeed 60 gives 0.3 and then 0.8; modelSpeed 100 gives 1.0
                    // and then 1.5.
                    val volume =
                        String.format(Locale.US, "%.1f", modelSpeed123 / 200f).toFloat() + 0.5f

                    // A stored index below 6 plays that exact sound. An index of 6 or more means a
                    // random choice.
                    val fireAudioRise = AppPrefs.getFireAudioRise(selectItem.modelId, 1)
                    val fireAudioBoom = AppPrefs.getFireAudioBoom(selectItem.modelId, 5)

                    if (fireData[0] == 1.toByte()) {//全是上升
                        //播放自己的
                        if (fireAudioRise < 6) {
                            // If the map has no entry for the index, nothing plays.
                            JoyApp.app.fireAudioRiseMap[fireAudioRise]?.let {
                                SoundPoolUtil.getInstance().playRes(it, volume)
                            }
                        } else {
                            //随机
                            val i = Random.nextInt(1, 6)
                            JoyApp.app.fireAudioRiseMap[i]?.let {
                                SoundPoolUtil.getInstance().playRes(it, volume)
                            }
                        }
                    } else if (fireData[0] == 2.toByte()) {//全是爆炸
                        if (fireAudioBoom < 6) {
                            JoyApp.app.fireAudioBoomMap[fireAudioBoom]?.let {
                                SoundPoolUtil.getInstance().playRes(it, volume)
                            }
                        } else {
                            //随机
                            val i = Random.nextInt(1, 6)
                            JoyApp.app.fireAudioBoomMap[i]?.let {
                                SoundPoolUtil.getInstance().playRes(it, volume)
                            }
                        }
                    }
                }
            }

            "EVENT_HC_YH_AUDIO_ENABLE" -> {
                if (isVisibleToUser()) {
                    // Only the visible fragment takes the new flag; the others read it from prefs
                    // in onVisible.
                    fireAudioEnable = blueMessage.value as Boolean
                    mAdapter.setFireAudioEnable(fireAudioEnable)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    override fun onVisible() {
        super.onVisible()
        // The flag is reloaded on every show, so a change made while this page was hidden takes
        // effect.
        fireAudioEnable = AppPrefs.getBoolean("SP_KEY_AUDIO_ENABLE", true)
        mAdapter.setFireAudioEnable(fireAudioEnable)
    }

    private fun getData() {
        CollectRequest.getCollectPage(
            this,
            mCollectType,
            mPage,
            object : OnHttpListener<HttpListData<ModelItem>> {
                override fun onSucceed(data: HttpListData<ModelItem>?) {
                    data?.let {
                        if (it.data != null) {
                            val details = it.data!!
                            // When the last page arrives, mPage stays unchanged and load-more is
                            // turned off on the next line.
                            if (!details.isLastPage) {
                                mPage++
                            }
                            mBinding.refreshLayout.setEnableLoadMore(!details.isLastPage)
                            // A result for page 1 replaces the list and clears the selection,
                            // because old positions no longer match the new data.
                            if (details.pageIndex == 1) {
                                mBinding.refreshLayout.finishRefresh()
                                mAdapter.data.clear()
                                if (mAdapter.getSelectPos() >= 0) {
                                    mAdapter.clearSelect()
                                }
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            if (details.items != null) {
                                mAdapter.addData(details.items!!)
                                mAdapter.notifyDataSetChanged()
                            } else {
                                // A page with no items still has to stop both indicators;
                                // otherwise the refresh header or load footer would keep spinning.
                                mBinding.refreshLayout.finishRefresh()
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        } else {
                            mBinding.refreshLayout.finishRefresh()
                            mBinding.refreshLayout.finishLoadMore()
                        }
                    } ?: run {
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                    }
                    // The empty view is shown only when the list is still empty after the
                    // response.
                    if (mAdapter.data.isEmpty()) {
                        mAdapter.isUseEmpty = true
                        mAdapter.setEmptyView(mEmptyView)
                    }
                }

                // A failure keeps the current items and mPage, so the next refresh or load-more
                // tries the same page again.
                override fun onFail(e: Exception?) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    if (mAdapter.data.isEmpty()) {
                        mAdapter.isUseEmpty = true
                        mAdapter.setEmptyView(mEmptyView)
                    }
                }

            })
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentCollectionSubModeBinding =
        FragmentCollectionSubModeBinding.inflate(inflater)


    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // autoRefresh fires the onRefresh listener set in addListener, so the first page loads
        // only when the fragment is first shown.
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Assigned in initView; getData's callbacks read it, and they only run after initView has
     * finished.
     */
    private lateinit var mEmptyView: View
}
