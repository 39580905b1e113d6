package com.th.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.th.common.storage.DaoMaster;
import com.th.joylight.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The app's database, found at an older schema version, is upgraded in place and keeps its rows. */
public class DbMigrationTest extends AppTest {

    @Test
    public void olderDatabaseIsUpgradedKeepingItsRows() {
        Context app = RuntimeEnvironment.getApplication();
        DBManager.get().daoSession.getDatabase().close();
        File file = app.getDatabasePath("database.db");
        app.deleteDatabase("database.db");
        // version 1: the device table had fewer columns
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE \"BlueName\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"name\" TEXT,"
                + " \"type\" INTEGER NOT NULL, \"mac\" TEXT, \"realName\" TEXT)");
        old.execSQL("INSERT INTO \"BlueName\" (\"name\", \"type\", \"mac\", \"realName\") VALUES (?, ?, ?, ?)",
                new Object[]{"Desk lamp", 1, "02:4C:45:44:0D:01", "QC-Old"});
        old.setVersion(1);
        old.close();

        DBManager.get().init(app);

        BlueEqui kept = DBManager.get().queryDevice("02:4C:45:44:0D:01");
        assertEquals("Desk lamp", kept.getName());
        assertEquals("QC-Old", kept.getRealName());
        assertEquals(1, kept.getType());
        // columns the old table lacked: NOT NULL ones filled with 0, the others NULL
        assertFalse(kept.isWifiConfig());
        assertEquals(0, kept.getCloudDeviceId());
        assertEquals(null, kept.getCloudName());
        assertEquals(DaoMaster.SCHEMA_VERSION, ((SQLiteDatabase) DBManager.get().daoSession.getDatabase().getRawDatabase()).getVersion());
        // tables the old file lacked were created
        assertEquals(0, DBManager.get().getEquipeGroupBeanDao().count());
    }
}
