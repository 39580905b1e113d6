/*
 * Static helpers that turn lists of BlueEqui records into parallel lists of cloud ids, cloud names
 * or MAC strings, and that pick records by MAC or by the class and type held in each record's
 * filter. Most methods walk the given list once, in order, and build a fresh ArrayList, so results
 * keep input order and an empty input gives an empty list. getCloudIdsByMacs looks each MAC up
 * through DBManager instead of reading a list. Each filter-based selector skips records whose
 * filter is null.
 */
package com.th.common.utils;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.DeviceTypeConstants;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public class BlueEquiUtils {

    /**
     * One entry per input record, in the same order, so positions line up with the input; a null
     * list throws NullPointerException.
     */
    public static List<Long> getCloudDeviceIds(List<BlueEqui> blueEquis) {
        List<Long> lists = new ArrayList<>();
        for (BlueEqui blueEqui : blueEquis) {
            lists.add(blueEqui.getCloudDeviceId());
        }
        return lists;
    }

    public static List<Long> getCloudIdsByMacs(List<String> macs) {
        List<Long> ids = new ArrayList<>();
        for (String mac : macs) {
            // MACs with no stored device are dropped, so the result can be shorter than the input
            // and its positions need not match the MACs passed in.
            BlueEqui blueEqui = DBManager.get().queryDevice(mac);
            if (blueEqui != null) {
                ids.add(blueEqui.getCloudDeviceId());
            }
        }
        return ids;
    }


    public static List<String> getCloudNames(List<BlueEqui> blueEquis) {
        List<String> names = new ArrayList<>();
        for (BlueEqui blueEqui : blueEquis) {
            names.add(blueEqui.getCloudName());
        }
        return names;
    }

    /**
     * Returns at most one name, from the first record whose MAC matches; TextUtils.equals treats
     * two nulls as equal, so a null mac matches the first record with a null MAC. No match gives
     * an empty list.
     */
    public static List<String> findCloudNameByMac(List<BlueEqui> blueEquis, String mac) {
        List<String> names = new ArrayList<>();
        for (BlueEqui blueEqui : blueEquis) {
            if (TextUtils.equals(blueEqui.getMac(), mac)) {
                names.add(blueEqui.getCloudName());
                return names;
            }
        }
        return names;
    }

    public static List<String> getMacs(List<BlueEqui> blueEquis) {
        List<String> macs = new ArrayList<>();
        for (BlueEqui blueEqui : blueEquis) {
            macs.add(blueEqui.getMac());
        }
        return macs;
    }


    /**
     * Selection here is by device class, through BleDevice.isHCDevice.
     */
    public static List<String> getHcNames(List<BlueEqui> checkDevices) {
        List<String> hcNames = new ArrayList<>();
        for (BlueEqui blueEqui : checkDevices) {
            if (blueEqui.getFilter() != null) {
                if (BleDevice.isHCDevice(blueEqui.getFilter().getDeviceClass())) {
                    hcNames.add(blueEqui.getCloudName());
                }
            }
        }
        return hcNames;
    }


    public static List<String> getQcNames(List<BlueEqui> checkDevices) {
        List<String> qcNames = new ArrayList<>();
        for (BlueEqui blueEqui : checkDevices) {
            if (blueEqui.getFilter() != null)
                if (BleDevice.isQCDevice(blueEqui.getFilter().getDeviceClass())) {
                    qcNames.add(blueEqui.getCloudName());
                }
        }
        return qcNames;
    }

    /**
     * Unlike getQcWithoutCwNames, this tests only the filter's device type and does not also
     * require a QC device class.
     */
    public static List<String> getQcWithCwNames(List<BlueEqui> checkDevices) {
        List<String> qcWithCw = new ArrayList<>();
        for (BlueEqui blueEqui : checkDevices) {
            if (blueEqui.getFilter() != null)
                if (BleDevice.isQCDeviceHasCW(blueEqui.getFilter().getDeviceType())) {
                    qcWithCw.add(blueEqui.getCloudName());
                }
        }
        return qcWithCw;
    }

    public static List<String> getQcWithoutCwNames(List<BlueEqui> checkDevices) {
        List<String> qcWithoutCw = new ArrayList<>();
        for (BlueEqui blueEqui : checkDevices) {
            if (blueEqui.getFilter() != null)
                if (BleDevice.isQCDevice(blueEqui.getFilter().getDeviceClass())) {
                    // The QC class test comes first and the CW type test is then negated, so every
                    // name returned here is also in getQcNames' result for the same input.
                    if (!BleDevice.isQCDeviceHasCW(blueEqui.getFilter().getDeviceType())) {
                        qcWithoutCw.add(blueEqui.getCloudName());
                    }
                }
        }
        return qcWithoutCw;
    }

    /**
     * Null and empty input both return a new empty list; otherwise the same BlueEqui objects are
     * kept when the filter's class is not 3 and DeviceTypeConstants does not report the type as
     * PIR. Records with a null filter are dropped.
     */
    public static List<BlueEqui> filterNonPir(List<BlueEqui> checkDevices) {
        List<BlueEqui> notPir = new ArrayList<>();
        if (checkDevices == null)
            return notPir;
        if (checkDevices.isEmpty())
            return notPir;
        for (BlueEqui blueEqui : checkDevices) {
            if (blueEqui.getFilter() != null)
                if (blueEqui.getFilter().getDeviceClass() != 3
                        && !DeviceTypeConstants.isPIRDevice(blueEqui.getFilter().getDeviceType())) {
                    notPir.add(blueEqui);
                }
        }
        return notPir;
    }


    /**
     * Returns the first record whose MAC matches, using the same null-equals-null rule, or null
     * when none does; a null list throws.
     */
    public static BlueEqui findByMac(List<BlueEqui> groupDevices, String mac) {
        for (BlueEqui blueEqui : groupDevices) {
            if (TextUtils.equals(blueEqui.getMac(), mac)) {
                return blueEqui;
            }
        }
        return null;
    }
}
