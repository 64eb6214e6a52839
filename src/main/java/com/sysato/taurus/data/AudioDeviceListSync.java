/*
 * Eager singleton that relays JSON arrays of audio devices to a single registered listener on the
 * UI thread. The list is parsed fresh on every call.
 */
package com.sysato.taurus.data;

import com.sysato.taurus.entity.AudioDevice;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.ListUtils;

public class AudioDeviceListSync {
    public interface DeviceListProgressListener {
        void syncProgress(List<AudioDevice> audioDeviceList);
    }

    private static AudioDeviceListSync instance = new AudioDeviceListSync();

    /**
     * Exposes the current listener, null when none is set.
     */
    public DeviceListProgressListener getSyncPlayProgress() {
        return syncListener;
    }

    public void setSyncPlayProgress(DeviceListProgressListener syncPlayProgress) {
        this.syncListener = syncPlayProgress;
    }

    private DeviceListProgressListener syncListener;


    private AudioDeviceListSync() {

    }

    public static AudioDeviceListSync getInstance() {
        return instance;
    }

    public void sendProgressData(String data) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<AudioDevice> type, so Gson
            // builds AudioDevice elements rather than generic maps.
            final List<AudioDevice> audioDevices = gson.fromJson(data, new TypeToken<List<AudioDevice>>() {
            }.getType());
            // Null or empty lists are dropped, as is any update while no listener is registered.
            // JSON errors are caught by the handler below and only printed.
            if (syncListener != null && !ListUtils.isEmpty(audioDevices)) {
                ThreadUtils.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceListProgressListener listener = syncListener;
                        if (listener != null) {
                            listener.syncProgress(audioDevices);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
