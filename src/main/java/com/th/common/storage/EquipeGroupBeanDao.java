/*
 * Maps EquipeGroupBean objects to rows of the EquipeGroupBean table and back for greenDAO's
 * AbstractDao. Columns are written by the two bindValues methods with 1-based parameters and read
 * by the two readEntity methods at offset plus the Property ordinal, in the same seven-column
 * order the CREATE TABLE uses. The list field mBlueEqui is stored as one text column through a
 * converter. grouptype and cloudGroupId are primitives with NOT NULL columns, so they are always
 * written and read without null checks.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.EquipeGroupBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EquipeGroupBean".
*/
public class EquipeGroupBeanDao extends AbstractDao<EquipeGroupBean, Long> {

    public static final String TABLENAME = "EquipeGroupBean";

    /**
     * Properties of entity EquipeGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in the table and the cursor, and the bind parameter
         * is one higher. For example, mac has ordinal 3 and bind parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * int.class marks a primitive field. The column is NOT NULL and bindValues always binds
         * it, so a group with no type set is stored as 0.
         */
        public final static Property Grouptype = new Property(2, int.class, "grouptype", false, "GROUPTYPE");
        public final static Property Mac = new Property(3, String.class, "mac", false, "mac");
        public final static Property MBlueEqui = new Property(4, String.class, "mBlueEqui", false, "M_BLUE_EQUI");
        /**
         * long.class for the same reason as Grouptype: always bound and read directly, with no
         * NULL path.
         */
        public final static Property CloudGroupId = new Property(5, long.class, "cloudGroupId", false, "CLOUD_GROUP_ID");
        public final static Property GroupPid = new Property(6, String.class, "groupPid", false, "GROUP_PID");
    }

    /**
     * Turns the List<String> into one TEXT value and back. A single instance serves all reads and
     * writes in this DAO.
     */
    private final EquipeGroupBean.BlueEquiModel mBlueEquiConverter = new EquipeGroupBean.BlueEquiModel();

    public EquipeGroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EquipeGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Two columns carry NOT NULL, matching the primitive fields. Every other column is
        // nullable because its field can be null. The mac column name is written in lowercase and
        // must match the Mac Property exactly.
        db.execSQL("CREATE TABLE " + constraint + "\"EquipeGroupBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"GROUPTYPE\" INTEGER NOT NULL ," + // 2: grouptype
                "\"mac\" TEXT," + // 3: mac
                "\"M_BLUE_EQUI\" TEXT," + // 4: mBlueEqui
                "\"CLOUD_GROUP_ID\" INTEGER NOT NULL ," + // 5: cloudGroupId
                "\"GROUP_PID\" TEXT);"); // 6: groupPid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EquipeGroupBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EquipeGroupBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // No null check, because getGrouptype returns a primitive.
        stmt.bindLong(3, entity.getGrouptype());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
 
        // A null list leaves the column NULL. An empty list still goes through the converter, so
        // whatever text the converter gives for an empty list is what gets stored.
        List<String> mBlueEqui = entity.getMBlueEqui();
        if (mBlueEqui != null) {
            stmt.bindString(5, mBlueEquiConverter.convertToDatabaseValue(mBlueEqui));
        }
        // Always bound, which satisfies the NOT NULL constraint on CLOUD_GROUP_ID.
        stmt.bindLong(6, entity.getCloudGroupId());
 
        String groupPid = entity.getGroupPid();
        if (groupPid != null) {
            stmt.bindString(7, groupPid);
        }
    }

    /**
     * Keep this body identical to the DatabaseStatement overload above. The two differ only in the
     * statement type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, EquipeGroupBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getGrouptype());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
 
        List<String> mBlueEqui = entity.getMBlueEqui();
        if (mBlueEqui != null) {
            stmt.bindString(5, mBlueEquiConverter.convertToDatabaseValue(mBlueEqui));
        }
        stmt.bindLong(6, entity.getCloudGroupId());
 
        String groupPid = entity.getGroupPid();
        if (groupPid != null) {
            stmt.bindString(7, groupPid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipeGroupBean readEntity(Cursor cursor, int offset) {
        // Columns 2 and 5 are read without an isNull check because the schema forbids NULL there.
        // Every nullable column maps NULL to a null field, and the converter only sees non-NULL
        // text.
        EquipeGroupBean entity = new EquipeGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // grouptype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mac
            cursor.isNull(offset + 4) ? null : mBlueEquiConverter.convertToEntityProperty(cursor.getString(offset + 4)), // mBlueEqui
            cursor.getLong(offset + 5), // cloudGroupId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // groupPid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EquipeGroupBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Uses the same positions as the constructor form, so changing a column means editing both
        // readEntity methods.
        entity.setGrouptype(cursor.getInt(offset + 2));
        entity.setMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMBlueEqui(cursor.isNull(offset + 4) ? null : mBlueEquiConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setCloudGroupId(cursor.getLong(offset + 5));
        entity.setGroupPid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(EquipeGroupBean entity, long rowId) {
        // Copies SQLite's assigned row id into the entity so later updates address the inserted
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EquipeGroupBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipeGroupBean entity) {
        // The entity must not be null here. getKey is the null-tolerant variant.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Allows existing instances to be overwritten through setters, as the in-place readEntity
        // does.
        return true;
    }
    
}
