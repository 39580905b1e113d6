/*
 * Maps RhythmFirework objects to a six-column SQLite table through greenDAO's AbstractDao. Every
 * column except the key is nullable, so every field is optional. bindValues writes fields into
 * statement parameters 1 to 6, skipping nulls. readEntity reads the same columns back from a
 * cursor offset, turning NULL into null. updateKeyAfterInsert stores the row id chosen by SQLite.
 * All methods share one column order, so any schema change touches Properties, createTable and
 * both the bind and read paths.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.RhythmFirework;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RhythmFirework".
*/
public class RhythmFireworkDao extends AbstractDao<RhythmFirework, Long> {

    public static final String TABLENAME = "RhythmFirework";

    /**
     * Properties of entity RhythmFirework.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Although named as an id, this is an ordinary nullable INTEGER column; only _id is the
         * primary key.
         */
        public final static Property RhythmFireworksId = new Property(1, Long.class, "rhythmFireworksId", false, "RHYTHM_FIREWORKS_ID");
        public final static Property RhythmFireworksName = new Property(2, String.class, "rhythmFireworksName", false, "RHYTHM_FIREWORKS_NAME");
        public final static Property RhythmFireworksOrder = new Property(3, String.class, "rhythmFireworksOrder", false, "RHYTHM_FIREWORKS_ORDER");
        public final static Property RhythmFireworksKey = new Property(4, String.class, "rhythmFireworksKey", false, "RHYTHM_FIREWORKS_KEY");
        public final static Property RhythmFireworksIcon = new Property(5, String.class, "rhythmFireworksIcon", false, "RHYTHM_FIREWORKS_ICON");
    }


    public RhythmFireworkDao(DaoConfig config) {
        super(config);
    }
    
    public RhythmFireworkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS \"RhythmFirework\"
        // (...", so repeated calls leave an existing table and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RhythmFirework\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RHYTHM_FIREWORKS_ID\" INTEGER," + // 1: rhythmFireworksId
                "\"RHYTHM_FIREWORKS_NAME\" TEXT," + // 2: rhythmFireworksName
                "\"RHYTHM_FIREWORKS_ORDER\" TEXT," + // 3: rhythmFireworksOrder
                "\"RHYTHM_FIREWORKS_KEY\" TEXT," + // 4: rhythmFireworksKey
                "\"RHYTHM_FIREWORKS_ICON\" TEXT);"); // 5: rhythmFireworksIcon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is quoted just as in createTable, so both address the same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RhythmFirework\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RhythmFirework entity) {
        // Since every field here may be null, clearing matters for each parameter: it ensures a
        // skipped field becomes NULL rather than keeping a value bound earlier.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Null fields are left unbound. For an entity with only a name set, parameter 3 holds the
        // name and parameters 1, 2, 4, 5 and 6 stay NULL, so SQLite assigns the _id.
        Long rhythmFireworksId = entity.getRhythmFireworksId();
        if (rhythmFireworksId != null) {
            stmt.bindLong(2, rhythmFireworksId);
        }
 
        String rhythmFireworksName = entity.getRhythmFireworksName();
        if (rhythmFireworksName != null) {
            stmt.bindString(3, rhythmFireworksName);
        }
 
        String rhythmFireworksOrder = entity.getRhythmFireworksOrder();
        if (rhythmFireworksOrder != null) {
            stmt.bindString(4, rhythmFireworksOrder);
        }
 
        String rhythmFireworksKey = entity.getRhythmFireworksKey();
        if (rhythmFireworksKey != null) {
            stmt.bindString(5, rhythmFireworksKey);
        }
 
        String rhythmFireworksIcon = entity.getRhythmFireworksIcon();
        if (rhythmFireworksIcon != null) {
            stmt.bindString(6, rhythmFireworksIcon);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RhythmFirework entity) {
        // Same six bindings as the DatabaseStatement overload, written against Android's
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long rhythmFireworksId = entity.getRhythmFireworksId();
        if (rhythmFireworksId != null) {
            stmt.bindLong(2, rhythmFireworksId);
        }
 
        String rhythmFireworksName = entity.getRhythmFireworksName();
        if (rhythmFireworksName != null) {
            stmt.bindString(3, rhythmFireworksName);
        }
 
        String rhythmFireworksOrder = entity.getRhythmFireworksOrder();
        if (rhythmFireworksOrder != null) {
            stmt.bindString(4, rhythmFireworksOrder);
        }
 
        String rhythmFireworksKey = entity.getRhythmFireworksKey();
        if (rhythmFireworksKey != null) {
            stmt.bindString(5, rhythmFireworksKey);
        }
 
        String rhythmFireworksIcon = entity.getRhythmFireworksIcon();
        if (rhythmFireworksIcon != null) {
            stmt.bindString(6, rhythmFireworksIcon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RhythmFirework readEntity(Cursor cursor, int offset) {
        // Every column goes through an isNull check, because none besides the key is declared NOT
        // NULL. With offset 2, the name comes from cursor column 4 and the icon from column 7.
        RhythmFirework entity = new RhythmFirework( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rhythmFireworksId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rhythmFireworksName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rhythmFireworksOrder
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rhythmFireworksKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // rhythmFireworksIcon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RhythmFirework entity, int offset) {
        // Updates an existing instance field by field from the row, with the same offsets and null
        // handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRhythmFireworksId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRhythmFireworksName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRhythmFireworksOrder(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRhythmFireworksKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRhythmFireworksIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(RhythmFirework entity, long rowId) {
        // Writes the rowid of the new row into the entity's id and returns it, so an entity
        // inserted with a null id ends up keyed.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RhythmFirework entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RhythmFirework entity) {
        // True only once the entity has an id, either set by the caller or written back after
        // insert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
