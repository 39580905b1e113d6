/*
 * Shows a sending indicator that closes only after both a device reply and a 500 ms minimum
 * display time have happened, whichever comes last. The show listener starts the timer that sets
 * countDownFinished, and deviceReplyCheckDismiss sets bleReply. Each side checks the other's flag,
 * and the one that finds both set posts a finish event over EventBus and dismisses. A reconnection
 * event closes the dialog early with a toast, and after five seconds any key cancels the pending
 * send.
 */
package com.th.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hjq.toast.ToastUtils
import com.th.common.R
import com.th.common.bean.BlueMessage
import com.th.common.databinding.DialogSendingBinding
import com.th.common.protocol.curtain.CurtainProtocol
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

class SendDataDialog : DialogFragment() {

    companion object {
        private const val TIMEOUT = 500L
        private const val TAG = "SendDataDialog"
    }

    private lateinit var mBiding: DialogSendingBinding
    /**
     * Holds the minimum-display timer so it is disposed together with the view.
     */
    private var timeoutDis = CompositeDisposable()

    var bleReply = false
    var countDownFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        mBiding = DialogSendingBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(mBiding.root)
        dialog.setCanceledOnTouchOutside(false)
        val start = System.currentTimeMillis()
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (System.currentTimeMillis() - start >= 5000L) {
                CurtainProtocol.getInstance().cancelSendData()
                dismiss()
                return@setOnKeyListener true
            }
            keyCode == KeyEvent.KEYCODE_BACK
        }
        dialog.setOnShowListener {
            timeoutDis.add(Observable.timer(TIMEOUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                countDownFinished = true
                // Example: a reply at 200 ms only sets bleReply, so the close happens here at 500
                // ms; a reply at 800 ms finds countDownFinished already set and closes in
                // deviceReplyCheckDismiss.
                if (bleReply) {
                    EventBus.getDefault().post(BlueMessage("EVENT_FINISH_BY_BLE_REPLY"))
                    dismiss()
                }
            }, { }))
        }
        return dialog
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(blueMessage: BlueMessage) {
        // Only the reconnection type closes the dialog; every other message type is ignored here.
        if (blueMessage.getType() == "reconnection") {
            dismiss()
            ToastUtils.show(R.string.disconnected)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timeoutDis.dispose()
        EventBus.getDefault().unregister(this)
    }

    override fun dismiss() {
        // Ignored unless attached and resumed, so calls from the timer, event and reply paths
        // after the dialog is gone do nothing.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag);
        }
    }

    fun deviceReplyCheckDismiss() {
        bleReply = true
        if (countDownFinished) {
            EventBus.getDefault().post(BlueMessage("EVENT_FINISH_BY_BLE_REPLY"))
            dismiss()
        }
    }
}
