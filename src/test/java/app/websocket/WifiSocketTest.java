package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.protocol.qc.model.GlobalLight;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.ByteUtils;
import com.th.common.widget.WaitingDialog;
import com.th.joylight.AppTest;
import com.th.joylight.WifiConfigTest;
import com.th.qc.command.CommandUtil;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.CloudServer;
import standin.RelayServer;
import standin.SimDevice;
import standin.SimDevices;
import standin.StandIns;

/** A Wi-Fi device out of BLE range is subscribed, commanded and heard from through the relay. */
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
        waitFor(() -> DBManager.get().queryDevice(d.mac) != null);
        BlueEqui equi = DBManager.get().queryDevice(d.mac);
        AppPrefs.setCachedValue(0);
        BlueDeviceManager.getInstance().setBoundEqui(equi);
        // as the device list does on a tap
        WifiDeviceManager.getInstance().establishConnection(equi.getCloudName());
        waitFor(() -> equi.isSubscribe() && StandIns.relay().subscriptions(u.account).contains(d.cloudName));
        // the reply's last step, posted after the flag is set, leaves no command in flight
        waitFor(() -> inFlight() == null);
        return d;
    }

    static Object inFlight() {
        try {
            Field current = WifiDeviceManager.class.getDeclaredField("currentCommand");
            current.setAccessible(true);
            return current.get(WifiDeviceManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void wifiDeviceIsCommandedAndHeardThroughTheRelay() {
        SimDevice d = subscribed();
        CommandUtil.INSTANCE.sendLightBright(40);
        CommandUtil.INSTANCE.readLight();
        waitFor(() -> GlobalLight.Companion.getInstance().lightOf().getBright() == 40);
        assertEquals(40, d.bright);
        assertTrue(d.last(0x10).relay);
        StandIns.relay().pushOnline(d.cloudName, false);
        waitFor(() -> !DBManager.get().queryDevice(d.mac).isWifiOnline());
    }

    /** A connect while no token is saved leaves the way open for the sign-in's connect. */
    @Test
    public void connectWithoutTokenLetsSignInConnect() {
        Activity main = WifiConfigTest.launch();
        WifiDeviceManager.getInstance().connect();
        WifiConfigTest.login(main, WifiConfigTest.newUser());
        waitFor(() -> WifiDeviceManager.getInstance().isSocketOpen());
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
        d.clearReceived();
        CommandUtil.INSTANCE.sendLightBright(40);
        CommandUtil.INSTANCE.sendLightBright(60);
        waitFor(() -> dataFrames() == before + 1);
        // a frame sent outside the queue goes out at once, behind all the app has sent before it
        WifiDeviceManager.getInstance().sendMessage(d.cloudName, ByteUtils.bytesToHex(CommandUtil.INSTANCE.pack((byte) 0x10, (byte) 1)));
        hold.countDown();
        waitFor(() -> d.bright == 60);
        assertEquals("[A0 13 28, A0 10 01, A0 13 3C]", d.received().toString());

        CountDownLatch silent = new CountDownLatch(1);
        relay.setDeviceHandler((mac, frame) -> {
            await(silent);
            return SimDevices.answer(mac, frame);
        });
        d.clearReceived();
        long out = dataFrames();
        CommandUtil.INSTANCE.sendLightBright(10);
        CommandUtil.INSTANCE.sendLightBright(20);
        long sent = System.currentTimeMillis();
        waitFor(() -> dataFrames() == out + 1);
        WaitingDialog spinner = WaitingDialog.instance;
        waitFor(() -> !spinner.isShowing());
        assertTrue(System.currentTimeMillis() - sent >= 10_000);
        silent.countDown();
        // the next command goes out behind the dropped one, had the app kept it
        CommandUtil.INSTANCE.sendLightBright(30);
        waitFor(() -> d.bright == 30);
        assertEquals("[A0 13 0A, A0 13 1E]", d.received().toString());
    }

    static void await(CountDownLatch latch) {
        try {
            latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
