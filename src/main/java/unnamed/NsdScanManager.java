/*
 * Finds devices on the local network through DNS-SD discovery of a single service type and reports
 * each one as a BleScanDevice of type NSD. startNsdScan registers a discovery listener. Every
 * found service whose name passes isV2Version is parsed into a device name and an integer id hash,
 * and the result is posted to the UI thread for the listener. stopScan stops the stored discovery
 * and drops both listeners.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.StringUtils;

public class NsdScanManager {


    /**
     * Replaced on every startNsdScan call, after the discovery started with the earlier one is
     * stopped.
     */
    private NsdManager.DiscoveryListener discoveryListener;
    private BleScanCallback scanListener;


    private NsdScanManager() {
    }

    public static NsdScanManager getInstance() {
        return InstanceHolder.instance;
    }

    public void startNsdScan(BleScanCallback listener) {
        // If the system service is unavailable, nothing is registered and the listener is not
        // stored.
        NsdManager nsdManager = (NsdManager) AppContextHolder.getContext().getSystemService(Context.NSD_SERVICE);
        if (nsdManager != null) {
            stopScan();
            this.scanListener = listener;
            discoveryListener = new NsdManager.DiscoveryListener() {

                @Override
                public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                    PageTracker.INSTANCE.log("startNsdScan onStartDiscoveryFailed serviceType=" + serviceType + ", errorCode=" + errorCode);

                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                    PageTracker.INSTANCE.log("startNsdScan onStopDiscoveryFailed serviceType=" + serviceType + ", errorCode=" + errorCode);

                }

                @Override
                public void onDiscoveryStarted(String serviceType) {
                    PageTracker.INSTANCE.log("startNsdScan onDiscoveryStarted serviceType=" + serviceType);

                }

                @Override
                public void onDiscoveryStopped(String serviceType) {
                    PageTracker.INSTANCE.log("startNsdScan onDiscoveryStopped serviceType=" + serviceType);

                }

                @Override
                public void onServiceFound(NsdServiceInfo serviceInfo) {
                    try {
                        PageTracker.INSTANCE.log("startNsdScan onServiceFound serviceInfo=" + serviceInfo.toString());
                        // Services found while no listener is set are logged but not parsed.
                        if (scanListener != null) {
                            boolean isV2 = isV2Version(serviceInfo.getServiceName());
                            if (isV2) {
                                parseServiceInfoV2(serviceInfo);
                            }
                        }
                    } catch (Exception e) {
                        // A malformed name, such as a non-numeric id after the last underscore,
                        // makes parseServiceInfoV2 throw; the exception is caught here and that
                        // service is skipped.
                        PageTracker.INSTANCE.log("startNsdScan onServiceFound error " + e.getMessage());
                        e.printStackTrace();
                    }

                }

                @Override
                public void onServiceLost(NsdServiceInfo serviceInfo) {
                    PageTracker.INSTANCE.log("startNsdScan onServiceLost serviceInfo=" + serviceInfo.toString());
                }
            };
            nsdManager.discoverServices("_virgo._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        }
    }

    /**
     * A name counts when it lacks SlimNsdService and has an underscore after its first character:
     * Bike_42 passes, while _42 does not.
     */
    private boolean isV2Version(String serviceName) {
        return !serviceName.contains("SlimNsdService") && serviceName.lastIndexOf("_") > 0;
    }


    private void parseServiceInfoV2(NsdServiceInfo serviceInfo) {

        PageTracker.INSTANCE.log("startNsdScan parseServiceInfoV2: " + serviceInfo.getServiceName());

        String serviceName = serviceInfo.getServiceName();
        // Everything before the last underscore is the device name; isV2Version has already
        // ensured it has at least one character.
        String deviceName = serviceName.substring(0, serviceName.lastIndexOf("_"));
        if (StringUtils.isEmpty(deviceName)) {
            //过滤掉服务名为空的
            return;
        }

        int deviceIdHash;
        boolean isMiniDevice = false;
        BleScanDevice deviceInfo = new BleScanDevice();

        // For Bike|7_42|us, the name part is Bike|7 and the id is read between the last underscore
        // and |us, giving 42. The model becomes us, the name splits on | into Bike, and isMini is
        // true only if the second field is 10002. A name part like Bike| has no second field and
        // throws, which onServiceFound catches.
        if (serviceName.endsWith("|us")) {
            int endIndex = serviceName.indexOf("|us");
            deviceIdHash = Integer.parseInt(serviceName.substring(serviceName.lastIndexOf("_") + 1, endIndex));
            deviceInfo.model = "us";

            if (deviceName.indexOf("|") >= 0) {
                String[] deviceSplit = deviceName.split("\\|");
                deviceName = deviceSplit[0];
                isMiniDevice = "10002".equals(deviceSplit[1]);
            }
        } else {
            // Without the |us suffix, all text after the last underscore must be an integer:
            // Bike_42 gives id 42 and leaves the model unset.
            deviceIdHash = Integer.parseInt(serviceName.substring(serviceName.lastIndexOf("_") + 1));
        }
        deviceInfo.nsdInfo = serviceInfo;
        deviceInfo.type = "NSD";
        deviceInfo.wifiDevice = new DeviceListInfo();
        deviceInfo.wifiDevice.deviceName = deviceName;
        // The hash is stored both on the scan device and on the nested DeviceListInfo.
        deviceInfo.deviceIdHash = deviceIdHash;
        deviceInfo.wifiDevice.deviceIdHash = deviceIdHash;
        deviceInfo.isMini = isMiniDevice;


        PageTracker.INSTANCE.log("parseServiceInfoV2 nsd deviceInfo=" + JsonParser.getParser().toJson(deviceInfo));

        // The listener is checked again inside the runnable because stopScan may clear it before
        // the posted task runs.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                //回调给UI刷新
                if (scanListener != null) {
                    scanListener.onDeviceFound(deviceInfo);
                }
            }
        });
    }


    /**
     * If no discovery was started, discoveryListener is null and only the fields are cleared; any
     * exception from the system call is printed.
     */
    public void stopScan() {
        try {
            NsdManager nsdManager = (NsdManager) AppContextHolder.getContext().getSystemService(Context.NSD_SERVICE);
            if (nsdManager != null && discoveryListener != null) {
                nsdManager.stopServiceDiscovery(discoveryListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            discoveryListener = null;
            scanListener = null;
        }
    }


    private static class InstanceHolder {
        private static final NsdScanManager instance = new NsdScanManager();
    }

}
