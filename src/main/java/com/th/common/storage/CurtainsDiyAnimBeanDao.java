/*
 * Stores CurtainsDiyAnimBean records in the CurtainsDiyAnimBean table under an auto-incremented
 * Long key in the _id column. Frame duration, two sizes, a timestamp and an image path are plain
 * columns. rectData, a three-level nested list of Integers, is turned into text by
 * rectDataConverter on write and rebuilt on read. Both bindValues overloads bind in column order
 * at 1-based positions, and both readEntity methods read the same order at 0-based offsets from
 * the given start. A new entity with a null id gets its key from SQLite through
 * updateKeyAfterInsert.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.ChildRectAnimDataListConvert;
import com.th.common.db.CurtainsDiyAnimBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO  for table "CurtainsDiyAnimBean".
 */
public class CurtainsDiyAnimBeanDao extends AbstractDao<CurtainsDiyAnimBean, Long> {

    public static final String TABLENAME = "CurtainsDiyAnimBean";

    /**
     * Properties of entity CurtainsDiyAnimBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than id, so SQL against this table must use _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FrameDuration = new Property(1, long.class, "frameDuration", false, "FRAME_DURATION");
        public final static Property WSize = new Property(2, int.class, "wSize", false, "W_SIZE");
        public final static Property HSize = new Property(3, int.class, "hSize", false, "H_SIZE");
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property ImgPath = new Property(5, String.class, "imgPath", false, "IMG_PATH");
        public final static Property RectData = new Property(6, String.class, "rectData", false, "RECT_DATA");
    }

    /**
     * Shared converter for RECT_DATA. It only sees non-null values, because a null list is left
     * unbound and a NULL column reads back as null.
     */
    private final ChildRectAnimDataListConvert rectDataConverter = new ChildRectAnimDataListConvert();

    public CurtainsDiyAnimBeanDao(DaoConfig config) {
        super(config);
    }

    public CurtainsDiyAnimBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call on an existing table fails instead of being
        // ignored.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CurtainsDiyAnimBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FRAME_DURATION\" INTEGER NOT NULL ," + // 1: frameDuration
                "\"W_SIZE\" INTEGER NOT NULL ," + // 2: wSize
                "\"H_SIZE\" INTEGER NOT NULL ," + // 3: hSize
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 4: timestamp
                "\"IMG_PATH\" TEXT," + // 5: imgPath
                "\"RECT_DATA\" TEXT);"); // 6: rectData
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CurtainsDiyAnimBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CurtainsDiyAnimBean entity) {
        // Clearing first keeps a null imgPath or rectData from reusing values bound for a previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound so AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, id);
        }
        // Positions are the ordinal plus one, so frameDuration, ordinal 1, goes to position 2 and
        // is read back at offset + 1.
        stmt.bindLong(2, entity.getFrameDuration());
        stmt.bindLong(3, entity.getWSize());
        stmt.bindLong(4, entity.getHSize());
        stmt.bindLong(5, entity.getTimestamp());

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(6, imgPath);
        }

        List<List<List<Integer>>> rectData = entity.getRectData();
        if (rectData != null) {
            // The whole nested list becomes one TEXT value, written again in full on every update.
            stmt.bindString(7, rectDataConverter.convertToDatabaseValue(rectData));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CurtainsDiyAnimBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, and both must keep
        // the same positions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFrameDuration());
        stmt.bindLong(3, entity.getWSize());
        stmt.bindLong(4, entity.getHSize());
        stmt.bindLong(5, entity.getTimestamp());

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(6, imgPath);
        }

        List<List<List<Integer>>> rectData = entity.getRectData();
        if (rectData != null) {
            stmt.bindString(7, rectDataConverter.convertToDatabaseValue(rectData));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the start of this entity's columns in the cursor, e.g. offset 0 reads _id from
        // column 0. A NULL key returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CurtainsDiyAnimBean readEntity(Cursor cursor, int offset) {
        // Sizes use getInt and the duration and timestamp use getLong, matching their Property
        // types. imgPath and rectData are checked with isNull so NULL stays null.
        CurtainsDiyAnimBean entity = new CurtainsDiyAnimBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // frameDuration
            cursor.getInt(offset + 2), // wSize
            cursor.getInt(offset + 3), // hSize
            cursor.getLong(offset + 4), // timestamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgPath
            cursor.isNull(offset + 6) ? null : rectDataConverter.convertToEntityProperty(cursor.getString(offset + 6)) // rectData
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CurtainsDiyAnimBean entity, int offset) {
        // Overwrites every field of an existing entity with the same column mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFrameDuration(cursor.getLong(offset + 1));
        entity.setWSize(cursor.getInt(offset + 2));
        entity.setHSize(cursor.getInt(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
        entity.setImgPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRectData(cursor.isNull(offset + 6) ? null : rectDataConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CurtainsDiyAnimBean entity, long rowId) {
        // Writes the SQLite row id back as the key, e.g. a new entity inserted as row 7 gets id 7,
        // and returns it unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CurtainsDiyAnimBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CurtainsDiyAnimBean entity) {
        // Expects a non-null entity, and returns true once an id has been set, either by the
        // caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
}
