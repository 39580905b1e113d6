/*
 * Tracks its own shown state so that show and dismiss each act once per showing, and both skip the
 * work once the fragment manager has saved state.
 */
package com.th.common.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment(): DialogFragment() {

    private var isShowFragment = false

    override fun dismiss() {
        try {
            if (isShowFragment && !parentFragmentManager.isStateSaved) {
                super.dismiss()
                isShowFragment = false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    open fun isFragmentShowed(): Boolean {
        return isShowFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag here lets the same instance be shown again after its view is
        // destroyed.
        isShowFragment = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowFragment && !manager.isStateSaved) {
            super.show(manager, tag)
            isShowFragment = true
        }
    }
}
