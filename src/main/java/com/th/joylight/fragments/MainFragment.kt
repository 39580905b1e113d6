/*
 * Runs the app's main screen: a ViewPager with device and group pages, and a third automation page
 * while logged in, with a tab strip kept in step with it. onViewCreated fills the shared tabList
 * and fragments lists, binds the navigator to the pager, and then wires the top buttons. Bus
 * events reaching onEvent change the tab set when the login state changes, pass a connected or
 * disconnected BLE device's mac to BlueScanTask, and show Bluetooth errors and app updates. When
 * the network becomes available and the user is logged in, user info is requested and
 * WifiDeviceManager is told to connect.
 */
package com.th.joylight.fragments

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.clj.fastble.data.BleDevice
import com.th.automatic.fragment.AutomaticFragment
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.dialogs.AppUpdateDialog
import com.th.common.dialogs.MainAddPop
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.getColor
import com.th.common.ext.initFragment
import com.th.common.ext.topToBottomLinearGradient
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.joylight.R
import com.th.joylight.databinding.FragmentMainBinding
import com.th.joylight.databinding.ItemMainIndicatorBinding
import com.th.login.util.UserRequests
import app.websocket.WifiDeviceManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainFragment : BaseBindingLifeFragment<FragmentMainBinding>() {
    private lateinit var commonNavigator: CommonNavigator

    /**
     * Index-aligned with fragments: tabList[i] is the title of fragments[i]. The pager and the
     * navigator adapter both read these lists, so any change must touch both and then notify both
     * adapters.
     */
    private val tabList = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    private var addPop: MainAddPop? = null
    override fun initViewBinding(inflater: LayoutInflater): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater)
    }

    override fun isInitImmersionBar(): Boolean {
        return true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "LOGIN_SUCCESS", "SIGN_OUT", "DELETE_ACCOUNT" -> {
                addAutomaticOrNot()
            }

            "MSG_DISCONNECTED" -> {
                // A null payload ends handling. Otherwise the payload is cast to BleDevice, and
                // only its mac is used.
                if (blueMessage.value == null) return
                val bleDevice = blueMessage.value as BleDevice
                BlueScanTask.deviceDisconnectRemove(bleDevice.mac)
            }

            "EVENT_BLE_STATE_EXCEPTION" -> {
                // Only a visible instance shows the dialog, so a hidden copy of this screen raises
                // nothing.
                if (!isVisibleToUser()) return
                DialogUtils.showKnowDialog(requireActivity(), getString(R.string.bluetooth_abnormality_tips))
            }

            "EVENT_APP_UPDATE" -> {
                dealAppUpdate()
            }

            "equip" -> {
                if (blueMessage.value == null) return
                val bleDevice = blueMessage.value as BleDevice
                BlueScanTask.deviceConnectedRemove(bleDevice.mac)
            }
        }
    }

    override fun doSomethingWhenNetAvailable() {
        if (BlueDeviceManager.getInstance().isLoggedIn) {
            UserRequests.getInstance().getUserInfo()
            WifiDeviceManager.getInstance().connect()
        }
    }

    private fun addListener() {
        mBinding.ivAddDevice.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "app/addDevice")
        }
        mBinding.ivSetting.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "app/about")
        }
        mBinding.ivJoyLight.clickNoRepeat {

        }
    }

    private fun dealAppUpdate() {
        // Nothing happens until the manager reports ready. After that the red dot shows on every
        // update event, and the dialog opens only when versionBullet equals 1. A null updateInfo,
        // or any other value, leaves only the dot.
        if (BlueDeviceManager.getInstance().isReady) {
            mBinding.ivRedTip.visibility = View.VISIBLE
            val updateInfo = BlueDeviceManager.getInstance().updateInfo
            if (updateInfo != null && updateInfo.versionBullet == 1) {
                AppUpdateDialog().show(childFragmentManager)
            }
        }
    }

    private fun addAutomaticOrNot() {
        // While logged in a third tab holds the timed automations; signed out it is taken away.
        val loggedIn = BlueDeviceManager.getInstance().isLoggedIn
        // The size checks make repeat calls harmless. Logged in with 2 pages, one page is added,
        // giving 3. A second LOGIN_SUCCESS at 3 changes nothing. Signed out at 3, index 2 is
        // removed, giving 2.
        if (loggedIn && fragments.size == 2) {
            tabList.add(getString(R.string.automatic))
            fragments.add(AutomaticFragment())
        } else if (!loggedIn && fragments.size == 3) {
            tabList.removeAt(2)
            fragments.removeAt(2)
        }
        // Both adapters are notified so the pager's page count and the tab strip's title count
        // stay equal.
        mBinding.vpDevices.adapter?.notifyDataSetChanged()
        commonNavigator.adapter?.notifyDataSetChanged()
        // The limit equals the page count, for example 3 with automation, so every page stays
        // alive when it is off screen.
        mBinding.vpDevices.offscreenPageLimit = fragments.size
    }

    private fun initMainTab() {
        commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            // A fresh title view is inflated for each index. Its text comes from tabList at the
            // moment the navigator asks for it.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val view = ItemMainIndicatorBinding.inflate(LayoutInflater.from(context))
                commonPagerTitleView.contentView = view.root
                view.tvTab.text = tabList[index]
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The selected tab gets a solid colour at 18sp. The shader is cleared because
                    // a gradient left from the deselected state would otherwise paint over the
                    // colour.
                    override fun onSelected(index: Int, totalCount: Int) {
                        view.tvTab.setTextColor(getColor(R.color.color_FEFEFE))
                        view.tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        view.tvTab.paint.shader = null
                        view.ivIndicator.visibility = View.VISIBLE
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        // The deselected tab is painted with a gradient at 14sp. INVISIBLE, not
                        // GONE, keeps the indicator's space, so the title does not shift when it
                        // is selected.
                        view.tvTab.topToBottomLinearGradient(getColor(R.color.color_EBF4FF), getColor(R.color.color_BFE5FF))
                        view.tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        view.ivIndicator.visibility = View.INVISIBLE
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                }
                // A tap only moves the pager. The bound helper then fires onSelected and
                // onDeselected.
                commonPagerTitleView.clickNoRepeat {
                    mBinding.vpDevices.currentItem = index
                }
                return commonPagerTitleView
            }

            // No shared indicator is drawn. Each title's own ivIndicator marks the selection.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        }
        mBinding.magicIndicator.navigator = commonNavigator
        // This forwards the pager's scroll and page-selection events to the indicator, which keeps
        // the tab highlight in step with swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.vpDevices)
    }

    private fun initView() {
        // The lists are cleared first, so rebuilding the view does not add duplicate tabs or
        // pages.
        tabList.clear()
        fragments.clear()
        tabList.add(getString(R.string.equipment))
        tabList.add(getString(R.string.equipmentgroup))
        fragments.add(DeviceFragment())
        fragments.add(GroupFragment())
        mBinding.vpDevices.initFragment(childFragmentManager, fragments, tabList)
        mBinding.vpDevices.offscreenPageLimit = fragments.size
        initMainTab()
        // This must come after initMainTab, because addAutomaticOrNot reads the lateinit
        // commonNavigator, and reading it earlier throws UninitializedPropertyAccessException.
        addAutomaticOrNot()
        checkNetWork(true)
        // Popup item index: 0 adds a device, 1 opens the one-key execution list
        addPop = MainAddPop(requireActivity()) {
            when (it) {
                0 -> {
                    RouterUtil.getInstance().routerActivity(this@MainFragment, "app/addDevice")
                }

                1 -> {
                    // The Bundle sets BUNDLE_KEY_IS_ADD to true for the one-key execution list
                    // screen.
                    RouterUtil.getInstance().routerActivity(this@MainFragment, "automatic/oneKeyExecutionList", Bundle().apply {
                        putBoolean("BUNDLE_KEY_IS_ADD", true)
                    })
                }
            }

        }
    }
}
