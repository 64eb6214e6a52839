/*
 * Discovers devices on the local network by UDP broadcast and reports them to one BleScanCallback
 * on the main thread. A scan starts two Rx pipelines. searchWifi runs the blocking socket loop on
 * an io scheduler and forwards each new device through onDeviceFound. countDownTimeOut fires once
 * after timeoutMillis and hands a copy of the collected list to onCompleted. Both pipelines share
 * the searching flag, the devices list and the listener, and clearing searching ends the receive
 * loop after its current receive returns. Only one scan runs at a time, and stopScan tears down
 * both pipelines and drops the listener.
 */
package unnamed;

import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.socket.bean.UdpDeviceScan;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class WifiDeviceScanner {

    private BleScanCallback listener;
    private io.reactivex.disposables.Disposable timeoutSubscription;

    /**
     * Incremented once per scan and sent as the request's number, so each broadcast round carries
     * a fresh value; it starts at 0, so the first request sends 1.
     */
    private long requestCounter;
    /**
     * Devices accepted in the current scan, used to drop duplicates by deviceIdHash; cleared at
     * the start of each scan and by stopScan, and listeners only ever receive copies of it.
     */
    private final List<BleScanDevice> devices = Collections.synchronizedList(new ArrayList<BleScanDevice>());
    /**
     * True while a scan is active; it blocks overlapping scans and is the condition of the receive
     * loop in searchWifiDetail.
     */
    private volatile boolean searching = false;
    private io.reactivex.disposables.Disposable searchSubscription;

    /**
     * Delay before the timer reports completion; the two-argument searchMachineWifi overwrites it,
     * and the new value then stays for later one-argument calls.
     */
    private long timeoutMillis = 25000L;

    /**
     * Holder idiom: the single instance is created the first time getInstance touches this class,
     * and JVM class initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private final static WifiDeviceScanner instance = new WifiDeviceScanner();
    }

    private WifiDeviceScanner() {
    }

    public static WifiDeviceScanner getInstance() {
        return InstanceHolder.instance;
    }

    public void searchMachineWifi(BleScanCallback listener) {
        // A call during a running scan is ignored entirely, including its listener, so the first
        // caller keeps receiving results.
        if (searching) {
            return;
        }
        this.listener = listener;
        // Each scan starts with an empty list, so duplicate checks and the final result cover only
        // this scan.
        devices.clear();
        searching = true;
        searchWifi();
        countDownTimeOut();
    }

    /**
     * 扫描wifi
     *
     * @param listener      回调
     * @param timeoutMillis 超时时间(毫秒)
     */
    public void searchMachineWifi(BleScanCallback listener, long timeoutMillis) {
        if (searching) {
            return;
        }
        this.listener = listener;
        devices.clear();
        searching = true;
        // Stored before the timer starts because countDownTimeOut reads the field.
        this.timeoutMillis = timeoutMillis;
        searchWifi();
        countDownTimeOut();
    }

    //倒计时
    public void countDownTimeOut() {
        // Cancels any earlier timer so only one completion comes from this path.
        disposeTimeOut();
        timeoutSubscription = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Clearing the flag here also ends the receive loop in searchWifiDetail
                        // once its current receive returns or times out.
                        searching = false;
                        if (listener != null) {
                            // A copy is passed so that later clears of devices, by the next scan
                            // or by stopScan, do not change the list the listener holds.
                            listener.onCompleted(new ArrayList<>(devices));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error on the timer is handled the same way as the timer firing.
                        searching = false;
                        if (listener != null) {
                            listener.onCompleted(new ArrayList<>(devices));
                        }
                    }
                });
    }

    private void disposeTimeOut() {
        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }
    }

    private void disposeSearchWifi() {
        if (searchSubscription != null && !searchSubscription.isDisposed()) {
            searchSubscription.dispose();
        }
    }

    /**
     * Nulling the listener means any callbacks still in flight hit the null checks and are
     * dropped.
     */
    public void stopScan() {
        disposeTimeOut();
        disposeSearchWifi();
        this.searching = false;
        this.listener = null;
        devices.clear();
    }

    private void searchWifi() {
        disposeSearchWifi();
        // Wraps the blocking socket work so it runs off the main thread; the emitter is passed
        // down so found devices flow out through onNext.
        searchSubscription = Observable.create(new ObservableOnSubscribe<BleScanDevice>() {
            @Override
            public void subscribe(ObservableEmitter<BleScanDevice> e) throws Exception {
                searchWifiDetail(e);
            }
        }).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BleScanDevice>() {
                            @Override
                            public void accept(BleScanDevice data) throws Exception {
                                // Only onNext and onError consumers are given, so the stream's
                                // onComplete is not forwarded; the final list reaches the listener
                                // through the timer or the error consumer.
                                if (WifiDeviceScanner.this.listener != null) {
                                    WifiDeviceScanner.this.listener.onDeviceFound(data);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An error ends the scan at once and reports whatever was found so
                                // far, without waiting for the timer.
                                WifiDeviceScanner.this.searching = false;
                                disposeTimeOut();
                                if (WifiDeviceScanner.this.listener != null) {
                                    WifiDeviceScanner.this.listener.onCompleted(new ArrayList<>(devices));
                                }
                            }
                        });
    }

    /**
     * Broadcasts the search request three times, 100 ms apart, then receives replies until
     * searching turns false, the scan is disposed or a receive throws. Any exception, including a
     * receive that waits 10 s with no reply, leaves the loop through catch; any other than that
     * wait is passed on through onError. finally clears searching unless the scan was disposed,
     * closes the socket and completes the emitter.
     */
    private void searchWifiDetail(ObservableEmitter<BleScanDevice> emitter) {
        DatagramSocket udpClient = null;
        try {
            requestCounter += 1;
            // A counter value of 5 produces a payload whose ac is search_virgo and whose number is
            // 5.
            String sendData = "{\"ac\":\"search_virgo\",\"number\":" + requestCounter + "}";
            udpClient = new DatagramSocket();
            //设置接收超时时间
            udpClient.setSoTimeout(10 * 1000);//10s
            // 设置广播模式
            udpClient.setBroadcast(true);
            byte[] bys = sendData.getBytes();
            DatagramPacket packet = new DatagramPacket(bys, bys.length, InetAddress.getByName(System.getProperty("taurus.mirror.broadcast", "255.255.255.255")), 9010); //广播到 255.255.255.255
            // UDP delivery is not guaranteed, so sending three times gives the request more than
            // one chance to arrive.
            for (int i = 0; i < 3; i++) {
                udpClient.send(packet);
                packet.setData(bys);
                PageTracker.INSTANCE.log("UDPClient request send succ index=" + i + ",sendData=" + sendData);
                Thread.sleep(100);
            }
            // 10 * 2 * 1024 = 20480 bytes; receive truncates any reply longer than this buffer.
            byte[] bytes = new byte[10 * 2 * 1024];
            udpClient.setSoTimeout(10 * 1000);
            DatagramPacket dpReceive = new DatagramPacket(bytes, bytes.length);
            while (searching && !emitter.isDisposed()) {
                udpClient.receive(dpReceive);
                // Only the received length is decoded, starting at the packet's offset.
                String receiveDate = new String(dpReceive.getData(), dpReceive.getOffset(), dpReceive.getLength());
                UdpDeviceScan scan = JsonParser.getParser().fromJson(receiveDate, UdpDeviceScan.class);

                // Replies whose ac differs from the request's ac are ignored.
                if ("search_virgo".equals(scan.ac)) {
                    PageTracker.INSTANCE.log("UDPClient request receiveDate " + receiveDate);

                    BleScanDevice device = new BleScanDevice();
                    device.type = "WIFI";
                    device.wifiDevice = JsonParser.getParser().fromJson(scan.content, DeviceListInfo.class);
                    // Devices are keyed by the String hashCode of deviceId, widened to long.
                    device.deviceIdHash = (long) device.wifiDevice.deviceId.hashCode();
                    device.model = device.wifiDevice.model;
                    device.isMini = "10002".equals(device.wifiDevice.m);
                    // Only the first reply for each key is kept and emitted, so repeat answers to
                    // the three broadcasts are dropped.
                    if (!emitter.isDisposed() && !deviceExist(device.deviceIdHash)) {
                        devices.add(device);
                        emitter.onNext(device);
                    }
                }
            }
            PageTracker.INSTANCE.log("udp search end");
        } catch (Exception e) {
            e.printStackTrace();
            PageTracker.INSTANCE.log("udp search error: " + e.getMessage());
            if (!emitter.isDisposed()) {
                searching = false;
                if (!(e instanceof SocketTimeoutException)) {
                    emitter.onError(e);
                }
            }
        } finally {
            if (!emitter.isDisposed()) {
                searching = false;
            }
            if (udpClient != null) {
                udpClient.close();
            }
            PageTracker.INSTANCE.log("udp search end finally close client socket");
            emitter.onComplete();
        }

    }

    /**
     * Linear search over the current scan's devices; returns false when the list is empty.
     */
    private boolean deviceExist(long deviceHashId) {
        synchronized (devices) {
            for (BleScanDevice device : devices) {
                if (deviceHashId == device.deviceIdHash) {
                    return true;
                }
            }
        }
        return false;
    }
}
