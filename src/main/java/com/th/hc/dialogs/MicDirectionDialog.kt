/*
 * Shows the rhythm direction entries of one saved pattern as a list and lets the user pick one.
 * Arguments choose the phone table or the device table, the pattern row and the initially selected
 * entry. initView copies that row's direction entries into one shared bean type, so a single
 * adapter can display either source. Tapping an entry moves the highlight. Confirming posts the
 * chosen index on EventBus as a "micdirection" BlueMessage and closes the dialog.
 */
package com.th.hc.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.AppModelBean
import com.th.common.bean.AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean
import com.th.common.bean.BlueMessage
import com.th.common.databinding.ItemMicModelBinding
import com.th.common.db.DBManager
import com.th.common.db.DeviceListBean
import com.th.common.db.PhoneListBean
import com.th.common.ext.clickNoRepeat
import com.th.hc.R
import com.th.hc.databinding.DialogListSelectBinding
import org.greenrobot.eventbus.EventBus

/**
 * desc: 节奏弹窗
 */
class MicDirectionDialog : DialogFragment() {

    private lateinit var mBinding: DialogListSelectBinding
    private val mData: MutableList<AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean> =
        ArrayList()

    /**
     * Index into mData of the highlighted entry. The adapter reads it on every bind, and row
     * clicks change it.
     */
    var mSelectPosition = 0
    /**
     * Only the exact value "phone" selects the phone table. Any other string reads the device
     * table.
     */
    private var type = "phone";

    private var mDeviceListBean: List<DeviceListBean.RhythmModelDirectionBean>? = null
    private var mPhoneListBean: List<PhoneListBean.RhythmModelDirectionBean>? = null
    private var patternPosition = 0

    private fun initView() {
        mBinding.tvName.setText(R.string.rhythm_direction)
        // Each key falls back to 0 (or "phone") when it is missing. Without arguments the first
        // pattern row and the first entry are used.
        arguments?.let {
            patternPosition = it.getInt("fatterPosition")
            mSelectPosition = it.getInt("directionPosition")
            type = it.getString("type", "phone")
        }
        if (type.equals("phone")) {
            // patternPosition is an index into every stored row in load order, so it must be below
            // the row count or the lookup throws.
            mPhoneListBean = DBManager.get().phoneListBeanDao.loadAll()[patternPosition].rhythmModelDirection
            mData.clear()
            if (mPhoneListBean != null) {
                val size = mPhoneListBean!!.size
                for (i in 0 until size) {
                    // Each phone entry is copied field by field into the shared bean type. Only
                    // id, name, order and type are carried over.
                    val itemBean = RhythmModelDirectionBean()
                    itemBean.rhythmId = mPhoneListBean!![i].rhythmId
                    itemBean.rhythmName = mPhoneListBean!![i].rhythmName
                    itemBean.rhythmOrder = mPhoneListBean!![i].rhythmOrder
                    itemBean.rhythmType = mPhoneListBean!![i].rhythmType
                    mData.add(itemBean)
                }
            }
        } else {
            // The device branch mirrors the phone branch so that mData has the same shape
            // whichever table was read.
            mDeviceListBean = DBManager.get().deviceListBeanDao.loadAll()[patternPosition].rhythmModelDirection
            mData.clear()
            if (mDeviceListBean != null) {
                val size = mDeviceListBean!!.size
                for (i in 0 until size) {
                    val itemBean = RhythmModelDirectionBean()
                    itemBean.rhythmId = mDeviceListBean!![i].rhythmId
                    itemBean.rhythmName = mDeviceListBean!![i].rhythmName
                    itemBean.rhythmOrder = mDeviceListBean!![i].rhythmOrder
                    itemBean.rhythmType = mDeviceListBean!![i].rhythmType
                    mData.add(itemBean)
                }
            }
        }
        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }
        mBinding.tvSure.clickNoRepeat {
            // Nothing is posted for an empty list, so a stale index is not sent. Either way the
            // dialog closes.
            if (mData.isNotEmpty()) {
                EventBus.getDefault().post(BlueMessage("micdirection", mSelectPosition))
            }
            dismiss()
        }
        mBinding.recycleSpeed.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter wraps the same mData list that initView filled, so that list must be
        // complete before this point.
        mBinding.recycleSpeed.adapter = object : CommonAdapter<RhythmModelDirectionBean, ItemMicModelBinding>(requireContext(), mData) {
            override fun convert(v: ItemMicModelBinding, t: RhythmModelDirectionBean, position: Int) {
                v.modelTextView.text = t.rhythmName
                // Only the row whose position equals mSelectPosition gets the selected background
                // and the blue text. All other rows clear their background so recycled views do
                // not keep an old highlight.
                if (mSelectPosition == position) {
                    v.rlBg.setBackgroundResource(R.drawable.bg_mic_selected)
                    v.modelTextView.setTextColor(    mBinding.recycleSpeed.resources.getColor(R.color.color_1FAEF8))
                } else {
                    v.rlBg.background = null
                    v.modelTextView.setTextColor(  mBinding.recycleSpeed.resources.getColor(R.color.color_333333))
                }
                // Only the previously selected row and the tapped row are rebound. For example,
                // with 2 selected, tapping row 4 sets mSelectPosition to 4 and refreshes rows 2
                // and 4.
                v.rlBg.clickNoRepeat {
                    val oldPosition = mSelectPosition
                    mSelectPosition = position
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(position)
                }
            }

            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMicModelBinding {
                return ItemMicModelBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    /**
     * Builds a centered, full-width, untitled dialog that ignores touches outside it. initView
     * runs only after mBinding has been inflated, because it uses the binding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogListSelectBinding.inflate(layoutInflater)
        val contentView: View = mBinding.root
        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        initView()
        return dialog
    }

}
