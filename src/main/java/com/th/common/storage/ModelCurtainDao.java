/*
 * Maps ModelCurtain objects to rows of the three-column "ModelCurtain" SQLite table through
 * greenDAO's AbstractDao, with a Long key in _id and two text fields. bindValues writes an entity
 * into a statement, and readKey and both readEntity overloads read a cursor row back. All of them
 * use the ordinals in Properties as positions: cursor column offset+n and statement slot n+1.
 * updateKeyAfterInsert copies the row id SQLite assigns back into the entity.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.ModelCurtain;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ModelCurtain".
*/
public class ModelCurtainDao extends AbstractDao<ModelCurtain, Long> {

    public static final String TABLENAME = "ModelCurtain";

    /**
     * Properties of entity ModelCurtain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read from offset+0 and bound to slot 1; RhythmCurtainTypeValue at 2 uses
         * offset+2 and slot 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RhythmCurtainTypeName = new Property(1, String.class, "rhythmCurtainTypeName", false, "RHYTHM_CURTAIN_TYPE_NAME");
        public final static Property RhythmCurtainTypeValue = new Property(2, String.class, "rhythmCurtainTypeValue", false, "RHYTHM_CURTAIN_TYPE_VALUE");
    }


    public ModelCurtainDao(DaoConfig config) {
        super(config);
    }
    
    public ModelCurtainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT, so an entity whose two strings are null still
        // inserts as a row holding only its new _id.
        db.execSQL("CREATE TABLE " + constraint + "\"ModelCurtain\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RHYTHM_CURTAIN_TYPE_NAME\" TEXT," + // 1: rhythmCurtainTypeName
                "\"RHYTHM_CURTAIN_TYPE_VALUE\" TEXT);"); // 2: rhythmCurtainTypeValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ModelCurtain\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ModelCurtain entity) {
        // Clearing first makes each null field skipped below bind as NULL instead of keeping a
        // value from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, slot 1 stays unbound and the AUTOINCREMENT key is chosen by SQLite on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rhythmCurtainTypeName = entity.getRhythmCurtainTypeName();
        if (rhythmCurtainTypeName != null) {
            stmt.bindString(2, rhythmCurtainTypeName);
        }
 
        String rhythmCurtainTypeValue = entity.getRhythmCurtainTypeValue();
        if (rhythmCurtainTypeValue != null) {
            stmt.bindString(3, rhythmCurtainTypeValue);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ModelCurtain entity) {
        // Binds the same slots for a raw Android SQLiteStatement, so both overloads must be edited
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rhythmCurtainTypeName = entity.getRhythmCurtainTypeName();
        if (rhythmCurtainTypeName != null) {
            stmt.bindString(2, rhythmCurtainTypeName);
        }
 
        String rhythmCurtainTypeValue = entity.getRhythmCurtainTypeValue();
        if (rhythmCurtainTypeValue != null) {
            stmt.bindString(3, rhythmCurtainTypeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelCurtain readEntity(Cursor cursor, int offset) {
        // With offset 5, rhythmCurtainTypeName is read from column 6 and rhythmCurtainTypeValue
        // from column 7. isNull keeps NULL columns as null fields.
        ModelCurtain entity = new ModelCurtain(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rhythmCurtainTypeName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // rhythmCurtainTypeValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelCurtain entity, int offset) {
        // Refills an existing object using the same positions as the overload that builds a new
        // entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRhythmCurtainTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRhythmCurtainTypeValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ModelCurtain entity, long rowId) {
        // rowId equals the new _id, because _id is the INTEGER PRIMARY KEY; writing it back makes
        // hasKey true for this entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ModelCurtain entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ModelCurtain entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Entities expose setters for every column, so they can be changed in place.
        return true;
    }
    
}
