/*
 * Maps DeviceListBean objects to rows of one SQLite table through greenDAO's AbstractDao, keyed by
 * a Long id. createTable and dropTable manage the table, the two bindValues overloads copy an
 * entity into a statement, and readKey and readEntity copy a cursor row back. Column position is
 * the shared contract: the Property ordinal, the column order in createTable, the bind index minus
 * one and the cursor offset must all agree.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.DeviceListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DeviceListBeanDao extends AbstractDao<DeviceListBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which build their SQL from literals
     * rather than from this constant.
     */
    public static final String TABLENAME = "DeviceListBean";

    /**
     * Properties of entity DeviceListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, so Id at 0 binds to index 1 and reads from
         * offset + 0; the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RhythmId = new Property(1, Integer.class, "rhythmId", false, "rhythmId");
        public final static Property RhythmName = new Property(2, String.class, "rhythmName", false, "rhythmName");
        public final static Property RhythmOrder = new Property(3, String.class, "rhythmOrder", false, "rhythmOrder");
        public final static Property RhythmType = new Property(4, Integer.class, "rhythmType", false, "rhythmType");
        /**
         * This column name is upper case, unlike its neighbours, and must match
         * RHYTHM_MODEL_DIRECTION in createTable.
         */
        public final static Property RhythmModelDirection = new Property(5, String.class, "rhythmModelDirection", false, "RHYTHM_MODEL_DIRECTION");
        public final static Property RhythmSpeed = new Property(6, Integer.class, "rhythmSpeed", false, "rhythmSpeed");
    }

    /**
     * One instance serves both the bind and read paths, so the TEXT written is read back by the
     * same converter; null lists and SQL NULL values never reach it.
     */
    private final DeviceListBean.RhythmModel rhythmModelDirectionConverter = new DeviceListBean.RhythmModel();

    public DeviceListBeanDao(DaoConfig config) {
        super(config);
    }

    public DeviceListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword off the quoted name: true gives CREATE TABLE IF NOT
        // EXISTS "DeviceListBean", while false makes SQLite fail if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick the id when bindValues leaves index 1 unbound for an
        // entity whose id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"DeviceListBean\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"rhythmId\" INTEGER," + // 1: rhythmId
                "\"rhythmName\" TEXT," + // 2: rhythmName
                "\"rhythmOrder\" TEXT," + // 3: rhythmOrder
                "\"rhythmType\" INTEGER," + // 4: rhythmType
                "\"RHYTHM_MODEL_DIRECTION\" TEXT," + // 5: rhythmModelDirection
                "\"rhythmSpeed\" INTEGER);"); // 6: rhythmSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQL error; either way every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DeviceListBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceListBean entity) {
        // Clearing first means a field that is null on this entity, and so skipped below, is
        // written as NULL instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer rhythmId = entity.getRhythmId();
        if (rhythmId != null) {
            stmt.bindLong(2, rhythmId);
        }
 
        String rhythmName = entity.getRhythmName();
        if (rhythmName != null) {
            stmt.bindString(3, rhythmName);
        }
 
        String rhythmOrder = entity.getRhythmOrder();
        if (rhythmOrder != null) {
            stmt.bindString(4, rhythmOrder);
        }
 
        Integer rhythmType = entity.getRhythmType();
        if (rhythmType != null) {
            stmt.bindLong(5, rhythmType);
        }
 
        List<DeviceListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        if (rhythmModelDirection != null) {
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
 
        Integer rhythmSpeed = entity.getRhythmSpeed();
        if (rhythmSpeed != null) {
            stmt.bindLong(7, rhythmSpeed);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; edit the
     * two together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer rhythmId = entity.getRhythmId();
        if (rhythmId != null) {
            stmt.bindLong(2, rhythmId);
        }
 
        String rhythmName = entity.getRhythmName();
        if (rhythmName != null) {
            stmt.bindString(3, rhythmName);
        }
 
        String rhythmOrder = entity.getRhythmOrder();
        if (rhythmOrder != null) {
            stmt.bindString(4, rhythmOrder);
        }
 
        Integer rhythmType = entity.getRhythmType();
        if (rhythmType != null) {
            stmt.bindLong(5, rhythmType);
        }
 
        List<DeviceListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        if (rhythmModelDirection != null) {
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
 
        Integer rhythmSpeed = entity.getRhythmSpeed();
        if (rhythmSpeed != null) {
            stmt.bindLong(7, rhythmSpeed);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceListBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so SQL NULL becomes a null field rather than
        // the 0 that getInt or getLong would give.
        DeviceListBean entity = new DeviceListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // rhythmId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rhythmName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rhythmOrder
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rhythmType
            cursor.isNull(offset + 5) ? null : rhythmModelDirectionConverter.convertToEntityProperty(cursor.getString(offset + 5)), // rhythmModelDirection
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // rhythmSpeed
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRhythmId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRhythmName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRhythmOrder(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRhythmType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRhythmModelDirection(cursor.isNull(offset + 5) ? null : rhythmModelDirectionConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setRhythmSpeed(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DeviceListBean entity, long rowId) {
        // Writes the row id chosen by the database back into the entity so later updates and
        // deletes find it by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceListBean entity) {
        // Unlike getKey this needs a non-null entity; an id is present after updateKeyAfterInsert.
        return entity.getId() != null;
    }
 
    @Override    
    public final boolean isEntityUpdateable() {
        // True since the entity has setters, which the in-place readEntity and
        // updateKeyAfterInsert use.
        return true;
    }
    
}
