package app.websocket;

import static com.th.joylight.WifiConfigTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.protocol.qc.model.GlobalLight;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.joylight.AppTest;
import com.th.joylight.WifiConfigTest;
import com.th.qc.command.CommandUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.CloudServer;
import standin.RelayServer;
import standin.SimDevice;
import standin.SimDevices;
import standin.StandIns;

/** J90: a Wi-Fi device out of BLE range is subscribed, commanded and heard from through the relay. */
public class WifiSocketTest extends AppTest {

    @After
    public void tearDown() {
        StandIns.relay().setDeviceHandler(SimDevices::answer);
        WifiConfigTest.closeAll();
    }

    /** A QC device on Wi-Fi under a new account, synced into the app at login and subscribed as the bound device. */
    static SimDevice subscribed() {
        Activity main = WifiConfigTest.launch();
        CloudServer.User u = WifiConfigTest.newUser();
        SimDevice d = WifiConfigTest.newDevice(SimDevice.Family.QC);
        StandIns.cloud().registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, u.userGroup);
        WifiConfigTest.login(main, u);
        until(() -> DBManager.get().queryDevice(d.mac) != null);
        BlueEqui equi = DBManager.get().queryDevice(d.mac);
        AppPrefs.setCachedValue(0);
        BlueDeviceManager.getInstance().setBoundEqui(equi);
        // as the device list does on a tap
        WifiDeviceManager.getInstance().establishConnection(equi.getCloudName());
        until(() -> equi.isSubscribe() && StandIns.relay().subscriptions(u.account).contains(d.cloudName));
        return d;
    }

    @Test
    public void wifiDeviceIsCommandedAndHeardThroughTheRelay() {
        SimDevice d = subscribed();
        CommandUtil.INSTANCE.sendLightBright(40);
        CommandUtil.INSTANCE.readLight();
        until(() -> GlobalLight.Companion.getInstance().lightOf().getBright() == 40);
        assertEquals(40, d.bright);
        assertTrue(d.last(0x10).relay);
        StandIns.relay().pushOnline(d.cloudName, false);
        until(() -> !DBManager.get().queryDevice(d.mac).isWifiOnline());
    }

    static long dataFrames() {
        return StandIns.relay().received.stream().filter(f -> f.contains("\"type\":2")).count();
    }

    /** One command at a time: the next goes out on the reply with the first one's time; without a reply in 10 s the queue is dropped. */
    @Test
    public void commandsWaitForTheReplyCarryingTheirTime() {
        SimDevice d = subscribed();
        RelayServer relay = StandIns.relay();
        CountDownLatch hold = new CountDownLatch(1);
        relay.setDeviceHandler((mac, frame) -> {
            await(hold);
            return SimDevices.answer(mac, frame);
        });
        long before = dataFrames();
        CommandUtil.INSTANCE.sendLightBright(40);
        CommandUtil.INSTANCE.sendLightBright(60);
        until(() -> dataFrames() == before + 1);
        WifiConfigTest.sleep(500);
        assertEquals(before + 1, dataFrames());
        hold.countDown();
        until(() -> d.bright == 60);

        CountDownLatch silent = new CountDownLatch(1);
        relay.setDeviceHandler((mac, frame) -> {
            await(silent);
            return SimDevices.answer(mac, frame);
        });
        CommandUtil.INSTANCE.sendLightBright(10);
        CommandUtil.INSTANCE.sendLightBright(20);
        long sent = System.currentTimeMillis();
        WifiConfigTest.until(12_000, () -> System.currentTimeMillis() - sent > 10_500);
        assertEquals(before + 3, dataFrames());
        silent.countDown();
        until(() -> d.bright == 10);
        WifiConfigTest.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 3, dataFrames());
    }

    static void await(CountDownLatch latch) {
        try {
            latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
