/*
 * Lets the user edit, or create, one "Good Morning" or "Good Night" scene, chosen by the
 * "isMorning" intent flag. initView takes the scene bean from the intent and, when it has a
 * positive id, reloads it from the server. refreshInfo then copies its time, repeat days and
 * devices into actionHour/actionMinute, mRepeatList and mSelectDevice. Dialogs and the device
 * picker change that shared state, either directly or through onEvent. rightClick turns the state
 * into a JSON map, marks each device with a change code by comparing it against the server copy,
 * and calls createAutomatic or updateAutomatic.
 */
package com.th.automatic.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.AutomaticDataBean.SmartScenesBody
import com.th.automatic.databinding.ActivityEditMorningNightBinding
import com.th.automatic.databinding.ItemSelectedDeviceBinding
import com.th.automatic.dialog.TimeRepeatDialog
import com.th.automatic.request.AutomaticRequest
import com.th.automatic.utils.AutomaticConvert
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.BlueEqui
import com.th.common.dialogs.TimeSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toTime
import com.th.common.http.model.RequestHandler
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.th.common.utils.TimeUtil
import com.xiaojinzi.component.anno.RouterAnno
import network.ResultCallback
import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater
import android.view.ViewGroup

@RouterAnno(hostAndPath = "automatic/editMorningNight")
class EditMorningNightActivity : BaseBindingActivity<ActivityEditMorningNightBinding>() {

    /**
     * Set in initView before any refreshInfo call, and indexed by the value TimeUtil.getAmPmIndex
     * returns; it is read only when the 12-hour format is active.
     */
    private lateinit var AM_PM: Array<String>
    /**
     * Hour of the scene in 24-hour form. It stays 0 until a server body entry or the time dialog
     * sets it, so a new scene starts at 0:00.
     */
    private var actionHour: Int = 0
    private var actionMinute: Int = 0
    /**
     * Starts as [1, 2, 3, 4, 5, 6, 7], since (0..6) each plus one. refreshInfo or the
     * "selectRepeat" event replaces it, and an empty list means no repeat days.
     */
    private val mRepeatList = ArrayList<Int>().also { list -> (0..6).forEach { list.add(it + 1) } }
    private var is24TimeFormat: Boolean = false

    /**
     * Only one of these two beans is used in a launch, picked by isMorning; the other stays null.
     */
    private var morningBean: AutomaticDataBean? = null
    private var nightBean: AutomaticDataBean? = null

    override fun initViewBinding(): ActivityEditMorningNightBinding {
        return ActivityEditMorningNightBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int {
        return R.string.day_night_rhythm
    }

    override fun rightImgResId(): Int {
        return R.drawable.group_select_confirm
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    /**
     * Defaults to false, so a missing "isMorning" extra opens the night variant.
     */
    private var isMorning: Boolean = true

    private fun initView() {
        isMorning = intent.getBooleanExtra("isMorning", false)
        if (isMorning) {
            // The safe cast leaves the bean null when the extra is missing or of another type;
            // then nothing is refreshed and the defaults stay on screen.
            morningBean = intent.getSerializableExtra("editMorningNight") as? AutomaticDataBean
            mBinding.morningNightText.text = "Good Morning"
        } else {
            nightBean = intent.getSerializableExtra("editMorningNight") as? AutomaticDataBean
            mBinding.morningNightText.text = "Good Night"
        }
        is24TimeFormat = AppPrefs.is24HourFormat()
        AM_PM = resources.getStringArray(R.array.time_format_am_pm)

        // A null bean or a smartScenesId of zero or less counts as a new scene, the same test
        // rightClick uses for addNew.
        val hasSceneId = if (isMorning) (morningBean?.smartScenesId
            ?: 0L) > 0L else (nightBean?.smartScenesId ?: 0L) > 0L
        if (hasSceneId) {
            showLoading()
            if (isMorning) {
                // hasSceneId being true means morningBean is non-null here, so the !! cannot
                // throw.
                AutomaticRequest.getInstance().getAutomaticByID(
                    this,
                    morningBean!!.smartScenesId,
                    object : ResultCallback<AutomaticDataBean> {
                        override fun onFailed(e: Exception?) {
                            dismissLoading()
                            ToastUtils.show(
                                RequestHandler.getNetErrorMessage(
                                    this@EditMorningNightActivity,
                                    e
                                )
                            )
                            // The activity closes on any load failure, so an existing scene is
                            // edited only from its server copy.
                            finish()
                        }

                        override fun onSuccess(t: AutomaticDataBean) {
                            dismissLoading()
                            // A day list holding just 0 is turned into an empty list. This matches
                            // rightClick, which sends [0] when mRepeatList is empty. For example,
                            // [0] becomes [], while [0, 3] is left as it is.
                            if (t.smartScenesDay.size == 1) {
                                if (t.smartScenesDay[0] == 0) {
                                    t.smartScenesDay.clear()
                                }
                            }
                            morningBean = t
                            refreshInfo(t)
                        }
                    })
            } else {
                AutomaticRequest.getInstance().getAutomaticByID(
                    this,
                    nightBean!!.smartScenesId,
                    object : ResultCallback<AutomaticDataBean> {
                        override fun onFailed(e: Exception?) {
                            dismissLoading()
                            ToastUtils.show(
                                RequestHandler.getNetErrorMessage(
                                    this@EditMorningNightActivity,
                                    e
                                )
                            )
                            finish()
                        }

                        override fun onSuccess(t: AutomaticDataBean) {
                            dismissLoading()
                            if (t.smartScenesDay.size == 1) {
                                if (t.smartScenesDay[0] == 0) {
                                    t.smartScenesDay.clear()
                                }
                            }
                            nightBean = t
                            refreshInfo(t)
                        }
                    })
            }

        } else {
            // For a new scene there is no network call, and whatever bean came with the intent
            // fills the screen.
            if (isMorning)
                morningBean?.let { refreshInfo(it) }
            else
                nightBean?.let { refreshInfo(it) }
        }

        // mSelectDevice is declared further down, but property initializers run at construction,
        // before onCreate calls initView, so it already exists here.
        mBinding.rvDevice.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@EditMorningNightActivity, LinearLayoutManager.VERTICAL, false)
            adapter =
                object : CommonAdapter<BlueEqui, ItemSelectedDeviceBinding>(this@EditMorningNightActivity, mSelectDevice) {

                    // Removes only the first entry whose mac matches, then redraws the whole list.
                    fun removeItem(device: BlueEqui) {
                        mSelectDevice.iterator().apply {
                            while (hasNext()) {
                                if (next().mac == device.mac) {
                                    remove()
                                    break
                                }
                            }
                        }
                        notifyDataSetChanged()
                    }

                    override fun convert(v: ItemSelectedDeviceBinding, t: BlueEqui, position: Int) {
                        v.nameText.text = t.name
                        v.tvDelete.clickNoRepeat {
                            removeItem(t)
                        }
                    }

                    override fun getViewBinding(
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemSelectedDeviceBinding {
                        return ItemSelectedDeviceBinding.inflate(LayoutInflater.from(parent.context))
                    }
                }
        }
        // The transparent 10dp divider only adds spacing between device rows.
        dividerBuilder()
            .size(ScreenUtils2.dpToPx(10f))
            .colorRes(R.color.transparent)
            .build()
            .addTo(mBinding.rvDevice)
    }

    /**
     * Keeps the current time when there is no body entry; otherwise the first entry's time holds
     * hour then minute. actionHour stays in 24-hour form and is converted only for display.
     */
    private fun refreshInfo(bean: AutomaticDataBean) {
        if (bean.smartScenesBody.isNotEmpty()) {
            actionHour = bean.smartScenesBody[0].time[0];
            actionMinute = bean.smartScenesBody[0].time[1];
        }
        mBinding.onOffCheckBox.isChecked = bean.smartScenesEnable == 1
        // The index chooses both the AM_PM label and the flag given to getHour12Value. In 24-hour
        // mode the third placeholder is an empty string, so the text ends in a space.
        var peroid = TimeUtil.getAmPmIndex(actionHour, is24TimeFormat)
        var hour = if (is24TimeFormat) actionHour else TimeUtil.getHour12Value(
            true,
            actionHour,
            peroid == 0
        )
        mBinding.setTimeText.text = String.format(
            "%s:%s %s",
            hour.toTime(),
            actionMinute.toTime(),
            if (is24TimeFormat) "" else AM_PM[peroid]
        )

        // The server days, with a lone 0 already cleared, become the editable repeat list that
        // rightClick later compares against smartScenesDay.
        mRepeatList.clear()
        mRepeatList.addAll(bean.smartScenesDay)
        mBinding.timeRepeatView.repeatTimeText.text =
            AutomaticRequest.getInstance().getServerRepeatText(bean.smartScenesDay)

        // Devices are rebuilt from the first body entry only; if there is none, the list is left
        // empty.
        mSelectDevice.clear()
        if (bean.smartScenesBody.isNotEmpty())
            mSelectDevice.addAll(AutomaticConvert.automatic2DeviceList(bean.smartScenesBody[0]))
        mBinding.rvDevice.adapter?.notifyDataSetChanged()
    }

    /**
     * One dialog instance is reused, and addListener sets its callback once.
     */
    private val timeSelectDialog = TimeSelectDialog()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // addListener runs after initView, so AM_PM and is24TimeFormat are ready before any time
        // callback uses them.
        addListener()
    }

    private fun addListener() {
        mBinding.ivAddDevice.clickNoRepeat {
            ToastUtils.show(R.string.add_device)
        }

        mBinding.timeRepeatView.rlRepeatTime.clickNoRepeat {
            val timeRepeatDialog = TimeRepeatDialog()
            val bundle = Bundle()
            // The dialog gets the current repeat list, and its result comes back through onEvent
            // as "selectRepeat".
            bundle.putIntegerArrayList("repeatList", mRepeatList)
            timeRepeatDialog.arguments = bundle
            timeRepeatDialog.show(
                supportFragmentManager,
                TimeRepeatDialog::class.java.simpleName
            )
        }

        mBinding.rlActionTime.clickNoRepeat {
            TimeUtil.getAmPmIndex(actionHour, is24TimeFormat)
            // Byte conversion fits the 0..23 hour and 0..59 minute values held here.
            timeSelectDialog.show(
                supportFragmentManager,
                actionHour.toByte(),
                actionMinute.toByte()
            )
        }

        // Stores the chosen time in 24-hour form and then formats it the same way refreshInfo
        // does.
        timeSelectDialog.setCallback { hour, minute ->
            actionMinute = minute
            actionHour = hour
            TimeUtil.getAmPmIndex(actionHour, is24TimeFormat).also { i ->
                var text = if (is24TimeFormat) {
                    actionHour
                } else {
                    TimeUtil.getHour12Value(true, actionHour, i == 0)
                }.toTime()
                mBinding.setTimeText.text = String.format(
                    "%s:%s %s",
                    text,
                    actionMinute.toTime(),
                    if (is24TimeFormat) "" else AM_PM[i]
                )
            }
        }

        // Sends the macs of the current selection and leaves out the "macList" key when nothing is
        // selected. The picker's answer comes back through onEvent as "EVENT_MULTI_SELECT_DEVICE".
        mBinding.ivAddDevice.clickNoRepeat {
            ArrayList<String>().also {
                for (item in mSelectDevice) {
                    it.add(item.mac)
                }
            }.also {
                RouterUtil.getInstance()
                    .routerActivity("automatic/multiSelectWifiDevice",
                        Bundle().also { bundle ->
                            if (it.isNotEmpty()) {
                                bundle.putStringArrayList("macList", it)
                            }
                        })
            }
        }
    }

    /**
     * Both cast the payload without checking its type, and any other message type is ignored here.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "selectRepeat" -> {
                // An empty list is accepted, and rightClick later sends it as [0].
                val list = blueMessage.value as ArrayList<Int>
                mRepeatList.clear()
                mRepeatList.addAll(list)
                mBinding.timeRepeatView.repeatTimeText.text =
                    AutomaticRequest.getInstance().getServerRepeatText(list)
            }

            "EVENT_MULTI_SELECT_DEVICE" -> {
                (blueMessage.value as ArrayList<BlueEqui>).apply {
                    // The picker's list fully replaces the current selection instead of being
                    // merged into it.
                    mSelectDevice.clear()
                    mSelectDevice.addAll(this)
                    mBinding.rvDevice.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The selected devices for the screen; the adapter, refreshInfo, onEvent and rightClick all
     * read or replace this list.
     */
    private val mSelectDevice: MutableList<BlueEqui> = ArrayList()
    /**
     * Builds the scene from the current state. Each device gets a change code: 1 for added, 2 for
     * changed, 3 for removed, and otherwise the server's own value is kept. The map is then posted
     * as JSON to create or update.
     */
    override fun rightClick() {

        // A scene with no selected device is rejected before any request is made.
        if (mSelectDevice.isEmpty()) {
            ToastUtils.show(R.string.group_cannot_empty_tip)
            return
        }

        // addNew is true when the bean is missing or its id is not positive.
        var addNew: Boolean = if (isMorning) {
            (morningBean?.smartScenesId ?: 0L) > 0L
        } else {
            (nightBean?.smartScenesId ?: 0L) > 0L
        }.let { !it }

        // Reads the same intent extra as initView, so the value does not change.
        isMorning = intent.getBooleanExtra("isMorning", false)
        var orgAutomaticBean = if (!addNew) {
            if (isMorning) morningBean else nightBean
        } else null

        // first is true when the repeat days differ from the server copy, and second is true when
        // the time differs or the server has no body time. For example, server days [1,2] against
        // local [1,2,3] gives first = true, and server time [7,30] against local 7:30 gives second
        // = false. A new scene gives (false, false).
        var changeUpdate = orgAutomaticBean?.let {
            val repeatChange =
                !mRepeatList.toIntArray().contentEquals(it.smartScenesDay.toIntArray())
            val timeChange =
                it.smartScenesBody.firstOrNull()?.time?.toIntArray()?.contentEquals(intArrayOf(actionHour,actionMinute)) != true
            Pair(repeatChange, timeChange)
        } ?: Pair(false, false)

        val postData = mutableMapOf<String, Any>().also { map ->
            val typeRhythmStr = if (isMorning) "Good Morning" else "Good Night"
            map["smartScenesName"] = typeRhythmStr
            map["smartScenesEnable"] = if (mBinding.onOffCheckBox.isChecked) 1 else 0
            map["smartScenesType"] = 0
            // An empty repeat list goes out as [0], the same marker initView clears when loading.
            map["smartScenesDay"] = mRepeatList.let { if (it.isEmpty()) ArrayList<Int>().also { _temp -> _temp.add(0) } else it }
            // Exactly one body entry is sent; it holds the time and all device actions.
            map["smartScenesBody"] = arrayOf(SmartScenesBody().also { body ->
                body.time = listOf(actionHour, actionMinute)
                val deviceList = ArrayList<SmartScenesBody.DeviceAction>()

                val modifyList = ArrayList<SmartScenesBody.DeviceAction>()
                val remainList = ArrayList<SmartScenesBody.DeviceAction>()
                val addList = ArrayList<SmartScenesBody.DeviceAction>()

                // New scene: every selected device gets the fixed morning or night action with
                // change 1, and its name and localId are left at the DeviceAction defaults.
                if (addNew) {
                    for (item in mSelectDevice) {
                        deviceList.add(SmartScenesBody.DeviceAction().also {
                            // Calling toString on a one-item list wraps the string in square
                            // brackets, and that bracketed text is the value stored in actions.
                            it.actions =
                                (if (isMorning) listOf("A0110401B121") else listOf("A011040070E1")).toString()
                            it.deviceId = item.cloudDeviceId
                            it.change = 1
                        })
                    }
                } else
                    orgAutomaticBean?.let { orgInfo ->
                        map["smartScenesId"] = orgInfo.smartScenesId
                        if (orgInfo.smartScenesBody.isNotEmpty()) {
                            val orgBody = orgInfo.smartScenesBody[0]
                            val orgDevices =
                                orgInfo.smartScenesBody[0].devices


                            // Server devices still selected keep their data. Their change becomes
                            // 2 if the days changed. If only the time changed, they keep a
                            // non-zero change or get 2 in place of 0. Otherwise they keep their
                            // own change. For example, change 0 with a changed time becomes 2, and
                            // change 1 stays 1.
                            orgDevices.forEach { orgDevice ->
                                if (mSelectDevice.isHasFormBlueEqui(orgDevice.deviceId)) {
                                    modifyList.add(
                                        getDeviceAction(
                                            orgDevice.deviceId,
                                            orgDevice.deviceName,
                                            orgDevice.actions,
                                            orgDevice.localId,
                                            if (changeUpdate.first) 2 else if (changeUpdate.second) {
                                                if (orgDevice.change != 0) orgDevice.change else 2
                                            } else orgDevice.change
                                        )
                                    )
                                } else {
                                    // Server devices no longer selected are still sent, marked
                                    // with change 3.
                                    remainList.add(
                                        getDeviceAction(
                                            orgDevice.deviceId,
                                            orgDevice.deviceName,
                                            orgDevice.actions,
                                            orgDevice.localId,
                                            3
                                        )
                                    )
                                }
                            }

                            // Each selected device is matched by cloudDeviceId against the server
                            // body. Matches are skipped when modifyList already holds them, and
                            // the rest become new actions.
                            mSelectDevice.forEach { curDevice ->
                                var action = orgBody.devices.isHasFormDeviceAction(curDevice.cloudDeviceId)
                                action?.let { orgDeviceAction ->
                                    if (modifyList.isHasFormDeviceAction(curDevice.cloudDeviceId) == null) {
                                        modifyList.add(
                                            getDeviceAction(
                                                curDevice.cloudDeviceId,
                                                curDevice.cloudName,
                                                orgDeviceAction.actions,
                                                orgDeviceAction.localId,
                                                if (changeUpdate.first) 2 else if (changeUpdate.second) {
                                                    if (orgDeviceAction.change != 0) orgDeviceAction.change else 2
                                                } else orgDeviceAction.change
                                            )
                                        )
                                    }
                                    return@forEach
                                }

                                var newAction =
                                    SmartScenesBody.DeviceAction().also { action ->
                                        action.actions =
                                            (if (isMorning) listOf("A0110401B121") else listOf("A011040070E1")).toString()
                                        action.deviceName = curDevice.cloudName
                                        action.deviceId = curDevice.cloudDeviceId
                                        // -1 is the localId given to a device that has no
                                        // server-side action yet.
                                        action.localId = -1L
                                        action.change = 1
                                    }
                                addList.add(newAction)

                            }

                            // deviceList ends up ordered as added devices, then removed ones, then
                            // modified ones.
                            addList.addAll(remainList)
                            addList.addAll(modifyList)
                            deviceList.addAll(addList)

                        } else {
                            // The server scene has no body entry, so every selected device is sent
                            // as new with change 1.
                            mSelectDevice.forEach { curDevice ->
                                var newAction =
                                    SmartScenesBody.DeviceAction().also { action ->
                                        action.actions =
                                            (if (isMorning) listOf("A0110401B121") else listOf("A011040070E1")).toString()
                                        action.deviceId = curDevice.cloudDeviceId
                                        action.change = 1
                                    }
                                deviceList.add(newAction)
                            }
                        }
                    }

                body.devices = deviceList

            })
        }
        showLoading()
        // Both requests dismiss the loading view. A failure keeps the screen open with the edits
        // intact, while a success posts an EventBus message and closes.
        if (addNew) {
            AutomaticRequest.getInstance()
                .createAutomatic(this, Gson().toJson(postData), object : ResultCallback<Any?> {
                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(
                            RequestHandler.getNetErrorMessage(
                                this@EditMorningNightActivity,
                                e
                            )
                        )
                    }

                    override fun onSuccess(t: Any?) {
                        dismissLoading()
                        ToastUtils.show(R.string.tips_added_success)
                        // Other screens listening for "EVENT_AUTOMATIC_ADD" learn a scene was
                        // created.
                        EventBus.getDefault().post(BlueMessage("EVENT_AUTOMATIC_ADD"))
                        finish()
                    }
                })
        } else {
            // When addNew is false, the bean picked at 322 had a positive id, so it is non-null
            // here.
            postData["smartScenesId"] = orgAutomaticBean!!.smartScenesId
            AutomaticRequest.getInstance()
                .updateAutomatic(this, Gson().toJson(postData), object : ResultCallback<Any?> {
                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(
                            RequestHandler.getNetErrorMessage(
                                this@EditMorningNightActivity,
                                e
                            )
                        )
                    }

                    override fun onSuccess(t: Any?) {
                        dismissLoading()
                        ToastUtils.show(R.string.tips_update_success)
                        EventBus.getDefault().post(BlueMessage("EVENT_AUTOMATIC_UPDATE"))
                        finish()
                    }
                })
        }
    }

    /**
     * Copies the five given values into a new DeviceAction and sets no other fields.
     */
    private fun getDeviceAction(
        deviceId: Long,
        deviceName: String,
        actions: String,
        localId: Long,
        change: Int
    ): SmartScenesBody.DeviceAction {
        return SmartScenesBody.DeviceAction().also { action ->
            action.deviceName = deviceName
            action.deviceId = deviceId
            action.localId = localId
            action.actions = actions
            action.change = change
        }
    }

    /**
     * Linear scan by cloudDeviceId that returns true on the first match and false for an empty
     * list.
     */
    private fun List<BlueEqui>.isHasFormBlueEqui(cloudDeviceId: Long): Boolean {
        for (item in this) {
            if (item.cloudDeviceId == cloudDeviceId) {
                return true
            }
        }
        return false
    }

    /**
     * TextUtils.equals counts two nulls as equal, so a null name matches a device whose cloudName
     * is null.
     */
    private fun List<BlueEqui>.isHasFormBlueEqui(cloudName: String): Boolean {
        for (item in this) {
            if (TextUtils.equals(cloudName, item.cloudName)) {
                return true
            }
        }
        return false
    }


    /**
     * Returns the first action with the given deviceId, or null when none matches or the list is
     * empty.
     */
    private fun List<SmartScenesBody.DeviceAction>.isHasFormDeviceAction(
        cloudDeviceId: Long
    ): SmartScenesBody.DeviceAction? {
        for (item in this) {
            if (item.deviceId == cloudDeviceId) {
                return item
            }
        }
        return null
    }

    /**
     * Name-based lookup using TextUtils.equals, returning the first action whose deviceName
     * matches.
     */
    private fun List<SmartScenesBody.DeviceAction>.isHasFormDeviceAction(
        cloudName: String
    ): SmartScenesBody.DeviceAction? {
        for (item in this) {
            if (TextUtils.equals(cloudName, item.deviceName)) {
                return item
            }
        }
        return null
    }

}
