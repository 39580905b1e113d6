/*
 * Pairs a BlueEqui with its selection flag and zero-based selection order.
 */
package com.th.group.bean

import com.th.common.db.BlueEqui

data class SelectDeviceBean(var device: BlueEqui, var select: Boolean, var index: Int)
