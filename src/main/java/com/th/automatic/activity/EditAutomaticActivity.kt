/*
 * Lets the user create or edit a timed automation made of a name, a set of repeat weekdays and a
 * list of time points, each holding device executions. On create, the views and list adapter are
 * built before initData runs; in edit mode initData fetches the saved automation by id and fills
 * the header, footer and list through refreshInfo. Time points are added or changed on a separate
 * routed screen, and time points, name and repeat selections come back as BlueMessage events
 * handled in onEvent. Removed time points are kept in deleteList, so the save in rightClick sends
 * them as deletions next to the current entries in one JSON body built by getAddParams.
 */
package com.th.automatic.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.adapter.EditAutomaticAdapter
import com.th.automatic.beans.ActionTimes
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ActivityEditAutomaticBinding
import com.th.automatic.databinding.LayoutFootEditAutomaticBinding
import com.th.automatic.databinding.LayoutHeadEditAutomaticBinding
import com.th.automatic.dialog.TimeRepeatDialog
import com.th.automatic.request.AutomaticRequest
import com.th.automatic.utils.ActionConvert
import com.th.automatic.utils.AutomaticConvert
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.utils.AppPrefs
import com.th.common.utils.Constants
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.xiaojinzi.component.anno.RouterAnno
import network.ResultCallback
import org.greenrobot.eventbus.EventBus

@RouterAnno(
    hostAndPath = "automatic/editAutomatic"
)
class EditAutomaticActivity : BaseBindingActivity<ActivityEditAutomaticBinding>() {

    /**
     * Filled in initHeadView from a string array and handed to the adapter together with the
     * 24-hour preference, so list rows can format times either way.
     */
    private lateinit var AM_PM: Array<String>

    private lateinit var mHeaderViewBinding: LayoutHeadEditAutomaticBinding

    private lateinit var mFootViewBinding: LayoutFootEditAutomaticBinding

    private lateinit var mAdapter: EditAutomaticAdapter

    /**
     * Read from the "isEditAutomatic" extra. It decides whether the delete button shows, whether
     * saving calls create or update, and whether device entries carry localId and their own change
     * codes.
     */
    private var isEdit = false

    /**
     * The server copy loaded in edit mode, null when creating. Its smartScenesDay is the baseline
     * for spotting a repeat change in getAddParams, and its smartScenesId is used for update and
     * delete.
     */
    var mDataBean: AutomaticDataBean? = null

    /**
     * 重复日期 默认1-7
     */
    private val mRepeatList = ArrayList<Int>().apply {
        // Starts as every day 1 to 7 and is replaced by loaded data or a "selectRepeat" event; an
        // empty list means no repeat and is sent as [0].
        for (i in 1..7) {
            add(i)
        }
    }

    /**
     * Time points removed from the list during this session, each keeping only executions whose
     * localId is positive; getAddParams sends them with change 3.
     */
    private val deleteList = mutableListOf<ActionTimes>()

    override fun showTitleRightView(): Boolean = true

    override fun rightImgResId(): Int = R.drawable.ic_right_done

    override fun titleResId(): Int = R.string.automatic

    override fun initViewBinding(): ActivityEditAutomaticBinding {
        return ActivityEditAutomaticBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must come first, because initData and its request callback write to the header,
        // footer and adapter created there.
        initView()
        initData()
    }

    private fun initData() {
        isEdit = intent.getBooleanExtra("isEditAutomatic", false)
        if (!isEdit) {
            mFootViewBinding.tvDelete.visibility = View.GONE
        } else {
            mFootViewBinding.tvDelete.visibility = View.VISIBLE
            showLoading()
            // A missing extra gives id 0.
            val id = intent.getLongExtra("id", 0L)
            AutomaticRequest.getInstance().getAutomaticByID(
                this,
                id,
                object : ResultCallback<AutomaticDataBean> {
                    override fun onFailed(e: java.lang.Exception?) {
                        dismissLoading()
                        ToastUtils.show(RequestHandler.getNetErrorMessage(this@EditAutomaticActivity, e))
                        // On a failed load the screen closes, since there is nothing to edit.
                        finish()
                    }

                    override fun onSuccess(t: AutomaticDataBean) {
                        dismissLoading()
                        // A day list of exactly [0] means no repeat on the server side; it is
                        // emptied so mRepeatList uses the local empty form, and getAddParams turns
                        // empty back into [0].
                        if (t.smartScenesDay.size == 1 && t.smartScenesDay[0] == 0) {
                            t.smartScenesDay.clear()
                        }
                        mDataBean = t
                        refreshInfo(t)
                    }
                })
        }
    }

    private fun initView() {
        initHeadView()
        initFootView()
        initRv()
    }

    private fun initHeadView() {
        AM_PM = resources.getStringArray(R.array.time_format_am_pm)
        // The adapter is built here because the header is attached to it; initFootView relies on
        // it already existing, so the call order in initView matters.
        mAdapter = EditAutomaticAdapter(
            AppPrefs.is24HourFormat(),
            AM_PM
        )
        mHeaderViewBinding = LayoutHeadEditAutomaticBinding.inflate(LayoutInflater.from(this))
        // Clearing first keeps exactly one header on the adapter.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(mHeaderViewBinding.root)
        mHeaderViewBinding.rlAddTimeAction.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(
                context = this,
                path = "automatic/addAutomaticScene",
                bundle = Bundle().apply {
                    this.putBoolean("isAdd", true)
                    // Every item's time list is flattened, e.g. items at 8:30 and 20:00 give [8,
                    // 30, 20, 0], so the add screen receives all existing times.
                    val timePoints = ArrayList<Int>()
                    mAdapter.data.forEach {
                        timePoints.addAll(it.time)
                    }
                    putIntegerArrayList("timePoints", timePoints)
                }
            )
        }
        mHeaderViewBinding.rlAutomaticName.clickNoRepeat {
            // 自动化名称
            val dialog = EditNameDialog()
            val bundle = Bundle()
            bundle.putString(
                "editName",
                mHeaderViewBinding.nameText.text?.toString() ?: ""
            )
            // The new name is applied when an "automaticName" message reaches onEvent.
            bundle.putInt("nametype", 5)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, Constants::class.java.simpleName)
        }
    }

    private fun initFootView() {
        mFootViewBinding = LayoutFootEditAutomaticBinding.inflate(LayoutInflater.from(this))
        mAdapter.removeAllFooterView()
        mAdapter.addFooterView(mFootViewBinding.root)
        mFootViewBinding.timeRepeatView.rlRepeatTime.clickNoRepeat {
            // 重复时间
            val dialog = TimeRepeatDialog()
            val bundle = Bundle()
            // The dialog gets the current selection; a new selection is applied by the
            // "selectRepeat" branch of onEvent.
            bundle.putIntegerArrayList("repeatList", mRepeatList)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, TimeRepeatDialog::class.java.simpleName)
        }
        // Shown only in edit mode; the request uses mDataBean's id, which is set only once the
        // load has succeeded.
        mFootViewBinding.tvDelete.clickNoRepeat {
            // 删除
            DialogUtils.showConfirmDialog(
                this,
                getString(R.string.tips_delete_automatic),
                {},
                sureAction = {
                    showLoading()
                    AutomaticRequest.getInstance().deleteAutomatic(
                        this@EditAutomaticActivity, mDataBean!!.smartScenesId,
                        object : ResultCallback<Any?> {
                            override fun onFailed(e: Exception?) {
                                dismissLoading()
                                ToastUtils.show(
                                    RequestHandler.getNetErrorMessage(
                                        this@EditAutomaticActivity, e
                                    )
                                )
                                "onFail: $e"
                            }

                            override fun onSuccess(t: Any?) {
                                dismissLoading()
                                ToastUtils.show(R.string.delete_success)
                                // EVENT_AUTOMATIC_DELETE is posted before the screen closes.
                                EventBus.getDefault().post(BlueMessage("EVENT_AUTOMATIC_DELETE"))
                                finish()
                            }
                        })
                }
            )
        }
    }

    private fun initRv() {
        mBinding.rvAutomaticTime.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        mBinding.rvAutomaticTime.adapter = mAdapter
        // Item animations are off; every change here redraws the list with notifyDataSetChanged.
        mBinding.rvAutomaticTime.itemAnimator = null
        // An 8dp transparent divider acts purely as spacing between time point rows.
        val divider = dividerBuilder()
            .size(ScreenUtils2.dpToPx(8F))
            .colorRes(R.color.transparent)
            .build()
        divider.addTo(mBinding.rvAutomaticTime)
        mAdapter.addChildClickViewIds(R.id.tv_delete)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_delete) {
                // removeAt returns the removed item, which becomes a deletion record with the same
                // time. Example: an item at [7, 0] with executions of localId 12 and 0 is recorded
                // as [7, 0] holding only the localId 12 execution.
                mAdapter.data.removeAt(position).run {
                    val needDeleteList = ArrayList<OneKeyExecutionBean>()
                    this.executionBeans.forEach {
                        if (it.localId > 0) {
                            needDeleteList.add(it)
                        }
                    }
                    val actionTimes = ActionTimes()
                    actionTimes.time = this.time
                    actionTimes.executionBeans = needDeleteList
                    deleteList.add(actionTimes)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            RouterUtil.getInstance().routerActivity(
                context = this,
                path = "automatic/addAutomaticScene",
                bundle = Bundle().apply {
                    this.putBoolean("isAdd", false)
                    // The position comes back as the event's postion in
                    // "EVENT_EDIT_AUTOMATIC_SCENE", where it picks the item to replace.
                    this.putInt("position", position)
                    // A time list holds the hour at index 0 and the minute at index 1.
                    this.putInt("hour", mAdapter.data[position].time[0])
                    this.putInt("minute", mAdapter.data[position].time[1])
                    this.putSerializable("data", mAdapter.data[position])
                    val timePoints = ArrayList<Int>()
                    // The edited item's own time is left out, so only the other time points are
                    // passed on.
                    mAdapter.data.indices.forEach {
                        if (it != position) {
                            timePoints.addAll(mAdapter.data[it].time)
                        }
                    }
                    putIntegerArrayList("timePoints", timePoints)
                }
            )
        }
    }

    private fun refreshInfo(data: AutomaticDataBean) {
        mHeaderViewBinding.nameText.text = data.smartScenesName
        // The loaded days replace the default 1 to 7.
        mRepeatList.clear()
        mRepeatList.addAll(data.smartScenesDay)
        mFootViewBinding.timeRepeatView.repeatTimeText.text =
            AutomaticRequest.getInstance()
                .getServerRepeatText(data.smartScenesDay)
        // The adapter's list is refilled in place, so the adapter keeps the same list object.
        mAdapter.data.clear()
        mAdapter.data.addAll(
            AutomaticConvert.automatic2ActionTimes(
                data.smartScenesBody
            )
        )
        mAdapter.notifyDataSetChanged()
    }

    override fun rightClick() {
        // A save needs a non-empty name and at least one time point; each failed check shows a tip
        // and stops.
        if (mHeaderViewBinding.nameText.text.isNullOrEmpty()) {
            ToastUtils.show(R.string.name_not_null_tip)
            return
        }
        if (mAdapter.data.isEmpty()) {
            ToastUtils.show(R.string.tips_add_time_point)
            return
        }
        // Both branches send the same body from getAddParams; only the request, the toast and the
        // posted event differ.
        if (!isEdit) {
            showLoading()
            AutomaticRequest.getInstance()
                .createAutomatic(this, getAddParams(), object : ResultCallback<Any?> {
                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(
                            RequestHandler.getNetErrorMessage(this@EditAutomaticActivity, e)
                        )
                        "onFail: $e"
                    }

                    override fun onSuccess(t: Any?) {
                        dismissLoading()
                        ToastUtils.show(R.string.tips_added_success)
                        EventBus.getDefault().post(BlueMessage("EVENT_AUTOMATIC_ADD"))
                        finish()
                    }
                })
        } else {
            showLoading()
            AutomaticRequest.getInstance()
                .updateAutomatic(this, getAddParams(), object : ResultCallback<Any?> {
                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(
                            RequestHandler.getNetErrorMessage(this@EditAutomaticActivity, e)
                        )
                        "onFail: $e"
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


    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "CANCEL_EDIT_NAME" -> {

            }
            "automaticName" -> {
                // The message value is cast to String without a check.
                mHeaderViewBinding.nameText.text = (blueMessage.value as String)
            }
            "EVENT_ADD_AUTOMATIC_SCENE" -> {
                val value = blueMessage.value as ActionTimes
                // The new time point is appended at the end of the list.
                mAdapter.addData(value)
                mAdapter.notifyDataSetChanged()
            }
            "EVENT_EDIT_AUTOMATIC_SCENE" -> {
                val value = blueMessage.value as ActionTimes
                val position = blueMessage.postion
                // Replaces the item at the position sent out when the edit screen was opened.
                mAdapter.data[position] = value
                mAdapter.notifyDataSetChanged()
            }
            "selectRepeat" -> {
                // The value is cast to an Int list without a check, then copied into mRepeatList
                // and shown as text.
                val repeatList = blueMessage.value as ArrayList<Int>
                mRepeatList.clear()
                mRepeatList.addAll(repeatList)
                repeatList.toString()
                mFootViewBinding.timeRepeatView.repeatTimeText.text =
                    AutomaticRequest.getInstance().getServerRepeatText(repeatList)
            }
        }
    }

    /**
     * 生成新增或编辑自动化的请求参数（JSON）
     */
    private fun getAddParams(): String {
        val params = mutableMapOf<String, Any>()
        params["smartScenesName"] = mHeaderViewBinding.nameText.text
        params["smartScenesEnable"] = 1
        params["smartScenesType"] = 1
        // An empty selection is sent as [0]; e.g. Monday, Wednesday and Friday go out as [1, 3,
        // 5].
        params["smartScenesDay"] = if (mRepeatList.isEmpty()) {
            mutableListOf(0)
        } else {
            mRepeatList
        }
        val smartScenesBody = mutableListOf<Any>()
        mAdapter.data.forEach {
            val body = mutableMapOf<String, Any>()
            val deviceBody = mutableListOf<Any>()
            // Depends only on mRepeatList versus the loaded days, so it is the same for every item
            // and always false when creating. contentEquals is order-sensitive, so [1, 2] against
            // [2, 1] also counts as a change.
            var isTimeOrRepeatChange = false
            mDataBean?.let { dataBean ->
                isTimeOrRepeatChange = !mRepeatList.toIntArray()
                    .contentEquals(dataBean.smartScenesDay.toIntArray())
            }
            it.executionBeans.forEach { oneKeyInfo ->
                val device = mutableMapOf<String, Any>()
                // Each execution must have a non-null deviceActionBean, or this line throws.
                device["actions"] = ActionConvert.actionBean2Command(oneKeyInfo.deviceActionBean!!)
                // An execution without a device is sent with id 0 and an empty name.
                device["deviceId"] = oneKeyInfo.blueEqui?.cloudDeviceId ?: 0L
                device["deviceName"] = oneKeyInfo.blueEqui?.cloudName ?: ""
                // 新增
                if (!isEdit) {
                    device["change"] = 1
                } else {
                    // Only edit requests carry localId. Example: after the repeat days change, a
                    // device whose change is 0 goes out as 2, while one already marked 3 keeps 3.
                    device["localId"] = oneKeyInfo.localId
                    // 编辑: change 为 2 代表修改, 3 代表删除
                    if (isTimeOrRepeatChange && oneKeyInfo.change == 0) {
                        // 重复周期已修改，但该设备未标记修改
                        device["change"] = 2
                    } else {
                        // 后台传什么值就使用什么值
                        device["change"] = oneKeyInfo.change
                    }
                }
                deviceBody.add(device)
            }
            body["time"] = it.time
            body["devices"] = deviceBody
            smartScenesBody.add(body)
        }
        // Removed time points follow the current ones in the same body, each device marked for
        // deletion.
        if (deleteList.isNotEmpty()) {
            smartScenesBody.addAll(getDeleteRecord(deleteList))
        }
        params["smartScenesBody"] = smartScenesBody
        // The id is added only when editing and the load has already filled mDataBean.
        mDataBean?.let {
            // 如果是编辑页面，需要id
            if (isEdit) {
                params["smartScenesId"] = it.smartScenesId
            }
        }
        "增加自动化--参数----> ${Gson().toJson(params)}"
        return Gson().toJson(params)
    }

    /**
     * 把删除记录处理成删除的格式
     */
    private fun getDeleteRecord(deletes: MutableList<ActionTimes>): MutableList<MutableMap<String, Any>> {
        // Builds entries with the same time and devices shape as getAddParams, but every device
        // always has its localId and change 3.
        val smartScenesBody = mutableListOf<MutableMap<String, Any>>()
        for (delete in deletes) {
            val body = mutableMapOf<String, Any>()
            val deviceBody = mutableListOf<Any>()
            for (executeInfo in delete.executionBeans) {
                val device = mutableMapOf<String, Any>()
                device["actions"] = ActionConvert.actionBean2Command(executeInfo.deviceActionBean!!)
                device["deviceId"] = executeInfo.blueEqui?.cloudDeviceId ?: 0L
                device["deviceName"] = executeInfo.blueEqui?.cloudName ?: ""
                device["localId"] = executeInfo.localId
                device["change"] = 3
                deviceBody.add(device)
            }
            body["time"] = delete.time
            body["devices"] = deviceBody
            smartScenesBody.add(body)
        }
        return smartScenesBody
    }


}
