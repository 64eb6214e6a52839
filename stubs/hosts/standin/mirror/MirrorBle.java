/* Stand-in of the mirror device: its BLE side, through Robolectric's Bluetooth shadows. install(context), called
   inside Robolectric by the start command or a test, turns the phone's Bluetooth on, makes LE scans report the mirror
   (its name, manufacturer data id 2019 = "sysato-" + the 4-byte hash of its device id, and set-up service data
   00003a0c "0|10001" = network not set up yet), and answers the GATT set-up conversation of BleConnectionManager:
   service 00002a2b, writes to 00003a0e (start_setup, then wifi_connect, in 20-byte chunks) and reads of 00003a2b
   (the status JSON that MirrorStandIn.bleRead() gives). */
package standin.mirror;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowPackageManager;

public final class MirrorBle {
    static final UUID SERVICE = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("00003a0e-0000-1000-8000-00805f9b34fb");
    static final UUID READ = UUID.fromString("00003a2b-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final ExecutorService BINDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mirror-gatt-binder");
        t.setDaemon(true);
        return t;
    });

    private MirrorBle() {}

    /** Makes the mirror visible to LE scans and connectable over GATT; returns its BluetoothDevice. */
    public static BluetoothDevice install(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        ((ShadowPackageManager) Shadow.extract(context.getPackageManager()))
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        MirrorStandIn.State s = MirrorStandIn.state();
        BluetoothDevice device = adapter.getRemoteDevice(s.mac.toUpperCase(Locale.ROOT));
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(s.name);
        shadowDevice.setGattConnectionInterceptor(MirrorBle::attach);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement(s)), -50,
                SystemClock.elapsedRealtimeNanos());
        ((ShadowBluetoothLeScanner) Shadow.extract(adapter.getBluetoothLeScanner())).addScanResult(result);
        return device;
    }

    private static byte[] advertisement(MirrorStandIn.State s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] name = s.name.getBytes(StandardCharsets.UTF_8);
        field(out, 0x09, name);
        byte[] maker = ByteBuffer.allocate(13).put((byte) 0xE3).put((byte) 0x07)          // 2019, little-endian
                .put("sysato-".getBytes(StandardCharsets.US_ASCII)).putInt(s.deviceId.hashCode()).array();
        field(out, 0xFF, maker);
        byte[] status = "0|10001".getBytes(StandardCharsets.US_ASCII);
        byte[] service = ByteBuffer.allocate(2 + status.length).put((byte) 0x0C).put((byte) 0x3A).put(status).array();
        field(out, 0x16, service);
        return out.toByteArray();
    }

    private static void field(ByteArrayOutputStream out, int type, byte[] data) {
        out.write(data.length + 1);
        out.write(type);
        out.write(data, 0, data.length);
    }

    /** A new GATT client to the mirror: offers the set-up service, relays the app's callback, then connects. */
    private static void attach(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        write.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(READ,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        read.setValue(new byte[0]);                            // the shadow answers reads only of a set value
        service.addCharacteristic(write);
        service.addCharacteristic(read);
        shadow.addDiscoverableService(service);
        shadow.setGattCallback(new Relay(shadow.getGattCallback()));
        String address = gatt.getDevice().getAddress();
        later(() -> shadow.notifyConnection(address));
    }

    /** Forwards every callback to the app's, after taking in the written chunks and setting the value to be read. */
    private static final class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final ByteArrayOutputStream written = new ByteArrayOutputStream();

        Relay(BluetoothGattCallback app) { this.app = app; }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            app.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (WRITE.equals(characteristic.getUuid())) {
                byte[] chunk = characteristic.getValue();
                written.write(chunk, 0, chunk.length);
                String text = new String(written.toByteArray(), StandardCharsets.UTF_8);
                try {
                    new JSONObject(text);                      // a whole message once the JSON closes
                    written.reset();
                    MirrorStandIn.bleWrite(text);
                } catch (Exception notYetWhole) {
                    // more chunks to come
                }
            }
            later(() -> app.onCharacteristicWrite(gatt, characteristic, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value,
                int status) {
            byte[] read = READ.equals(characteristic.getUuid()) ? MirrorStandIn.bleRead().getBytes(StandardCharsets.UTF_8) : value;
            characteristic.setValue(read);
            later(() -> app.onCharacteristicRead(gatt, characteristic, read, status));
        }
    }

    /** As from a real device, an answer comes a radio round trip after the call (here: 20 ms, and not before the main
     *  thread has done the work in hand), on the Bluetooth stack's binder thread: connectGatt without a Handler calls
     *  back there, not on the main thread. */
    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> BINDER.execute(r), 20);
    }
}
