// Stand-in for the real light devices around the phone: puts SimDevice instances into Robolectric's
// Bluetooth shadows (an advertisement for the app's scanner, a GATT service with the catalogue
// entry's write and notify characteristics) and finds them for the websocket relay, which also
// hands them the cloud's firmware update orders.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.IntConsumer;

import standin.SimDevice.Family;

public final class SimDevices {

    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final Map<String, SimDevice> DEVICES = new LinkedHashMap<>();
    private static final Map<String, ScanResult> ADVERTS = new LinkedHashMap<>();
    private static JSONArray catalogue;
    /** The Application the devices were put beside; each test has a new one, with empty Bluetooth shadows. */
    private static Context environment;

    private SimDevices() {
    }

    /** In a new test's Android environment the devices start afresh, as the old ones are gone from its shadows. */
    private static void useEnvironment(Context context) {
        if (environment == context.getApplicationContext()) return;
        DEVICES.clear();
        ADVERTS.clear();
        environment = context.getApplicationContext();
    }

    /** Turns Bluetooth on and adds one device of each family the catalogue has. */
    public static synchronized void install(Context context) {
        useEnvironment(context);
        enableBluetooth(context);
        for (Family f : Family.values()) {
            if (profile(context, f) == null) continue;
            boolean present = false;
            for (SimDevice d : DEVICES.values()) present |= d.family == f;
            if (!present) add(context, f, String.format("02:4C:45:44:00:%02X", f.ordinal() + 1), null);
        }
    }

    /** Replaces the catalogue (a JSON array of filters), by default stubs/hosts/data or the app's th_dev_cfg.json. */
    public static synchronized void useCatalogue(String json) {
        try {
            catalogue = new JSONArray(json);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static BluetoothAdapter enableBluetooth(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** A device of the family, as the first catalogue entry of that family describes it; name null = default. */
    public static synchronized SimDevice add(Context context, Family family, String mac, String name) {
        JSONObject p = profile(context, family);
        if (p == null) throw new IllegalStateException("no catalogue entry for " + family);
        String deviceName = p.optString("deviceName", "");
        String pid = p.optString("deviceMoldPid", "");
        if (name == null) {
            int same = 0;
            for (int i = 0; i < catalogue.length(); i++) {
                same += deviceName.equals(catalogue.optJSONObject(i).optString("deviceName")) ? 1 : 0;
            }
            name = !deviceName.isEmpty() && same == 1 ? deviceName
                    : pid + "-" + mac.replace(":", "").substring(8);
        }
        return add(context, new SimDevice(family, mac, name, pid, p.optInt("deviceClass"), p.optInt("deviceType"),
                p.optString("deviceScanning"), p.optString("deviceUuid"), p.optString("deviceWrite"),
                p.optString("deviceNotice")));
    }

    /** Registers a device: its advertisement for running and later scans, and its GATT server. */
    public static synchronized SimDevice add(Context context, SimDevice device) {
        useEnvironment(context);
        BluetoothAdapter adapter = enableBluetooth(context);
        BluetoothDevice bt = adapter.getRemoteDevice(device.mac);
        shadowOf(bt).setName(device.name);
        shadowOf(bt).setGattConnectionInterceptor(gatt -> serve(device, gatt));
        DEVICES.put(device.mac, device);
        ADVERTS.put(device.mac, new ScanResult(bt, ScanRecord.parseFromBytes(device.advertisement()), device.rssi,
                SystemClock.elapsedRealtimeNanos()));
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) shadowOf(scanner).addScanResult(ADVERTS.get(device.mac));
        advertise();
        return device;
    }

    /** Delivers every in-range device's advertisement again to the scans now running. */
    public static synchronized void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) return;
        for (SimDevice d : DEVICES.values()) {
            if (!d.inRange) continue;
            for (ScanCallback cb : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
                cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ADVERTS.get(d.mac));
            }
        }
    }

    public static synchronized SimDevice get(String mac) {
        return DEVICES.get(mac.toUpperCase());
    }

    public static synchronized SimDevice get(Family family) {
        for (SimDevice d : DEVICES.values()) if (d.family == family) return d;
        return null;
    }

    /** By BLE MAC, WLAN MAC (with or without colons) or cloud name; null if none. */
    public static synchronized SimDevice find(String key) {
        if (key == null) return null;
        String k = key.replace(":", "");
        for (SimDevice d : DEVICES.values()) if (k.equalsIgnoreCase(d.mac.replace(":", ""))) return d;
        for (SimDevice d : DEVICES.values()) {
            if (k.equalsIgnoreCase(d.wlanMac.replace(":", "")) || k.equals(d.cloudName)) return d;
        }
        return null;
    }

    public static synchronized Collection<SimDevice> all() {
        return new ArrayList<>(DEVICES.values());
    }

    /**
     * RelayServer's device handler (relay.setDeviceHandler(SimDevices::answer)): the first reply of the
     * device with this MAC to a frame from the cloud, or null. Only BLE-only Wi-Fi set-up frames have more.
     */
    public static byte[] answer(String mac, byte[] frame) {
        SimDevice d = find(mac);
        List<byte[]> replies = d == null ? new ArrayList<>() : d.receiveRelay(frame);
        return replies.isEmpty() ? null : replies.get(0);
    }

    /**
     * RelayServer's OTA handler (relay.setOtaHandler(SimDevices::ota)): the device with this MAC
     * fetches the cloud's file once the app has its answer to the update request; 254 if there is none.
     */
    public static void ota(String mac, String url, String md5, IntConsumer report) {
        SimDevice d = find(mac);
        if (d == null) {
            report.accept(254);
            return;
        }
        afterAppRequests();
        d.updateFirmware(url, md5, report);
    }

    /** The device drops the link (out of range or powered off) and stops advertising. */
    public static synchronized void drop(String mac) {
        SimDevice d = get(mac);
        if (d == null) return;
        d.inRange = false;
        for (BluetoothGatt gatt : shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(d.mac)).getBluetoothGatts()) {
            if (shadowOf(gatt).isConnected()) shadowOf(gatt).notifyDisconnection(d.mac);
        }
    }

    /** Back in range: advertises again and accepts connections. */
    public static synchronized void restore(String mac) {
        SimDevice d = get(mac);
        if (d == null) return;
        d.inRange = true;
        advertise();
    }

    public static synchronized void reset() {
        DEVICES.clear();
        ADVERTS.clear();
        catalogue = null;
    }

    private static JSONObject profile(Context context, Family family) {
        if (catalogue == null) {
            // the cloud stand-in's catalogue when there is one, as the app takes the cloud's over its asset
            File cloud = new File(System.getProperty("standin.data", "stubs/hosts/data"), "th_dev_cfg.json");
            try (InputStream in = cloud.exists() ? new FileInputStream(cloud) : context.getAssets().open("th_dev_cfg.json")) {
                useCatalogue(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("th_dev_cfg.json", e);
            }
        }
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject p = catalogue.optJSONObject(i);
            // QC only from class 1: other classes (sensor, socket) fall back to the QC parser too
            if (p != null && SimDevice.familyOf(p.optString("deviceMoldPid"), p.optInt("deviceClass"),
                    p.optInt("deviceType")) == family && (family != Family.QC || p.optInt("deviceClass") == 1)) return p;
        }
        return null;
    }

    /** A 4-digit UUID is a short one on the Bluetooth base UUID, as the app reads it. */
    private static UUID uuid(String u) {
        return UUID.fromString(u.length() == 4 ? "0000" + u.toLowerCase() + "-0000-1000-8000-00805f9b34fb" : u);
    }

    /** The GATT server of a device for a new connection from the app. */
    private static void serve(SimDevice device, BluetoothGatt gatt) {
        ShadowBluetoothGatt sg = shadowOf(gatt);
        UUID writeUuid = uuid(device.writeUuid), notifyUuid = uuid(device.notifyUuid);
        boolean shared = writeUuid.equals(notifyUuid);
        int writeProps = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        BluetoothGattService service = new BluetoothGattService(uuid(device.serviceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(notifyUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | (shared ? writeProps : 0),
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        if (!shared) {
            service.addCharacteristic(new BluetoothGattCharacteristic(writeUuid, writeProps,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(notify);
        sg.setGattCallback(new Link(sg.getGattCallback(), device, notify, writeUuid));
        if (device.inRange) sg.notifyConnection(device.mac);
    }

    /**
     * A device that joined Wi-Fi logs in to the cloud with the user group the app gave it. A real
     * device takes seconds to join, so what the app asked of the cloud before (such as resetting
     * the device's old binding) reaches the cloud first: the login waits for the app's requests.
     */
    private static void joinCloud(SimDevice d) {
        afterAppRequests();
        long group;
        try {
            group = Long.parseLong(d.groupId.trim());
        } catch (NumberFormatException e) {
            group = 0;
        }
        StandIns.cloud().registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, group);
    }

    /** Whether every HTTP request the app has made has had its answer. */
    public static boolean requestsAnswered() {
        okhttp3.Dispatcher requests = com.hjq.http.EasyConfig.getInstance().getClient().dispatcher();
        return requests.runningCallsCount() + requests.queuedCallsCount() == 0;
    }

    /** Waits (at most 5 s) until the app's HTTP requests have their answers. */
    private static void afterAppRequests() {
        for (int i = 0; i < 500 && !requestsAnswered(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /** Passes the GATT events on to the app's callback; feeds written bytes to the device and notifies its replies. */
    private static final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final SimDevice device;
        private final BluetoothGattCharacteristic notify;
        private final UUID writeUuid;
        private volatile boolean notifying;

        Link(BluetoothGattCallback app, SimDevice device, BluetoothGattCharacteristic notify, UUID writeUuid) {
            this.app = app;
            this.device = device;
            this.notify = notify;
            this.writeUuid = writeUuid;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                notifying = false;
                device.disconnected();
            }
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (CCC.equals(descriptor.getUuid())) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
            byte[] value = ch.getValue() == null ? null : ch.getValue().clone();
            app.onCharacteristicWrite(gatt, ch, status);
            if (status != BluetoothGatt.GATT_SUCCESS || value == null || !writeUuid.equals(ch.getUuid())) return;
            boolean wasOnWifi = device.wifiConnected;
            List<byte[]> replies = device.receive(value);
            if (!wasOnWifi && device.wifiConnected) joinCloud(device);
            for (byte[] reply : replies) {
                if (notifying) app.onCharacteristicChanged(gatt, notify, reply);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic ch, byte[] value) {
            app.onCharacteristicChanged(gatt, ch, value);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            app.onReadRemoteRssi(gatt, rssi, status);
        }
    }
}
