/*
 * Maps BlueEqui objects to rows of the SQLite table BlueName through the greenDAO AbstractDao base
 * class, keyed by a nullable Long id. Four places describe the same 21-column layout: the
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind positions in both
 * bindValues overloads, and the 0-based cursor offsets in both readEntity methods. A change to one
 * of them must be copied to all the others. Booleans are stored as 0/1 integers, and the
 * BleDeviceFilter field is stored as text through filterConverter. When an entity is inserted
 * without an id, SQLite assigns one and updateKeyAfterInsert writes it back onto the entity.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.db.BlueEqui;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO  for table "BlueName".
 */
public class BlueEquiDao extends AbstractDao<BlueEqui, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "BlueName";

    /**
     * Properties of entity BlueEqui.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal equals the cursor offset used in readEntity and is one less
         * than the bind position, e.g. Id is ordinal 0, read at offset + 0 and bound at position
         * 1. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property MScanRecord = new Property(3, byte[].class, "mScanRecord", false, "mScanRecord");
        public final static Property MRssi = new Property(4, int.class, "mRssi", false, "mRssi");
        public final static Property MTimestampNanos = new Property(5, long.class, "mTimestampNanos", false, "mTimestampNanos");
        public final static Property Mac = new Property(6, String.class, "mac", false, "mac");
        /**
         * From here on most column names are upper snake case while the field names stay camel
         * case, so SQL must use the column name given here, e.g. FILTER rather than filter;
         * realName is the exception.
         */
        public final static Property Filter = new Property(7, String.class, "filter", false, "FILTER");
        public final static Property RealName = new Property(8, String.class, "realName", false, "realName");
        public final static Property WifiConfig = new Property(9, boolean.class, "wifiConfig", false, "WIFI_CONFIG");
        public final static Property WifiOnline = new Property(10, boolean.class, "wifiOnline", false, "WIFI_ONLINE");
        public final static Property CloudGroupId = new Property(11, long.class, "cloudGroupId", false, "CLOUD_GROUP_ID");
        public final static Property CloudName = new Property(12, String.class, "cloudName", false, "CLOUD_NAME");
        public final static Property CloudDeviceId = new Property(13, long.class, "cloudDeviceId", false, "CLOUD_DEVICE_ID");
        public final static Property WlanMac = new Property(14, String.class, "wlanMac", false, "WLAN_MAC");
        public final static Property Subscribe = new Property(15, boolean.class, "subscribe", false, "SUBSCRIBE");
        public final static Property NewDevice = new Property(16, boolean.class, "newDevice", false, "NEW_DEVICE");
        public final static Property Share = new Property(17, boolean.class, "share", false, "SHARE");
        public final static Property SwitchStatus = new Property(18, int.class, "switchStatus", false, "SWITCH_STATUS");
        public final static Property DeviceAuthCode = new Property(19, long.class, "deviceAuthCode", false, "DEVICE_AUTH_CODE");
        public final static Property DeviceResetTag = new Property(20, boolean.class, "deviceResetTag", false, "DEVICE_RESET_TAG");
    }

    /**
     * Converts a BleDeviceFilter to and from the String held in the FILTER column, and this one
     * instance serves every bind and read of the DAO.
     */
    private final BlueEqui.CatConverter filterConverter = new BlueEqui.CatConverter();

    public BlueEquiDao(DaoConfig config) {
        super(config);
    }

    public BlueEquiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves the existing table and its rows untouched;
        // with false, SQLite rejects the CREATE because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by Java primitives are NOT NULL, while id and the String, byte[] and
        // filter columns accept NULL. The AUTOINCREMENT id lets SQLite choose a key when none is
        // bound.
        db.execSQL("CREATE TABLE " + constraint + "\"BlueName\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"mScanRecord\" BLOB," + // 3: mScanRecord
                "\"mRssi\" INTEGER NOT NULL ," + // 4: mRssi
                "\"mTimestampNanos\" INTEGER NOT NULL ," + // 5: mTimestampNanos
                "\"mac\" TEXT," + // 6: mac
                "\"FILTER\" TEXT," + // 7: filter
                "\"realName\" TEXT," + // 8: realName
                "\"WIFI_CONFIG\" INTEGER NOT NULL ," + // 9: wifiConfig
                "\"WIFI_ONLINE\" INTEGER NOT NULL ," + // 10: wifiOnline
                "\"CLOUD_GROUP_ID\" INTEGER NOT NULL ," + // 11: cloudGroupId
                "\"CLOUD_NAME\" TEXT," + // 12: cloudName
                "\"CLOUD_DEVICE_ID\" INTEGER NOT NULL ," + // 13: cloudDeviceId
                "\"WLAN_MAC\" TEXT," + // 14: wlanMac
                "\"SUBSCRIBE\" INTEGER NOT NULL ," + // 15: subscribe
                "\"NEW_DEVICE\" INTEGER NOT NULL ," + // 16: newDevice
                "\"SHARE\" INTEGER NOT NULL ," + // 17: share
                "\"SWITCH_STATUS\" INTEGER NOT NULL ," + // 18: switchStatus
                "\"DEVICE_AUTH_CODE\" INTEGER NOT NULL ," + // 19: deviceAuthCode
                "\"DEVICE_RESET_TAG\" INTEGER NOT NULL );"); // 20: deviceResetTag
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQL error, and either way every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BlueName\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BlueEqui entity) {
        // The statement may be reused, so clearing first is what makes a column skipped below for
        // a null value become NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound so the AUTOINCREMENT column supplies a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bind positions are the Property ordinal plus one, so type, ordinal 2, goes to position
        // 3.
        stmt.bindLong(3, entity.getType());

        byte[] mScanRecord = entity.getMScanRecord();
        if (mScanRecord != null) {
            stmt.bindBlob(4, mScanRecord);
        }
        stmt.bindLong(5, entity.getMRssi());
        stmt.bindLong(6, entity.getMTimestampNanos());

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(7, mac);
        }

        BleDeviceFilter filter = entity.getFilter();
        if (filter != null) {
            // Only a non-null filter reaches the converter, and a null one leaves position 8 NULL,
            // which readEntity turns back into null without calling the converter.
            stmt.bindString(8, filterConverter.convertToDatabaseValue(filter));
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(9, realName);
        }
        // true binds 1L and false 0L to fit the INTEGER NOT NULL column, and readEntity rebuilds
        // the flag with getShort != 0.
        stmt.bindLong(10, entity.getWifiConfig() ? 1L : 0L);
        stmt.bindLong(11, entity.getWifiOnline() ? 1L : 0L);
        stmt.bindLong(12, entity.getCloudGroupId());

        String cloudName = entity.getCloudName();
        if (cloudName != null) {
            stmt.bindString(13, cloudName);
        }
        stmt.bindLong(14, entity.getCloudDeviceId());

        String wlanMac = entity.getWlanMac();
        if (wlanMac != null) {
            stmt.bindString(15, wlanMac);
        }
        stmt.bindLong(16, entity.getSubscribe() ? 1L : 0L);
        stmt.bindLong(17, entity.getNewDevice()  ? 1L : 0L);
        stmt.bindLong(18, entity.getShare()  ? 1L : 0L);
        stmt.bindLong(19, entity.getSwitchStatus());
        stmt.bindLong(20, entity.getDeviceAuthCode());
        stmt.bindLong(21, entity.getDeviceResetTag()  ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BlueEqui entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; both
        // must keep identical positions and null handling.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());

        byte[] mScanRecord = entity.getMScanRecord();
        if (mScanRecord != null) {
            stmt.bindBlob(4, mScanRecord);
        }
        stmt.bindLong(5, entity.getMRssi());
        stmt.bindLong(6, entity.getMTimestampNanos());

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(7, mac);
        }

        BleDeviceFilter filter = entity.getFilter();
        if (filter != null) {
            stmt.bindString(8, filterConverter.convertToDatabaseValue(filter));
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(9, realName);
        }
        stmt.bindLong(10, entity.getWifiConfig() ? 1L : 0L);
        stmt.bindLong(11, entity.getWifiOnline() ? 1L : 0L);
        stmt.bindLong(12, entity.getCloudGroupId());

        String cloudName = entity.getCloudName();
        if (cloudName != null) {
            stmt.bindString(13, cloudName);
        }
        stmt.bindLong(14, entity.getCloudDeviceId());

        String wlanMac = entity.getWlanMac();
        if (wlanMac != null) {
            stmt.bindString(15, wlanMac);
        }
        stmt.bindLong(16, entity.getSubscribe() ? 1L : 0L);
        stmt.bindLong(17, entity.getNewDevice()  ? 1L : 0L);
        stmt.bindLong(18, entity.getShare()  ? 1L : 0L);
        stmt.bindLong(19, entity.getSwitchStatus());
        stmt.bindLong(20, entity.getDeviceAuthCode());
        stmt.bindLong(21, entity.getDeviceResetTag()  ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is the first column of this entity's block, and offset shifts that block when the
        // cursor holds other columns first, e.g. offset 3 reads the id from cursor column 3. A
        // NULL id gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlueEqui readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first so that NULL becomes null instead of a
        // default value, and NOT NULL columns are read directly. Flags use getShort != 0, so 1
        // gives true, 0 gives false, and any other nonzero value also gives true. The arguments
        // follow the constructor's parameter order, which mirrors the column order.
        BlueEqui entity = new BlueEqui( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // mScanRecord
            cursor.getInt(offset + 4), // mRssi
            cursor.getLong(offset + 5), // mTimestampNanos
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mac
            cursor.isNull(offset + 7) ? null : filterConverter.convertToEntityProperty(cursor.getString(offset + 7)), // filter
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // realName
            cursor.getShort(offset + 9) != 0, // wifiConfig
            cursor.getShort(offset + 10) != 0, // wifiOnline
            cursor.getLong(offset + 11), // cloudGroupId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cloudName
            cursor.getLong(offset + 13), // cloudDeviceId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wlanMac
            cursor.getShort(offset + 15) != 0, // subscribe
            cursor.getShort(offset + 16) != 0, // newDevice
            cursor.getShort(offset + 17) != 0, // share
            cursor.getInt(offset + 18), // switchStatus
            cursor.getLong(offset + 19), // deviceAuthCode
            cursor.getShort(offset + 20) != 0 // deviceResetTag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlueEqui entity, int offset) {
        // Refills an existing entity in place with the same mapping as the constructor-based
        // readEntity, so the two must change together. Every field is overwritten, and nullable
        // ones are set back to null when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setMScanRecord(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setMRssi(cursor.getInt(offset + 4));
        entity.setMTimestampNanos(cursor.getLong(offset + 5));
        entity.setMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilter(cursor.isNull(offset + 7) ? null : filterConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setRealName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWifiConfig(cursor.getShort(offset + 9) != 0);
        entity.setWifiOnline(cursor.getShort(offset + 10) != 0);
        entity.setCloudGroupId(cursor.getLong(offset + 11));
        entity.setCloudName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCloudDeviceId(cursor.getLong(offset + 13));
        entity.setWlanMac(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSubscribe(cursor.getShort(offset + 15) != 0);
        entity.setNewDevice(cursor.getShort(offset + 16) != 0);
        entity.setShare(cursor.getShort(offset + 17) != 0);
        entity.setSwitchStatus(cursor.getInt(offset + 18));
        entity.setDeviceAuthCode(cursor.getLong(offset + 19));
        entity.setDeviceResetTag(cursor.getShort(offset + 20) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BlueEqui entity, long rowId) {
        // Receives the row id SQLite reported for the insert and stores it as the key, so getKey
        // and hasKey see it afterwards, e.g. an entity with a null id inserted as row 42 ends up
        // with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlueEqui entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BlueEqui entity) {
        // Expects a non-null entity, and returns true only once an id has been set, either by the
        // caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
}
