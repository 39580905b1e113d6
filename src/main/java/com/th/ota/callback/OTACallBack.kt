package com.th.ota.callback

/** Progress of a firmware upgrade run by OTAManager. */
interface OTACallBack {
    fun executeOTASend(data: ByteArray)
    fun onOTAStart()
    fun onOTAProgress(progress: Int)
    fun onOTASuccess()
    fun onOTAError(code: Int, messageRes: Int)
}
