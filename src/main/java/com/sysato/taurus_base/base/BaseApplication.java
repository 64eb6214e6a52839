/*
 * Sets up process-wide services when the application is created, in this order: the context
 * holder, MMKV storage, the channel name, networking, logging and finally the router.
 */
package com.sysato.taurus_base.base;

import android.app.Application;

import com.sysato.utils.AppContextHolder;
import com.sysato.utils.ChannelUtils;
import com.sysato.taurus_base.log.NetworkConfig;
import com.sysato.taurus_base.log.TaurusLog;
import com.sysato.taurus_base.utils.DevMode;
import com.tencent.mmkv.MMKV;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppContextHolder.init(this);

        //初始化MMkv
        MMKV.initialize(this);
        //初始化渠道名称
        initChannel();

        //初始化Network
        NetworkConfig.initNetwork(this);

        //初始化taurus log
        TaurusLog.init(this);

        initARouter();
    }

    private void initChannel() {
        try {
            // Any failure while reading the channel is printed and swallowed, so startup carries
            // on with no channel set.
            ChannelUtils.setChannel(com.sysato.taurus_base.utils.ChannelUtils.getChannel(BaseApplication.this, "OfficalDirectDownload"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        // Android never calls onTerminate on production devices, so this router cleanup only runs
        // in emulated processes.
        super.onTerminate();
        //app 退出销毁ARouter
        ARouter.getInstance().destroy();
    }

    private void initARouter() {
        // Logging and debug mode are turned on only when DevMode.forDev() is true, and they are
        // set before ARouter.init runs.
        if (DevMode.forDev()) {
            ARouter.openLog();
            ARouter.openDebug();
        }

        ARouter.init(BaseApplication.this);
    }
}
