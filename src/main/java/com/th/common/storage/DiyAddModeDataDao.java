/*
 * Stores DiyAddModeData objects in one SQLite table through greenDAO's AbstractDao, keyed by a
 * Long id that the database assigns on insert. The bindValues overloads write the eleven fields to
 * statement indexes 1 to 11, and the two readEntity methods read them back from cursor columns
 * offset + 0 to offset + 10, so the Property ordinals, the createTable column order and both of
 * those mappings move together. Two fields need more than a plain copy: the Integer list color
 * goes through a converter to TEXT, and the Byte paragraph is widened on write and narrowed on
 * read.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.DiyAddModeData;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DiyAddModeDataDao extends AbstractDao<DiyAddModeData, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "DiyAddModeData";

    /**
     * Properties of entity DiyAddModeData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to bind index 1 and cursor column offset + 0; each later property follows
         * the same shift of one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property DiyId = new Property(1, Integer.class, "diyId", false, "diyId");
        public final static Property DiyName = new Property(2, String.class, "diyName", false, "diyName");
        public final static Property DiyIcon = new Property(3, String.class, "diyIcon", false, "diyIcon");
        public final static Property DiyOrder = new Property(4, String.class, "diyOrder", false, "diyOrder");
        public final static Property DiyNumber = new Property(5, Integer.class, "diyNumber", false, "diyNumber");
        /**
         * The column for color is named COLOR in upper case, unlike the others, and must match
         * createTable.
         */
        public final static Property Color = new Property(6, String.class, "color", false, "COLOR");
        public final static Property Light = new Property(7, Integer.class, "light", false, "light");
        public final static Property Lightspeed = new Property(8, Integer.class, "lightspeed", false, "lightspeed");
        public final static Property Paragraph = new Property(9, Byte.class, "paragraph", false, "paragraph");
        public final static Property EditName = new Property(10, String.class, "editName", false, "editName");
    }

    /**
     * Turns the color list into one TEXT value and back; the same instance is used on the write
     * and read paths, and it is never called for a null list or a NULL column.
     */
    private final DiyAddModeData.InterConverter colorConverter = new DiyAddModeData.InterConverter();

    public DiyAddModeDataDao(DaoConfig config) {
        super(config);
    }

    public DiyAddModeDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement reads CREATE TABLE IF NOT EXISTS "DiyAddModeData", so calling it
        // on an existing table does nothing; with false SQLite reports an error instead.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with index 1 left unbound gets a
        // new row id that is never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"DiyAddModeData\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"diyId\" INTEGER," + // 1: diyId
                "\"diyName\" TEXT," + // 2: diyName
                "\"diyIcon\" TEXT," + // 3: diyIcon
                "\"diyOrder\" TEXT," + // 4: diyOrder
                "\"diyNumber\" INTEGER," + // 5: diyNumber
                "\"COLOR\" TEXT," + // 6: color
                "\"light\" INTEGER," + // 7: light
                "\"lightspeed\" INTEGER," + // 8: lightspeed
                "\"paragraph\" INTEGER," + // 9: paragraph
                "\"editName\" TEXT);"); // 10: editName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows; without ifExists, a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DiyAddModeData\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DiyAddModeData entity) {
        // Without this, a null field skipped below would keep whatever an earlier bind left at
        // that index on a reused statement, instead of being stored as NULL.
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
 
        // Only a non-null list is converted; a null list leaves index 7 unbound, so it is stored
        // as NULL.
        List<Integer> color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, colorConverter.convertToDatabaseValue(color));
        }
 
        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(8, light);
        }
 
        Integer lightspeed = entity.getLightspeed();
        if (lightspeed != null) {
            stmt.bindLong(9, lightspeed);
        }
 
        // bindLong widens the byte, so -5 is stored as -5 and 127 as 127.
        Byte paragraph = entity.getParagraph();
        if (paragraph != null) {
            stmt.bindLong(10, paragraph);
        }
 
        String editName = entity.getEditName();
        if (editName != null) {
            stmt.bindString(11, editName);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload index for index, for a raw Android SQLiteStatement;
     * both must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DiyAddModeData entity) {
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
 
        List<Integer> color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, colorConverter.convertToDatabaseValue(color));
        }
 
        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(8, light);
        }
 
        Integer lightspeed = entity.getLightspeed();
        if (lightspeed != null) {
            stmt.bindLong(9, lightspeed);
        }
 
        Byte paragraph = entity.getParagraph();
        if (paragraph != null) {
            stmt.bindLong(10, paragraph);
        }
 
        String editName = entity.getEditName();
        if (editName != null) {
            stmt.bindString(11, editName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DiyAddModeData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; the isNull guards keep SQL
        // NULL as null rather than 0.
        DiyAddModeData entity = new DiyAddModeData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // diyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // diyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // diyIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diyOrder
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // diyNumber
            cursor.isNull(offset + 6) ? null : colorConverter.convertToEntityProperty(cursor.getString(offset + 6)), // color
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // light
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // lightspeed
            cursor.isNull(offset + 9) ? null : (byte) cursor.getShort(offset + 9), // paragraph
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // editName
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place with the same column positions as the constructor
     * path, overwriting every field including id.
     */
    @Override
    public void readEntity(Cursor cursor, DiyAddModeData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiyId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDiyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiyIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiyOrder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiyNumber(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setColor(cursor.isNull(offset + 6) ? null : colorConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setLight(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLightspeed(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // getShort followed by a byte cast keeps only the low eight bits: a stored 100 reads as
        // 100, but a stored 200 would read as -56.
        entity.setParagraph(cursor.isNull(offset + 9) ? null : (byte) cursor.getShort(offset + 9));
        entity.setEditName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DiyAddModeData entity, long rowId) {
        // rowId is the id the insert produced; storing it in the entity makes hasKey true and lets
        // later updates target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DiyAddModeData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiyAddModeData entity) {
        return entity.getId() != null;
    }
 
    @Override    
    public final boolean isEntityUpdateable() {
        // True because every field has a setter, so the base class may fill or re-key an existing
        // instance.
        return true;
    }
    
}
