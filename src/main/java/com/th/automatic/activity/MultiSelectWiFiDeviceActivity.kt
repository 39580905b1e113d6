/*
 * Lets the user pick several Wi-Fi devices from the local database, then posts the chosen list as
 * an "EVENT_MULTI_SELECT_DEVICE" BlueMessage over EventBus and closes. onCreate first runs
 * initView, which fills the adapter with filtered devices and pre-selects those whose mac appears
 * in the "macList" extra, and then addListener, which wires the row toggles and the confirm
 * button. addSelect and removeSelect keep mSelectDeviceList in step with each
 * SelectDeviceBean.select flag. isSelectAll compares the list's size with the adapter count to
 * choose the title's select-all icon, and rightClick toggles between selecting and clearing every
 * row.
 */
package com.th.automatic.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.data.BleDevice
import com.th.automatic.R
import com.th.automatic.adapter.MultiSelectDeviceAdapter
import com.th.automatic.beans.SelectDeviceBean
import com.th.automatic.databinding.ActicityMultiSelectWifiDeviceBinding
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

/**
 * 选择设备（多选）
 */
@RouterAnno(hostAndPath = "automatic/multiSelectWifiDevice")
class MultiSelectWiFiDeviceActivity : BaseBindingActivity<ActicityMultiSelectWifiDeviceBinding>() {

    private val mAdapter = MultiSelectDeviceAdapter()

    /**
     * Devices currently chosen; this same list object is what gets posted on confirm. isSelectAll
     * only counts entries, so each device must appear here at most once.
     */
    private val mSelectDeviceList = mutableListOf<BlueEqui>()

    private fun addListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            // Flip the bean's flag before redrawing so the row and mSelectDeviceList agree.
            data.select = !data.select
            mAdapter.notifyItemChanged(position)
            if (data.select) {
                addSelect(data.device)
            } else {
                removeSelect(data.device)
            }
        }

        mBinding.tvSure.clickNoRepeat {
            // Subscribers get the list in pick order: pre-selected devices in database order
            // first, then later taps appended, not the display order.
            EventBus.getDefault().post(
                BlueMessage(
                    "EVENT_MULTI_SELECT_DEVICE", mSelectDeviceList
                )
            )
            finish()
        }
    }

    override fun titleResId(): Int {
        return R.string.select_device
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewBinding(): ActicityMultiSelectWifiDeviceBinding {
        return ActicityMultiSelectWifiDeviceBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        mBinding.rvDevice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvDevice.adapter = mAdapter

        mSelectDeviceList.clear()

        // Macs of devices chosen earlier; if this is null or empty, nothing starts selected.
        val macList = intent.getStringArrayListExtra("macList")

        val tempList = mutableListOf<BlueEqui>()
        DBManager.get().blueEquiDao.loadAll().forEach {
            // Only configured Wi-Fi devices that have a cloud name or a positive cloud id are
            // listed, and only if they are in the QC device class and are not sockets.
            if (it.isWifiDevice() && it.isWifiConfig() && (!TextUtils.isEmpty(it.cloudName) || it.cloudDeviceId > 0)
                && BleDevice.isQCDevice(it.filter.deviceClass)
                && !it.isSocket()
            ) {
                tempList.add(it)
            }
        }

        tempList.forEach {
            var isSelect = false
            if (macList != null && macList.isNotEmpty()) {
                // The first matching mac marks the device selected and stops the scan, so a mac
                // repeated in macList still adds the device only once.
                for (mac in macList) {
                    if (mac == it.mac) {
                        mSelectDeviceList.add(it)
                        isSelect = true
                        break
                    }
                }
            }

            mAdapter.addData(SelectDeviceBean(isSelect, it))
            mAdapter.notifyDataSetChanged()
        }

        // Example: three listed devices whose macs are all in macList give size 3 == itemCount 3,
        // so the confirm icon shows; an empty device list also counts as 0 == 0.
        if (isSelectAll()) {
            mBinding.layoutTitle.ivSelectAll.setImageResource(R.drawable.group_select_confirm)
        } else {
            mBinding.layoutTitle.ivSelectAll.setImageResource(R.drawable.group_unselect_all)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeSelect(blueEqui: BlueEqui) {
        // Any removal means not every row is selected, so the icon resets without recounting.
        mBinding.layoutTitle.ivSelectAll.setImageResource(R.drawable.group_unselect_all)
        val iterator = mSelectDeviceList.iterator()
        while (iterator.hasNext()) {
            // Matches by mac rather than by object, and removes only the first entry found.
            if (iterator.next().mac == blueEqui.mac) {
                iterator.remove()
                break
            }
        }
    }

    private fun isSelectAll() = mSelectDeviceList.size == mAdapter.itemCount

    private fun addSelect(blueEqui: BlueEqui) {
        mSelectDeviceList.add(blueEqui)
        if (isSelectAll()) {
            mBinding.layoutTitle.ivSelectAll.setImageResource(R.drawable.group_select_confirm)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectAll() {
        // Clearing first stops addSelect from duplicating devices already chosen; the final
        // addSelect call re-sets the confirm icon once the counts match.
        mSelectDeviceList.clear()
        mBinding.layoutTitle.ivSelectAll.setImageResource(R.drawable.group_select_confirm)
        mAdapter.data.forEach {
            it.select = true
            addSelect(it.device)
        }
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun unselectAll() {
        mSelectDeviceList.clear()
        mBinding.layoutTitle.ivSelectAll.setImageResource(R.drawable.group_unselect_all)
        mAdapter.data.forEach {
            it.select = false
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    /**
     * The title's right view, enabled by showTitleRightView, clears every row when all are
     * selected and otherwise selects them all.
     */
    override fun rightClick() {
        if (isSelectAll()) {
            unselectAll()
        } else {
            selectAll()
        }
    }
}
