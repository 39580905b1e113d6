/*
 * Shows a centred dialog that lists four microphone sub-modes and highlights the one stored in
 * GlobalLight.subMusicMode. Tapping a row only moves the local selection and redraws the affected
 * rows. The confirm button writes the selection into GlobalLight, sends it with the current light
 * mode through CommandUtil.sendLightSubMode, posts MSG_EVENT_SET_MIC_MODE and closes the dialog.
 * The close button dismisses without changing anything, and touches outside the dialog do not
 * cancel it.
 */
package com.th.qc.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.BlueMessage
import com.th.common.databinding.ItemMicModelBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.getColor
import com.th.common.ext.topToBottomLinearGradient
import com.th.common.protocol.qc.model.GlobalLight
import com.th.qc.R
import com.th.qc.command.CommandUtil
import org.greenrobot.eventbus.EventBus

class MicModelDialog : DialogFragment() {

    /**
     * Index of the selected row in modelList, compared with adapter positions; it holds a pending
     * choice until confirm is pressed.
     */
    private var mSelect: Int = 0

    private fun initView(dialog: Dialog) {
        val modelList = mutableListOf(
            R.string.qc_mic_classic,
            R.string.qc_mic_soft,
            R.string.qc_mic_dynamic,
            R.string.qc_mic_disco
        )
        // Reset from GlobalLight each time the dialog is built, so an unconfirmed choice is lost
        // after dismissal.
        mSelect = GlobalLight.getInstance().subMusicMode
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_name)
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.tv_close)
        val sure = dialog.findViewById<TextView>(R.id.tv_sure)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycle_model)
        tvTitle.topToBottomLinearGradient(getColor(R.color.color_EBF4FF), getColor(R.color.color_BFE5FF))
        ivClose.clickNoRepeat {
            dismiss()
        }
        sure.clickNoRepeat {
            GlobalLight.getInstance().light.subMode = mSelect
            GlobalLight.getInstance().subMusicMode = mSelect
            // Passes the current mode back unchanged, so only the sub-mode differs from what the
            // device already has.
            CommandUtil.sendLightSubMode(GlobalLight.getInstance().light.mode, mSelect)
            EventBus.getDefault().post(BlueMessage("MSG_EVENT_SET_MIC_MODE"))
            dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = object : CommonAdapter<Int, ItemMicModelBinding>(requireContext(), modelList) {

            override fun convert(binding: ItemMicModelBinding, bean: Int, position: Int) {
                binding.modelTextView.setText(bean)
                // Each rebind compares its position with mSelect, which is why changing mSelect
                // needs the notify calls below.
                if (mSelect == position) {
                    binding.rlBg.setBackgroundResource(R.drawable.bg_mic_selected)
                    binding.modelTextView.setTextColor(recyclerView.resources.getColor(R.color.color_1FAEF8))
                } else {
                    binding.rlBg.background = null
                    binding.modelTextView.setTextColor(recyclerView.resources.getColor(R.color.color_333333))
                }
                binding.rlBg.clickNoRepeat {
                    // Both the old and the new row are refreshed so the old one loses its
                    // highlight; tapping the selected row refreshes it twice.
                    val old = mSelect
                    mSelect = position
                    notifyItemChanged(old)
                    notifyItemChanged(position)
                }
            }

            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMicModelBinding {
                return ItemMicModelBinding.inflate(layoutInflater, parent, false)
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // initView runs after setContentView because its findViewById calls need the inflated
        // layout.
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_mic_model)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val params = window?.attributes
        // A transparent background and WRAP_CONTENT width leave the layout to define the visible
        // size and shape.
        window?.setBackgroundDrawableResource(R.color.transparent)
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        initView(dialog)
        return dialog
    }
}
