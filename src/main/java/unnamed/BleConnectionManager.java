/*
 * Keeps one BLE GATT connection to a single device and turns Android's GATT callbacks into calls
 * on a BleGattCallback listener. connect tears down any previous link, starts a 20 s timeout and
 * opens the GATT. A connected callback schedules service discovery one second later, and a
 * successful discovery tells the listener and enables notifications on the configured
 * characteristic. write gives the payload to a ChunkedBleSender and sends the first piece; each
 * successful write callback sends the next piece until the sender is empty. The gatt, listener and
 * connectionState fields are used from caller threads, the GATT callback and the UI thread, so
 * they are volatile, and stopConnect resets all of them.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.utils.AppContextHolder;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class BleConnectionManager {

    /**
     * connect stores all three UUIDs. serviceUuid selects the GATT service. characteristicUuid is
     * the one written to and also the one whose notifications are enabled. readCharacteristicUuid
     * is used only by read.
     */
    private UUID serviceUuid;
    private UUID characteristicUuid;
    private UUID readCharacteristicUuid;
    /**
     * These hold the pending 20 s connect timeout and the one-second delay before service
     * discovery. disposableAllTimer cancels both, and each setter disposes its old timer first, so
     * at most one of each is active.
     */
    private Disposable connectTimeoutDisposable;
    private Disposable discoverTimeDisposable;
    /**
     * stopConnect clears this first, so callbacks that still arrive from a closed connection find
     * it null and report nothing.
     */
    private volatile BleGattCallback listener;
    private BluetoothDevice device;
    // -1 until a connection state has been reported
    private volatile int connectionState = -1;
    private volatile BluetoothGatt gatt;
    /**
     * One sender is shared by every write call and by onCharacteristicWrite, which drives the
     * remaining pieces.
     */
    private ChunkedBleSender writeQueue = new ChunkedBleSender();


    /**
     * These callbacks run on the GATT callback thread, not on the caller's thread; listener
     * reports that must reach the UI thread are posted through ThreadUtils.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Intermediate states are ignored, so only a settled connected or disconnected state
            // changes connectionState or notifies the listener.
            if (newState == BluetoothGatt.STATE_CONNECTING || newState == BluetoothGatt.STATE_DISCONNECTING) {
                return;
            }
            // The status is joined into the format pattern before formatting, so a failure with
            // status 8 logs the device followed by 8. On success, newState picks the connected
            // text or the disconnected text.
            String logText = String.format(status == BluetoothGatt.GATT_SUCCESS ?
                            (newState == BluetoothGatt.STATE_CONNECTED ? "Successfully connected with [%s]" : "与[%s]连接断开")
                            : "Error connecting with [%s], error code:" + status
                    , gatt.getDevice());
            PageTracker.INSTANCE.log(logText);
            // Only success together with STATE_CONNECTED counts as connected. Every other settled
            // combination, including a failed status with a connected state, is treated as a
            // disconnect and reported as a connect failure.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothGatt.STATE_CONNECTED) {
                //连接成功，发现服务
                connectionState = BluetoothGatt.STATE_CONNECTED;
                // Discovery is not started here; it is scheduled on the UI thread after a delay.
                setDiscoverServerTime(gatt);
            } else {
                //与设备断开连接
                connectionState = BluetoothGatt.STATE_DISCONNECTED;
                handlerStateDisconnect();
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            // A failed discovery does nothing here. The listener learns of discovery failure only
            // when the scheduled discoverServices call returns false or throws.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("UUIDs={\n" + "S=" + service.getUuid().toString());
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        builder.append(",\nC=").append(characteristic.getUuid());
                        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                        for (BluetoothGattDescriptor descriptor : descriptors) {
                            builder.append(",\nD=").append(descriptor.getUuid());
                        }
                    }
                    builder.append("}");
                }
                // The listener is called before setAutoReceiveData runs for this connection.
                if (listener != null) {
                    listener.onServicesDiscovered(gatt, status);
                }
                setAutoReceiveData(gatt);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            UUID uuid = characteristic.getUuid();
            // The bytes are decoded with the platform default charset. A failed read still logs
            // the value, and the listener receives only the status code as a string.
            String value = characteristic.getValue() == null ? null : new String(characteristic.getValue());
            PageTracker.INSTANCE.log("读取Characteristic[" + uuid + "]:\n" + value);
            if (listener != null) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    listener.onReadSuccess(value);
                } else {
                    listener.onReadFailed(String.valueOf(status), null);
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            UUID uuid = characteristic.getUuid();
            String value = new String(characteristic.getValue());
            PageTracker.INSTANCE.log("Write Characteristic[" + uuid + "]:\n" + value);
            // On success the sender moves on to its next piece. Once isEmpty is true, the whole
            // payload from getData is reported, so onWriteSuccess fires once per write call rather
            // than once per piece.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //发送成功后发送下一个封包
                if (writeQueue != null) {
                    if (writeQueue.isEmpty()) {
                        if (listener != null) {
                            listener.onWriteSuccess(writeQueue.getData());
                        }
                    } else {
                        // Each further piece is sent only after the previous write has been
                        // acknowledged here.
                        writeQueue.send(gatt, characteristic);
                    }
                }
            } else {
                // A failed status ends the chain: no further piece is sent, and the status is
                // passed as the second argument.
                if (listener != null) {
                    listener.onWriteFailed(null, String.valueOf(status));
                }
            }


        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            UUID uuid = characteristic.getUuid();
            // Notifications are only logged as hex; nothing is forwarded to the listener.
            String value = HexUtils.toHex(characteristic.getValue());
            PageTracker.INSTANCE.log("Notification Characteristic[" + uuid + "]:\n" + value);
        }
    };

    private BleConnectionManager() {
    }

    /**
     * The JVM initialises InstanceHolder on the first call, so the single instance is created
     * lazily and only once.
     */
    public static BleConnectionManager getInstance() {
        return InstanceHolder.instance;
    }

    public void connect(BluetoothDevice device,
                        UUID serviceUuid,
                        UUID characteristicUuid,
                        UUID readCharacteristicUuid,
                        BleGattCallback listener) {
        // Tearing down first clears the old listener and timers, so events from the previous
        // connection cannot reach the new listener.
        stopConnect();
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.readCharacteristicUuid = readCharacteristicUuid;
        this.listener = listener;
        this.device = device;

        // The timeout starts before connectGatt, so a connect that never calls back is still
        // reported after 20000 ms. Within this class, only stopConnect or disposableAllTimer
        // cancel it.
        setConnectTimeOut();
        boolean isSuccess = realConnect();
        // False means connectGatt was not called (API below M), threw, or returned null. The
        // failure is reported on the caller's thread, while the timer started above stays armed.
        if (!isSuccess && this.listener != null) {
            PageTracker.INSTANCE.log("onBleConnectFailed");
            this.listener.onBleConnectFailed();
        }
    }

    /**
     * Runs only after a successful discovery. A missing service or characteristic causes a
     * NullPointerException, which is caught and logged, so notifications stay off and the listener
     * is not told.
     */
    private void setAutoReceiveData(BluetoothGatt gatt) {
        try {
            //注册接收通知
            BluetoothGattCharacteristic readCharacteristic =
                    gatt.getService(serviceUuid).getCharacteristic(characteristicUuid);
            // The enable-notification value is written to the descriptor with this fixed UUID when
            // the characteristic has one. Without that descriptor, only the local notification
            // flag below is set.
            BluetoothGattDescriptor descriptor = readCharacteristic.getDescriptor(
                    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
            // setCharacteristicNotification only routes incoming values to onCharacteristicChanged
            // locally; the descriptor write above is what asks the device to send them.
            gatt.setCharacteristicNotification(readCharacteristic, true);
        } catch (Exception e) {
            PageTracker.INSTANCE.log("set bluetooth autoReceiveData error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns true once the first piece has been handed to the sender; the outcome arrives later
     * through onWriteSuccess or onWriteFailed. Before a connection exists, getGattService returns
     * null and the result is false, but the payload is still stored in the sender.
     */
    public boolean write(String content) {
        boolean result = false;
        try {
            // getBytes uses the platform default charset. A null content throws here and is
            // caught, and the method returns false.
            writeQueue.setData(content.getBytes());
            BluetoothGattService gattService = getGattService();
            if (gattService != null) {
                BluetoothGattCharacteristic characteristic =
                        gattService.getCharacteristic(characteristicUuid);
                if (characteristic != null) {
                    //send first
                    writeQueue.send(gatt, characteristic);
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PageTracker.INSTANCE.log("bluetooth write data error： " + e.getMessage());
        }
        return result;
    }

    public boolean read() {
        boolean result = false;
        try {
            BluetoothGattService gattService = getGattService();
            if (gattService != null) {
                BluetoothGattCharacteristic characteristic =
                        gattService.getCharacteristic(readCharacteristicUuid);
                // The boolean from readCharacteristic is ignored, so true means only that the
                // service was found. The value arrives in onCharacteristicRead.
                gatt.readCharacteristic(characteristic);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            PageTracker.INSTANCE.log("bluetooth read data error： " + e.getMessage());
        }
        return result;
    }


    /**
     * A null gatt throws inside the try and is logged, so callers always get either the service or
     * null.
     */
    private BluetoothGattService getGattService() {
        BluetoothGattService service = null;
        try {
            service = gatt.getService(serviceUuid);
            if (service == null) {
                PageTracker.INSTANCE.log("Service UUID not found = " + serviceUuid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PageTracker.INSTANCE.log("get BluetoothGattService error： " + e.getMessage());
        }
        return service;
    }

    /**
     * The report is posted to the UI thread, and the listener is read only when the runnable runs,
     * so a stopConnect in between suppresses it.
     */
    private void handlerStateDisconnect() {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    PageTracker.INSTANCE.log("connect bluetooth failed");
                    listener.onBleConnectFailed();
                }
            }
        });

    }

    /**
     * Below API M no connection is attempted and the method returns false. autoConnect is false,
     * so the system makes one direct attempt over the LE transport.
     */
    private boolean realConnect() {
        boolean isSuccess = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = device.connectGatt(AppContextHolder.getContext(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                PageTracker.INSTANCE.log(String.format("Start connection with [%s]............"
                        , device));
                if (gatt != null) {
                    isSuccess = true;
                }

            }

        } catch (Exception e) {
            PageTracker.INSTANCE.log("connect bluetooth error： " + e.getMessage());
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Also works when nothing is connected: with gatt null, only the listener, timers and state
     * are reset. The refresh runs before disconnect and close because it needs the open gatt
     * object, and nulling gatt afterwards makes isConnected return false.
     */
    public void stopConnect() {
        try {
            listener = null;
            disposableAllTimer();
            connectionState = -1;
            if (gatt != null) {
                refreshBluetoothGatt();
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the connect timeout and any pending discovery. stopConnect also calls it, and any
     * exception is swallowed.
     */
    public void disposableAllTimer() {
        try {
            disposeDiscoverBleTime();
            disposeConnectBleTimeOut();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the listener without touching the connection; passing null silences every callback.
     */
    public void setBleClientEventListener(BleGattCallback listener) {
        this.listener = listener;
    }

    /**
     * True only after a successful connected callback and before a disconnect callback or
     * stopConnect resets the state or the gatt.
     */
    public boolean isConnected() {
        return connectionState == BluetoothGatt.STATE_CONNECTED &&
                gatt != null;
    }

    /**
     * Invokes a method named refresh on the gatt object by reflection. If the lookup or the call
     * fails, the exception is printed and teardown continues.
     */
    private void refreshBluetoothGatt() {
        try {
            Method localMethod = gatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                localMethod.setAccessible(true);
                localMethod.invoke(gatt);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }

    }

    private void setConnectTimeOut() {
        disposeConnectBleTimeOut();
        // 20 * 1000 ms gives a 20 s window. The listener is read when the timer fires, so the
        // timeout goes to whichever listener is registered then, and an error from the timer is
        // also reported as a timeout.
        connectTimeoutDisposable = Observable.timer(20 * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (listener != null) {
                            PageTracker.INSTANCE.log("connect bluetooth time out");
                            listener.onBleConnectTimeOut();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            PageTracker.INSTANCE.log("connect bluetooth time out" + throwable.getMessage());
                            listener.onBleConnectTimeOut();
                        }
                    }
                });
    }

    /**
     * Disposal of any earlier discovery timer and creation of the new one both run on the UI
     * thread.
     */
    private void setDiscoverServerTime(BluetoothGatt gatt) {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disposeDiscoverBleTime();
                // Discovery starts 1000 ms after the connected callback. If discoverServices
                // returns false or throws, the listener gets onDiscoverServerFailed; on true, the
                // result comes later through onServicesDiscovered.
                discoverTimeDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                boolean result = false;
                                try {
                                    // This gatt is the parameter passed from the connection
                                    // callback, not the field.
                                    result = gatt.discoverServices();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!result && listener != null) {
                                    PageTracker.INSTANCE.log("discover service error");
                                    listener.onDiscoverServerFailed();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (listener != null) {
                                    PageTracker.INSTANCE.log("discover service error" + throwable.getMessage());
                                    listener.onDiscoverServerFailed();
                                }
                            }
                        });
            }
        });

    }

    /**
     * Only an active timer is disposed; a null or already disposed one is left alone, so repeated
     * calls do nothing extra.
     */
    private void disposeConnectBleTimeOut() {
        if (connectTimeoutDisposable != null &&
                !connectTimeoutDisposable.isDisposed()) {
            connectTimeoutDisposable.dispose();
        }
    }

    private void disposeDiscoverBleTime() {
        if (discoverTimeDisposable != null &&
                !discoverTimeDisposable.isDisposed()) {
            discoverTimeDisposable.dispose();
        }
    }


    private static class InstanceHolder {
        private static final BleConnectionManager instance = new BleConnectionManager();
    }

}
