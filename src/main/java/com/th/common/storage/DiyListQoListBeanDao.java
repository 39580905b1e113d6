/*
 * Maps DiyListQoListBean objects to rows of the DiyListQoListBean table and back for greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE column order, the 1-based statement
 * parameters in bindValues and the cursor offsets in readEntity all describe the same eight
 * columns in the same order. The diyDirectionMap field is stored through a converter that turns a
 * DiyDirectionMapBean into text and back. Every other field maps directly to an INTEGER or TEXT
 * column, and any of them, including the key, may be null.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.DiyListQoListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DiyListQoListBean".
*/
public class DiyListQoListBeanDao extends AbstractDao<DiyListQoListBean, Long> {

    /**
     * Also used as the quoted table name in the create and drop SQL below. Renaming it means
     * changing those strings too.
     */
    public static final String TABLENAME = "DiyListQoListBean";

    /**
     * Properties of entity DiyListQoListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, whether it is the primary key, and
         * column name. The ordinal equals the column's position in CREATE TABLE and in readEntity,
         * and is one less than the bind parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DiyId = new Property(1, Integer.class, "diyId", false, "DIY_ID");
        public final static Property DiyName = new Property(2, String.class, "diyName", false, "DIY_NAME");
        public final static Property DiyIcon = new Property(3, String.class, "diyIcon", false, "DIY_ICON");
        public final static Property DiyOrder = new Property(4, String.class, "diyOrder", false, "DIY_ORDER");
        public final static Property DiyNumber = new Property(5, Integer.class, "diyNumber", false, "DIY_NUMBER");
        public final static Property DiyDirectionMap = new Property(6, String.class, "diyDirectionMap", false, "DIY_DIRECTION_MAP");
        public final static Property DiyNumberMin = new Property(7, Integer.class, "diyNumberMin", false, "DIY_NUMBER_MIN");
    }

    /**
     * A single converter instance per DAO, shared by both bindValues methods and both readEntity
     * methods. The text format it writes must be one it can read back, or stored rows stop
     * loading.
     */
    private final DiyListQoListBean.DiyDirectionMap diyDirectionMapConverter = new DiyListQoListBean.DiyDirectionMap();

    /**
     * The one-argument form leaves the DAO without a session. DaoSession uses the two-argument
     * form so the DAO is attached to that session's identity scope.
     */
    public DiyListQoListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DiyListQoListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty or "IF NOT EXISTS ". With the prefix, calling this on an existing
        // table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means SQLite never reuses the id of a deleted row. The column order
        // here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"DiyListQoListBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DIY_ID\" INTEGER," + // 1: diyId
                "\"DIY_NAME\" TEXT," + // 2: diyName
                "\"DIY_ICON\" TEXT," + // 3: diyIcon
                "\"DIY_ORDER\" TEXT," + // 4: diyOrder
                "\"DIY_NUMBER\" INTEGER," + // 5: diyNumber
                "\"DIY_DIRECTION_MAP\" TEXT," + // 6: diyDirectionMap
                "\"DIY_NUMBER_MIN\" INTEGER);"); // 7: diyNumberMin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quotes the table name the same way createTable does, so both statements refer to the
        // same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DiyListQoListBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DiyListQoListBean entity) {
        // Clearing first matters because statements are reused. Any field skipped below for being
        // null then goes in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id binds _id as NULL, so SQLite assigns the next key on insert, which
        // updateKeyAfterInsert then copies back onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer diyId = entity.getDiyId();
        if (diyId != null) {
            stmt.bindLong(2, diyId);
        }
 
        String diyName = entity.getDiyName();
        if (diyName != null) {
            stmt.bindString(3, diyName);
        }
 
        String diyIcon = entity.getDiyIcon();
        if (diyIcon != null) {
            stmt.bindString(4, diyIcon);
        }
 
        String diyOrder = entity.getDiyOrder();
        if (diyOrder != null) {
            stmt.bindString(5, diyOrder);
        }
 
        Integer diyNumber = entity.getDiyNumber();
        if (diyNumber != null) {
            stmt.bindLong(6, diyNumber);
        }
 
        // The bean is converted to a string only when present. A null bean leaves parameter 7 as
        // NULL, and readEntity turns that back into null without calling the converter.
        DiyListQoListBean.DiyDirectionMapBean diyDirectionMap = entity.getDiyDirectionMap();
        if (diyDirectionMap != null) {
            stmt.bindString(7, diyDirectionMapConverter.convertToDatabaseValue(diyDirectionMap));
        }
 
        Integer diyNumberMin = entity.getDiyNumberMin();
        if (diyNumberMin != null) {
            stmt.bindLong(8, diyNumberMin);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android statement. The two
     * bodies must be changed together, or rows written through one path will differ from the
     * other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DiyListQoListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer diyId = entity.getDiyId();
        if (diyId != null) {
            stmt.bindLong(2, diyId);
        }
 
        String diyName = entity.getDiyName();
        if (diyName != null) {
            stmt.bindString(3, diyName);
        }
 
        String diyIcon = entity.getDiyIcon();
        if (diyIcon != null) {
            stmt.bindString(4, diyIcon);
        }
 
        String diyOrder = entity.getDiyOrder();
        if (diyOrder != null) {
            stmt.bindString(5, diyOrder);
        }
 
        Integer diyNumber = entity.getDiyNumber();
        if (diyNumber != null) {
            stmt.bindLong(6, diyNumber);
        }
 
        DiyListQoListBean.DiyDirectionMapBean diyDirectionMap = entity.getDiyDirectionMap();
        if (diyDirectionMap != null) {
            stmt.bindString(7, diyDirectionMapConverter.convertToDatabaseValue(diyDirectionMap));
        }
 
        Integer diyNumberMin = entity.getDiyNumberMin();
        if (diyNumberMin != null) {
            stmt.bindLong(8, diyNumberMin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first of this entity's columns, at offset + 0, and a NULL key
        // reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DiyListQoListBean readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row. For a plain query the offset
        // is 0, so diyName is at column 2. In a joined query starting at 8, diyName is at column
        // 10. Each column is checked for NULL first, so an Integer field is null rather than 0.
        DiyListQoListBean entity = new DiyListQoListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // diyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // diyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // diyIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diyOrder
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // diyNumber
            cursor.isNull(offset + 6) ? null : diyDirectionMapConverter.convertToEntityProperty(cursor.getString(offset + 6)), // diyDirectionMap
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // diyNumberMin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DiyListQoListBean entity, int offset) {
        // Fills an existing instance in place using the same column positions as the constructor
        // form, for example when refreshing an entity from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiyId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDiyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiyIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiyOrder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiyNumber(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // The converter is called only for non-NULL text, so it never receives null from this
        // path.
        entity.setDiyDirectionMap(cursor.isNull(offset + 6) ? null : diyDirectionMapConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setDiyNumberMin(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DiyListQoListBean entity, long rowId) {
        // The row id SQLite assigned is written into the entity, for example 5 becomes id 5L, so a
        // later update or delete of the same object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DiyListQoListBean entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiyListQoListBean entity) {
        // Expects a non-null entity, unlike getKey. A false result means the entity has never been
        // stored with an id.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Reports that instances can be changed in place through their setters, which the in-place
        // readEntity overload depends on.
        return true;
    }
    
}
