/*
 * Dialog that lets the user pick one of four DIY directions from a list. The choice is kept per
 * device MAC in AppPrefs, and on confirm it is posted on EventBus as a SET_DIY_DIRECTION
 * BlueMessage. initView reads the saved index into mSelectPosition. The list adapter reads that
 * same field to highlight a row and rewrites it when a row is tapped.
 */
package com.th.hc.dialogs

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
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.hc.R
import org.greenrobot.eventbus.EventBus

class DiyDirectionDialog : DialogFragment() {

    companion object {
        /**
         * These values match the row positions of the list built in initView, which are the
         * indexes stored and posted.
         */
        const val LEFT_TO_RIGHT = 0
        const val RIGHT_TO_LEFT = 1
        const val INSIDE_TO_OUTSIDE = 2
        const val OUTSIDE_TO_INSIDE = 3
    }


    /**
     * Index of the highlighted row. It is shared between the prefs load, the adapter and the
     * confirm handler.
     */
    private var mSelectPosition = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_list_select)
        // Tapping outside does not dismiss, so the dialog closes only through the close or confirm
        // controls.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val lp = window?.attributes
        lp?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = lp
        initView(dialog)
        return dialog
    }

    private fun initView(dialog: Dialog) {
        val mBeans: MutableList<Int> = mutableListOf(
            R.string.left_to_right, R.string.right_to_left,
            R.string.inside_to_outside, R.string.outside_to_inside
        )
        // Prefers the bound device's MAC, then the connected device's. With neither, nothing is
        // loaded or saved.
        val mac = if (BlueDeviceManager.getInstance().getBoundEqui() != null) {
            BlueDeviceManager.getInstance().getBoundEqui()?.mac
        } else if (BlueDeviceManager.getInstance().connectedDevice != null) {
            BlueDeviceManager.getInstance().connectedDevice?.mac
        } else {
            null
        }
        // mCurrentSpeed is non-null only when a MAC was found. In that case mSelectPosition has
        // already been loaded from the key "diyDirection_" plus the MAC.
        val mCurrentSpeed = mac?.let {
            mSelectPosition = AppPrefs.getInt2("diyDirection_$it", 0)
        }

        if (mCurrentSpeed == null){
            mSelectPosition = 0
        }
        val tvName: TextView = dialog.findViewById(R.id.tv_name)
        val ivClose: AppCompatImageView = dialog.findViewById(R.id.iv_close)
        val tvSure: TextView = dialog.findViewById(R.id.tv_sure)
        val recycleSpeed: RecyclerView = dialog.findViewById(R.id.recycle_speed)
        tvName.setText(R.string.direction)
        ivClose.clickNoRepeat {
            dismiss()
        }
        // With no MAC the dialog just closes: nothing is stored or posted.
        tvSure.clickNoRepeat {
            mac?.let {
                AppPrefs.putInt2("diyDirection_$it",mSelectPosition)
                // Values 1 to 3 pass through and anything else becomes 0, so the posted byte stays
                // in 0..3. A stored 5 would be saved back as 5 but posted as 0.
                val position = when(mSelectPosition){
                    1-> 1
                    2-> 2
                    3-> 3
                    else-> 0
                }
                EventBus.getDefault().post(BlueMessage("SET_DIY_DIRECTION",position.toByte()))
            }
            dismiss()
        }

        recycleSpeed.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        recycleSpeed.adapter = object : CommonAdapter<Int, ItemMicModelBinding>(requireContext(), mBeans) {
            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMicModelBinding {
                return ItemMicModelBinding.inflate(this@DiyDirectionDialog.layoutInflater, parent, false)
            }

            override fun convert(v: ItemMicModelBinding, t: Int, position: Int) {
                v.modelTextView.setText(t)
                // Compares against the adapter position, so the highlight follows list order, not
                // the string id.
                if (mSelectPosition == position) {
                    v.rlBg.setBackgroundResource(R.drawable.bg_mic_selected)
                    v.modelTextView.setTextColor(recycleSpeed.resources.getColor(R.color.color_1FAEF8))
                } else {
                    v.rlBg.background = null
                    v.modelTextView.setTextColor(recycleSpeed.resources.getColor(R.color.color_333333))
                }
                // Keeps the old index so both the previous and the new row are redrawn. Tapping
                // the selected row just redraws it twice.
                v.rlBg.clickNoRepeat {
                    val t = mSelectPosition
                    mSelectPosition = position
                    notifyItemChanged(t)
                    notifyItemChanged(position)
                }
            }
        }
    }


}
