// Stands for EasyHttp's PostRequest (not served by any registry): posts JSON and hands the parsed reply to the listener.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.body.JsonBody;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PostRequest extends HttpRequest<PostRequest> {
    private static final Gson GSON = new Gson();

    private RequestBody mBody;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public PostRequest body(RequestBody body) {
        mBody = body;
        return this;
    }

    /** Sends the request on OkHttp's threads; every listener call comes on the main thread. */
    public <R> void request(final OnHttpListener<R> listener) {
        Request request = new Request.Builder()
                .url(getUrl())
                .post(mBody != null ? mBody : new JsonBody("{}"))
                .build();
        final Call call = EasyConfig.getInstance().getClient().newCall(request);
        final Type type = resultType(listener);
        EasyUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (isLifecycleActive()) {
                    listener.onStart(call);
                }
            }
        });
        // A destroyed owner only silences the callbacks here and the call still runs, unlike
        // EasyHttp, which cancels its requests when the owner is destroyed.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(listener, call, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(listener, call, null, new HttpException("HTTP " + response.code() + " " + text));
                    } else if (type == String.class) {
                        deliver(listener, call, text, null);
                    } else {
                        deliver(listener, call, GSON.fromJson(text, type), null);
                    }
                } catch (IOException e) {
                    deliver(listener, call, null, e);
                } catch (JsonParseException e) {
                    deliver(listener, call, null, new HttpException("Unparsable reply", e));
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <R> void deliver(final OnHttpListener<R> listener, final Call call, final Object result,
            final Exception error) {
        EasyUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!isLifecycleActive()) {
                    return;
                }
                if (error == null) {
                    listener.onSucceed((R) result);
                } else {
                    listener.onFail(error);
                }
                listener.onEnd(call);
            }
        });
    }

    /** The type argument the listener's class gives OnHttpListener, or Object when it gives none. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (!(arg instanceof TypeVariable)) {
                        return arg;
                    }
                }
            }
        }
        return Object.class;
    }
}
