/*
 * Shows and edits details for either the bound Bluetooth device or a saved device group, chosen by
 * whether the intent carries an "id" above zero. initView fills the labels from intent extras and
 * cached preferences, shows the model pid and the cached firmware version, and, for a single
 * device, asks the device manager for its live version. That version comes back later through
 * onEvent, which stores it, runs an update check, and shows a new-version tip when an update bean
 * arrives. Click listeners open the rename dialog, the OTA page and a delete confirmation whose
 * confirm action runs deleteDevice; rename results also return through onEvent and are saved to
 * the database.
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
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.dialogs.EditNameDialog;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.utils.AppUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.ViewUtils;
import com.th.oneline.R;
import com.th.oneline.databinding.ActivityP01bDeviceInfoBinding;
import com.xiaojinzi.component.anno.RouterAnno;

import network.OtaManager;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.eventbus.EventBus;

@RouterAnno(
        hostAndPath = "oneline/p01b_deviceInfo"
)
public class P01BDeviceInfoActivity extends BaseBindingActivity<ActivityP01bDeviceInfoBinding>{
    public String deviceName;
    public String deviceMac;
    /**
     * Values above zero put the screen in group mode; zero, the default when the extra is missing,
     * means the bound single device.
     */
    public long recordId;
    //固件版本
    public String firmwareVersion = "";
    /**
     * Set only by a NEW_FIRMWARE_VERSION event; when present it is handed to the OTA page along
     * with the version string.
     */
    public OTAApi.OTABean otaBean;

    @Override
    public int titleResId() {
        // A cached value of 2 selects group wording, and initView uses the same test for its
        // labels; any other value uses device wording.
        if (AppPrefs.getCachedValue() == 2) {
            return R.string.group_manage;
        }
        return R.string.device_manage;
    }


    @Override
    public ActivityP01bDeviceInfoBinding initViewBinding() {
        return ActivityP01bDeviceInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView fills the fields that the click handlers and onEvent read later.
        initView();
        addListener();
    }

    private void initView() {
        deviceMac = getIntent().getStringExtra("equipMac");
        deviceName = getIntent().getStringExtra("editName");
        recordId = getIntent().getLongExtra("id", 0);
        int deviceType = AppPrefs.getCachedValue();
        mBinding.nameLabel.setText(deviceType == 2 ? R.string.device_group_name : R.string.device_name);
        mBinding.deleteText.setText(deviceType == 2 ? R.string.delete_group : R.string.delete_device);
        mBinding.nameValue.setText(deviceName);
        BlueEqui bindDevice = BlueDeviceManager.getInstance().getBoundEqui();
        if (bindDevice != null) {
            // Without a filter there is no model pid, so the row stays hidden and its copy click
            // is never bound.
            if (bindDevice.getFilter() != null) {
                mBinding.pidLayout.setVisibility(View.VISIBLE);
                mBinding.pidText.setText(bindDevice.getFilter().getDeviceMoldPid());
                ViewUtils.bindLocalDefaultClick(mBinding.pidLayout, view -> copyMoldPid(bindDevice, view));
            } else {
                mBinding.pidLayout.setVisibility(View.GONE);
            }
            // The cached version is keyed by MAC and stays on screen until a live
            // MSG_FIRMWARE_VERSION event replaces it.
            String firmwareVer = AppPrefs.getFirmwareVersion(bindDevice.getMac());
            if (!TextUtils.isEmpty(firmwareVer)) {
                mBinding.firmwareVersionText.setText(firmwareVer);
                firmwareVersion = firmwareVer;
            }
            // In group mode the firmware row is hidden and no version request is sent.
            if (recordId > 0) {
                mBinding.firmwareVersionLayout.setVisibility(View.GONE);
            } else {
                mBinding.firmwareVersionLayout.setVisibility(View.VISIBLE);
                BlueDeviceManager.getInstance().requestVersion();
            }
        } else {
            // With no bound device there is nothing to query, so the firmware row is hidden.
            mBinding.firmwareVersionLayout.setVisibility(View.GONE);
        }

    }

    private void addListener() {
        ViewUtils.bindLocalDefaultClick(mBinding.rightNameLayout, view -> showEditNameDialog(view));
        ViewUtils.bindLocalDefaultClick(mBinding.firmwareVersionLayout, view -> openOtaPage(view));
        ViewUtils.bindLocalDefaultClick(mBinding.overLayout, view -> showDeleteConfirm(view));
    }

    /**
     * Returns null as Unit so it can act as the Kotlin confirm callback of showConfirmDialog. In
     * device mode with no bound device, nothing happens and the screen stays open.
     */
    public final Unit deleteDevice() {
        if (recordId > 0) {
            // Only the first row matching the id is deleted.
            List<EquipeGroupBean> groupBeans = DBManager.get().getEquipeGroupBeanDao().queryBuilder().where(EquipeGroupBeanDao.Properties.Id.eq(recordId)).list();
            if (!groupBeans.isEmpty()) {
                EquipeGroupBean bean = groupBeans.get(0);
                DBManager.get().getEquipeGroupBeanDao().delete(bean);
            }
            // Posted even when no row matched, so listeners refresh and the screen closes either
            // way.
            EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
            BlueDeviceManager.getInstance().setGroup(null);
            ToastUtils.show(getString(R.string.delete_success));
            finish();
        } else {
            BlueEqui bindDevice = BlueDeviceManager.getInstance().getBoundEqui();
            if (bindDevice != null) {
                // The link is dropped before the database row and the in-memory binding are
                // cleared.
                BleManager.getInstance().disconnect(bindDevice.getMac());
                //解绑 删除数据库记录
                DBManager.get().getBlueEquiDao().delete(bindDevice);
                EventBus.getDefault().post(new BlueMessage("DELETE_DEVICE"));
                BlueDeviceManager.getInstance().setBoundEqui(null);
                EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_DEIVCE_SUCCESS"));
                ToastUtils.show(getString(R.string.delete_success));
                finish();
            }
        }
        return null;
    }



    @Override
    public void onEvent(@NonNull BlueMessage blueMessage) {
        super.onEvent(blueMessage);
        switch (blueMessage.getType()) {
            case "editDeviceName":
            case "editGroupName":
                deviceName = (String) blueMessage.getValue();
                // Here the mode is chosen by whether deviceMac is empty, whereas deleteDevice and
                // showDeleteConfirm test recordId.
                if (!TextUtils.isEmpty(deviceMac)) {
                    BlueEqui bindDevice = BlueDeviceManager.getInstance().getBoundEqui();
                    if (bindDevice != null) {
                        bindDevice.setName(deviceName);
                        mBinding.nameValue.setText(deviceName);
                        // The renamed entity is written back in a transaction, so the new name
                        // persists beyond this screen.
                        DBManager.get().getBlueEquiDao().insertOrReplaceInTx(bindDevice);
                    }
                } else {
                    QueryBuilder<EquipeGroupBean> queryBuilder = DBManager.get().getEquipeGroupBeanDao().queryBuilder();
                    queryBuilder.where(EquipeGroupBeanDao.Properties.Id.eq(recordId));
                    mBinding.nameValue.setText(deviceName);
                    // Every row returned for the id is renamed and saved.
                    queryBuilder.list().forEach(bean -> {
                        bean.setName(deviceName);
                        DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(bean);
                    });
                }
                break;
            case "MSG_FIRMWARE_VERSION":
                // Kept in firmwareVersion so openOtaPage can pass the live value instead of the
                // cached one.
                String version = blueMessage.getValue().toString();
                mBinding.firmwareVersionText.setText(version);
                firmwareVersion = version;
                //检查固件更新
                OtaManager.getInstance().checkFirmwareUpdate(BlueDeviceManager.getInstance().getBoundEqui(), version);
                break;
            case "MSG_EVENT_NEED_FINISH":
            case "MSG_OTA_COMPLETE":
                finish();
                break;
            case "NEW_FIRMWARE_VERSION":
                // The tip becomes visible but is never hidden again while this screen is open.
                otaBean = (OTAApi.OTABean) blueMessage.getValue();
                mBinding.newVersionTip.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showEditNameDialog(View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        EditNameDialog editNameDialog = new EditNameDialog();
        Bundle bundle = new Bundle();
        // The dialog opens prefilled with the current name.
        bundle.putString("editName",deviceName);
        bundle.putInt("nametype",1);
        editNameDialog.setArguments(bundle);
        editNameDialog.show(fragmentManager, "mEditNametDialog");
    }

    private void openOtaPage(View view) {
        BlueEqui bindDevice = BlueDeviceManager.getInstance().getBoundEqui();
        if (bindDevice!=null){
            // The OTA page opens only while the device is connected; otherwise a notice dialog
            // explains the failure. With no bound device the click does nothing.
            if (BleManager.getInstance().isConnected(bindDevice.getMac())) {
                Bundle bundle = new Bundle();
                bundle.putString("firmwareVer", firmwareVersion);
                if (otaBean != null) {
                    bundle.putSerializable("otaBean", otaBean);
                }
                RouterUtil.Companion.getInstance().routerActivity(this, "app/ota", bundle);
            } else{
                DialogUtils.INSTANCE.showKnowDialog(this,getString(R.string.connect_fail_tip));
            }
        }
    }

    public final void showDeleteConfirm(View view) {
        // The prompt text follows recordId, and the cancel action does nothing.
        DialogUtils.INSTANCE.showConfirmDialog(this, getString(recordId > 0 ? R.string.delete_group_tip : R.string.delete_device_tip), () -> null, () -> deleteDevice());
    }

    private void copyMoldPid(BlueEqui bindDevice, View view) {
        // Reached only when a filter existed during initView, because that is the only branch that
        // binds this click.
        AppUtils.INSTANCE.copyText(bindDevice.getFilter().getDeviceMoldPid());
        ToastUtils.show(getString(R.string.copy_complete));
    }
}
