/*
 * Pairs an optional device with an optional action, plus a local id that defaults to -1 and an
 * integer change value.
 */
package com.th.automatic.beans

import com.th.common.db.BlueEqui
import java.io.Serializable

data class OneKeyExecutionBean(
    var blueEqui: BlueEqui? = null,
    var deviceActionBean: DeviceActionBean? = null,
    var localId: Long = -1,
    var change: Int = 0
) : Serializable {
}
