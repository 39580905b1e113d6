/*
 * Maps QCColorBean entities to a seven-column SQLite table keyed by a Long _id, using greenDAO's
 * AbstractDao. R, G, B, W and temp are int fields in NOT NULL columns, bound and read with no null
 * checks. remarks is the only nullable field besides the key. bindValues fills parameters 1 to 7
 * and readEntity reads offset+0 to offset+6, both in the column order of createTable.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.QCColorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QCColorBean".
*/
public class QCColorBeanDao extends AbstractDao<QCColorBean, Long> {

    public static final String TABLENAME = "QCColorBean";

    /**
     * Properties of entity QCColorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The properties with ordinals 1 to 5 are all int.class and map to NOT NULL INTEGER
         * columns named exactly as their fields.
         */
        public final static Property R = new Property(1, int.class, "R", false, "R");
        public final static Property G = new Property(2, int.class, "G", false, "G");
        public final static Property B = new Property(3, int.class, "B", false, "B");
        public final static Property W = new Property(4, int.class, "W", false, "W");
        public final static Property Temp = new Property(5, int.class, "temp", false, "temp");
        public final static Property Remarks = new Property(6, String.class, "remarks", false, "remarks");
    }


    public QCColorBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QCColorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists true yields "CREATE TABLE IF NOT EXISTS", which leaves an existing table
        // alone; the five NOT NULL columns mean every insert must bind parameters 2 to 6.
        db.execSQL("CREATE TABLE " + constraint + "\"QCColorBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"R\" INTEGER NOT NULL ," + // 1: R
                "\"G\" INTEGER NOT NULL ," + // 2: G
                "\"B\" INTEGER NOT NULL ," + // 3: B
                "\"W\" INTEGER NOT NULL ," + // 4: W
                "\"temp\" INTEGER NOT NULL ," + // 5: temp
                "\"remarks\" TEXT);"); // 6: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QCColorBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QCColorBean entity) {
        // Clears bindings from the previous entity, so a null remarks is written as NULL and not
        // as the old row's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Five int values are bound unconditionally at parameter ordinal+1, so temp, ordinal 5, is
        // parameter 6.
        stmt.bindLong(2, entity.getR());
        stmt.bindLong(3, entity.getG());
        stmt.bindLong(4, entity.getB());
        stmt.bindLong(5, entity.getW());
        stmt.bindLong(6, entity.getTemp());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            // remarks is the only field checked for null before binding; a null leaves parameter 7
            // NULL.
            stmt.bindString(7, remarks);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QCColorBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, with the same
        // seven parameter numbers.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getR());
        stmt.bindLong(3, entity.getG());
        stmt.bindLong(4, entity.getB());
        stmt.bindLong(5, entity.getW());
        stmt.bindLong(6, entity.getTemp());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at offset+0, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QCColorBean readEntity(Cursor cursor, int offset) {
        // The five integer columns are read with getInt and no isNull check, which relies on their
        // NOT NULL constraint. With offset 2, for example, temp comes from column 7 and remarks
        // from column 8.
        QCColorBean entity = new QCColorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // R
            cursor.getInt(offset + 2), // G
            cursor.getInt(offset + 3), // B
            cursor.getInt(offset + 4), // W
            cursor.getInt(offset + 5), // temp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // remarks
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QCColorBean entity, int offset) {
        // Updates an existing entity from the cursor, using the same offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setR(cursor.getInt(offset + 1));
        entity.setG(cursor.getInt(offset + 2));
        entity.setB(cursor.getInt(offset + 3));
        entity.setW(cursor.getInt(offset + 4));
        entity.setTemp(cursor.getInt(offset + 5));
        entity.setRemarks(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(QCColorBean entity, long rowId) {
        // Stores the id SQLite assigned, so the entity now has a key for later updates or deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QCColorBean entity) {
        // Returns null for a null entity or for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QCColorBean entity) {
        // Uses getId directly, so callers pass a non-null entity.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class change these entities, such as setting the key after
        // insert.
        return true;
    }
    
}
