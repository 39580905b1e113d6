package com.th.cert.callback

/** Progress of a certificate burn run by CertManager. */
interface CertCallBack {
    fun executeCertSend(data: ByteArray?)
    fun onCertStart()
    fun onCertProgress(progress: Int)
    fun onCertSuccess()
    fun onCertError(code: Int, messageRes: Int)
}
