/*
 * Maps ModelItem objects to rows of the 13-column "ModelItem" SQLite table through greenDAO's
 * AbstractDao, with a Long key in _id. Seven int fields are NOT NULL columns that are always bound
 * and read directly; the five String fields are nullable TEXT columns that are checked for null
 * both ways. bindValues, readKey and both readEntity overloads share the positions set by the
 * ordinals in Properties: cursor column offset+n and statement slot n+1. updateKeyAfterInsert
 * writes the row id SQLite assigns back into the entity.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.ModelItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ModelItem".
*/
public class ModelItemDao extends AbstractDao<ModelItem, Long> {

    /**
     * The same table name appears in the CREATE and DROP statements, so a rename has to change all
     * three places.
     */
    public static final String TABLENAME = "ModelItem";

    /**
     * Properties of entity ModelItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key. Every other property is an ordinary column, and ordinal n is
         * read from cursor column offset+n and bound to slot n+1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The primitive int properties (ordinals 1, 2, 4, 7, 8, 9 and 11) all get NOT NULL
         * columns; an entity therefore can never store null for them, only a number such as 0.
         */
        public final static Property ModelFireworks = new Property(1, int.class, "modelFireworks", false, "MODEL_FIREWORKS");
        public final static Property ModelGif = new Property(2, int.class, "modelGif", false, "MODEL_GIF");
        public final static Property ModelIcon = new Property(3, String.class, "modelIcon", false, "MODEL_ICON");
        /**
         * An ordinary int column, distinct from the _id key, with no uniqueness constraint in the
         * table definition.
         */
        public final static Property ModelId = new Property(4, int.class, "modelId", false, "MODEL_ID");
        public final static Property ModelName = new Property(5, String.class, "modelName", false, "MODEL_NAME");
        /**
         * Stored as TEXT, so sorting on this column compares strings and "10" comes before "9".
         */
        public final static Property ModelOrder = new Property(6, String.class, "modelOrder", false, "MODEL_ORDER");
        public final static Property ModelSpeed = new Property(7, int.class, "modelSpeed", false, "MODEL_SPEED");
        public final static Property SoundEffectsFlag = new Property(8, int.class, "soundEffectsFlag", false, "SOUND_EFFECTS_FLAG");
        public final static Property ParentClassId = new Property(9, int.class, "parentClassId", false, "PARENT_CLASS_ID");
        public final static Property ServiceVersion = new Property(10, String.class, "serviceVersion", false, "SERVICE_VERSION");
        public final static Property ModelCollect = new Property(11, int.class, "modelCollect", false, "MODEL_COLLECT");
        public final static Property Pid = new Property(12, String.class, "pid", false, "PID");
    }


    public ModelItemDao(DaoConfig config) {
        super(config);
    }
    
    public ModelItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, because reads and binds use
        // positions, not names.
        db.execSQL("CREATE TABLE " + constraint + "\"ModelItem\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL_FIREWORKS\" INTEGER NOT NULL ," + // 1: modelFireworks
                "\"MODEL_GIF\" INTEGER NOT NULL ," + // 2: modelGif
                "\"MODEL_ICON\" TEXT," + // 3: modelIcon
                "\"MODEL_ID\" INTEGER NOT NULL ," + // 4: modelId
                "\"MODEL_NAME\" TEXT," + // 5: modelName
                "\"MODEL_ORDER\" TEXT," + // 6: modelOrder
                "\"MODEL_SPEED\" INTEGER NOT NULL ," + // 7: modelSpeed
                "\"SOUND_EFFECTS_FLAG\" INTEGER NOT NULL ," + // 8: soundEffectsFlag
                "\"PARENT_CLASS_ID\" INTEGER NOT NULL ," + // 9: parentClassId
                "\"SERVICE_VERSION\" TEXT," + // 10: serviceVersion
                "\"MODEL_COLLECT\" INTEGER NOT NULL ," + // 11: modelCollect
                "\"PID\" TEXT);"); // 12: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ModelItem\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ModelItem entity) {
        // Clearing first makes each null string skipped below bind as NULL rather than keep a
        // value from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally to their NOT NULL columns.
        stmt.bindLong(2, entity.getModelFireworks());
        stmt.bindLong(3, entity.getModelGif());
 
        String modelIcon = entity.getModelIcon();
        if (modelIcon != null) {
            stmt.bindString(4, modelIcon);
        }
        stmt.bindLong(5, entity.getModelId());
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(6, modelName);
        }
 
        String modelOrder = entity.getModelOrder();
        if (modelOrder != null) {
            stmt.bindString(7, modelOrder);
        }
        stmt.bindLong(8, entity.getModelSpeed());
        stmt.bindLong(9, entity.getSoundEffectsFlag());
        stmt.bindLong(10, entity.getParentClassId());
 
        String serviceVersion = entity.getServiceVersion();
        if (serviceVersion != null) {
            stmt.bindString(11, serviceVersion);
        }
        stmt.bindLong(12, entity.getModelCollect());
 
        String pid = entity.getPid();
        if (pid != null) {
            // pid has ordinal 12, so it binds to slot 13, the last placeholder.
            stmt.bindString(13, pid);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ModelItem entity) {
        // Binds the same slots for a raw Android SQLiteStatement; both overloads must be edited
        // together when a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModelFireworks());
        stmt.bindLong(3, entity.getModelGif());
 
        String modelIcon = entity.getModelIcon();
        if (modelIcon != null) {
            stmt.bindString(4, modelIcon);
        }
        stmt.bindLong(5, entity.getModelId());
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(6, modelName);
        }
 
        String modelOrder = entity.getModelOrder();
        if (modelOrder != null) {
            stmt.bindString(7, modelOrder);
        }
        stmt.bindLong(8, entity.getModelSpeed());
        stmt.bindLong(9, entity.getSoundEffectsFlag());
        stmt.bindLong(10, entity.getParentClassId());
 
        String serviceVersion = entity.getServiceVersion();
        if (serviceVersion != null) {
            stmt.bindString(11, serviceVersion);
        }
        stmt.bindLong(12, entity.getModelCollect());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(13, pid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelItem readEntity(Cursor cursor, int offset) {
        // With offset 2, modelId (ordinal 4) is read from column 6 and pid from column 14. The int
        // columns are read without isNull because the schema forbids NULL there, while the string
        // columns keep NULL as null.
        ModelItem entity = new ModelItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // modelFireworks
            cursor.getInt(offset + 2), // modelGif
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelIcon
            cursor.getInt(offset + 4), // modelId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // modelName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modelOrder
            cursor.getInt(offset + 7), // modelSpeed
            cursor.getInt(offset + 8), // soundEffectsFlag
            cursor.getInt(offset + 9), // parentClassId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // serviceVersion
            cursor.getInt(offset + 11), // modelCollect
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // pid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelItem entity, int offset) {
        // Overwrites every field of an existing object, using the same positions as the overload
        // that builds a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelFireworks(cursor.getInt(offset + 1));
        entity.setModelGif(cursor.getInt(offset + 2));
        entity.setModelIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModelId(cursor.getInt(offset + 4));
        entity.setModelName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModelOrder(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModelSpeed(cursor.getInt(offset + 7));
        entity.setSoundEffectsFlag(cursor.getInt(offset + 8));
        entity.setParentClassId(cursor.getInt(offset + 9));
        entity.setServiceVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModelCollect(cursor.getInt(offset + 11));
        entity.setPid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ModelItem entity, long rowId) {
        // rowId equals the new _id, because _id is the INTEGER PRIMARY KEY; an insert that lands
        // in row 7 leaves the entity with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ModelItem entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ModelItem entity) {
        // Calls a method on entity, so entity must not be null; returns true once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Entities have setters for all 13 columns, which lets the in-place readEntity and
        // updateKeyAfterInsert change them.
        return true;
    }
    
}
