// Stands for the project's fork of FastBle's BleManager: drives Android's BluetoothGatt, one per
// MAC (connect, discover services, MTU, notifications through the 0x2902 descriptor, writes split
// into chunks of the split size, sent one after another). Callbacks arrive on the main thread.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.Ble257Exception;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.TimeoutException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long CONNECT_TIMEOUT = 10000;
    private static final long OPERATE_TIMEOUT = 5000;
    private static final int ERROR_OTHER = 102;
    private static final int MTU = 0, DESCRIPTOR = 1, WRITE = 2;

    /** Connecting and connected devices by MAC. */
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private Context context;
    private Handler handler;
    private BluetoothAdapter adapter;
    private int splitWriteNum = 20;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        context = app;
        handler = new Handler(Looper.getMainLooper());
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        connections.clear();
        splitWriteNum = 20;
    }

    public void destroy() {
        disconnectAllDevice();
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return adapter;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
        return this;
    }

    public synchronized boolean isConnected(String mac) {
        Connection c = connections.get(mac);
        return c != null && c.connected;
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public synchronized boolean isDeviceConnecting(String mac) {
        Connection c = connections.get(mac);
        return c != null && !c.connected;
    }

    public boolean isDeviceConnecting(BleDevice device) {
        return device != null && isDeviceConnecting(device.getMac());
    }

    public synchronized BleDevice getConnectDevice(String mac) {
        Connection c = connections.get(mac);
        return c != null && c.connected ? c.device : null;
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connections.values()) if (c.connected) list.add(c.device);
        return list;
    }

    /** Drops a connection; a connected device reports onDisConnected(true, ...). */
    public synchronized void disconnect(String mac) {
        Connection c = connections.remove(mac);
        if (c == null) return;
        boolean wasConnected = c.connected;
        c.close();
        if (wasConnected) post(() -> c.callback.onDisConnected(true, c.device, c.gatt, 0));
    }

    public void disconnect(BleDevice device) {
        if (device != null) disconnect(device.getMac());
    }

    /** Stops a connect still in progress, without a callback. */
    public synchronized void cancelConnect(String mac) {
        if (isDeviceConnecting(mac)) disconnect(mac);
    }

    public synchronized void disconnectAllDevice() {
        for (String mac : new ArrayList<>(connections.keySet())) disconnect(mac);
    }

    /** Success is reported once the services are discovered; no answer in 10 s fails with a timeout. */
    public synchronized void connect(BleDevice device, BleGattCallback callback) {
        if (!isBlueEnable()) {
            post(() -> callback.onConnectFail(device, new BleException(ERROR_OTHER, "Bluetooth not enable!")));
            return;
        }
        disconnect(device.getMac());
        callback.onStartConnect();
        Connection c = new Connection(device, callback);
        c.gatt = device.getDevice().connectGatt(context, false, c, BluetoothDevice.TRANSPORT_LE);
        if (c.gatt == null) {
            post(() -> callback.onConnectFail(device, new BleException(ERROR_OTHER, "connectGatt refused")));
            return;
        }
        connections.put(device.getMac(), c);
        handler.postDelayed(c.connectTimeout, CONNECT_TIMEOUT);
    }

    public synchronized void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Connection c = connected(device);
        if (c == null) {
            post(() -> callback.onSetMTUFailure(notConnected()));
            return;
        }
        c.enqueue(new Operation(c, MTU) {
            String start() {
                return c.gatt.requestMtu(mtu) ? null : "gatt requestMtu fail";
            }

            boolean step(int value) {
                callback.onMtuChanged(value);
                return true;
            }

            void fail(BleException e) {
                callback.onSetMTUFailure(e);
            }
        });
    }

    public synchronized void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection c = connected(device);
        if (c == null) {
            post(() -> callback.onNotifyFailure(notConnected()));
            return;
        }
        c.enqueue(new Operation(c, DESCRIPTOR) {
            String start() {
                BluetoothGattCharacteristic ch = c.characteristic(serviceUuid, notifyUuid);
                BluetoothGattDescriptor descriptor = ch == null ? null : ch.getDescriptor(CCC_DESCRIPTOR);
                if (descriptor == null) return "this characteristic not support notify!";
                if (!c.gatt.setCharacteristicNotification(ch, true)) return "gatt setCharacteristicNotification fail";
                c.notifyCallbacks.put(ch.getUuid(), callback);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return c.gatt.writeDescriptor(descriptor) ? null : "gatt writeDescriptor fail";
            }

            boolean step(int value) {
                callback.onNotifySuccess();
                return true;
            }

            void fail(BleException e) {
                callback.onNotifyFailure(e);
            }
        });
    }

    /** Writes data in chunks of the split size, each after the previous one was confirmed. */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        // A write from another thread (one holding a lock of its own) goes on from the main thread, as
        // callbacks run there under this manager's lock: the two locks are never taken in opposite orders.
        if (handler != null && Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> write(device, serviceUuid, writeUuid, data, callback));
            return;
        }
        writeOnMain(device, serviceUuid, writeUuid, data, callback);
    }

    private synchronized void writeOnMain(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Connection c = connected(device);
        if (c == null || data == null || data.length == 0) {
            BleException e = c == null ? notConnected() : new BleException(ERROR_OTHER, "the data to be written is empty");
            post(() -> callback.onWriteFailure(e));
            return;
        }
        List<byte[]> chunks = new ArrayList<>();
        for (int i = 0; i < data.length; i += splitWriteNum) {
            chunks.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + splitWriteNum)));
        }
        c.enqueue(new Operation(c, WRITE) {
            int sent;

            String start() {
                BluetoothGattCharacteristic ch = c.characteristic(serviceUuid, writeUuid);
                if (ch == null) return "this characteristic not support write!";
                ch.setValue(chunks.get(sent));
                return c.gatt.writeCharacteristic(ch) ? null : "gatt writeCharacteristic fail";
            }

            boolean step(int value) {
                sent++;
                callback.onWriteSuccess(sent, chunks.size(), chunks.get(sent - 1));
                return sent == chunks.size();
            }

            void fail(BleException e) {
                callback.onWriteFailure(e);
            }
        });
    }

    private Connection connected(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        return c != null && c.connected ? c : null;
    }

    private static BleException notConnected() {
        return new BleException(ERROR_OTHER, "This device not connect!");
    }

    private static BleException gattError(int status) {
        return status == 257 ? new Ble257Exception() : new BleException(status, "Gatt Exception Occurred!");
    }

    /** Runs r on the main thread under this manager's lock. */
    private void post(Runnable r) {
        handler.post(() -> {
            synchronized (BleManager.this) {
                r.run();
            }
        });
    }

    /** One GATT request of a connection; run() is its timeout. */
    private abstract class Operation implements Runnable {
        final Connection c;
        final int kind;

        Operation(Connection c, int kind) {
            this.c = c;
            this.kind = kind;
        }

        /** Issues the request for the current step; null if issued, else why not. */
        abstract String start();

        /** The step was confirmed; true when the operation is complete. */
        abstract boolean step(int value);

        abstract void fail(BleException e);

        @Override
        public void run() {
            synchronized (BleManager.this) {
                if (c.current == this) c.end(this, new TimeoutException());
            }
        }
    }

    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final ArrayDeque<Operation> queue = new ArrayDeque<>();
        BluetoothGatt gatt;
        boolean connected;
        Operation current;

        final Runnable connectTimeout = this::connectTimedOut;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void connectTimedOut() {
            synchronized (BleManager.this) {
                if (!isCurrent() || connected) return;
                connections.remove(device.getMac());
                close();
                callback.onConnectFail(device, new TimeoutException());
            }
        }

        boolean isCurrent() {
            return connections.get(device.getMac()) == this;
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String uuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
        }

        void close() {
            handler.removeCallbacks(connectTimeout);
            if (current != null) handler.removeCallbacks(current);
            current = null;
            queue.clear();
            notifyCallbacks.clear();
            gatt.disconnect();
            gatt.close();
        }

        void enqueue(Operation op) {
            queue.add(op);
            if (current == null) next();
        }

        void next() {
            current = queue.poll();
            if (current != null) issue(current);
        }

        void issue(Operation op) {
            handler.postDelayed(op, OPERATE_TIMEOUT);
            String refused = op.start();
            if (refused != null) end(op, new BleException(ERROR_OTHER, refused));
        }

        /** Finishes the current operation (with error e, or none) and starts the next one. */
        void end(Operation op, BleException e) {
            handler.removeCallbacks(op);
            current = null;
            if (e != null) op.fail(e);
            if (current == null && isCurrent()) next();
        }

        /** A GATT confirmation of the given kind arrived for the current operation. */
        void confirmed(int kind, int status, int value) {
            Operation op = current;
            if (op == null || op.kind != kind || !isCurrent()) return;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                end(op, gattError(status));
                return;
            }
            handler.removeCallbacks(op);
            if (op.step(value)) end(op, null);
            else if (current == op) issue(op);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            post(() -> {
                if (!isCurrent()) return;
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!connected && !gatt.discoverServices()) {
                        connections.remove(device.getMac());
                        close();
                        callback.onConnectFail(device, new BleException(ERROR_OTHER, "gatt discoverServices fail"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    connections.remove(device.getMac());
                    boolean wasConnected = connected;
                    close();
                    if (wasConnected) callback.onDisConnected(false, device, gatt, status);
                    else callback.onConnectFail(device, gattError(status));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            post(() -> {
                if (!isCurrent() || connected) return;
                handler.removeCallbacks(connectTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(device, gatt, status);
                } else {
                    connections.remove(device.getMac());
                    close();
                    callback.onConnectFail(device, gattError(status));
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            post(() -> confirmed(MTU, status, mtu));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            post(() -> confirmed(DESCRIPTOR, status, 0));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            post(() -> confirmed(WRITE, status, 0));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(ch.getUuid(), ch.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(ch.getUuid(), value);
        }

        private void changed(UUID uuid, byte[] value) {
            byte[] data = value == null ? null : value.clone();
            post(() -> {
                BleNotifyCallback cb = isCurrent() ? notifyCallbacks.get(uuid) : null;
                if (cb != null) cb.onCharacteristicChanged(data);
            });
        }
    }
}
