/*
 * Maps GalleryClass objects to rows of the GalleryClass table and back for greenDAO's AbstractDao.
 * A generated _id key sits alongside a separate nullable galleryClassId, a name, and three
 * flag-like fields stored as TEXT. bindValues writes the fields into 1-based statement parameters,
 * and readEntity reads them back at offset plus each Property ordinal. Every column is nullable,
 * so each field is bound or read only when present.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.GalleryClass;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GalleryClass".
*/
public class GalleryClassDao extends AbstractDao<GalleryClass, Long> {

    public static final String TABLENAME = "GalleryClass";

    /**
     * Properties of entity GalleryClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the table's own row key. It is separate from GalleryClassId, which is an
         * ordinary column with no uniqueness constraint, so duplicate values are allowed.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored in an INTEGER column and read back with getLong, so the full long range
         * round-trips.
         */
        public final static Property GalleryClassId = new Property(1, Long.class, "galleryClassId", false, "GALLERY_CLASS_ID");
        public final static Property GalleryClassName = new Property(2, String.class, "galleryClassName", false, "GALLERY_CLASS_NAME");
        /**
         * This and the two flags after it are Strings in TEXT columns. No conversion to boolean
         * happens here, so whatever string is stored is returned unchanged.
         */
        public final static Property IsHasBright = new Property(3, String.class, "isHasBright", false, "IS_HAS_BRIGHT");
        public final static Property IsHasSpeed = new Property(4, String.class, "isHasSpeed", false, "IS_HAS_SPEED");
        public final static Property IsHasDirection = new Property(5, String.class, "isHasDirection", false, "IS_HAS_DIRECTION");
    }


    /**
     * The one-argument form leaves the DAO without a session. DaoSession uses the two-argument
     * form.
     */
    public GalleryClassDao(DaoConfig config) {
        super(config);
    }
    
    public GalleryClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With "IF NOT EXISTS " the create becomes a no-op on an existing table. Without it, an
        // existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The six columns appear in ordinal order 0 to 5. That order is what bindValues and
        // readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"GalleryClass\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GALLERY_CLASS_ID\" INTEGER," + // 1: galleryClassId
                "\"GALLERY_CLASS_NAME\" TEXT," + // 2: galleryClassName
                "\"IS_HAS_BRIGHT\" TEXT," + // 3: isHasBright
                "\"IS_HAS_SPEED\" TEXT," + // 4: isHasSpeed
                "\"IS_HAS_DIRECTION\" TEXT);"); // 5: isHasDirection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GalleryClass\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GalleryClass entity) {
        // Reset first so that null fields, which are skipped below, end up as SQL NULL instead of
        // leftover values from a previous bind.
        stmt.clearBindings();
 
        // When id is null, _id stays NULL and SQLite picks the next AUTOINCREMENT value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long galleryClassId = entity.getGalleryClassId();
        if (galleryClassId != null) {
            stmt.bindLong(2, galleryClassId);
        }
 
        String galleryClassName = entity.getGalleryClassName();
        if (galleryClassName != null) {
            stmt.bindString(3, galleryClassName);
        }
 
        String isHasBright = entity.getIsHasBright();
        if (isHasBright != null) {
            stmt.bindString(4, isHasBright);
        }
 
        String isHasSpeed = entity.getIsHasSpeed();
        if (isHasSpeed != null) {
            stmt.bindString(5, isHasSpeed);
        }
 
        String isHasDirection = entity.getIsHasDirection();
        if (isHasDirection != null) {
            stmt.bindString(6, isHasDirection);
        }
    }

    /**
     * Same mapping for a raw Android statement. Keep it in step with the DatabaseStatement
     * overload.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GalleryClass entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long galleryClassId = entity.getGalleryClassId();
        if (galleryClassId != null) {
            stmt.bindLong(2, galleryClassId);
        }
 
        String galleryClassName = entity.getGalleryClassName();
        if (galleryClassName != null) {
            stmt.bindString(3, galleryClassName);
        }
 
        String isHasBright = entity.getIsHasBright();
        if (isHasBright != null) {
            stmt.bindString(4, isHasBright);
        }
 
        String isHasSpeed = entity.getIsHasSpeed();
        if (isHasSpeed != null) {
            stmt.bindString(5, isHasSpeed);
        }
 
        String isHasDirection = entity.getIsHasDirection();
        if (isHasDirection != null) {
            stmt.bindString(6, isHasDirection);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GalleryClass readEntity(Cursor cursor, int offset) {
        // With offset 0, galleryClassName is column 2. If the entity's columns start at 6 in a
        // joined row, it is column 8. A NULL column always yields a null field.
        GalleryClass entity = new GalleryClass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // galleryClassId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // galleryClassName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isHasBright
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isHasSpeed
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // isHasDirection
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GalleryClass entity, int offset) {
        // Overwrites every field of an existing instance from the row, including setting fields to
        // null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGalleryClassId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGalleryClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsHasBright(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsHasSpeed(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsHasDirection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(GalleryClass entity, long rowId) {
        // Stores the new row id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GalleryClass entity) {
        // Null-tolerant: a null entity and an unsaved entity both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GalleryClass entity) {
        // Expects a non-null entity, and is true only once an id has been set, by the caller or
        // after insert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
