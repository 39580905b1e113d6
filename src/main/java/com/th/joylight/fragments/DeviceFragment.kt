/*
 * Shows the devices saved in the local database in a two-column grid, with a header grid of
 * one-tap run entries, and handles connecting, renaming and deleting them. Tapping a device stores
 * it as BlueDeviceManager.instance.boundEqui. The fragment then tries Bluetooth, or the cloud path
 * through WifiDeviceManager for a configured wifi device when Bluetooth is off. Connection results
 * arrive later as BlueMessage events in onEvent, which matches each event's device to boundEqui by
 * mac, clears boundEqui on failure and opens the control page on success. onViewCreated runs
 * initView before addListener, and the lateinit header views exist only after initView.
 */
package com.th.joylight.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.CheckWifiDeviceBean
import com.th.common.bean.CloudDeviceBean
import com.th.common.bean.MsgDeviceState
import com.th.common.bean.TapRunBean
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.resToString
import com.th.common.http.model.RequestHandler
import com.th.common.interfaces.RequestCallback
import com.th.common.interfaces.SimpleCallback
import com.th.common.protocol.ProtocolManager
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.EquipeGroupUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.th.joylight.R
import com.th.joylight.adapters.DeviceAdapter
import com.th.joylight.databinding.FragmentDeviceBinding
import com.th.joylight.databinding.ItemOneKeyBinding
import network.ResultCallback
import network.TapRunManager
import app.websocket.WifiDeviceManager
import org.greenrobot.eventbus.EventBus

class DeviceFragment : BaseBindingLifeFragment<FragmentDeviceBinding>() {

    /**
     * Holds the BlueEqui rows loaded from the database. refreshDevice, deleteDevice and onEvent
     * change its data list in place, then call notifyDataSetChanged.
     */
    private val mAdapter: DeviceAdapter = DeviceAdapter()

    /**
     * Called from onViewCreated after initView, so mAdapter is already attached to rvDevice when
     * these listeners are set.
     */
    private fun addListener() {
        mBinding.emptyView.tvSearch.clickNoRepeat {
            RouterUtil.instance.routerActivity(this, "app/addDevice")
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            AppPrefs.setCachedValue(0)
            // Clears any selected group, then stores this row as boundEqui. Later connection
            // events are compared with boundEqui by mac.
            BlueDeviceManager.instance.group = null
            val blueEqui = mAdapter.data[position] as BlueEqui
            BlueDeviceManager.instance.boundEqui = blueEqui
            connectBlueDevice(blueEqui)
        }
        // Registers only these two icons for child clicks, and the when below handles exactly
        // these two ids.
        mAdapter.addChildClickViewIds(R.id.iv_edit, R.id.iv_delete)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val blueEqui = mAdapter.data[position] as BlueEqui
            when (view.id) {
                R.id.iv_edit -> {
                    // The dialog gets the current name, the mac, a nametype of 1 and the row
                    // position. The "editDeviceName" branch of onEvent later applies a new name by
                    // finding the row whose mac matches.
                    val editNameDialog = EditNameDialog()
                    val b = Bundle()
                    b.putString("editName", blueEqui.name)
                    b.putString("edit_mac", blueEqui.mac)
                    b.putInt("nametype", 1)
                    b.putInt("position", position)
                    editNameDialog.arguments = b
                    editNameDialog.show(childFragmentManager, "mEditNameDialog")
                }
                R.id.iv_delete -> {
                    // The first callback is empty, and only the second one deletes the device.
                    DialogUtils.showConfirmDialog(
                        requireActivity(),
                        getString(R.string.delete_device_tip),
                        {

                        },
                        {
                            // Configured wifi/socket devices must be removed from the cloud first
                            if ((blueEqui.isWifiDevice || blueEqui.isSocket) && blueEqui.isWifiConfig) {
                                // For a cloud-configured device, the local row is removed only
                                // when the cloud delete reports true. A false or null result just
                                // hides the loading and leaves the row in place.
                                showLoading()
                                WifiDeviceManager.getInstance().deleteWifiDevice(
                                    blueEqui.cloudGroupId,
                                    object : RequestCallback<Boolean> {
                                        override fun result(data: Boolean?) {
                                            dismissLoading()
                                            if (data == true) {
                                                // On success the order is: mark the mac with
                                                // setFirstUseWifiDevice, delete locally, disconnect
                                                // by cloudName, then post EVENT_WIFI_DEIVCE_SUCCESS.
                                                // onEvent answers that event by re-syncing the
                                                // tap-run list.
                                                AppPrefs.setFirstUseWifiDevice(blueEqui.mac)
                                                deleteDevice(position, blueEqui)
                                                WifiDeviceManager.getInstance().disconnectDevice(blueEqui.cloudName)
                                                EventBus.getDefault().post(BlueMessage("EVENT_WIFI_DEIVCE_SUCCESS"))
                                            }
                                        }
                                    })
                            } else {
                                // Devices that are not cloud-configured are deleted locally at
                                // once. For wifi devices, setFirstUseWifiDevice is still called
                                // with the mac.
                                if (blueEqui.isWifiDevice) {
                                    AppPrefs.setFirstUseWifiDevice(blueEqui.mac)
                                }
                                deleteDevice(position, blueEqui)
                            }
                        })
                }
            }
        }
    }

    /**
     * Builds a BleDevice from the stored row and attaches the protocol that ProtocolManager maps
     * to the row's filter. With Bluetooth on, it always tries BLE first, even for wifi devices.
     * The CONNECTION_FAIL and NOTIFY_FAIL branches of onEvent may then fall back to
     * connectWifiDevice. With Bluetooth off, only a wifi-configured device can go on; any other
     * device clears boundEqui and shows a dialog asking to turn on Bluetooth.
     */
    private fun connectBlueDevice(mBlueEqui: BlueEqui) {
        val device = BlueDeviceManager.instance.toBleDevice(mBlueEqui)
        val devName = mBlueEqui.filter
        val protocol = ProtocolManager.instance.getProtocol(mBlueEqui.filter)
        device.setProtocol(protocol)
        device.setFilter(devName)
        if (!BleManager.getInstance().isBlueEnable) {
            if (mBlueEqui.isWifiDevice && mBlueEqui.isWifiConfig) {
                showConnectLoading()
                connectWifiDevice(mBlueEqui.mac, mBlueEqui.cloudName)
            } else {
                // With boundEqui cleared, later connection events no longer pass the boundEqui
                // checks in onEvent.
                BlueDeviceManager.instance.boundEqui = null
                DialogUtils.showKnowDialog(
                    requireActivity(),
                    getString(R.string.please_open_blue)
                ).show()
            }
        } else {
            BlueDeviceManager.instance.connectDevice(device)
        }
    }

    /**
     * Asks WifiDeviceManager for the device's state and goes on only when isOwn, isBind and isType
     * are all 1. In that case it sets "establishJump" true, calls establishConnection and leaves
     * the loading shown; the MSG_ESTABLISH_SUCCESS and MSG_EVENT_SUBSCRIBE_FAIL branches of
     * onEvent hide it. Every other outcome clears boundEqui, hides the loading and shows a toast.
     */
    private fun connectWifiDevice(mac: String, cloudName: String) {
        WifiDeviceManager.getInstance().checkWifiDeviceState(
            this,
            mac,
            object : RequestCallback<CheckWifiDeviceBean> {
                override fun result(data: CheckWifiDeviceBean?) {
                    if (data != null) {
                        // Example: isOwn 1 with isBind 0 shows connect_fail_tip whatever isType
                        // is. isOwn 1, isBind 1 with isType 2 shows net_error_tip_1031 instead.
                        if (data.isOwn == 1 && data.isBind == 1) {
                            if (data.isType == 1) {
                                AppPrefs.putBoolean("establishJump", true)
                                WifiDeviceManager.getInstance().establishConnection(cloudName)
                            } else {
                                BlueDeviceManager.instance.boundEqui = null
                                dismissConnectLoading()
                                ToastUtils.show(R.string.net_error_tip_1031)
                            }
                        } else {
                            BlueDeviceManager.instance.boundEqui = null
                            dismissConnectLoading()
                            ToastUtils.show(R.string.connect_fail_tip)
                        }
                    } else {
                        BlueDeviceManager.instance.boundEqui = null
                        dismissConnectLoading()
                        ToastUtils.show(R.string.connect_fail_tip)
                    }
                }
            })
    }

    /**
     * position must be a valid index into mAdapter.data; the delete callback passes the position
     * it got from the child click listener. The database row is deleted and boundEqui is cleared
     * before the adapter list changes.
     */
    fun deleteDevice(position: Int, blueEqui: BlueEqui?) {
        DBManager.get().blueEquiDao.delete(blueEqui)
        BlueDeviceManager.instance.boundEqui = null
        EquipeGroupUtils.pruneMissingDevices(null)
        mAdapter.data.removeAt(position)
        // A full notify follows the removal. refreshEmptyTips then switches to the empty view when
        // the last device is gone.
        mAdapter.notifyDataSetChanged()
        ToastUtils.show(R.string.delete_success)
        refreshEmptyTips()
    }

    private fun initView() {
        // Devices use a two-column vertical grid, while the one-tap header further down gets its
        // own three-column grid.
        val gridLayoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        mBinding.rvDevice.layoutManager = gridLayoutManager
        mBinding.rvDevice.adapter = mAdapter
        mBinding.rvDevice.setHasFixedSize(true)
        // With no item animator, the frequent full notifyDataSetChanged calls redraw the rows
        // without animations.
        mBinding.rvDevice.itemAnimator = null
        // Colour 0 is fully transparent, so the divider only adds 12 dp of spacing between cells.
        mContext.dividerBuilder().color(0)
            .size(ScreenUtils2.dpToPx(12f))
            .build().addTo(mBinding.rvDevice)
        // Fetches only while BlueDeviceManager reports a connection. Every path, including
        // onFailed, calls finishRefresh() once.
        mBinding.refreshLayout.setOnRefreshListener {
            if (BlueDeviceManager.instance.isLoggedIn()) {
                WifiDeviceManager.getInstance().fetchDeviceList(object :
                    SimpleCallback<List<CloudDeviceBean>> {
                    override fun onFailed(e: Exception?) {
                        mBinding.refreshLayout.finishRefresh()
                    }

                    override fun onSuccess(t: List<CloudDeviceBean>?) {
                        mBinding.refreshLayout.finishRefresh()
                    }
                })
                // syncTapRun runs alongside the device fetch and is not awaited. Only the
                // device-list callback stops the refresh indicator.
                syncTapRun()
            } else {
                mBinding.refreshLayout.finishRefresh()
            }
        }
        // Loads the rows before the header exists. The header is attached further down through
        // addHeaderView.
        refreshDevice()
        // Inflating with a null parent means the layout_ attributes on the header's root view are
        // not applied at inflation time.
        viewOneKey = LayoutInflater.from(mContext).inflate(R.layout.item_one_key_header, null)
        viewOneKey.findViewById<View>(R.id.iv_one_key_add).clickNoRepeat {
            RouterUtil.instance.routerActivity(
                this,
                "automatic/oneKeyExecutionList",
                Bundle().apply { putBoolean("BUNDLE_KEY_IS_ADD", true)})
        }
        rvOneKey = viewOneKey.findViewById(R.id.rv_one_key)
        // Here the size 30 is passed as it is, without dpToPx, unlike the 12 dp spacing of the
        // device grid.
        mContext.dividerBuilder().color(0)
            .size(30)
            .build().addTo(rvOneKey)
        rvOneKey.layoutManager = GridLayoutManager(getActivity(), 3)
        // Backed by tabRunList. Every place that changes tabRunList calls notifyDataSetChanged on
        // this adapter afterwards.
        rvOneKey.adapter = object : CommonAdapter<TapRunBean, ItemOneKeyBinding>(getActivity(), tabRunList) {
            override fun getViewBinding(
                parent: ViewGroup,
                viewType: Int
            ): ItemOneKeyBinding {
                return ItemOneKeyBinding.inflate(LayoutInflater.from(mContext), parent, false)
            }

            override fun convert(b: ItemOneKeyBinding, bean: TapRunBean, position: Int) {
                // After confirmation, a long press deletes the entry through TapRunManager. On
                // success it posts EVENT_TAP_RUN_DELETE with the id, and onEvent then removes the
                // entry from tabRunList. The list is not edited directly here.
                val listener = View.OnLongClickListener {
                    // When the fragment has no activity, the long press does nothing except
                    // consume the event.
                    if (activity != null) {
                        DialogUtils.showConfirmDialog(
                            activity!!,
                            getString(R.string.delete),
                            {

                            },
                            {
                                showLoading()
                                TapRunManager.getInstance().removeTapRun(bean.tapToRunId, object : ResultCallback<Any?> {
                                    override fun onFailed(e: Exception) {
                                        dismissLoading()
                                        ToastUtils.show(RequestHandler.getNetErrorMessage(this@DeviceFragment.context, e))
                                    }

                                    override fun onSuccess(t: Any?) {
                                        dismissLoading()
                                        ToastUtils.show(R.string.delete_success)
                                        EventBus.getDefault().post(BlueMessage("EVENT_TAP_RUN_DELETE", bean.tapToRunId))
                                    }
                                })
                            })
                    }
                    // Returning true consumes the long press, so the normal click handler does not
                    // also fire for it.
                    true
                }
                b.tvContent.text = bean.tapToRunName
                b.tvContent.setOnLongClickListener(listener)
                // A tap runs the entry through TapRunManager by tapToRunId. An executing message
                // stays shown until either callback hides it.
                b.tvContent.clickNoRepeat {
                    showLoading(R.string.tips_executing.resToString())
                    TapRunManager.getInstance().executeTapRun(bean.tapToRunId, object : ResultCallback<Any?> {
                        override fun onFailed(e: Exception?) {
                            dismissLoading()
                            ToastUtils.show(RequestHandler.getNetErrorMessage(this@DeviceFragment.context, e))
                        }

                        override fun onSuccess(t: Any?) {
                            dismissLoading()
                            ToastUtils.show(R.string.tips_execution_succeeded)
                        }
                    })
                }
                b.ivMore.clickNoRepeat {
                    "ivMore: $bean"
                    RouterUtil.instance.routerActivity(this@DeviceFragment, "automatic/oneKeyExecutionList",
                        Bundle().apply {
                            putBoolean("BUNDLE_KEY_IS_ADD", false)
                            putLong("id", bean.tapToRunId)
                            putString("name", bean.tapToRunName)
                        })
                }
            }
        }
        // The one-tap grid becomes the first row of the device grid. refreshOneKeyVisibility hides
        // it while tabRunList is still empty.
        mAdapter.addHeaderView(viewOneKey)
        refreshOneKeyVisibility()
    }

    /**
     * Reloads every row from the database and replaces the adapter data. It first removes socket
     * rows that were never wifi-configured, both from the loaded list and from the table. Example:
     * three rows, one of them isSocket with isWifiConfig false, leaves two rows shown and one
     * deleted.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshDevice() {
        val blueEquis = DBManager.get().blueEquiDao.loadAll()
        val equi = blueEquis.iterator()
        while (equi.hasNext()) {
            val next = equi.next()
            if (next.isSocket && !next.isWifiConfig) {
                // Removing through the iterator is the supported way to drop items while looping
                // over the same list.
                equi.remove()
                DBManager.get().blueEquiDao.delete(next)
            }
        }
        mAdapter.data.clear()
        mAdapter.data.addAll(blueEquis)
        mAdapter.notifyDataSetChanged()
        refreshEmptyTips()
    }

    /**
     * Because the one-tap header is a row inside rvDevice, hiding the grid for an empty device
     * list hides the header too.
     */
    private fun refreshEmptyTips() {
        if (mAdapter.data.isEmpty()) {
            mBinding.rlEmpty.visibility = View.VISIBLE
            mBinding.rvDevice.visibility = View.GONE
        } else {
            mBinding.rlEmpty.visibility = View.GONE
            mBinding.rvDevice.visibility = View.VISIBLE
        }
    }

    /**
     * Called after every change to tabRunList, so the header is shown only while there is at least
     * one entry.
     */
    private fun refreshOneKeyVisibility() {
        if (tabRunList.isEmpty()) {
            viewOneKey.visibility = View.GONE
        } else {
            viewOneKey.visibility = View.VISIBLE
        }
    }

    /**
     * The one-tap entries. syncTapRun replaces them all, and the EVENT_TAP_RUN_ADD, _DELETE and
     * _UPDATE branches edit them in place.
     */
    private val tabRunList = mutableListOf<TapRunBean>()
    /**
     * These two lateinit views are assigned only in initView. syncTapRun and the EVENT_TAP_RUN_*
     * branches dereference them.
     */
    private lateinit var rvOneKey: RecyclerView
    private lateinit var viewOneKey: View

    /**
     * On success the fetched list replaces tabRunList completely. On failure the current entries
     * stay and only the stack trace is printed.
     */
    private fun syncTapRun() {
        TapRunManager.getInstance().getTapRunList(object : ResultCallback<List<TapRunBean>> {
            override fun onFailed(e: Exception) {
                e.printStackTrace()
                "onFailed: ${e.message}"
            }

            override fun onSuccess(data: List<TapRunBean>) {
                tabRunList.clear()
                tabRunList.addAll(data)
                rvOneKey.adapter!!.notifyDataSetChanged()
                refreshOneKeyVisibility()
                "onSuccess: $data"
            }
        })
    }

    /**
     * Handles app-wide BlueMessage events by their type string. Connection-related branches mostly
     * return early while the fragment is not visible to the user, so no toasts or navigation come
     * from here then. SIGN_OUT, MSG_EVENT_SYNC_DEVICE, the tap-run branches and editDeviceName run
     * whatever the visibility.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onEvent(event: BlueMessage) {
        super.onEvent(event)
        // A null type ends handling at once.
        when (event.type ?: return) {
            "SIGN_OUT" -> refreshDevice()
            "DELETE_DEVICE" -> {}
            "LOGIN_SUCCESS" -> syncTapRun()
            "CONNECT_START" -> {
                if (!isVisibleToUser()) return
                showConnectLoading()
            }

            "MSG_DISCONNECTED" -> {
                // While visible, this hides the loading. If the disconnected device has the
                // boundEqui's mac, it posts "reconnection" with that device. The grid is redrawn
                // even when hidden.
                if (isVisibleToUser()) {
                    dismissConnectLoading()
                    val bleDevice = event.value as BleDevice
                    if (BlueDeviceManager.instance.boundEqui != null) {
                        val mBlueEqui = BlueDeviceManager.instance.boundEqui
                        if (mBlueEqui!!.mac == bleDevice.mac) {
                            EventBus.getDefault().post(BlueMessage("reconnection", bleDevice))
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            }

            "SHAKE_SUCCESS" -> {
                // Hides the loading and redraws the grid without any visibility check.
                dismissConnectLoading()
                mAdapter.notifyDataSetChanged()
            }

            "CONNECTION_FAIL" -> {
                if (!isVisibleToUser()) return
                // Reacts only when the failed device's mac equals the boundEqui's mac, compared
                // with TextUtils.equals.
                val bleDevice = event.value as BleDevice?
                val mBlueEqui = BlueDeviceManager.instance.boundEqui
                if (mBlueEqui != null && TextUtils.equals(bleDevice?.mac, mBlueEqui.mac)) {
                    // Example: Bluetooth is on, a configured wifi device fails over BLE, and
                    // JoyApp.app.netAvailable is true. connectWifiDevice then takes over and the
                    // loading stays shown. Any other case clears boundEqui and shows
                    // connect_fail_tip.
                    if (mBlueEqui.isWifiDevice && mBlueEqui.isWifiConfig && JoyApp.app.netAvailable) {
                        connectWifiDevice(mBlueEqui.mac, mBlueEqui.cloudName)
                    } else {
                        BlueDeviceManager.instance.boundEqui = null
                        dismissConnectLoading()
                        ToastUtils.show(R.string.connect_fail_tip)
                    }
                }
            }

            "NOTIFY_FAIL" -> {
                if (!isVisibleToUser()) return
                // Same handling as CONNECTION_FAIL, for a notify failure on the bound device.
                val bleDevice = event.value as BleDevice?
                val mBlueEqui = BlueDeviceManager.instance.boundEqui
                if (mBlueEqui != null && TextUtils.equals(bleDevice?.mac, mBlueEqui.mac)) {
                    if (mBlueEqui.isWifiDevice && mBlueEqui.isWifiConfig && JoyApp.app.netAvailable) {
                        connectWifiDevice(mBlueEqui.mac, mBlueEqui.cloudName)
                    } else {
                        BlueDeviceManager.instance.boundEqui = null
                        dismissConnectLoading()
                        ToastUtils.show(R.string.connect_fail_tip)
                    }
                }
            }

            "equip" -> {
                // The loading is hidden even while not visible. Navigation happens only when
                // visible and boundEqui has a non-null filter; it goes to the control route that
                // ProtocolManager maps that filter to.
                dismissConnectLoading()
                if (isVisibleToUser()) {
                    val filter = BlueDeviceManager.instance.boundEqui?.filter ?: return
                    RouterUtil.instance.routerActivity(
                        this,
                        ProtocolManager.instance.getControlPath(filter)
                    )
                }
            }

            "MSG_ESTABLISH_SUCCESS" -> {
                // Same handling as "equip", reached when the cloud connection is established
                // rather than Bluetooth.
                dismissConnectLoading()
                if (isVisibleToUser()) {
                    val filter = BlueDeviceManager.instance.boundEqui?.filter ?: return
                    RouterUtil.instance.routerActivity(
                        this,
                        ProtocolManager.instance.getControlPath(filter)
                    )
                }
            }

            "MSG_DISMISS_LOADING" -> dismissLoading()
            "EVENT_PUSH_ONLINE_OFFLINE" -> {
                if (!isVisibleToUser()) return
                // Finds the first row whose cloudName equals the pushed deviceName. onlineOffline
                // 1 marks the row online, and any other value marks it offline. The change is
                // saved and the grid redrawn. No match, or a hidden fragment, means the event is
                // ignored.
                val m = event.value as MsgDeviceState
                val realWifiDeviceEntity = mAdapter.data.stream()
                    .filter { d: BlueEqui -> d.cloudName != null && TextUtils.equals(d.cloudName, m.deviceName) }
                    .findFirst().orElse(null)
                if (realWifiDeviceEntity == null) return
                realWifiDeviceEntity.setWifiOnline(m.onlineOffline == 1)
                DBManager.get().blueEquiDao.update(realWifiDeviceEntity)
                mAdapter.notifyDataSetChanged()
            }

            "MSG_EVENT_SYNC_DEVICE" -> refreshDevice()
            "MSG_EVENT_SUBSCRIBE_FAIL" -> {
                // The loading is always hidden. When visible and the cached value is 0, a
                // boundEqui that is not connected over BLE gets "establishJump" set false and a
                // failure toast. EVENT_WIFI_CHECK_SUBSCRIBE tests that flag before it
                // re-establishes.
                dismissConnectLoading()
                if (!isVisibleToUser()) return
                val value = AppPrefs.getCachedValue()
                if (value != 0) return
                val mBlueEqui = BlueDeviceManager.instance.boundEqui
                if (mBlueEqui != null && !BleManager.getInstance()
                        .isConnected(mBlueEqui.mac)
                ) {
                    AppPrefs.putBoolean("establishJump", false)
                    ToastUtils.show(R.string.connect_fail_tip)
                }
            }

            "EVENT_WIFI_DEIVCE_SUCCESS" -> syncTapRun()
            "EVENT_WIFI_CHECK_SUBSCRIBE" -> {
                if (!isVisibleToUser()) return
                val value = AppPrefs.getCachedValue()
                if (value != 0) return
                val mBlueEqui = BlueDeviceManager.instance.boundEqui
                // Re-calls establishConnection only for a configured, unsubscribed wifi device
                // that has a cloudName, and only while "establishJump" is set. connectWifiDevice
                // is what sets that flag true.
                if (mBlueEqui != null && mBlueEqui.isWifiDevice && mBlueEqui.isWifiConfig && !mBlueEqui.isSubscribe
                    && !TextUtils.isEmpty(mBlueEqui.cloudName) && AppPrefs.isFlagSet("establishJump")
                ) {
                    WifiDeviceManager.getInstance().establishConnection(mBlueEqui.cloudName)
                }
            }

            "EVENT_TAP_RUN_SYNC_LIST" -> syncTapRun()
            "EVENT_TAP_RUN_ADD" -> {
                // Appends the new entry at the end of the header list.
                val item = event.value as TapRunBean
                tabRunList.add(item)
                rvOneKey.adapter!!.notifyDataSetChanged()
                refreshOneKeyVisibility()
            }

            "EVENT_TAP_RUN_DELETE" -> {
                val id = event.value as Long
                // Compares each entry's component1() with the id. Removing through the iterator
                // lets every matching entry go in one pass.
                val iterator = tabRunList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().component1() == id) {
                        iterator.remove()
                    }
                }
                rvOneKey.adapter!!.notifyDataSetChanged()
                refreshOneKeyVisibility()
            }

            "EVENT_TAP_RUN_UPDATE" -> {
                val item = event.value as TapRunBean
                // Renames only the first entry with a matching tapToRunId. The grid is redrawn
                // even when nothing matched.
                for (i in tabRunList) {
                    if (i.tapToRunId == item.tapToRunId) {
                        i.tapToRunName = item.tapToRunName
                        break
                    }
                }
                rvOneKey.adapter!!.notifyDataSetChanged()
                refreshOneKeyVisibility()
            }

            "editDeviceName" -> {
                // The event value is the new name and arg2 is the mac. An empty mac, an empty name
                // or no matching row ends handling without changes.
                val deviceName = event.value as String
                val equiSequence = event.arg2 as String
                if (equiSequence.isNotEmpty()) {
                    val lists: List<BlueEqui> = mAdapter.data
                        .filter { d: BlueEqui -> d.mac.equals(equiSequence) }
                    if (lists.isEmpty()) return
                    val blueEqui = lists[0]
                    if (TextUtils.isEmpty(deviceName)) return
                    // A configured wifi device is renamed through WifiDeviceManager first. Its
                    // local name and database row change only in onSuccess, and the return below
                    // keeps the local update from running before that answer.
                    if (blueEqui.isWifiDevice && blueEqui.isWifiConfig) {
                        showLoading()
                        WifiDeviceManager.getInstance().updateDeviceName(
                            blueEqui.cloudName,
                            blueEqui.realName,
                            deviceName,
                            object : SimpleCallback<Boolean?> {
                                override fun onFailed(e: Exception?) {
                                    dismissLoading()
                                    ToastUtils.show(RequestHandler.getNetErrorMessage(e))
                                }

                                override fun onSuccess(t: Boolean?) {
                                    dismissLoading()
                                    blueEqui.name = deviceName
                                    DBManager.get().blueEquiDao.update(blueEqui)
                                    mAdapter.notifyDataSetChanged()
                                }
                            })
                        return
                    }
                    // Devices that are not cloud-configured are renamed locally and saved at once.
                    blueEqui.name = deviceName
                    DBManager.get().blueEquiDao.update(blueEqui)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initViewBinding(layoutInflater: LayoutInflater): FragmentDeviceBinding = FragmentDeviceBinding.inflate(layoutInflater)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // initView runs first because addListener uses mAdapter and the views that initView sets
        // up.
        initView()
        addListener()
    }

    /**
     * Each time the fragment becomes visible, it reloads rows from the database, asks
     * WifiDeviceManager for the device list without a callback, and re-syncs the one-tap list.
     */
    override fun onVisible() {
        super.onVisible()
        refreshDevice()
        WifiDeviceManager.getInstance().fetchDeviceList(null)
        syncTapRun()
    }
}
