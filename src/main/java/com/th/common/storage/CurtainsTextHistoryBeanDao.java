/*
 * greenDAO access class for a two-column table: a key and a whole list of CurtainsTextBean stored
 * as one text value through CurtainsTextBeanConvert. The beans in a history row live only inside
 * that text, so saving a history row here writes nothing to the CurtainsTextBean table. Binding
 * and reading use the same column order, and an insert writes its new row id back into the entity.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.CurtainsTextBean;
import com.th.common.db.CurtainsTextBeanConvert;
import com.th.common.db.CurtainsTextHistoryBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CurtainsTextHistoryBean".
*/
public class CurtainsTextHistoryBeanDao extends AbstractDao<CurtainsTextHistoryBean, Long> {

    public static final String TABLENAME = "CurtainsTextHistoryBean";

    /**
     * Properties of entity CurtainsTextHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String here because the column stores the converter's text form of the bean list.
         */
        public final static Property TextBeans = new Property(1, String.class, "textBeans", false, "TEXT_BEANS");
    }

    /**
     * This one converter both writes and reads TEXT_BEANS, so a change to its format affects rows
     * already saved.
     */
    private final CurtainsTextBeanConvert textBeansConverter = new CurtainsTextBeanConvert();

    public CurtainsTextHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CurtainsTextHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key and one nullable TEXT column; with ifNotExists true nothing happens if the
        // table is already there.
        db.execSQL("CREATE TABLE " + constraint + "\"CurtainsTextHistoryBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT_BEANS\" TEXT);"); // 1: textBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CurtainsTextHistoryBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CurtainsTextHistoryBean entity) {
        // Clearing drops the previous row's values, so an unset id or list binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null, so AUTOINCREMENT assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<CurtainsTextBean> textBeans = entity.getTextBeans();
        // A null list stays NULL in the table and reads back as null, while an empty list still
        // goes through the converter as text.
        if (textBeans != null) {
            stmt.bindString(2, textBeansConverter.convertToDatabaseValue(textBeans));
        }
    }

    /**
     * Same bindings for the Android SQLiteStatement; both overloads must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CurtainsTextHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<CurtainsTextBean> textBeans = entity.getTextBeans();
        if (textBeans != null) {
            stmt.bindString(2, textBeansConverter.convertToDatabaseValue(textBeans));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CurtainsTextHistoryBean readEntity(Cursor cursor, int offset) {
        CurtainsTextHistoryBean entity = new CurtainsTextHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : textBeansConverter.convertToEntityProperty(cursor.getString(offset + 1)) // textBeans
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CurtainsTextHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refills an existing entity in place, with the same null handling as the constructor form
        // above.
        entity.setTextBeans(cursor.isNull(offset + 1) ? null : textBeansConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(CurtainsTextHistoryBean entity, long rowId) {
        // _id is the INTEGER PRIMARY KEY, so the rowid from the insert is the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CurtainsTextHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurtainsTextHistoryBean entity) {
        // No id means the entity is not stored yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
