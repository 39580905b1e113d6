/*
 * Persists RhythmCurtain objects in a twelve-column SQLite table through greenDAO's AbstractDao,
 * including one list-valued field. Most fields map straight to INTEGER or TEXT columns. The list
 * of ModelCurtain is turned into a single TEXT value by a ModelCurtainConvert on write and parsed
 * back from that text on read. bindValues fills parameters 1 to 12 in column order. readEntity
 * reads the same columns from a cursor offset, and updateKeyAfterInsert stores the assigned row
 * id. Properties, CREATE TABLE, both bindValues overloads and both readEntity methods share one
 * column order and must be edited together.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.ModelCurtain;
import com.th.common.db.ModelCurtainConvert;
import com.th.common.db.RhythmCurtain;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RhythmCurtain".
*/
public class RhythmCurtainDao extends AbstractDao<RhythmCurtain, Long> {

    public static final String TABLENAME = "RhythmCurtain";

    /**
     * Properties of entity RhythmCurtain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * rhythmCurtainId is a boxed Long in an INTEGER column without NOT NULL, so it may be
         * stored and read back as null, unlike the primitive id columns of the QCMode tables.
         */
        public final static Property RhythmCurtainId = new Property(1, Long.class, "rhythmCurtainId", false, "RHYTHM_CURTAIN_ID");
        public final static Property RhythmCurtainName = new Property(2, String.class, "rhythmCurtainName", false, "RHYTHM_CURTAIN_NAME");
        public final static Property RhythmCurtainKey = new Property(3, String.class, "rhythmCurtainKey", false, "RHYTHM_CURTAIN_KEY");
        public final static Property RhythmCurtainIcon = new Property(4, String.class, "rhythmCurtainIcon", false, "RHYTHM_CURTAIN_ICON");
        public final static Property RhythmCurtainType = new Property(5, String.class, "rhythmCurtainType", false, "RHYTHM_CURTAIN_TYPE");
        public final static Property RhythmCurtainClass = new Property(6, String.class, "rhythmCurtainClass", false, "RHYTHM_CURTAIN_CLASS");
        public final static Property RhythmCurtainClassName = new Property(7, String.class, "rhythmCurtainClassName", false, "RHYTHM_CURTAIN_CLASS_NAME");
        public final static Property RhythmCurtainClassValue = new Property(8, String.class, "rhythmCurtainClassValue", false, "RHYTHM_CURTAIN_CLASS_VALUE");
        /**
         * Apart from the key, this int is the only column declared NOT NULL, so it is the only
         * field bound and read without a null check.
         */
        public final static Property RhythmCurtainClassHasBin = new Property(9, int.class, "rhythmCurtainClassHasBin", false, "RHYTHM_CURTAIN_CLASS_HAS_BIN");
        public final static Property RhythmCurtainBinUrl = new Property(10, String.class, "rhythmCurtainBinUrl", false, "RHYTHM_CURTAIN_BIN_URL");
        /**
         * The Property type is String because the column holds the converter's text form, while
         * the entity field itself is a List of ModelCurtain.
         */
        public final static Property ModelCurtainQos = new Property(11, String.class, "modelCurtainQos", false, "MODEL_CURTAIN_QOS");
    }

    /**
     * This single converter instance serves every bind and read of this DAO:
     * convertToDatabaseValue produces the string for column 12, and convertToEntityProperty turns
     * that string back into a list.
     */
    private final ModelCurtainConvert modelCurtainQosConverter = new ModelCurtainConvert();

    public RhythmCurtainDao(DaoConfig config) {
        super(config);
    }
    
    public RhythmCurtainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table a second time fails because the table already
        // exists; true makes the call repeatable.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RhythmCurtain\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RHYTHM_CURTAIN_ID\" INTEGER," + // 1: rhythmCurtainId
                "\"RHYTHM_CURTAIN_NAME\" TEXT," + // 2: rhythmCurtainName
                "\"RHYTHM_CURTAIN_KEY\" TEXT," + // 3: rhythmCurtainKey
                "\"RHYTHM_CURTAIN_ICON\" TEXT," + // 4: rhythmCurtainIcon
                "\"RHYTHM_CURTAIN_TYPE\" TEXT," + // 5: rhythmCurtainType
                "\"RHYTHM_CURTAIN_CLASS\" TEXT," + // 6: rhythmCurtainClass
                "\"RHYTHM_CURTAIN_CLASS_NAME\" TEXT," + // 7: rhythmCurtainClassName
                "\"RHYTHM_CURTAIN_CLASS_VALUE\" TEXT," + // 8: rhythmCurtainClassValue
                "\"RHYTHM_CURTAIN_CLASS_HAS_BIN\" INTEGER NOT NULL ," + // 9: rhythmCurtainClassHasBin
                "\"RHYTHM_CURTAIN_BIN_URL\" TEXT," + // 10: rhythmCurtainBinUrl
                "\"MODEL_CURTAIN_QOS\" TEXT);"); // 11: modelCurtainQos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RhythmCurtain\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RhythmCurtain entity) {
        // Clearing resets all twelve parameters to NULL, so each null field skipped below,
        // including a null list, is stored as NULL instead of a stale earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable field follows the same pattern: read it once, and bind it only if
        // non-null, at its ordinal plus one.
        Long rhythmCurtainId = entity.getRhythmCurtainId();
        if (rhythmCurtainId != null) {
            stmt.bindLong(2, rhythmCurtainId);
        }
 
        String rhythmCurtainName = entity.getRhythmCurtainName();
        if (rhythmCurtainName != null) {
            stmt.bindString(3, rhythmCurtainName);
        }
 
        String rhythmCurtainKey = entity.getRhythmCurtainKey();
        if (rhythmCurtainKey != null) {
            stmt.bindString(4, rhythmCurtainKey);
        }
 
        String rhythmCurtainIcon = entity.getRhythmCurtainIcon();
        if (rhythmCurtainIcon != null) {
            stmt.bindString(5, rhythmCurtainIcon);
        }
 
        String rhythmCurtainType = entity.getRhythmCurtainType();
        if (rhythmCurtainType != null) {
            stmt.bindString(6, rhythmCurtainType);
        }
 
        String rhythmCurtainClass = entity.getRhythmCurtainClass();
        if (rhythmCurtainClass != null) {
            stmt.bindString(7, rhythmCurtainClass);
        }
 
        String rhythmCurtainClassName = entity.getRhythmCurtainClassName();
        if (rhythmCurtainClassName != null) {
            stmt.bindString(8, rhythmCurtainClassName);
        }
 
        String rhythmCurtainClassValue = entity.getRhythmCurtainClassValue();
        if (rhythmCurtainClassValue != null) {
            stmt.bindString(9, rhythmCurtainClassValue);
        }
        // Position 10 is always bound because the field is a primitive int backing a NOT NULL
        // column.
        stmt.bindLong(10, entity.getRhythmCurtainClassHasBin());
 
        String rhythmCurtainBinUrl = entity.getRhythmCurtainBinUrl();
        if (rhythmCurtainBinUrl != null) {
            stmt.bindString(11, rhythmCurtainBinUrl);
        }
 
        // A null list is never passed to the converter; its column stays NULL. A non-null list,
        // even an empty one, goes through convertToDatabaseValue and is stored as whatever string
        // the converter returns.
        List<ModelCurtain> modelCurtainQos = entity.getModelCurtainQos();
        if (modelCurtainQos != null) {
            stmt.bindString(12, modelCurtainQosConverter.convertToDatabaseValue(modelCurtainQos));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RhythmCurtain entity) {
        // Identical binding against Android's SQLiteStatement; both overloads must list the same
        // columns in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long rhythmCurtainId = entity.getRhythmCurtainId();
        if (rhythmCurtainId != null) {
            stmt.bindLong(2, rhythmCurtainId);
        }
 
        String rhythmCurtainName = entity.getRhythmCurtainName();
        if (rhythmCurtainName != null) {
            stmt.bindString(3, rhythmCurtainName);
        }
 
        String rhythmCurtainKey = entity.getRhythmCurtainKey();
        if (rhythmCurtainKey != null) {
            stmt.bindString(4, rhythmCurtainKey);
        }
 
        String rhythmCurtainIcon = entity.getRhythmCurtainIcon();
        if (rhythmCurtainIcon != null) {
            stmt.bindString(5, rhythmCurtainIcon);
        }
 
        String rhythmCurtainType = entity.getRhythmCurtainType();
        if (rhythmCurtainType != null) {
            stmt.bindString(6, rhythmCurtainType);
        }
 
        String rhythmCurtainClass = entity.getRhythmCurtainClass();
        if (rhythmCurtainClass != null) {
            stmt.bindString(7, rhythmCurtainClass);
        }
 
        String rhythmCurtainClassName = entity.getRhythmCurtainClassName();
        if (rhythmCurtainClassName != null) {
            stmt.bindString(8, rhythmCurtainClassName);
        }
 
        String rhythmCurtainClassValue = entity.getRhythmCurtainClassValue();
        if (rhythmCurtainClassValue != null) {
            stmt.bindString(9, rhythmCurtainClassValue);
        }
        stmt.bindLong(10, entity.getRhythmCurtainClassHasBin());
 
        String rhythmCurtainBinUrl = entity.getRhythmCurtainBinUrl();
        if (rhythmCurtainBinUrl != null) {
            stmt.bindString(11, rhythmCurtainBinUrl);
        }
 
        List<ModelCurtain> modelCurtainQos = entity.getModelCurtainQos();
        if (modelCurtainQos != null) {
            stmt.bindString(12, modelCurtainQosConverter.convertToDatabaseValue(modelCurtainQos));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it sits at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RhythmCurtain readEntity(Cursor cursor, int offset) {
        // Argument n comes from column offset + n. With offset 0, the bin URL is column 10 and the
        // converted list column 11. A NULL in column 11 becomes a null list without calling the
        // converter, mirroring how bindValues writes it.
        RhythmCurtain entity = new RhythmCurtain( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rhythmCurtainId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rhythmCurtainName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rhythmCurtainKey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rhythmCurtainIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rhythmCurtainType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rhythmCurtainClass
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rhythmCurtainClassName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // rhythmCurtainClassValue
            cursor.getInt(offset + 9), // rhythmCurtainClassHasBin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rhythmCurtainBinUrl
            cursor.isNull(offset + 11) ? null : modelCurtainQosConverter.convertToEntityProperty(cursor.getString(offset + 11)) // modelCurtainQos
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RhythmCurtain entity, int offset) {
        // Refills an existing instance from the row, replacing every field, including the list,
        // which is rebuilt by the converter.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRhythmCurtainId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRhythmCurtainName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRhythmCurtainKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRhythmCurtainIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRhythmCurtainType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRhythmCurtainClass(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRhythmCurtainClassName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRhythmCurtainClassValue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRhythmCurtainClassHasBin(cursor.getInt(offset + 9));
        entity.setRhythmCurtainBinUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A row written with a null list reads back as null here, not as an empty list.
        entity.setModelCurtainQos(cursor.isNull(offset + 11) ? null : modelCurtainQosConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(RhythmCurtain entity, long rowId) {
        // SQLite returns the new rowid, which _id aliases; storing it on the entity lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RhythmCurtain entity) {
        // A null entity gives a null key, while hasKey requires a non-null entity because it calls
        // getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RhythmCurtain entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true marks these entities as mutable to the base class, so it may set their
        // ids after insert through updateKeyAfterInsert.
        return true;
    }
    
}
