/*
 * Eager singleton that relays audio-device updates arriving as JSON to a single registered
 * listener on the UI thread.
 */
package com.sysato.taurus.data;

import com.sysato.taurus.entity.AudioDevice;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.google.gson.Gson;

public class AudioDeviceSync {
    public interface DeviceProgressListener {
        void syncProgress(AudioDevice audioDevice);
    }

    private static AudioDeviceSync instance = new AudioDeviceSync();

    /**
     * Replaces any previous listener; passing null stops further delivery.
     */
    public void setSyncPlayProgress(DeviceProgressListener syncPlayProgress) {
        this.syncListener = syncPlayProgress;
    }

    private DeviceProgressListener syncListener;


    private AudioDeviceSync() {

    }

    public static AudioDeviceSync getInstance() {
        return instance;
    }

    /**
     * Each call parses data with Gson into an AudioDevice. Nothing is posted when no listener is
     * set or the parse yields null, and malformed JSON is caught and only printed.
     */
    public void sendProgressData(String data) {
        try {
            Gson gson = new Gson();
            final AudioDevice audioDevice = gson.fromJson(data, AudioDevice.class);
            if (syncListener != null && audioDevice != null) {
                ThreadUtils.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceProgressListener listener = syncListener;
                        if (listener != null) {
                            listener.syncProgress(audioDevice);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
