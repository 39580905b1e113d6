/*
 * Runs the app against the CloudServer and SimDevice objects through WifiConfigTest. An account
 * logs in with a device registered under its user group, and the login sync writes that device to
 * the database. The tests then rename, delete and group the device through the app's managers.
 * Each step waits on the database or the server for its result. Callbacks record their outcomes
 * into plain lists.
 */
package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.th.common.bean.CloudGroupBean;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.interfaces.SimpleCallback;
import com.th.common.utils.EquipeGroupUtils;
import com.th.joylight.AppTest;
import com.th.joylight.WifiConfigTest;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.CloudGroupManager;
import standin.CloudServer;
import standin.SimDevice;
import standin.StandIns;

/** Cloud device bookkeeping and cloud group sync, as the device list and the Groups tab use them. */
public class CloudSyncTest extends AppTest {

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so the next test starts with
        // everything WifiConfigTest opened now closed.
        WifiConfigTest.closeAll();
    }

    /** Logs a new account in with one device on Wi-Fi under it; returns that device once the login sync saved it. */
    static SimDevice loggedInWithCloudDevice(Activity main, CloudServer.User u) {
        SimDevice d = WifiConfigTest.newDevice(SimDevice.Family.QC);
        // Registered before login, so the login's sync finds the device under the user's group.
        StandIns.cloud().registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, u.userGroup);
        WifiConfigTest.login(main, u);
        waitFor(() -> DBManager.get().queryDevice(d.mac) != null);
        return d;
    }

    static <T> SimpleCallback<T> into(List<Object> results) {
        return new SimpleCallback<T>() {
            public void onSuccess(T data) {
                // A null success is stored as the string ok, so each finished call adds exactly
                // one entry and tests can count finished calls by list size.
                results.add(data == null ? "ok" : data);
            }

            public void onFailed(Exception e) {
                results.add(e);
            }
        };
    }

    @Test
    public void deviceListIsReconciledRenamedAndDeleted() {
        Activity main = WifiConfigTest.launch();
        CloudServer.User u = WifiConfigTest.newUser();
        // a Wi-Fi device set up on this phone earlier but no longer in the cloud
        SimDevice gone = WifiConfigTest.connect(WifiConfigTest.newDevice(SimDevice.Family.HC));
        BlueEqui stale = DBManager.get().queryDevice(gone.mac);
        // Marking this row as Wi-Fi configured, while the cloud does not list it, gives the login
        // sync an entry it is expected to clear.
        stale.setWifiConfig(true);
        DBManager.get().getBlueEquiDao().update(stale);
        SimDevice d = loggedInWithCloudDevice(main, u);
        CloudServer.Device c = StandIns.cloud().device(d.mac);
        BlueEqui equi = DBManager.get().queryDevice(d.mac);
        assertTrue(equi.isWifiConfig() && equi.isWifiOnline());
        assertEquals(c.id, equi.getCloudDeviceId());
        assertEquals("P00B", equi.getFilter().getDeviceMoldPid());
        // The stale device must lose its Wi-Fi flag because the cloud no longer lists it.
        waitFor(() -> !DBManager.get().queryDevice(gone.mac).isWifiConfig());

        List<Object> results = new ArrayList<>();
        WifiDeviceManager.getInstance().updateDeviceName(d.cloudName, equi.getRealName(), "Desk lamp", into(results));
        waitFor(() -> "Desk lamp".equals(DBManager.get().queryDevice(d.mac).getName()));
        assertEquals("Desk lamp", c.nick);

        List<Boolean> deleted = new ArrayList<>();
        WifiDeviceManager.getInstance().deleteWifiDevice(equi.getCloudGroupId(), deleted::add);
        waitFor(() -> deleted.contains(Boolean.TRUE));
        // After deletion the server shows the device with owner group 0.
        assertEquals(0, c.ownerGroup);
    }

    static EquipeGroupBean cloudGroup(long id) {
        return DBManager.get().queryGroupByCloudId(id);
    }

    /** The Groups tab refresh: the cloud list mirrored into the database. */
    static void refreshGroups() {
        List<Object> done = new ArrayList<>();
        CloudGroupManager.getInstance().getGroupList(new SimpleCallback<List<CloudGroupBean>>() {
            public void onSuccess(List<CloudGroupBean> data) {
                // Mirroring happens inside the callback, before done is filled, so once waitFor
                // returns the database is already up to date. A failure is also recorded, which
                // still ends the wait.
                EquipeGroupUtils.syncCloudGroups(data);
                done.add(data);
            }

            public void onFailed(Exception e) {
                done.add(e);
            }
        });
        waitFor(() -> !done.isEmpty());
    }

    @Test
    public void cloudGroupsAreMirroredIntoTheDatabase() {
        Activity main = WifiConfigTest.launch();
        SimDevice d = loggedInWithCloudDevice(main, WifiConfigTest.newUser());
        BlueEqui equi = DBManager.get().queryDevice(d.mac);
        List<Object> results = new ArrayList<>();
        CloudGroupManager.getInstance().createGroup("Living room", into(results));
        waitFor(() -> !results.isEmpty());
        // createGroup's success data is the new group id, read as a Number.
        long id = ((Number) results.get(0)).longValue();
        CloudGroupManager.getInstance().editGroupInfo(id, "Living room", Collections.singletonList(equi.getCloudDeviceId()), into(results));
        // Two entries by now: the create's id and the edit's result.
        waitFor(() -> results.size() == 2);
        refreshGroups();
        EquipeGroupBean g = cloudGroup(id);
        assertEquals(1001, g.getGrouptype());
        assertEquals("Living room", g.getName());
        // Members are stored by device MAC, not by cloud device id.
        assertEquals(Collections.singletonList(d.mac), g.getMBlueEqui());

        CloudGroupManager.getInstance().deleteGroup(id, into(results));
        waitFor(() -> results.size() == 3);
        refreshGroups();
        // After the refresh the deleted group's row is gone, so the sync removes groups the cloud
        // no longer lists.
        assertNull(cloudGroup(id));
        // The delete's own callback reported success rather than an exception.
        assertFalse(results.get(2) instanceof Exception);
    }
}
