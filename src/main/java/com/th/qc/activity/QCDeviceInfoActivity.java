/*
 * Shows the bound device (or a device group) and lets the user rename it, delete it, start OTA,
 * open WiFi setup, copy identifiers and query WiFi signal strength and IP. onCreate reads the
 * intent extras and fills the view in initView, then wires the click handlers in addListener. Many
 * handlers only send a command through AppCommandUtils; the replies arrive later as BlueMessage
 * events that onEvent applies to the view and fields. Rename and delete branch on groupId and on
 * whether the bound device is a configured WiFi device. For configured WiFi devices the cloud call
 * through WifiDeviceManager must succeed before any local state changes.
 */
package com.th.qc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.clj.fastble.BleManager;
import com.hjq.toast.ToastUtils;
import com.th.common.api.OTAApi;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueMessage;
import com.th.common.command.AppCommandUtils;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.dialogs.EditNameDialog;
import com.th.common.dialogs.PingDialog;
import com.th.common.http.model.RequestHandler;
import com.th.common.interfaces.SimpleCallback;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.utils.AnimUtils;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.ViewUtils;
import com.th.qc.R;
import com.th.qc.databinding.ActivityQcDeviceInfoBinding;
import com.xiaojinzi.component.anno.RouterAnno;

import network.OtaManager;

import app.websocket.WifiDeviceManager;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.eventbus.EventBus;

@RouterAnno(hostAndPath = "qc/deviceInfo")
public class QCDeviceInfoActivity extends BaseBindingActivity<ActivityQcDeviceInfoBinding> {
    /**
     * Both come from intent extras. In onEvent, an empty equipMac means a rename targets the group
     * row selected by groupId instead of the bound device.
     */
    public String equipMac, editName;
    /**
     * Starts as "" so openOta always puts a non-null string in the bundle. It is filled from prefs
     * in initView and replaced on MSG_FIRMWARE_VERSION.
     */
    public String firmwareVer = "";
    /**
     * Set only by the NEW_FIRMWARE_VERSION event. Until then it is null, and openOta leaves it out
     * of the bundle.
     */
    public OTAApi.OTABean otaBean;

    /**
     * Read from the "id" extra with a default of 0. Any value above 0 switches delete to group
     * deletion and hides the firmware row.
     */
    public long groupId;

    @Override
    public int titleResId() {
        // A cached value of 2 selects the group wording. initView applies the same check to the
        // name and delete labels.
        int cached = AppPrefs.getCachedValue();
        if (cached == 2) {
            return R.string.group_manage;
        }
        return R.string.device_info;
    }

    @Override
    public ActivityQcDeviceInfoBinding initViewBinding() {
        return ActivityQcDeviceInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        addListener();
    }


    /**
     * The dialog only receives the current name and nametype 1. The edited name is applied when
     * onEvent handles editDeviceName or editGroupName.
     */
    private void showEditNameDialog(View v) {
        FragmentManager fm = getSupportFragmentManager();
        EditNameDialog mEditNametDialog = new EditNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("editName", editName);
        bundle.putInt("nametype", 1);
        mEditNametDialog.setArguments(bundle);
        mEditNametDialog.show(fm, "mEditNametDialog");
    }

    private void refreshRssi(View v) {
        AnimUtils.INSTANCE.executeRotAnim(mBinding.ivRssiRefresh, 500);
        // The reading comes back as MSG_WIFI_RSSI. The cast keeps only the low 8 bits of 0x10F, so
        // the byte passed is 0x0F.
        AppCommandUtils.INSTANCE.readDeviceWiFiRSSI((byte) 0x10F);
    }

    /**
     * Static because it uses no instance state. The IP reply arrives as MSG_WIFI_IP, which opens
     * PingDialog. The cast keeps the low 8 bits of 0x136, so the byte passed is 0x36.
     */
    private static void readWifiIp(View v) {
        boolean isConnected = BleManager.getInstance().isConnected(BlueDeviceManager.getInstance().getBoundEqui().getMac());
        if (isConnected)
            AppCommandUtils.INSTANCE.readDeviceWiFiIP((byte) 0x136);
        else ToastUtils.show(R.string.ble_not_connect_tip);

    }

    /**
     * OTA is allowed over a live BLE link, or for a WiFi device that is both configured and
     * online. When no device is bound, nothing happens.
     */
    private void openOta(View v) {
        BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
        if (boundEqui != null) {
            boolean isConnected = BleManager.getInstance().isConnected(boundEqui.getMac());
            if (isConnected || (boundEqui.isWifiDevice() && boundEqui.isWifiConfig() && boundEqui.isWifiOnline())) {
                Bundle bundle = new Bundle();
                if (otaBean != null) {
                    bundle.putSerializable("otaBean", otaBean);
                }
                bundle.putString("firmwareVer", firmwareVer);
                RouterUtil.Companion.getInstance().routerActivity(this, "app/ota", bundle);
            } else
                DialogUtils.INSTANCE.showKnowDialog(this, getString(R.string.connect_fail_tip));
        }
    }

    /**
     * Unlike OTA, WiFi setup needs the BLE link; WiFi connectivity alone is not enough.
     */
    private void openWifiConfig(View v) {
        boolean isConnected = BleManager.getInstance().isConnected(BlueDeviceManager.getInstance().getBoundEqui().getMac());
        if (isConnected)
            RouterUtil.Companion.getInstance().routerActivity(this, "app/wifiConfig");
        else ToastUtils.show(R.string.ble_not_connect_tip);
    }

    /**
     * Copies only when the field has text, so an empty field gives no toast.
     */
    private void copyWlanMac(View v) {
        if (!TextUtils.isEmpty(mBinding.tvWlanMac.getText())) {
            AppUtils.INSTANCE.copyText(mBinding.tvWlanMac.getText());
            ToastUtils.show(getString(R.string.copy_complete));
        }
    }

    /**
     * Returns null typed as Unit so it can serve as the do-nothing cancel callback of
     * showConfirmDialog.
     */
    private static Unit doNothing() {
        return null;
    }

    /**
     * 处理 WiFi 设备删除云端结果的回调
     *
     * @param boundEqui 要删除的设备对象
     * @param result    删除结果，true 表示成功
     */
    private void onDeleteDeviceResult(BlueEqui boundEqui, Boolean result) {
        // The loading view is dismissed before the check, so it also closes on failure. On false
        // or null nothing else happens and the activity stays open.
        dismissLoading();
        if (Boolean.TRUE.equals(result)) {
            // 云端删除成功，执行本地清理
            AppPrefs.removeDeviceData(boundEqui.getMac());
            // Unlike the local delete branch, this path also disconnects the WiFi session by cloud
            // name before removing the database row.
            BleManager.getInstance().disconnect(boundEqui.getMac());
            WifiDeviceManager.getInstance().disconnectDevice(boundEqui.getCloudName());
            DBManager.get().getBlueEquiDao().delete(boundEqui);
            EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
            BlueDeviceManager.getInstance().setBoundEqui(null);
            ToastUtils.show(getString(R.string.delete_success));
            finish();
        }
    }

    /**
     * Returns null typed as Unit because it is passed as the confirm callback. Which branch runs
     * depends on groupId alone.
     */
    private Unit deleteDevice() {
        if (groupId > 0) {
            // Looks up the group by primary id. If no row matches, the event is still posted and
            // the screen still finishes.
            List<EquipeGroupBean> list = DBManager.get().getEquipeGroupBeanDao().queryBuilder().where(EquipeGroupBeanDao.Properties.Id.eq(groupId)).list();
            if (!list.isEmpty()) {
                EquipeGroupBean deleteData = list.get(0);
                DBManager.get().getEquipeGroupBeanDao().delete(deleteData);
            }
            EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
            BlueDeviceManager.getInstance().setGroup(null);
            ToastUtils.show(getString(R.string.delete_success));
            finish();
        } else {
            BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
            if (boundEqui != null) {
                if (boundEqui.isWifiDevice() && boundEqui.isWifiConfig()) {
                    // WiFi 设备需先从云端删除，成功回调中再执行本地清理
                    showLoading(false);
                    // The lambda captures this boundEqui, so the cleanup applies to the device
                    // that was bound when delete was confirmed.
                    WifiDeviceManager.getInstance().deleteWifiDevice(boundEqui.getCloudGroupId(), r -> {
                        onDeleteDeviceResult(boundEqui, r);
                    });
                } else {
                    // Prefs data is removed only for WiFi devices that are not configured; plain
                    // BLE devices skip this step.
                    if (boundEqui.isWifiDevice())
                        AppPrefs.removeDeviceData(boundEqui.getMac());
                    BleManager.getInstance().disconnect(boundEqui.getMac());
                    DBManager.get().getBlueEquiDao().delete(boundEqui);
                    EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                    BlueDeviceManager.getInstance().setBoundEqui(null);
                    ToastUtils.show(getString(R.string.delete_success));
                    finish();
                }
            }
        }
        return null;
    }

    private void confirmDelete(View v) {
        // Cancel runs doNothing and confirm runs deleteDevice. The prompt text follows the same
        // groupId test as deleteDevice.
        DialogUtils.INSTANCE.showConfirmDialog(this,
                getString(groupId > 0 ? R.string.delete_group_tip : R.string.delete_device_tip),
                QCDeviceInfoActivity::doNothing,
                this::deleteDevice);
    }

    private void copyCloudName(View v) {
        if (!TextUtils.isEmpty(mBinding.tvVirtualId.getText())) {
            AppUtils.INSTANCE.copyText(mBinding.tvVirtualId.getText());
            ToastUtils.show(getString(R.string.copy_complete));
        }
    }

    /**
     * Bound in initView only after checking that getFilter() is not null, so the filter is present
     * here.
     */
    private void copyMoldPid(BlueEqui boundEqui, View v) {
        AppUtils.INSTANCE.copyText(boundEqui.getFilter().getDeviceMoldPid());
        ToastUtils.show(getString(R.string.copy_complete));
    }

    private void addListener() {
        // The mold PID row is bound in initView rather than here, because its handler needs the
        // bound device.
        ViewUtils.bindLocalDefaultClick(mBinding.rlRightname, this::showEditNameDialog);
        ViewUtils.bindLocalDefaultClick(mBinding.rlFirmwareVersion, this::openOta);
        ViewUtils.bindLocalDefaultClick(mBinding.rlWifiSetting, this::openWifiConfig);
        ViewUtils.bindLocalDefaultClick(mBinding.llWlanMac, this::copyWlanMac);
        ViewUtils.bindLocalDefaultClick(mBinding.llOver, this::confirmDelete);
        ViewUtils.bindLocalDefaultClick(mBinding.rlVirtualId, this::copyCloudName);
        ViewUtils.bindLocalDefaultClick(mBinding.llRssi, this::refreshRssi);
        ViewUtils.bindLocalDefaultClick(mBinding.rlPing, QCDeviceInfoActivity::readWifiIp);
    }

    private void initView() {
        equipMac = getIntent().getStringExtra("equipMac");
        editName = getIntent().getStringExtra("editName");
        // A missing extra yields 0, which puts the screen in device mode.
        groupId = getIntent().getLongExtra("id", 0);
        int cached = AppPrefs.getCachedValue();
        mBinding.tvNameTitle.setText(cached == 2 ? R.string.device_group_name : R.string.device_name);
        mBinding.tvDelete.setText(cached == 2 ? R.string.delete_group : R.string.delete_device);
        mBinding.tvName.setText(editName);
        BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
        if (boundEqui != null) {
            if (boundEqui.getFilter() != null) {
                mBinding.llMoldPid.setVisibility(View.VISIBLE);
                mBinding.tvMoldPid.setText(boundEqui.getFilter().getDeviceMoldPid());
                ViewUtils.bindLocalDefaultClick(mBinding.llMoldPid, v -> copyMoldPid(boundEqui, v));
            } else
                mBinding.llMoldPid.setVisibility(View.GONE);
            // This local shadows the field. The field is updated only when prefs hold a non-empty
            // version, otherwise it stays "".
            String firmwareVer = AppPrefs.getFirmwareVersion(boundEqui.getMac());
            if (!TextUtils.isEmpty(firmwareVer)) {
                mBinding.tvFirmwareVer.setText(firmwareVer);
                this.firmwareVer = firmwareVer;
            }
            if (groupId > 0) {
                mBinding.rlFirmwareVersion.setVisibility(View.GONE);
            } else {
                mBinding.rlFirmwareVersion.setVisibility(View.VISIBLE);
                // The shown version is updated when MSG_FIRMWARE_VERSION arrives, and that handler
                // also starts the update check.
                BlueDeviceManager.getInstance().requestVersion();
            }
            if (boundEqui.isWifiDevice()) {
                mBinding.rlWifiSetting.setVisibility(View.VISIBLE);
                mBinding.rlVirtualId.setVisibility(View.VISIBLE);
                mBinding.llWlanMac.setVisibility(View.VISIBLE);
                mBinding.llRssi.setVisibility(View.VISIBLE);
                mBinding.rlPing.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(boundEqui.getWlanMac())) {
                    mBinding.tvWlanMac.setText(boundEqui.getWlanMac());
                }
                String cloudName = boundEqui.getCloudName();
                // An empty cloud name clears the field, so copyCloudName then copies nothing.
                if (TextUtils.isEmpty(cloudName)) {
                    mBinding.tvVirtualId.setText("");
                } else {
                    mBinding.tvVirtualId.setText(cloudName);
                }
                // The certificate check runs only over BLE. EVENT_WIFI_CERTIFICATE_STATE with true
                // triggers a cloud-name read, and EVENT_WIFI_READ_CLOUD_NAME then refreshes
                // tvVirtualId.
                if (BleManager.getInstance().isConnected(boundEqui.getMac()))
                    AppCommandUtils.INSTANCE.readWifiDeviceCertificateState((byte) 0x09);
                refreshWifiState();
            }
        } else {
            // rlWifiSetting and llWlanMac are not touched here, so they keep their layout
            // visibility.
            mBinding.rlFirmwareVersion.setVisibility(View.GONE);
            mBinding.rlVirtualId.setVisibility(View.GONE);
            mBinding.llRssi.setVisibility(View.GONE);
            mBinding.rlPing.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes: configured and online, configured but offline, or not configured or no bound
     * device.
     */
    private void refreshWifiState() {
        BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
        if (boundEqui != null && boundEqui.isWifiConfig()) {
            if (boundEqui.isWifiOnline()) {
                mBinding.tvWifiState.setText(R.string.wifi_online);
            } else {
                mBinding.tvWifiState.setText(R.string.wifi_offline);
            }
        } else {
            mBinding.tvWifiState.setText(R.string.wifi_not_connected);
        }
    }

    /**
     * These static helpers let the anonymous SimpleCallback in onEvent reach the loading view,
     * editName and the binding. The two hide helpers do the same thing.
     */
    public static void hideLoadingFromCallback(QCDeviceInfoActivity activity) {
        activity.dismissLoading();
    }

    public static String getEditName(QCDeviceInfoActivity activity) {
        return activity.editName;
    }

    public static ViewBinding getBinding(QCDeviceInfoActivity activity) {
        return activity.mBinding;
    }

    public static void hideLoadingOnFailure(QCDeviceInfoActivity activity) {
        activity.dismissLoading();
    }

    @Override
    public void onEvent(BlueMessage msg) {
        super.onEvent(msg);
        switch (msg.getType()) {
            case "NEW_FIRMWARE_VERSION":
                // The bean is kept for openOta, and the badge marks that a newer version exists.
                otaBean = (OTAApi.OTABean) msg.getValue();
                mBinding.ivNewVersion.setVisibility(View.VISIBLE);
                break;
            case "editDeviceName":
            case "editGroupName":
                // editName is updated before any cloud call, so after a failed cloud rename it
                // holds the new name while tvName still shows the old one.
                editName = (String) msg.getValue();
                if (!TextUtils.isEmpty(equipMac)) {
                    BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
                    if (boundEqui != null) {
                        if (boundEqui.isWifiDevice() && boundEqui.isWifiConfig()) {
                            // WiFi 设备需要同步修改云端名字
                            showLoading("");
                            // The cloud name, the old real name and the new name are sent. The
                            // local name, the view and the database change only in onSuccess.
                            WifiDeviceManager.getInstance().updateDeviceName(boundEqui.getCloudName(), boundEqui.getRealName(), editName, new SimpleCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    hideLoadingFromCallback(QCDeviceInfoActivity.this);
                                    boundEqui.setName(getEditName(QCDeviceInfoActivity.this));
                                    ((ActivityQcDeviceInfoBinding) getBinding(QCDeviceInfoActivity.this)).tvName.setText(getEditName(QCDeviceInfoActivity.this));
                                    DBManager.get().getBlueEquiDao().insertOrReplaceInTx(boundEqui);
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    hideLoadingOnFailure(QCDeviceInfoActivity.this);
                                    ToastUtils.show(RequestHandler.getNetErrorMessage(QCDeviceInfoActivity.this, e));
                                }
                            });
                        } else {
                            boundEqui.setName(editName);
                            mBinding.tvName.setText(editName);
                            DBManager.get().getBlueEquiDao().insertOrReplaceInTx(boundEqui);
                        }
                    }
                } else {
                    // The label is set before the query runs. Every returned row is renamed;
                    // matching by Id normally returns at most one.
                    QueryBuilder<EquipeGroupBean> groupBeanQueryBuilder = DBManager.get().getEquipeGroupBeanDao().queryBuilder();
                    groupBeanQueryBuilder.where(EquipeGroupBeanDao.Properties.Id.eq(groupId));
                    mBinding.tvName.setText(editName);
                    List<EquipeGroupBean> matchingGroups = groupBeanQueryBuilder.list();
                    for (EquipeGroupBean group : matchingGroups) {
                        group.setName(editName);
                        DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(group);
                    }
                }
                break;
            case "MSG_FIRMWARE_VERSION":
                // toString() accepts any value type. The version is passed to checkFirmwareUpdate
                // together with the currently bound device.
                String value = msg.getValue().toString();
                mBinding.tvFirmwareVer.setText(value);
                firmwareVer = value;
                OtaManager.getInstance().checkFirmwareUpdate(BlueDeviceManager.getInstance().getBoundEqui(), value);
                break;
            case "MSG_WIFI_RSSI":
                // The value is unboxed as a Byte. Zero is shown as unknown, and any other value is
                // shown with its sign, for example -55 becomes "-55 dBm".
                byte rssi = (byte) msg.getValue();
                if (rssi != 0) {
                    mBinding.tvRssi.setText(String.format("%s dBm", rssi));
                } else {
                    mBinding.tvRssi.setText(R.string.unknown);
                }
                break;
            case "MSG_WIFI_IP":
                String ip = (String) msg.getValue();
                // The IP string is passed as the fragment tag argument of show.
                new PingDialog().show(getSupportFragmentManager(), ip);
                break;
            case "EVENT_WIFI_CERTIFICATE_STATE":
                // A false state stops here, so the cloud name is read only for devices that report
                // a bound certificate.
                boolean isBound = (boolean) msg.getValue();
                if (isBound) {
                    AppCommandUtils.INSTANCE.readWifiDeviceCloudName((byte) 0x09);
                }
                break;
            case "EVENT_WIFI_READ_CLOUD_NAME":
                BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
                if (boundEqui != null && !TextUtils.isEmpty(boundEqui.getCloudName()))
                    mBinding.tvVirtualId.setText(boundEqui.getCloudName());
                break;
            case "MSG_REFRESH_WIFI_STATE":
                // This case uses the value carried by the message, while the three cases below
                // re-read the bound device through refreshWifiState.
                boolean isOnline = (boolean) msg.getValue();
                if (isOnline) {
                    mBinding.tvWifiState.setText(R.string.wifi_online);
                } else {
                    mBinding.tvWifiState.setText(R.string.wifi_offline);
                }
                break;
            case "EVENT_WIFI_BIND_USER":
            case "MSG_EVENT_WIFI_ONLINE":
            case "MSG_EVENT_WIFI_OFFLINE":
                refreshWifiState();
                break;
            // Both events close the screen without any extra cleanup here.
            case "MSG_EVENT_NEED_FINISH":
            case "MSG_OTA_COMPLETE":
                finish();
                break;
        }
    }

}
