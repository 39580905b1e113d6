/*
 * Works out the product id of the current device and tests it against fixed id strings. getPid
 * chooses between the device group and the single bound device from a cached preference value, and
 * every check compares case-insensitively, so "p01b" matches "P01B".
 */
package com.th.common.utils

import com.th.common.db.EquipeGroupBean

object PidUtil {
    /**
     * Each read calls getPid again instead of storing a result; Java callers see this getter as
     * pidOf().
     */
    @get:JvmName("pidOf") val pid get() = getPid()

    fun getPid(): String {

        val integer = AppPrefs.getCachedValue()
        // Only a cached value of exactly 2 takes the group's id; any other value takes the bound
        // device's filter id, and a missing group or device gives "".
        return if (integer==2){
            val group: EquipeGroupBean? = BlueDeviceManager.getInstance().getGroup()
            if (group == null) "" else group.getSameTypeGroupPid()
        }else{
            val boundEqui = BlueDeviceManager.getInstance().getBoundEqui()
            if (boundEqui == null) "" else boundEqui.getFilter().deviceMoldPid
        }
    }

    //是否通常支持设备麦克
    fun isDirectlySupportDeviceMic(pid: String = getPid()): Boolean {
        return "P028".equals(pid, ignoreCase = true) || "P029".equals(pid, ignoreCase = true)
                || "P036".equals(pid, ignoreCase = true)
    }

    //是否是P019
    fun isP019(): Boolean {
        return "P019".equals(getPid(), ignoreCase = true)
    }

    //是否是P01A
    fun isP01A(): Boolean {
        return "P01A".equals(getPid(), ignoreCase = true)
    }

    //是否是P01B
    fun isP01B(pid: String = getPid()): Boolean {
        return "P01B".equals(pid, ignoreCase = true)
    }

    //是否是P01D
    fun isP01D(): Boolean {
        return "P01D".equals(getPid(), ignoreCase = true)
    }

    //是否是P020
    fun isP020(): Boolean {
        return "P020".equals(getPid(), ignoreCase = true)
    }

    //是否是P022
    fun isP022(): Boolean {
        return "P022".equals(getPid(), ignoreCase = true)
    }

    //是否是P02B
    fun isP02B(pid: String = getPid()): Boolean {
        return "P02B".equals(pid, ignoreCase = true)
    }

    //是否是P031
    fun isP031(pid: String = getPid()): Boolean {
        return "P031".equals(pid, ignoreCase = true)
    }

}
