/*
 * Maps ModelListQoListBean entities to rows of a five-column SQLite table keyed by a Long _id,
 * using greenDAO's AbstractDao. Inserts go through bindValues, which fills statement parameters 1
 * to 5 in column order. Reads go through readKey and the two readEntity methods, which take cursor
 * columns offset+0 to offset+4 in that same order. The modelQos list has no SQLite type, so one
 * converter turns it into TEXT on write and back into a list on read. Property ordinals, CREATE
 * TABLE order, bind indices and cursor offsets must stay aligned.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.ModelListQoListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ModelListQoListBean".
*/
public class ModelListQoListBeanDao extends AbstractDao<ModelListQoListBean, Long> {

    public static final String TABLENAME = "ModelListQoListBean";

    /**
     * Properties of entity ModelListQoListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset used in readEntity and one less than the bind index;
         * for example, ModelQos is ordinal 4, read at offset+4 and bound as parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModelClassId = new Property(1, Integer.class, "modelClassId", false, "MODEL_CLASS_ID");
        public final static Property ModelClassName = new Property(2, String.class, "modelClassName", false, "MODEL_CLASS_NAME");
        public final static Property ModelClassTime = new Property(3, String.class, "modelClassTime", false, "MODEL_CLASS_TIME");
        /**
         * Declared as String because the column holds the converted text, while the entity field
         * is a list.
         */
        public final static Property ModelQos = new Property(4, String.class, "modelQos", false, "MODEL_QOS");
    }

    /**
     * Shared by both bindValues overloads and both readEntity methods, so the text written is
     * parsed back by the same converter.
     */
    private final ModelListQoListBean.ModelListQo modelQosConverter = new ModelListQoListBean.ModelListQo();

    public ModelListQoListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ModelListQoListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", so an existing table
        // is left as it is. With false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint, and when it is inserted as NULL, SQLite assigns the next row
        // id. Every other column accepts NULL, which matches the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ModelListQoListBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL_CLASS_ID\" INTEGER," + // 1: modelClassId
                "\"MODEL_CLASS_NAME\" TEXT," + // 2: modelClassName
                "\"MODEL_CLASS_TIME\" TEXT," + // 3: modelClassTime
                "\"MODEL_QOS\" TEXT);"); // 4: modelQos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ModelListQoListBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ModelListQoListBean entity) {
        // Drops values left from an earlier entity bound to the same statement. Without this, a
        // null field here would keep the previous row's value instead of being written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, so SQLite picks the key; a set id
        // such as 42 is written as 42.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer modelClassId = entity.getModelClassId();
        if (modelClassId != null) {
            stmt.bindLong(2, modelClassId);
        }
 
        String modelClassName = entity.getModelClassName();
        if (modelClassName != null) {
            stmt.bindString(3, modelClassName);
        }
 
        String modelClassTime = entity.getModelClassTime();
        if (modelClassTime != null) {
            stmt.bindString(4, modelClassTime);
        }
 
        List<ModelListQoListBean.ModelQosBean> modelQos = entity.getModelQos();
        if (modelQos != null) {
            // A null list leaves the column NULL without calling the converter; otherwise the
            // whole list is stored as one string.
            stmt.bindString(5, modelQosConverter.convertToDatabaseValue(modelQos));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ModelListQoListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer modelClassId = entity.getModelClassId();
        if (modelClassId != null) {
            stmt.bindLong(2, modelClassId);
        }
 
        String modelClassName = entity.getModelClassName();
        if (modelClassName != null) {
            stmt.bindString(3, modelClassName);
        }
 
        String modelClassTime = entity.getModelClassTime();
        if (modelClassTime != null) {
            stmt.bindString(4, modelClassTime);
        }
 
        List<ModelListQoListBean.ModelQosBean> modelQos = entity.getModelQos();
        if (modelQos != null) {
            stmt.bindString(5, modelQosConverter.convertToDatabaseValue(modelQos));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModelListQoListBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor: with offset 0 it reads
        // columns 0 to 4, and with offset 5 it reads columns 5 to 9.
        ModelListQoListBean entity = new ModelListQoListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // modelClassId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelClassName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelClassTime
            cursor.isNull(offset + 4) ? null : modelQosConverter.convertToEntityProperty(cursor.getString(offset + 4)) // modelQos
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelListQoListBean entity, int offset) {
        // Fills an existing entity rather than creating one, with the same null rules. A NULL
        // MODEL_QOS column gives a null list and never reaches the converter.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelClassId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setModelClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelClassTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModelQos(cursor.isNull(offset + 4) ? null : modelQosConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ModelListQoListBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so after inserting with a null id
        // into an empty table, the entity holds 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModelListQoListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelListQoListBean entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class change entities of this type, such as setting their
        // key after insert.
        return true;
    }
    
}
