/*
 * Maps GalleryInfo objects to rows of the "GalleryInfo" SQLite table through greenDAO's
 * AbstractDao, keyed by a Long in the _id column. createTable and dropTable manage the schema,
 * bindValues writes an entity's fields into a statement, and readKey and both readEntity overloads
 * turn a cursor row back into an entity. All of these share one column order, fixed by the
 * ordinals in Properties: ordinal n is read from cursor column offset+n and bound to statement
 * slot n+1. After an insert, updateKeyAfterInsert stores the new row id in the entity, so getKey
 * and hasKey then see it.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.GalleryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GalleryInfo".
*/
public class GalleryInfoDao extends AbstractDao<GalleryInfo, Long> {

    /**
     * The same table name is written into the CREATE and DROP statements below, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "GalleryInfo";

    /**
     * Properties of entity GalleryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the shared column position: Id at 0 is read from offset+0 and bound to
         * slot 1, and GalleryBinType at 8 is read from offset+8 and bound to slot 9. Only Id has
         * the primary-key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GalleryId = new Property(1, Long.class, "galleryId", false, "GALLERY_ID");
        public final static Property GalleryClassId = new Property(2, Long.class, "galleryClassId", false, "GALLERY_CLASS_ID");
        public final static Property GalleryIcon = new Property(3, String.class, "galleryIcon", false, "GALLERY_ICON");
        public final static Property GalleryName = new Property(4, String.class, "galleryName", false, "GALLERY_NAME");
        /**
         * Stored as TEXT, so sorting on this column compares strings and "10" comes before "9".
         */
        public final static Property GalleryOrder = new Property(5, String.class, "galleryOrder", false, "GALLERY_ORDER");
        /**
         * A primitive int, which is why its column is NOT NULL and the code binds and reads it
         * with no null check; GalleryBinType works the same way.
         */
        public final static Property GalleryHasBin = new Property(6, int.class, "galleryHasBin", false, "GALLERY_HAS_BIN");
        public final static Property GalleryBinUrl = new Property(7, String.class, "galleryBinUrl", false, "GALLERY_BIN_URL");
        public final static Property GalleryBinType = new Property(8, int.class, "galleryBinType", false, "GALLERY_BIN_TYPE");
    }


    public GalleryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public GalleryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is harmless when the table already exists; with
        // false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite choose the key when slot 1 is left unbound, and ids of
        // deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"GalleryInfo\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GALLERY_ID\" INTEGER," + // 1: galleryId
                "\"GALLERY_CLASS_ID\" INTEGER," + // 2: galleryClassId
                "\"GALLERY_ICON\" TEXT," + // 3: galleryIcon
                "\"GALLERY_NAME\" TEXT," + // 4: galleryName
                "\"GALLERY_ORDER\" TEXT," + // 5: galleryOrder
                "\"GALLERY_HAS_BIN\" INTEGER NOT NULL ," + // 6: galleryHasBin
                "\"GALLERY_BIN_URL\" TEXT," + // 7: galleryBinUrl
                "\"GALLERY_BIN_TYPE\" INTEGER NOT NULL );"); // 8: galleryBinType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GalleryInfo\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GalleryInfo entity) {
        // Clearing first makes every slot skipped below for a null field bind as NULL rather than
        // keep a value from an earlier use of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so on insert SQLite assigns the next _id, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long galleryId = entity.getGalleryId();
        if (galleryId != null) {
            stmt.bindLong(2, galleryId);
        }
 
        Long galleryClassId = entity.getGalleryClassId();
        if (galleryClassId != null) {
            stmt.bindLong(3, galleryClassId);
        }
 
        String galleryIcon = entity.getGalleryIcon();
        if (galleryIcon != null) {
            stmt.bindString(4, galleryIcon);
        }
 
        String galleryName = entity.getGalleryName();
        if (galleryName != null) {
            stmt.bindString(5, galleryName);
        }
 
        String galleryOrder = entity.getGalleryOrder();
        if (galleryOrder != null) {
            stmt.bindString(6, galleryOrder);
        }
        // Bound unconditionally because the value is a primitive and its column is NOT NULL.
        stmt.bindLong(7, entity.getGalleryHasBin());
 
        String galleryBinUrl = entity.getGalleryBinUrl();
        if (galleryBinUrl != null) {
            stmt.bindString(8, galleryBinUrl);
        }
        stmt.bindLong(9, entity.getGalleryBinType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GalleryInfo entity) {
        // Binds the same slots for a raw Android SQLiteStatement. Both overloads must change
        // together when a column is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long galleryId = entity.getGalleryId();
        if (galleryId != null) {
            stmt.bindLong(2, galleryId);
        }
 
        Long galleryClassId = entity.getGalleryClassId();
        if (galleryClassId != null) {
            stmt.bindLong(3, galleryClassId);
        }
 
        String galleryIcon = entity.getGalleryIcon();
        if (galleryIcon != null) {
            stmt.bindString(4, galleryIcon);
        }
 
        String galleryName = entity.getGalleryName();
        if (galleryName != null) {
            stmt.bindString(5, galleryName);
        }
 
        String galleryOrder = entity.getGalleryOrder();
        if (galleryOrder != null) {
            stmt.bindString(6, galleryOrder);
        }
        stmt.bindLong(7, entity.getGalleryHasBin());
 
        String galleryBinUrl = entity.getGalleryBinUrl();
        if (galleryBinUrl != null) {
            stmt.bindString(8, galleryBinUrl);
        }
        stmt.bindLong(9, entity.getGalleryBinType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GalleryInfo readEntity(Cursor cursor, int offset) {
        // Offset is the cursor index of this entity's first column, so with offset 3 galleryName
        // comes from column 7. Nullable columns are checked with isNull first so that NULL stays
        // null rather than becoming a number. The two int columns skip that check and rely on
        // their NOT NULL constraint.
        GalleryInfo entity = new GalleryInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // galleryId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // galleryClassId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // galleryIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // galleryName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // galleryOrder
            cursor.getInt(offset + 6), // galleryHasBin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // galleryBinUrl
            cursor.getInt(offset + 8) // galleryBinType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GalleryInfo entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column positions
        // as the overload that builds a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGalleryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGalleryClassId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGalleryIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGalleryName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGalleryOrder(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGalleryHasBin(cursor.getInt(offset + 6));
        entity.setGalleryBinUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGalleryBinType(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GalleryInfo entity, long rowId) {
        // For a table whose INTEGER PRIMARY KEY is _id, rowId is the new _id. An entity inserted
        // with a null id that lands in row 42 leaves here with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GalleryInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GalleryInfo entity) {
        // Unlike getKey, this calls a method on entity, so entity must not be null; it returns
        // true once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Entities have setters for every column, which lets the in-place readEntity and
        // updateKeyAfterInsert change them.
        return true;
    }
    
}
