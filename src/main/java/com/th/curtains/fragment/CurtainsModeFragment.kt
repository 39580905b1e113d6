/*
 * A fragment that shows one gallery class of curtain light effects as a two-column grid and sends
 * the chosen effect to the connected device. It also has brightness, speed and direction controls,
 * which write to the shared CurtainAttribute instance and send commands. The grid first loads from
 * the local database, which is seeded from bundled asset JSON when empty; pull-to-refresh and
 * load-more then replace or extend it with server pages that are written back to the database. On
 * some devices an effect comes as a bin file: it is read from a local cache or downloaded, then
 * sent. Bluetooth events close the progress dialog or continue the transfer.
 */
package com.th.curtains.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.http.listener.OnDownloadListener
import com.th.common.JoyApp
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.db.GalleryClass
import com.th.common.db.GalleryInfo
import com.th.common.db.GalleryPage
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.isHasContent
import com.th.common.ext.loadUrl
import com.th.common.ext.toMd5
import com.th.common.interfaces.RequestCallback
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.storage.GalleryInfoDao
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.common.utils.ScreenUtils
import com.th.common.utils.StringUtils
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.FragmentCurtainsModeStaticGalleryBinding
import com.th.curtains.databinding.ItemModeEffectBinding
import com.th.curtains.request.CurtainRepository
import com.th.curtains.utils.AnimIndexUtils
import com.th.curtains.utils.BinUtils

import java.io.File

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CurtainsModeFragment : BaseBindingLifeFragment<FragmentCurtainsModeStaticGalleryBinding>() {

    companion object {
        /**
         * Builds the fragment with its arguments; the keys "serializable" and "showLocalData" must
         * match the ones that initView, initLoadLocal and loadData read back.
         */
        @JvmStatic
        fun newInstance(galleryClass: GalleryClass, showLocal: Boolean): CurtainsModeFragment {
            val fragment = CurtainsModeFragment()
            val bundle = Bundle()
            bundle.putParcelable("serializable", galleryClass)
            bundle.putBoolean("showLocalData", showLocal)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Index into mDirectionResIds, kept in 0..5 by the wrap-around in the previous and next
     * handlers.
     */
    private var mCurrentDirection = 0
    private val mDirectionResIds = arrayOf(
        R.string.regular,
        R.string.left_shift,
        R.string.right_shift,
        R.string.move_up,
        R.string.move_down,
        R.string.flicker
    )

    /**
     * The effect whose bin is being sent, set by the grid click handler before checkBin runs;
     * binListener and the EVENT_ASK_USER_DIY_EXIT handler read it later.
     */
    var mCurrentGalleryInfo: GalleryInfo? = null

    /**
     * Last page number the server reported; loadData asks for page + 1, and refresh resets it to 0
     * so page 1 is requested.
     */
    private var page = 0
    /**
     * The adapter holds this same list object, so every update changes it in place and never
     * replaces it.
     */
    val effectList = mutableListOf<GalleryInfo>()

    /**
     * When false, the first time the fragment is shown it starts a server refresh; when true, only
     * local data is shown until the user pulls.
     */
    private var showLocal = true

    private val binListener = object : OnDownloadListener {
        // Stores the download time in seconds under the MD5 of the bin URL, the same key checkBin
        // and the click handler read, then sends the bytes. A null file closes the dialog instead.
        override fun onComplete(file: File?) {
            file?.let { file ->
                val bytes = file.readBytes()
                mCurrentGalleryInfo?.let {
                    val saveTime = System.currentTimeMillis() / 1000
                    AppPrefs.putLong(it.galleryBinUrl.toMd5(), saveTime)
                    sendBin(bytes, saveTime, it.galleryBinType)
                }
            } ?: run {
                dismissSendDataDialog()
            }
        }

        override fun onError(file: File?, e: java.lang.Exception?) {
            dismissSendDataDialog()
        }

        override fun onStart(file: File?) {

        }

        override fun onEnd(file: File?) {

        }

        override fun onProgress(file: File?, progress: Int) {
        }
    }


    override fun initViewBinding(inflater: LayoutInflater): FragmentCurtainsModeStaticGalleryBinding {
        return FragmentCurtainsModeStaticGalleryBinding.inflate(inflater)
    }

    /**
     * Opens the progress dialog, then sends the cached bin from filesDir/imgBins/<md5 of URL>.bin
     * if BinUtils reports it present, or downloads it through binListener. The saved time defaults
     * to the current time in seconds when no entry exists yet.
     */
    fun checkBin(it: GalleryInfo) {
        showSendDataDialog()
        val saveTime =
            AppPrefs.getLong2(it.galleryBinUrl.toMd5(), System.currentTimeMillis() / 1000)
        if (BinUtils.checkBin(it.galleryBinUrl)) {
            val file = File("${JoyApp.app.filesDir}/imgBins", "${it.galleryBinUrl.toMd5()}.bin")
            val bytes = file.readBytes()
            sendBin(bytes, saveTime, it.galleryBinType)
        } else {
            BinUtils.downloadBin(this, saveTime, it.galleryBinUrl, binListener)
        }
    }

    /**
     * Replaces the contents of effectList in place and redraws the whole grid.
     */
    private fun initList(list: List<GalleryInfo>) {
        effectList.clear()
        effectList.addAll(list)
        mBinding.rvEffect.adapter?.notifyDataSetChanged()
    }

    private fun initListener() {
        // The value and label change on every slider move, but the command is sent only when
        // isFinish is true, so a drag sends one command instead of one per step.
        mBinding.sbBright.setRangeCallback { rangeSeekBar, fromUser, isFinish ->
            CurtainAttribute.instance.brightness = rangeSeekBar.rangeProgress
            mBinding.tvBright.text = "${CurtainAttribute.instance.brightness}%"
            if (isFinish) {
                CommandUtil.sendLightBright(CurtainAttribute.instance.brightness)
            }
        }

        mBinding.sbSpeed.setRangeCallback { rangeSeekBar, fromUser, isFinish ->
            CurtainAttribute.instance.speed = rangeSeekBar.rangeProgress
            mBinding.tvSpeed.text = "${CurtainAttribute.instance.speed}"
            if (isFinish) {
                CommandUtil.sendLightSpeed(CurtainAttribute.instance.speed)
            }
        }

        mBinding.ivPrevious.clickNoRepeat {
            // Steps back with wrap-around, for example from 0 to -1 and then to 5, the last entry.
            mCurrentDirection--
            if (mCurrentDirection < 0) {
                mCurrentDirection = mDirectionResIds.size - 1
            }

            mBinding.tvDirection.setText(mDirectionResIds[mCurrentDirection])
            // Passes the string resource ID of the chosen entry, while animIndex below stores its
            // index.
            CommandUtil.sendAnimaEffect(mDirectionResIds[mCurrentDirection])
            CurtainAttribute.instance.animIndex = mCurrentDirection
        }

        mBinding.ivNext.clickNoRepeat {
            mCurrentDirection++
            if (mCurrentDirection == mDirectionResIds.size) {
                mCurrentDirection = 0
            }
            mBinding.tvDirection.setText(mDirectionResIds[mCurrentDirection])
            CommandUtil.sendAnimaEffect(mDirectionResIds[mCurrentDirection])
            CurtainAttribute.instance.animIndex = mCurrentDirection
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })
    }

    private fun initLoadLocal() {
        // Cached rows are matched by galleryClassId; a null class matches against null.
        val galleryClass = arguments?.getParcelable<GalleryClass>("serializable")
        val list = DBManager.get().daoSession.galleryInfoDao.queryBuilder().where(
            GalleryInfoDao.Properties.GalleryClassId.eq(galleryClass?.galleryClassId)
        ).list()
        // An empty cache is filled from a bundled asset chosen by class ID. IDs other than 4, 5
        // and 6 fall back to the class 4 file.
        if (list.isNullOrEmpty()) {
            //请求本地数据
            val json = StringUtils.readAssetFile(
                JoyApp.app, when (galleryClass?.galleryClassId) {
                    4L -> "curtains_gallery_info_4.json"
                    5L -> "curtains_gallery_info_5.json"
                    6L -> "curtains_gallery_info_6.json"
                    else -> "curtains_gallery_info_4.json"
                }
            )
            if (json.isHasContent()) {
                val type = object : TypeToken<List<GalleryInfo>>() {}.type
                val list1 = Gson().fromJson<List<GalleryInfo>>(json, type)

                list1.forEach {
                    // Each parsed item is stamped with the current class ID so that the query
                    // above finds it next time.
                    it.galleryClassId = galleryClass?.galleryClassId
                }
                list.addAll(list1)
                DBManager.get().daoSession.galleryInfoDao.insertInTx(list)
            }
        }
        // A still-empty result leaves the grid as it was.
        if (list.isNotEmpty()) {
            initList(list)
        }
    }

    private fun initView() {
        // Restores the direction from the shared animIndex, converted to an index that can be used
        // with mDirectionResIds.
        mCurrentDirection =
            AnimIndexUtils.parseAminIndex(CurtainAttribute.instance.animIndex)
        mBinding.tvDirection.setText(mDirectionResIds[mCurrentDirection])

        mBinding.sbBright.setRangeProgress(CurtainAttribute.instance.brightness)
        mBinding.tvBright.text = "${CurtainAttribute.instance.brightness}%"

        mBinding.sbSpeed.setRangeProgress(CurtainAttribute.instance.speed)
        mBinding.tvSpeed.text = "${CurtainAttribute.instance.speed}"

        showLocal = arguments?.getBoolean("showLocalData", true) ?: true

        initLoadLocal()
        val galleryClass = arguments?.getParcelable<GalleryClass>("serializable")
        galleryClass?.let {
            // Each control row is shown only when its flag string equals "1"; with no class
            // argument the layout visibility stays as inflated.
            mBinding.layoutBright.isVisible = TextUtils.equals("1", it.isHasBright())
            mBinding.layoutSpeed.isVisible = TextUtils.equals("1", it.isHasSpeed())
            mBinding.layoutDirection.isVisible = TextUtils.equals("1", it.isHasDirection())
        }

        mBinding.rvEffect.layoutManager =
            GridLayoutManager(requireContext(), 2)

        mBinding.rvEffect.adapter = object :
            CommonAdapter<GalleryInfo, ItemModeEffectBinding>(requireContext(), effectList) {

            // Selection is kept by adapter position. -1 means nothing is selected, so a reloaded
            // list keeps highlighting the same index.
            private var selectPos = -1
            private var lastPos = -1

            override fun getViewBinding(
                parent: ViewGroup,
                viewType: Int
            ): ItemModeEffectBinding {
                return ItemModeEffectBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    parent,
                    false
                )
            }

            override fun convert(v: ItemModeEffectBinding, t: GalleryInfo, position: Int) {
                v.iv.loadUrl(t.galleryIcon)
                v.selectFrame.isVisible = selectPos == position
                v.layout.clickNoRepeat {
                    // Redraws only the old and new rows. For example, moving from 3 to 5 rebinds
                    // row 3 to hide its frame and row 5 to show it.
                    lastPos = selectPos
                    selectPos = position
                    notifyItemChanged(lastPos)
                    notifyItemChanged(selectPos)
                    // Only P022 devices use bin files. Other devices, and items without a bin, get
                    // the effect's galleryOrder command string instead.
                    if (PidUtil.isP022()) {
                        //有bin文件
                        if (t.galleryHasBin == 1 && t.galleryBinUrl?.isNotEmpty() == true) {

                            mCurrentGalleryInfo = t

                            val integer = AppPrefs.getCachedValue()
                            // When the cached value is 0 and the bin type is 1, the device is
                            // first asked about exiting DIY animation. The reply comes back as
                            // EVENT_ASK_USER_DIY_EXIT, and onEvent then either closes the dialog
                            // or continues with checkBin.
                            if (integer != null && integer == 0 && t.galleryBinType == 1) {

                                val saveTime = AppPrefs.getLong2(
                                    t.galleryBinUrl.toMd5(),
                                    System.currentTimeMillis() / 1000
                                )
                                CommandUtil.askDiyAnimExit(saveTime)
                            } else {
                                checkBin(t)
                            }

                        } else {
                            CommandUtil.stringCmdInsertCrc(t.galleryOrder, false)
                        }

                    } else {
                        CommandUtil.stringCmdInsertCrc(t.galleryOrder, false)
                    }
                }
            }
        }
        // Turns off the default change animations, so notifyItemChanged redraws the selection
        // frame without a cross-fade.
        mBinding.rvEffect.itemAnimator = null
        // A transparent 12dp divider adds spacing between grid cells.
        mContext.dividerBuilder().color(Color.TRANSPARENT)
            .size(ScreenUtils.dpToPx(12f))
            .build().addTo(mBinding.rvEffect)
    }

    /**
     * Requests 50 items of the class, with class ID 0 when there is no argument. Both refresh and
     * load-more indicators are stopped on every reply, whichever one started.
     */
    private fun loadData(isRefresh: Boolean) {
        val galleryClass = arguments?.getParcelable<GalleryClass>("serializable")
        CurtainRepository.getInstance().getGalleryPage(
            this, galleryClass?.galleryClassId ?: 0L,
            50, page + 1, object : RequestCallback<GalleryPage> {
                override fun result(result: GalleryPage?) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    result?.let {
                        page = it.currPage
                        // Disables load-more once the last page arrives, for example at page 3 of
                        // 3.
                        mBinding.refreshLayout.setNoMoreData(it.currPage >= it.totalPage)
                        if (isRefresh) {
                            // A refresh drops both the shown list and this class's cached rows, so
                            // the database then holds only the pages fetched since.
                            effectList.clear()
                            val list =
                                DBManager.get().daoSession.galleryInfoDao.queryBuilder().where(
                                    GalleryInfoDao.Properties.GalleryClassId.eq(galleryClass?.galleryClassId)
                                ).list()
                            DBManager.get().daoSession.galleryInfoDao.deleteInTx(list)
                        }

                        it.list.forEach {
                            it.galleryClassId = galleryClass?.galleryClassId
                        }
                        effectList.addAll(it.list)

                        DBManager.get().daoSession.galleryInfoDao.insertInTx(it.list)

                        mBinding.rvEffect.adapter?.notifyDataSetChanged()
                    } ?: run {
                        // A null reply falls back to the database or asset data.
                        initLoadLocal()
                    }
                }
            }
        )
    }

    private fun sendBin(fileBytes: ByteArray, saveTime: Long, binType: Int) {
        // Command byte of the bin transfer, chosen by bin type and device group
        val cmd = if (binType == 0) {
            68
        } else {

            // For group type 1004 the light-mode command is sent before the bin data, and command
            // byte 71 marks the transfer so onEvent can react to its reply.
            if (BlueDeviceManager.getInstance().isGroupType1004) {
                CommandUtil.sendLightMode(
                    5.toByte(),
                    1.toByte(),
                    0.toByte()
                )
                71
            } else {
                69
            }
        }

        CommandUtil.sendImgBinData(
            fileBytes, saveTime,
            cmd.toByte()
        )
    }

    /**
     * Both branches act only while isVisibleToUser is true, so a fragment that is not on screen
     * ignores the message. The casts assume a Boolean value for the exit question and a Byte for
     * the data reply.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "EVENT_ASK_USER_DIY_EXIT" -> {
                if (isVisibleToUser()) {
                    // True closes the dialog without sending; false continues with the bin of the
                    // effect that was last clicked.
                    if (blueMessage.value as Boolean) {
                        dismissSendDataDialog()
                    } else {
                        mCurrentGalleryInfo?.let {
                            checkBin(it)
                        }
                    }
                }
            }

            "EVENT_BLE_DATA_REPLY" -> {
                if (isVisibleToUser()) {
                    dismissSendDataDialog()
                    val command = blueMessage.value as Byte

                    // 71 is the command byte sent by sendBin for group type 1004
                    if (BlueDeviceManager.getInstance().isGroupType1004) {
                        if (command == 71.toByte()) {
                            CommandUtil.splicingTimePlay()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initView sets the first slider and direction values and
        // builds the grid.
        initListener()
        initView()
    }

    /**
     * Re-reads brightness, speed and direction from the shared CurtainAttribute each time the
     * fragment is shown, because those values may have changed while it was hidden.
     */
    override fun onVisible() {
        super.onVisible()
        mBinding.sbBright.setRangeProgress(CurtainAttribute.instance.brightness)
        mBinding.tvBright.text = "${CurtainAttribute.instance.brightness}%"

        mBinding.sbSpeed.setRangeProgress(CurtainAttribute.instance.speed)
        mBinding.tvSpeed.text = "${CurtainAttribute.instance.speed}"

        mCurrentDirection =
            AnimIndexUtils.parseAminIndex(CurtainAttribute.instance.animIndex)
        mBinding.tvDirection.setText(mDirectionResIds[mCurrentDirection])
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        if (showLocal.not()) {
            // autoRefresh goes through the onRefresh listener set in initListener, which resets
            // the page and calls loadData(true).
            mBinding.refreshLayout.autoRefresh()
        }
    }
}
