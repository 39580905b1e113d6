/*
 * Fetches the privacy policy text in the app's current API language and hands it to the caller.
 * The callback runs only when the response carries data. A failed request or empty data produces
 * no callback at all.
 */
package network;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.api.PrivacyApi;
import com.th.common.http.model.HttpData;
import com.th.common.interfaces.RequestCallback;
import com.th.common.utils.AppUtils;

import java.util.HashMap;

/**
 * 隐私政策网络接口管理类
 */
public class PrivacyManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static PrivacyManager instance;

    /**
     * Creates the instance only when the field is still null, then returns the field.
     */
    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                instance = new PrivacyManager();
            }
        }
        return instance;
    }

    /**
     * 获取隐私政策内容
     *
     * @param lifecycleOwner LifecycleOwner
     * @param callback       请求回调
     */
    public void fetchPrivacyPolicy(LifecycleOwner lifecycleOwner,
            RequestCallback<PrivacyApi.PrivacyBean> callback) {
        HashMap<String, Object> json = new HashMap<>();
        // The language value comes from AppUtils, so the policy matches the app's API language
        // setting.
        json.put("appLanguage", AppUtils.INSTANCE.getHttpApiLanguageParam());

        // The request is bound to the caller's lifecycle owner, not the application lifecycle.
        EasyHttp.post(lifecycleOwner)
                .api(new PrivacyApi())
                .body(new JsonBody(json))
                .request(new OnHttpListener<HttpData<PrivacyApi.PrivacyBean>>() {
                    @Override
                    public void onSucceed(HttpData<PrivacyApi.PrivacyBean> result) {
                        // Null data is dropped silently, so the caller must not wait for a result.
                        if (result.getData() != null) {
                            callback.result(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // 请求失败时不做处理
                    }
                });
    }
}
