/*
 * Modal dialog that fetches a device certificate and burns it onto the connected Bluetooth device.
 * When shown, it asks WifiDeviceManager for certificate details and downloads the file to cert.bin
 * in app storage with an MD5 check. It then passes the file path to CertManager, which hands
 * outgoing frames back through executeCertSend to BlueDeviceManager. Device replies reach
 * CertManager through receiveCertData, and release passes on to CertManager.release. On success it
 * posts an EventBus message and closes. On any failure it shows a retry row, and cancel posts a
 * cancel event.
 */
package com.th.joylight.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.websocket.WifiDeviceManager
import com.clj.fastble.BleManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.th.cert.callback.CertCallBack
import com.th.cert.core.CertManager
import com.th.common.bean.BlueMessage
import com.th.common.bean.CertBean
import com.th.common.ext.clickNoRepeat
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.BlueDeviceManager
import com.th.joylight.R
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 烧录证书对话框
 */
class BurnCertDialog : DialogFragment(), CertCallBack {

    private lateinit var mTvLoadingTip: TextView
    private lateinit var mTvCancel: TextView
    private lateinit var mTvRetry: TextView
    private lateinit var mllRetry: LinearLayout
    /**
     * This is the shared CertManager instance, and its progress and result callbacks come back to
     * this dialog through CertCallBack.
     */
    private val mCertManager = CertManager.getInstance()
    private fun initView(dialog: Dialog) {
        mTvLoadingTip = dialog.findViewById(R.id.tv_loading_tip)
        mTvCancel = dialog.findViewById(R.id.tv_cancel)
        mTvRetry = dialog.findViewById(R.id.tv_retry)
        mllRetry = dialog.findViewById(R.id.ll_retry)
        // Retry restarts the whole chain: fetch, download and burn.
        mTvRetry.clickNoRepeat {
            getCert()
        }
        // Cancel closes the dialog and posts MSG_EVENT_CANCEL_CERT on the default EventBus.
        mTvCancel.clickNoRepeat {
            this.dismiss()
            EventBus.getDefault().post(BlueMessage("MSG_EVENT_CANCEL_CERT"))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //获取 Dialog 实例
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        //去掉标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //设置自定义布局
        dialog.setContentView(R.layout.dialog_burn_cert)
        //设置点击空白处不消失
        dialog.setCanceledOnTouchOutside(false)
        // The back key is consumed, and outside touches are ignored above, so only cancel or
        // success can close the dialog.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        // 设置 Dialog 的宽度占满、高度自适应
        val window: Window? = dialog.window
        // 设置Dialog 的位置，居中
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.apply {
            if (window != null) {
                window.attributes = layoutParams
            }
        }
        initView(dialog)
        // Starting from the show listener ensures the views bound in initView exist before getCert
        // updates them.
        dialog.setOnShowListener {
            getCert()
        }
        return dialog
    }


    /**
     * Resets the UI to busy and deletes any earlier cert.bin so an old file is never burned. It
     * then requests the certificate details. A null CertBean, a download error or an empty file
     * each show the not-prepared text with the retry row.
     */
    private fun getCert() {
        mTvLoadingTip.text = getString(R.string.cert_device_busy)
        mllRetry.visibility = View.GONE
        val file = File(requireContext().filesDir, "cert.bin")
        if (file.exists()) {
            file.delete()
        }
        WifiDeviceManager.getInstance()
            .fetchDeviceCert(this, object : RequestCallback<CertBean> {
                override fun result(data: CertBean?) {
                    // request is non-null only when data was non-null, because let is skipped on a
                    // null receiver. The null case falls through to the error branch below.
                    val request = data?.let { certBean ->
                        EasyHttp.download(this@BurnCertDialog).method(HttpMethod.GET)
                            .file(File(requireContext().filesDir, "cert.bin"))
                            .url(certBean.certUrl)
                            .md5(certBean.certMd5)
                            .listener(object : OnDownloadListener {
                                override fun onComplete(file: File?) {
                                    // A null file and a zero-length file are both treated as
                                    // failures.
                                    if (file != null && file.length() > 0) {
                                        // Passes the file path together with the split-write count
                                        // configured in BleManager.
                                        mCertManager.startCert(
                                            file.absolutePath,
                                            BleManager.getInstance().splitWriteNum,
                                            this@BurnCertDialog
                                        )
                                    } else {
                                        mTvLoadingTip.text =
                                            getString(R.string.cert_device_not_prepared)
                                        mllRetry.visibility = View.VISIBLE
                                    }
                                }

                                override fun onError(file: File?, e: Exception?) {
                                    e?.printStackTrace()
                                    mTvLoadingTip.text =
                                        getString(R.string.cert_device_not_prepared)
                                    mllRetry.visibility = View.VISIBLE

                                }

                                override fun onStart(file: File?) {
                                    mTvLoadingTip.text = getString(R.string.cert_device_busy)
                                    mllRetry.visibility = View.GONE
                                }

                                override fun onEnd(file: File?) {

                                }

                                override fun onProgress(file: File?, progress: Int) {

                                }
                            })
                            .start()
                    }
                    if (request == null) {
                        mTvLoadingTip.text = getString(R.string.cert_device_not_prepared)
                        mllRetry.visibility = View.VISIBLE
                    }
                }
            })
    }


    /**
     * Showing is skipped if the dialog is already added or resumed, or if the manager's state is
     * saved, because committing after state save throws IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    /**
     * Dismissing happens only while the dialog is added and resumed, so late callbacks after it
     * has gone have no effect.
     */
    override fun dismiss() {
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    /**
     * Forwards each command byte and payload from the device to CertManager.
     */
    fun receiveCertData(command: Byte, data: ByteArray?) {
        mCertManager.receiveCertData(command, data)
    }

    fun release() {
        mCertManager.release()
    }

    /**
     * Frames produced by CertManager are sent over BLE, and a null frame is dropped.
     */
    override fun executeCertSend(data: ByteArray?) {
        data?.apply {
            BlueDeviceManager.getInstance().sendFrame(this)
        }
    }

    override fun onCertStart() {
        mllRetry.visibility = View.GONE
    }


    /**
     * The success event is posted before dismiss. Dismiss does nothing if the dialog is not
     * currently resumed.
     */
    override fun onCertSuccess() {
        mllRetry.visibility = View.GONE
        mTvLoadingTip.text = getString(R.string.cert_device_file_verification_success)
        EventBus.getDefault().post(BlueMessage("EVENT_WIFI_CERT_SUCCESS"))
        this.dismiss()
    }


    override fun onCertProgress(progress: Int) {
        "cert---$progress"
    }

    /**
     * A negative messageRes selects the generic not-prepared text. Any other value is used
     * directly as a string resource id.
     */
    override fun onCertError(code: Int, messageRes: Int) {
        mTvLoadingTip.text =
            if (messageRes < 0) getString(R.string.cert_device_not_prepared) else getString(messageRes)
        mllRetry.visibility = View.VISIBLE
    }


}
