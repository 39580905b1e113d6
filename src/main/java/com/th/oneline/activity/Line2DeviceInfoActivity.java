/*
 * Shows and edits the details of the currently bound device, or of a device group when the "id"
 * extra is positive, reached through the router path oneline/line2_deviceInfo. initView fills rows
 * from intent extras, saved preferences and the bound device held by BlueDeviceManager, and sends
 * read commands to the device; addListener then wires each row to a handler. Replies and app-wide
 * notices arrive as BlueMessage events in onEvent, which update the rows and the deviceName,
 * firmwareVersion and otaBean fields that the click handlers later read. Deleting goes through a
 * confirm dialog and, for configured Wi-Fi devices, a cloud call before local cleanup.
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
import com.th.common.protocol.line2.model.Line2Light;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.utils.AnimUtils;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.ViewUtils;
import com.th.oneline.R;
import com.th.oneline.command.Line2CommandUtil;
import com.th.oneline.databinding.ActivityP02bDeviceInfoBinding;
import com.th.oneline.dialog.CWSwitchTipsDialog;
import com.xiaojinzi.component.anno.RouterAnno;

import app.websocket.WifiDeviceManager;

import network.OtaManager;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.eventbus.EventBus;

@RouterAnno(
        hostAndPath = "oneline/line2_deviceInfo"
)
public class Line2DeviceInfoActivity extends BaseBindingActivity<ActivityP02bDeviceInfoBinding> {
    /**
     * Intent extra equipMac; when empty, name edits in onEvent go to the group table instead of
     * the device.
     */
    public String mac;
    public String deviceName;
    /**
     * Intent extra id, default 0; any value above 0 switches to group mode: firmware row hidden,
     * group delete text and group deletion.
     */
    public long groupId;
    /**
     * Starts empty, filled from the saved version in initView or by MSG_FIRMWARE_VERSION, and
     * always passed to the OTA screen as firmwareVer.
     */
    public String firmwareVersion = "";
    /**
     * Set only by NEW_FIRMWARE_VERSION; while null, the OTA screen is opened without an otaBean
     * extra.
     */
    public OTAApi.OTABean otaBean;

    @Override
    public int titleResId() {
        // A cached app type of 2 selects group wording; initView uses the same test for its
        // labels.
        return AppPrefs.getCachedValue() == 2 ? R.string.group_manage : R.string.device_manage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields come from the intent in initView; addListener only binds handlers, which read
        // those fields when clicked.
        this.initView();
        this.addListener();
    }

    private void addListener() {
        ViewUtils.bindLocalDefaultClick(this.mBinding.rightNameRow, this::onEditNameClick);
        ViewUtils.bindLocalDefaultClick(this.mBinding.firmwareVersionRow, this::onOtaClick);
        ViewUtils.bindLocalDefaultClick(this.mBinding.wifiSettingRow, this::onWifiConfigClick);
        ViewUtils.bindLocalDefaultClick(this.mBinding.wlanMacRow, this::onCopyWlanMacClick);
        ViewUtils.bindLocalDefaultClick(this.mBinding.overLayout, this::onDeleteClick);
        ViewUtils.bindLocalDefaultClick(this.mBinding.virtualIdRow, this::onCopyCloudNameClick);
        ViewUtils.bindLocalDefaultClick(this.mBinding.rssiRow, this::onRefreshRssiClick);
        // readWifiIp is static, so the ping row uses a class method reference rather than this.
        ViewUtils.bindLocalDefaultClick(this.mBinding.pingRow, Line2DeviceInfoActivity::readWifiIp);
        ViewUtils.bindLocalDefaultClick(this.mBinding.cwSwitch, this::onCwSwitchClick);
    }

    private void initView() {
        this.mac = this.getIntent().getStringExtra("equipMac");
        this.deviceName = this.getIntent().getStringExtra("editName");
        this.groupId = this.getIntent().getLongExtra("id", 0L);
        int appType = AppPrefs.getCachedValue();
        this.mBinding.deviceName.setText(appType == 2 ? R.string.device_group_name : R.string.device_name);
        this.mBinding.tvDelete.setText(appType == 2 ? R.string.delete_group : R.string.delete_device);
        this.mBinding.nameText.setText(this.deviceName);
        // Without a bound device, only the name rows are filled and device-specific rows are
        // hidden in the else branch.
        BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
        if (equi != null) {
            if (equi.getFilter() != null) {
                this.mBinding.pidRow.setVisibility(View.VISIBLE);
                this.mBinding.pidText.setText(equi.getFilter().getDeviceMoldPid());
                // The pid click handler is bound here, not in addListener, because it needs the
                // bound device captured in this lambda.
                ViewUtils.bindLocalDefaultClick(this.mBinding.pidRow, (v) -> {
                    this.onCopyPidClick(equi, v);
                });
            } else {
                this.mBinding.pidRow.setVisibility(View.GONE);
            }

            // A saved version is shown at once; a later MSG_FIRMWARE_VERSION event overwrites both
            // the label and the field.
            String version = AppPrefs.getFirmwareVersion(equi.getMac());
            if (!TextUtils.isEmpty(version)) {
                this.mBinding.tvFirmwareVersion.setText(version);
                this.firmwareVersion = version;
            }

            // The version row and request apply only to a single device; groupId above 0 hides the
            // row and skips the request.
            if (this.groupId > 0L) {
                this.mBinding.firmwareVersionRow.setVisibility(View.GONE);
            } else {
                this.mBinding.firmwareVersionRow.setVisibility(View.VISIBLE);
                BlueDeviceManager.getInstance().requestVersion();
            }

            if (equi.isWifiDevice()) {
                this.mBinding.wifiSettingRow.setVisibility(View.VISIBLE);
                this.mBinding.virtualIdRow.setVisibility(View.VISIBLE);
                this.mBinding.wlanMacRow.setVisibility(View.VISIBLE);
                this.mBinding.rssiRow.setVisibility(View.VISIBLE);
                this.mBinding.pingRow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(equi.getWlanMac())) {
                    this.mBinding.tvWlanMac.setText(equi.getWlanMac());
                }

                // A null or empty cloud name shows as blank; EVENT_WIFI_READ_CLOUD_NAME can fill
                // it in later.
                String deviceName = equi.getCloudName();
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = "";
                }

                this.mBinding.virtualIdText.setText(deviceName);
                // Certificate state is only read over a live BLE link; a true
                // EVENT_WIFI_CERTIFICATE_STATE event then sends the cloud name read, whose
                // EVENT_WIFI_READ_CLOUD_NAME result fills virtualIdText.
                if (BleManager.getInstance().isConnected(equi.getMac())) {
                    AppCommandUtils.INSTANCE.readWifiDeviceCertificateState((byte) 9);
                }

                this.refreshWifiState();
            }

            // 0 is View.VISIBLE; the switch mirrors the state held by the Line2Light singleton.
            this.mBinding.cwSwitchRow.setVisibility(0);
            this.mBinding.cwSwitch.setChecked(Line2Light.Companion.getInstance().getCwSwitch());
        } else {
            // wifiSettingRow, wlanMacRow and pidRow are not touched here, so they keep their
            // layout defaults.
            this.mBinding.firmwareVersionRow.setVisibility(View.GONE);
            this.mBinding.virtualIdRow.setVisibility(View.GONE);
            this.mBinding.rssiRow.setVisibility(View.GONE);
            this.mBinding.pingRow.setVisibility(View.GONE);
            this.mBinding.cwSwitchRow.setVisibility(View.GONE);
        }

        // The ping row ends up hidden in every case.
        this.mBinding.pingRow.setVisibility(View.GONE);
    }

    @Override
    public ActivityP02bDeviceInfoBinding initViewBinding() {
        return ActivityP02bDeviceInfoBinding.inflate(this.getLayoutInflater());
    }

    public final void onEditNameClick(View v) {
        FragmentManager fm = this.getSupportFragmentManager();
        EditNameDialog mEditNametDialog = new EditNameDialog();
        Bundle bundle = new Bundle();
        // The dialog starts from the current name; onEvent's editDeviceName and editGroupName
        // cases apply a new name and persist it.
        bundle.putString("editName", this.deviceName);
        bundle.putInt("nametype", 1);
        mEditNametDialog.setArguments(bundle);
        mEditNametDialog.show(fm, "mEditNametDialog");
    }

    public final void onRefreshRssiClick(View v) {
        // The refresh icon spins for 500 ms; the value itself is set when a MSG_WIFI_RSSI event
        // arrives.
        AnimUtils.INSTANCE.executeRotAnim(this.mBinding.rssiRefresh, 500L);
        AppCommandUtils.INSTANCE.readDeviceWiFiRSSI((byte)15);
    }

    public final Unit toggleCwSwitch() {
        // Requests the opposite of the shown state, then re-reads the switch from Line2Light
        // instead of assuming the command took effect. Returns null to satisfy the Unit-returning
        // dialog callback.
        Line2CommandUtil.INSTANCE.sendCWSwitch(!this.mBinding.cwSwitch.isChecked());
        this.mBinding.cwSwitch.setChecked(Line2Light.Companion.getInstance().getCwSwitch());
        return null;
    }

    public final void onCwSwitchClick(View v) {
        // Turning the switch on (currently unchecked) first needs confirmation in
        // CWSwitchTipsDialog, whose callback calls toggleCwSwitch; turning it off is sent at once
        // with the same send-then-resync steps.
        if (!this.mBinding.cwSwitch.isChecked()) {
            CWSwitchTipsDialog dialog = new CWSwitchTipsDialog();
            dialog.setCallback(() -> this.toggleCwSwitch());
            dialog.show(this.getSupportFragmentManager(), "");
        } else {
            Line2CommandUtil.INSTANCE.sendCWSwitch(!this.mBinding.cwSwitch.isChecked());
            this.mBinding.cwSwitch.setChecked(Line2Light.Companion.getInstance().getCwSwitch());
        }

    }

    public final void onOtaClick(View v) {
        BlueEqui bluetoothEquip = BlueDeviceManager.getInstance().getBoundEqui();
        if (bluetoothEquip != null) {
            // Blocks OTA unless BLE is connected or the device is a configured, online Wi-Fi
            // device. Example: BLE down, Wi-Fi configured but offline, so the connect_fail_tip
            // dialog shows; with no bound device nothing happens.
            if (!BleManager.getInstance().isConnected(bluetoothEquip.getMac()) && (!bluetoothEquip.isWifiDevice() || !bluetoothEquip.isWifiConfig() || !bluetoothEquip.isWifiOnline())) {
                DialogUtils.INSTANCE.showKnowDialog(this, this.getString(R.string.connect_fail_tip));
            } else {
                Bundle bundle = new Bundle();
                OTAApi.OTABean bean;
                // otaBean is attached only when an update was announced, so otherwise the OTA
                // screen gets just firmwareVer.
                if (this.otaBean != null) {
                    bean = this.otaBean;
                    bundle.putSerializable("otaBean", bean);
                }

                bundle.putString("firmwareVer", this.firmwareVersion);
                RouterUtil router = RouterUtil.Companion.getInstance();
                router.routerActivity(this, "app/ota", bundle);
            }
        }

    }

    public final void onWifiConfigClick(View v) {
        // Wi-Fi setup is opened only over a BLE connection to the bound device; otherwise a toast
        // explains.
        if (BleManager.getInstance().isConnected(BlueDeviceManager.getInstance().getBoundEqui().getMac())) {
            RouterUtil router = RouterUtil.Companion.getInstance();
            router.routerActivity(this, "app/wifiConfig");
        } else {
            ToastUtils.show(R.string.ble_not_connect_tip);
        }

    }

    public final void onCopyWlanMacClick(View v) {
        // Nothing is copied or toasted while the label is empty.
        if (!TextUtils.isEmpty(this.mBinding.tvWlanMac.getText())) {
            AppUtils.INSTANCE.copyText(this.mBinding.tvWlanMac.getText());
            ToastUtils.show(this.getString(R.string.copy_complete));
        }
    }

    public final void onCloudDeleteResult(BlueEqui equi, final Boolean aBoolean) {
        this.dismissLoading();
        // Boolean.TRUE.equals treats null like false: on failure loading is dismissed but the
        // device and screen stay as they are.
        if (Boolean.TRUE.equals(aBoolean)) {
            // Mirrors the local cleanup in deleteEquipment's non-cloud path, adding the cloud
            // disconnect by cloud name and omitting EVENT_WIFI_DEIVCE_SUCCESS.
            AppPrefs.setFirstUseWifiDevice(equi.getMac());
            BleManager.getInstance().disconnect(equi.getMac());
            WifiDeviceManager.getInstance().disconnectDevice(equi.getCloudName());
            DBManager.get().getBlueEquiDao().delete(equi);
            EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
            BlueDeviceManager.getInstance().setBoundEqui(null);
            ToastUtils.show(this.getString(R.string.delete_success));
            this.finish();
        }

    }

    public final Unit deleteEquipment() {
        // Group mode removes only the first group row matching groupId; an empty result still
        // posts DELETE_DEVICE, clears the group and closes.
        if (this.groupId > 0L) {
            QueryBuilder<EquipeGroupBean> queryBuilder = DBManager.get().getEquipeGroupBeanDao().queryBuilder();
            QueryBuilder<EquipeGroupBean> builder = queryBuilder.where(EquipeGroupBeanDao.Properties.Id.eq(this.groupId));
            List<EquipeGroupBean> beans = builder.list();
            if (!beans.isEmpty()) {
                EquipeGroupBean bean = beans.get(0);
                DBManager.get().getEquipeGroupBeanDao().delete(bean);
            }

            EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
            BlueDeviceManager.getInstance().setGroup(null);
            ToastUtils.show(this.getString(R.string.delete_success));
            this.finish();
        } else {
            BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
            if (equi != null) {
                // A configured Wi-Fi device is deleted in the cloud first; local removal waits for
                // onCloudDeleteResult, with a loading indicator until then.
                if (equi.isWifiDevice() && equi.isWifiConfig()) {
                    this.showLoading("");
                    WifiDeviceManager.getInstance().deleteWifiDevice(equi.getCloudGroupId(), (aBoolean) -> {
                        this.onCloudDeleteResult(equi, aBoolean);
                    });
                } else {
                    if (equi.isWifiDevice()) {
                        AppPrefs.setFirstUseWifiDevice(equi.getMac());
                    }

                    // Everything here runs synchronously: disconnect, row delete, two events,
                    // clearing the bound device, then finish.
                    BleManager.getInstance().disconnect(equi.getMac());
                    DBManager.get().getBlueEquiDao().delete(equi);
                    EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                    BlueDeviceManager.getInstance().setBoundEqui(null);
                    EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_DEIVCE_SUCCESS"));
                    ToastUtils.show(this.getString(R.string.delete_success));
                    this.finish();
                }
            }
        }

        // Returns null as the Unit result the confirm dialog's lambda expects.
        return null;
    }

    public final void onDeleteClick(View v) {
        // The first lambda does nothing; the second runs deleteEquipment. The prompt text follows
        // groupId like the delete label.
        DialogUtils.INSTANCE.showConfirmDialog(this, this.groupId > 0L ? this.getString(R.string.delete_group_tip) : this.getString(R.string.delete_device_tip), () -> {
            return null;
        }, () -> {
            return this.deleteEquipment();
        });
    }

    public final void onCopyCloudNameClick(View v) {
        // Copies the cloud name only when one is shown.
        if (!TextUtils.isEmpty(this.mBinding.virtualIdText.getText())) {
            AppUtils.INSTANCE.copyText(this.mBinding.virtualIdText.getText());
            ToastUtils.show(this.getString(R.string.copy_complete));
        }
    }

    public final void onCopyPidClick(BlueEqui equi, View v) {
        // Only reachable when equi had a filter, since initView binds this row's click only in
        // that branch.
        AppUtils.INSTANCE.copyText(equi.getFilter().getDeviceMoldPid());
        ToastUtils.show(this.getString(R.string.copy_complete));
    }

    @Override
    public void onEvent(@NonNull BlueMessage blueMessage) {
        // The base class sees every message before this screen's own handling.
        super.onEvent(blueMessage);
        String stringValue;
        String value;
        final BlueEqui equi;
        switch(blueMessage.getType()) {
            case "editDeviceName":
            case "editGroupName":
                this.deviceName = (String)blueMessage.getValue();
                value = this.deviceName;
                // A non-empty mac means a single device; otherwise the name is written to the
                // group rows matching groupId.
                if (!TextUtils.isEmpty(this.mac)) {
                    equi = BlueDeviceManager.getInstance().getBoundEqui();
                    if (equi != null) {
                        if (equi.isWifiDevice() && equi.isWifiConfig()) {
                            this.showLoading("");
                            // Configured Wi-Fi devices are renamed in the cloud first; the label
                            // and database change only in onSuccess, which reads the deviceName
                            // field at that moment. onFailed shows the network error and leaves
                            // both unchanged.
                            WifiDeviceManager.getInstance().updateDeviceName(equi.getCloudName(), equi.getRealName(), this.deviceName, new SimpleCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean data) {
                                    Line2DeviceInfoActivity.this.dismissLoading();
                                    equi.setName(deviceName);
                                    mBinding.nameText.setText(deviceName);
                                    DBManager.get().getBlueEquiDao().insertOrReplaceInTx(new BlueEqui[]{equi});
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    Line2DeviceInfoActivity.this.dismissLoading();
                                    ToastUtils.show(RequestHandler.getNetErrorMessage(Line2DeviceInfoActivity.this, e));
                                }
                            });
                        } else {
                            // Devices not configured for Wi-Fi are renamed locally right away and
                            // saved with insertOrReplace.
                            equi.setName(value);
                            this.mBinding.nameText.setText(value);
                            DBManager.get().getBlueEquiDao().insertOrReplaceInTx(new BlueEqui[]{equi});
                        }
                    }
                } else {
                    QueryBuilder<EquipeGroupBean> queryBuilder = DBManager.get().getEquipeGroupBeanDao().queryBuilder();
                    queryBuilder.where(EquipeGroupBeanDao.Properties.Id.eq(this.groupId));
                    // The label changes before the query; every row matching groupId is renamed
                    // and saved, so an empty result changes only the label.
                    this.mBinding.nameText.setText(value);
                    Iterator<EquipeGroupBean> iterator = queryBuilder.list().iterator();

                    while(iterator.hasNext()) {
                        EquipeGroupBean bean = iterator.next();
                        bean.setName(value);
                        DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(new EquipeGroupBean[]{bean});
                    }
                }
                break;
            case "NEW_FIRMWARE_VERSION":
                // Kept for onOtaClick, which forwards it to the OTA screen; the tip shows that an
                // update exists.
                this.otaBean = (OTAApi.OTABean)blueMessage.getValue();
                this.mBinding.newVerTip.setVisibility(View.VISIBLE);
                break;
            case "MSG_FIRMWARE_VERSION":
                // The payload is stringified, shown and stored for the OTA screen, then checked
                // for updates against the bound device.
                stringValue = blueMessage.getValue().toString();
                this.mBinding.tvFirmwareVersion.setText(stringValue);
                this.firmwareVersion = stringValue;
                OtaManager.getInstance().checkFirmwareUpdate(BlueDeviceManager.getInstance().getBoundEqui(), stringValue);
                break;
            case "EVENT_WIFI_READ_CLOUD_NAME":
                equi = BlueDeviceManager.getInstance().getBoundEqui();
                if (equi != null && !TextUtils.isEmpty(equi.getCloudName())) {
                    this.mBinding.virtualIdText.setText(equi.getCloudName());
                }
                break;
            case "EVENT_WIFI_BIND_USER":
                this.refreshWifiState();
                break;
            case "MSG_WIFI_IP":
                // The IP string is passed as the dialog's fragment tag.
                stringValue = (String) blueMessage.getValue();
                PingDialog pingDialog = new PingDialog();
                pingDialog.show(this.getSupportFragmentManager(), stringValue);
                break;
            case "MSG_EVENT_WIFI_ONLINE":
            case "MSG_EVENT_WIFI_OFFLINE":
                this.refreshWifiState();
                break;
            case "MSG_WIFI_RSSI":
                byte rssi = (Byte)blueMessage.getValue();
                // 0 is treated as no reading; e.g. a byte of -60 shows as "-60 dBm".
                if (rssi != 0) {
                    this.mBinding.rssiValue.setText(String.format("%s dBm", rssi));
                } else {
                    this.mBinding.rssiValue.setText(R.string.unknown);
                }
                break;
            case "MSG_REFRESH_WIFI_STATE":
                // Uses the payload directly instead of re-reading the bound device as
                // refreshWifiState does.
                if ((Boolean)blueMessage.getValue()) {
                    this.mBinding.tvWifiState.setText(R.string.wifi_online);
                } else {
                    this.mBinding.tvWifiState.setText(R.string.wifi_offline);
                }
                break;
            case "MSG_EVENT_NEED_FINISH":
            case "MSG_OTA_COMPLETE":
                this.finish();
                break;
            case "EVENT_WIFI_CERTIFICATE_STATE":
                // Last case, so no break is needed; a false state does nothing.
                if ((Boolean)blueMessage.getValue()) {
                    AppCommandUtils.INSTANCE.readWifiDeviceCloudName((byte) 9);
                }
        }

    }

    public final void refreshWifiState() {
        BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
        // Three outcomes: no bound device or Wi-Fi not configured shows not connected; otherwise
        // online or offline follows isWifiOnline.
        if (equi != null && equi.isWifiConfig()) {
            if (equi.isWifiOnline()) {
                this.mBinding.tvWifiState.setText(R.string.wifi_online);
            } else {
                this.mBinding.tvWifiState.setText(R.string.wifi_offline);
            }
        } else {
            this.mBinding.tvWifiState.setText(R.string.wifi_not_connected);
        }

    }

    public static void readWifiIp(View v) {
        // Sends the IP read only over BLE; onEvent's MSG_WIFI_IP case shows the result in
        // PingDialog.
        if (BleManager.getInstance().isConnected(BlueDeviceManager.getInstance().getBoundEqui().getMac())) {
            AppCommandUtils.INSTANCE.readDeviceWiFiIP((byte) 54);
        } else {
            ToastUtils.show(R.string.ble_not_connect_tip);
        }

    }
}
