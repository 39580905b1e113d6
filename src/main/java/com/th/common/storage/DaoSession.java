/*
 * Builds one database session that owns a DAO for each of 26 entity types and hands them out. The
 * constructor takes each DAO's config from the supplied map, clones it, gives the clone an
 * identity scope of the requested type, builds the DAO on that clone with a reference back to this
 * session, and registers the DAO under its entity class. Callers reach a DAO in one of two ways:
 * the typed getters return it directly, while the generic methods inherited from greenDAO's
 * AbstractDaoSession find it through the class registration. clear() later empties every identity
 * scope through the kept configs, and all references are fixed once the constructor returns.
 */
package com.th.common.storage;

import com.th.common.bean.NewClassicBean;
import com.th.common.bean.QCMode;
import com.th.common.bean.QCModeClass;
import com.th.common.db.BlueEqui;
import com.th.common.db.CharBean;
import com.th.common.db.CurtainsDiyAnimBean;
import com.th.common.db.CurtainsDiyBean;
import com.th.common.db.CurtainsTextBean;
import com.th.common.db.CurtainsTextHistoryBean;
import com.th.common.db.DeviceListBean;
import com.th.common.db.DiyAddModeData;
import com.th.common.db.DiyListQoListBean;
import com.th.common.db.EquipeGroupBean;
import com.th.common.db.GalleryClass;
import com.th.common.db.GalleryInfo;
import com.th.common.db.ModelCurtain;
import com.th.common.db.ModelItem;
import com.th.common.db.ModelListQoListBean;
import com.th.common.db.ModelTab;
import com.th.common.db.PhoneListBean;
import com.th.common.db.QCColorBean;
import com.th.common.db.QCSceneColorBean;
import com.th.common.db.RhythmCurtain;
import com.th.common.db.RhythmFirework;
import com.th.common.db.SegmentBean;
import com.th.common.db.UserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: Knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a private clone of its map entry holding this session's identity
     * scope. The fields are kept after the DAOs are built because clear() reaches the caches only
     * through them.
     */
    private final DaoConfig newClassicBeanDaoConfig;
    private final DaoConfig qCModeDaoConfig;
    private final DaoConfig qCModeClassDaoConfig;
    private final DaoConfig blueEquiDaoConfig;
    private final DaoConfig charBeanDaoConfig;
    private final DaoConfig curtainsDiyAnimBeanDaoConfig;
    private final DaoConfig curtainsDiyBeanDaoConfig;
    private final DaoConfig curtainsTextBeanDaoConfig;
    private final DaoConfig curtainsTextHistoryBeanDaoConfig;
    private final DaoConfig deviceListBeanDaoConfig;
    private final DaoConfig diyAddModeDataDaoConfig;
    private final DaoConfig diyListQoListBeanDaoConfig;
    private final DaoConfig equipeGroupBeanDaoConfig;
    private final DaoConfig galleryClassDaoConfig;
    private final DaoConfig galleryInfoDaoConfig;
    private final DaoConfig modelCurtainDaoConfig;
    private final DaoConfig modelItemDaoConfig;
    private final DaoConfig modelListQoListBeanDaoConfig;
    private final DaoConfig modelTabDaoConfig;
    private final DaoConfig phoneListBeanDaoConfig;
    private final DaoConfig qCColorBeanDaoConfig;
    private final DaoConfig qCSceneColorBeanDaoConfig;
    private final DaoConfig rhythmCurtainDaoConfig;
    private final DaoConfig rhythmFireworkDaoConfig;
    private final DaoConfig segmentBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    /**
     * One DAO per entity type, built once in the constructor and never replaced. Each getter below
     * returns the matching field, so every caller of a getter shares one instance and its cache.
     */
    private final NewClassicBeanDao newClassicBeanDao;
    private final QCModeDao qCModeDao;
    private final QCModeClassDao qCModeClassDao;
    private final BlueEquiDao blueEquiDao;
    private final CharBeanDao charBeanDao;
    private final CurtainsDiyAnimBeanDao curtainsDiyAnimBeanDao;
    private final CurtainsDiyBeanDao curtainsDiyBeanDao;
    private final CurtainsTextBeanDao curtainsTextBeanDao;
    private final CurtainsTextHistoryBeanDao curtainsTextHistoryBeanDao;
    private final DeviceListBeanDao deviceListBeanDao;
    private final DiyAddModeDataDao diyAddModeDataDao;
    private final DiyListQoListBeanDao diyListQoListBeanDao;
    private final EquipeGroupBeanDao equipeGroupBeanDao;
    private final GalleryClassDao galleryClassDao;
    private final GalleryInfoDao galleryInfoDao;
    private final ModelCurtainDao modelCurtainDao;
    private final ModelItemDao modelItemDao;
    private final ModelListQoListBeanDao modelListQoListBeanDao;
    private final ModelTabDao modelTabDao;
    private final PhoneListBeanDao phoneListBeanDao;
    private final QCColorBeanDao qCColorBeanDao;
    private final QCSceneColorBeanDao qCSceneColorBeanDao;
    private final RhythmCurtainDao rhythmCurtainDao;
    private final RhythmFireworkDao rhythmFireworkDao;
    private final SegmentBeanDao segmentBeanDao;
    private final UserBeanDao userBeanDao;

    /**
     * The type argument decides caching for all 26 DAOs at once: IdentityScopeType.None creates no
     * cache, while Session creates one cache per DAO. daoConfigMap must hold an entry for every
     * DAO class used below. If any key is missing, get returns null and the clone call throws
     * NullPointerException, so no session is created.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base class. Its generic insert, update, delete, load and query
        // methods run against this database through the DAOs registered further down.
        super(db);

        // Cloning gives this session its own copy of the config, so initIdentityScope fills the
        // copy and not the shared map entry. Two sessions built from the same map therefore keep
        // separate caches, and an object loaded in one is not returned by the other.
        newClassicBeanDaoConfig = daoConfigMap.get(NewClassicBeanDao.class).clone();
        // With Session type, the scope maps each primary key to the entity object already loaded,
        // so two loads of the same row return the same instance until clear() runs. With None, no
        // scope is set and each load builds a new object.
        newClassicBeanDaoConfig.initIdentityScope(type);

        qCModeDaoConfig = daoConfigMap.get(QCModeDao.class).clone();
        qCModeDaoConfig.initIdentityScope(type);

        qCModeClassDaoConfig = daoConfigMap.get(QCModeClassDao.class).clone();
        qCModeClassDaoConfig.initIdentityScope(type);

        blueEquiDaoConfig = daoConfigMap.get(BlueEquiDao.class).clone();
        blueEquiDaoConfig.initIdentityScope(type);

        charBeanDaoConfig = daoConfigMap.get(CharBeanDao.class).clone();
        charBeanDaoConfig.initIdentityScope(type);

        curtainsDiyAnimBeanDaoConfig = daoConfigMap.get(CurtainsDiyAnimBeanDao.class).clone();
        curtainsDiyAnimBeanDaoConfig.initIdentityScope(type);

        curtainsDiyBeanDaoConfig = daoConfigMap.get(CurtainsDiyBeanDao.class).clone();
        curtainsDiyBeanDaoConfig.initIdentityScope(type);

        curtainsTextBeanDaoConfig = daoConfigMap.get(CurtainsTextBeanDao.class).clone();
        curtainsTextBeanDaoConfig.initIdentityScope(type);

        curtainsTextHistoryBeanDaoConfig = daoConfigMap.get(CurtainsTextHistoryBeanDao.class).clone();
        curtainsTextHistoryBeanDaoConfig.initIdentityScope(type);

        deviceListBeanDaoConfig = daoConfigMap.get(DeviceListBeanDao.class).clone();
        deviceListBeanDaoConfig.initIdentityScope(type);

        diyAddModeDataDaoConfig = daoConfigMap.get(DiyAddModeDataDao.class).clone();
        diyAddModeDataDaoConfig.initIdentityScope(type);

        diyListQoListBeanDaoConfig = daoConfigMap.get(DiyListQoListBeanDao.class).clone();
        diyListQoListBeanDaoConfig.initIdentityScope(type);

        equipeGroupBeanDaoConfig = daoConfigMap.get(EquipeGroupBeanDao.class).clone();
        equipeGroupBeanDaoConfig.initIdentityScope(type);

        galleryClassDaoConfig = daoConfigMap.get(GalleryClassDao.class).clone();
        galleryClassDaoConfig.initIdentityScope(type);

        galleryInfoDaoConfig = daoConfigMap.get(GalleryInfoDao.class).clone();
        galleryInfoDaoConfig.initIdentityScope(type);

        modelCurtainDaoConfig = daoConfigMap.get(ModelCurtainDao.class).clone();
        modelCurtainDaoConfig.initIdentityScope(type);

        modelItemDaoConfig = daoConfigMap.get(ModelItemDao.class).clone();
        modelItemDaoConfig.initIdentityScope(type);

        modelListQoListBeanDaoConfig = daoConfigMap.get(ModelListQoListBeanDao.class).clone();
        modelListQoListBeanDaoConfig.initIdentityScope(type);

        modelTabDaoConfig = daoConfigMap.get(ModelTabDao.class).clone();
        modelTabDaoConfig.initIdentityScope(type);

        phoneListBeanDaoConfig = daoConfigMap.get(PhoneListBeanDao.class).clone();
        phoneListBeanDaoConfig.initIdentityScope(type);

        qCColorBeanDaoConfig = daoConfigMap.get(QCColorBeanDao.class).clone();
        qCColorBeanDaoConfig.initIdentityScope(type);

        qCSceneColorBeanDaoConfig = daoConfigMap.get(QCSceneColorBeanDao.class).clone();
        qCSceneColorBeanDaoConfig.initIdentityScope(type);

        rhythmCurtainDaoConfig = daoConfigMap.get(RhythmCurtainDao.class).clone();
        rhythmCurtainDaoConfig.initIdentityScope(type);

        rhythmFireworkDaoConfig = daoConfigMap.get(RhythmFireworkDao.class).clone();
        rhythmFireworkDaoConfig.initIdentityScope(type);

        segmentBeanDaoConfig = daoConfigMap.get(SegmentBeanDao.class).clone();
        segmentBeanDaoConfig.initIdentityScope(type);

        // This is the last config. Every config must have its scope set before the DAO block
        // below, because a DAO takes its config's identity scope when it is constructed.
        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs are ready, because each DAO reads its identity
        // scope from the config at construction. If a DAO were built before initIdentityScope ran,
        // it would keep no cache even in Session mode. Passing this gives each DAO a reference to
        // the session that owns it.
        newClassicBeanDao = new NewClassicBeanDao(newClassicBeanDaoConfig, this);
        qCModeDao = new QCModeDao(qCModeDaoConfig, this);
        qCModeClassDao = new QCModeClassDao(qCModeClassDaoConfig, this);
        blueEquiDao = new BlueEquiDao(blueEquiDaoConfig, this);
        charBeanDao = new CharBeanDao(charBeanDaoConfig, this);
        curtainsDiyAnimBeanDao = new CurtainsDiyAnimBeanDao(curtainsDiyAnimBeanDaoConfig, this);
        curtainsDiyBeanDao = new CurtainsDiyBeanDao(curtainsDiyBeanDaoConfig, this);
        curtainsTextBeanDao = new CurtainsTextBeanDao(curtainsTextBeanDaoConfig, this);
        curtainsTextHistoryBeanDao = new CurtainsTextHistoryBeanDao(curtainsTextHistoryBeanDaoConfig, this);
        deviceListBeanDao = new DeviceListBeanDao(deviceListBeanDaoConfig, this);
        diyAddModeDataDao = new DiyAddModeDataDao(diyAddModeDataDaoConfig, this);
        diyListQoListBeanDao = new DiyListQoListBeanDao(diyListQoListBeanDaoConfig, this);
        equipeGroupBeanDao = new EquipeGroupBeanDao(equipeGroupBeanDaoConfig, this);
        galleryClassDao = new GalleryClassDao(galleryClassDaoConfig, this);
        galleryInfoDao = new GalleryInfoDao(galleryInfoDaoConfig, this);
        modelCurtainDao = new ModelCurtainDao(modelCurtainDaoConfig, this);
        modelItemDao = new ModelItemDao(modelItemDaoConfig, this);
        modelListQoListBeanDao = new ModelListQoListBeanDao(modelListQoListBeanDaoConfig, this);
        modelTabDao = new ModelTabDao(modelTabDaoConfig, this);
        phoneListBeanDao = new PhoneListBeanDao(phoneListBeanDaoConfig, this);
        qCColorBeanDao = new QCColorBeanDao(qCColorBeanDaoConfig, this);
        qCSceneColorBeanDao = new QCSceneColorBeanDao(qCSceneColorBeanDaoConfig, this);
        rhythmCurtainDao = new RhythmCurtainDao(rhythmCurtainDaoConfig, this);
        rhythmFireworkDao = new RhythmFireworkDao(rhythmFireworkDaoConfig, this);
        segmentBeanDao = new SegmentBeanDao(segmentBeanDaoConfig, this);
        // The constructor order is clone and scope first, then build, then register. Adding a new
        // entity type needs one line in each of these three blocks, plus a field, a line in
        // clear() and a getter.
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // registerDao links an entity class to its DAO in the base class's registry. Generic calls
        // such as insert(entity) or loadAll(SomeBean.class) use that registry to pick the DAO from
        // the entity's class. A call with an entity class that is not registered here fails, even
        // if a typed getter exists for it. The keys come from the imports, so the first three here
        // come from the bean package and the rest from the db package.
        registerDao(NewClassicBean.class, newClassicBeanDao);
        registerDao(QCMode.class, qCModeDao);
        registerDao(QCModeClass.class, qCModeClassDao);
        registerDao(BlueEqui.class, blueEquiDao);
        registerDao(CharBean.class, charBeanDao);
        registerDao(CurtainsDiyAnimBean.class, curtainsDiyAnimBeanDao);
        registerDao(CurtainsDiyBean.class, curtainsDiyBeanDao);
        registerDao(CurtainsTextBean.class, curtainsTextBeanDao);
        registerDao(CurtainsTextHistoryBean.class, curtainsTextHistoryBeanDao);
        registerDao(DeviceListBean.class, deviceListBeanDao);
        registerDao(DiyAddModeData.class, diyAddModeDataDao);
        registerDao(DiyListQoListBean.class, diyListQoListBeanDao);
        registerDao(EquipeGroupBean.class, equipeGroupBeanDao);
        registerDao(GalleryClass.class, galleryClassDao);
        registerDao(GalleryInfo.class, galleryInfoDao);
        registerDao(ModelCurtain.class, modelCurtainDao);
        registerDao(ModelItem.class, modelItemDao);
        registerDao(ModelListQoListBean.class, modelListQoListBeanDao);
        registerDao(ModelTab.class, modelTabDao);
        registerDao(PhoneListBean.class, phoneListBeanDao);
        registerDao(QCColorBean.class, qCColorBeanDao);
        registerDao(QCSceneColorBean.class, qCSceneColorBeanDao);
        registerDao(RhythmCurtain.class, rhythmCurtainDao);
        registerDao(RhythmFirework.class, rhythmFireworkDao);
        registerDao(SegmentBean.class, segmentBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    /**
     * Empties the identity-scope cache of all 26 configs and leaves database rows untouched. Later
     * loads then build new entity objects instead of returning ones handed out earlier. Objects
     * that callers already hold stay as they are, so a later load of the same row returns a
     * different instance. In None mode the configs have no scope, so there is nothing to empty.
     * The order of the calls does not matter.
     */
    public void clear() {
        newClassicBeanDaoConfig.clearIdentityScope();
        qCModeDaoConfig.clearIdentityScope();
        qCModeClassDaoConfig.clearIdentityScope();
        blueEquiDaoConfig.clearIdentityScope();
        charBeanDaoConfig.clearIdentityScope();
        curtainsDiyAnimBeanDaoConfig.clearIdentityScope();
        curtainsDiyBeanDaoConfig.clearIdentityScope();
        curtainsTextBeanDaoConfig.clearIdentityScope();
        curtainsTextHistoryBeanDaoConfig.clearIdentityScope();
        deviceListBeanDaoConfig.clearIdentityScope();
        diyAddModeDataDaoConfig.clearIdentityScope();
        diyListQoListBeanDaoConfig.clearIdentityScope();
        equipeGroupBeanDaoConfig.clearIdentityScope();
        galleryClassDaoConfig.clearIdentityScope();
        galleryInfoDaoConfig.clearIdentityScope();
        modelCurtainDaoConfig.clearIdentityScope();
        modelItemDaoConfig.clearIdentityScope();
        modelListQoListBeanDaoConfig.clearIdentityScope();
        modelTabDaoConfig.clearIdentityScope();
        phoneListBeanDaoConfig.clearIdentityScope();
        qCColorBeanDaoConfig.clearIdentityScope();
        qCSceneColorBeanDaoConfig.clearIdentityScope();
        rhythmCurtainDaoConfig.clearIdentityScope();
        rhythmFireworkDaoConfig.clearIdentityScope();
        segmentBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, never a new one. Its cache is the one that clear()
     * empties, so objects it returns are shared with other callers of this session until clear()
     * runs.
     */
    public NewClassicBeanDao getNewClassicBeanDao() {
        return newClassicBeanDao;
    }

    public QCModeDao getQCModeDao() {
        return qCModeDao;
    }

    public QCModeClassDao getQCModeClassDao() {
        return qCModeClassDao;
    }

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

    /**
     * Calling this getter returns the same DAO that the generic session methods reach through the
     * DeviceListBean registration, so both paths share one cache.
     */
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

    public GalleryClassDao getGalleryClassDao() {
        return galleryClassDao;
    }

    public GalleryInfoDao getGalleryInfoDao() {
        return galleryInfoDao;
    }

    public ModelCurtainDao getModelCurtainDao() {
        return modelCurtainDao;
    }

    public ModelItemDao getModelItemDao() {
        return modelItemDao;
    }

    public ModelListQoListBeanDao getModelListQoListBeanDao() {
        return modelListQoListBeanDao;
    }

    /**
     * ModelTabDao is registered under ModelTab.class, so the generic load and query calls and this
     * getter both act on the same DAO.
     */
    public ModelTabDao getModelTabDao() {
        return modelTabDao;
    }

    public PhoneListBeanDao getPhoneListBeanDao() {
        return phoneListBeanDao;
    }

    public QCColorBeanDao getQCColorBeanDao() {
        return qCColorBeanDao;
    }

    public QCSceneColorBeanDao getQCSceneColorBeanDao() {
        return qCSceneColorBeanDao;
    }

    public RhythmCurtainDao getRhythmCurtainDao() {
        return rhythmCurtainDao;
    }

    public RhythmFireworkDao getRhythmFireworkDao() {
        return rhythmFireworkDao;
    }

    public SegmentBeanDao getSegmentBeanDao() {
        return segmentBeanDao;
    }

    /**
     * This is the last of the 26 getters, one for each DAO field. Each returns a final reference
     * that is set once, so the result never changes over the session's life.
     */
    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
