/*
 * Shows a centred dialog that lists rhythm entries and lets the user pick one. The "type" argument
 * chooses the source: "phone" reads the phone table, and any other value reads the device table.
 * When the table is empty, rows come from the cache, converted for the current pid. Both sources
 * are copied into one bean list, so a single adapter can show either. The highlighted index is
 * shared by the row taps and the confirm button. Confirm posts that index as a "micfattern"
 * BlueMessage. onCreateDialog has to inflate mBinding before it calls initView, because initView
 * uses it.
 */
package com.th.hc.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.AppModelBean
import com.th.common.bean.BlueMessage
import com.th.common.cache.HCCache
import com.th.common.databinding.ItemMicModelBinding
import com.th.common.db.DBManager
import com.th.common.db.DeviceListBean
import com.th.common.db.PhoneListBean
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.PidUtil
import com.th.hc.R
import com.th.hc.databinding.DialogHcMicModelBinding
import org.greenrobot.eventbus.EventBus

class MicFatternDialog : DialogFragment() {

    /**
     * Highlighted row index. It starts from the "fatterPosition" argument, is 0 when there are no
     * arguments, is changed by row taps and is read by confirm.
     */
    var mSelectPosition = 0
    private lateinit var mBinding: DialogHcMicModelBinding
    private var type = ""
    /**
     * Rows shown by the adapter. Both database row types are copied into this one type.
     */
    private val mData: MutableList<AppModelBean.DataBean.PhoneListBean> = ArrayList()
    private var name = ""
    private lateinit var mPhoneListBean: MutableList<PhoneListBean>
    private lateinit var mDeviceListBean: MutableList<DeviceListBean>

    /**
     * Reads the arguments, builds mData and wires the views. It needs mBinding, so it must run
     * after onCreateDialog inflates it.
     */
    private fun initView() {
        arguments?.let {
            name = it.getString("name","")
            type = it.getString("type","")
            mSelectPosition = it.getInt("fatterPosition")
        }
        // With no arguments, type stays empty and the device branch runs.
        if (type == "phone"){
            mPhoneListBean = DBManager.get().phoneListBeanDao.loadAll()
            // An empty table falls back to cache data converted for the current pid. The fallback
            // rows are only shown here and are not written to the table.
            if (mPhoneListBean.isEmpty()){
                mPhoneListBean.addAll(HCCache.getInstance().convertPhoneData(PidUtil.getPid()))
            }
            // Clearing first means a rebuild replaces the rows instead of adding duplicates.
            mData.clear()
            for (i in mPhoneListBean.indices){
                val bean = AppModelBean.DataBean.PhoneListBean()
                bean.rhythmId = mPhoneListBean[i].rhythmId
                bean.rhythmName = mPhoneListBean[i].rhythmName
                bean.rhythmOrder = mPhoneListBean[i].rhythmOrder
                bean.rhythmType = mPhoneListBean[i].rhythmType
                mData.add(bean)
            }
        } else {
            mDeviceListBean = DBManager.get().deviceListBeanDao.loadAll()
            if (mDeviceListBean.isEmpty()){
                mDeviceListBean.addAll(HCCache.getInstance().convertDeviceData(PidUtil.getPid()))
            }
            mData.clear()
            for (i in mDeviceListBean.indices){
                val bean = AppModelBean.DataBean.PhoneListBean()
                bean.rhythmId = mDeviceListBean[i].rhythmId
                bean.rhythmName = mDeviceListBean[i].rhythmName
                bean.rhythmOrder = mDeviceListBean[i].rhythmOrder
                bean.rhythmType = mDeviceListBean[i].rhythmType
                mData.add(bean)
            }
        }

        mBinding.tvName.text = name

        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }

        mBinding.recycleModel.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        mBinding.recycleModel.adapter = object :CommonAdapter<AppModelBean.DataBean.PhoneListBean,ItemMicModelBinding>(requireContext(),mData){
            override fun getViewBinding(
                parent: ViewGroup,
                viewType: Int
            ): ItemMicModelBinding {
                return ItemMicModelBinding.inflate(layoutInflater,parent,false)
            }

            override fun convert(
                v: ItemMicModelBinding,
                t: AppModelBean.DataBean.PhoneListBean,
                position: Int
            ) {
                v.modelTextView.text = t.rhythmName
                if (mSelectPosition == position){
                    v.rlBg.setBackgroundResource(R.drawable.bg_mic_selected)
                    v.modelTextView.setTextColor(mBinding.recycleModel.resources.getColor(R.color.color_1FAEF8))
                }else{
                    v.rlBg.background = null
                    v.modelTextView.setTextColor(mBinding.recycleModel.resources.getColor(R.color.color_333333))
                }

                // Saves the old index and then redraws both rows, so only one stays highlighted.
                // For example, moving from 0 to 2 redraws rows 0 and 2.
                v.rlBg.clickNoRepeat {
                    val pos = mSelectPosition
                    mSelectPosition = position
                    notifyItemChanged(pos)
                    notifyItemChanged(position)
                }
            }
        }

        mBinding.tvSure.clickNoRepeat {
            // An empty list posts nothing, but the dialog still closes.
            if (mData.isNotEmpty()){
                EventBus.getDefault().post(BlueMessage("micfattern",mSelectPosition))
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        // Inflated here so that initView can use the binding.
        mBinding = DialogHcMicModelBinding.inflate(LayoutInflater.from(requireContext()))

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(mBinding.root)
        // Touching outside does not close the dialog; the close icon and confirm button do.
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window
        val params = window?.attributes
        window?.setBackgroundDrawableResource(R.color.transparent)
        params?.gravity = Gravity.CENTER
        // The width wraps the content, and the dialog is centred by gravity.
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(params)

        initView()
        return dialog
    }


}
