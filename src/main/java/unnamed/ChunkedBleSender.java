/*
 * Splits one BLE write payload into 20-byte pieces (the default ATT MTU of 23 minus the 3-byte
 * header) and writes them one at a time; BleConnectionManager sends the next piece after each
 * acknowledged write until isEmpty.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Arrays;

public class ChunkedBleSender {
    private static final int CHUNK_SIZE = 20;
    private byte[] data;
    private int offset;

    public void setData(byte[] data) {
        this.data = data;
        this.offset = 0;
    }

    /**
     * The whole payload as text.
     */
    public String getData() {
        return data == null ? null : new String(data);
    }

    public boolean isEmpty() {
        return data == null || offset >= data.length;
    }

    /**
     * Writes the next piece; returns false when nothing is left or the write was not started.
     */
    public boolean send(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (isEmpty()) {
            return false;
        }
        int end = Math.min(offset + CHUNK_SIZE, data.length);
        characteristic.setValue(Arrays.copyOfRange(data, offset, end));
        offset = end;
        return gatt.writeCharacteristic(characteristic);
    }
}
