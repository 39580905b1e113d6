/*
 * Checks the server for newer firmware and downloads a firmware file. The update check is
 * fire-and-forget: its result is published on the default EventBus as a BlueMessage instead of
 * being returned, and a failed request posts nothing. The download writes to one fixed file in the
 * app's files directory and reports progress through the caller's listener.
 */
package network;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.PostRequest;
import com.th.common.JoyApp;
import com.th.common.api.OTAApi;
import com.th.common.bean.BlueMessage;
import com.th.common.db.BlueEqui;
import com.th.common.http.model.HttpData;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

/**
 * OTA 网络接口管理类
 */
public class OtaManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static OtaManager instance;

    /**
     * Creates the instance only when the field is still null, then returns the field.
     */
    public static OtaManager getInstance() {
        if (instance == null) {
            synchronized (OtaManager.class) {
                instance = new OtaManager();
            }
        }
        return instance;
    }

    /**
     * 检查固件版本更新
     *
     * @param equi         设备信息
     * @param deviceVersion 设备当前版本号
     */
    public void checkFirmwareUpdate(BlueEqui equi, String deviceVersion) {
        // Every v anywhere in the string is removed, and the whole string is lowercased at the
        // same time. For example, "V1.0.2" is sent as "1.0.2".
        String version = deviceVersion;
        // 去掉版本号中的 "v"
        if (version.toLowerCase(Locale.ROOT).contains("v")) {
            version = version.toLowerCase(Locale.ROOT).replace("v", "");
        }

        HashMap<String, Object> json = new HashMap<>();
        // The device ID comes from the equipment's filter. Without a filter, 0 is sent as the OTA
        // device.
        if (equi.getFilter() != null) {
            json.put("otaDevice", equi.getFilter().getDeviceId());
        } else {
            json.put("otaDevice", 0);
        }
        json.put("otaNumber", version);

        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new OTAApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<OTAApi.OTABean>>() {
                    // A reply counts as a new version only when it has data with a non-empty
                    // otaSrc. A null response or null data posts the no-update message.
                    @Override
                    public void onSucceed(HttpData<OTAApi.OTABean> response) {
                        // 通过事件总线发布检查结果
                        if (response != null
                                && response.getData() != null
                                && !TextUtils.isEmpty(response.getData().getOtaSrc())) {
                            EventBus.getDefault().post(
                                    new BlueMessage("NEW_FIRMWARE_VERSION", response.getData()));
                        } else {
                            EventBus.getDefault().post(
                                    new BlueMessage("FIRMWARE_NO_NEW_VERSION"));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed check posts no event, so subscribers waiting for either message
                        // get nothing.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 下载固件文件
     *
     * @param owner       LifecycleOwner
     * @param downloadUrl 下载地址
     * @param md5         文件 MD5 校验值
     * @param listener    下载回调
     */
    public void downloadFirmware(LifecycleOwner owner, String downloadUrl, String md5,
            OnDownloadListener listener) {
        // 先删除旧文件再下载
        File file = new File(JoyApp.Companion.getApp().getFilesDir(), "hc_otaFile.bin");
        // The previous download is removed first, so the new one starts from an empty file at the
        // same path.
        if (file.exists()) {
            file.delete();
        }

        // The request is bound to the owner's lifecycle. The expected MD5 is passed to the
        // download request along with the listener.
        EasyHttp.download(owner)
                .method(HttpMethod.GET)
                .file(new File(JoyApp.Companion.getApp().getFilesDir(), "hc_otaFile.bin"))
                .url(downloadUrl)
                .md5(md5)
                .listener(listener)
                .start();
    }
}
