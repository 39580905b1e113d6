// Stands for the cloud's websocket relay for Wi-Fi devices: a websocket server on 127.0.0.1:18081
// at /iot/<token>. It takes the app's subscribe (type 0), unsubscribe (type 1) and data (type 2)
// frames, hands data frames to the device handler and answers each by the frame's time; it hands
// the cloud's Wi-Fi firmware updates to the device's OTA handler and pushes the device's reports of
// them and online/offline to the device owner's connections; 401 for a bad token.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.IntConsumer;

public final class RelayServer extends WebSocketServer {
    public static final int PORT = 18081;
    public static final String URL = "ws://127.0.0.1:" + PORT + "/iot";
    private static final Gson GSON = new Gson();

    /** The device behind the relay: takes a frame for the device with this BLE MAC, gives its reply frame or null. */
    public interface DeviceHandler {
        byte[] onFrame(String mac, byte[] frame);
    }

    /**
     * The device behind the relay, told to update its firmware from the file at url: it reports
     * 255 when it starts, 0-100 as the file's bytes arrive, then 253 when it kept the file or 254.
     */
    public interface OtaHandler {
        void onOta(String mac, String url, String md5, IntConsumer report);
    }

    /** Every text frame the app sent, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Every text frame the relay sent, in order. */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    private final CloudServer cloud;
    private final Map<WebSocket, String> accounts = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> topics = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private volatile DeviceHandler handler = (mac, frame) -> null;
    private volatile OtaHandler otaHandler = (mac, url, md5, report) -> report.accept(254);

    RelayServer(CloudServer cloud) {
        super(new InetSocketAddress("127.0.0.1", PORT));
        this.cloud = cloud;
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Plugs in the devices; null restores the default, which acks with no data. */
    public void setDeviceHandler(DeviceHandler h) {
        handler = h != null ? h : (mac, frame) -> null;
    }

    /** Plugs in the devices' firmware update. */
    void setOtaHandler(OtaHandler h) {
        otaHandler = h;
    }

    /** The device names the connections of this account are subscribed to. */
    public Set<String> subscriptions(String account) {
        Set<String> all = ConcurrentHashMap.newKeySet();
        accounts.forEach((conn, a) -> {
            if (a.equals(account)) all.addAll(topics.getOrDefault(conn, Collections.emptySet()));
        });
        return all;
    }

    /** A frame the device sends on its own, pushed with time "0". */
    public void push(String deviceName, byte[] frame) {
        toOwner(deviceName, desired(deviceName, 2, CloudServer.hex(frame), "0"));
    }

    public void pushOnline(String deviceName, boolean online) {
        toOwner(deviceName, desired(deviceName, 4, online ? "1" : "0", "0"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("deviceName", deviceName);
        body.put("state", online ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", 3);
        data.put("body", body);
        toOwner(deviceName, reply(2, "ok", data));
    }

    /** The cloud's order to update the device from the file at url; each report the device makes goes out as a type 11 push. */
    void ota(CloudServer.Device d, String url, String md5) {
        Thread t = new Thread(() -> {
            try {
                otaHandler.onOta(d.mac, url, md5, step -> toOwner(d.name, desired(d.name, 11, String.valueOf(step), "0")));
            } catch (RuntimeException e) {
                e.printStackTrace();
                toOwner(d.name, desired(d.name, 11, "254", "0"));
            }
        }, "relay-ota");
        t.setDaemon(true);
        t.start();
    }

    /** A frame the cloud sends to the device (one-key scene); the device's reply goes out as a push. */
    void runOnDevice(CloudServer.Device d, byte[] frame) {
        byte[] r = deliver(d, frame);
        if (r != null) push(d.name, r);
    }

    private byte[] deliver(CloudServer.Device d, byte[] frame) {
        try {
            return handler.onFrame(d.mac, frame);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    void awaitStart() throws Exception {
        started.await();
        if (startError != null) throw startError;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String account = path.startsWith("/iot/") ? cloud.accountOf(path.substring(5)) : null;
        if (account == null) {
            send(conn, reply(401, "token invalid", null));
            conn.close(1000, "token invalid");
            return;
        }
        accounts.put(conn, account);
        topics.put(conn, ConcurrentHashMap.newKeySet());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        accounts.remove(conn);
        topics.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        received.add(text);
        String account = accounts.get(conn);
        if (account == null) return;
        if (text.equals("heart") || text.equals("\"heart\"")) {
            send(conn, "heart");
            return;
        }
        JsonObject f;
        try {
            f = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            System.out.println("[relay] unreadable frame: " + text);
            return;
        }
        int type = f.has("type") ? f.get("type").getAsInt() : -1;
        String time = CloudServer.str(f, "time");
        for (String name : CloudServer.str(f, "topic").split(",")) {
            CloudServer.Device d = cloud.deviceByName(name.trim());
            if (type == 1) {
                topics.get(conn).remove(name.trim());
                send(conn, desired(name.trim(), 1, "", time));
            } else if (d == null || !cloud.owns(account, d)) {
                send(conn, reply(1020, "device is not bound to this account", null));
            } else if (!d.online) {
                send(conn, reply(1031, "device offline", null));
            } else if (type == 0) {
                topics.get(conn).add(d.name);
                send(conn, desired(d.name, 0, "", time));
            } else if (type == 2) {
                byte[] frame;
                try {
                    frame = HexFormat.of().parseHex(CloudServer.str(f, "data"));
                } catch (IllegalArgumentException e) {
                    System.out.println("[relay] not hex: " + CloudServer.str(f, "data"));
                    continue;
                }
                send(conn, desired(d.name, 2, CloudServer.hex(deliver(d, frame)), time));
            }
        }
    }

    private void toOwner(String deviceName, String message) {
        CloudServer.Device d = cloud.deviceByName(deviceName);
        accounts.forEach((conn, account) -> {
            if (cloud.owns(account, d)) send(conn, message);
        });
    }

    private void send(WebSocket conn, String message) {
        sent.add(message);
        if (conn.isOpen()) conn.send(message);
    }

    private static String desired(String deviceName, int type, String data, String time) {
        Map<String, Object> desired = new LinkedHashMap<>();
        desired.put("type", type);
        desired.put("data", data);
        desired.put("time", time.isEmpty() ? "0" : time);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("deviceName", deviceName);
        message.put("desired", desired);
        return reply(1, "ok", message);
    }

    private static String reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return GSON.toJson(m);
    }
}
