/*
 * Sends the account-linking requests as JSON POST bodies through EasyHttp, bound to the
 * application lifecycle. Every reply goes through deliver, which turns the reply code into
 * onSuccess or onFailed on a ResultCallback. The four calls that expect String data share post.
 * The bind-state query builds its own listener because its reply carries a different data type.
 * All callers use the one instance from getInstance.
 */
package request;

import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.project.huancaiapp.https.alexa.ThirdPartyBindStateApi;
import com.th.common.bean.ThirdPartyBindStateBean;
import com.th.common.http.exception.ResultException;
import com.th.common.http.model.HttpData;
import com.th.common.request.alexa.RedirectUrlApi;
import com.th.common.request.alexa.SubmitCodeApi;
import com.th.common.request.alexa.UnbindGoogleApi;
import com.th.common.request.alexa.UnbindSkillApi;

import java.util.HashMap;
import java.util.Map;

import network.ResultCallback;

/**
 * Alexa and Google account linking requests. Each callback gets the reply's data when its code is
 * 1, otherwise a ResultException or the network error.
 */
public class ThirdPartyBindRequests {
    private static final ThirdPartyBindRequests INSTANCE = new ThirdPartyBindRequests();

    public static ThirdPartyBindRequests getInstance() {
        return INSTANCE;
    }

    /** type 1: link opened in the Alexa app, 2: link opened in a browser. */
    public void getAlexaAuthUrl(int type, ResultCallback<String> callback) {
        HashMap<String, Object> json = new HashMap<>();
        // The body is the one-key JSON object {"type": type}.
        json.put("type", type);
        post(new RedirectUrlApi(), json, callback);
    }

    public void bindAlexa(String code, ResultCallback<String> callback) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("code", code);
        post(new SubmitCodeApi(), json, callback);
    }

    public void unbindAlexa(ResultCallback<String> callback) {
        // The empty map still goes out as an empty JSON object body.
        post(new UnbindSkillApi(), new HashMap<>(), callback);
    }

    public void unbindGoogle(ResultCallback<String> callback) {
        post(new UnbindGoogleApi(), new HashMap<>(), callback);
    }

    public void getThirdPartyBindState(ResultCallback<ThirdPartyBindStateBean> callback) {
        // Each listener names its data type: the request reads the reply's type from it.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new ThirdPartyBindStateApi()).body(new JsonBody(new HashMap<>()))
                .request(new OnHttpListener<HttpData<ThirdPartyBindStateBean>>() {
                    @Override
                    public void onSucceed(HttpData<ThirdPartyBindStateBean> result) {
                        deliver(result, callback);
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * Generic over the API object only; each caller of this helper expects String data in the
     * reply.
     */
    private static void post(IRequestApi api, Map<String, Object> json, ResultCallback<String> callback) {
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(api).body(new JsonBody(json))
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        deliver(result, callback);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network and parse errors arrive here and go to the callback unchanged,
                        // so callers get these and ResultException through the same onFailed.
                        callback.onFailed(e);
                    }
                });
    }

    private static <T> void deliver(HttpData<T> result, ResultCallback<T> callback) {
        // Only code 1 counts as success. Any other code, with its message and the whole reply,
        // becomes a ResultException, so data from a failed reply never reaches onSuccess.
        if (result.getCode() == 1) {
            callback.onSuccess(result.getData());
        } else {
            callback.onFailed(new ResultException(result.getMessage(), result));
        }
    }
}
