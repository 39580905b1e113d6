/*
 * Lets the user build or edit a named list of device actions that run together, then saves it
 * through TapRunManager. A RecyclerView is backed by oneKeyExecutions. Its first two placeholder
 * entries render as the name row and the add row, and every later entry renders as a device action
 * row. The rows open the name dialog and other screens, and their results come back as BlueMessage
 * events to onEvent, which changes the shared list and notifies the adapter. rightClick checks the
 * name and the list, converts entries from index 2 onward into TapRunBody values, and calls
 * addTapRun or updateTapRun depending on the BUNDLE_KEY_IS_ADD extra.
 */
package com.th.automatic.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ActivityOneKeyExecutionListBinding
import com.th.automatic.databinding.ItemOneKeyActionBinding
import com.th.automatic.databinding.ItemOneKeyAddBinding
import com.th.automatic.databinding.ItemOneKeyNameBinding
import com.th.automatic.utils.ActionConvert
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.AddTapRunBean
import com.th.common.bean.BlueMessage
import com.th.common.bean.TapRunBean
import com.th.common.bean.TapRunBody
import com.th.common.bean.TapToRunObjBody
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.xiaojinzi.component.anno.RouterAnno
import network.ResultCallback
import network.TapRunManager
import org.greenrobot.eventbus.EventBus

@RouterAnno(
    hostAndPath = "automatic/oneKeyExecutionList"
)
/**
 * Builds, edits or deletes one saved action list. On each successful add, update or delete it
 * posts an EventBus BlueMessage and then finishes.
 */
class OneKeyExecutionListActivity : BaseBindingActivity<ActivityOneKeyExecutionListBinding>() {

    companion object {
        /**
         * initView and rightClick both read this boolean extra, and a missing extra counts as
         * true, so the screen defaults to add mode.
         */
        const val BUNDLE_KEY_IS_ADD = "BUNDLE_KEY_IS_ADD"
    }

    // Positions 0 and 1 hold the name row and the add row; device actions start at index 2
    val oneKeyExecutions = mutableListOf<OneKeyExecutionBean>()

    /**
     * Shown in row 0. In edit mode it starts from the "name" extra, and each "automaticName" event
     * replaces it. rightClick refuses to save while it is empty.
     */
    var tapRunName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must add the two placeholder entries and attach the adapter. getItemViewType
        // maps positions 0 and 1 to the fixed rows whatever they contain.
        initView()
        addListener()
    }

    private fun addListener() {
        // This button is visible only in edit mode, as set in initView. The confirm dialog's first
        // lambda does nothing, and the second one runs the delete.
        mBinding.deleteText.setOnClickListener {
            DialogUtils.showConfirmDialog(
                this@OneKeyExecutionListActivity,
                getString(R.string.delete),
                {},
                {
                    showLoading()
                    // The list id comes from the "id" extra, with 0 when it is missing. The same
                    // id is read again to tag the delete event.
                    TapRunManager.getInstance()
                        .removeTapRun(
                            intent.getLongExtra("id", 0L),
                            object : ResultCallback<Any?> {
                                override fun onSuccess(o: Any?) {
                                    dismissLoading()
                                    ToastUtils.show(R.string.delete_success)
                                    // finish() only schedules the close, so the intent can still
                                    // be read on the next lines. Listeners get the deleted id as
                                    // the event value.
                                    finish()
                                    val message = BlueMessage("EVENT_TAP_RUN_DELETE")
                                    message.value = intent.getLongExtra("id", 0L)
                                    EventBus.getDefault().post(message)
                                }

                                override fun onFailed(e: Exception?) {
                                    dismissLoading()
                                    ToastUtils.show(
                                        RequestHandler.getNetErrorMessage(
                                            this@OneKeyExecutionListActivity,
                                            e
                                        )
                                    )
                                }
                            })
                })
        }
    }

    private fun initView() {

        // Placeholders for the name row and the add row. The adapter never reads their contents.
        oneKeyExecutions.add(OneKeyExecutionBean())
        oneKeyExecutions.add(OneKeyExecutionBean())

        if (intent.getBooleanExtra(BUNDLE_KEY_IS_ADD, true)) {
            setCenterTitle(R.string.title_add_one_key_execution)
            mBinding.deleteText.visibility = View.GONE
        } else {
            setCenterTitle(R.string.title_edit_one_key_execution)
            mBinding.deleteText.visibility = View.VISIBLE

            tapRunName = intent.getStringExtra("name") ?: ""
            val id = intent.getLongExtra("id", 0L)
            "initView: 编辑一键执行： $id"

            showLoading()

            // Edit mode loads the saved actions and appends them after the two placeholders, so
            // they start at index 2. If the load fails, the screen closes.
            TapRunManager.getInstance()
                .getTapRunPart(
                    id,
                    object : ResultCallback<TapToRunObjBody> {
                        override fun onSuccess(tapToRunObjBody: TapToRunObjBody) {
                            dismissLoading()
                            "onSuccess: $tapToRunObjBody"
                            oneKeyExecutions.addAll(
                                ActionConvert.tapToRunBody2OneKeyExecutionBeans(
                                    tapToRunObjBody.tapToRunBody
                                )
                            )
                            // The safe call means no refresh happens if the adapter is not
                            // attached when the callback runs.
                            mBinding.oneKeyList.adapter?.notifyDataSetChanged()
                        }

                        override fun onFailed(e: Exception?) {
                            dismissLoading()
                            ToastUtils.show(RequestHandler.getNetErrorMessage(this@OneKeyExecutionListActivity, e))
                            finish()
                        }
                    })

        }

        mBinding.oneKeyList.layoutManager = LinearLayoutManager(this)
        // The adapter holds the oneKeyExecutions list itself. Changes made in onEvent and by the
        // delete button show up once the adapter is notified.
        mBinding.oneKeyList.adapter = object : CommonAdapter<OneKeyExecutionBean, ViewBinding>(
            this,
            oneKeyExecutions
        ) {
            // The view type is the layout id that getItemViewType returns, so each layout maps
            // straight to its binding class.
            override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                return when (viewType) {
                    R.layout.item_one_key_name -> {
                        ItemOneKeyNameBinding.inflate(layoutInflater, parent, false)
                    }

                    R.layout.item_one_key_add -> {
                        ItemOneKeyAddBinding.inflate(layoutInflater, parent, false)
                    }

                    else -> ItemOneKeyActionBinding.inflate(layoutInflater, parent, false)
                }
            }

            // The type depends only on position. For example, position 0 gives the name row,
            // position 1 the add row, and positions 2, 3 and so on give action rows.
            override fun getItemViewType(position: Int): Int {
                return when (position) {
                    0 -> {
                        R.layout.item_one_key_name
                    }

                    1 -> {
                        R.layout.item_one_key_add
                    }

                    else -> R.layout.item_one_key_action
                }
            }

            // Binding is chosen by binding class, so each branch matches one layout from
            // getItemViewType.
            override fun convert(v: ViewBinding, t: OneKeyExecutionBean, position: Int) {
                if (v is ItemOneKeyNameBinding) {
                    v.nameText.text = tapRunName

                    // Opens EditNameDialog with the current name and nametype 5. The edited name
                    // comes back as an "automaticName" event, or the edit ends with
                    // "CANCEL_EDIT_NAME".
                    v.layout.clickNoRepeat {
                        val manager = this@OneKeyExecutionListActivity.supportFragmentManager
                        val mEditNameDialog = EditNameDialog()
                        //建立bundle
                        val bundle = Bundle()
                        bundle.putString("editName", tapRunName)
                        bundle.putInt("nametype", 5)
                        mEditNameDialog.arguments = bundle
                        //顯示
                        mEditNameDialog.show(manager, "mEditNametDialog")
                    }
                } else if (v is ItemOneKeyAddBinding) {
                    v.layout.clickNoRepeat {
                        val bundle = Bundle()
                        // The device picker gets the cloud names already in the list. For example,
                        // actions at indexes 2 and 3 with cloud names give a two-name list, and
                        // entries without blueEqui or cloudName are skipped.
                        bundle.putStringArrayList(
                            "filter_cloud_name_list",
                            ArrayList<String>().apply {
                                oneKeyExecutions.forEachIndexed { index, executionBean ->
                                    if (index >= 2) {
                                        val cloudName =
                                            executionBean.blueEqui?.cloudName
                                        cloudName?.let {
                                            add(it)
                                        }
                                    }
                                }
                            }
                        )
                        RouterUtil.instance.routerActivity(
                            this@OneKeyExecutionListActivity,
                            "automatic/selectDevice",
                            bundle
                        )
                    }
                } else if (v
                    is ItemOneKeyActionBinding
                ) {
                    // Action rows need a non-null deviceActionBean, and the !! below throws if it
                    // is missing.
                    v.tvActionName.text = t.blueEqui?.name
                    v.tvActionContent.text =
                        ActionConvert.action2Content(this@OneKeyExecutionListActivity, t.deviceActionBean!!)

                    // The colour strip shows only when the action supports colour and is switched
                    // on. It is filled with the action's colorValue.
                    if (t.deviceActionBean!!.isHasColor && t.deviceActionBean!!.switch) {
                        v.viewField.visibility = View.VISIBLE
                        v.viewField.setBackgroundColor(t.deviceActionBean!!.colorValue)
                    } else {
                        v.viewField.visibility = View.GONE
                    }

                    v.tvActionSingle.text = (
                        ActionConvert.action2Single(
                            this@OneKeyExecutionListActivity,
                            t.deviceActionBean!!
                        )
                        )

                    v.tvDelete.clickNoRepeat {
                        // The click lambda captured position when the row was bound. The range
                        // notify below rebinds the rows from there, so later rows capture their
                        // new positions.
                        oneKeyExecutions.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, oneKeyExecutions.size)
                    }

                    v.layout.clickNoRepeat {
                        val bundle = Bundle()
                        // Opens the action editor with this row's device and action. The edited
                        // result comes back as ACTION_CONFIRM_DEVICE_ACTION.
                        bundle.putSerializable("device", t.blueEqui)
                        bundle.putSerializable("action", t.deviceActionBean)
                        RouterUtil.instance.routerActivity(
                            this@OneKeyExecutionListActivity,
                            "automatic/deviceAction",
                            bundle
                        )
                    }

                }
            }
        }

    }

    override fun initViewBinding(): ActivityOneKeyExecutionListBinding {
        return ActivityOneKeyExecutionListBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int {
        return R.string.title_one_key
    }

    override fun rightImgResId(): Int {
        return R.drawable.group_select_confirm
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun rightClick() {

        // Saving needs a non-empty name.
        if (TextUtils.isEmpty(tapRunName)) {
            ToastUtils.show(R.string.name_not_null_tip)
            return
        }

        // A size of 2 or less means only the placeholders are present, so there is no action to
        // save.
        if (oneKeyExecutions.size <= 2) {
            ToastUtils.show(R.string.group_cannot_empty_tip)
            return
        }

        val isAdd = intent.getBooleanExtra(BUNDLE_KEY_IS_ADD, true)

        val tapRunBodys = mutableListOf<TapRunBody>()
        // Only entries from index 2 become TapRunBody values. A missing cloud name becomes "", and
        // each action is turned into its command list by ActionConvert.
        oneKeyExecutions.forEachIndexed { index, executionBean ->
            if (index >= 2) {
                executionBean.run {
                    val cloudName = blueEqui?.cloudName ?: ""
                    val commandList = ActionConvert.actionBean2Command(deviceActionBean!!)
                    tapRunBodys.add(
                        TapRunBody(
                            cloudName,
                            commandList
                        )
                    )
                }
            }
        }

        showLoading()

        // In add mode the server returns the new id, and the EVENT_TAP_RUN_ADD message carries it
        // together with the name.
        if (isAdd) {
            TapRunManager.getInstance()
                .addTapRun(tapRunName, tapRunBodys, object : ResultCallback<AddTapRunBean> {
                    override fun onSuccess(addTapRunBean: AddTapRunBean) {
                        dismissLoading()
                        ToastUtils.show(R.string.tips_added_success)
                        val message = BlueMessage("EVENT_TAP_RUN_ADD")
                        message.value = TapRunBean(addTapRunBean.tapToRunId, tapRunName, null)
                        EventBus.getDefault().post(message)
                        finish()
                    }

                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(RequestHandler.getNetErrorMessage(this@OneKeyExecutionListActivity, e))
                    }
                })
        } else {
            // Update mode reuses the "id" extra that the screen was opened with, and sends that id
            // in the EVENT_TAP_RUN_UPDATE message.
            val id = intent.getLongExtra("id", 0L)
            TapRunManager.getInstance()
                .updateTapRun(
                    id,
                    tapRunName, tapRunBodys, object : ResultCallback<Any?> {
                        override fun onSuccess(oj: Any?) {
                            ToastUtils.show(R.string.tips_update_success)
                            val message = BlueMessage("EVENT_TAP_RUN_UPDATE")
                            message.value = TapRunBean(id, tapRunName, null)
                            EventBus.getDefault().post(message)
                            finish()
                        }

                        override fun onFailed(e: Exception?) {
                            dismissLoading()
                            ToastUtils.show(RequestHandler.getNetErrorMessage(this@OneKeyExecutionListActivity, e))
                        }
                    })
        }

    }

    /**
     * Receives results from the name dialog and the action screens. The event type decides how
     * value and arg1 are cast.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        when (blueMessage.type) {
            "CANCEL_EDIT_NAME" -> {

            }

            "automaticName" -> {
                // value must be a String. Only row 0 shows the name, so only that row is rebound.
                tapRunName = blueMessage.value as String
                mBinding.oneKeyList.adapter?.notifyItemChanged(0)
            }

            "ACTION_CONFIRM_DEVICE_ACTION" -> {
                // value must be a OneKeyExecutionBean and arg1 a Boolean.
                val oneKeyExecutionBean = blueMessage.value as OneKeyExecutionBean
                val isAdd = blueMessage.arg1 as Boolean
                // When arg1 is true, the entry is appended after the current actions. When it is
                // false, every entry whose blueEqui equals the incoming one takes the new
                // deviceActionBean. Equality follows blueEqui's equals, and nothing is added when
                // no entry matches.
                if (isAdd) {
                    oneKeyExecutions.add(oneKeyExecutionBean)
                } else {
                    oneKeyExecutions.forEach {
                        if (it.blueEqui == oneKeyExecutionBean.blueEqui) {
                            it.deviceActionBean = oneKeyExecutionBean.deviceActionBean
                        }
                    }
                }

                // A full refresh covers both the append and the in-place updates.
                mBinding.oneKeyList.adapter?.notifyDataSetChanged()

            }
        }
    }
}
