/*
 * Process-wide singleton that opens the local greenDAO database, keeps one DAO per entity table,
 * and wraps the queries and clean-ups the app needs. init must run before any getter or query,
 * because the session and every DAO field stay null until it does. Several loaders rebuild the
 * stored integer rect lists into GridPathView.ChildRectF objects, deleting rows whose rect data is
 * null along the way. Sign-out links the database to the network and BLE layers: it marks the user
 * logged out, clears the token, closes the server and Bluetooth connections, then removes wifi
 * devices and wifi scene groups.
 */
package com.th.common.db;

import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.data.DeviceTypeConstants;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.NewClassicBean;
import com.th.common.bean.QCMode;
import com.th.common.bean.QCModeClass;
import com.th.common.storage.BlueEquiDao;
import com.th.common.storage.CharBeanDao;
import com.th.common.storage.CurtainsDiyAnimBeanDao;
import com.th.common.storage.CurtainsDiyBeanDao;
import com.th.common.storage.CurtainsTextBeanDao;
import com.th.common.storage.CurtainsTextHistoryBeanDao;
import com.th.common.storage.DaoMaster;
import com.th.common.storage.DaoSession;
import com.th.common.storage.DeviceListBeanDao;
import com.th.common.storage.DiyAddModeDataDao;
import com.th.common.storage.DiyListQoListBeanDao;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.storage.ModelItemDao;
import com.th.common.storage.ModelListQoListBeanDao;
import com.th.common.storage.ModelTabDao;
import com.th.common.storage.NewClassicBeanDao;
import com.th.common.storage.PhoneListBeanDao;
import com.th.common.storage.QCColorBeanDao;
import com.th.common.storage.QCModeClassDao;
import com.th.common.storage.QCModeDao;
import com.th.common.storage.QCSceneColorBeanDao;
import com.th.common.storage.SegmentBeanDao;
import com.th.common.storage.UserBeanDao;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.EquipeGroupUtils;
import com.th.common.widget.GridPathView;

import app.websocket.WifiDeviceManager;

import java.util.ArrayList;
import java.util.List;

import dbconfig.DbLogConfig;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据库管理器
 */
public class DBManager {
    /**
     * The instance is created by the holder class's static initializer the first time get runs,
     * and JVM class initialization makes that happen exactly once even across threads.
     */
    public static DBManager get() {
        return DBManager.SingletonHolder.instance;
    }

    /**
     * Passed to the open helper as the database file name; a different name would open a separate,
     * empty database.
     */
    private final static String DB_NAME = "database.db";

    /**
     * Package-private and assigned only in init, so it is null before init runs.
     */
    DaoSession daoSession;

    private BlueEquiDao blueEquiDao;
    private DeviceListBeanDao deviceListBeanDao;
    private DiyListQoListBeanDao diyListQoListBeanDao;
    private ModelListQoListBeanDao modelListQoListBeanDao;
    private PhoneListBeanDao phoneListBeanDao;
    private DiyAddModeDataDao diyAddModeDataDao;
    private EquipeGroupBeanDao equipeGroupBeanDao;
    private QCColorBeanDao qcColorBeanDao;
    private QCSceneColorBeanDao qcSceneColorBeanDao;
    private UserBeanDao userBeanDao;
    private ModelItemDao modelItemDao;
    private ModelTabDao modelTabDao;
    private CurtainsDiyBeanDao curtainsDiyBeanDao;
    private CurtainsTextBeanDao curtainsTextBeanDao;
    private CurtainsTextHistoryBeanDao curtainsTextHistoryBeanDao;
    private CharBeanDao charBeanDao;
    private CurtainsDiyAnimBeanDao curtainsDiyAnimBeanDao;
    private QCModeClassDao qcModeClassDao;
    private QCModeDao qcModeDao;
    private SegmentBeanDao segmentBeanDao;
    private NewClassicBeanDao newClassicBeanDao;

    public BlueEquiDao getBlueEquiDao() {
        return blueEquiDao;
    }

    public CharBeanDao getCharBeanDao() {
        return charBeanDao;
    }

    public CurtainsDiyAnimBeanDao getCurtainsDiyAnimBeanDao() {
        return curtainsDiyAnimBeanDao;
    }

    public CurtainsDiyBeanDao getCurtainsDiyBeanDao() {
        return curtainsDiyBeanDao;
    }

    public CurtainsTextBeanDao getCurtainsTextBeanDao() {
        return curtainsTextBeanDao;
    }

    public CurtainsTextHistoryBeanDao getCurtainsTextHistoryBeanDao() {
        return curtainsTextHistoryBeanDao;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DeviceListBeanDao getDeviceListBeanDao() {
        return deviceListBeanDao;
    }

    public DiyAddModeDataDao getDiyAddModeDataDao() {
        return diyAddModeDataDao;
    }

    public DiyListQoListBeanDao getDiyListQoListBeanDao() {
        return diyListQoListBeanDao;
    }

    public EquipeGroupBeanDao getEquipeGroupBeanDao() {
        return equipeGroupBeanDao;
    }

    public ModelItemDao getModelItemDao() {
        return modelItemDao;
    }

    public ModelListQoListBeanDao getModelListQoListBeanDao() {
        return modelListQoListBeanDao;
    }

    public ModelTabDao getModelTabDao() {
        return modelTabDao;
    }

    public NewClassicBeanDao getNewClassicBeanDao() {
        return newClassicBeanDao;
    }

    public PhoneListBeanDao getPhoneListBeanDao() {
        return phoneListBeanDao;
    }

    public QCColorBeanDao getQCColorBeanDao() {
        return qcColorBeanDao;
    }

    public QCSceneColorBeanDao getQCSceneColorBeanDao() {
        return qcSceneColorBeanDao;
    }

    public QCModeClassDao getQcModeClassDao() {
        return qcModeClassDao;
    }

    public QCModeDao getQcModeDao() {
        return qcModeDao;
    }

    public SegmentBeanDao getSegmentBeanDao() {
        return segmentBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    /**
     * Builds one session over a writable database and copies each DAO out of it into the fields.
     * Calling it again replaces the session and every DAO field, and objects cached by the old
     * session are not shared with the new one.
     */
    public void init(Context context) {
        // Sets the shared logging flag before the database is opened, so it is already on while
        // the helper creates or upgrades the schema.
        DbLogConfig.enabled = true;
        MyGreenDaoUpgradeOpenHelper helper = new MyGreenDaoUpgradeOpenHelper(context, DB_NAME);
        // The database file is actually opened here, and this is where the helper's create or
        // upgrade callbacks run.
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        blueEquiDao = daoSession.getBlueEquiDao();
        deviceListBeanDao = daoSession.getDeviceListBeanDao();
        diyListQoListBeanDao = daoSession.getDiyListQoListBeanDao();
        modelListQoListBeanDao = daoSession.getModelListQoListBeanDao();
        phoneListBeanDao = daoSession.getPhoneListBeanDao();
        diyAddModeDataDao = daoSession.getDiyAddModeDataDao();
        equipeGroupBeanDao = daoSession.getEquipeGroupBeanDao();
        qcColorBeanDao = daoSession.getQCColorBeanDao();
        qcSceneColorBeanDao = daoSession.getQCSceneColorBeanDao();
        userBeanDao = daoSession.getUserBeanDao();
        modelItemDao = daoSession.getModelItemDao();
        modelTabDao = daoSession.getModelTabDao();
        curtainsDiyBeanDao = daoSession.getCurtainsDiyBeanDao();
        curtainsTextBeanDao = daoSession.getCurtainsTextBeanDao();
        curtainsTextHistoryBeanDao = daoSession.getCurtainsTextHistoryBeanDao();
        charBeanDao = daoSession.getCharBeanDao();
        curtainsDiyAnimBeanDao = daoSession.getCurtainsDiyAnimBeanDao();
        qcModeClassDao = daoSession.getQCModeClassDao();
        qcModeDao = daoSession.getQCModeDao();
        segmentBeanDao = daoSession.getSegmentBeanDao();
        newClassicBeanDao = daoSession.getNewClassicBeanDao();
    }

    //变更帘子边框录制RectF数据结构
    public List<CurtainsDiyAnimBean> loadAllCurtainsDiyAnimBean() {
        // detachAll empties the session's cache for this table, so list() builds new objects from
        // the rows instead of returning instances already held by the session.
        curtainsDiyAnimBeanDao.detachAll();
        List<CurtainsDiyAnimBean> curtainsDiyAnimBeans = curtainsDiyAnimBeanDao.queryBuilder().list();
        List<CurtainsDiyAnimBean> result = new ArrayList<>();
        for (CurtainsDiyAnimBean curtainsDiyAnimBean : curtainsDiyAnimBeans) {
            // Rows with null rect data are deleted from the table during the read and left out of
            // the result, so the returned list can be shorter than the table.
            if (curtainsDiyAnimBean.getRectData() == null) { //如果为空直接删除该条数据
                curtainsDiyAnimBeanDao.delete(curtainsDiyAnimBean);
            } else {
                List<List<GridPathView.ChildRectF>> frameListData = new ArrayList<>();
                // rectData is a list of frames, each frame a list of rects, and each rect a list
                // of at least four integers.
                for (List<List<Integer>> innerList : curtainsDiyAnimBean.getRectData()) {
                    List<GridPathView.ChildRectF> childRectFS = new ArrayList<>();
                    for (List<Integer> childItem : innerList) {
                        // Index 3 equal to 1 gives true for the first argument, the second is
                        // always false, and indices 0 to 2 fill the last three; e.g. [5, 2, 7, 1]
                        // becomes ChildRectF(true, false, 5, 2, 7). A rect with fewer than four
                        // integers throws IndexOutOfBoundsException.
                        GridPathView.ChildRectF childRectF = new GridPathView.ChildRectF(childItem.get(3) == 1, false, childItem.get(0), childItem.get(1), childItem.get(2));
                        childRectFS.add(childRectF);
                    }
                    frameListData.add(childRectFS);
                }
                // The converted frames are only attached to the in-memory entity; nothing here
                // writes them back to the table.
                curtainsDiyAnimBean.setFrameListData(frameListData);
                result.add(curtainsDiyAnimBean);
            }
        }
        return result;
    }

    //变更帘子边框录制RectF数据结构
    public List<CurtainsDiyBean> loadAllCurtainsDiyBean() {
        // Same fresh read as the animation loader, but each row holds one flat list of rects
        // instead of a list of frames.
        curtainsDiyBeanDao.detachAll();
        List<CurtainsDiyBean> curtainsDiyBeans = curtainsDiyBeanDao.queryBuilder().list();
        List<CurtainsDiyBean> result = new ArrayList<>();
        for (CurtainsDiyBean curtainsDiyBean : curtainsDiyBeans) {
            if (curtainsDiyBean.getRectData() == null) { //如果为空直接删除该条数据
                curtainsDiyBeanDao.delete(curtainsDiyBean);
            } else {
                List<GridPathView.ChildRectF> childRectFS = new ArrayList<>();
                for (List<Integer> childItem : curtainsDiyBean.getRectData()) {
                    // Same mapping as the animation loader: [x0, x1, x2, 1] becomes
                    // ChildRectF(true, false, x0, x1, x2), and any other value at index 3 gives
                    // false.
                    GridPathView.ChildRectF childRectF = new GridPathView.ChildRectF(childItem.get(3) == 1, false, childItem.get(0), childItem.get(1), childItem.get(2));
                    childRectFS.add(childRectF);
                }
                curtainsDiyBean.setData(childRectFS);
                result.add(curtainsDiyBean);
            }
        }
        return result;
    }

    public List<CurtainsTextHistoryBean> loadAllTextHistory() {
        // Sorted by descending id, so the row with the highest id comes first.
        return curtainsTextHistoryBeanDao.queryBuilder().orderDesc(CurtainsTextHistoryBeanDao.Properties.Id).list();
    }

    public List<ModelTab> loadModelTabByPid(String pid) {
        return modelTabDao.queryBuilder().where(ModelTabDao.Properties.Pid.eq(pid)).list();
    }

    public List<QCModeClass> loadQCClassByPid(String pid) {
        return qcModeClassDao.queryBuilder().where(QCModeClassDao.Properties.Pid.eq(pid)).list();
    }

    /**
     * Returns the first row matching both pid and class id, or null when none matches; if several
     * match, which one comes first is left to the query's order.
     */
    public QCModeClass loadQCClassByPidAndClassId(String pid, long classId) {
        List<QCModeClass> list = qcModeClassDao.queryBuilder().where(
                QCModeClassDao.Properties.Pid.eq(pid),
                QCModeClassDao.Properties.FullColorClassId.eq(classId)
        ).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public List<QCMode> loadQCModeByPidAndClassId(String pid, long classId) {
        return qcModeDao.queryBuilder().where(
                QCModeDao.Properties.Pid.eq(pid),
                QCModeDao.Properties.FullColorClassId.eq(classId)).list();
    }

    public List<BlueEqui> queryAllDevice() {
        return blueEquiDao.loadAll();
    }

    //变更帘子边框录制RectF数据结构
    public CurtainsDiyAnimBean queryCurtainsDiyAnimBean(long id) {
        // Unlike loadAllCurtainsDiyAnimBean there is no detachAll here, so an instance already
        // cached by the session can be returned and converted again.
        List<CurtainsDiyAnimBean> curtainsDiyAnimBeans = curtainsDiyAnimBeanDao.queryBuilder().where(
                CurtainsDiyAnimBeanDao.Properties.Id.eq(id)
        ).list();
        if (curtainsDiyAnimBeans.isEmpty()) {
            return null;
        }
        CurtainsDiyAnimBean curtainsDiyAnimBean = curtainsDiyAnimBeans.get(0);
        // A row with null rect data is deleted and the method returns null, exactly as when no row
        // has this id.
        if (curtainsDiyAnimBean.getRectData() == null) { //如果为空直接删除该条数据
            curtainsDiyAnimBeanDao.delete(curtainsDiyAnimBean);
        } else {
            List<List<GridPathView.ChildRectF>> frameListData = new ArrayList<>();
            for (List<List<Integer>> innerList : curtainsDiyAnimBean.getRectData()) {
                List<GridPathView.ChildRectF> childRectFS = new ArrayList<>();
                for (List<Integer> childItem : innerList) {
                    GridPathView.ChildRectF childRectF = new GridPathView.ChildRectF(childItem.get(3) == 1, false, childItem.get(0), childItem.get(1), childItem.get(2));
                    childRectFS.add(childRectF);
                }
                frameListData.add(childRectFS);
            }
            curtainsDiyAnimBean.setFrameListData(frameListData);
            return curtainsDiyAnimBean;
        }
        return null;
    }

    //变更帘子边框录制RectF数据结构
    public CurtainsDiyBean queryCurtainsDiyBean(long id) {
        // Returns null in three cases: no row with this id, a row whose rect data is null (which
        // is deleted first), or fall-through after that deletion.
        List<CurtainsDiyBean> curtainsDiyBeans = curtainsDiyBeanDao.queryBuilder().where(
                CurtainsDiyBeanDao.Properties.Id.eq(id)
        ).list();
        if (!curtainsDiyBeans.isEmpty()) {
            CurtainsDiyBean curtainsDiyBean = curtainsDiyBeans.get(0);
            if (curtainsDiyBean.getRectData() == null) { //如果为空直接删除该条数据
                curtainsDiyBeanDao.delete(curtainsDiyBean);
            } else {
                List<GridPathView.ChildRectF> childRectFS = new ArrayList<>();
                for (List<Integer> childItem : curtainsDiyBean.getRectData()) {
                    // Same four-integer mapping as the other loaders; the first flag is true only
                    // when index 3 is 1.
                    GridPathView.ChildRectF childRectF = new GridPathView.ChildRectF(childItem.get(3) == 1, false, childItem.get(0), childItem.get(1), childItem.get(2));
                    childRectFS.add(childRectF);
                }
                curtainsDiyBean.setData(childRectFS);
                return curtainsDiyBean;
            }
        }
        return null;
    }

    /**
     * First device stored with this MAC, or null; there is no ordering, so duplicates resolve to
     * whichever row the query returns first.
     */
    public BlueEqui queryDevice(String macAddress) {
        List<BlueEqui> blueEquis = blueEquiDao.queryBuilder().where(BlueEquiDao.Properties.Mac.eq(macAddress)).list();
        if (blueEquis.isEmpty()) {
            return null;
        }
        return blueEquis.get(0);
    }

    public BlueEqui queryDeviceByCloudDeviceId(String cloudDeviceId) {
        List<BlueEqui> blueEquis = blueEquiDao.queryBuilder().where(BlueEquiDao.Properties.CloudDeviceId.eq(cloudDeviceId)).list();
        if (blueEquis.isEmpty()) {
            return null;
        }
        return blueEquis.get(0);
    }

    public BlueEqui queryDeviceByCloudName(String cloudName) {
        List<BlueEqui> blueEquis = blueEquiDao.queryBuilder().where(BlueEquiDao.Properties.CloudName.eq(cloudName)).list();
        if (blueEquis.isEmpty()) {
            return null;
        }
        return blueEquis.get(0);
    }

    /**
     * Filters in memory after loading every device; devices with no filter are skipped rather than
     * matched.
     */
    public List<BlueEqui> queryDeviceByFilter(int deviceClass) {
        List<BlueEqui> blueEquis = queryAllDevice();
        List<BlueEqui> blueEquiList = new ArrayList<>();
        for (BlueEqui blueEqui : blueEquis) {
            BleDeviceFilter filter = blueEqui.getFilter();
            if (filter != null && filter.getDeviceClass() == deviceClass) {
                blueEquiList.add(blueEqui);
            }
        }
        return blueEquiList;
    }

    public EquipeGroupBean queryGroup(long id) {
        List<EquipeGroupBean> groups = equipeGroupBeanDao.queryBuilder().where(EquipeGroupBeanDao.Properties.Id.eq(id)).list();
        if (groups.isEmpty()) {
            return null;
        }
        return groups.get(0);
    }

    /**
     * 根据服务器返回的组id查询本地的组
     */
    public EquipeGroupBean queryGroupByCloudId(long cloudGroupId) {
        // Returns null when no local group carries this cloud id, otherwise the first matching
        // row.
        List<EquipeGroupBean> groups = equipeGroupBeanDao.queryBuilder().where(EquipeGroupBeanDao.Properties.CloudGroupId.eq(cloudGroupId)).list();
        if (groups.isEmpty()) {
            return null;
        }
        return groups.get(0);
    }

    /**
     * Deletes every model item under this parent class in one transaction, whatever its pid; an
     * empty result skips the delete.
     */
    public void deleteAllByParentId(int parentClassId) {
        List<ModelItem> modelItems = queryModelItemByParentId(parentClassId);
        if (!modelItems.isEmpty()) {
            modelItemDao.deleteInTx(modelItems);
        }
    }

    public void deleteAllNewClassic(String pid) {
        // Runs a single SQL DELETE; entities already loaded into the session stay in its cache, so
        // a later load by key can still return an object for a removed row until it is detached.
        newClassicBeanDao.queryBuilder().where(NewClassicBeanDao.Properties.Pid.eq(pid)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteModelTabByPid(String pid) {
        List<ModelTab> modelTabs = loadModelTabByPid(pid);
        modelTabDao.deleteInTx(modelTabs);
    }

    /**
     * Deletes one row at a time: every device whose filter type passes isWifiDevice, then every
     * group of type GROUP_TYPE_COMMON_WIFI. Devices with no filter are kept. The prune step runs
     * last, once both tables have been reduced.
     */
    public void clearWifiDevice() {
        //删除设备列表中的联网设备
        List<BlueEqui> blueEquis = queryAllDevice();
        for (BlueEqui blueEqui : blueEquis) {
            BleDeviceFilter filter = blueEqui.getFilter();
            if (filter != null) {
                if (isWifiDevice(filter.getDeviceType())) {
                    blueEquiDao.delete(blueEqui);
                }
            }
        }
        //删除组列表中所有的联网场景组
        List<EquipeGroupBean> equipeGroupBeans = equipeGroupBeanDao.loadAll();
        for (EquipeGroupBean groupBean : equipeGroupBeans) {
            if (groupBean.getGrouptype() == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                equipeGroupBeanDao.delete(groupBean);
            }
        }

        //重新组合一下设备和组
        EquipeGroupUtils.pruneMissingDevices(null);
    }

    /**
     * Only device types 14 to 18 and 29 to 33 count as wifi devices; every other value, including
     * 0 and negatives, returns false.
     */
    public boolean isWifiDevice(int deviceType) {
        return deviceType == 14
                || deviceType == 15
                || deviceType == 16
                || deviceType == 17
                || deviceType == 18
                || deviceType == 29
                || deviceType == 30
                || deviceType == 31
                || deviceType == 32
                || deviceType == 33;
    }

    /**
     * Like the one-argument overload, but only deletes items that also carry this pid.
     */
    public void deleteAllByParentId(int parentClassId, String pid) {
        List<ModelItem> modelItems = queryModelItemByParentId(parentClassId, pid);
        if (!modelItems.isEmpty()) {
            modelItemDao.deleteInTx(modelItems);
        }
    }

    public List<ModelItem> queryModelItemByParentId(int parentClassId, String pid) {
        return modelItemDao.queryBuilder().where(
                ModelItemDao.Properties.ParentClassId.eq(parentClassId),
                ModelItemDao.Properties.Pid.eq(pid)
        ).list();
    }

    public List<ModelItem> queryModelItemByParentId(int parentClassId) {
        return modelItemDao.queryBuilder().where(ModelItemDao.Properties.ParentClassId.eq(parentClassId)).list();
    }

    public ModelListQoListBean queryModelByClassId(int modelClassId) {
        // getModelListQoListBeanDao returns the same field the other queries use directly, so it
        // also needs init to have run.
        List<ModelListQoListBean> modelListQoListBeans = getModelListQoListBeanDao().queryBuilder().where(ModelListQoListBeanDao.Properties.ModelClassId.eq(modelClassId)).list();
        if (modelListQoListBeans == null || modelListQoListBeans.isEmpty()) {
            return null;
        }
        return modelListQoListBeans.get(0);
    }

    public ModelTab queryModelTabByClassId(int modelClassId) {
        List<ModelTab> modelTabs = modelTabDao.queryBuilder().where(ModelTabDao.Properties.ModelClassId.eq(modelClassId)).list();
        if (modelTabs == null || modelTabs.isEmpty()) {
            return null;
        }
        return modelTabs.get(0);
    }

    public List<NewClassicBean> queryNewClassic(String pid) {
        return newClassicBeanDao.queryBuilder().where(
                NewClassicBeanDao.Properties.Pid.eq(pid)
        ).list();
    }

    public List<SegmentBean> querySegment() {
        // Detaches first so loadAll returns newly built objects rather than instances the session
        // has cached and callers may have changed.
        segmentBeanDao.detachAll();
        return segmentBeanDao.loadAll();
    }

    public UserBean queryUser() {
        // Orders by last login time, latest first, so the most recently logged-in user is
        // returned, or null when the table is empty.
        List<UserBean> list = userBeanDao.queryBuilder().orderDesc(UserBeanDao.Properties.LastLoginTime).list();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public UserBean queryUserByAccount(String account) {
        List<UserBean> list = userBeanDao.queryBuilder().where(UserBeanDao.Properties.Account.eq(account)).list();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void userSignOut(boolean sendMessage) {
        // Requires a current user from BlueDeviceManager; setLoginState is called on it without a
        // null check.
        UserBean user = BlueDeviceManager.getInstance().getUser();
        user.setLoginState(0);
        // Writes login state 0 for that user's row through the singleton's user DAO.
        DBManager.get().getUserBeanDao().update(user);

        // Clears the stored token by setting it to an empty string.
        AppPrefs.setToken("");

        //关闭和服务器的连接
        WifiDeviceManager.getInstance().closeConnection();
        //断开所有的蓝牙设备
        BleManager.getInstance().disconnectAllDevice();

        //清除联网设备
        clearWifiDevice();

        // The SIGN_OUT event is posted only when asked, and only after the database, token and
        // connections have been cleared, so receivers see the signed-out state.
        if (sendMessage) {
            EventBus.getDefault().post(new BlueMessage("SIGN_OUT"));
        }
    }

    /**
     * Private, so get is the only way to obtain an instance.
     */
    private DBManager() {

    }

    /**
     * Holds the single instance; it is created when this class is first initialized, which happens
     * through get.
     */
    public static class SingletonHolder {
        private static DBManager instance = new DBManager();

        private SingletonHolder() {
        }
    }
}
