/*
 * Stores QCSceneColorBean objects in a five-column SQLite table via greenDAO's AbstractDao.
 * bindValues copies the fields into statement parameters 1 to 5. readEntity builds or refills an
 * object from the same columns at a cursor offset. updateKeyAfterInsert records the row id SQLite
 * assigned. Column positions are shared by all these methods, so they change together.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.QCSceneColorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QCSceneColorBean".
*/
public class QCSceneColorBeanDao extends AbstractDao<QCSceneColorBean, Long> {

    public static final String TABLENAME = "QCSceneColorBean";

    /**
     * Properties of entity QCSceneColorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Unlike the other tables, these column names are lower-case and identical to the field
         * names ("color", "colorW", "type", "remarks"). Queries should take them from these
         * Property objects rather than spelling them out.
         */
        public final static Property Color = new Property(1, int.class, "color", false, "color");
        public final static Property ColorW = new Property(2, int.class, "colorW", false, "colorW");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
        public final static Property Remarks = new Property(4, String.class, "remarks", false, "remarks");
    }


    public QCSceneColorBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QCSceneColorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QCSceneColorBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"color\" INTEGER NOT NULL ," + // 1: color
                "\"colorW\" INTEGER NOT NULL ," + // 2: colorW
                "\"type\" INTEGER NOT NULL ," + // 3: type
                "\"remarks\" TEXT);"); // 4: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists true yields "DROP TABLE IF EXISTS \"QCSceneColorBean\"", which is a
        // no-op when the table is absent; with false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QCSceneColorBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QCSceneColorBean entity) {
        // Resets all five parameters to NULL, so a null id or null remarks reaches the row as NULL
        // and not as a value from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Color, colorW and type are ints in NOT NULL columns, always bound at positions 2 to 4
        // via bindLong.
        stmt.bindLong(2, entity.getColor());
        stmt.bindLong(3, entity.getColorW());
        stmt.bindLong(4, entity.getType());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QCSceneColorBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getColor());
        stmt.bindLong(3, entity.getColorW());
        stmt.bindLong(4, entity.getType());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself, returned as null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QCSceneColorBean readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds the constructor argument with ordinal n; only id and remarks can
        // be NULL, and the three int columns are read as-is.
        QCSceneColorBean entity = new QCSceneColorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // color
            cursor.getInt(offset + 2), // colorW
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // remarks
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QCSceneColorBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColor(cursor.getInt(offset + 1));
        entity.setColorW(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setRemarks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(QCSceneColorBean entity, long rowId) {
        // The entity receives the rowid from the insert as its id, e.g. 5 for the fifth row
        // inserted into an empty table.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QCSceneColorBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QCSceneColorBean entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
