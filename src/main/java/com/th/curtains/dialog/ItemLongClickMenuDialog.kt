/*
 * Shows a bottom-sheet menu with edit, delete and cancel actions for an item the user
 * long-pressed. The caller passes a listener through the custom show overload. Edit and delete
 * call that listener, and every button then closes the sheet.
 */
package com.th.curtains.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.ext.clickNoRepeat
import com.th.curtains.databinding.DialogItemLongClickMenuBinding

class ItemLongClickMenuDialog : BottomSheetDialogFragment() {
    private lateinit var mBinding: DialogItemLongClickMenuBinding
    /**
     * Set only by show. It stays null if the plain show is used, and then edit and delete just
     * close the sheet.
     */
    private var onClickMenuListener: ItemLongClickMenuListener? = null

    interface ItemLongClickMenuListener {
        fun onEdit()
        fun onDelete()
    }

    private fun addListener() {
        mBinding.tvCancel.clickNoRepeat {
            dismissAllowingStateLoss()
        }

        mBinding.tvEdit.clickNoRepeat {
            // The listener runs before the sheet closes, while it is still attached.
            onClickMenuListener?.onEdit()
            dismissAllowingStateLoss()
        }

        mBinding.tvDelete.clickNoRepeat {
            onClickMenuListener?.onDelete()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stores the listener before showing, so it is there once the buttons are wired in
     * onViewCreated.
     */
    fun show(
        manager: FragmentManager,
        l: ItemLongClickMenuListener
    ) {
        onClickMenuListener = l
        this.show(manager, tag)
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Repeat calls while the sheet is open are ignored, and nothing is shown once state is
        // saved.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        // Only dismisses when the sheet is attached and resumed. The buttons use
        // dismissAllowingStateLoss instead.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.th.common.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature is turned off before the layout is inflated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        mBinding = DialogItemLongClickMenuBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListener()
    }
}
