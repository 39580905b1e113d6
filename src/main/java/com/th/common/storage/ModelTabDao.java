/*
 * Maps ModelTab entities to a six-column SQLite table keyed by a Long _id through greenDAO's
 * AbstractDao. bindValues writes parameters 1 to 6 in column order for inserts. The readEntity
 * methods take cursor columns offset+0 to offset+5 into a new or existing entity. modelClassId and
 * modelClassFireworks are int fields in NOT NULL columns, so they are bound and read without null
 * checks, while the other fields are checked for null.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.ModelTab;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ModelTab".
*/
public class ModelTabDao extends AbstractDao<ModelTab, Long> {

    public static final String TABLENAME = "ModelTab";

    /**
     * Properties of entity ModelTab.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class marks a primitive field, which matches the NOT NULL column. The column name
         * here is the field name itself, not an upper-case form.
         */
        public final static Property ModelClassId = new Property(1, int.class, "modelClassId", false, "modelClassId");
        public final static Property ModelClassName = new Property(2, String.class, "modelClassName", false, "modelClassName");
        public final static Property ModelClassTime = new Property(3, String.class, "modelClassTime", false, "modelClassTime");
        public final static Property ModelClassFireworks = new Property(4, int.class, "modelClassFireworks", false, "modelClassFireworks");
        public final static Property Pid = new Property(5, String.class, "pid", false, "pid");
    }


    public ModelTabDao(DaoConfig config) {
        super(config);
    }
    
    public ModelTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because of the two NOT NULL columns, every insert must bind parameters 2 and 5, and
        // bindValues always does. The other non-key columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ModelTab\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"modelClassId\" INTEGER NOT NULL ," + // 1: modelClassId
                "\"modelClassName\" TEXT," + // 2: modelClassName
                "\"modelClassTime\" TEXT," + // 3: modelClassTime
                "\"modelClassFireworks\" INTEGER NOT NULL ," + // 4: modelClassFireworks
                "\"pid\" TEXT);"); // 5: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ModelTab\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ModelTab entity) {
        // Clears values from the previous entity bound to this statement, so a null name, time or
        // pid is written as NULL rather than as the old row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, matching the int type in Properties. A value of 0 is stored as
        // 0, not as NULL.
        stmt.bindLong(2, entity.getModelClassId());
 
        String modelClassName = entity.getModelClassName();
        if (modelClassName != null) {
            stmt.bindString(3, modelClassName);
        }
 
        String modelClassTime = entity.getModelClassTime();
        if (modelClassTime != null) {
            stmt.bindString(4, modelClassTime);
        }
        // Same rule for modelClassFireworks, at parameter 5 because it is ordinal 4.
        stmt.bindLong(5, entity.getModelClassFireworks());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(6, pid);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ModelTab entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so the parameter
        // numbers in both must stay the same.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModelClassId());
 
        String modelClassName = entity.getModelClassName();
        if (modelClassName != null) {
            stmt.bindString(3, modelClassName);
        }
 
        String modelClassTime = entity.getModelClassTime();
        if (modelClassTime != null) {
            stmt.bindString(4, modelClassTime);
        }
        stmt.bindLong(5, entity.getModelClassFireworks());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(6, pid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the _id column is read here, giving null when the row has no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModelTab readEntity(Cursor cursor, int offset) {
        // Columns offset+1 and offset+4 are read with getInt and no isNull check, which relies on
        // their NOT NULL constraint. With offset 0, pid comes from column 5.
        ModelTab entity = new ModelTab( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // modelClassId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelClassName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelClassTime
            cursor.getInt(offset + 4), // modelClassFireworks
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelTab entity, int offset) {
        // Overwrites every field of an existing entity, using the same column positions and null
        // rules as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelClassId(cursor.getInt(offset + 1));
        entity.setModelClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelClassTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModelClassFireworks(cursor.getInt(offset + 4));
        entity.setPid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ModelTab entity, long rowId) {
        // Stores the new row id in the entity, so later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModelTab entity) {
        // Gives null both for a null entity and for one that has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelTab entity) {
        // Calls getId directly, so unlike getKey it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write into these entities, for example to set the key
        // after insert.
        return true;
    }
    
}
