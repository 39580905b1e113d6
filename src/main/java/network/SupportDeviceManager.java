/*
 * Downloads the list of supported BLE device filters for this app version and applies it. A
 * non-empty list is saved to preferences as JSON and then pushed into BlueDeviceManager. Empty,
 * null or failed responses leave both the saved config and the current filters untouched.
 */
package network;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDeviceFilter;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.api.SupportDeviceApi;
import com.th.common.http.model.HttpData;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueDeviceManager;

import java.util.HashMap;
import java.util.List;

/**
 * 支持设备列表网络接口管理类
 */
public class SupportDeviceManager {

    public static SupportDeviceManager instance;

    public static SupportDeviceManager getInstance() {
        if (instance == null) {
            synchronized (SupportDeviceManager.class) {
                instance = new SupportDeviceManager();
            }
        }
        return instance;
    }

    /**
     * 获取支持的设备列表
     * 列表非空时保存配置并更新 BlueDeviceManager 的筛选器
     *
     * @param lifecycleOwner LifecycleOwner
     */
    public void fetchSupportedDevices(LifecycleOwner lifecycleOwner) {
        HashMap<String, Object> json = new HashMap<>();
        // Device type is always sent as 0.
        json.put("deviceType", 0);
        String version = AppUtils.INSTANCE.getAppVersionName(false);
        // Anything from the first hyphen onward is cut off. For example, "2.1.0-debug" is sent as
        // "2.1.0".
        if (version.contains("-")) {
            version = version.substring(0, version.indexOf("-"));
        }
        json.put("deviceVersion", version);

        EasyHttp.post(lifecycleOwner)
                .api(new SupportDeviceApi())
                .body(new JsonBody(json))
                .request(new OnHttpListener<HttpData<List<BleDeviceFilter>>>() {
                    @Override
                    public void onSucceed(HttpData<List<BleDeviceFilter>> result) {
                        // Only a non-empty list replaces the config, so an empty reply cannot wipe
                        // the existing filters.
                        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                            // The list is stored as Gson JSON before it is applied.
                            AppPrefs.setDeviceConfig(new Gson().toJson(result.getData()));
                            BlueDeviceManager.getInstance().setFilters(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // 请求失败时不做处理
                    }
                });
    }
}
