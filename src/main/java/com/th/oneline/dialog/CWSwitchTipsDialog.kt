/*
 * Shows a centred dialog with no title bar, at 80% of the screen width, offering cancel and
 * confirm. Confirm runs the optional callback and then closes the dialog; cancel only closes it.
 * onCreateView inflates the binding, onViewCreated wires the buttons, and onStart sizes the
 * window. The show and dismiss overrides act only when the fragment's state allows them.
 */
package com.th.oneline.dialog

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
import com.th.oneline.R
import com.th.oneline.databinding.DialogCwSwitchTipsBinding

class CWSwitchTipsDialog : DialogFragment() {

    lateinit var binding: DialogCwSwitchTipsBinding

    /**
     * Assign this before the user taps confirm; while it is null, confirm only closes the dialog.
     */
    var callback: (() -> Unit)? = null

    private fun initView() {
        binding.cancelText.clickNoRepeat { dismiss() }
        // The callback runs before dismiss, so it still sees the fragment attached.
        binding.confirmText.clickNoRepeat {
            callback?.invoke()
            dismiss()
        }
    }

    override fun dismiss() {
        // If the fragment is not both added and resumed, the call is dropped silently.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before the dialog's content is set, which onCreateView comes early enough
        // to do.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogCwSwitchTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started, so the size is set here; a 1080 px
        // wide screen gives 864 px.
        dialog!!.window!!.apply {
            attributes?.gravity = Gravity.CENTER
            val dm = resources.displayMetrics
            setLayout((dm.widthPixels * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the manager has saved its state would commit too late, so the call is
        // skipped then, and also while the dialog is already added.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }
}
