package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.SegmentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SegmentBean".
*/
public class SegmentBeanDao extends AbstractDao<SegmentBean, Long> {

    public static final String TABLENAME = "SegmentBean";

    /**
     * Properties of entity SegmentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SegmentInfo = new Property(2, String.class, "segmentInfo", false, "SEGMENT_INFO");
        public final static Property PixelNum = new Property(3, int.class, "pixelNum", false, "PIXEL_NUM");
    }


    public SegmentBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SegmentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SegmentBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SEGMENT_INFO\" TEXT," + // 2: segmentInfo
                "\"PIXEL_NUM\" INTEGER NOT NULL );"); // 3: pixelNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SegmentBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SegmentBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String segmentInfo = entity.getSegmentInfo();
        if (segmentInfo != null) {
            stmt.bindString(3, segmentInfo);
        }
        stmt.bindLong(4, entity.getPixelNum());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SegmentBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String segmentInfo = entity.getSegmentInfo();
        if (segmentInfo != null) {
            stmt.bindString(3, segmentInfo);
        }
        stmt.bindLong(4, entity.getPixelNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SegmentBean readEntity(Cursor cursor, int offset) {
        SegmentBean entity = new SegmentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // segmentInfo
            cursor.getInt(offset + 3) // pixelNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SegmentBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSegmentInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPixelNum(cursor.getInt(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SegmentBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SegmentBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SegmentBean entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
