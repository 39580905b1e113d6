/*
 * Drives a microphone rhythm screen for a light, with a tab bar offering two sources: tab 0
 * records audio on the phone and tab 1 uses the device's own microphone. Choosing a tab writes
 * mode 161 or 160 into the GlobalLight singleton and sends it through CommandUtil. The record
 * button starts or stops the rhythm and, on tab 0 only, also a RecordingThread and the record
 * service once RECORD_AUDIO is granted. Audio from that thread comes back to onAudioDataReceived,
 * which turns it into brightness commands. Bus messages in onEvent stop recording or refresh the
 * tabs, mode label and sensitivity from GlobalLight.
 */
package com.th.qc.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.recording.AudioDataReceivedListener
import com.th.common.recording.RecordingThread
import com.th.common.service.RecordServiceUtil
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PermissionUtils
import com.th.common.utils.SoundMeter
import com.th.common.utils.ViewUtils
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcMicBinding
import com.th.qc.dialog.MicModelDialog

import io.reactivex.rxjava3.disposables.Disposable

import kotlin.math.abs

/**
 * Acts as the AudioDataReceivedListener of its own RecordingThread, so the fragment both starts
 * local recording and consumes its samples.
 */
class QCMicFragment : BaseBindingLifeFragment<FragmentQcMicBinding>(), AudioDataReceivedListener {

    companion object {
        @JvmStatic
        fun newInstance(position: Int): QCMicFragment {
            return QCMicFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }

    /**
     * Last brightness sent by onAudioDataReceived; it starts at 0 and is only assigned there, so
     * it is not reset when recording stops and starts again.
     */
    private var lastBrightness = 0F
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Built with this fragment as listener, so every chunk it records arrives in
     * onAudioDataReceived.
     */
    private val mRecordingThread = RecordingThread(this)

    private var syncLightDisposable:Disposable ?= null



    override fun initViewBinding(inflater: LayoutInflater): FragmentQcMicBinding {
        return FragmentQcMicBinding.inflate(inflater)
    }

    override fun onVisible() {
        super.onVisible()
        GlobalLight.getInstance().recordMusicIndex = 1
        //刷新UI
        val light = GlobalLight.getInstance().getLight()
        // recordMicIndex restores the last chosen source, and the reconnect notice is only
        // re-checked when tab 0 is restored.
        if (GlobalLight.getInstance().recordMicIndex == 0) {
            mBinding.tabLayout.setSelected(0)
            checkOnlySupportView()
        } else {
            mBinding.tabLayout.setSelected(1)
        }

        if (light.switch) {
            // The tab was just selected above, so this reduces to recordMicIndex not 0, light
            // switched on and button idle; for example recordMicIndex 1 with the switch on and an
            // idle button sends one rhythm-stop command.
            if (mBinding.tabLayout.getSelectedIndex() != 0) {
                if (!mBinding.micRecord.getRecordState()) {
                    stopLightRhythm()
                }
            }
        }
    }

    private fun initView() {
        // subMusicMode 0 to 3 each pick a label; any other value leaves the text as it was.
        when (GlobalLight.getInstance().subMusicMode) {
            0 -> mBinding.tvModel.setText(R.string.qc_mic_classic)
            1 -> mBinding.tvModel.setText(R.string.qc_mic_soft)
            2 -> mBinding.tvModel.setText(R.string.qc_mic_dynamic)
            3 -> mBinding.tvModel.setText(R.string.qc_mic_disco)
        }

        refreshSupportDeviceMic()

        //刷新自己的等级
        var sensitivityFloat = GlobalLight.getInstance().light.sensitivity
        // Only the display is set here; no sensitivity command is sent from this method.
        mBinding.sbSensitivity.setRangeProgress(sensitivityFloat)
        mBinding.tvSensitivity.setText("" + sensitivityFloat + "%")
    }


    private fun initDebounceListener() {
    }

    private fun initListener() {
        // Any tab change ends local recording and resets the button; the mode stored in
        // GlobalLight is what refreshSupportDeviceMic later maps back to a tab, 160 to tab 1 and
        // 161 to tab 0.
        mBinding.tabLayout.setCallback({ position ->
            mBinding.tabLayout.setSelected(position)
            if (position == 1) {
                GlobalLight.getInstance().recordMicIndex = 1
                GlobalLight.getInstance().light.mode = 160
                CommandUtil.sendLightMode(160, GlobalLight.getInstance().subMusicMode)
                stopLightRhythm()
                mBinding.layoutSensitivity.setVisibility(View.VISIBLE)
            } else {
                GlobalLight.getInstance().recordMicIndex = 0
                GlobalLight.getInstance().light.mode = 161
                CommandUtil.sendLightMode(161, GlobalLight.getInstance().subMusicMode)
            }
            //切换设备停止自己的音频录制
            mRecordingThread.stopRecording()
            RecordServiceUtil.getInstance().unBindRecord(requireActivity())
            mBinding.micRecord.setRecordState(false)
            // Runs after setSelected, so it sees the new tab; on tab 0 it may hide the sensitivity
            // row again.
            checkOnlySupportView()
        })

        // The label and GlobalLight follow every move of the bar, but the sensitivity command goes
        // out only when the callback reports isEnd.
        mBinding.sbSensitivity.setRangeCallback { rangeSeekBar, isLeft, isEnd ->
                mBinding.tvSensitivity.setText("${rangeSeekBar.getRangeProgress()}%")
                GlobalLight.getInstance().light.sensitivity = rangeSeekBar.getRangeProgress()
                if (isEnd) {
                    CommandUtil.sendLightSensitivity(GlobalLight.getInstance().light.sensitivity)
                }
        }


        // On tab 0 a start waits for RECORD_AUDIO; stopping, or the device tab, acts at once.
        // Local recording and the record service start only on tab 0, and only after RECORD_AUDIO
        // is granted.
        ViewUtils.bindDefaultClick(mBinding.micRecord) {
            // start is the inverse of the button state. Example on tab 0 while idle: the first
            // block is skipped, and the button, rhythm command, thread and service change only
            // when the permission callback runs; if it never runs, nothing changes.
            val start = !mBinding.micRecord.getRecordState()
            if (!start || mBinding.tabLayout.getSelectedIndex() != 0) {
                mBinding.micRecord.setRecordState(start)
                CommandUtil.sendLightRhythmStart(start)
            }
            // A stop on tab 0 passes both blocks: the button is reset and a rhythm stop sent at
            // once, then after the permission callback the thread and service are released and a
            // second rhythm stop is sent.
            if (mBinding.tabLayout.getSelectedIndex() == 0) {
                recordPermission {
                    if (start) {
                        mBinding.micRecord.setRecordState(true)
                        CommandUtil.sendLightRhythmStart(true)
                        mRecordingThread.startRecording()
                        RecordServiceUtil.getInstance().bindRecordService(requireActivity())
                    } else {
                        mRecordingThread.stopRecording()
                        RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                        stopLightRhythm()
                    }
                }

            }
        }

        mBinding.llPattern.clickNoRepeat {
            val micModelDialog = MicModelDialog()
            micModelDialog.show(childFragmentManager, MicModelDialog::class.simpleName)
        }

        mBinding.tvOnlySupportBle.clickNoRepeat {
        }

    }

    /**
     * needsWifiReconnect together with tab 0 blocks local recording: the notice replaces the
     * sensitivity row and any running recording is torn down.
     */
    private fun checkOnlySupportView() {
        if (BlueDeviceManager.getInstance().needsWifiReconnect() && mBinding.tabLayout.getSelectedIndex() == 0) {
            mBinding.tvOnlySupportBle.setVisibility(View.VISIBLE)
            mBinding.layoutSensitivity.setVisibility(View.GONE)
            mRecordingThread.stopRecording()
            // requireContext throws when the fragment is not attached, and this method is also
            // reached from onVisible and bus events.
            if (isAdded){
                RecordServiceUtil.getInstance().unBindRecord(requireContext())
            }
            mBinding.micRecord.setRecordState(false)
            // Resets only the bar's display; the sensitivity kept in GlobalLight is unchanged.
            mBinding.sbSensitivity.setRangeProgress(0)
        }else{
            mBinding.tvOnlySupportBle.setVisibility(View.GONE)
            mBinding.layoutSensitivity.setVisibility(View.VISIBLE)
        }
    }

    /**
     * call runs only once RECORD_AUDIO is granted, either directly or through the retry below;
     * with no activity attached nothing is requested and call never runs.
     */
    private fun recordPermission(call: () -> Unit) {
        val activity = activity
        activity?.apply {
            PermissionUtils.getInstance().requestPermissionsFragment(this@QCMicFragment, {
                call()
            }, {
                //rationale,彻底拒绝了权限
                permissionDenialTipsDialog.showTipsCancelable(supportFragmentManager, getString(R.string.permission_mic), true)
            }, {
                //首次拒绝权限
                permissionFirstDenialTipsDialog.showTips(
                    childFragmentManager,
                    getString(R.string.permission_mic),
                    true
                ) {
                    // Confirming the first-denial tips asks for RECORD_AUDIO once more; a refusal
                    // then shows the same denial dialog as the permanent case.
                    PermissionUtils.getInstance()
                        .createRxPermissions(this@QCMicFragment)
                        .request(*arrayOf(Manifest.permission.RECORD_AUDIO))
                        .subscribe { granted ->
                            if (granted) call() else {
                                permissionDenialTipsDialog.showTipsCancelable(
                                    supportFragmentManager,
                                    getString(R.string.permission_mic),
                                    true
                                )
                            }
                        }
                }
            }, {
                // Fourth callback: shows the request tips with the microphone description on the
                // fragment's child manager.
                permissionTipsDialog.showRequestTips(
                    childFragmentManager,
                    getString(R.string.request_mic_permission),
                    getString(R.string.record_audio_desc)
                )
            }, *arrayOf(Manifest.permission.RECORD_AUDIO))
        }
    }

    /**
     * Only sends the rhythm-stop command; the recording thread, service and button are left to the
     * callers.
     */
    fun stopLightRhythm() {
        CommandUtil.sendLightRhythmStart(false)
    }
    
    private fun refreshSupportDeviceMic() {
        // The second setVisibility argument follows isSupportDeviceMic; modes other than 160 and
        // 161 leave the tab selection as it is.
        if (GlobalLight.getInstance().light.isSupportDeviceMic) {
            //支持 显示  并刷新显示两部手机
            mBinding.tabLayout.setVisibility(true,true)
            if (GlobalLight.getInstance().light.mode == 160) {
                mBinding.tabLayout.setSelected(1)
            } else if (GlobalLight.getInstance().light.mode == 161) {
                mBinding.tabLayout.setSelected(0)
            }
        } else {
            //不支持 隐藏
            mBinding.tabLayout.setVisibility(true,false)
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initListener, so the tab and seek bar values it sets meet no
        // registered callbacks yet.
        initView()
        initListener()
        initDebounceListener()
    }

    override fun onAudioDataReceived(data: ShortArray) {
        // A level of -1 drops the chunk without sending anything.
        var value = SoundMeter.computeSoundLevel(data)
        if (value==-1) return
        // Clamps the level to 1..100 before comparing it.
        if (value < 1) {
            value = 1
        }
        if (value > 100) {
            value = 100
        }
        //亮度幅值大于10才发送
        if (abs(value.toFloat() - lastBrightness) > 10) {
            lastBrightness = value.toFloat()
            CommandUtil.sendRhythmBright(value)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Local recording and the service binding are released on destroy whatever tab is
        // selected.
        mRecordingThread.stopRecording()
        RecordServiceUtil.getInstance().unBindRecord(requireContext())
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.getType()) {
            "MSG_CHECK_ONLY_SUPPORT_BLE", "BLE_OFF" -> {
                checkOnlySupportView()
            }
            "reconnection" -> {
                // Ends local recording and resets the button but sends no rhythm command.
                mRecordingThread.stopRecording()
                RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                mBinding.micRecord.setRecordState(false)
            }
            "reconnectionScu" -> {
                //重连设置完成
                if (mBinding.tabLayout.getSelectedIndex() == 1) {
                    // Reapplies the current tab's mode as the tab callback does, without changing
                    // the selection or rerunning the reconnect check.
                    GlobalLight.getInstance().recordMicIndex = 1
                    GlobalLight.getInstance().light.mode = 160
                    CommandUtil.sendLightMode(160, GlobalLight.getInstance().subMusicMode)
                    stopLightRhythm()
                    mBinding.layoutSensitivity.setVisibility(View.VISIBLE)
                } else {
                    GlobalLight.getInstance().recordMicIndex = 0
                    GlobalLight.getInstance().light.mode = 161
                    CommandUtil.sendLightMode(161, GlobalLight.getInstance().subMusicMode)
                }
                mRecordingThread.stopRecording()
                RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                mBinding.micRecord.setRecordState(false)
            }
            "EVENT_FINISH_AND_DISCONNECTED" -> {
                mRecordingThread.stopRecording()
                RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                // A rhythm stop is sent only when the button shows recording while the mode is
                // 161; the button state itself is not reset here.
                if (mBinding.micRecord.isRecord && GlobalLight.getInstance().light.mode == 161) stopLightRhythm()
            }
            "MSG_EVENT_LIGHT_OFF" -> {
                // Light off and mode change both end local recording, reset the button and send a
                // rhythm stop, only in a different order.
                stopLightRhythm()
                mRecordingThread.stopRecording()
                RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                mBinding.micRecord.setRecordState(false)
            }
            "MSG_EVENT_LIGHT_CHANGE_MODE" -> {
                mRecordingThread.stopRecording()
                RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                mBinding.micRecord.setRecordState(false)
                stopLightRhythm()
            }
            "MSG_EVENT_SET_MIC_MODE" -> {
                val light = GlobalLight.getInstance().light
                // Same subMusicMode to label mapping as initView.
                when (GlobalLight.getInstance().subMusicMode) {
                    0 -> mBinding.tvModel.setText(R.string.qc_mic_classic)
                    1 -> mBinding.tvModel.setText(R.string.qc_mic_soft)
                    2 -> mBinding.tvModel.setText(R.string.qc_mic_dynamic)
                    3 -> mBinding.tvModel.setText(R.string.qc_mic_disco)
                }
            }
            "MSG_EVENT_READ_LIGHT" -> {
                syncLightDisposable?.dispose()
                val light = GlobalLight.getInstance().light
                // Rebuilds the tab bar, label and sensitivity from GlobalLight; with the light
                // switched off, local recording also ends and the button is reset.
                refreshSupportDeviceMic()
                when (GlobalLight.getInstance().subMusicMode) {
                    0 -> mBinding.tvModel.setText(R.string.qc_mic_classic)
                    1 -> mBinding.tvModel.setText(R.string.qc_mic_soft)
                    2 -> mBinding.tvModel.setText(R.string.qc_mic_dynamic)
                    3 -> mBinding.tvModel.setText(R.string.qc_mic_disco)
                }
                mBinding.sbSensitivity.setRangeProgress(light.sensitivity)
                mBinding.tvSensitivity.setText("" + light.sensitivity + "%") //判断是否开启
                if (!light.switch) {
                    mRecordingThread.stopRecording()
                    RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                    mBinding.micRecord.setRecordState(false)
                }

            }
        }
    }

}
