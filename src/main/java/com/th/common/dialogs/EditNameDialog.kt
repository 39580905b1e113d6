/*
 * Shows a centered dialog that edits or adds a name and reports the result through EventBus
 * instead of returning it. The caller passes the mode, position, MAC, group type and current name
 * as arguments. onCreateDialog builds the window and binding and then calls initView, which reads
 * those arguments, fills the field and wires both buttons. Confirm checks the text, posts one
 * BlueMessage whose type string and args depend on the mode, and dismisses. Receivers tell the
 * modes apart only by that type string.
 */
package com.th.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.hjq.toast.ToastUtils
import com.th.common.R
import com.th.common.bean.BlueMessage
import com.th.common.databinding.DialogEditNameBinding
import com.th.common.ext.clickNoRepeat

import org.greenrobot.eventbus.EventBus

class EditNameDialog : DialogFragment() {

    /**
     * Mode values read from the "nametype" argument. Each one selects the message type that
     * confirm posts. TYPE_ADD also changes the title and leaves the field empty.
     */
    companion object {
        const val TYPE_DEVICE = 1
        const val TYPE_GROUP = 2
        const val TYPE_DIY = 3
        const val TYPE_ADD = 4
        const val TYPE_AUTOMATIC = 5
        const val TYPE_SEGMENT_COLLECT = 6
    }

    private lateinit var mBinding: DialogEditNameBinding
    /**
     * Defaults to TYPE_DEVICE when the argument is missing. A value outside 1 to 6 makes confirm
     * dismiss without posting anything.
     */
    private var nameType = TYPE_DEVICE
    /**
     * Current name from "editName". Besides filling the field, in TYPE_SEGMENT_COLLECT its
     * emptiness decides whether the name is new or changed.
     */
    private var equipName: String = ""
    private var position = -1
    private var mac = ""
    /**
     * Must run after mBinding is inflated, which onCreateDialog ensures by calling it last. If
     * arguments are missing, every field keeps its default.
     */
    private fun initView() {
        arguments?.let {
            nameType = it.getInt("nametype", TYPE_DEVICE)
            position = it.getInt("position", -1)
            mac = it.getString("edit_mac", "")
            equipName = it.getString("editName", "")
        }
        if (nameType == TYPE_ADD) {
            mBinding.tvTitle.setText(R.string.add_device_group)
        } else {
            mBinding.tvTitle.setText(R.string.edit_name)
            mBinding.etName.setText(equipName)
        }
        mBinding.etName.setHint(R.string.max_name_length_tip)
        mBinding.tvCancel.clickNoRepeat {
            dismiss()
            EventBus.getDefault()
                .post(
                    BlueMessage().apply { setType("CANCEL_EDIT_NAME") }
                )
        }

        mBinding.tvSure.clickNoRepeat {
            // The text is trimmed before the check, so text made only of spaces is rejected.
            if (TextUtils.isEmpty(mBinding.etName.text.toString().trim())) {
                ToastUtils.show(R.string.name_not_null_tip)
            } else {
                // Length is measured before trimming. "  abc " counts 6 toward the 22-character
                // limit, while only "abc" is sent.
                val et = mBinding.etName.text.toString()
                // Names are limited to 22 characters
                if (et.length > 22) {
                    ToastUtils.show(R.string.max_name_length_tip)
                } else {
                    // The value is trimmed here. TYPE_SEGMENT_COLLECT ignores this message and
                    // sends its own with the trimmed text.
                    val message = BlueMessage().apply { setValue(mBinding.etName.text.toString().trim()) }
                    when (nameType) {
                        TYPE_ADD -> {
                            message.setType("ADD_DEVICE_GROUP_NAME")
                            message.setArg1(position)
                            EventBus.getDefault().post(message)
                        }

                        TYPE_DIY -> {
                            message.setType("editDiyName")
                            EventBus.getDefault().post(message)
                        }

                        TYPE_DEVICE -> {
                            message.setType("editDeviceName")
                            message.setArg1(position)
                            message.setArg2(mac)
                            EventBus.getDefault().post(message)
                        }

                        TYPE_GROUP -> {
                            message.setType("editGroupName")
                            message.setArg1(position)
                            arguments?.let {
                                // Group mode forwards the caller's "type" argument as arg2, or -1
                                // if it is absent. Device mode instead puts the MAC string in
                                // arg2.
                                message.setArg2(it.getInt("type", -1))
                            }
                            EventBus.getDefault().post(message)
                        }

                        TYPE_AUTOMATIC -> {
                            message.setType("automaticName")
                            EventBus.getDefault().post(message)
                        }

                        TYPE_SEGMENT_COLLECT -> {
                            val msg = BlueMessage().apply { setValue(et.trim()) }
                            // No starting name means a new segment name (EVENT_EDIT_SEGMENT_NAME).
                            // A starting name means a rename (EVENT_CHANGE_SEGMENT_NAME).
                            if (TextUtils.isEmpty(equipName)) {
                                msg.setType("EVENT_EDIT_SEGMENT_NAME")
                            } else {
                                msg.setType("EVENT_CHANGE_SEGMENT_NAME")
                            }
                            EventBus.getDefault().post(msg)
                        }
                    }
                    // Reached for every mode, including unknown ones, but not when a check fails,
                    // so an empty or too-long name keeps the dialog open.
                    dismiss()
                }
            }
        }
    }

    /**
     * Builds a plain Dialog with the BottomDialog style. The binding is inflated here so initView
     * can use it before the dialog is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater =
            LayoutInflater.from(context)
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_edit_name, null, false)
        dialog.setContentView(
            mBinding.root
        )
        // Swallow the back key so the dialog is only closed by its buttons
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // Together with the key listener, this leaves cancel and confirm as the only ways to close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false)
        // The transparent background removes the window's default frame. Full width with center
        // gravity stretches the dialog across the screen at mid-height.
        val window = dialog.window!!
        val attrs = window.attributes
        window.setBackgroundDrawableResource(R.color.transparent)

        attrs.gravity = Gravity.CENTER

        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT

        window.attributes = attrs

        initView()
        return dialog
    }

}
