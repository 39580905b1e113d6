/*
 * Maps NewClassicBean entities to a six-column SQLite table keyed by a Long _id, using greenDAO's
 * AbstractDao. Writes bind parameters 1 to 6 from the entity, and reads take cursor columns
 * offset+0 to offset+5, both in the column order of createTable. The List of ModelItem has no
 * SQLite type, so a ConvertModelItem instance turns it into text for MODEL_CLASSICS_APP_QO_LIST on
 * write and back into a list on read. modelTitleId is the only non-key NOT NULL column, so it is
 * bound and read without a null check.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.ConvertModelItem;
import com.th.common.bean.NewClassicBean;
import com.th.common.db.ModelItem;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NewClassicBean".
*/
public class NewClassicBeanDao extends AbstractDao<NewClassicBean, Long> {

    public static final String TABLENAME = "NewClassicBean";

    /**
     * Properties of entity NewClassicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class here matches the NOT NULL constraint on MODEL_TITLE_ID; the other non-key
         * properties use reference types that may be null.
         */
        public final static Property ModelTitleId = new Property(1, int.class, "modelTitleId", false, "MODEL_TITLE_ID");
        public final static Property ModelTitleName = new Property(2, String.class, "modelTitleName", false, "MODEL_TITLE_NAME");
        public final static Property ModelTitleIcon = new Property(3, String.class, "modelTitleIcon", false, "MODEL_TITLE_ICON");
        public final static Property Pid = new Property(4, String.class, "pid", false, "PID");
        /**
         * Typed as String because the column stores the converted text, while the entity field is
         * a List of ModelItem.
         */
        public final static Property ModelClassicsAppQoList = new Property(5, String.class, "modelClassicsAppQoList", false, "MODEL_CLASSICS_APP_QO_LIST");
    }

    /**
     * The one converter is used by both writes and reads, so the text that bindValues stores is
     * parsed by the same code in readEntity.
     */
    private final ConvertModelItem modelClassicsAppQoListConverter = new ConvertModelItem();

    public NewClassicBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NewClassicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives "CREATE TABLE IF NOT EXISTS", so startup code can call this on
        // every run without failing on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never gives out an id again once its row is deleted, so new
        // ids keep rising.
        db.execSQL("CREATE TABLE " + constraint + "\"NewClassicBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL_TITLE_ID\" INTEGER NOT NULL ," + // 1: modelTitleId
                "\"MODEL_TITLE_NAME\" TEXT," + // 2: modelTitleName
                "\"MODEL_TITLE_ICON\" TEXT," + // 3: modelTitleIcon
                "\"PID\" TEXT," + // 4: pid
                "\"MODEL_CLASSICS_APP_QO_LIST\" TEXT);"); // 5: modelClassicsAppQoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NewClassicBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NewClassicBean entity) {
        // Clears earlier bindings first; otherwise a null field would keep whatever value the
        // reused statement held from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally; a title id of 0 is stored as 0.
        stmt.bindLong(2, entity.getModelTitleId());
 
        String modelTitleName = entity.getModelTitleName();
        if (modelTitleName != null) {
            stmt.bindString(3, modelTitleName);
        }
 
        String modelTitleIcon = entity.getModelTitleIcon();
        if (modelTitleIcon != null) {
            stmt.bindString(4, modelTitleIcon);
        }
 
        // pid is parameter 5, before the list at 6, following the ordinal order in Properties.
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }
 
        List<ModelItem> modelClassicsAppQoList = entity.getModelClassicsAppQoList();
        if (modelClassicsAppQoList != null) {
            // The converter runs only for a non-null list; a null list leaves column 6 NULL.
            stmt.bindString(6, modelClassicsAppQoListConverter.convertToDatabaseValue(modelClassicsAppQoList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NewClassicBean entity) {
        // Same steps as the DatabaseStatement overload, on Android's SQLiteStatement. Both must
        // list the same parameter numbers.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModelTitleId());
 
        String modelTitleName = entity.getModelTitleName();
        if (modelTitleName != null) {
            stmt.bindString(3, modelTitleName);
        }
 
        String modelTitleIcon = entity.getModelTitleIcon();
        if (modelTitleIcon != null) {
            stmt.bindString(4, modelTitleIcon);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }
 
        List<ModelItem> modelClassicsAppQoList = entity.getModelClassicsAppQoList();
        if (modelClassicsAppQoList != null) {
            stmt.bindString(6, modelClassicsAppQoListConverter.convertToDatabaseValue(modelClassicsAppQoList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset+0 alone, returning null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewClassicBean readEntity(Cursor cursor, int offset) {
        // Each column sits at offset plus its ordinal. For example, with offset 3, MODEL_TITLE_ID
        // is read from column 4 and the list text from column 8. A NULL list column becomes a null
        // list without calling the converter.
        NewClassicBean entity = new NewClassicBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // modelTitleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelTitleName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelTitleIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pid
            cursor.isNull(offset + 5) ? null : modelClassicsAppQoListConverter.convertToEntityProperty(cursor.getString(offset + 5)) // modelClassicsAppQoList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewClassicBean entity, int offset) {
        // Refreshes an existing entity in place, using the same offsets and null handling as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelTitleId(cursor.getInt(offset + 1));
        entity.setModelTitleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelTitleIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModelClassicsAppQoList(cursor.isNull(offset + 5) ? null : modelClassicsAppQoListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(NewClassicBean entity, long rowId) {
        // Puts the row id from the insert into the entity and returns it as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewClassicBean entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewClassicBean entity) {
        // Reads getId without a null guard, so it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class modify these entities, such as assigning their key
        // after insert.
        return true;
    }
    
}
