/*
 * Opens the app's greenDAO database through the generated DaoMaster.OpenHelper and, when the
 * stored schema version is older, hands the upgrade to DbMigrationHelper. The helper gets a
 * callback that creates or drops all tables through DaoMaster, followed by the DAO classes of the
 * entities whose tables take part in the migration.
 */
package com.th.common.db;

import android.content.Context;

import com.th.common.storage.BlueEquiDao;
import com.th.common.storage.CharBeanDao;
import com.th.common.storage.CurtainsDiyAnimBeanDao;
import com.th.common.storage.CurtainsDiyBeanDao;
import com.th.common.storage.CurtainsTextBeanDao;
import com.th.common.storage.CurtainsTextHistoryBeanDao;
import com.th.common.storage.DaoMaster;
import com.th.common.storage.DeviceListBeanDao;
import com.th.common.storage.DiyAddModeDataDao;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.storage.GalleryClassDao;
import com.th.common.storage.GalleryInfoDao;
import com.th.common.storage.ModelCurtainDao;
import com.th.common.storage.ModelItemDao;
import com.th.common.storage.ModelListQoListBeanDao;
import com.th.common.storage.ModelTabDao;
import com.th.common.storage.NewClassicBeanDao;
import com.th.common.storage.PhoneListBeanDao;
import com.th.common.storage.QCColorBeanDao;
import com.th.common.storage.QCSceneColorBeanDao;
import com.th.common.storage.RhythmCurtainDao;
import com.th.common.storage.SegmentBeanDao;
import com.th.common.storage.UserBeanDao;

import migration.DbMigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MyGreenDaoUpgradeOpenHelper extends DaoMaster.OpenHelper {
    /**
     * The name is the database file name that the greenDAO helper opens or creates.
     */
    public MyGreenDaoUpgradeOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callback is given first and the DAO classes follow as trailing arguments; an entity
        // must be listed here for its DAO class to be handed to the migration.
        DbMigrationHelper.migrate(db, new DbMigrationHelper.MigrationCallback() {
            @Override
            public void onCreateAllTables(Database db1, boolean ifNotExists) {
                // With ifNotExists true, tables that already exist are skipped instead of making
                // the statement fail.
                DaoMaster.createAllTables(db1, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db1, boolean ifExists) {
                // With ifExists true, dropping a table that is absent does not raise an error.
                DaoMaster.dropAllTables(db1, ifExists);
            }
        }, BlueEquiDao.class, DeviceListBeanDao.class, ModelListQoListBeanDao.class, PhoneListBeanDao.class,
                DiyAddModeDataDao.class, EquipeGroupBeanDao.class, QCColorBeanDao.class, QCSceneColorBeanDao.class,
                UserBeanDao.class, ModelTabDao.class, ModelItemDao.class, CurtainsDiyBeanDao.class, CurtainsTextBeanDao.class,
                CurtainsTextHistoryBeanDao.class, GalleryClassDao.class, GalleryInfoDao.class, CharBeanDao.class, RhythmCurtainDao.class,
                ModelCurtainDao.class, CurtainsDiyAnimBeanDao.class, SegmentBeanDao.class, NewClassicBeanDao.class);
    }
}
