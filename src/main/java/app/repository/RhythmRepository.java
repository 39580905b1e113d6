/*
 * Sends POST requests through EasyHttp for rhythms, mode categories, paged mode lists and DIY
 * types, each with a JSON body that starts from buildCommonParams. Rhythm and DIY type responses
 * go to local DAO tables through saveRhythmsToDb and saveDiyTypesToDb. Both save methods empty
 * their tables before inserting, so each save replaces the whole stored set. Category and
 * mode-list responses are not stored; they go to a RequestCallback, with null meaning failure or
 * no data. The two loadXIfEmpty methods seed the same tables from bundled JSON assets through the
 * same save methods, so a later network response overwrites the seeded rows.
 */
package app.repository;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.JoyApp;
import com.th.common.db.DBManager;
import com.th.common.db.DeviceListBean;
import com.th.common.db.DiyListQoListBean;
import com.th.common.db.PhoneListBean;
import com.th.common.http.model.HttpData;
import com.th.common.http.model.HttpListData;
import com.th.common.interfaces.RequestCallback;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.PidUtil;
import com.th.common.utils.StringUtils;
import com.th.hc.api.DiyTypeApi;
import com.th.hc.api.ModeClassApi;
import com.th.hc.api.ModeListApi;
import com.th.hc.api.RhythmApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Repository for rhythm, model class, mode list and diy type data.
 *
 * <p>Rhythm and diy type data is requested from the API and saved to the local
 * database; when the database is empty it can be filled from bundled asset files.</p>
 */
public class RhythmRepository {

    /**
     * Null until the first getInstance call creates it; getInstance returns this same object
     * afterwards.
     */
    public static RhythmRepository instance;

    // ==================== Singleton ====================

    public static RhythmRepository getInstance() {
        // The lock is taken on every call, not only the first, so concurrent first callers all
        // receive the same instance.
        synchronized (RhythmRepository.class) {
            if (instance == null) {
                instance = new RhythmRepository();
            }
        }
        return instance;
    }

    // ==================== Rhythm: API Request + DB Save ====================

    /**
     * Request rhythm data from API and save to database.
     *
     * @param owner     lifecycle owner
     * @param equipment equipment type
     */
    public void requestRhythm(LifecycleOwner owner, int equipment) {
        // Nothing is returned to the caller, and onFail does nothing, so a failed request leaves
        // the stored rhythms as they were.
        EasyHttp.post(owner)
                .api(new RhythmApi())
                .body(new JsonBody(buildCommonParams(equipment)))
                .request(new OnHttpListener<HttpData<RhythmApi.RhythmGroup>>() {
                    @Override
                    public void onSucceed(HttpData<RhythmApi.RhythmGroup> result) {
                        // Save result to database
                        if (result != null && result.getData() != null) {
                            // A null payload never reaches the save, so the tables survive a
                            // response without data. An empty group still clears them.
                            saveRhythmsToDb(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * Save rhythm group data to database (phone list + device list).
     */
    public final void saveRhythmsToDb(RhythmApi.RhythmGroup group) {
        // Both lists must be non-null, since the loops below call size() on them without a check;
        // only the per-item getModelQos() result is null-checked.
        List<RhythmApi.RhythmInfo> phoneList = group.getPhoneList();
        List<RhythmApi.RhythmInfo> deviceList = group.getDeviceList();

        // Clear old data
        DBManager.get().getPhoneListBeanDao().deleteAll();
        // Both tables are emptied before any insert, so rows absent from the new group are removed
        // rather than kept. With two empty lists the result is two empty tables.
        DBManager.get().getDeviceListBeanDao().deleteAll();

        // Save phone rhythm list
        for (int i = 0; i < phoneList.size(); i++) {
            // A new list for each rhythm, so each PhoneListBean holds only its own models. A
            // rhythm with null modelQos is stored with an empty list.
            List<PhoneListBean.RhythmModelDirectionBean> modelList = new ArrayList<>();
            RhythmApi.RhythmInfo rhythmInfo = phoneList.get(i);
            List<RhythmApi.RhythmInfo.RhythmModel> modelQos = rhythmInfo.getModelQos();
            if (modelQos != null) {
                for (int j = 0; j < modelQos.size(); j++) {
                    PhoneListBean.RhythmModelDirectionBean modelDirectionBean = new PhoneListBean.RhythmModelDirectionBean();
                    modelDirectionBean.setRhythmId(modelQos.get(j).getId());
                    modelDirectionBean.setRhythmName(modelQos.get(j).getName());
                    modelDirectionBean.setRhythmOrder(modelQos.get(j).getOrder());
                    modelDirectionBean.setRhythmType(modelQos.get(j).getType());
                    modelList.add(modelDirectionBean);
                }
            }

            PhoneListBean bean = new PhoneListBean();
            bean.setRhythmId(rhythmInfo.getId());
            bean.setRhythmName(rhythmInfo.getName());
            bean.setRhythmOrder(rhythmInfo.getOrder());
            bean.setRhythmType(rhythmInfo.getType());
            bean.setRhythmModelDirection(modelList);
            bean.setRhythmSpeed(rhythmInfo.getSpeed());
            // insertOrReplace means that entries mapping to the same stored key overwrite each
            // other, and the last one in list order wins.
            DBManager.get().getPhoneListBeanDao().insertOrReplace(bean);
        }

        // Save device rhythm list
        for (int i = 0; i < deviceList.size(); i++) {
            // Same mapping as the phone loop, but into DeviceListBean and its own nested model
            // type, because the two tables use separate bean classes.
            List<DeviceListBean.RhythmModelDirectionBean> deviceModelList = new ArrayList<>();
            RhythmApi.RhythmInfo deviceInfo = deviceList.get(i);
            List<RhythmApi.RhythmInfo.RhythmModel> deviceModelQos = deviceInfo.getModelQos();
            if (deviceModelQos != null) {
                for (int j = 0; j < deviceModelQos.size(); j++) {
                    DeviceListBean.RhythmModelDirectionBean deviceDirectionBean = new DeviceListBean.RhythmModelDirectionBean();
                    deviceDirectionBean.setRhythmId(deviceModelQos.get(j).getId());
                    deviceDirectionBean.setRhythmName(deviceModelQos.get(j).getName());
                    deviceDirectionBean.setRhythmOrder(deviceModelQos.get(j).getOrder());
                    deviceDirectionBean.setRhythmType(deviceModelQos.get(j).getType());
                    deviceModelList.add(deviceDirectionBean);
                }
            }

            DeviceListBean deviceBean = new DeviceListBean();
            deviceBean.setRhythmId(deviceInfo.getId());
            deviceBean.setRhythmName(deviceInfo.getName());
            deviceBean.setRhythmOrder(deviceInfo.getOrder());
            deviceBean.setRhythmType(deviceInfo.getType());
            deviceBean.setRhythmModelDirection(deviceModelList);
            deviceBean.setRhythmSpeed(deviceInfo.getSpeed());
            DBManager.get().getDeviceListBeanDao().insertOrReplace(deviceBean);
        }
    }

    // ==================== Model Class: API Request ====================

    /**
     * Fetch model class (category) list from API.
     *
     * @param owner     lifecycle owner
     * @param equipment equipment type
     * @param callback  result callback
     */
    public void requestModeClasses(LifecycleOwner owner, int equipment,
                                   RequestCallback<List<ModeClassApi.ModeClassInfo>> callback) {
        // The callback gets the list only when it has at least one element. Both an empty list and
        // a failed request give null, so callers cannot tell no categories from an error.
        EasyHttp.post(owner)
                .api(new ModeClassApi())
                .body(new JsonBody(buildCommonParams(equipment)))
                .request(new OnHttpListener<HttpData<List<ModeClassApi.ModeClassInfo>>>() {
                    @Override
                    public void onSucceed(HttpData<List<ModeClassApi.ModeClassInfo>> result) {
                        if (result.getData() == null || result.getData().isEmpty()) {
                            callback.result(null);
                        } else {
                            callback.result(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.result(null);
                    }
                });
    }

    // ==================== Mode List (Pattern List): API Request ====================

    /**
     * Fetch mode list (pattern list) under a specific model class.
     *
     * @param owner      lifecycle owner
     * @param modelClass category ID
     * @param page       page number
     * @param equipment  equipment type
     * @param callback   result callback
     */
    public void requestModeList(LifecycleOwner owner, int modelClass, int page, int equipment,
                                RequestCallback<HttpListData.ListBean<ModeListApi.ModeListInfo>> callback) {
        // Unlike requestModeClasses, an empty page is not turned into null. Any non-null ListBean
        // is passed through, even one with no items; only a null result, null data or a failure
        // gives null.
        EasyHttp.post(owner)
                .api(new ModeListApi())
                .body(new JsonBody(buildModeListParams(modelClass, page, equipment)))
                .request(new OnHttpListener<HttpListData<ModeListApi.ModeListInfo>>() {
                    @Override
                    public void onSucceed(HttpListData<ModeListApi.ModeListInfo> result) {
                        if (result == null || result.getData() == null) {
                            callback.result(null);
                        } else {
                            callback.result(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.result(null);
                    }
                });
    }

    // ==================== DIY Type: API Request + DB Save ====================

    /**
     * Request DIY types from API and save to database.
     *
     * @param owner     lifecycle owner
     * @param equipment equipment type
     */
    public void requestDiyTypes(LifecycleOwner owner, int equipment) {
        // As in requestRhythm, errors are ignored and the stored DIY types stay unchanged.
        EasyHttp.post(owner)
                .api(new DiyTypeApi())
                .body(new JsonBody(buildCommonParams(equipment)))
                .request(new OnHttpListener<HttpData<List<DiyTypeApi.DiyModel>>>() {
                    @Override
                    public void onSucceed(HttpData<List<DiyTypeApi.DiyModel>> result) {
                        // An empty list still passes this check, and saveDiyTypesToDb then leaves
                        // the table empty.
                        if (result.getData() != null) {
                            saveDiyTypesToDb(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * Save DIY type list to database.
     */
    public final void saveDiyTypesToDb(List<DiyTypeApi.DiyModel> diyTypes) {
        // Clearing first makes the table mirror diyTypes exactly. Each model must carry a non-null
        // direction map, because getDirectionMap() is dereferenced below without a check.
        DBManager.get().getDiyListQoListBeanDao().deleteAll();
        for (DiyTypeApi.DiyModel diyModel : diyTypes) {
            DiyListQoListBean.DiyDirectionMapBean mapBean = new DiyListQoListBean.DiyDirectionMapBean();
            // The four direction values are copied into a nested bean, which setDiyDirectionMap
            // then attaches to the row.
            mapBean.setDiyReverse(diyModel.getDirectionMap().getReverse());
            mapBean.setDiyExtroversion(diyModel.getDirectionMap().getExtroversion());
            mapBean.setDiyForward(diyModel.getDirectionMap().getForward());
            mapBean.setDiyIntrovert(diyModel.getDirectionMap().getIntrovert());

            DiyListQoListBean diyListBean = new DiyListQoListBean();
            diyListBean.setDiyId(diyModel.getId());
            diyListBean.setDiyIcon(diyModel.getIcon());
            diyListBean.setDiyName(diyModel.getName());
            diyListBean.setDiyNumber(diyModel.getNumber());
            diyListBean.setDiyOrder(diyModel.getOrder());
            diyListBean.setDiyNumberMin(diyModel.getNumberMin());
            diyListBean.setDiyDirectionMap(mapBean);
            DBManager.get().getDiyListQoListBeanDao().insertOrReplace(diyListBean);
        }
    }

    // ==================== Initialization: Load Data from Assets (when DB is empty) ====================

    /**
     * Load DIY types from assets file when database is empty.
     */
    public void loadDiyTypesIfEmpty() {
        // Emptiness is judged by loading every row; a single stored row is enough to skip the
        // asset import.
        List<DiyListQoListBean> allDiy = DBManager.get().getDiyListQoListBeanDao().loadAll();
        if (allDiy.isEmpty()) {
            String json = StringUtils.readAssetFile(JoyApp.Companion.getApp(), "hc_diy_type.json");
            Type type = new TypeToken<ArrayList<DiyTypeApi.DiyModel>>() {
            }.getType();
            // The TypeToken carries the generic element type, so Gson builds DiyModel objects
            // rather than generic maps.
            List<DiyTypeApi.DiyModel> diyTypes = new Gson().fromJson(json, type);
            saveDiyTypesToDb(diyTypes);
        }
    }

    /**
     * Load rhythm data from assets file when database is empty.
     */
    public final void loadRhythmModelsIfEmpty() {
        // Only the phone table is checked. An empty device table next to stored phone rows is
        // therefore not refilled.
        List<PhoneListBean> allPhone = DBManager.get().getPhoneListBeanDao().loadAll();
        if (allPhone.isEmpty()) {
            String json = StringUtils.readAssetFile(JoyApp.Companion.getApp(), "hc_rhythm_model.json");
            // This asset is a single object holding both lists, parsed straight into a
            // RhythmGroup, unlike the DIY asset, which is parsed as a JSON array.
            RhythmApi.RhythmGroup group = new Gson().fromJson(json, RhythmApi.RhythmGroup.class);
            saveRhythmsToDb(group);
        }
    }

    // ==================== Build Request Parameters ====================

    /**
     * Build common request parameters (including language, version number, device PID, firmware version).
     */
    public final HashMap<String, Object> buildCommonParams(int equipType) {
        // Every request body is built from this map, so each API call sends all four keys:
        // appLanguage, versionNumber, devicePid and deviceVersion.
        String devicePid = PidUtil.INSTANCE.getPid();
        String msg = "equipType=" + equipType + "---pid=" + devicePid;
        AppUtils appUtils = AppUtils.INSTANCE;
        String versionName = appUtils.getAppVersionName(false);
        // Only the text before the first hyphen is sent, so a version name such as 2.3.1-beta
        // becomes 2.3.1.
        if (versionName.contains("-")) {
            versionName = versionName.substring(0, versionName.indexOf("-"));
        }

        // TextUtils.isEmpty covers both null and empty, so the server always receives a non-empty
        // devicePid, a single hyphen when no pid is known.
        String deviceModel = TextUtils.isEmpty(devicePid) ? "-" : devicePid;

        HashMap<String, Object> map = new HashMap<>();
        map.put("appLanguage", appUtils.getHttpApiLanguageParam());
        map.put("versionNumber", versionName);
        map.put("devicePid", deviceModel);

        // The firmware version is looked up by the MAC of the current device from
        // BlueDeviceManager, so the value depends on which device is current when the body is
        // built.
        map.put("deviceVersion", AppPrefs.getFirmwareVersion(BlueDeviceManager.getInstance().getCurrentMac()));

        return map;
    }

    /**
     * Build mode list (pattern list) request parameters.
     */
    public final HashMap<String, Object> buildModeListParams(int modelClass, int page, int equipment) {
        // Starts from the common map and adds paging keys, so a mode-list request carries the four
        // common keys plus page, modelClassId and limit.
        HashMap<String, Object> map = buildCommonParams(equipment);
        map.put("page", page);
        map.put("modelClassId", modelClass);
        // The page size is fixed at 20 items per request.
        map.put("limit", 20);
        return map;
    }
}
