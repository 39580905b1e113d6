/*
 * greenDAO access class for CurtainsTextBean rows of five columns: a key, the rect list stored as
 * text through ChildRectConvert, a flag and two ints. bindValues and readEntity use the same
 * column order. The flag is stored as 1 or 0 because SQLite has no boolean type. Inserted rows get
 * their new row id written back to the entity through updateKeyAfterInsert.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.ChildRectConvert;
import com.th.common.db.CurtainsTextBean;
import com.th.common.widget.GridPathView;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CurtainsTextBean".
*/
public class CurtainsTextBeanDao extends AbstractDao<CurtainsTextBean, Long> {

    public static final String TABLENAME = "CurtainsTextBean";

    /**
     * Properties of entity CurtainsTextBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as String because the column holds the converter's text, not the ChildRectF
         * list itself.
         */
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        /**
         * boolean.class maps to an INTEGER NOT NULL column holding 1 or 0.
         */
        public final static Property IsChar = new Property(2, boolean.class, "isChar", false, "IS_CHAR");
        public final static Property Width = new Property(3, int.class, "width", false, "WIDTH");
        public final static Property Color = new Property(4, int.class, "color", false, "COLOR");
    }

    /**
     * Shared by bindValues and readEntity, so both sides use one text format.
     */
    private final ChildRectConvert dataConverter = new ChildRectConvert();

    public CurtainsTextBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CurtainsTextBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DATA may be NULL; IS_CHAR, WIDTH and COLOR are NOT NULL, so bindValues binds them
        // on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"CurtainsTextBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA\" TEXT," + // 1: data
                "\"IS_CHAR\" INTEGER NOT NULL ," + // 2: isChar
                "\"WIDTH\" INTEGER NOT NULL ," + // 3: width
                "\"COLOR\" INTEGER NOT NULL );"); // 4: color
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CurtainsTextBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CurtainsTextBean entity) {
        // Clearing first leaves a NULL for an unset id or data list instead of a value left over
        // from the previous row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<GridPathView.ChildRectF> data = entity.getData();
        if (data != null) {
            stmt.bindString(2, dataConverter.convertToDatabaseValue(data));
        }
        // For example, isChar true binds 1 and false binds 0.
        stmt.bindLong(3, entity.getIsChar() ? 1L: 0L);
        stmt.bindLong(4, entity.getWidth());
        // Color goes in as a long; a negative int color, such as one with a full alpha byte, stays
        // negative and reads back unchanged through getInt.
        stmt.bindLong(5, entity.getColor());
    }

    /**
     * Same steps for the Android SQLiteStatement; keep both overloads in step when a column
     * changes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CurtainsTextBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<GridPathView.ChildRectF> data = entity.getData();
        if (data != null) {
            stmt.bindString(2, dataConverter.convertToDatabaseValue(data));
        }
        stmt.bindLong(3, entity.getIsChar() ? 1L: 0L);
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getColor());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CurtainsTextBean readEntity(Cursor cursor, int offset) {
        // The argument order must match the entity constructor, and each offset matches the
        // Property ordinals.
        CurtainsTextBean entity = new CurtainsTextBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 1)), // data
            cursor.getShort(offset + 2) != 0, // isChar
            cursor.getInt(offset + 3), // width
            cursor.getInt(offset + 4) // color
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CurtainsTextBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        // Any nonzero value reads as true, so 1 gives true and 0 gives false.
        entity.setIsChar(cursor.getShort(offset + 2) != 0);
        entity.setWidth(cursor.getInt(offset + 3));
        entity.setColor(cursor.getInt(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CurtainsTextBean entity, long rowId) {
        // The insert's rowid is the _id, since _id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CurtainsTextBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurtainsTextBean entity) {
        // A null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
