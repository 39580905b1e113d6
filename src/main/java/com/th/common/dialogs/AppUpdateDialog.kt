/*
 * Shows a centred dialog announcing an app update, filled from the update info held by
 * BlueDeviceManager. onCreateDialog inflates the binding first, then initView fills the texts,
 * then addListener wires the two buttons; both of those steps need the binding to exist. The
 * Update button opens the download URL in a viewer activity. The Not Update button closes the
 * dialog and is hidden when appUpdate is 0. The show and dismiss overrides skip fragment
 * transactions while the fragment is in the wrong state, avoiding the IllegalStateException a
 * transaction after state saving would raise.
 */
package com.th.common.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.th.common.R
import com.th.common.databinding.DialogUpdateBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager

class AppUpdateDialog : DialogFragment() {
    /**
     * Assigned only in onCreateDialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogUpdateBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogUpdateBinding.inflate(layoutInflater)
        dialog.setContentView(mBinding.root)
        // Returning true for BACK consumes the key. Together with the outside-touch setting below,
        // this means only the tvNotUpdate button or code can close the dialog.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.let {
            it.gravity = Gravity.CENTER
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        initView()
        addListener()
        return dialog
    }

    private fun addListener() {
        mBinding.tvUpdate.clickNoRepeat {
            // If getUpdateInfo returns null, the tap does nothing. The Update button never
            // dismisses the dialog itself.
            BlueDeviceManager.getInstance().getUpdateInfo()?.let {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(it.appAndroidUrl)
                startActivity(intent)
            }
        }
        mBinding.tvNotUpdate.clickNoRepeat { dismiss() }
    }

    private fun initView() {
        mBinding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.tvCurrentVersion.text = String.format(getString(R.string.current_firmware_ver), AppUtils.getAppVersionName(true))
        BlueDeviceManager.getInstance().getUpdateInfo()?.let {
            // appUpdate of 0 hides the decline button, leaving only Update; any other value shows
            // it.
            if (it.appUpdate == 0) {
                mBinding.tvNotUpdate.visibility = View.GONE
            } else {
                mBinding.tvNotUpdate.visibility = View.VISIBLE
            }
            mBinding.tvFindVersion.text = String.format(getString(R.string.new_firmware_ver), it.appVersion)
            mBinding.tvDesc.text = it.appVersionIllustrate
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A call made while the fragment is already added or resumed, or after the manager has
        // saved its state, is silently ignored, so repeated calls never add a second copy.
        if (!this.isAdded && !this.isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    fun show(manager: FragmentManager) {
        // Passes the fragment's own tag property, which is null until the fragment has been added.
        show(manager, tag)
    }

    override fun dismiss() {
        // A dismiss while the fragment is not added, or is paused, is ignored and the dialog stays
        // in place.
        if (this.isAdded && this.isResumed) {
            super.dismiss()
        }
    }
}
