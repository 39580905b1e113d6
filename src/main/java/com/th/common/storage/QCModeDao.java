/*
 * Persists QCMode objects as rows of a nine-column SQLite table through greenDAO's AbstractDao. An
 * entity goes to the database through bindValues, which fills parameters 1 to 9 in column order.
 * It comes back through readEntity, which reads the same columns from a cursor starting at a
 * caller-given offset. After an insert, updateKeyAfterInsert copies the assigned row id into the
 * entity. Adding or reordering a field means changing Properties, the CREATE TABLE text, both
 * bindValues overloads and both readEntity methods together.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.QCMode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QCMode".
*/
public class QCModeDao extends AbstractDao<QCMode, Long> {

    public static final String TABLENAME = "QCMode";

    /**
     * Properties of entity QCMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FullColorId = new Property(1, long.class, "fullColorId", false, "FULL_COLOR_ID");
        public final static Property FullColorName = new Property(2, String.class, "fullColorName", false, "FULL_COLOR_NAME");
        /**
         * Among the non-key columns, only the order string, the name and pid are nullable; the
         * four ints and both long ids map to NOT NULL columns.
         */
        public final static Property FullColorOrder = new Property(3, String.class, "fullColorOrder", false, "FULL_COLOR_ORDER");
        public final static Property FullColorIcon = new Property(4, int.class, "fullColorIcon", false, "FULL_COLOR_ICON");
        public final static Property FullColorSpeed = new Property(5, int.class, "fullColorSpeed", false, "FULL_COLOR_SPEED");
        public final static Property FullColorBright = new Property(6, int.class, "fullColorBright", false, "FULL_COLOR_BRIGHT");
        public final static Property Pid = new Property(7, String.class, "pid", false, "PID");
        /**
         * This column name matches the FULL_COLOR_CLASS_ID column of the QCModeClass table, but
         * the schema declares no foreign key, so nothing in the database checks that such a class
         * row exists.
         */
        public final static Property FullColorClassId = new Property(8, long.class, "fullColorClassId", false, "FULL_COLOR_CLASS_ID");
    }


    public QCModeDao(DaoConfig config) {
        super(config);
    }
    
    public QCModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, the SQL begins "CREATE TABLE IF NOT EXISTS \"QCMode\" (", so
        // running it against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QCMode\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FULL_COLOR_ID\" INTEGER NOT NULL ," + // 1: fullColorId
                "\"FULL_COLOR_NAME\" TEXT," + // 2: fullColorName
                "\"FULL_COLOR_ORDER\" TEXT," + // 3: fullColorOrder
                "\"FULL_COLOR_ICON\" INTEGER NOT NULL ," + // 4: fullColorIcon
                "\"FULL_COLOR_SPEED\" INTEGER NOT NULL ," + // 5: fullColorSpeed
                "\"FULL_COLOR_BRIGHT\" INTEGER NOT NULL ," + // 6: fullColorBright
                "\"PID\" TEXT," + // 7: pid
                "\"FULL_COLOR_CLASS_ID\" INTEGER NOT NULL );"); // 8: fullColorClassId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QCMode\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QCMode entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFullColorId());
 
        String fullColorName = entity.getFullColorName();
        if (fullColorName != null) {
            stmt.bindString(3, fullColorName);
        }
 
        String fullColorOrder = entity.getFullColorOrder();
        if (fullColorOrder != null) {
            stmt.bindString(4, fullColorOrder);
        }
        // Icon, speed and brightness are ints, bound through bindLong at positions 5 to 7; the
        // nullable pid then takes position 8 and the class id position 9.
        stmt.bindLong(5, entity.getFullColorIcon());
        stmt.bindLong(6, entity.getFullColorSpeed());
        stmt.bindLong(7, entity.getFullColorBright());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(8, pid);
        }
        stmt.bindLong(9, entity.getFullColorClassId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QCMode entity) {
        // This overload binds exactly like the DatabaseStatement one but targets Android's
        // SQLiteStatement directly, so any column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFullColorId());
 
        String fullColorName = entity.getFullColorName();
        if (fullColorName != null) {
            stmt.bindString(3, fullColorName);
        }
 
        String fullColorOrder = entity.getFullColorOrder();
        if (fullColorOrder != null) {
            stmt.bindString(4, fullColorOrder);
        }
        stmt.bindLong(5, entity.getFullColorIcon());
        stmt.bindLong(6, entity.getFullColorSpeed());
        stmt.bindLong(7, entity.getFullColorBright());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(8, pid);
        }
        stmt.bindLong(9, entity.getFullColorClassId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QCMode readEntity(Cursor cursor, int offset) {
        // Each constructor argument reads column offset + n for the Property with ordinal n. With
        // offset 3, for example, fullColorOrder comes from cursor column 6 and fullColorClassId
        // from column 11. Only the TEXT columns and the key are checked for NULL.
        QCMode entity = new QCMode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // fullColorId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fullColorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fullColorOrder
            cursor.getInt(offset + 4), // fullColorIcon
            cursor.getInt(offset + 5), // fullColorSpeed
            cursor.getInt(offset + 6), // fullColorBright
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pid
            cursor.getLong(offset + 8) // fullColorClassId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QCMode entity, int offset) {
        // Overwrites every field of an existing instance from the row instead of creating a new
        // object, using the same null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullColorId(cursor.getLong(offset + 1));
        entity.setFullColorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFullColorOrder(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFullColorIcon(cursor.getInt(offset + 4));
        entity.setFullColorSpeed(cursor.getInt(offset + 5));
        entity.setFullColorBright(cursor.getInt(offset + 6));
        entity.setPid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFullColorClassId(cursor.getLong(offset + 8));
     }
    
    @Override
    public final Long updateKeyAfterInsert(QCMode entity, long rowId) {
        // The rowid SQLite reports for the insert becomes the id, since _id is an INTEGER PRIMARY
        // KEY; with AUTOINCREMENT, ids of deleted rows are not handed out again.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QCMode entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QCMode entity) {
        // An entity whose id is still null has never received a key from an insert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class these entities are mutable, which
        // updateKeyAfterInsert depends on when it sets the id after insert.
        return true;
    }
    
}
