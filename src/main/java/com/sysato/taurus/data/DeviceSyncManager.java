/*
 * Turns a JSON array of audio devices into AudioDevice objects and passes them to the one
 * registered SyncListener. Callers register through setSyncProgress on the shared instance;
 * sendData parses the text, then hands delivery to CoroutinesUtils.runOnUiThread.
 */
package com.sysato.taurus.data;

import com.sysato.taurus.entity.AudioDevice;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DeviceSyncManager {

    /**
     * Volatile, so a listener set on one thread is seen when the lambda runs on another; null
     * means updates are dropped.
     */
    private volatile SyncListener syncListener;
    private static DeviceSyncManager instance = new DeviceSyncManager();
    public static DeviceSyncManager getInstance(){
        return instance;
    }

    private DeviceSyncManager() {}

    public void setSyncProgress(SyncListener progressListener) {
        this.syncListener = progressListener;
    }

    public void sendData(String content){
        try {
            final List<AudioDevice>  list = new Gson().fromJson(content, new TypeToken<List<AudioDevice>>(){}.getType());
            CoroutinesUtils.Companion.runOnUiThread(null, () ->{
                // The listener is read here inside the lambda, so whichever listener is set when
                // the lambda runs gets the list.
                if(syncListener != null){
                    syncListener.syncDevices(list);
                }
                return null;
            } );
        } catch (Exception e) {
            // A parse failure only prints the stack trace, and no callback fires.
            e.printStackTrace();
        }
    }

    public interface SyncListener{
        void syncDevices(List<AudioDevice> devices);
    }
}
