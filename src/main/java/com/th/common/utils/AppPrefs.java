/*
 * Reads and writes app settings in one private SharedPreferences file, fetched through the
 * application context on each call. Persistent writes go through edit2() and end in commit(),
 * which writes synchronously before returning. Many keys are a fixed prefix plus a device id,
 * device group id or channel, so each device or group keeps its own value. The Alexa and Google
 * flags also depend on the user that BlueDeviceManager currently holds. One value, cachedValue,
 * lives only in memory and is never stored in the file.
 */
package com.th.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.th.common.JoyApp;
import com.th.common.db.UserBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPrefs {
    /**
     * Every read and write uses this file name, so changing it leaves values already written under
     * the old name unread.
     */
    public static final String SP_NAME = "SAVE";

    /**
     * The flag is kept per device group of the current user under KEY_ALEXA_STATE + "_" + group
     * id; with no user it returns false without reading the file.
     */
    public static boolean isAlexaStateEnabled() {

        UserBean user = BlueDeviceManager.getInstance().getUser();
        if (user == null) return false;
        return getPrefs().getBoolean(KEY_ALEXA_STATE + "_" + user.getDeviceGroupId(), false);
    }

    /**
     * With no current user nothing is written, so each group keeps only the value set while it was
     * active.
     */
    public static void setAlexaState(boolean value) {
        UserBean user = BlueDeviceManager.getInstance().getUser();
        if (user == null) return;
        edit2().putBoolean(KEY_ALEXA_STATE + "_" + user.getDeviceGroupId(), value).commit();
    }

    /**
     * Same per-group scheme as the Alexa flag, under KEY_GOOGLE_STATE.
     */
    public static boolean isGoogleStateEnabled() {

        UserBean user = BlueDeviceManager.getInstance().getUser();
        if (user == null) return false;
        return getPrefs().getBoolean(KEY_GOOGLE_STATE + "_" + user.getDeviceGroupId(), false);
    }

    public static void setGoogleState(boolean value) {
        UserBean user = BlueDeviceManager.getInstance().getUser();
        if (user == null) return;
        edit2().putBoolean(KEY_GOOGLE_STATE + "_" + user.getDeviceGroupId(), value).commit();
    }

    /**
     * The file is looked up anew on each call instead of being held in a field.
     */
    public static SharedPreferences getPrefs() {

        return JoyApp.Companion.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh editor, so changes reach storage only when commit() or apply()
     * runs on that same editor.
     */
    public static SharedPreferences.Editor edit2() {

        return getPrefs().edit();
    }

    public static void putString(String key, String value) {
        edit2().putString(key, value).commit();
    }

    /**
     * A missing key reads as "", so callers cannot tell an absent value from a stored empty
     * string.
     */
    public static String getString2(String key) {

        return getPrefs().getString(key, "");
    }


    /**
     * Keyed per id, e.g. id 3 gives "FIRE_AUDIO_RISE_3"; defAlarm is returned until a value has
     * been stored for that id.
     */
    public static int getFireAudioRise(int id, int defAlarm) {
        return getInt2("FIRE_AUDIO_RISE_" + id, defAlarm);
    }

    public static void setFireAudioRise(int id, int music) {
        putInt2("FIRE_AUDIO_RISE_" + id, music);
    }


    public static int getFireAudioBoom(int id, int defAlarm) {
        return getInt2("FIRE_AUDIO_BOOM_" + id, defAlarm);
    }

    public static void setFireAudioBoom(int id, int music) {
        putInt2("FIRE_AUDIO_BOOM_" + id, music);
    }

    public static int getInt2(String key, int def) {

        return getPrefs().getInt(key, def);
    }

    public static void putInt2(String key, int def) {
        edit2().putInt(key, def).commit();
    }

    public static Long getLong2(String key, Long def) {

        return getPrefs().getLong(key, def);
    }

    public static void putLong(String key, Long def) {
        edit2().putLong(key, def).commit();
    }

    public static boolean getBoolean2(String key, boolean def) {

        return getPrefs().getBoolean(key, def);
    }

    public static void putBoolean2(String key, boolean def) {
        edit2().putBoolean(key, def).commit();
    }

    // Plain names for the same reads and writes.
    public static boolean getBoolean(String key, boolean def) {
        return getBoolean2(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public static int getInt(String key, int def) {
        return getInt2(key, def);
    }

    public static void putInt(String key, int value) {
        putInt2(key, value);
    }

    public static String getString(String key) {
        return getString2(key);
    }

    /**
     * Holds 0 when absent (follow the system setting), 1 for 24-hour and 2 for 12-hour; see
     * is24HourFormat.
     */
    public static final String KEY_TIME_FORMAT = "share.time.format";

    public static void setUseUrl(Context context, String modeApp) {
        SharedPreferences.Editor editor = edit2();
        editor.putString("useurl", modeApp);
        editor.commit();
    }

    public static String getUseUrl() {
        return getPrefs().getString("useurl", "");
    }

    public static void setPrivacyUrl(Context context, String modeApp) {
        SharedPreferences.Editor editor = edit2();
        editor.putString("privacyurl", modeApp);
        editor.commit();
    }

    public static String getPrivacyUrl() {
        return getPrefs().getString("privacyurl", "");
    }

    public static String getToken() {
        return getPrefs().getString("token", "");
    }

    public static void setToken(String token) {
        //Stores the token
        SharedPreferences.Editor editor = edit2();
        editor.putString("token", token);
        editor.commit();
    }

    /**
     * A stored "[255,65280]" yields a two-element list; an absent or empty value yields a new
     * empty list rather than null.
     */
    public static List<Integer> getUserDiyColors() {
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        String results = getString2("UserDiyColor");
        List<Integer> objects;
        if (!TextUtils.isEmpty(results)) {

            objects = new Gson().fromJson(results, type);
        } else {
            objects = new ArrayList<>();
        }
        return objects;
    }

    public static void setUserDiyColors(List<Integer> data) {
        // Stored as a JSON array under the same key getUserDiyColors reads.
        putString("UserDiyColor", new Gson().toJson(data));
    }

    public static void setDirection(Context context, Integer modeApp) {
        SharedPreferences.Editor editor = edit2();
        editor.putInt("direction", modeApp);
        editor.commit();
    }

    public static Integer getDirection(Context context) {
        // -1 means nothing has been stored yet; getFattern uses the same default.
        return getPrefs().getInt("direction", -1);
    }

    public static void setFattern(Context context, Integer modeApp) {
        SharedPreferences.Editor editor = edit2();
        editor.putInt("fattern", modeApp);
        editor.commit();
    }

    public static Integer getFattern(Context context) {
        return getPrefs().getInt("fattern", -1);
    }

    public static void setModeApp(Context context, String modeApp) {
        SharedPreferences.Editor editor = edit2();
        editor.putString("mode_app", modeApp);
        editor.commit();
    }

    public static String getModeApp(Context context) {
        // Falls back to "0.0.1" when unset, the same default getFirmwareVersion uses.
        return getPrefs().getString("mode_app", "0.0.1");
    }

    public static void setMessageType(Context context, boolean messageStyle) {
        SharedPreferences.Editor editor = edit2();
        editor.putBoolean("message_type", messageStyle);
        editor.commit();
    }

    public static Boolean getMessageType(Context context) {
        return getPrefs().getBoolean("message_type", false);
    }

    public static void setCurrentItem(Context context, Integer currentItem) {
        SharedPreferences.Editor editor = edit2();
        editor.putInt("currentItem", currentItem);
        editor.commit();
    }

    public static Integer getCurrentItem(Context context) {
        return getPrefs().getInt("currentItem", 0);
    }

    public static void setCachedValue(Integer currentItem) {
        cachedValue = currentItem;
    }

    /**
     * Not persisted: it starts at 0 in each process and is shared by getCachedValue, getEquiptype
     * and getCloudDeviceOnOff, so setCachedValue changes all three.
     */
    public static int cachedValue;

    public static Integer getCachedValue() {
        return cachedValue;
    }

    /**
     * The same mode as getCachedValue (0 one device, 2 a group), under the names the device
     * screens and the websocket client read it by.
     */
    public static Integer getEquiptype() {
        return cachedValue;
    }

    public static Integer getCloudDeviceOnOff() {
        return cachedValue;
    }

    /**
     * Removes only "access_token"; the "token" key written by setToken stays.
     */
    public static void clearAccessToken(Context context) {
        //Clears the access token
        SharedPreferences.Editor editor = edit2();
        editor.remove("access_token");
        editor.commit();
    }

    public static void setDeviceConfig(String deviceConfig) {
        //Stores the device configuration
        SharedPreferences.Editor editor = edit2();
        editor.putString("deviceConfig", deviceConfig);
        editor.commit();
    }

    public static String getDeviceConfig() {
        return getPrefs().getString("deviceConfig", "");
    }

    public static void setFlipTag(String deviceId, boolean isFLip) {
        //Stores the flip flag
        AppPrefs.putBoolean2("flipTag_" + deviceId, isFLip);
    }

    public static boolean isFlipTag(String deviceId) {
        return isFlagSet("flipTag_" + deviceId);
    }

    public static void setFirmwareVersion(String deviceId, String version) {
        //Stores the firmware version
        SharedPreferences.Editor editor = edit2();
        editor.putString("firmwareVersion_" + deviceId, version);
        editor.commit();
    }

    public static void putFirmwareVersion(String deviceId, String version) {
        setFirmwareVersion(deviceId, version);
    }

    public static String getFirmwareVersion(String deviceId) {
        return getPrefs().getString("firmwareVersion_" + deviceId, "0.0.1");
    }

    /**
     * Per-device long under "sfCountDown_" + deviceId; getSfCountDown returns 0 when absent or
     * after clearSfCountDown.
     */
    public static void putSfCountDown(String deviceId, long t) {
        SharedPreferences.Editor editor = edit2();
        editor.putLong("sfCountDown_" + deviceId, t);
        editor.commit();
    }

    public static long getSfCountDown(String deviceId) {
        return getPrefs().getLong("sfCountDown_" + deviceId, 0);
    }

    public static void clearSfCountDown(String deviceId) {
        SharedPreferences.Editor editor = edit2();
        editor.remove("sfCountDown_" + deviceId);
        editor.commit();
    }

    public static void setFirstUseWifiDevice(String deviceId) {
        // Writing true matches the unset state, because isFirstUseWifiDevice reads an absent key
        // as true.
        AppPrefs.putBoolean2("firstUseWifiDevice_" + deviceId, true);
    }

    /**
     * The only place that stores false; the device stays marked used until setFirstUseWifiDevice
     * or removeDeviceData runs.
     */
    public static void markWifiDeviceUsed(String deviceId) {
        SharedPreferences.Editor editor = edit2();
        editor.putBoolean("firstUseWifiDevice_" + deviceId, false);
        editor.commit();
    }

    /**
     * Called when a device is deleted: it counts as first use again if added back.
     */
    public static void removeDeviceData(String deviceId) {
        setFirstUseWifiDevice(deviceId);
    }

    public static boolean isFirstUseWifiDevice(String deviceId) {
        return getPrefs().getBoolean("firstUseWifiDevice_" + deviceId, true);
    }

    public static void setSfStartPixelNum(int sfStartPixelNum, String sfChannel) {
        SharedPreferences.Editor editor = edit2();
        // The channel is appended without a separator, e.g. channel "A" gives key
        // "sfStartPixelNumA"; reads default to 0.
        editor.putInt("sfStartPixelNum" + sfChannel, sfStartPixelNum);
        editor.commit();
    }

    public static int getSfStartPixelNum(String sfChannel) {
        return getPrefs().getInt("sfStartPixelNum" + sfChannel, 0);
    }

    public static void setParagraph(int paragraph, String sfChannel) {
        //Stores the paragraph count
        SharedPreferences.Editor editor = edit2();
        editor.putInt("paragraph" + sfChannel, paragraph);
        editor.commit();
    }

    public static int getParagraph(String sfChannel) {
        // Defaults to 60 for a channel with nothing stored.
        return getPrefs().getInt("paragraph" + sfChannel, 60);
    }


    public static boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * A stored 0 or absent key defers to the system TIME_12_24 setting, true only when it equals
     * "24"; a stored 1 gives true and 2 gives false.
     */
    public static boolean is24HourFormat() {
        SharedPreferences pref = getPrefs();
        int style = pref.getInt(KEY_TIME_FORMAT, 0);
        if (0 == style) {
            String timeFormat = Settings.System.getString(JoyApp.Companion.getApp().getContentResolver(), Settings
                    .System.TIME_12_24);
            return TextUtils.equals(timeFormat, "24");
        } else {
            return style == 1;
        }
    }

    public static boolean is24TimeFormat() {
        return is24HourFormat();
    }

    public static void setTimeFormat(boolean is24) {
        // Stores 1 or 2, never 0, so any explicit choice overrides the system setting.
        edit2().putInt(KEY_TIME_FORMAT, is24 ? 1 : 2).commit();
    }

    public static void clearTimeFormat() {
        // After removal the read sees 0 again and follows the system setting.
        edit2().remove(KEY_TIME_FORMAT).commit();
    }

    /**
     * These are prefixes; the stored keys add "_" and the device group id.
     */
    public static final String KEY_ALEXA_STATE = "share.alexa.state";
    public static final String KEY_GOOGLE_STATE = "share.google.state";
}
