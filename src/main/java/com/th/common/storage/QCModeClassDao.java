/*
 * Maps QCModeClass objects to rows of a five-column SQLite table and back through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues writes an entity's fields
 * into a prepared statement by position, while readEntity and readKey rebuild objects from cursor
 * columns at the same positions. updateKeyAfterInsert writes the new row id back into the entity.
 * The Properties ordinals, the column order in CREATE TABLE, the bind indexes and the cursor
 * offsets must stay aligned, because every method addresses columns by position, not by name.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.QCModeClass;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QCModeClass".
*/
public class QCModeClassDao extends AbstractDao<QCModeClass, Long> {

    public static final String TABLENAME = "QCModeClass";

    /**
     * Properties of entity QCModeClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is boxed Long so an unsaved entity can carry null and let SQLite choose the id.
         * A Property's ordinal is its column position: the bind index is ordinal plus one, and the
         * cursor index is offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FullColorClassId = new Property(1, long.class, "fullColorClassId", false, "FULL_COLOR_CLASS_ID");
        public final static Property FullColorClassName = new Property(2, String.class, "fullColorClassName", false, "FULL_COLOR_CLASS_NAME");
        public final static Property FullColorClassIcon = new Property(3, int.class, "fullColorClassIcon", false, "FULL_COLOR_CLASS_ICON");
        public final static Property Pid = new Property(4, String.class, "pid", false, "PID");
    }


    public QCModeClassDao(DaoConfig config) {
        super(config);
    }
    
    public QCModeClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QCModeClass\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FULL_COLOR_CLASS_ID\" INTEGER NOT NULL ," + // 1: fullColorClassId
                "\"FULL_COLOR_CLASS_NAME\" TEXT," + // 2: fullColorClassName
                "\"FULL_COLOR_CLASS_ICON\" INTEGER NOT NULL ," + // 3: fullColorClassIcon
                "\"PID\" TEXT);"); // 4: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QCModeClass\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QCModeClass entity) {
        // Clearing resets every parameter to NULL first. A column skipped below because its field
        // is null then stores NULL, rather than a value left over if the same statement was bound
        // earlier for another entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields back the NOT NULL columns, so they are bound without a null check; the
        // int icon is widened to long by bindLong.
        stmt.bindLong(2, entity.getFullColorClassId());
 
        String fullColorClassName = entity.getFullColorClassName();
        if (fullColorClassName != null) {
            stmt.bindString(3, fullColorClassName);
        }
        stmt.bindLong(4, entity.getFullColorClassIcon());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QCModeClass entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFullColorClassId());
 
        String fullColorClassName = entity.getFullColorClassName();
        if (fullColorClassName != null) {
            stmt.bindString(3, fullColorClassName);
        }
        stmt.bindLong(4, entity.getFullColorClassIcon());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QCModeClass readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 0, the name comes
        // from column 2 and pid from column 4. The primitive columns are read without isNull
        // because the table declares them NOT NULL.
        QCModeClass entity = new QCModeClass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // fullColorClassId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fullColorClassName
            cursor.getInt(offset + 3), // fullColorClassIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // pid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QCModeClass entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullColorClassId(cursor.getLong(offset + 1));
        entity.setFullColorClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFullColorClassIcon(cursor.getInt(offset + 3));
        entity.setPid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(QCModeClass entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid. An insert that returns row
        // 12 leaves the entity with id 12, and 12 is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QCModeClass entity) {
        // A null entity yields a null key here, whereas hasKey calls getId directly and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QCModeClass entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
