/*
 * Turns automation scene data from the server into what the screens show: rows of devices per
 * time, a device list, a text summary of the times, and the morning, night and other scenes picked
 * from a list. Devices are found through DBManager by cloud name, and any the local database lacks
 * are dropped, so the output can be shorter than the input. Action strings are parsed by
 * ActionConvert.command2DeviceActionBean. On a null or empty list, the list-taking methods return
 * an empty list or null.
 */
package com.th.automatic.utils

import android.text.TextUtils
import com.th.automatic.beans.ActionTimes
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.utils.AutomaticConstants.AUTOMATIC_TYPE_DAY_NIGHT
import com.th.automatic.utils.AutomaticConstants.AUTOMATIC_TYPE_OTHER
import com.th.automatic.utils.AutomaticConstants.GOOD_MORNING
import com.th.automatic.utils.AutomaticConstants.GOOD_NIGHT
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.ext.toTime
import com.th.common.utils.TimeUtil
import java.util.ArrayList

object AutomaticConvert {


    /**
     * Automatic scene data to row data
     */
    fun automatic2ActionTimes(scenes: List<AutomaticDataBean.SmartScenesBody>?): List<ActionTimes> {
        // A row is kept only when it has a non-empty time and at least one device found locally;
        // rows keep the input order.
        val result = ArrayList<ActionTimes>()
        if (scenes != null) {
            for (item in scenes) {
                val actionTimes = ActionTimes()
                actionTimes.time = item.time
                actionTimes.executionBeans = ArrayList()
                for (action in item.devices) {
                    val execution = OneKeyExecutionBean()
                    execution.blueEqui =
                        DBManager.get().queryDeviceByCloudName(action.deviceName)
                    execution.localId = action.localId
                    // The stored action text is a bracketed, comma-separated list. Removing the
                    // brackets leaves one hex frame per element, so "[a,b]" becomes ["a", "b"].
                    val split = action.actions.replace("[", "").replace("]", "").split(",")
                    execution.deviceActionBean = ActionConvert.command2DeviceActionBean(split)
                    // Devices missing from the local database are left out of the row after their
                    // actions are parsed.
                    if (execution.blueEqui != null) {
                        actionTimes.executionBeans.add(execution)
                    }
                }
                if (actionTimes.executionBeans.isNotEmpty() && actionTimes.time.isNotEmpty()) {
                    result.add(actionTimes)
                }
            }
        }
        return result
    }

    fun automatic2DeviceList(body: AutomaticDataBean.SmartScenesBody?): List<BlueEqui> {
        val result = ArrayList<BlueEqui>()
        // A null body or a null device list gives an empty result. Otherwise devices keep the
        // input order, and those not found locally are skipped.
        if (body != null && body.devices != null) {
            for (action in body.devices) {
                val query = DBManager.get().queryDeviceByCloudName(action.deviceName)
                if (query != null) {
                    result.add(query)
                }
            }
        }
        return result
    }

    /**
     * AM_PM is indexed by the result of TimeUtil.getAmPmIndex, so it needs an entry for each index
     * that method can return.
     */
    fun automaticTimePoints2Text(
        is24TimeFormat: Boolean,
        AM_PM: Array<String>,
        item: AutomaticDataBean
    ): String {
        val buffer = StringBuffer()
        for (i in item.smartScenesBody.indices) {
            // time holds the hour, then the minute, so it needs at least two elements.
            val time = item.smartScenesBody[i].time //[hour,minute]
            var hour = time[0]
            val minute = item.smartScenesBody[i].time[1]
            val amPmIndex = TimeUtil.getAmPmIndex(hour, is24TimeFormat)
            if (!is24TimeFormat) {
                // In 12-hour mode the hour is converted here, and the AM/PM label is added
                // straight after the minutes with no space.
                hour = TimeUtil.getHour12Value(true, hour, amPmIndex == 0)
            }
            buffer.append(hour.toTime())
            buffer.append(":")
            buffer.append(minute.toTime())
            if (!is24TimeFormat) {
                buffer.append(AM_PM[amPmIndex])// PM/AM
            }
            // Time points are joined by single spaces with none after the last, and an empty
            // smartScenesBody gives an empty string.
            if (i < item.smartScenesBody.size - 1) {
                buffer.append(" ")
            }
        }
        return buffer.toString()
    }

    /**
     * 获取其他自动化类型
     */
    fun getAutomaticOtherList(list: List<AutomaticDataBean>?): List<AutomaticDataBean> {
        val result = ArrayList<AutomaticDataBean>()
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                // Only entries of type 1 pass, and they keep their order.
                if (item.smartScenesType == AUTOMATIC_TYPE_OTHER) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * 获取早安场景
     */
    fun getMorningBean(list: List<AutomaticDataBean>?): AutomaticDataBean? {
        // Returns the first entry named GOOD_MORNING that also has the day/night type; a scene
        // with that name but another type is ignored.
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                if (TextUtils.equals(
                        item.smartScenesName,
                        GOOD_MORNING
                    ) && item.smartScenesType == AUTOMATIC_TYPE_DAY_NIGHT
                ) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * 获取晚安场景
     */
    fun getNightBean(list: List<AutomaticDataBean>?): AutomaticDataBean? {
        // Uses the same match as getMorningBean, but with GOOD_NIGHT.
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                if (TextUtils.equals(
                        item.smartScenesName,
                        GOOD_NIGHT
                    ) && item.smartScenesType == AUTOMATIC_TYPE_DAY_NIGHT
                ) {
                    return item
                }
            }
        }
        return null
    }

}
