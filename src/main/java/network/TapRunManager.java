/*
 * Manages tap-to-run tasks, meaning named lists of device codes with actions, through JSON POST
 * requests bound to the application lifecycle. Add and update build the same tapToRunBody array
 * from TapRunBody items; remove, execute and part lookups send only the task ID; the list call
 * sends no body. Every response follows one rule: code 1 passes the data to
 * ResultCallback.onSuccess, any other code sends a ResultException with the message and full
 * response, and transport errors are printed and forwarded.
 */
package network;

import com.hjq.http.EasyHttp;
import com.hjq.http.EasyUtils;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.th.common.bean.AddTapRunBean;
import com.th.common.bean.TapRunBean;
import com.th.common.bean.TapRunBody;
import com.th.common.bean.TapToRunObjBody;
import com.th.common.http.exception.ResultException;
import com.th.common.http.model.HttpData;
import com.th.common.request.AddTapRunApi;
import com.th.common.request.ExecuteTapRunApi;
import com.th.common.request.PartByTapRunIdApi;
import com.th.common.request.RemoveTapRunApi;
import com.th.common.request.TapRunListApi;
import com.th.common.request.UpdateTapRunApi;
import com.th.common.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TapRun 联动任务网络接口管理类
 */
public class TapRunManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static TapRunManager instance;

    /**
     * Creates the instance only when the field is still null, then returns the field.
     */
    public static TapRunManager getInstance() {
        if (instance == null) {
            synchronized (TapRunManager.class) {
                instance = new TapRunManager();
            }
        }
        return instance;
    }

    /**
     * 添加 TapRun
     *
     * @param tapRunName 联动任务名称
     * @param tapRunList 设备指令列表
     * @param callback   请求回调
     */
    public void addTapRun(String tapRunName, List<TapRunBody> tapRunList,
            ResultCallback<AddTapRunBean> callback) {
        // Built as an org.json object because the body holds a nested array of per-device objects.
        JSONObject json = new JSONObject();
        try {
            json.put("tapToRunName", tapRunName);
            JSONArray tapToRunBody = new JSONArray();
            // tapRunList must be non-null. A null list throws before any request is sent, and that
            // exception is not caught here.
            for (TapRunBody b : tapRunList) {
                JSONObject object = new JSONObject();
                object.put("tapToRunDeviceCode", b.getTapToRunDeviceCode());
                // The joined action string is lowercased with Locale.ROOT, so the device's locale
                // cannot change how letters are converted.
                object.put("actions", StringUtils.joinList(b.getActions(), ",")
                        .toLowerCase(Locale.ROOT));
                tapToRunBody.put(object);
            }
            json.put("tapToRunBody", tapToRunBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new StringBuilder().append("appAddTabRun: ").append(EasyUtils.unescapeJson(json.toString()));

        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new AddTapRunApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<AddTapRunBean>>() {
                    @Override
                    public void onSucceed(HttpData<AddTapRunBean> result) {
                        // Only code 1 counts as success. Any other code becomes a ResultException
                        // carrying the full response.
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport or parse failures are printed and passed to the caller
                        // unchanged.
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * 删除 TapRun
     *
     * @param tapRunId 联动任务 ID
     * @param callback 请求回调
     */
    public void removeTapRun(long tapRunId, ResultCallback<Object> callback) {
        // Deletes the task with this ID.
        HashMap<String, Object> json = new HashMap<>();
        json.put("tapToRunId", tapRunId);

        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new RemoveTapRunApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * 执行 TapRun
     *
     * @param tapRunId 联动任务 ID
     * @param callback 请求回调
     */
    public void executeTapRun(long tapRunId, ResultCallback<Object> callback) {
        // Asks the server to run the task with this ID. The reply data is passed on as Object.
        HashMap<String, Object> json = new HashMap<>();
        json.put("tapToRunId", tapRunId);

        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new ExecuteTapRunApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * 获取联动任务列表
     *
     * @param callback 请求回调
     */
    public void getTapRunList(ResultCallback<List<TapRunBean>> callback) {
        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new TapRunListApi()))
                .request(new OnHttpListener<HttpData<List<TapRunBean>>>() {
                    // This request carries no body, unlike the other calls here. The result is
                    // judged by the same code-1 rule.
                    @Override
                    public void onSucceed(HttpData<List<TapRunBean>> result) {
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * 根据 ID 获取联动任务部分信息
     *
     * @param tapRunId 联动任务 ID
     * @param callback 请求回调
     */
    public void getTapRunPart(long tapRunId, ResultCallback<TapToRunObjBody> callback) {
        // Looks up one task's details by ID.
        HashMap<String, Object> json = new HashMap<>();
        json.put("tapToRunId", tapRunId);

        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PartByTapRunIdApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<TapToRunObjBody>>() {
                    @Override
                    public void onSucceed(HttpData<TapToRunObjBody> result) {
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * 更新 TapRun
     *
     * @param tapRunId   联动任务 ID
     * @param tapRunName 联动任务名称
     * @param tapRunList 设备指令列表
     * @param callback   请求回调
     */
    public void updateTapRun(long tapRunId, String tapRunName, List<TapRunBody> tapRunList,
            ResultCallback<Object> callback) {
        // Builds the same body as addTapRun with tapToRunId added in front. The same rules apply:
        // non-null list, lowercased actions, and sending after a failed put.
        JSONObject json = new JSONObject();
        try {
            json.put("tapToRunId", tapRunId);
            json.put("tapToRunName", tapRunName);
            JSONArray tapToRunBody = new JSONArray();
            // Each TapRunBody becomes one object holding its device code and its action string.
            for (TapRunBody b : tapRunList) {
                JSONObject object = new JSONObject();
                object.put("tapToRunDeviceCode", b.getTapToRunDeviceCode());
                object.put("actions", StringUtils.joinList(b.getActions(), ",")
                        .toLowerCase(Locale.ROOT));
                tapToRunBody.put(object);
            }
            json.put("tapToRunBody", tapToRunBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new UpdateTapRunApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // Only code 1 counts as success. Any other code is reported through
                        // onFailed with a ResultException.
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }
}
