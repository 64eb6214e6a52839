/*
 * Application entry point that records the launch start while the base context is attached. In
 * onCreate it hands itself to TaskDispatcher as the context, queues the startup tasks and starts
 * them. onTerminate detaches the AppDataHolder singleton from activity lifecycle callbacks. The
 * API service is held in a public static field that getApiService simply returns.
 */
package com.sysato.taurus.app;

import android.content.Context;

import com.sysato.launchstarter.TaskDispatcher;
import com.sysato.taurus.task.ActivityLifecycleTask;
import com.sysato.taurus.task.ApiServiceTask;
import com.sysato.taurus.task.AutoSizeTask;
import com.sysato.taurus.task.CrashlyticsUserIdTask;
import com.sysato.taurus.task.DataSyncTask;
import com.sysato.taurus.task.DevToolsTask;
import com.sysato.taurus.task.FlutterChannelTask;
import com.sysato.taurus.task.LoggerInitTask;
import com.sysato.taurus.task.NativeRouterTask;
import com.sysato.taurus.task.PlaceholderTask;
import com.sysato.taurus.task.PushInitTask;
import com.sysato.taurus.task.WebViewProcessTask;
import com.sysato.taurus_base.base.BaseApplication;
import com.sysato.taurus_base.utils.LaunchTimeUtil;
import com.sysato.taurus_common.datasource.data.AppDataHolder;
import com.jeremyliao.liveeventbus.utils.ThreadUtils;

import unnamed.TaurusApiService;

public class TaurusApplication extends BaseApplication {
    public static TaurusApiService apiService;
    public static String appName;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        if (ThreadUtils.isMainThread()) {
            LaunchTimeUtil.Companion.recordApplicationStart();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 各个初始化任务依赖的 Application Context
        TaskDispatcher.init(this);

        // TaskDispatcher decides how the queued tasks are scheduled once start() is called; init
        // must run before createInstance so each task can reach the Application Context.
        TaskDispatcher.createInstance()
                .addTask(new ApiServiceTask())
                .addTask(new CrashlyticsUserIdTask())
                .addTask(new PushInitTask(this))
                .addTask(new NativeRouterTask())
                .addTask(new FlutterChannelTask(this))
                .addTask(new ActivityLifecycleTask(this))
                .addTask(new PlaceholderTask(this))
                .addTask(new WebViewProcessTask(this))
                .addTask(new DataSyncTask())
                .addTask(new DevToolsTask(this))
                .addTask(new AutoSizeTask())
                .addTask(new LoggerInitTask())
                .start();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Removes the AppDataHolder singleton as an activity lifecycle callback so it stops
        // receiving activity events.
        unregisterActivityLifecycleCallbacks(AppDataHolder.getInstance());
    }

    /**
     * Returns null until apiService has been assigned; nothing in this class assigns it.
     */
    public static TaurusApiService getApiService() {
        return apiService;
    }


}
