/*
 * Wraps a device with a flag that records whether it is selected.
 */
package com.th.automatic.beans

import com.th.common.db.BlueEqui

data class SelectDeviceBean(
    var select: Boolean,
    var device: BlueEqui
)
