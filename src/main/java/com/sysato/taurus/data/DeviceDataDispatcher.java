/*
 * Turns JSON text describing an audio device into an AudioDevice and passes it, on the UI thread,
 * to whichever listener is registered. The eager singleton holds a single listener slot:
 * setSyncProgress replaces it, and sendData reads it from any thread.
 */
package com.sysato.taurus.data;

import com.sysato.taurus.entity.AudioDevice;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.google.gson.Gson;

public class DeviceDataDispatcher {


    private static DeviceDataDispatcher instance = new DeviceDataDispatcher();

    private DeviceDataDispatcher() {

    }

    public static DeviceDataDispatcher getInstance() {
        return instance;
    }

    private volatile DeviceSyncListener syncListener;

    public void setSyncProgress(DeviceSyncListener listener) {
        syncListener = listener;
    }


    public void sendData(String data) {
        try {

            AudioDevice audioDevice = new Gson().fromJson(data, AudioDevice.class);
            // Gson returns null for empty input, so a null result and a missing listener both drop
            // the data silently.
            if (syncListener != null && audioDevice != null) {
                CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                    // The listener is checked again because it may be cleared before the posted
                    // block runs.
                    if (syncListener != null) {
                        syncListener.syncDevices(audioDevice);
                    }
                    return null;
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DeviceSyncListener {

        void syncDevices(AudioDevice audioDevice);
    }


}
