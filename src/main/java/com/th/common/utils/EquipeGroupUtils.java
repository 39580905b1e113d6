/*
 * Keeps stored device groups consistent with the device table and with the cloud's group list, and
 * refreshes each device's stored filter. pruneMissingDevices strips MACs of missing devices from
 * every group and writes only the groups that changed. syncCloudGroups reconciles groups of type
 * GROUP_TYPE_COMMON_WIFI: local groups absent from the cloud list are deleted, new cloud groups
 * are inserted, and existing ones are rewritten, with cloud device ids converted to MACs through
 * the device table. Every read and write goes through DBManager.get().
 */
package com.th.common.utils;

import android.text.TextUtils;

import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.data.DeviceTypeConstants;
import com.th.common.bean.CloudGroupBean;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.storage.EquipeGroupBeanDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EquipeGroupUtils {
    /**
     * 删除过期的设备
     *
     * @param devices 新设备 如果有null 从数据库里查询
     */
    public static void pruneMissingDevices(List<BlueEqui> devices) {
        // A null argument means check against every device stored in the database.
        if (devices == null) {
            devices = DBManager.get().queryAllDevice();
        }
        List<EquipeGroupBean> equipeGroupBeans = DBManager.get().getEquipeGroupBeanDao().loadAll();
        for (EquipeGroupBean equipeGroupBean : equipeGroupBeans) {
            List<String> mBlueEqui = equipeGroupBean.getMBlueEqui();
            List<String> oMac = new ArrayList<>();
            // Surviving MACs keep their order; each MAC costs a linear containsMac scan, so the
            // work grows with groups times MACs times devices.
            for (String mac : mBlueEqui) {
                if (containsMac(devices, mac))
                    oMac.add(mac);
            }
            // Equal sizes mean no MAC was removed, so the database write is skipped for that
            // group.
            if (mBlueEqui.size() != oMac.size()) {
                equipeGroupBean.setMBlueEqui(oMac);
                DBManager.get().getEquipeGroupBeanDao().insertOrReplace(equipeGroupBean);
            }
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null mac matches a device whose MAC is
     * null; a null list throws.
     */
    public static boolean containsMac(List<BlueEqui> devices, String mac) {
        for (BlueEqui blueEqui : devices) {
            if (TextUtils.equals(mac, blueEqui.getMac())) {
                return true;
            }
        }
        return false;
    }


    public static void syncCloudGroups(List<CloudGroupBean> cgbLists) {
        // 1001 is the cloud group type
        final List<EquipeGroupBean> equipeGroupBeans = DBManager.get().getEquipeGroupBeanDao().queryBuilder()
                .where(EquipeGroupBeanDao.Properties.Grouptype.eq(DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI)).list();
        for (EquipeGroupBean exitEgb : equipeGroupBeans) {
            // contains compares an EquipeGroupBean against CloudGroupBean elements, so whether a
            // local group counts as still present depends entirely on those beans' equals methods.
            if (!cgbLists.contains(exitEgb)) {
                //已经不存在就删除
                DBManager.get().getEquipeGroupBeanDao().delete(exitEgb);
            }
        }
        for (CloudGroupBean cgb : cgbLists) {
            // equipeGroupBeans is the query result from before the deletions above, so this check
            // still sees groups just removed from the database.
            if (!equipeGroupBeans.contains(cgb)) {
                EquipeGroupBean group = new EquipeGroupBean();
                //devid 转化成 MAC
                List<String> macs = new ArrayList<>();
                // Cloud device ids with no matching local device are dropped, so a group can be
                // stored with fewer MACs than the cloud lists, or none.
                for (String devid : cgb.getDeviceIdList()) {
                    BlueEqui blueEqui = DBManager.get().queryDeviceByCloudDeviceId(devid);
                    if (blueEqui != null)
                        macs.add(blueEqui.getMac());
                }

                group.setMBlueEqui(macs);
                group.setName(cgb.getGroupName());
                group.setCloudGroupId(cgb.getGroupId());
                group.setGrouptype(DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI);
                DBManager.get().getEquipeGroupBeanDao().insertOrReplace(group);
            } else {
                //已经存在更新
                EquipeGroupBean local = DBManager.get().queryGroupByCloudId(cgb.getGroupId());
                if (local != null) {
                    local.setName(cgb.getGroupName());
                    local.setCloudGroupId(cgb.getGroupId());

                    List<String> macs = new ArrayList<>();
                    for (String devid : cgb.getDeviceIdList()) {
                        BlueEqui blueEqui = DBManager.get().queryDeviceByCloudDeviceId(devid);
                        if (blueEqui != null)
                            macs.add(blueEqui.getMac());
                    }
                    // Membership is replaced outright by the cloud's current list, not merged with
                    // the local MACs.
                    local.setMBlueEqui(macs);
                    local.setGrouptype(DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI);
                    DBManager.get().getEquipeGroupBeanDao().insertOrReplace(local);
                }
            }
        }
    }


    /**
     * A null argument falls back to every stored device.
     */
    public static void refreshFilters(List<BlueEqui> devices) {
        if (devices == null)
            devices = DBManager.get().queryAllDevice();
        for (BlueEqui blueEqui : devices) {
            if (blueEqui.getFilter() != null) {
                // The stored scan UUID is lowercased with Locale.ROOT so the lookup key does not
                // depend on the phone's language; getScanUUID must not return null here, or
                // toLowerCase throws.
                BleDeviceFilter filter = BlueDeviceManager.getInstance().findFilterByNameAndScan(blueEqui.getRealName(), blueEqui.getFilter().getScanUUID().toLowerCase(Locale.ROOT));
                if (filter != null) {
                    blueEqui.setFilter(filter);
                    // Only devices for which a filter was found are updated; the others keep their
                    // stored filter.
                    DBManager.get().getBlueEquiDao().update(blueEqui);
                }
            }
        }
    }
}
