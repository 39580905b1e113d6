/*
 * Shows the modes of one model class, loaded from a paged network request with a database and
 * bundled-cache fallback, and lets the user pick a mode and, for fireworks classes, set its speed
 * and sound. onViewCreated reads the class id and flags from the arguments and then runs initView,
 * which must come first because it creates modeAdapter. onVisibleFirst fills the list from local
 * data and, when showLocal is false, starts a refresh that leads to loadData. Each successful page
 * is stored by saveModel and appended to the adapter, and page one first clears both. The
 * adapter's selectPos is shared state: clicks set it, the speed bar edits the selected item, and
 * device events play sounds for it.
 */
package com.th.hc.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.JoyApp
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.cache.HCCache
import com.th.common.db.DBManager
import com.th.common.db.ModelItem
import com.th.common.http.model.HttpListData
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import com.th.common.utils.DialogUtils
import com.th.common.utils.PidUtil
import com.th.common.utils.ScreenUtils2
import com.th.common.utils.SoundPoolUtil
import com.th.hc.adapters.SubModeAdapter
import com.th.hc.api.ModeListApi
import com.th.hc.databinding.FragmentSubModelBinding
import com.th.hc.dialogs.FireAudioDialog
import app.repository.RhythmRepository
import com.th.hc.R
import kotlin.random.Random
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Locale

class SubModelFragment : BaseBindingLifeFragment<FragmentSubModelBinding>() {
    private var modelClassId = 0
    private var isFire = false
    private var showLocal = true
    /**
     * Next page to request. It is reset to 1 on pull-to-refresh and advanced only after a
     * successful response that is not the last page.
     */
    private var page = 1
    /**
     * Created in initView; onVisible and onEvent also use it, so they rely on initView having
     * already run.
     */
    private lateinit var modeAdapter: SubModeAdapter

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Fireworks classes use a three-column grid with transparent 13dp gaps, and the others use
        // a single-column list.
        if (isFire) {
            //烟花设备
            mBinding.rvModel.layoutManager = GridLayoutManager(mContext, 3)
            val divider = mContext.dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(ScreenUtils2.dpToPx(13f))
                .build()
            divider.addTo(mBinding.rvModel)
        } else {
            mBinding.rvModel.layoutManager = LinearLayoutManager(mContext)
        }
        modeAdapter = SubModeAdapter(isFire, this)
        // The audio flag defaults to true when unset and is read again on every onVisible.
        fireAudioEnable = AppPrefs.getBoolean2("SP_KEY_AUDIO_ENABLE", true)
        modeAdapter.setFireAudioEnable(fireAudioEnable)
        mBinding.rvModel.itemAnimator = null
        mBinding.rvModel.adapter = modeAdapter

        modeAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            modeAdapter.selectItem(i)
            modeAdapter.sendClassData(i, modeAdapter.data[i] as ModelItem)
            if (isFire) {
                mBinding.sbSpeed.isEnabled = true
                // Selecting a fireworks mode enables the speed bar and loads that item's own speed
                // into it, so a modelSpeed of 50 shows "50%".
                var speed = (modeAdapter.data[i] as ModelItem).modelSpeed
                mBinding.sbSpeed.rangeProgress = speed
                mBinding.tvSpeed.text = "$speed%"
                // The first-use tip appears only for modes with a nonzero sound flag, and only
                // until the dialog's callback stores SP_KEY_AUDIO_TIPS as true.
                if ((modeAdapter.data[i] as ModelItem).soundEffectsFlag != 0 && !AppPrefs.getBoolean2("SP_KEY_AUDIO_TIPS", false)){
                    DialogUtils.showKnowDialog(requireActivity(), getString(R.string.hc_yh_audio_first_use_tips)){
                        AppPrefs.putBoolean2("SP_KEY_AUDIO_TIPS",true)
                    }
                }
            }
        }

        //下拉刷新，上拉加载
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
        })

        // Rise and boom choices are stored per modelId; onEvent reads them back, with defaults 1
        // and 5.
        fireAudioDialog.setSelectedListener { modelItem, riseId, boomId ->
            AppPrefs.setFireAudioRise(modelItem.modelId, riseId)
            AppPrefs.setFireAudioBoom(modelItem.modelId, boomId)
        }

        modeAdapter.setClickSpeakerListener { i: Int, modelItem: ModelItem ->
            //弹窗
            if (!fireAudioEnable){
                DialogUtils.showKnowDialog(requireActivity(), getString(R.string.hc_yh_audio_disable_tips))
            }else{
                fireAudioDialog.show(childFragmentManager, modelItem)
            }
        }

        // Every drag step writes the new speed into the selected item in memory, but the item is
        // sent again only when isFinal is true. Nothing changes while no mode is selected.
        mBinding.sbSpeed.setRangeCallback { rangeSeekBar, _, isFinal: Boolean ->
            //更新选中模式的速度，拖动结束时发送
            var selectPos = modeAdapter.selectPos
            if (selectPos >= 0) {
                var progress: Int = rangeSeekBar.rangeProgress
                (modeAdapter.data[selectPos] as ModelItem).modelSpeed = progress
                mBinding.tvSpeed.text = "$progress%"
                if (isFinal) {
                    modeAdapter.sendClassData(selectPos, modeAdapter.data[selectPos] as ModelItem)
                }
            }

        }
    }

    //数据来自于网络，失败时使用本地缓存
    private fun loadData() {
        // A null result counts as failure; a non-null result is a page of items for modelClassId.
        RhythmRepository.getInstance().requestModeList(this, modelClassId, page, AppPrefs.getEquiptype(), object : RequestCallback<HttpListData.ListBean<ModeListApi.ModeListInfo>> {
            override fun result(data: HttpListData.ListBean<ModeListApi.ModeListInfo>?) {
                if (data != null) {
                    // page only advances when more pages exist, so a repeated load-more after the
                    // last page would ask for the same page again.
                    if (!data.isLastPage) {
                        page++
                    }
                    //是否允许加载
                    mBinding.refreshLayout.setEnableLoadMore(!data.isLastPage)

                    // Page one replaces everything: it clears the list and selection, then deletes
                    // this class's rows for the current pid before saveModel inserts the new ones.
                    if (data.pageIndex == 1) {
                        mBinding.refreshLayout.finishRefresh()
                        modeAdapter.data.clear()
                        if (modeAdapter.selectPos >= 0) {
                            modeAdapter.clearSelect()
                        }
                        DBManager.get().deleteAllByParentId(modelClassId, PidUtil.getPid())
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    val items: List<ModeListApi.ModeListInfo> = data.items
                    saveModel(items)
                    if (data.pageIndex == 1) {
                        showSpeed()
                    }

                } else {
                    // Both finish calls run because the callback does not track whether a refresh
                    // or a load-more started the request.
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    //加载数据失败，且未加载成功
                    if (page == 1) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        if (modeAdapter.data.isEmpty()) {
                            //加载本地数据
                            loadLocalData()
                        }
                    }

                }
            }
        })
    }

    private fun loadLocalData() {
        modeAdapter.data.clear()
        // The database is tried first, and the bundled cache entry for this class is used only
        // when the database has no rows.
        val list = DBManager.get().queryModelItemByParentId(modelClassId, PidUtil.getPid())
        if (list.isEmpty()) {
            val language = AppUtils.getHttpApiLanguageParam().lowercase()
            //本地没有数据，则用本地资源
            val modelInit = HCCache.getInstance().getCacheData().modelInit?.firstOrNull { it.modelClassId == modelClassId }
            modelInit?.let {
                val modelList = ArrayList<ModelItem>()
                for (modelListBean in it.modelList) {
                    val modelItem = ModelItem()
                    modelItem.modelId = modelListBean.modelId
                    // Bundled icons are loaded from the app's assets folder instead of a remote
                    // URL.
                    modelItem.modelIcon = "file:///android_asset/cache/imgs/${modelListBean.modelIcon}"
                    modelItem.modelFireworks = modelListBean.modelFireworks
                    modelItem.modelGif = modelListBean.modelGif
                    modelItem.modelOrder = modelListBean.modelOrder
                    // The API language parameter is lowercased first, so "DE" selects modelNameDe;
                    // any unlisted language falls back to English.
                    modelItem.modelName = when (language) {
                        "de" -> modelListBean.modelNameDe
                        "fr" -> modelListBean.modelNameFr
                        "es" -> modelListBean.modelNameEs
                        "it" -> modelListBean.modelNameIt
                        "ja" -> modelListBean.modelNameJa
                        "zh" -> modelListBean.modelNameZh
                        else -> modelListBean.modelNameEn
                    }
                    modelItem.parentClassId = modelClassId
                    // A speed of 0 is stored as 50, the same default used by saveModel and for the
                    // database rows below.
                    modelItem.modelSpeed = if (modelListBean.modelSpeed == 0) 50 else modelListBean.modelSpeed
                    modelItem.soundEffectsFlag = modelListBean.soundEffectsFlag
                    modelItem.pid = PidUtil.getPid()
                    modelList.add(modelItem)
                }
                modeAdapter.data.addAll(modelList)
            }
        } else {
            for (modelItem in list) {
                modelItem.modelSpeed = if (modelItem.modelSpeed == 0) 50 else modelItem.modelSpeed
                modelItem.pid = PidUtil.getPid()
            }
            modeAdapter.data.addAll(list)
        }
        modeAdapter.notifyDataSetChanged()
        // Local data is not paged, so load-more stays off until a network page turns it back on.
        mBinding.refreshLayout.setEnableLoadMore(false)
        showSpeed()
    }

    private fun saveModel(data: List<ModeListApi.ModeListInfo>) {
        val list = mutableListOf<ModelItem>()
        for (modelListBean in data) {
            val item = ModelItem()
            item.modelId = modelListBean.id
            item.modelIcon = modelListBean.icon
            item.modelFireworks = modelListBean.fireworks
            item.modelGif = modelListBean.gif
            item.modelOrder = modelListBean.order
            item.modelName = modelListBean.name
            item.parentClassId = modelClassId
            item.modelSpeed = if (modelListBean.speed == 0) 50 else modelListBean.speed
            item.soundEffectsFlag = modelListBean.soundEffectsFlag
            item.serviceVersion = modelListBean.serviceVersion
            item.pid = PidUtil.getPid()
            item.modelCollect = modelListBean.collect
            // Each item is inserted into the database as it is built, before the whole batch is
            // appended to the adapter and the list is redrawn.
            DBManager.get().modelItemDao.insert(item)
            list.add(item)
        }
        modeAdapter.data.addAll(list)
        modeAdapter.notifyDataSetChanged()
    }

    /**
     * The speed bar is shown only for fireworks classes with at least one mode, and it is enabled
     * only while a mode is selected; otherwise it is hidden.
     */
    private fun showSpeed() {
        mBinding.sbSpeed.isEnabled = false
        if (isFire) {
            if (!modeAdapter.data.isEmpty()) {
                mBinding.llSpeed.visibility = View.VISIBLE
                var selectPos = modeAdapter.selectPos
                if (selectPos >= 0) {
                    mBinding.sbSpeed.isEnabled = true
                }
                return
            }
        }
        mBinding.llSpeed.visibility = View.GONE
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentSubModelBinding {
        return FragmentSubModelBinding.inflate(layoutInflater)
    }

    private var fireAudioEnable = false
    private val fireAudioDialog = FireAudioDialog()
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when(blueMessage.type){
            "MSG_EVENT_SET_SUB_MODE"->{
                // The selection is cleared only when this fragment is not visible to the user, so
                // the visible fragment keeps its own selection.
                if (!this.isVisibleToUser()) {
                    //清除选项
                    if (modeAdapter.selectPos >= 0) {
                        modeAdapter.clearSelect()
                        if (isFire) {
                            mBinding.sbSpeed.isEnabled = false
                        }
                    }
                }
            }

            "EVENT_HC_YH_AUDIO_ENABLE" ->{
                // Hidden fragments ignore this event and pick up the current preference in
                // onVisible instead.
                if (this.isVisibleToUser()) {
                    fireAudioEnable = blueMessage.value as Boolean
                    modeAdapter.setFireAudioEnable(fireAudioEnable)
                }
            }

            "EVENT_HC_YH_ACTION" ->{
                // Sound plays only when audio is on, the picker dialog is closed, a mode is
                // selected and that mode has both modelFireworks and soundEffectsFlag equal to 1.
                if (!fireAudioEnable){
                    return
                }
                if (fireAudioDialog.isShowing){
                    return
                }
                val bytes = blueMessage.value as ByteArray
                //0x01 升空  0x02 爆炸
                if (modeAdapter.selectPos < 0) {
                    return
                }
                val modelItem = modeAdapter.data[modeAdapter.selectPos] as ModelItem
                //是烟花
                if (modelItem.modelFireworks != 1) {
                    return
                }
                //支持音效
                if (modelItem.soundEffectsFlag != 1) {
                    return
                }

                //当前播放速率
                val speed = String.format(Locale.ROOT, "%.1f", modelItem.modelSpeed / 200f).toFloat() + 0.5f
                val fireAudioRiseId = AppPrefs.getFireAudioRise(modelItem.modelId, 1)
                val fireAudioBoomId = AppPrefs.getFireAudioBoom(modelItem.modelId, 5)
                when (bytes[0]) {
                    0x01.toByte() -> {
                        //升天
                        var checked = if (fireAudioRiseId < 6) fireAudioRiseId else Random.nextInt(1, 6)

                        JoyApp.getApp().fireAudioRiseMap.get(checked)?.let { rise ->
                            SoundPoolUtil.getInstance().playRes(rise, speed)
                        }
                    }

                    0x02.toByte() -> {
                        //爆炸
                        var checked = if (fireAudioBoomId < 6) fireAudioBoomId else Random.nextInt(1, 6)

                        JoyApp.getApp().fireAudioBoomMap.get(checked)?.let { boom ->
                            SoundPoolUtil.getInstance().playRes(boom, speed)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave the defaults: class 0, not fireworks, and local data shown.
        var arguments = arguments
        arguments?.let {
            modelClassId = it.getInt("modelClassId", 0)
            isFire = it.getInt("isFireworks", 0) == 1
            showLocal = it.getBoolean("showLocalData", true)
        }

        initView()
    }

    override fun onVisible() {
        super.onVisible()
        //刷新一下是否开启音效
        fireAudioEnable = AppPrefs.getBoolean2("SP_KEY_AUDIO_ENABLE", true)
        modeAdapter.setFireAudioEnable(fireAudioEnable)
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The local list is always loaded when the fragment is first visible. autoRefresh() is called only
        // when showLocal is false.
        loadLocalData()
        if (!showLocal) {
            mBinding.refreshLayout.autoRefresh()
        }
    }

}
