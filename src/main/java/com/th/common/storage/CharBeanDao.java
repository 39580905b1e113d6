/*
 * Maps CharBean objects to the CharBean table, which has no primary key. The key type is Void:
 * readKey, getKey and updateKeyAfterInsert return null, and hasKey returns false. Each row holds
 * an integer code and a list of CharBean.CharData, stored as text through charDataConverter. The
 * column positions in createTable, both bindValues overloads and both readEntity methods must stay
 * in step.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.db.CharBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO  for table "CharBean".
 */
public class CharBeanDao extends AbstractDao<CharBean, Void> {

    public static final String TABLENAME = "CharBean";

    /**
     * Properties of entity CharBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CharCode = new Property(0, int.class, "charCode", false, "CHAR_CODE");
        public final static Property CharData = new Property(1, String.class, "charData", false, "CHAR_DATA");
    }

    /**
     * Turns the CharData list into the string stored in CHAR_DATA and back. It never receives a
     * NULL column; a NULL column yields a null list instead.
     */
    private final CharBean.CharDataConvert charDataConverter = new CharBean.CharDataConvert();

    public CharBeanDao(DaoConfig config) {
        super(config);
    }

    public CharBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CHAR_CODE is NOT NULL but is neither unique nor a key, so several rows may carry the
        // same code.
        db.execSQL("CREATE TABLE " + constraint + "\"CharBean\" (" +
                "\"CHAR_CODE\" INTEGER NOT NULL ," + // 0: charCode
                "\"CHAR_DATA\" TEXT);"); // 1: charData
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CharBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CharBean entity) {
        // Clearing first makes a null charData list leave position 2 NULL instead of reusing the
        // text bound for a previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCharCode());

        List<CharBean.CharData> charData = entity.getCharData();
        if (charData != null) {
            stmt.bindString(2, charDataConverter.convertToDatabaseValue(charData));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CharBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCharCode());

        List<CharBean.CharData> charData = entity.getCharData();
        if (charData != null) {
            stmt.bindString(2, charDataConverter.convertToDatabaseValue(charData));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the offset is ignored.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CharBean readEntity(Cursor cursor, int offset) {
        CharBean entity = new CharBean( //
            cursor.getInt(offset + 0), // charCode
            cursor.isNull(offset + 1) ? null : charDataConverter.convertToEntityProperty(cursor.getString(offset + 1)) // charData
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CharBean entity, int offset) {
        entity.setCharCode(cursor.getInt(offset + 0));
        entity.setCharData(cursor.isNull(offset + 1) ? null : charDataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CharBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CharBean entity) {
        return false;
    }

    @Override
    public final Void updateKeyAfterInsert(CharBean entity, long rowId) {
        // The row id from the insert is discarded because the entity has no field to hold it.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
