package com.th.hc.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.clj.fastble.utils.HexUtil
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.cache.HCCache
import com.th.common.db.DBManager
import com.th.common.db.DeviceListBean
import com.th.common.db.PhoneListBean
import com.th.common.ext.clickNoRepeat
import com.th.common.recording.AudioDataReceivedListener
import com.th.common.recording.RecordingThread
import com.th.common.service.RecordServiceUtil
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.PermissionUtils
import com.th.common.utils.PidUtil
import com.th.common.utils.AppPrefs
import com.th.common.utils.SoundMeter
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.FragmentHcMicBinding
import com.th.hc.dialogs.MicDirectionDialog
import com.th.hc.dialogs.MicFatternDialog
import com.th.hc.dialogs.MicSpeedDialog
import session.AppSession
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * Keeps two independent selections: one for the phone-microphone list and one for the device list,
 * each a pattern index plus a direction index. The tab picks which pair drives the labels and the
 * frames sent through BlueDeviceManager. As an AudioDataReceivedListener it receives sample
 * buffers from mRecordingThread while phone recording runs, and turns their level into rhythm
 * commands.
 */
class HCMicFragment : BaseBindingLifeFragment<FragmentHcMicBinding>(),
    AudioDataReceivedListener {

    /**
     * The tab callback sets this to TYPE_DEVICE for index 1 and to TYPE_PHONE for any other index.
     * Every branch that chooses between the phone and device selection pairs reads it.
     */
    private var type = TYPE_PHONE
    /**
     * Index into mPhoneListData. The direction click handler checks it against -1, but here it
     * only changes when a "micfattern" event arrives.
     */
    private var mMicFattern = 0
    /**
     * Index into rhythmModelDirection of the selected phone pattern. It goes back to 0 when a
     * different pattern is chosen, so it cannot point past a shorter direction list.
     */
    private var mMicDirection = 0
    /**
     * Device-side counterparts of mMicFattern and mMicDirection, with the same reset of the
     * direction when the pattern changes.
     */
    private var mDeviceFattern = 0
    private var mDeviceDirection = 0
    /**
     * Both lists are assigned in onVisibleFirst. setPhoneData and the click handlers rely on that
     * having run, because reading a lateinit property before assignment throws.
     */
    private lateinit var mPhoneListData: MutableList<PhoneListBean>
    private lateinit var mDeviceListData: MutableList<DeviceListBean>
    /**
     * Last gain sent, kept as a float. Because it starts at 0, the first buffer only goes out once
     * its clamped level reaches 3.
     */
    private var lastBrightness = 0f;

    /**
     * Built with this fragment as its listener, so buffers arrive in onAudioDataReceived. It is
     * started only on the phone tab, after the microphone permission callback runs.
     */
    val mRecordingThread = RecordingThread(this)

    companion object {
        const val TYPE_PHONE = "phone"
        const val TYPE_DEVICE = "device"

        @JvmStatic
        fun newInstance(): HCMicFragment {
            return HCMicFragment()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentHcMicBinding {
        return FragmentHcMicBinding.inflate(inflater)
    }

    private fun addListener() {
        // A tab change refreshes the BLE-only banner and re-sends the selected entry of the newly
        // active list. It then stops the mic, so recording never carries over from one tab to the
        // other.
        mBinding.tabLayout.setCallback {
            mBinding.tabLayout.setSelected(it)
            type = if (it == 1) TYPE_DEVICE else TYPE_PHONE
            checkOnlySupportView()
            setPhoneData()
            stopMic()
        }
        mBinding.llPattern.clickNoRepeat {
            // Returns silently when the active list is empty, so the pattern dialog never opens
            // with nothing to choose.
            if (if (type == TYPE_PHONE) mPhoneListData.isEmpty() else mDeviceListData.isEmpty()) return@clickNoRepeat
            val dialog = MicFatternDialog()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("name", getString(R.string.rhythm_mode))
            if (type == TYPE_PHONE) {
                bundle.putInt("fatterPosition", mMicFattern)
            } else {
                bundle.putInt("fatterPosition", mDeviceFattern)
            }
            dialog.arguments = bundle
            dialog.show(childFragmentManager, MicFatternDialog::class.java.simpleName)
        }
        mBinding.rlMicdirection.clickNoRepeat {
            // `&&` binds tighter than `||`, so this reads as (phone and mMicFattern is -1) or
            // (device and mDeviceFattern is -1).
            if (type == TYPE_PHONE && mMicFattern == -1 || type == TYPE_DEVICE && mDeviceFattern == -1) {
                ToastUtils.show(getString(R.string.rhythm_mode_choose_first))
                return@clickNoRepeat
            }
            // The direction dialog opens only if the active list is non-empty and its selected
            // pattern has at least one direction. Otherwise an informational dialog is shown
            // instead.
            if (if (type == TYPE_PHONE) {
                    mPhoneListData.isNotEmpty() && !mPhoneListData[mMicFattern].rhythmModelDirection.isNullOrEmpty()
                } else {
                    mDeviceListData.isNotEmpty() && !mDeviceListData[mDeviceFattern].rhythmModelDirection.isNullOrEmpty()
                }
            ) {
                val dialog = MicDirectionDialog()
                val bundle = Bundle()
                bundle.putString("type", type)
                if (type == TYPE_PHONE) {
                    bundle.putInt("fatterPosition", mMicFattern)
                    bundle.putInt("directionPosition", mMicDirection)
                } else {
                    bundle.putInt("fatterPosition", mDeviceFattern)
                    bundle.putInt("directionPosition", mDeviceDirection)
                }
                dialog.arguments = bundle
                dialog.show(childFragmentManager, MicDirectionDialog::class.java.simpleName)
            } else {
                DialogUtils.showKnowDialog(
                    requireActivity(),
                    getString(R.string.effect_no_direction_selection)
                )
            }
        }
        mBinding.micRecord.clickNoRepeat {
            // The state is flipped before it is tested, so true here means the user is starting
            // the mic.
            mBinding.micRecord.recordState = !mBinding.micRecord.recordState
            if (mBinding.micRecord.recordState) {
                // On the phone tab (index 0) the button goes back to off until the permission
                // callback runs, so a refused request leaves it off. The callback then turns it
                // on, sends the start command, starts capture, binds the record service and
                // re-sends the current frame.
                if (mBinding.tabLayout.getSelectedIndex() == 0) {
                    mBinding.micRecord.recordState = false
                    recordPermission {
                        mBinding.micRecord.recordState = true
                        HCCommandUtil.startMic()
                        mRecordingThread.startRecording()

                        RecordServiceUtil.getInstance().bindRecordService(requireActivity())
                        setPhoneData()
                    }
                } else {
                    // The device tab records no phone audio. After the start command it only sends
                    // the frame of the selected device entry.
                    HCCommandUtil.startMic()
                    startDeviceMic()
                }
            } else {
                // Stopping undoes the phone path (capture and record service). stopMic then sends
                // the stop command and resets the button.
                mRecordingThread.stopRecording()

                RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                stopMic()
            }
        }
        mBinding.rlSpeed.clickNoRepeat {
            MicSpeedDialog().show(childFragmentManager, MicSpeedDialog::class.java.simpleName)
        }
        // The label follows every change. Only user-driven changes send the sensitivity command,
        // so programmatic updates just move the label.
        mBinding.sensitivitySeekBar.setRangeCallback { range, _, isUser ->
            mBinding.sensitivityLabel.text = "${range.rangeProgress}%"
            if (isUser) {
                // rangeProgress is narrowed to one byte, so it keeps its value only up to 127.
                HCCommandUtil.setSensitivity(range.rangeProgress.toByte())
            }
        }
        mBinding.tvOnlySupportBle.clickNoRepeat { }
    }

    /**
     * When needsWifiReconnect() is true, the phone tab shows the BLE-only banner, hides the
     * sensitivity controls and stops the mic. In every other case the banner is hidden and
     * sensitivity is shown.
     */
    private fun checkOnlySupportView() {
        if (BlueDeviceManager.getInstance().needsWifiReconnect()) {
            if (mBinding.tabLayout.getSelectedIndex() == 0) {
                mBinding.tvOnlySupportBle.visibility = View.VISIBLE
                mBinding.sensitivityLayout.visibility = View.GONE
                stopMic()
            } else {
                mBinding.tvOnlySupportBle.visibility = View.GONE
                mBinding.sensitivityLayout.visibility = View.VISIBLE
            }
        } else {
            mBinding.tvOnlySupportBle.visibility = View.GONE
            mBinding.sensitivityLayout.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // The direction row is hidden when PidUtil.isP01A() is true.
        if (PidUtil.isP01A()) {
            mBinding.rlMicdirection.visibility = View.GONE
        } else {
            mBinding.rlMicdirection.visibility = View.VISIBLE
        }
        val deviceInfo = AppSession.getInstance().deviceInfo
        // The sensitivity stored on the session's deviceInfo seeds both the slider and its label.
        // The tab layout is shown only when the device reports mic support.
        val sensitivity = deviceInfo.sensitivity
        mBinding.sensitivitySeekBar.rangeProgress = sensitivity.toInt()
        mBinding.sensitivityLabel.text = sensitivity.toInt().toString() + "%"
        if (deviceInfo.isMicSupported()) {
            mBinding.tabLayout.visibility = View.VISIBLE
        } else {
            mBinding.tabLayout.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun recordPermission(call: () -> Unit) {
        // If the fragment has no activity, nothing is requested and call never runs, so the record
        // button stays off.
        val activity = activity ?: return
        PermissionUtils.getInstance().requestPermissionsFragment(this, {
            call()
        }, {
            permissionDenialTipsDialog.showTipsCancelable(
                activity.supportFragmentManager,
                activity.getString(R.string.permission_mic),
                true
            )
        }, {
            permissionFirstDenialTipsDialog.showTips(
                childFragmentManager,
                activity.getString(
                    R.string.permission_mic
                ),
                true,
            ) {
                PermissionUtils.getInstance().createRxPermissions(this).request(
                    Manifest.permission.RECORD_AUDIO
                )
                    .subscribe { granted ->
                        if (granted) {
                            //申请成功
                            call()
                        } else {
                            permissionDenialTipsDialog.showTipsCancelable(
                                activity.supportFragmentManager,
                                activity.getString(R.string.permission_mic),
                                true
                            )
                        }
                    }
            }
        }, {
            permissionTipsDialog.showRequestTips(
                childFragmentManager,
                activity.getString(
                    R.string.request_mic_permission
                ),
                activity.getString(R.string.record_audio_desc)
            )
        }, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Handles whichever list is active, despite its name. It shows the selected pattern and
     * direction names, or the "no direction" text. If the pattern has directions, it sends the
     * hex-decoded rhythmOrder of the selected direction; otherwise it sends the pattern's own
     * rhythmOrder. On an empty list nothing is sent and the speed row is shown.
     */
    fun setPhoneData() {
        if (type == TYPE_PHONE) {
            if (mPhoneListData.isNotEmpty()) {
                if (!mPhoneListData[mMicFattern].rhythmModelDirection.isNullOrEmpty()) {
                    mBinding.micPatternLabel.text = mPhoneListData[mMicFattern].rhythmName
                    mBinding.micDirectionLabel.text =
                        mPhoneListData[mMicFattern].rhythmModelDirection[mMicDirection].rhythmName
                    // The frame goes out every time this runs, including on tab switches and first
                    // visibility, not only while the mic is on.
                    val data = HexUtil.hexStringToBytes(
                        mPhoneListData[mMicFattern].rhythmModelDirection[mMicDirection].rhythmOrder
                    )
                    BlueDeviceManager.getInstance().sendFrame(data)
                } else {
                    mBinding.micPatternLabel.text = mPhoneListData[mMicFattern].rhythmName
                    mBinding.micDirectionLabel.setText(R.string.no_direction_selection)
                    val data =
                        HexUtil.hexStringToBytes(mPhoneListData[mMicFattern].rhythmOrder)
                    BlueDeviceManager.getInstance().sendFrame(data)
                }
                // A null rhythmSpeed makes the safe call yield null, which is not 1, so the speed
                // row is hidden.
                setSpeedVisible(mPhoneListData[mMicFattern].rhythmSpeed?.toInt() == 1)
            } else {
                setSpeedVisible(true)
            }
        } else {
            if (mDeviceListData.isNotEmpty()) {
                if (!mDeviceListData[mDeviceFattern].rhythmModelDirection.isNullOrEmpty()) {
                    mBinding.micPatternLabel.text = mDeviceListData[mDeviceFattern].rhythmName
                    mBinding.micDirectionLabel.text =
                        mDeviceListData[mDeviceFattern].rhythmModelDirection[mDeviceDirection].rhythmName
                    val data = HexUtil.hexStringToBytes(
                        mDeviceListData[mDeviceFattern].rhythmModelDirection[mDeviceDirection].rhythmOrder
                    )
                    BlueDeviceManager.getInstance().sendFrame(data)
                } else {
                    mBinding.micPatternLabel.text = mDeviceListData[mDeviceFattern].rhythmName
                    mBinding.micDirectionLabel.setText(R.string.no_direction_selection)
                    val data =
                        HexUtil.hexStringToBytes(mDeviceListData[mDeviceFattern].rhythmOrder)
                    BlueDeviceManager.getInstance().sendFrame(data)
                }
                setSpeedVisible(mDeviceListData[mDeviceFattern].rhythmSpeed?.toInt() == 1)
            } else {
                setSpeedVisible(true)
            }
        }
    }

    /**
     * Index 0 shows high and 2 shows slow. Any other value, including the default 1 read in
     * setSpeedVisible, shows middle.
     */
    private fun setSpeed(it: Int) {
        when (it) {
            0 -> {
                mBinding.speedLabel.setText(R.string.rhythm_velocity_high)
            }

            2 -> {
                mBinding.speedLabel.setText(R.string.rhythm_velocity_slow)
            }

            else -> {
                mBinding.speedLabel.setText(R.string.rhythm_velocity_middle)
            }
        }
    }

    private fun setSpeedVisible(visible: Boolean) {
        if (visible) {
            mBinding.rlSpeed.visibility = View.VISIBLE
            // The speed index is stored per device under "micSpeedIndex_<mac>", with the bound
            // device taking precedence over the connected one. With neither present, the label is
            // left unchanged.
            val mac = if (BlueDeviceManager.getInstance().boundEqui != null) {
                BlueDeviceManager.getInstance().boundEqui.getMac()
            } else if (BlueDeviceManager.getInstance().connectedDevice != null) {
                BlueDeviceManager.getInstance().connectedDevice.getMac()
            } else {
                null
            }
            if (mac != null) {
                setSpeed(AppPrefs.getInt2("micSpeedIndex_${mac}", 1))
            }
        } else {
            mBinding.rlSpeed.visibility = View.GONE
        }
    }


    /**
     * Sends the same frame setPhoneData would send for the device list, but leaves the labels
     * untouched. It does nothing when the list is empty.
     */
    private fun startDeviceMic() {
        if (mDeviceListData.isEmpty()) return
        val data: ByteArray
        if (!mDeviceListData.get(mDeviceFattern).rhythmModelDirection.isNullOrEmpty()) {
            data = HexUtil.hexStringToBytes(
                mDeviceListData.get(mDeviceFattern).rhythmModelDirection[mDeviceDirection].rhythmOrder
            )
        } else {
            data = HexUtil.hexStringToBytes(mDeviceListData.get(mDeviceFattern).rhythmOrder)
        }
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * Runs from tab switches, banner checks and several events even when nothing is recording, and
     * sends the stop command each time.
     */
    private fun stopMic() {
        HCCommandUtil.stopMic()

        mRecordingThread.stopRecording()

        // requireActivity throws once the fragment is detached, so the unbind happens only while
        // it is added.
        if (isAdded)
            RecordServiceUtil.getInstance().unBindRecord(requireActivity())
        mBinding.micRecord.setRecordState(false)
    }

    override fun onAudioDataReceived(data: ShortArray) {
        // Clamp the sound level to 1..100 and send it only when it moved by at least 3
        var gain = SoundMeter.computeSoundLevel(data);
        // A result of -1 from computeSoundLevel is treated as no reading and the buffer is
        // dropped.
        if (gain == -1) {
            return
        }
        if (gain < 1) {
            gain = 1;
        } else if (gain >= 100) {
            gain = 100;
        }
        // For example, if the last level sent was 40, a reading of 42 is skipped, while 43 is sent
        // and becomes the new reference.
        if (abs((gain.toFloat() - lastBrightness)) < 3) {
            return
        }
        lastBrightness = gain.toFloat();
        // After clamping, the gain is at most 100, so it fits in a byte without wrapping.
        HCCommandUtil.setPhoneRhythm(gain.toByte())
    }

    override fun onDestroy() {
        // Stops capture and unbinds the record service whichever tab is active.
        mRecordingThread.stopRecording()
        RecordServiceUtil.getInstance().unBindRecord(requireActivity())
        super.onDestroy()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_EVENT_LIGHT_OFF" -> {
                stopMic()
            }

            "BLE_OFF" -> {
                checkOnlySupportView()
            }

            "EVENT_FINISH_AND_DISCONNECTED" -> {
                // The stop command is sent only when the phone list is active. Capture is stopped
                // and the button reset in either case.
                if (type == TYPE_PHONE) {
                    HCCommandUtil.stopMic()
                }
                mRecordingThread.stopRecording()
                if (isAdded)
                    RecordServiceUtil.getInstance().unBindRecord(requireActivity())
                mBinding.micRecord.setRecordState(false)
            }

            "lighttype" -> {
                initView()
            }

            "MSG_CHECK_ONLY_SUPPORT_BLE" -> {
                checkOnlySupportView()
            }

            "stopMic" -> {
                stopMic()
            }

            "micfattern" -> {
                // value is cast to Int. Choosing a different pattern resets its direction to 0,
                // while re-choosing the same one keeps it, and the result is sent right away.
                if (type == TYPE_PHONE) {
                    val fattern = blueMessage.value as Int
                    if (fattern != mMicFattern) mMicDirection = 0
                    mMicFattern = fattern
                } else {
                    val fattern = blueMessage.value as Int
                    if (fattern != mDeviceFattern) mDeviceDirection = 0
                    mDeviceFattern = fattern
                }
                setPhoneData()
            }

            "micdirection" -> {
                if (type == TYPE_PHONE) {
                    // Replaces the direction of the active list without touching its pattern, then
                    // re-sends the frame.
                    mMicDirection = blueMessage.value as Int
                } else {
                    mDeviceDirection = blueMessage.value as Int
                }
                setPhoneData()
            }

            "SET_MIC_SPEED" -> {
                setSpeed(blueMessage.value as Int)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListener()
    }

    override fun onVisible() {
        super.onVisible()
        // Posted on every visibility, not just the first.
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_SET_SUB_MODE"))
        checkOnlySupportView()
    }

    /**
     * The lists load once: database rows first, or defaults built by HCCache from the product id
     * when the table is empty. initView and setPhoneData then run, so the frame for pattern 0 and
     * direction 0 is sent immediately.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        mPhoneListData = DBManager.get().phoneListBeanDao.loadAll()
        if (mPhoneListData.isEmpty()) {
            mPhoneListData.addAll(HCCache.getInstance().convertPhoneData(PidUtil.getPid()))
        }
        mDeviceListData = DBManager.get().deviceListBeanDao.loadAll()
        if (mDeviceListData.isEmpty()) {
            mDeviceListData.addAll(HCCache.getInstance().convertDeviceData(PidUtil.getPid()))
        }
        initView()
        setPhoneData()
    }
}
