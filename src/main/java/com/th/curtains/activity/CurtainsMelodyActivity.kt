/*
 * Drives a rhythm screen that lists rhythm modes in a banner, sends the selected mode to
 * CommandUtil and streams microphone volume as brightness values. Modes come first from the local
 * database, or from a bundled JSON asset when the database is empty, and are then replaced by the
 * server list when that list is non-empty. Each mode's chosen sub-mode index is kept in
 * subModeSelected, so tab, page and arrow changes all rebuild the same mode id from the current
 * banner item. Recording runs only while tab 0 is active and the record permission is granted, and
 * each audio buffer is turned into a clamped volume that is sent only when it moves far enough.
 */
package com.th.curtains.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.common.JoyApp
import com.th.common.base.BaseBindingActivity
import com.th.common.db.DBManager
import com.th.common.db.RhythmCurtain
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.isHasContent
import com.th.common.ext.loadUrl
import com.th.common.interfaces.RequestCallback
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.recording.AudioDataReceivedListener
import com.th.common.recording.RecordingThread
import com.th.common.service.RecordServiceUtil
import com.th.common.utils.PermissionUtils
import com.th.common.utils.SoundMeter
import com.th.common.utils.StringUtils
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsMelodyBinding
import com.th.curtains.request.CurtainRepository
import com.xiaojinzi.component.anno.RouterAnno
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.lang.reflect.Type
import kotlin.math.abs

@RouterAnno(hostAndPath = "curtains/curtains_melody")
class CurtainsMelodyActivity : BaseBindingActivity<ActivityCurtainsMelodyBinding>(),
    AudioDataReceivedListener {

    /**
     * Last volume passed to sendRhythmBright; new volumes closer than 3 to it are dropped.
     */
    private var lastBrightness = 0f

    // 实例化RecordingThread并传递回调
    internal val mRecordingThread = RecordingThread(this)

    /**
     * Maps a mode's rhythmCurtainClassValue to its chosen index in modelCurtainQos; a missing key
     * means index 0, so each mode starts on its first sub-mode.
     */
    private val subModeSelected = mutableMapOf<String, Int>()
    /**
     * Backing list for the banner, indexed by bannerView.currentItem; it is filled from local data
     * and then replaced by the server data.
     */
    private val modeList = arrayListOf<RhythmCurtain>()

    override fun titleResId(): Int = R.string.curtain_rhythm

    override fun initViewBinding(): ActivityCurtainsMelodyBinding =
        ActivityCurtainsMelodyBinding.inflate(layoutInflater)

    /**
     * Starts recording only after the permission callback grants access, fills the sensitivity
     * controls from CurtainAttribute, configures the banner adapter, shows local data and then
     * asks the server for fresh data.
     */
    private fun initView() {
        recordPermission {
            mRecordingThread.startRecording()
            RecordServiceUtil.getInstance().bindRecordService(this)
        }
        mBinding.tvSensitivity.text = "${CurtainAttribute.getInstance().sensitivity}%"
        mBinding.sbSensitivity.setRangeProgress(CurtainAttribute.getInstance().sensitivity)
        mBinding.bannerView.apply {
            setAdapter(object : BaseBannerAdapter<RhythmCurtain>() {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_banner_mic
                }

                override fun bindData(
                    holder: BaseViewHolder<RhythmCurtain>,
                    data: RhythmCurtain,
                    position: Int,
                    pageSize: Int
                ) {
                    holder.setText(R.id.tv, data.rhythmCurtainName)
                    val view = holder.findViewById<ImageView>(R.id.iv)
                    view.loadUrl(data.rhythmCurtainIcon)
                }
            })
            setLifecycleRegistry(lifecycle)
            setPageStyle(4, 0.85f)
            setPageMargin(8)
            setIndicatorSlideMode(2)
            setIndicatorView(mBinding.indicatorView)
        }
        initLoadLocal()
        //同步服务器数据
        CurtainRepository.getInstance().getRhythmCurtains(this, object : RequestCallback<List<RhythmCurtain>> {
            // A null or empty server result changes nothing, so the local or asset list stays on
            // screen.
            override fun result(data: List<RhythmCurtain>?) {
                if (!data.isNullOrEmpty()) {
                    modeList.clear()
                    modeList.addAll(data)
                    // Deleting before inserting makes the cached rows match the server list
                    // exactly instead of piling up duplicates.
                    DBManager.get().daoSession.rhythmCurtainDao.apply {
                        deleteAll()
                        insertInTx(data)
                    }
                    mBinding.bannerView.create(modeList)
                }
            }
        })
    }

    private fun addListener() {
        // On a tab change the current mode is re-sent with the new tab index, and then tab 0
        // starts recording while tab 1 stops it and unbinds; any other index leaves recording as
        // it was.
        mBinding.tabLayout.setCallback { selected ->
            mBinding.tabLayout.setSelected(selected)
            mBinding.tvRecord.recordState = false
            //同步之前选中模式
            if (!modeList.isNullOrEmpty()) {
                val itemData = modeList[mBinding.bannerView.currentItem]
                // The mode id is the class value, then the key when it has content, then the type
                // value of the selected sub-mode; for example class "5", key "2" and type value
                // "1" give "521", and an empty key gives "51".
                val curtainId = StringBuilder().apply {
                    append(itemData.rhythmCurtainClassValue)
                    itemData.rhythmCurtainKey.isNotEmpty()
                    if (itemData.rhythmCurtainKey.isHasContent()) {
                        append(itemData.rhythmCurtainKey)
                    }
                    if (itemData.modelCurtainQos.isNullOrEmpty().not()) {
                        val pos = subModeSelected[itemData.rhythmCurtainClassValue] ?: 0
                        append(itemData.modelCurtainQos[pos].rhythmCurtainTypeValue)
                    }
                }.toString()
                CommandUtil.sendLightRhythm(mBinding.tabLayout.selectedIndex, curtainId)
            }
            when (selected) {
                0 -> {
                    recordPermission {
                        mRecordingThread.startRecording()
                        RecordServiceUtil.getInstance().bindRecordService(this)
                    }
                }
                1 -> {
                    mRecordingThread.stopRecording()
                    RecordServiceUtil.getInstance().unBindRecord(this)
                }
            }
        }
        mBinding.tvRecord.clickNoRepeat {
            Log.e(TAG, "addListener: ")
        }
        mBinding.bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The position argument is used for the controls, while the id below is built from
            // bannerView.currentItem.
            override fun onPageSelected(position: Int) {
                Log.e(TAG, "addListener: 手机麦轮播图滑动:$position")
                refreshControl(position)
                if (!modeList.isNullOrEmpty()) {
                    val itemData = modeList[mBinding.bannerView.currentItem]
                    val curtainId = StringBuilder().apply {
                        append(itemData.rhythmCurtainClassValue)
                        if (itemData.rhythmCurtainKey.isHasContent()) {
                            append(itemData.rhythmCurtainKey)
                        }
                        if (itemData.modelCurtainQos.isNullOrEmpty().not()) {
                            val pos = subModeSelected[itemData.rhythmCurtainClassValue] ?: 0
                            append(itemData.modelCurtainQos[pos].rhythmCurtainTypeValue)
                        }
                    }.toString()
                    CommandUtil.sendLightRhythm(mBinding.tabLayout.selectedIndex, curtainId)
                }
            }
        })
        // Text and the stored sensitivity follow every drag step, but the device command is sent
        // only once the finger is lifted.
        mBinding.sbSensitivity.setRangeCallback { range, _, isFingerUp ->
            mBinding.tvSensitivity.text = "${range.rangeProgress}%"
            CurtainAttribute.getInstance().sensitivity = range.rangeProgress
            if (isFingerUp) {
                //停止拖动
                Log.e(TAG, "addListener: ")
                CommandUtil.sendLightSensitivity(CurtainAttribute.getInstance().sensitivity)
            }
        }
        // Moves the current mode to its next sub-mode, wrapping around, stores it, shows its name
        // and sends the rebuilt mode id.
        mBinding.ivColorNext.clickNoRepeat {
            modeList[mBinding.bannerView.currentItem].let { itemData ->
                val pos = itemData.modelCurtainQos.run {
                    val thisAdded = subModeSelected[itemData.rhythmCurtainClassValue] ?: 0
                    // For example with index 2 and 3 sub-modes, added returns 0, so the selection
                    // wraps to the first.
                    thisAdded.added(this.size)
                }
                subModeSelected[itemData.rhythmCurtainClassValue] = pos
                mBinding.tvColorMode.text = itemData.modelCurtainQos[pos].rhythmCurtainTypeName
                StringBuilder().apply {
                    append(itemData.rhythmCurtainClassValue)
                    if (itemData.rhythmCurtainKey.isHasContent()) {
                        append(itemData.rhythmCurtainKey)
                    }
                    append(itemData.modelCurtainQos[pos].rhythmCurtainTypeValue)
                }.let { curtainId ->
                    CommandUtil.sendLightRhythm(mBinding.tabLayout.selectedIndex, curtainId.toString())
                }
            }
        }
        // Same as the next button but moves backwards through the sub-modes, wrapping around.
        mBinding.ivColorPrevious.clickNoRepeat {
            modeList[mBinding.bannerView.currentItem].let { itemData ->
                val pos = itemData.modelCurtainQos.run {
                    val thisAdded = subModeSelected[itemData.rhythmCurtainClassValue] ?: 0
                    // For example with index 0 and 3 sub-modes, reduce returns 2, the last
                    // sub-mode.
                    thisAdded.reduce(this.size)
                }
                subModeSelected[itemData.rhythmCurtainClassValue] = pos
                mBinding.tvColorMode.text = itemData.modelCurtainQos[pos].rhythmCurtainTypeName
                StringBuilder().apply {
                    append(itemData.rhythmCurtainClassValue)
                    if (itemData.rhythmCurtainKey.isHasContent()) {
                        append(itemData.rhythmCurtainKey)
                    }
                    append(itemData.modelCurtainQos[pos].rhythmCurtainTypeValue)
                }.let { curtainId ->
                    CommandUtil.sendLightRhythm(mBinding.tabLayout.selectedIndex, curtainId.toString())
                }
            }
        }
    }

    /**
     * Reads the cached modes; only when none are cached does it parse the asset JSON, add the
     * parsed modes to the loaded list and cache them, so the asset is read at most until the first
     * successful insert.
     */
    private fun initLoadLocal() {
        //先加载本地json文件，同步防止网络请求为空
        val localList = DBManager.get().daoSession.rhythmCurtainDao.loadAll()
        if (localList.isNullOrEmpty()) {
            val localJson = StringUtils.readAssetFile(JoyApp.app, "curtains_melody.json")
            if (localJson.isHasContent()) {
                val type: Type = object : TypeToken<List<RhythmCurtain>>() {}.type
                val localData: List<RhythmCurtain> = Gson().fromJson(localJson, type)
                localList.addAll(localData)
                DBManager.get().daoSession.rhythmCurtainDao.apply {
                    insertInTx(localList)
                }
            }
        }
        //初始化轮播图
        if (localList!!.isNotEmpty()) {
            modeList.clear()
            modeList.addAll(localList)
            mBinding.bannerView.create(modeList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshControl(position: Int) {
        val itemData = modeList[position]
        if (itemData.modelCurtainQos.isNullOrEmpty().not()) {
            mBinding.layoutColorMode.visibility = View.VISIBLE
            val subSelectedPos = subModeSelected[itemData.rhythmCurtainClassValue] ?: 0
            val typeName = itemData.modelCurtainQos[subSelectedPos].rhythmCurtainTypeName
            mBinding.tvColorMode.text = typeName
        } else {
            mBinding.layoutColorMode.visibility = View.GONE
        }
    }

    /**
     * Turns each audio buffer into a level, skips a result of -1, clamps the rest to 1..100 and
     * sends it only when it differs from the last sent value by at least 3; for example after 40 a
     * level of 42 is dropped and 43 is sent and stored.
     */
    override fun onAudioDataReceived(data: ShortArray) {
        var volume = SoundMeter.computeSoundLevel(data)
        if (volume != -1) {
            volume = if (volume < 1) 1 else if (volume >= 100) 100 else volume
            if (abs(volume.toFloat() - lastBrightness) >= 3f){
                lastBrightness = volume.toFloat()
                Log.e(TAG, "onAudioDataReceived: $volume")
                CommandUtil.sendRhythmBright(volume)
            }
        }
    }

    /**
     * Runs call only when RECORD_AUDIO is granted, either directly or through the second request
     * offered after a first denial; the other branches just show tip dialogs.
     */
    private fun recordPermission(call: () -> Unit) {
        PermissionUtils.getInstance().requestPermissionsActivity(this,
            // granted
            {
                call()
            },
            // denied
            {
                permissionDenialTipsDialog.showTipsCancelable(
                    supportFragmentManager,
                    getString(R.string.permission_mic),
                    true
                )
            },
            // denied for the first time
            {
                permissionFirstDenialTipsDialog.showTips(
                    supportFragmentManager,
                    getString(R.string.permission_mic),
                    true
                ) {
                    // Asks for the permission again once the first-denial dialog is confirmed, and
                    // a second refusal falls back to the denial tips.
                    PermissionUtils.getInstance().createRxPermissions(this)
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe { granted ->
                            if (granted) {
                                call()
                            } else {
                                permissionDenialTipsDialog.showTipsCancelable(
                                    supportFragmentManager,
                                    getString(R.string.permission_mic),
                                    true
                                )
                            }
                        }
                }
            },
            // rationale
            {
                permissionTipsDialog.showRequestTips(
                    supportFragmentManager,
                    getString(R.string.request_mic_permission),
                    getString(R.string.record_audio_desc),
                )
            }, Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Steps forward through 0..max-1, returning 0 once the next value would reach max.
     */
    private fun Int.added(max: Int): Int {
        return if (this + 1 >= max) 0 else this + 1
    }

    /**
     * Steps backward through 0..max-1, returning max-1 when the value would drop below 0.
     */
    private fun Int.reduce(max: Int): Int {
        return if (this - 1 < 0) max - 1 else this - 1
    }

    /**
     * initView runs before addListener, so the banner adapter and first data exist before the page
     * and tab callbacks are registered; rhythm state is then switched on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
        CommandUtil.sendRhythmState(true)
    }

    /**
     * Undoes what onCreate and tab 0 started: stops recording, unbinds the record service and
     * switches rhythm state off.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRecordingThread.stopRecording()
        RecordServiceUtil.getInstance().unBindRecord(this)
        CommandUtil.sendRhythmState(false)
    }
}
