/*
 * Lists configured Wi-Fi devices from the local database and opens "automatic/deviceAction" with
 * the tapped device serialized under "device". initView reads the "automaticAddScene" flag and an
 * optional "filter_cloud_name_list" extra. It builds blueDeviceList once, shows either the list or
 * the empty tip, and binds a CommonAdapter over that list. The screen finishes itself when a
 * BlueMessage of type "ACTION_CONFIRM_DEVICE_ACTION" arrives through onEvent.
 */
package com.th.automatic.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.data.BleDevice
import com.th.automatic.R
import com.th.automatic.databinding.ActivitySelectDeviceBinding
import com.th.automatic.databinding.ItemAutomaticSelectDeviceBinding
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.RouterUtil
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "automatic/selectDevice")
class SelectDeviceActivity : BaseBindingActivity<ActivitySelectDeviceBinding>() {
    private var isAutomatic: Boolean = false
    private val blueDeviceList = mutableListOf<BlueEqui>()

    private fun addListener() {

    }

    override fun titleResId(): Int {
        return R.string.select_device
    }

    override fun initViewBinding(): ActivitySelectDeviceBinding {
        return ActivitySelectDeviceBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        isAutomatic = intent.getBooleanExtra("automaticAddScene", false)
        val filterCloudNameList = intent.getStringArrayListExtra("filter_cloud_name_list")
        DBManager.get().blueEquiDao.loadAll().forEach {
            // A device passes the cloud-name filter when the list is null or empty, or when its
            // cloudName is not in it; for example, a list ["A"] drops devices whose cloudName is
            // "A". The remaining checks match the multi-select screen: a cloud name or positive
            // cloud id, the QC device class, and not a socket.
            if (it.isWifiDevice() && it.isWifiConfig() &&
                (filterCloudNameList == null || !filterCloudNameList.isNotEmpty() || !filterCloudNameList.contains(it.cloudName))
                && (!TextUtils.isEmpty(it.cloudName) || it.cloudDeviceId > 0)
                && BleDevice.isQCDevice(it.filter.deviceClass)
                && !it.isSocket()
            ) {
                blueDeviceList.add(it)
            }
        }

        // Visibility is set once, from the list filled just above; blueDeviceList is not reloaded
        // later in this screen.
        if (blueDeviceList.isEmpty()) {
            mBinding.deviceList.visibility = View.GONE
            mBinding.emptyTips.visibility = View.VISIBLE
        } else {
            mBinding.deviceList.visibility = View.VISIBLE
            mBinding.emptyTips.visibility = View.GONE
        }

        mBinding.deviceList.layoutManager = LinearLayoutManager(this)
        val adapter = object : CommonAdapter<BlueEqui, ItemAutomaticSelectDeviceBinding>(this, blueDeviceList) {
            override fun getViewBinding(
                parent: ViewGroup, viewType: Int
            ): ItemAutomaticSelectDeviceBinding {
                return ItemAutomaticSelectDeviceBinding.inflate(
                    this@SelectDeviceActivity.layoutInflater, parent, false
                )
            }

            // Each row shows the device name, and tapping it hands that row's BlueEqui to the
            // action screen as a Serializable bundle entry.
            override fun convert(v: ItemAutomaticSelectDeviceBinding, t: BlueEqui, position: Int) {
                v.tvName.text = t.name
                v.layout.clickNoRepeat {
                    val bundle = Bundle()
                    bundle.putSerializable("device", t)
                    RouterUtil.getInstance().routerActivity(
                        this@SelectDeviceActivity, "automatic/deviceAction", bundle
                    )
                }
            }
        }
        mBinding.deviceList.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    /**
     * Only the confirm-action message closes this screen; every other message type is ignored.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        if ("ACTION_CONFIRM_DEVICE_ACTION" == blueMessage.type) {
            finish()
        }
    }
}
