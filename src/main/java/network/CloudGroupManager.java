/*
 * Sends cloud device-group requests (create, delete, edit, list) as JSON POSTs through EasyHttp,
 * bound to the application lifecycle rather than to a screen. Each response follows the same rule:
 * code 1 passes the data to callback.onSuccess, and any other code calls onFailed with a
 * ResultException holding the server message and the whole response. Transport errors are printed
 * and forwarded to onFailed unchanged. Create and edit share GroupOperationApi and differ only in
 * the fields they send. The class keeps no state apart from its shared instance.
 */
package network;

import com.google.gson.JsonArray;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.th.common.bean.CloudGroupBean;
import com.th.common.http.exception.ResultException;
import com.th.common.http.model.HttpData;
import com.th.common.interfaces.SimpleCallback;
import com.th.common.request.GroupDeleteApi;
import com.th.common.request.GroupListApi;
import com.th.common.request.GroupOperationApi;

import java.util.HashMap;
import java.util.List;

public class CloudGroupManager {
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static CloudGroupManager instance;

    /**
     * Creates the instance only when the field is still null, then returns the field.
     */
    public static CloudGroupManager getInstance() {
        if (instance == null) {
            synchronized (CloudGroupManager.class) {
                instance = new CloudGroupManager();
            }
        }
        return instance;
    }

    /**
     * Creates a group with the given name and no devices yet.
     */
    public void createGroup(String groupName, SimpleCallback<Object> callback) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("groupName", groupName);
        // An empty Gson array, so the device list is sent as [] rather than left out.
        json.put("deviceIdList", new JsonArray());
        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new GroupOperationApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // Only code 1 counts as success. A reply that arrives with any other code
                        // is still routed to onFailed.
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            // ResultException carries both the server message and the full
                            // HttpData, so callers can inspect the code.
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network or parse failures are printed and then passed to the caller as
                        // the same exception.
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * Deletes one group by ID. The reply is typed as a group list, but the caller receives its
     * data as Object.
     */
    public void deleteGroup(long groupId, SimpleCallback<Object> callback) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("groupId", groupId);
        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new GroupDeleteApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<List<CloudGroupBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<CloudGroupBean>> result) {
                        new StringBuilder().append("deleteGroup: ").append(result.getCode());
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        new StringBuilder().append("deleteGroup: error").append(e.getMessage());
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * Uses the same endpoint as createGroup and also sends groupId. deviceIdList is put into the
     * body as given.
     */
    public void editGroupInfo(long groupId, String groupName, List<Long> deviceIdList, SimpleCallback<Object> callback) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("groupId", groupId);
        json.put("groupName", groupName);
        json.put("deviceIdList", deviceIdList);
        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new GroupOperationApi())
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
                        new StringBuilder().append("editGroupInfo: 修改组信息失败").append(e.getMessage());
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * Sends an empty map, so the request body is an empty JSON object, and returns the parsed list
     * of groups.
     */
    public void getGroupList(SimpleCallback<List<CloudGroupBean>> callback) {
        HashMap<String, Object> json = new HashMap<>();
        ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new GroupListApi())
                .body(new JsonBody(json)))
                .request(new OnHttpListener<HttpData<List<CloudGroupBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<CloudGroupBean>> result) {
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
