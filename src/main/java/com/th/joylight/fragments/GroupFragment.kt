/*
 * Shows the user's device groups in a two-column sectioned grid and handles adding, renaming and
 * opening them. The adapter is always filled from the local group table: updateList loads every
 * row and buckets the rows by grouptype into the map the adapter reads. When the user is logged
 * in, syncWiFiGroup pulls groups from the cloud, fetching the device list first if it has not been
 * fetched yet. It then hands the groups to EquipeGroupUtils.syncCloudGroups and reloads the table.
 * Bus messages in onEvent open the name dialog and create or rename groups. Common WiFi groups are
 * saved or renamed locally only after the cloud call succeeds; other types are written locally at
 * once.
 */
package com.th.joylight.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.BleManager
import com.clj.fastble.data.DeviceTypeConstants
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.CloudDeviceBean
import com.th.common.bean.CloudGroupBean
import com.th.common.db.DBManager
import com.th.common.db.EquipeGroupBean
import com.th.common.dialogs.EditNameDialog
import com.th.common.http.model.RequestHandler
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueEquiUtils
import com.th.common.utils.DialogUtils
import com.th.common.utils.EquipeGroupUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.th.joylight.R
import com.th.joylight.adapters.GroupSectionAdapter
import com.th.joylight.databinding.FragmentGroupBinding
import network.CloudGroupManager
import app.websocket.WifiDeviceManager
import io.reactivex.rxjava3.core.Observable
import model.GroupSectionHeader
import java.util.ArrayList
import java.util.HashMap

/**
 * initView runs from onViewCreated and must run before any updateList call, because updateList
 * dereferences the lateinit mAdapter.
 */
class GroupFragment : BaseBindingLifeFragment<FragmentGroupBinding>() {

    /**
     * Holds a snapshot of every group row; updateList clears and refills it each time, and the
     * adapter reads the map built from it rather than this list.
     */
    private val mGroupList = mutableListOf<EquipeGroupBean>()
    private lateinit var mAdapter: GroupSectionAdapter

    private fun initView() {
        // Every path through syncWiFiGroup ends in finishRefresh (success, null result, error or
        // failed request), so the spinner stops whichever way the sync ends.
        mBinding.refreshLayout.setOnRefreshListener {
            if (BlueDeviceManager.getInstance().isLoggedIn) {
                // 已登录：从云端同步分组
                syncWiFiGroup()
            } else {
                // 未登录：结束刷新
                mBinding.refreshLayout.finishRefresh()
            }
        }
        val gridLayoutManager = GridLayoutManager(mContext, 2).also {
            mBinding.rvGroup.isNestedScrollingEnabled = false
            mBinding.rvGroup.setHasFixedSize(true)
            mBinding.rvGroup.layoutManager = it
        }
        // A transparent 12dp divider, so it only adds spacing between cells.
        val build = mContext.dividerBuilder().color(Color.TRANSPARENT)
            .size(ScreenUtils2.dpToPx(12f)).build()
        build.addTo(mBinding.rvGroup)

        // 添加分组类型
        val list = mutableListOf<GroupSectionHeader>()
        // Each header pairs a group type with a title; updateList keys its map by these same
        // grouptype values.
        list.add(GroupSectionHeader().also {
            it.setType(DeviceTypeConstants.GROUP_TYPE_SAME_MODEL)
            it.setTitle(getString(R.string.group_same_model))
        })
        list.add(GroupSectionHeader().also {
            it.setType(DeviceTypeConstants.GROUP_TYPE_COMMON_BT)
            it.setTitle(getString(R.string.group_bluetooth_common))
        })
        list.add(GroupSectionHeader().also {
            it.setType(DeviceTypeConstants.GROUP_TYPE_CURTAIN_MODEL)
            it.setTitle(getString(R.string.group_curtain))
        })

        mAdapter = GroupSectionAdapter(requireActivity())
        // 设置 SpanSizeLookup
        gridLayoutManager.spanSizeLookup = com.th.common.widget.sectionedrecyclerview.SectionedSpanSizeLookup(
            mAdapter,
            gridLayoutManager
        )
        mAdapter.setItems(list)
        // Gives the adapter an empty map before it is attached; updateList replaces it right
        // after.
        val groupMap = HashMap<Int, ArrayList<EquipeGroupBean>>()
        mAdapter.updateGroupMap(groupMap)
        mBinding.rvGroup.adapter = mAdapter
        mAdapter.setOnItemClickListener(onItemClickListener)
        // The first fill comes only from the local database, with no network call.
        updateList()
    }


    /**
     * 从云端拉取 WiFi 设备分组
     */
    private fun syncWiFiGroup() {
        // 获取云端分组
        val groupCallback = object : com.th.common.interfaces.SimpleCallback<List<CloudGroupBean>> {
            override fun onSuccess(cloudGroups: List<CloudGroupBean>?) {
                // A null list ends the refresh without touching the database, while an empty list
                // still goes through syncCloudGroups.
                if (cloudGroups != null) {
                    // No scheduler is applied, so the create block and the handlers run
                    // synchronously on the thread that delivered the callback. If syncCloudGroups
                    // throws, RxJava routes the exception to the error handler, which stops the
                    // refresh without reloading the list.
                    Observable.create<Any> { emitter ->
                        //  同步为分组
                        EquipeGroupUtils.syncCloudGroups(cloudGroups)
                        // Nothing is ever emitted, so completing is what triggers the completion
                        // handler, the only place here that reloads the list after a sync.
                        emitter.onComplete()
                    }.subscribe(
                        { result ->

                        },
                        { error ->
                            mBinding.refreshLayout.finishRefresh()
                        },
                        {
                            updateList()
                            mBinding.refreshLayout.finishRefresh()
                        }
                    )
                } else {
                    mBinding.refreshLayout.finishRefresh()
                }
            }

            override fun onFailed(t: Exception?) {
                mBinding.refreshLayout.finishRefresh()
            }
        }
        // 确保 fetchDeviceList 已执行，如果未执行先执行
        if (!WifiDeviceManager.sInitialized) {
            // 先拉取设备列表，然后同步分组
            WifiDeviceManager.getInstance().fetchDeviceList(object : com.th.common.interfaces.SimpleCallback<List<CloudDeviceBean>> {
                override fun onSuccess(deviceList: List<CloudDeviceBean>?) {
                    CloudGroupManager.getInstance().getGroupList(groupCallback)
                }

                // Only a failed device-list fetch shows a toast; a failed group fetch just ends
                // the refresh silently.
                override fun onFailed(t: Exception?) {
                    mBinding.refreshLayout.finishRefresh()
                    ToastUtils.show(RequestHandler.getNetErrorMessage(context, t))
                }
            })
        } else {
            // Once the device list has been fetched (sInitialized), groups are requested directly.
            CloudGroupManager.getInstance().getGroupList(groupCallback)
        }
    }


    /**
     * Rows keep their loadAll order inside each bucket. Example: rows a(type 1), b(type 3), c(type
     * 1) give {1:[a,c], 3:[b]}, and types with no rows get no key at all.
     */
    private fun updateList() {
        mGroupList.clear()
        val list = DBManager.get().equipeGroupBeanDao.loadAll()
        mGroupList.addAll(list)
        val hashMap = HashMap<Int, ArrayList<EquipeGroupBean>>()
        for (equipeGroupBean in mGroupList) {
            val groupType: Int = equipeGroupBean.grouptype
            if (!hashMap.containsKey(groupType)) {
                val list1 = ArrayList<EquipeGroupBean>()
                list1.add(equipeGroupBean)
                hashMap[groupType] = list1
            } else {
                val list1 = hashMap[groupType]
                list1?.add(equipeGroupBean)
            }
        }
        mAdapter.updateGroupMap(hashMap)
        // Full redraw, since the whole map is swapped.
        mAdapter.notifyDataSetChanged()
    }


    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "ACTION_COMMON_GROUP_ADD" -> {
                // Senders must put an Int group type in value; any other type makes this cast
                // throw.
                val groupType = blueMessage.value as Int
                // 点击添加公共分组 且未登录，请到登陆界面
                if (groupType == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI && !BlueDeviceManager.getInstance().isLoggedIn) {
                    RouterUtil.getInstance().routerActivity(this, "login/login")
                    return
                }
                // 分组名称
                EditNameDialog().also {
                    val bundle = Bundle()
                    bundle.putInt("nametype", 4)
                    // Here "position" carries the group type, not a list index.
                    bundle.putInt("position", groupType)
                    it.arguments = bundle
                    it.show(childFragmentManager, EditNameDialog::class.java.simpleName)
                }
            }

            "LOGIN_SUCCESS" -> {
                // 登录成功后，从云端同步分组
                syncWiFiGroup()
            }

            "ADD_DEVICE_GROUP_NAME" -> {
                // arg1 must be the Int group type and value the String name.
                val groupType = blueMessage.arg1 as Int
                val groupName = blueMessage.value as String
                if (groupType == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                    // 公共分组：调用后端接口创建
                    showLoading()
                    CloudGroupManager.getInstance().createGroup(groupName, object : com.th.common.interfaces.SimpleCallback<Any> {
                        override fun onSuccess(result: Any?) {
                            dismissLoading()
                            try {
                                // The cloud result is cast to Double and truncated to the id, e.g.
                                // 42.0 becomes 42. If the result is not a Double, the exception is
                                // caught and printed, nothing is saved, and no message is shown.
                                val groupId = result as Double
                                // 云接口成功后才保存本地
                                val bean = EquipeGroupBean()
                                bean.name = groupName
                                bean.mBlueEqui = ArrayList()
                                bean.setCloudGroupId(groupId.toLong())
                                bean.setGrouptype(groupType)
                                // insert adds a new row, so repeating the same name creates a
                                // second group.
                                DBManager.get().equipeGroupBeanDao.insert(bean)
                                updateList()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailed(e: Exception) {
                            dismissLoading()
                            ToastUtils.show(RequestHandler.getNetErrorMessage(context, e))
                        }
                    })
                } else {
                    // 其他类型分组本地保存
                    val bean = EquipeGroupBean()
                    bean.name = groupName
                    bean.mBlueEqui = ArrayList()
                    // Local-only groups get no cloud group id.
                    bean.setGrouptype(groupType)
                    DBManager.get().equipeGroupBeanDao.insert(bean)
                    updateList() // 添加完后重新刷新页面
                }
            }

            "editGroupName" -> {
                val groupPosition = blueMessage.arg1 as Int
                val sectionType = blueMessage.arg2 as Int
                val groupName = blueMessage.value as String
                // arg1 is the position within the section and arg2 the section type; if no item
                // matches, the event does nothing.
                val groupItem = mAdapter.getGroupItem(sectionType, groupPosition)

                groupItem?.let { bean ->
                    if (sectionType == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                        // 公共分组：调用后端接口修改
                        val bluetoothMacs = bean.mBlueEqui
                        // The rename call also sends the current members, converted from Bluetooth
                        // MACs to cloud ids, so membership is re-sent along with the name.
                        val eqIds = BlueEquiUtils.getCloudIdsByMacs(bluetoothMacs)
                        showLoading()
                        CloudGroupManager.getInstance().editGroupInfo(bean.cloudGroupId, groupName, eqIds, object : com.th.common.interfaces.SimpleCallback<Any> {
                            override fun onSuccess(result: Any?) {
                                dismissLoading()
                                // The name changes locally only after the cloud accepts it; a
                                // failure leaves the old name in place.
                                bean.name = groupName
                                // insertOrReplace overwrites the existing row for this bean rather
                                // than adding one.
                                DBManager.get().equipeGroupBeanDao.insertOrReplaceInTx(bean)
                                updateList()
                            }

                            override fun onFailed(e: Exception?) {
                                dismissLoading()
                                ToastUtils.show(RequestHandler.getNetErrorMessage(context, e))
                            }
                        })
                    } else {
                        // 其他类型本地修改
                        bean.name = groupName
                        DBManager.get().equipeGroupBeanDao.insertOrReplaceInTx(bean)
                        updateList()
                    }
                }
            }

            else -> {}
        }
    }


    private val onItemClickListener = object : GroupSectionAdapter.ItemActionListener {
        override fun onItemClick(item: EquipeGroupBean) {
            // With Bluetooth off, every group type except common WiFi is blocked, since those are
            // the only groups here not routed through Bluetooth.
            if (!BleManager.getInstance().isBlueEnable && item.grouptype != DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                DialogUtils.showKnowDialog(requireActivity(), getString(R.string.please_open_blue)).show()
                return
            }
            AppPrefs.setCachedValue(2)
            // The shared manager gets this group and its bound device is cleared before
            // navigation, while the routed screens receive only the type in the bundle.
            BlueDeviceManager.getInstance().setGroup((item))
            BlueDeviceManager.getInstance().setBoundEqui(null)
            // WiFi and Bluetooth common groups open the same screen and differ only by the "type"
            // extra. Curtain gets no bundle, and any other type sets the shared state but
            // navigates nowhere.
            when (item.grouptype) {
                DeviceTypeConstants.GROUP_TYPE_SAME_MODEL -> {
                    RouterUtil.getInstance().routerActivity(
                        this@GroupFragment,
                        "group/same_model_control", Bundle().also {
                            it.putInt("type", item.grouptype)
                        }
                    )
                }

                DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI -> {
                    RouterUtil.getInstance().routerActivity(
                        this@GroupFragment,
                        "group/common_control", Bundle().also {
                            it.putInt("type", item.grouptype)
                        }
                    )
                }

                DeviceTypeConstants.GROUP_TYPE_COMMON_BT -> {
                    RouterUtil.getInstance().routerActivity(
                        this@GroupFragment,
                        "group/common_control", Bundle().also {
                            it.putInt("type", item.grouptype)
                        }
                    )
                }

                DeviceTypeConstants.GROUP_TYPE_CURTAIN_MODEL -> {
                    RouterUtil.getInstance().routerActivity(this@GroupFragment,
                        "group/curtain"
                    )
                }
            }
        }

        // 编辑分组的名字
        override fun onEditName(item: EquipeGroupBean, position: Int) {
            // 分组名称
            val editNameDialog = EditNameDialog()
            val bundle = Bundle()
            // Unlike the add flow, "position" here is the item's adapter position, and the current
            // name is passed so the dialog can prefill it.
            bundle.putInt("nametype", 2)
            bundle.putInt("position", position)
            bundle.putInt("type", item.grouptype)
            bundle.putString("editName", item.name)
            editNameDialog.arguments = bundle
            editNameDialog.show(childFragmentManager, EditNameDialog::class.java.simpleName)
        }
    }


    override fun initViewBinding(inflater: LayoutInflater): FragmentGroupBinding {
        return FragmentGroupBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onVisible() {
        super.onVisible()
        // Reloads from the database every time the fragment becomes visible, so groups changed on
        // other screens show on return.
        updateList()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // 从云端拉取 WiFi 设备分组（仅登录时）
        if (BlueDeviceManager.getInstance().isLoggedIn) {
            syncWiFiGroup()
        }
    }
}
