/*
 * Maps PhoneListBean entities to a seven-column SQLite table keyed by a Long _id through
 * greenDAO's AbstractDao. Every non-key field is an Integer, a String or a list, so each may be
 * null, and bindValues and readEntity check each one. The rhythmModelDirection list is turned into
 * text by one converter when binding parameter 6 and turned back into a list when reading
 * offset+5. Bind indices run 1 to 7 and cursor offsets run 0 to 6 in the column order of
 * createTable, so adding a column means changing all of them together.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.PhoneListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PhoneListBean".
*/
public class PhoneListBeanDao extends AbstractDao<PhoneListBean, Long> {

    public static final String TABLENAME = "PhoneListBean";

    /**
     * Properties of entity PhoneListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer.class rather than int.class makes the field nullable, which matches the
         * RHYTHM_ID column having no NOT NULL constraint.
         */
        public final static Property RhythmId = new Property(1, Integer.class, "rhythmId", false, "RHYTHM_ID");
        public final static Property RhythmName = new Property(2, String.class, "rhythmName", false, "RHYTHM_NAME");
        public final static Property RhythmOrder = new Property(3, String.class, "rhythmOrder", false, "RHYTHM_ORDER");
        public final static Property RhythmType = new Property(4, Integer.class, "rhythmType", false, "RHYTHM_TYPE");
        /**
         * Declared String because the column holds the text made by the converter, while the
         * entity field is a List of RhythmModelDirectionBean.
         */
        public final static Property RhythmModelDirection = new Property(5, String.class, "rhythmModelDirection", false, "RHYTHM_MODEL_DIRECTION");
        public final static Property RhythmSpeed = new Property(6, Integer.class, "rhythmSpeed", false, "RHYTHM_SPEED");
    }

    /**
     * One instance serves every bind and read in this DAO, so stored text and parsed text go
     * through the same converter.
     */
    private final PhoneListBean.RhythmModelDirection rhythmModelDirectionConverter = new PhoneListBean.RhythmModelDirection();

    public PhoneListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PhoneListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true prefixes "IF NOT EXISTS", so calling this on an existing table does nothing; false
        // makes an existing table an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint. A NULL _id on insert makes SQLite assign the key, and
        // every other column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PhoneListBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RHYTHM_ID\" INTEGER," + // 1: rhythmId
                "\"RHYTHM_NAME\" TEXT," + // 2: rhythmName
                "\"RHYTHM_ORDER\" TEXT," + // 3: rhythmOrder
                "\"RHYTHM_TYPE\" INTEGER," + // 4: rhythmType
                "\"RHYTHM_MODEL_DIRECTION\" TEXT," + // 5: rhythmModelDirection
                "\"RHYTHM_SPEED\" INTEGER);"); // 6: rhythmSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PhoneListBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PhoneListBean entity) {
        // Without clearing, a null field in this entity would keep the value bound for the
        // previous entity on the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A non-null Integer is widened for bindLong, so rhythmId 12 is bound as 12L; null leaves
        // parameter 2 NULL.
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
 
        List<PhoneListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        if (rhythmModelDirection != null) {
            // The list column sits at parameter 6, between two Integer columns, because bind order
            // follows ordinals, not types. A null list skips the converter.
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
 
        Integer rhythmSpeed = entity.getRhythmSpeed();
        if (rhythmSpeed != null) {
            // Last parameter, 7, for ordinal 6.
            stmt.bindLong(7, rhythmSpeed);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PhoneListBean entity) {
        // Repeats the DatabaseStatement overload for Android's SQLiteStatement, and the two must
        // stay identical in index order.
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
 
        List<PhoneListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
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
        // Only the _id column at offset+0 is read, and NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhoneListBean readEntity(Cursor cursor, int offset) {
        // Each value comes from offset plus its ordinal, so with offset 0, rhythmSpeed is column
        // 6. The isNull checks keep NULL integer columns as null, since getInt returns a primitive
        // and cannot express null.
        PhoneListBean entity = new PhoneListBean( //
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
    public void readEntity(Cursor cursor, PhoneListBean entity, int offset) {
        // Sets each field of an existing entity from the same columns and with the same null rules
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRhythmId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRhythmName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRhythmOrder(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRhythmType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRhythmModelDirection(cursor.isNull(offset + 5) ? null : rhythmModelDirectionConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setRhythmSpeed(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PhoneListBean entity, long rowId) {
        // Writes the id SQLite assigned back into the entity, so it can be updated or deleted by
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhoneListBean entity) {
        // A null entity and an entity not yet inserted both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhoneListBean entity) {
        // Calls getId without a guard, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class modify these entities, for example setting their key
        // after insert.
        return true;
    }
    
}
