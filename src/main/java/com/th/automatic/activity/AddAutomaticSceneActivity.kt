/*
 * Screen for creating or editing one timed automatic scene, made of a time and a list of device
 * actions. In edit mode, initView loads the actions and the hour and minute from intent extras.
 * Otherwise the screen starts at 0:00 with no actions. The time comes from TimeSelectDialog.
 * Actions come back from other screens through onEvent. Each action's change field holds its state
 * as used here: 0 unchanged, 1 added, 2 modified, 3 deleted. On confirm, the screen checks the
 * time and the list, then posts an EventBus message and finishes.
 */
package com.th.automatic.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.adapter.AutomaticActionAdapter
import com.th.automatic.beans.ActionTimes
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ActivityAddAutomaticSceneBinding
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.dialogs.TimeSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toTime
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.common.utils.TimeUtil
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "automatic/addAutomaticScene")
class AddAutomaticSceneActivity:BaseBindingActivity<ActivityAddAutomaticSceneBinding>() {
    /**
     * Its data list is the working set of actions. Clicks and events change it in place.
     */
    private val mAdapter=AutomaticActionAdapter()
    /*true 24小时*/
    private var is24TimeFormat=false
    private lateinit var AM_PM: Array<String>
    /**
     * Kept as an hour of 0–23. It is only converted to 12-hour form for display.
     */
    private var actionHour=0
    private var actionMinute=0
    private val timeSelectDialog= TimeSelectDialog()
    /**
     * Holds removed actions that were already saved (localId > 0). In edit mode they are sent back
     * with change = 3.
     */
    private var deleteList= mutableListOf<OneKeyExecutionBean>()

    override fun initViewBinding(): ActivityAddAutomaticSceneBinding {
        return ActivityAddAutomaticSceneBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int {
        return R.string.add_automatic_scene
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    private fun addListener(){
        mBinding.rlSceneTime.clickNoRepeat {
            TimeUtil.getAmPmIndex(actionHour,is24TimeFormat)
            // Opens the picker at the current hour and minute, passed as bytes.
            timeSelectDialog.show(supportFragmentManager,
                actionHour.toByte(),actionMinute.toByte())
        }
        timeSelectDialog.setCallback { hour, minute ->
            "hour=$hour, minute=$minute"
            actionMinute=minute
            actionHour=hour
            // In 24-hour mode the label shows the hour as is, with no suffix. Otherwise it shows
            // the converted 12-hour value plus AM_PM[amIndex].
            val amIndex=TimeUtil.getAmPmIndex(actionHour,is24TimeFormat)
            mBinding.tvSceneTime.text="${if (is24TimeFormat) actionHour.toTime() else (
                TimeUtil.getHour12Value(
                true, hour, amIndex == 0)).toTime()}:${actionMinute.toTime()} " +
                    if (is24TimeFormat) "" else AM_PM[amIndex]

        }



        mBinding.rlAddAction.clickNoRepeat {
            // Collects the cloudName of every action not marked deleted, so the device picker can
            // filter out devices already in use.
            val cloudList= mutableListOf<String>()
            for (action in mAdapter.data){
                if (action.change!=3) action.blueEqui?.cloudName?.apply {
                    cloudList.add(this)
                }
            }
            val bundle= Bundle()
            bundle.putStringArrayList("filter_cloud_name_list", ArrayList(cloudList))
            bundle.putBoolean("automaticAddScene",true)
            RouterUtil.getInstance()
                .routerActivity("automatic/selectDevice",bundle)
        }



        mAdapter.addChildClickViewIds(R.id.tv_delete)
        // Removes the tapped action. Only saved actions are tracked for deletion; unsaved ones are
        // simply dropped.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val action= mAdapter.data.removeAt(position)
            if (action.localId>0) deleteList.add(action)
            mAdapter.notifyDataSetChanged()
        }

        // Opens the action editor with this action's device and current action. The result comes
        // back through onEvent.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val action= mAdapter.data[position]
            val bundle= Bundle()
            bundle.putSerializable("device",action.blueEqui)
            bundle.putSerializable("action",action.deviceActionBean)
            RouterUtil.getInstance()
                .routerActivity(this,"automatic/deviceAction",bundle)
        }

        mBinding.tvSure.clickNoRepeat {
            // A time that matches an existing time point is rejected first, then an empty action
            // list.
            if (filterPointAlreadyExists()){
                ToastUtils.show(R.string.time_not_repeat)
            }else if (mAdapter.data.isEmpty()){
                ToastUtils.show(R.string.tips_add_action)
            }else {
                // Add mode: every action is marked as new (1) and posted with the time as [hour,
                // minute].
                if (intent.getBooleanExtra("isAdd",false)){
                    val actionTimes=ActionTimes()
                    actionTimes.time= listOf(actionHour,actionMinute)
                    for (action in mAdapter.data){
                        action.change=1
                    }
                    actionTimes.executionBeans=mAdapter.data
                    EventBus.getDefault().post(
                        BlueMessage("EVENT_ADD_AUTOMATIC_SCENE",actionTimes))
                }else{
                    val rawActionTimes = intent.getSerializableExtra("data") as ActionTimes
                    // If the time changed, every unchanged action (0) becomes modified (2), and
                    // added or modified marks are kept. map is used only for its side effect on
                    // each element.
                    if (rawActionTimes.time.toIntArray().contentEquals(intArrayOf(actionHour,actionMinute))){
                        //时间没有变动过
                    }else{
                        mAdapter.data.map {
                            if (it.change==0){
                                it.change=2
                            }
                            it
                        }
                    }
                    val actionTimes=ActionTimes()
                    actionTimes.time= listOf(actionHour,actionMinute)
                    actionTimes.executionBeans=mAdapter.data
                    val list=mutableListOf<OneKeyExecutionBean>()
                    // Removed saved actions are marked deleted (3) and appended after the current
                    // actions.
                    for (del in deleteList){
                        del.change=3
                        list.add(del)
                    }
                    actionTimes.executionBeans.addAll(list)
                    val message=BlueMessage("EVENT_EDIT_AUTOMATIC_SCENE",actionTimes)
                    // Passes the "position" extra along, or 0 if it is absent.
                    message.postion=intent.getIntExtra("position",0)
                    message.arg1=deleteList
                    EventBus.getDefault().post(message)
                }
                finish()
            }

        }

    }

    private fun filterPointAlreadyExists():Boolean{
        // timePoints is a flat list of hour, minute pairs, read in steps of two. For example, [8,
        // 30, 20, 0] with a chosen 20:00 returns true.
        val times= intent.getIntegerArrayListExtra("timePoints")
        val size=times?.size?:0
        if (times!=null && size>0){
            for (index in times.indices step 2){
                if (times[index]== actionHour){
                    if (times[index+1]== actionMinute) return true
                }
            }
        }
        return false
    }


    private fun initView(){
        // Only edit mode loads existing data. Add mode keeps the hour and minute at 0.
        if (!intent.getBooleanExtra("isAdd",false)){
            val actionTimes=intent.getSerializableExtra("data") as ActionTimes
            mAdapter.data.clear()
            mAdapter.data.addAll(actionTimes.executionBeans)
            actionHour=intent.getIntExtra("hour",0)
            actionMinute=intent.getIntExtra("minute",0)
        }
        // The 12/24-hour preference and AM/PM labels are read here, before the first label is
        // drawn.
        is24TimeFormat= AppPrefs.is24HourFormat()
        AM_PM=resources.getStringArray(R.array.time_format_am_pm)
        val amIndex=TimeUtil.getAmPmIndex(actionHour,is24TimeFormat)
        mBinding.tvSceneTime.text="${if (is24TimeFormat) actionHour.toTime() else (
            TimeUtil.getHour12Value(
            true, actionHour, amIndex == 0)).toTime()}:${ actionMinute.toTime()} " +
                if (is24TimeFormat) "" else AM_PM[amIndex]
        mBinding.rvAction.layoutManager=LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        mBinding.rvAction.adapter=mAdapter
    }

    /**
     * Handles a confirmed device action. If add is true, the action is appended as new. Otherwise
     * every action with an equal blueEqui takes the new deviceActionBean, and only saved ones
     * (localId > 0) are marked modified.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if (blueMessage.type=="ACTION_CONFIRM_DEVICE_ACTION"){
            val action=blueMessage.value as OneKeyExecutionBean
            val add=blueMessage.arg1 as Boolean
            if (add){
                action.change=1
                mAdapter.data.add(action)
            }else{
                for (rawAction in mAdapter.data){
                    if (rawAction.blueEqui==action.blueEqui){
                        rawAction.deviceActionBean=action.deviceActionBean
                        if (rawAction.localId>0){
                            rawAction.change=2
                        }
                    }
                }
            }
            // Refreshes the whole list, because the changes above may touch several rows.
            mAdapter.notifyDataSetChanged()
        }
    }

}
