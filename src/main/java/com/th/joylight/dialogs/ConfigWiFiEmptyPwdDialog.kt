/*
 * Shows a centered dialog with cancel and confirm actions, where confirm runs the optional
 * callback before closing. The binding is inflated in onCreateView and its clicks are wired in
 * onViewCreated. Window size and background are set in onStart, once the dialog window exists.
 */
package com.th.joylight.dialogs

import android.app.ActionBar
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.th.common.ext.clickNoRepeat
import com.th.joylight.R
import com.th.joylight.databinding.DialogConfigWifiEmptyPwdBinding

class ConfigWiFiEmptyPwdDialog : DialogFragment() {

    /**
     * Runs only on confirm; when null, confirm just closes the dialog.
     */
    var callback: (()-> Unit)? = null

    // lateinit 是 Kotlin 提供的一种机制，允许你在对象创建后再初始化变量，而不是在声明时立即初始化
    lateinit var binding: DialogConfigWifiEmptyPwdBinding

    private fun initView() {
        binding.tvCancel.clickNoRepeat {
            dismiss()
        }
        binding.tvConfirm.clickNoRepeat {
            callback?.invoke()
            dismiss()
        }
    }

    override fun dismiss() {
        // Dismissal is skipped unless the fragment is added and resumed, so a tap while paused
        // leaves the dialog open.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    // 在创建 Fragment 的视图时调用的
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogConfigWifiEmptyPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val params: WindowManager.LayoutParams? = dialog!!.window!!.attributes
        params?.gravity = Gravity.CENTER
        // The dialog is 80% of the screen width: a 1080 px wide screen gives 864 px.
        val width: Int = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        dialog!!.window!!.setLayout(width, ActionBar.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_transparent
            )
        )
    }

    /**
     * onCreateView 后面执行的
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing if the dialog is already added, or if the manager has saved its state,
        // since committing a transaction after that throws.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }
}
