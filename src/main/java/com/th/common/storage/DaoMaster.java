/*
 * Defines the greenDAO schema at version 2 and is the entry point for opening it. The master wraps
 * an open database, registers one DAO class for each of the 26 tables, and hands out DaoSession
 * objects that share those registered configs. The nested helpers plug into Android's open/upgrade
 * cycle: OpenHelper creates every table the first time the file is opened, and DevOpenHelper
 * handles any upgrade by dropping and recreating every table. The table list appears three times
 * (create, drop, register), and all three must stay in step.
 */
package com.th.common.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base master and to both helper constructors. Android compares it with the
     * version stored in the database file and calls onUpgrade when the file is older. Adding or
     * changing a table therefore needs this number raised, or existing installs never reach the
     * upgrade path.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call emits one CREATE TABLE for its entity. With ifNotExists false, a table that
        // already exists makes the statement fail. The order does not matter, because no statement
        // here declares a foreign key to another table.
        NewClassicBeanDao.createTable(db, ifNotExists);
        QCModeDao.createTable(db, ifNotExists);
        QCModeClassDao.createTable(db, ifNotExists);
        BlueEquiDao.createTable(db, ifNotExists);
        CharBeanDao.createTable(db, ifNotExists);
        CurtainsDiyAnimBeanDao.createTable(db, ifNotExists);
        CurtainsDiyBeanDao.createTable(db, ifNotExists);
        CurtainsTextBeanDao.createTable(db, ifNotExists);
        CurtainsTextHistoryBeanDao.createTable(db, ifNotExists);
        DeviceListBeanDao.createTable(db, ifNotExists);
        DiyAddModeDataDao.createTable(db, ifNotExists);
        DiyListQoListBeanDao.createTable(db, ifNotExists);
        EquipeGroupBeanDao.createTable(db, ifNotExists);
        GalleryClassDao.createTable(db, ifNotExists);
        GalleryInfoDao.createTable(db, ifNotExists);
        ModelCurtainDao.createTable(db, ifNotExists);
        ModelItemDao.createTable(db, ifNotExists);
        ModelListQoListBeanDao.createTable(db, ifNotExists);
        ModelTabDao.createTable(db, ifNotExists);
        PhoneListBeanDao.createTable(db, ifNotExists);
        QCColorBeanDao.createTable(db, ifNotExists);
        QCSceneColorBeanDao.createTable(db, ifNotExists);
        RhythmCurtainDao.createTable(db, ifNotExists);
        RhythmFireworkDao.createTable(db, ifNotExists);
        SegmentBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors the create list. Passing ifExists true lets this run against a file where some
        // tables were never created, without failing partway through.
        NewClassicBeanDao.dropTable(db, ifExists);
        QCModeDao.dropTable(db, ifExists);
        QCModeClassDao.dropTable(db, ifExists);
        BlueEquiDao.dropTable(db, ifExists);
        CharBeanDao.dropTable(db, ifExists);
        CurtainsDiyAnimBeanDao.dropTable(db, ifExists);
        CurtainsDiyBeanDao.dropTable(db, ifExists);
        CurtainsTextBeanDao.dropTable(db, ifExists);
        CurtainsTextHistoryBeanDao.dropTable(db, ifExists);
        DeviceListBeanDao.dropTable(db, ifExists);
        DiyAddModeDataDao.dropTable(db, ifExists);
        DiyListQoListBeanDao.dropTable(db, ifExists);
        EquipeGroupBeanDao.dropTable(db, ifExists);
        GalleryClassDao.dropTable(db, ifExists);
        GalleryInfoDao.dropTable(db, ifExists);
        ModelCurtainDao.dropTable(db, ifExists);
        ModelItemDao.dropTable(db, ifExists);
        ModelListQoListBeanDao.dropTable(db, ifExists);
        ModelTabDao.dropTable(db, ifExists);
        PhoneListBeanDao.dropTable(db, ifExists);
        QCColorBeanDao.dropTable(db, ifExists);
        QCSceneColorBeanDao.dropTable(db, ifExists);
        RhythmCurtainDao.dropTable(db, ifExists);
        RhythmFireworkDao.dropTable(db, ifExists);
        SegmentBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or the destructive onUpgrade
        // as needed. An older file therefore loses all its rows before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Lets callers pass a raw Android database. It is wrapped in StandardDatabase so the rest of
     * the class only deals with greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig (table name, columns, key) into daoConfigMap. Every
        // session created later reads its DAOs from this map, so a table missing here has no DAO
        // in any session.
        registerDaoClass(NewClassicBeanDao.class);
        registerDaoClass(QCModeDao.class);
        registerDaoClass(QCModeClassDao.class);
        registerDaoClass(BlueEquiDao.class);
        registerDaoClass(CharBeanDao.class);
        registerDaoClass(CurtainsDiyAnimBeanDao.class);
        registerDaoClass(CurtainsDiyBeanDao.class);
        registerDaoClass(CurtainsTextBeanDao.class);
        registerDaoClass(CurtainsTextHistoryBeanDao.class);
        registerDaoClass(DeviceListBeanDao.class);
        registerDaoClass(DiyAddModeDataDao.class);
        registerDaoClass(DiyListQoListBeanDao.class);
        registerDaoClass(EquipeGroupBeanDao.class);
        registerDaoClass(GalleryClassDao.class);
        registerDaoClass(GalleryInfoDao.class);
        registerDaoClass(ModelCurtainDao.class);
        registerDaoClass(ModelItemDao.class);
        registerDaoClass(ModelListQoListBeanDao.class);
        registerDaoClass(ModelTabDao.class);
        registerDaoClass(PhoneListBeanDao.class);
        registerDaoClass(QCColorBeanDao.class);
        registerDaoClass(QCSceneColorBeanDao.class);
        registerDaoClass(RhythmCurtainDao.class);
        registerDaoClass(RhythmFireworkDao.class);
        registerDaoClass(SegmentBeanDao.class);
        registerDaoClass(UserBeanDao.class);
    }

    /**
     * Uses IdentityScopeType.Session, so within one session loading the same row key twice returns
     * the same cached entity instance.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Same as newSession(), but the caller picks the identity scope, for example None to get fresh
     * objects on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Both constructors pin the helper to SCHEMA_VERSION, so subclasses cannot open the file
         * at a different version. Subclasses supply the upgrade behaviour.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the file has no tables yet, so the strict, non-IF-NOT-EXISTS create
            // is expected to succeed.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any version jump, for example from 1 to 2, is handled the same way. Every table is
            // dropped with IF EXISTS and then rebuilt through onCreate, so all stored data is
            // discarded rather than migrated.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
