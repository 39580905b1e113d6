/*
 * greenDAO access class that maps CurtainsDiyBean to one SQLite table of six columns. bindValues
 * writes an entity into an insert or update statement by column position, and the two readEntity
 * methods read a cursor row back in the same order. The converter field turns the nested rect list
 * to and from one TEXT column. After an insert, updateKeyAfterInsert stores the new row id in the
 * entity, and hasKey then treats the entity as saved.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.ChildRectDataListConvert;
import com.th.common.db.CurtainsDiyBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CurtainsDiyBean".
*/
public class CurtainsDiyBeanDao extends AbstractDao<CurtainsDiyBean, Long> {

    public static final String TABLENAME = "CurtainsDiyBean";

    /**
     * Properties of entity CurtainsDiyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which must match the CREATE TABLE
         * order and the cursor offsets in readEntity; only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SaveTimeIndex = new Property(1, long.class, "saveTimeIndex", false, "SAVE_TIME_INDEX");
        public final static Property WSize = new Property(2, int.class, "wSize", false, "W_SIZE");
        public final static Property HSize = new Property(3, int.class, "hSize", false, "H_SIZE");
        public final static Property ImgPath = new Property(4, String.class, "imgPath", false, "IMG_PATH");
        public final static Property RectData = new Property(5, String.class, "rectData", false, "RECT_DATA");
    }

    /**
     * One converter serves both binding and reading, so the text it writes must be what
     * convertToEntityProperty can read back.
     */
    private final ChildRectDataListConvert rectDataConverter = new ChildRectDataListConvert();

    public CurtainsDiyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CurtainsDiyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CurtainsDiyBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVE_TIME_INDEX\" INTEGER NOT NULL ," + // 1: saveTimeIndex
                "\"W_SIZE\" INTEGER NOT NULL ," + // 2: wSize
                "\"H_SIZE\" INTEGER NOT NULL ," + // 3: hSize
                "\"IMG_PATH\" TEXT," + // 4: imgPath
                "\"RECT_DATA\" TEXT);"); // 5: rectData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CurtainsDiyBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CurtainsDiyBean entity) {
        // The statement is reused across rows; clearing first makes any value skipped below bind
        // as NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite's AUTOINCREMENT picks the key; a set id inserts or
        // updates that exact row.
        if (id != null) {
            // Statement indexes start at 1, one above the Property ordinals: ordinal 0 is index 1.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSaveTimeIndex());
        stmt.bindLong(3, entity.getWSize());
        stmt.bindLong(4, entity.getHSize());
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            // A null path is left unbound and stored as NULL, which readEntity turns back into
            // null.
            stmt.bindString(5, imgPath);
        }
 
        List<List<Integer>> rectData = entity.getRectData();
        if (rectData != null) {
            stmt.bindString(6, rectDataConverter.convertToDatabaseValue(rectData));
        }
    }

    /**
     * Same bindings for the Android SQLiteStatement form; a column change must be made in both
     * overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CurtainsDiyBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSaveTimeIndex());
        stmt.bindLong(3, entity.getWSize());
        stmt.bindLong(4, entity.getHSize());
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(5, imgPath);
        }
 
        List<List<Integer>> rectData = entity.getRectData();
        if (rectData != null) {
            stmt.bindString(6, rectDataConverter.convertToDatabaseValue(rectData));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: 0 for a plain query, and higher
        // when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CurtainsDiyBean readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns are read without an isNull check; the nullable ones come back as
        // null, not as 0 or an empty string.
        CurtainsDiyBean entity = new CurtainsDiyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // saveTimeIndex
            cursor.getInt(offset + 2), // wSize
            cursor.getInt(offset + 3), // hSize
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgPath
            cursor.isNull(offset + 5) ? null : rectDataConverter.convertToEntityProperty(cursor.getString(offset + 5)) // rectData
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CurtainsDiyBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSaveTimeIndex(cursor.getLong(offset + 1));
        entity.setWSize(cursor.getInt(offset + 2));
        entity.setHSize(cursor.getInt(offset + 3));
        entity.setImgPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRectData(cursor.isNull(offset + 5) ? null : rectDataConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CurtainsDiyBean entity, long rowId) {
        // An INTEGER PRIMARY KEY column holds the SQLite rowid, so the insert's rowId is the new
        // _id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CurtainsDiyBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurtainsDiyBean entity) {
        // An entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
