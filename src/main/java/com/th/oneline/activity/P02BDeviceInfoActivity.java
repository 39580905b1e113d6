/*
 * Shows and edits the details of the bound device or of a device group. onCreate reads the intent
 * extras and fills the rows in initView, then wires the row clicks in addListener. Device replies
 * arrive later as BlueMessage events in onEvent, which update the rows and the shared fields. The
 * device being shown is always taken from BlueDeviceManager, not looked up by equipMac. A groupId
 * above zero switches deletion, the delete prompt and the firmware row to group behaviour.
 * Configured Wi-Fi devices are renamed and deleted through the cloud; other devices are changed
 * only in the local database.
 */
package com.th.oneline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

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
import com.th.common.utils.AppUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.ViewUtils;
import com.th.oneline.databinding.ActivityP02bDeviceInfoBinding;
import com.xiaojinzi.component.anno.RouterAnno;

import network.OtaManager;

import app.websocket.WifiDeviceManager;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.eventbus.EventBus;

@RouterAnno(
        hostAndPath = "oneline/p02b_deviceInfo"
)
public class P02BDeviceInfoActivity extends BaseBindingActivity<ActivityP02bDeviceInfoBinding> {

    /**
     * Read from the "equipMac" extra. onEvent only checks whether it is empty, to choose between
     * renaming the bound device and renaming the group.
     */
    public String equipMac;
    /**
     * From the "id" extra, 0 when absent. Any value above 0 puts the screen in group mode for
     * deletion, the delete prompt and the firmware row.
     */
    public long groupId;
    /**
     * Current display name. It starts from the "editName" extra, is passed to the rename dialog,
     * and is replaced by each rename event.
     */
    public String editName;
    /**
     * Set only by a NEW_FIRMWARE_VERSION event. While it is still null, the OTA screen receives no
     * "otaBean" extra.
     */
    public OTAApi.OTABean otaBean;
    /**
     * Empty until a stored version or a MSG_FIRMWARE_VERSION reply fills it. It is forwarded to
     * the OTA screen as "firmwareVer".
     */
    public String firmwareVer = "";

    /**
     * The new name is not returned here; it comes back later through the editDeviceName or
     * editGroupName event handled in onEvent.
     */
    private void showEditNameDialog(@NonNull View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        EditNameDialog editNameDialog = new EditNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("editName", editName);
        bundle.putInt("nametype", 1);
        editNameDialog.setArguments(bundle);
        editNameDialog.show(fragmentManager, "mEditNametDialog");
    }

    /**
     * Spins the refresh icon for 500 ms and sends the RSSI read. The value is shown when
     * MSG_WIFI_RSSI arrives. Unlike the IP read, this checks for no BLE connection first.
     */
    private void readWifiRssi(@NonNull View view) {
        AnimUtils.INSTANCE.executeRotAnim(mBinding.rssiRefresh, 500L);
        AppCommandUtils.INSTANCE.readDeviceWiFiRSSI((byte) 15);
    }

    /**
     * Static, so it only sends the IP read over BLE. The MSG_WIFI_IP reply opens the ping dialog.
     */
    private static void readWifiIp(@NonNull View view) {
        if (BleManager.getInstance().isConnected(BlueDeviceManager.getInstance().getBoundEqui().getMac())) {
            AppCommandUtils.INSTANCE.readDeviceWiFiIP((byte) 54);
        } else {
            ToastUtils.show(com.th.oneline.R.string.ble_not_connect_tip);
        }
    }

    /**
     * Opens the OTA screen when the device is connected over BLE, or when it is a configured,
     * online Wi-Fi device. Otherwise a dialog is shown. With no bound device, nothing happens.
     */
    private void openOtaUpgrade(@NonNull View view) {
        BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
        if (equi != null) {
            if (BleManager.getInstance().isConnected(equi.getMac()) || (equi.isWifiDevice() && equi.isWifiConfig() && equi.isWifiOnline())) {
                Bundle bundle = new Bundle();
                OTAApi.OTABean tempOtaBean = otaBean;
                if (tempOtaBean != null) {
                    bundle.putSerializable("otaBean", tempOtaBean);
                }
                bundle.putString("firmwareVer", firmwareVer);
                RouterUtil.Companion.getInstance().routerActivity(this, "app/ota", bundle);
            } else {
                DialogUtils.INSTANCE.showKnowDialog(P02BDeviceInfoActivity.this, getString(com.th.oneline.R.string.connect_fail_tip));
            }
        }
    }

    /**
     * Wi-Fi configuration needs a live BLE link to the bound device; without one, only a toast is
     * shown.
     */
    private void openWifiConfig(@NonNull View view) {
        if (BleManager.getInstance().isConnected(BlueDeviceManager.getInstance().getBoundEqui().getMac())) {
            RouterUtil.Companion.getInstance().routerActivity(this, "app/wifiConfig");
        } else {
            ToastUtils.show(com.th.oneline.R.string.ble_not_connect_tip);
        }
    }

    /**
     * Copies only when the WLAN MAC text is non-empty, so an empty row gives no "copied" toast.
     */
    private void copyWlanMac(@NonNull View view) {
        if (!TextUtils.isEmpty(mBinding.tvWlanMac.getText())) {
            AppUtils.INSTANCE.copyText(mBinding.tvWlanMac.getText());
            ToastUtils.show(getString(com.th.oneline.R.string.copy_complete));
        }
    }

    /**
     * One of the two delete-dialog actions, doing nothing. It returns null to satisfy the Kotlin
     * Unit return type.
     */
    private static Unit doNothing() {
        return null;
    }

    /**
     * Delete action. In group mode it deletes the first group row with that id, clears the
     * manager's group and closes the screen. In device mode, a configured Wi-Fi device waits for
     * the cloud unbind. Any other bound device is disconnected and deleted locally, and the screen
     * closes at once.
     */
    private Unit deleteGroupOrDevice() {
        BlueEqui equi;
        EquipeGroupBean bean;
        if (groupId > 0) {
            List<EquipeGroupBean> equipeGroupBeans = DBManager.get().getEquipeGroupBeanDao().queryBuilder().where(EquipeGroupBeanDao.Properties.Id.eq(groupId)).list();
            if (!equipeGroupBeans.isEmpty()) {
                bean = equipeGroupBeans.get(0);
                DBManager.get().getEquipeGroupBeanDao().delete(bean);
            }
            // DELETE_DEVICE is posted and the screen closes even when no group row matched the id.
            EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
            BlueDeviceManager.getInstance().setGroup(null);
            ToastUtils.show(getString(com.th.oneline.R.string.delete_success));
            finish();
        } else {
            equi = BlueDeviceManager.getInstance().getBoundEqui();
            if (equi != null) {
                if (equi.isWifiDevice() && equi.isWifiConfig()) {
                    showLoading("");
                    // Local removal waits for the cloud unbind result and happens in deleteDevice.
                    WifiDeviceManager.getInstance().deleteWifiDevice(equi.getCloudGroupId(), aBoolean -> {
                        deleteDevice(equi, aBoolean);
                    });
                } else {
                    // An unconfigured Wi-Fi device still records its MAC with
                    // setFirstUseWifiDevice, as the cloud path does on success.
                    if (equi.isWifiDevice()) {
                        AppPrefs.setFirstUseWifiDevice(equi.getMac());
                    }
                    BleManager.getInstance().disconnect(equi.getMac());
                    DBManager.get().getBlueEquiDao().delete(equi);
                    EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                    BlueDeviceManager.getInstance().setBoundEqui(null);
                    // Only this local path posts EVENT_WIFI_DEIVCE_SUCCESS; the cloud path in
                    // deleteDevice does not.
                    EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_DEIVCE_SUCCESS"));
                    ToastUtils.show(getString(com.th.oneline.R.string.delete_success));
                    finish();
                }
            }
        }
        return null;
    }

    /**
     * Result of the cloud unbind. The loading indicator is dismissed in every case. A null or
     * false result leaves the record in the database and the screen open. On success it also drops
     * the cloud link by cloud name before deleting the record.
     */
    private void deleteDevice(BlueEqui equi, Boolean unBindSuccess) {
        dismissLoading();
        if (Boolean.TRUE.equals(unBindSuccess)) {
            AppPrefs.setFirstUseWifiDevice(equi.getMac());
            BleManager.getInstance().disconnect(equi.getMac());
            WifiDeviceManager.getInstance().disconnectDevice(equi.getCloudName());
            DBManager.get().getBlueEquiDao().delete(equi);
            EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
            BlueDeviceManager.getInstance().setBoundEqui(null);
            ToastUtils.show(getString(com.th.oneline.R.string.delete_success));
            finish();
        }
    }

    /**
     * The prompt text depends on groupId. doNothing and deleteGroupOrDevice are passed as the
     * dialog's two actions.
     */
    private void showDeleteConfirm(@NonNull View view) {
        DialogUtils.INSTANCE.showConfirmDialog(this,
                getString(groupId > 0 ? com.th.oneline.R.string.delete_group_tip : com.th.oneline.R.string.delete_device_tip),
                P02BDeviceInfoActivity::doNothing, this::deleteGroupOrDevice);
    }

    /**
     * Copies the cloud name shown as the virtual ID, and only when that text is non-empty.
     */
    private void copyCloudName(@NonNull View view) {
        if (!TextUtils.isEmpty(mBinding.virtualIdText.getText())) {
            AppUtils.INSTANCE.copyText(mBinding.virtualIdText.getText());
            ToastUtils.show(getString(com.th.oneline.R.string.copy_complete));
        }
    }

    /**
     * Bound only when initView found a non-null filter, so getFilter returns a value here.
     */
    private void copyDeviceMoldPid(@NonNull BlueEqui equi, @NonNull View view) {
        AppUtils.INSTANCE.copyText(equi.getFilter().getDeviceMoldPid());
        ToastUtils.show(getString(com.th.oneline.R.string.copy_complete));
    }

    /**
     * pidRow is not bound here but in initView, because its handler captures the bound equipment.
     */
    private void addListener() {
        ViewUtils.bindLocalDefaultClick(mBinding.rightNameRow, this::showEditNameDialog);
        ViewUtils.bindLocalDefaultClick(mBinding.firmwareVersionRow, this::openOtaUpgrade);
        ViewUtils.bindLocalDefaultClick(mBinding.wifiSettingRow, this::openWifiConfig);
        ViewUtils.bindLocalDefaultClick(mBinding.wlanMacRow, this::copyWlanMac);
        ViewUtils.bindLocalDefaultClick(mBinding.overLayout, this::showDeleteConfirm);
        ViewUtils.bindLocalDefaultClick(mBinding.virtualIdRow, this::copyCloudName);
        ViewUtils.bindLocalDefaultClick(mBinding.rssiRow, this::readWifiRssi);
        ViewUtils.bindLocalDefaultClick(mBinding.pingRow, P02BDeviceInfoActivity::readWifiIp);
    }

    private void initView() {
        equipMac = getIntent().getStringExtra("equipMac");
        editName = getIntent().getStringExtra("editName");
        groupId = getIntent().getLongExtra("id", 0);
        // appType 2 switches the name and delete labels to group wording; titleResId uses the same
        // check for the title.
        int appType = AppPrefs.getCachedValue();
        mBinding.deviceName.setText(appType == 2 ? com.th.oneline.R.string.device_group_name : com.th.oneline.R.string.device_name);
        mBinding.tvDelete.setText(appType == 2 ? com.th.oneline.R.string.delete_group : com.th.oneline.R.string.delete_device);
        mBinding.nameText.setText(editName);
        BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
        if (equi != null) {
            if (equi.getFilter() != null) {
                mBinding.pidRow.setVisibility(View.VISIBLE);
                mBinding.pidText.setText(equi.getFilter().getDeviceMoldPid());
                ViewUtils.bindLocalDefaultClick(mBinding.pidRow, view -> copyDeviceMoldPid(equi, view));
            } else {
                mBinding.pidRow.setVisibility(View.GONE);
            }
            // A stored firmware version is shown at once. A MSG_FIRMWARE_VERSION reply to
            // requestVersion can replace it.
            String localFirmwareVer = AppPrefs.getFirmwareVersion(equi.getMac());
            if (!TextUtils.isEmpty(localFirmwareVer)) {
                mBinding.tvFirmwareVersion.setText(localFirmwareVer);
                firmwareVer = localFirmwareVer;
            }
            // Group mode hides the firmware row and sends no version request.
            if (groupId > 0) {
                mBinding.firmwareVersionRow.setVisibility(View.GONE);
            } else {
                mBinding.firmwareVersionRow.setVisibility(View.VISIBLE);
                BlueDeviceManager.getInstance().requestVersion();
            }
            // For a bound device that is not Wi-Fi, these rows keep whatever visibility the layout
            // gives them.
            if (equi.isWifiDevice()) {
                mBinding.wifiSettingRow.setVisibility(View.VISIBLE);
                mBinding.virtualIdRow.setVisibility(View.VISIBLE);
                mBinding.wlanMacRow.setVisibility(View.VISIBLE);
                mBinding.rssiRow.setVisibility(View.VISIBLE);
                mBinding.pingRow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(equi.getWlanMac())) {
                    mBinding.tvWlanMac.setText(equi.getWlanMac());
                }
                String cloudName = equi.getCloudName();
                // An empty cloud name clears the text, so copyCloudName copies nothing until
                // EVENT_WIFI_READ_CLOUD_NAME fills it.
                if (TextUtils.isEmpty(cloudName)) {
                    mBinding.virtualIdText.setText("");
                } else {
                    mBinding.virtualIdText.setText(cloudName);
                }
                // The certificate state is read only over BLE. Its reply,
                // EVENT_WIFI_CERTIFICATE_STATE, asks for the cloud name when the device is bound.
                // That reply, EVENT_WIFI_READ_CLOUD_NAME, then fills virtualIdText from the stored
                // equipment.
                if (BleManager.getInstance().isConnected(equi.getMac())) {
                    AppCommandUtils.INSTANCE.readWifiDeviceCertificateState((byte) 9);
                }
                refreshWifiState();
            }
        } else {
            // With no bound device, these rows are hidden and no commands are sent.
            mBinding.firmwareVersionRow.setVisibility(View.GONE);
            mBinding.virtualIdRow.setVisibility(View.GONE);
            mBinding.rssiRow.setVisibility(View.GONE);
            mBinding.pingRow.setVisibility(View.GONE);
        }
        // 隐藏 ping 功能
        mBinding.pingRow.setVisibility(View.GONE);
    }

    /**
     * Gives three states. No device or an unconfigured one shows "not connected". A configured
     * device shows online or offline from its stored flag.
     */
    private void refreshWifiState() {
        BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
        if (equi != null && equi.isWifiConfig()) {
            if (equi.isWifiOnline()) {
                mBinding.tvWifiState.setText(com.th.oneline.R.string.wifi_online);
            } else {
                mBinding.tvWifiState.setText(com.th.oneline.R.string.wifi_offline);
            }
        } else {
            mBinding.tvWifiState.setText(com.th.oneline.R.string.wifi_not_connected);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extras are loaded before the click handlers are bound, so handlers read the
        // intended groupId and editName.
        initView();
        addListener();
    }

    @Override
    public void onEvent(@NonNull BlueMessage message) {
        super.onEvent(message);
        switch (message.getType()) {
            case "MSG_FIRMWARE_VERSION":
                // Example: a reply of "1.0.3" is shown, kept in firmwareVer for the OTA screen,
                // and passed with the bound equipment to checkFirmwareUpdate.
                String version = message.getValue().toString();
                mBinding.tvFirmwareVersion.setText(version);
                firmwareVer = version;
                OtaManager.getInstance().checkFirmwareUpdate(BlueDeviceManager.getInstance().getBoundEqui(), version);
                break;
            // Both rename events share one path. A non-empty equipMac means the bound device is
            // renamed; otherwise the group is.
            case "editDeviceName":
            case "editGroupName":
                editName = (String) message.getValue();
                if (!TextUtils.isEmpty(equipMac)) {
                    BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
                    if (equi != null) {
                        // A configured Wi-Fi device is renamed in the cloud first. The local name,
                        // label and database row change only on success. On failure, the network
                        // error is shown and the old name stays.
                        if (equi.isWifiDevice() && equi.isWifiConfig()) {
                            showLoading("");
                            WifiDeviceManager.getInstance().updateDeviceName(equi.getCloudName(), equi.getRealName(), editName, new SimpleCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    dismissLoading();
                                    equi.setName(editName);
                                    mBinding.nameText.setText(editName);
                                    DBManager.get().getBlueEquiDao().insertOrReplaceInTx(equi);
                                }

                                @Override
                                public void onFailed(Exception throwable) {
                                    dismissLoading();
                                    ToastUtils.show(RequestHandler.getNetErrorMessage(P02BDeviceInfoActivity.this, throwable));
                                }
                            });
                        } else {
                            equi.setName(editName);
                            mBinding.nameText.setText(editName);
                            DBManager.get().getBlueEquiDao().insertOrReplaceInTx(equi);
                        }
                    }
                } else {
                    // Group rename updates the label at once, then renames and saves every group
                    // row matching groupId.
                    QueryBuilder<EquipeGroupBean> qb = DBManager.get().getEquipeGroupBeanDao().queryBuilder();
                    qb.where(EquipeGroupBeanDao.Properties.Id.eq(groupId));
                    mBinding.nameText.setText(editName);
                    Iterator<EquipeGroupBean> it = qb.list().iterator();
                    while (it.hasNext()) {
                        EquipeGroupBean equi = it.next();
                        equi.setName(editName);
                        DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(equi);
                    }
                }
                break;
            case "MSG_OTA_COMPLETE":
            case "MSG_EVENT_NEED_FINISH": {
                finish();
                break;
            }
            case "NEW_FIRMWARE_VERSION": {
                // The bean is kept so openOtaUpgrade can pass it on. Nothing on this screen hides
                // the tip again.
                otaBean = (OTAApi.OTABean) message.getValue();
                mBinding.newVerTip.setVisibility(View.VISIBLE);
                break;
            }
            case "MSG_WIFI_RSSI": {
                // Example: a reply of -58 shows "-58 dBm". A reply of 0 shows the unknown string
                // instead.
                byte value = (byte) message.getValue();
                if (value != (byte) 0) {
                    mBinding.rssiValue.setText(String.format("%s dBm", value));
                } else {
                    mBinding.rssiValue.setText(com.th.oneline.R.string.unknown);
                }
                break;
            }
            case "MSG_WIFI_IP": {
                String wifiIp = (String) message.getValue();
                new PingDialog().show(getSupportFragmentManager(), wifiIp);
                break;
            }
            case "MSG_EVENT_WIFI_ONLINE":
            case "MSG_EVENT_WIFI_OFFLINE": {
                refreshWifiState();
                break;
            }
            case "MSG_REFRESH_WIFI_STATE": {
                // Uses the flag carried by the event, not the stored equipment state that
                // refreshWifiState reads.
                boolean isOnline = (boolean) message.getValue();
                if (isOnline) {
                    mBinding.tvWifiState.setText(com.th.oneline.R.string.wifi_online);
                } else {
                    mBinding.tvWifiState.setText(com.th.oneline.R.string.wifi_offline);
                }
                break;
            }
            case "EVENT_WIFI_BIND_USER":
                refreshWifiState();
                break;
            case "EVENT_WIFI_CERTIFICATE_STATE":
                // A bound state triggers the cloud name read. A false value leaves virtualIdText
                // as initView set it.
                boolean isBindDevice = (boolean) message.getValue();
                if (isBindDevice) {
                    AppCommandUtils.INSTANCE.readWifiDeviceCloudName((byte) 9);
                }
                break;
            case "EVENT_WIFI_READ_CLOUD_NAME":
                // Takes the name from the stored equipment, not the message value. An empty name
                // keeps the current text.
                BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
                if (equi != null && !TextUtils.isEmpty(equi.getCloudName())) {
                    mBinding.virtualIdText.setText(equi.getCloudName());
                }
                break;
        }
    }

    @Override
    public int titleResId() {
        // Uses the same appType check as initView, so the title and labels switch to group wording
        // together.
        return AppPrefs.getCachedValue() == 2 ? com.th.oneline.R.string.group_manage : com.th.oneline.R.string.device_manage;
    }

    @Override
    public ActivityP02bDeviceInfoBinding initViewBinding() {
        return ActivityP02bDeviceInfoBinding.inflate(getLayoutInflater());
    }

}
