/*
 * Runs a curtain's rhythm mode. On create it tells the device that rhythm mode is on, loads rhythm
 * classes into tabbed fragments, and waits for EventBus messages that carry the selected
 * RhythmCurtain. Each selection either sends a text command, built from the class value, the key
 * and the chosen sub-mode, or sends a cached or downloaded bin file and then sends the follow-up
 * command when the device replies. While tab 0 of the tab bar is selected, microphone buffers
 * become a level from 1 to 100, which is sent as brightness. subModeSelected keeps the chosen
 * sub-mode for each class value, so returning to a class restores its last choice.
 */
package com.th.curtains.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.hjq.http.listener.OnDownloadListener
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.adapter.MagicLineIndicatorAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.RhythmCurtain
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.initFragment
import com.th.common.ext.isHasContent
import com.th.common.ext.toMd5
import com.th.common.interfaces.RequestCallback
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.recording.AudioDataReceivedListener
import com.th.common.recording.RecordingThread
import com.th.common.service.RecordServiceUtil
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.MagicBindVpUtils
import com.th.common.utils.PermissionUtils
import com.th.common.utils.AppPrefs
import com.th.common.utils.SoundMeter
import com.th.curtains.R
import com.th.curtains.bean.RhythmClass
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainMelody2Binding
import com.th.curtains.fragment.RhythmImgAnimFragment
import com.th.curtains.fragment.RhythmSingleEffectFragment
import com.th.curtains.request.RhythmRequest
import com.th.curtains.utils.BinUtils
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.io.File
import kotlin.math.abs

/**
 * Opened through the router path in the annotation; it receives microphone buffers from
 * mRecordingThread as its AudioDataReceivedListener.
 */
@RouterAnno(hostAndPath = "curtains/curtainsRhythm2")
class CurtainMelody2Activity : BaseBindingActivity<ActivityCurtainMelody2Binding>(),
    AudioDataReceivedListener {
    private lateinit var commonNavigator: CommonNavigator
    /**
     * The selection last received through EventBus. It is null until EVENT_CURTAIN_RHYTHM_DATA or
     * EVENT_CURTAIN_RHYTHM_DIY_IMG arrives, and every command builder below does nothing while it
     * is null.
     */
    private var mRhythmCurtain: RhythmCurtain? = null
    /**
     * True when the class value of the selection is "02"; sendBin uses it to pick the animation
     * bin command byte.
     */
    private var isSendAnimBin = false

    override fun titleResId(): Int {
        return R.string.curtain_rhythm
    }

    override fun initViewBinding(): ActivityCurtainMelody2Binding {
        return ActivityCurtainMelody2Binding.inflate(layoutInflater)
    }

    /**
     * Written only by startRecord and stopRecord; onAudioDataReceived drops buffers while it is
     * true, so buffers that arrive after stopping send no brightness.
     */
    private var stopRecord = false
    /**
     * Built at field initialization with this activity as its listener; it is started and stopped
     * only through startRecord and stopRecord.
     */
    private val mRecordingThread: RecordingThread = RecordingThread(this)

    private val tabList = mutableListOf<String>()
    private val rhythmClassList = mutableListOf<RhythmClass>()
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Maps rhythmCurtainClassValue to an index into modelCurtainQos, and a missing key means index
     * 0. For example, two clicks on next for class "01" with three sub-modes leave "01" -> 2.
     */
    private val subModeSelected = mutableMapOf<String, Int>()
    /**
     * The level last sent as brightness. It starts at 0, so the first level of 3 or more is sent.
     */
    private var lastBrightness = 0f

    /**
     * 创建 View
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
        // Turns rhythm on before the tabs load; onDestroy sends the matching false.
        CommandUtil.sendRhythmState(true)
        getTabs()
    }

    /**
     * 绑定事件
     */
    private fun addListener() {
        // Index 0 starts microphone recording and index 1 stops it. The selected index is also the
        // first argument of every sendLightRhythm, so the command is resent for the current
        // selection.
        mBinding.tabBar.setCallback {
            mBinding.tabBar.setSelected(it)
            when (it) {
                0 -> {
                    //获取麦克风权限
                    recordPermission {
                        startRecord()
                    }
                }

                1 -> stopRecord()
            }
            // The command is the class value, then the key when it has content, then the selected
            // sub-mode's type value, or nothing when there are no sub-modes. For example, class
            // "01", no key and sub-mode value "05" give "0105".
            mRhythmCurtain?.apply {
                val commandValue =
                    StringBuilder().append(rhythmCurtainClassValue)
                        .append(if (rhythmCurtainKey.isHasContent()) rhythmCurtainKey else "")
                        .append(
                            if (!modelCurtainQos.isNullOrEmpty())
                                modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeValue else ""
                        )
                        .toString()
                CommandUtil.sendLightRhythm(
                    mBinding.tabBar.selectedIndex,
                    commandValue
                )
            }
        }
        //灵敏度
        mBinding.sensitivitySeekBar.setRangeCallback { view, progress, isTouchEnd ->
            mBinding.sensitivityText.text = "${view.rangeProgress}%"
            CurtainAttribute.getInstance().sensitivity = view.rangeProgress
            if (isTouchEnd) {
                CommandUtil.sendLightSensitivity(CurtainAttribute.getInstance().sensitivity)
            }
        }
        //下一个模式
        mBinding.ivColorNext.clickNoRepeat {
            mRhythmCurtain?.apply {
                // Moves forward with wrap-around through added, stores the result per class, then
                // shows and sends the sub-mode at the stored index.
                subModeSelected[rhythmCurtainClassValue] = added(
                    subModeSelected[rhythmCurtainClassValue] ?: 0,
                    modelCurtainQos.size
                )
                mBinding.colorModeText.text =
                    modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeName
                val commandValue =
                    StringBuilder().append(rhythmCurtainClassValue)
                        .append(if (rhythmCurtainKey.isHasContent()) rhythmCurtainKey else "")
                        .append(
                            modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeValue
                        )
                        .toString()
                CommandUtil.sendLightRhythm(
                    mBinding.tabBar.selectedIndex,
                    commandValue
                )
            }
        }
        //上一个模式
        mBinding.ivColorPrevious.clickNoRepeat {
            mRhythmCurtain?.apply {
                // Same as the next button, but moves back with reduce, so index 0 wraps to the
                // last sub-mode.
                subModeSelected[rhythmCurtainClassValue] = reduce(
                    subModeSelected[rhythmCurtainClassValue] ?: 0,
                    modelCurtainQos.size
                )
                mBinding.colorModeText.text =
                    modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeName
                val commandValue =
                    StringBuilder().append(rhythmCurtainClassValue)
                        .append(if (rhythmCurtainKey.isHasContent()) rhythmCurtainKey else "")
                        .append(
                            modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeValue
                        )
                        .toString()
                CommandUtil.sendLightRhythm(
                    mBinding.tabBar.selectedIndex,
                    commandValue
                )
            }
        }

        // Retries the class request after it returned no data.
        mBinding.netErrorView.setRefreshClick {
            getTabs()
        }
    }

    /**
     * 下一个
     */
    private fun added(position: Int, max: Int): Int {
        // Wraps to the start. With max 3, position 2 gives 0 and position 0 gives 1.
        return if (position + 1 >= max) {
            0
        } else {
            position + 1
        }
    }

    /**
     * 上一个
     */
    private fun reduce(position: Int, max: Int): Int {
        // Wraps to the end. With max 3, position 0 gives 2 and position 2 gives 1.
        return if (position - 1 < 0) {
            max - 1
        } else {
            position - 1
        }
    }

    /**
     * 初始化
     */
    private fun initView() {
        CommandUtil.rhythmControlType()

        //获取麦克风权限
        recordPermission {
            startRecord()
        }

        // When isGroupType1004 is true the tab bar is hidden, and its selectedIndex keeps whatever
        // value it already has.
        if (BlueDeviceManager.getInstance().isGroupType1004()) {
            mBinding.tabBar.visibility = View.GONE
        }

        mBinding.sensitivityText.text = "${CurtainAttribute.getInstance().sensitivity}%"
        mBinding.sensitivitySeekBar.rangeProgress =
            CurtainAttribute.getInstance().sensitivity

        commonNavigator = CommonNavigator(this)
        // Tapping a tab moves the pager and posts EVENT_CURTAIN_RHYTHM_CHANGE. tabList is empty
        // here; getTabs fills it and then calls notifyDataSetChanged.
        commonNavigator.adapter = MagicLineIndicatorAdapter(tabList) {
            mBinding.vpMic.currentItem = it
            //通知当前tab改变
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAIN_RHYTHM_CHANGE"))
        }
        commonNavigator.isAdjustMode = false
        mBinding.indicator.navigator = commonNavigator

        MagicBindVpUtils.bindForViewPager(
            mBinding.vpMic,
            mBinding.indicator
        )
    }

    /**
     * 检查录音权限
     */
    private fun recordPermission(call: () -> Unit) {
        // Takes four callbacks. The first runs call. The second shows the denial tips. The third
        // shows the first-denial tips, whose action asks again for RECORD_AUDIO through
        // RxPermissions and runs call only if it is granted. The fourth shows the request
        // explanation.
        PermissionUtils.getInstance().requestPermissionsActivity(this, {
            call()
        }, {
            permissionDenialTipsDialog.showTipsCancelable(
                supportFragmentManager,
                getString(R.string.permission_mic),
                true
            )
        }, {
            permissionFirstDenialTipsDialog.showTips(
                supportFragmentManager,
                getString(R.string.permission_mic),
                true
            ) {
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
        }, {
            permissionTipsDialog.showRequestTips(
                supportFragmentManager,
                getString(R.string.request_mic_permission),
                getString(R.string.record_audio_desc)
            )
        }, "android.permission.RECORD_AUDIO")
    }

    /**
     * 设置当前律动：有子模式的先显示对应模式；有 bin 的发送 bin，否则直接发送律动指令
     */
    private fun initMode() {
        // Runs for each EVENT_CURTAIN_RHYTHM_DATA message. The sub-mode label is shown only when
        // the class has sub-modes.
        mRhythmCurtain?.apply {
            //先设置模式
            if (modelCurtainQos.isNullOrEmpty()) {
                mBinding.colorModeLayout.visibility = View.INVISIBLE
            } else {
                mBinding.colorModeLayout.visibility = View.VISIBLE
                mBinding.colorModeText.text =
                    modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeName
            }
            // Bin classes go through checkBin and send no text command here; the command follows
            // on EVENT_BLE_DATA_REPLY, with "07" in place of the key.
            if (rhythmCurtainClassHasBin == 1) {//如果有bin 则发送
                checkBin(this)
            } else {
                val commandValue =
                    StringBuilder().append(rhythmCurtainClassValue)
                        .append(if (rhythmCurtainKey.isHasContent()) rhythmCurtainKey else "")
                        .append(
                            if (!modelCurtainQos.isNullOrEmpty())
                                modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeValue else ""
                        )
                        .toString()
                CommandUtil.sendLightRhythm(
                    mBinding.tabBar.selectedIndex,
                    commandValue
                )
            }
        }
    }

    /**
     * 启动麦克风 并绑定对应 service
     */
    fun startRecord() {
        // The flag is cleared before the thread starts, so the first buffers are not dropped.
        stopRecord = false
        mRecordingThread.startRecording()
        RecordServiceUtil.getInstance().bindRecordService(this)
    }

    /**
     * 停止录音 并取消绑定对应 service
     */
    private fun stopRecord() {
        // The flag is set first, so any buffer delivered while the thread stops is ignored.
        stopRecord = true
        mRecordingThread.stopRecording()
        RecordServiceUtil.getInstance().unBindRecord(this)
    }

    /**
     * Counterpart of onCreate: it stops recording and unbinds the service, then sends rhythm state
     * false to the device.
     */
    override fun onDestroy() {
        super.onDestroy()
        //停止录音
        stopRecord()
        //通知固件律动关闭
        CommandUtil.sendRhythmState(false)
    }

    /**
     * 实时音频数据回调
     */
    override fun onAudioDataReceived(data: ShortArray) {
        if (stopRecord) {
            return
        }
        // A level of -1 means no usable level, so the buffer is skipped. Other levels are clamped
        // to 1..100, so 0 becomes 1 and 150 becomes 100.
        var db = SoundMeter.computeSoundLevel(data)
        if (db == -1) return
        db = if (db < 1) {
            1
        } else {
            if (db >= 100) {
                100
            } else {
                db
            }
        }
        // Sends only when the level has moved by 3 or more since the last send. With 40 last sent,
        // 42 is skipped, while 43 is sent and becomes the new base.
        if (abs(db.toFloat() - lastBrightness) >= 3) {
            lastBrightness = db.toFloat()
            CommandUtil.sendRhythmBright(db)
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "EVENT_CURTAIN_RHYTHM_DATA" -> {
                val data = blueMessage.value
                // A value that is not a RhythmCurtain sets the selection to null, and initMode
                // then does nothing.
                mRhythmCurtain = data as? RhythmCurtain
                initMode()
            }

            "EVENT_BLE_DATA_REPLY" -> {
                // Handles the device reply after a bin transfer. It closes the dialog, sends the
                // command with "07" after the class value, and restarts recording on tab 0 because
                // sendBin stopped it.
                dismissSendDataDialog()
                mRhythmCurtain?.apply {
                    val commandValue =
                        StringBuilder().append(rhythmCurtainClassValue)
                            .append("07")
                            .append(
                                if (!modelCurtainQos.isNullOrEmpty())
                                    modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeValue else ""
                            )
                            .toString()
                    CommandUtil.sendLightRhythm(
                        mBinding.tabBar.selectedIndex,
                        commandValue
                    )
                    if (mBinding.tabBar.selectedIndex == 0) {
                        startRecord()
                    }
                }
            }

            "EVENT_START_RECORD" -> {
                // Both record events act only on tab 0, so they never start recording while tab 1
                // has it stopped.
                if (mBinding.tabBar.selectedIndex == 0) {
                    startRecord()
                }
            }

            "EVENT_STOP_RECORD" -> {
                if (mBinding.tabBar.selectedIndex == 0) {
                    stopRecord()
                }
            }

            "EVENT_CURTAIN_RHYTHM_DIY_IMG" -> {
                // Updates the selection and the sub-mode label without sending anything;
                // isSendAnimBin becomes true only for class "02".
                isSendAnimBin = false
                mRhythmCurtain = blueMessage.value as? RhythmCurtain
                mRhythmCurtain?.apply {
                    isSendAnimBin = rhythmCurtainClassValue == "02"
                    if (modelCurtainQos.isNullOrEmpty()) {
                        mBinding.colorModeLayout.visibility = View.INVISIBLE
                    } else {
                        mBinding.colorModeLayout.visibility = View.VISIBLE

                        mBinding.colorModeText.text =
                            modelCurtainQos[subModeSelected[rhythmCurtainClassValue] ?: 0].rhythmCurtainTypeName
                    }
                }
            }

            else -> {}
        }
    }

    private fun getTabs() {
        // The loading view is shown only when microphone permission is already held, but
        // dismissLoading runs on every result.
        if (PermissionUtils.getInstance()
                .hasAllPermissions(this, Manifest.permission.RECORD_AUDIO)
        ) {
            showLoading()
        }
        // A null result shows the error layout. A list rebuilds all three lists from scratch. A
        // class value other than "00" to "03" adds a tab title but no fragment, so tabList and
        // fragmentList can differ in length.
        RhythmRequest.getInstance().getRhythmClass(this, object : RequestCallback<List<RhythmClass>> {
            override fun result(data: List<RhythmClass>?) {
                dismissLoading()
                data?.apply {
                    mBinding.netErrorLayout.visibility = View.GONE
                    rhythmClassList.clear()
                    tabList.clear()
                    fragmentList.clear()
                    forEach {
                        rhythmClassList.add(it)
                        tabList.add(it.rhythmCurtainClassTitle)
                        val args = Bundle()
                        args.putInt("classId", it.rhythmCurtainClassId)
                        args.putString("commandValue", it.rhythmCurtainClassValue)
                        when (it.rhythmCurtainClassValue) {
                            "00", "03" -> {
                                val fragment = RhythmSingleEffectFragment()
                                fragment.arguments = args
                                fragmentList.add(fragment)
                            }

                            "01", "02" -> {
                                val fragment = RhythmImgAnimFragment()
                                fragment.arguments = args
                                fragmentList.add(fragment)
                            }
                        }
                    }
                    mBinding.vpMic.initFragment(
                        supportFragmentManager,
                        fragmentList,
                        tabList
                    )
                    commonNavigator.notifyDataSetChanged()
                } ?: let {
                    mBinding.netErrorLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * 验证 bin 文件
     */
    private fun checkBin(info: RhythmCurtain) {
        showSendDataDialog()
        //上次同步时间
        val lastSaveLongTime = AppPrefs.getLong2(
            info.rhythmCurtainBinUrl.toMd5(),
            System.currentTimeMillis() / 1000
        )
        // When BinUtils reports the bin present, the file is read from filesDir/imgBins/<url
        // md5>.bin, the same MD5 key used for the stored time.
        if (BinUtils.checkBin(info.rhythmCurtainBinUrl)) {
            val imgBinFile = File(JoyApp.getApp().filesDir.toString() + "/imgBins")
            val file = File(
                imgBinFile.toString() + "/"
                        + info.rhythmCurtainBinUrl.toMd5() + ".bin"
            )
            sendBin(file.readBytes(), info, lastSaveLongTime)
        } else {
            //下载
            BinUtils.downloadBin(
                this,
                lastSaveLongTime,
                info.rhythmCurtainBinUrl, binListener
            )
        }
    }

    /**
     * On completion it stores the current time in seconds under the URL's MD5 and sends the file.
     * The dialog shown by checkBin stays open for the device reply, or it is closed on error or
     * when there is no file or no selection.
     */
    private val binListener = object : OnDownloadListener {
        override fun onStart(file: File?) {}

        override fun onProgress(file: File?, progress: Int) {}

        override fun onComplete(file: File?) {
            file?.apply {
                //下载完成
                val fileData = readBytes()
                mRhythmCurtain?.let {
                    val lastSaveLongTime = System.currentTimeMillis() / 1000
                    AppPrefs.putLong(it.rhythmCurtainBinUrl.toMd5(), lastSaveLongTime)
                    sendBin(fileData, it, lastSaveLongTime)
                    // Leaves onComplete so dismissSendDataDialog is skipped; the dialog then
                    // closes on EVENT_BLE_DATA_REPLY.
                    return
                }
            }
            dismissSendDataDialog()
        }

        override fun onError(file: File?, e: Exception?) {
            dismissSendDataDialog()
            e?.message?.let { ToastUtils.show(it) }
        }

        override fun onEnd(file: File?) {}
    }

    private fun sendBin(fileData: ByteArray, info: RhythmCurtain, saveTime: Long) {
        // Recording stops during the transfer on tab 0, and the EVENT_BLE_DATA_REPLY handler
        // restarts it.
        if (mBinding.tabBar.selectedIndex == 0) {
            this.stopRecord()
        }
        isSendAnimBin = info.rhythmCurtainClassValue == "02"
        //动效 bin 的指令按设备类型区分
        val sendBinCmd: Byte = if (isSendAnimBin) {
            if (BlueDeviceManager.getInstance()
                    .isGroupType1004()
            ) 71 else 69
        } else {
            82
        }
        CommandUtil.sendImgBinData(fileData, saveTime, sendBinCmd)
    }
}
