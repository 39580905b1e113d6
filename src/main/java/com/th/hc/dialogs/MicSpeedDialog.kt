/*
 * Shows a centred, full-width dialog that offers three mic speed levels: high, middle and slow.
 * The starting choice is read from preferences under a key tied to the MAC of the bound device, or
 * else the connected device, and defaults to middle. On confirm, the choice is saved under that
 * key, turned into a command byte and sent through HCCommandUtil. An event with the chosen index
 * is then posted. With no device, confirm only closes the dialog. Views are looked up on the
 * dialog after its content is set.
 */
package com.th.hc.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.BlueMessage
import com.th.common.databinding.ItemMicModelBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import org.greenrobot.eventbus.EventBus

/**
 * 麦克风变速率弹窗
 */
class MicSpeedDialog : DialogFragment() {

    /**
     * Selected index from 0 to 2. It matches the INDEX_ constants and the order of speedList.
     */
    var mSelectPosition = 0

    /**
     * Row indices, and also the values stored in preferences.
     */
    companion object {
        const val INDEX_HIGH = 0
        const val INDEX_MIDDLE = 1
        const val INDEX_SLOW = 2
    }

    private fun initView(dialog: Dialog) {

        // The order must match the INDEX_ constants.
        val speedList = mutableListOf(
            R.string.rhythm_velocity_high,
            R.string.rhythm_velocity_middle,
            R.string.rhythm_velocity_slow
        )

        // 获取已绑定的设备mac地址
        val boundEqui = BlueDeviceManager.getInstance().boundEqui
        // The bound device is tried before the connected one. If there is neither, mac is null,
        // and nothing is saved or sent.
        val mac = when {
            boundEqui != null -> BlueDeviceManager.getInstance().boundEqui.mac
            BlueDeviceManager.getInstance().connectedDevice != null -> BlueDeviceManager.getInstance().connectedDevice.mac
            else -> null
        }

        // Each MAC keeps its own choice. If none is stored, or there is no device, middle is used.
        mSelectPosition =
            if (mac != null) AppPrefs.getInt("micSpeedIndex_${mac}", INDEX_MIDDLE) else INDEX_MIDDLE

        // These views exist only after setContentView, which onCreateDialog runs before calling
        // initView.
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        val tvSure = dialog.findViewById<TextView>(R.id.tv_sure)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycle_speed)

        ivClose.clickNoRepeat {
            dismiss()
        }


        tvSure.clickNoRepeat {
            if (mac != null) {
                // The index is saved first and then mapped to a byte: high gives 1, middle gives
                // 2, and anything else gives 3. For example, picking slow (index 2) sends 3.
                AppPrefs.putInt("micSpeedIndex_${mac}", mSelectPosition)
                // 变速率:0 快;1 中;2 慢
                val scale: Byte = when (mSelectPosition) {
                    INDEX_HIGH -> 1
                    INDEX_MIDDLE -> 2
                    else -> 3
                }
                HCCommandUtil.setMicSpeed(scale)
                // The event carries the row index, not the command byte.
                EventBus.getDefault().post(BlueMessage("SET_MIC_SPEED", mSelectPosition))
            }
            dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter =
            object : CommonAdapter<Int, ItemMicModelBinding>(requireContext(), speedList) {
                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemMicModelBinding {
                    return ItemMicModelBinding.inflate(layoutInflater, parent, false)
                }

                override fun convert(v: ItemMicModelBinding, t: Int, position: Int) {
                    // t is a string resource id, so setText resolves it to text.
                    v.modelTextView.setText(t)
                    if (mSelectPosition == position) {
                        v.rlBg.setBackgroundResource(R.drawable.bg_mic_selected)
                        v.modelTextView.setTextColor(recyclerView.resources.getColor(R.color.color_1FAEF8))
                    } else {
                        v.rlBg.background = null
                        v.modelTextView.setTextColor(recyclerView.resources.getColor(R.color.color_333333))
                    }

                    // Redraws the old and new rows so that only the tapped row stays highlighted.
                    v.rlBg.clickNoRepeat {
                        val pos = mSelectPosition
                        mSelectPosition = position
                        notifyItemChanged(pos)
                        notifyItemChanged(position)
                    }
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This layout must contain iv_close, tv_sure and recycle_speed for initView.
        dialog.setContentView(R.layout.dialog_list_select)
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // The width is full, and the dialog is centred by gravity.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)


        initView(dialog)
        return dialog
    }
}
