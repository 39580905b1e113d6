/*
 * Fetches curtain gallery classes, paged gallery content and rhythm curtain lists from a server
 * through EasyHttp POST requests tied to a LifecycleOwner. Each request sends a JSON body from
 * buildCommonParams, which holds the language, a shortened app version and the device pid; the
 * page request adds class id, limit and page number. Each result reaches the caller as one
 * RequestCallback call. That call carries the response data on success, or null on failure or when
 * the response or its data is missing, so callers cannot tell a network error from an empty reply.
 * getInstance lazily creates one shared repository.
 */
package com.th.curtains.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.db.GalleryClass;
import com.th.common.db.GalleryPage;
import com.th.common.db.RhythmCurtain;
import com.th.common.http.model.HttpData;
import com.th.common.interfaces.RequestCallback;
import com.th.common.utils.AppUtils;
import com.th.common.utils.PidUtil;
import com.th.curtains.api.GalleryClassApi;
import com.th.curtains.api.GalleryPageApi;
import com.th.curtains.api.RhythmFireworkApi;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-request state, so one instance can serve all callers.
 */
public class CurtainRepository {
    public static CurtainRepository instance;

    public static CurtainRepository getInstance(){
        // Creation happens under the class lock, so concurrent first calls build a single
        // repository rather than one each.
        synchronized (CurtainRepository.class){
            if(instance == null){
                instance = new CurtainRepository();
            }
        }
        return instance;
    }

    public void getGalleryClasses(LifecycleOwner owner, RequestCallback<List<GalleryClass>> callback){
        // The common parameters alone form the body; nothing identifies which gallery classes are
        // wanted.
        EasyHttp.post(owner).api(new GalleryClassApi()).body(new JsonBody(buildCommonParams(2)))
            .request(new OnHttpListener<HttpData<List<GalleryClass>>>() {
                @Override
                public void onSucceed(HttpData<List<GalleryClass>> result) {
                    // Both the envelope and its data are checked, so a reply that parses but
                    // carries no data is reported as null, the same as a failure.
                    if(result!=null && result.getData()!=null){
                        callback.result(result.getData());
                    }else{
                        callback.result(null);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // The exception is dropped; the caller only sees null.
                    callback.result(null);
                }
            });
    }

    /**
     * page and type are sent as given, with no range check, so the server decides what an
     * out-of-range page returns.
     */
    public void getGalleryPage(LifecycleOwner owner, long galleryClassId, int type, int page, RequestCallback<GalleryPage> callback){
        HashMap<String, Object> map = buildCommonParams(2);
        map.put("galleryClassId",galleryClassId);
        // The type argument is sent under the key "limit", so whatever the caller passes as type
        // arrives at the server as the page size.
        map.put("limit",type);
        map.put("page",page);
        EasyHttp.post(owner).api(new GalleryPageApi()).body(new JsonBody(map))
                .request(new OnHttpListener<HttpData<GalleryPage>>() {
                    @Override
                    public void onSucceed(HttpData<GalleryPage> result) {
                        // Same null collapse as the class list: a missing page object reaches the
                        // callback as null.
                        if(result!=null && result.getData()!=null){
                            callback.result(result.getData());
                        }else{
                            callback.result(null);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.result(null);
                    }
                });
    }

    /**
     * Builds a fresh map on every call, so callers can add request-specific keys, as
     * getGalleryPage does, without affecting other requests.
     */
    public final HashMap<String, Object> buildCommonParams(int types) {
        String pid = PidUtil.INSTANCE.getPid();

        String fullVersion = AppUtils.INSTANCE.getAppVersionName(false);
        String shortVersion = fullVersion;
        // Keeps only the part before the first hyphen: "1.2.3-beta" becomes "1.2.3", "1.2-rc-1"
        // becomes "1.2", and "1.2.3" stays as it is.
        if (fullVersion.contains("-")) {
            int index = fullVersion.indexOf("-");
            shortVersion = fullVersion.substring(0, index);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appLanguage", AppUtils.INSTANCE.getHttpApiLanguageParam());
        map.put("versionNumber", shortVersion);
        map.put("devicePid", pid);
        return map;
    }

    /**
     * Uses the same common body and the same null-on-anything-but-data handling as
     * getGalleryClasses.
     */
    public void getRhythmCurtains(LifecycleOwner owner, RequestCallback<List<RhythmCurtain>> callback){
        EasyHttp.post(owner).api(new RhythmFireworkApi()).body(new JsonBody(buildCommonParams(2)))
            .request(new OnHttpListener<HttpData<List<RhythmCurtain>>>() {
                @Override
                public void onSucceed(HttpData<List<RhythmCurtain>> result) {
                    if(result!=null && result.getData()!=null){
                        callback.result(result.getData());
                    }else{
                        callback.result(null);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    callback.result(null);
                }
            });
    }
}
