package com.th.common.db;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.clj.fastble.data.BleDeviceFilter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Arrays;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class BlueEqui extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 536871008;

    @Id(autoincrement = true)
    private Long id;

    @Index(unique = true)
    private String name;

    private int type;

    private byte[] mScanRecord;

    private int mRssi;

    private long mTimestampNanos;

    private String mac;

    @Convert(converter = CatConverter.class, columnType = String.class)
    private BleDeviceFilter filter;

    private String realName;

    private boolean longClick;

    private boolean wifiConfig;

    private boolean wifiOnline;

    private long cloudGroupId;
    private String cloudName;
    private long cloudDeviceId;
    private String wlanMac;
    private boolean subscribe;

    private boolean select;

    private boolean newDevice;
    private boolean share;
    private int switchStatus;

    private long deviceAuthCode;

    private boolean deviceResetTag;


    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof String)
            return TextUtils.equals(obj.toString(), getMac());
        BlueEqui blueEqui = (BlueEqui) obj;
        if (TextUtils.equals(mac, blueEqui.getMac()))
            return true;
        return false;

    }

    @Override
    public int hashCode() {
        return mac == null ? 0 : mac.hashCode();
    }

    @Generated(hash = 228785220)
    public BlueEqui() {
    }
        
    public long getCloudDeviceId() {
        return this.cloudDeviceId;
    }

    public long getCloudGroupId() {
        return this.cloudGroupId;
    }

    public String getCloudName() {
        return this.cloudName;
    }

    public long getDeviceAuthCode() {
        return this.deviceAuthCode;
    }

    public boolean getDeviceResetTag() {
        return this.deviceResetTag;
    }

    public BleDeviceFilter getFilter() {
        return this.filter;
    }

    public Long getId() {
        return this.id;
    }

    public int getMRssi() {
        return this.mRssi;
    }

    public byte[] getMScanRecord() {
        return this.mScanRecord;
    }

    public long getMTimestampNanos() {
        return this.mTimestampNanos;
    }

    public String getMac() {
        return this.mac;
    }

    public String getName() {
        return this.name;
    }

    public boolean getNewDevice() {
        return this.newDevice;
    }

    public String getRealName() {
        return this.realName;
    }

    public boolean getShare() {
        return this.share;
    }

    public boolean getSubscribe() {
        return this.subscribe;
    }

    public int getSwitchStatus() {
        return this.switchStatus;
    }

    public int getType() {
        return this.type;
    }

    public boolean getWifiConfig() {
        return this.wifiConfig;
    }

    public boolean getWifiOnline() {
        return this.wifiOnline;
    }

    public String getWlanMac() {
        return this.wlanMac;
    }

    // device class 43: humiture device
    public boolean isHumiture() {
        return filter != null && filter.getDeviceClass() == 43;
    }

    public boolean isLongClick() {
        return this.longClick;
    }

    public boolean isSelect() {
        return this.select;
    }

    // device class 39: socket device
    public boolean isSocket() {
        return filter != null && filter.getDeviceClass() == 39;
    }

    public boolean isSubscribe() {
        return this.subscribe;
    }

    public boolean isWifiConfig() {
        return this.wifiConfig;
    }

    public boolean isWifiDevice() {
        return filter != null && DBManager.get().isWifiDevice(filter.getDeviceType());
    }

    public boolean isWifiOnline() {
        return this.wifiOnline;
    }

    public void setCloudDeviceId(long cloudDeviceId) {
        this.cloudDeviceId = cloudDeviceId;
    }

    public void setCloudGroupId(long cloudGroupId) {
        this.cloudGroupId = cloudGroupId;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }

    public void setDeviceAuthCode(long deviceAuthCode) {
        this.deviceAuthCode = deviceAuthCode;
    }

    public void setDeviceResetTag(boolean deviceResetTag) {
        this.deviceResetTag = deviceResetTag;
    }

    public void setFilter(BleDeviceFilter filter) {
        this.filter = filter;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }

    public void setMRssi(int mRssi) {
        this.mRssi = mRssi;
    }

    public void setMScanRecord(byte[] mScanRecord) {
        this.mScanRecord = mScanRecord;
    }

    public void setMTimestampNanos(long mTimestampNanos) {
        this.mTimestampNanos = mTimestampNanos;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewDevice(boolean newDevice) {
        this.newDevice = newDevice;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWifiConfig(boolean wifiConfig) {
        this.wifiConfig = wifiConfig;
    }

    public void setWifiOnline(boolean wifiOnline) {
        this.wifiOnline = wifiOnline;
    }

    public void setWlanMac(String wlanMac) {
        this.wlanMac = wlanMac;
    }

    @Override
    public String toString() {
        return "BlueEqui{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", mScanRecord=" + Arrays.toString(mScanRecord) +
                ", mRssi=" + mRssi +
                ", mTimestampNanos=" + mTimestampNanos +
                ", mac='" + mac + '\'' +
                ", filter=" + filter +
                ", realName='" + realName + '\'' +
                ", longClick=" + longClick +
                ", wifiConfig=" + wifiConfig +
                ", wifiOnline=" + wifiOnline +
                ", cloudGroupId=" + cloudGroupId +
                ", cloudName='" + cloudName + '\'' +
                ", cloudDeviceId=" + cloudDeviceId +
                ", wlanMac='" + wlanMac + '\'' +
                ", subscribe=" + subscribe +
                '}';
    }

    @Generated(hash = 851301966)
    public BlueEqui(Long id, String name, int type, byte[] mScanRecord, int mRssi,
            long mTimestampNanos, String mac, BleDeviceFilter filter,
            String realName, boolean wifiConfig, boolean wifiOnline,
            long cloudGroupId, String cloudName, long cloudDeviceId,
            String wlanMac, boolean subscribe, boolean newDevice,
            boolean share, int switchStatus, long deviceAuthCode,
            boolean deviceResetTag) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.mScanRecord = mScanRecord;
        this.mRssi = mRssi;
        this.mTimestampNanos = mTimestampNanos;
        this.mac = mac;
        this.filter = filter;
        this.realName = realName;
        this.wifiConfig = wifiConfig;
        this.wifiOnline = wifiOnline;
        this.cloudGroupId = cloudGroupId;
        this.cloudName = cloudName;
        this.cloudDeviceId = cloudDeviceId;
        this.wlanMac = wlanMac;
        this.subscribe = subscribe;
        this.newDevice = newDevice;
        this.share = share;
        this.switchStatus = switchStatus;
        this.deviceAuthCode = deviceAuthCode;
        this.deviceResetTag = deviceResetTag;
    }

    public static class CatConverter implements PropertyConverter<BleDeviceFilter, String> {
        @Override
        public BleDeviceFilter convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) return null;
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, BleDeviceFilter.class);
        }

        @Override
        public String convertToDatabaseValue(BleDeviceFilter entityProperty) {
            if (entityProperty == null) return null;
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }


}
