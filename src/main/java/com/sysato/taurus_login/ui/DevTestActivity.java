/*
 * Developer-only settings screen whose switches live in the default MMKV instance and mostly take
 * effect through an app restart. initData finishes the activity unless DevMode.forDev() is true;
 * otherwise it reads the stored network, connection channel and device-visibility flag, shows
 * them, and sets mNowNetworkType and mNowVirgoConectChannel. The pickers built in
 * initViewObservable use these as preselected items and overwrite them on a choice. restart closes
 * activities, schedules a relaunch through AlarmManager and kills the process. Other rows send a
 * forget_wifi command through SocketManager, show device and Play services details, or fetch and
 * register the FCM token.
 */
package com.sysato.taurus_login.ui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.BR;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.DevMode;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_login.R;
import com.sysato.utils.LogUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.ActivityDevTestBinding;
import unnamed.ScheduleRouter;
import unnamed.DataCallback;
import unnamed.LoginAwareSubscriber;

/**
 *
 *
 * 功用描述：开发者测试
 */
@Route(path = "/taurusLogin/DevTestActivity")
public class DevTestActivity extends BaseActivity<ActivityDevTestBinding, BaseViewModel> {

    /**
     * Delay in milliseconds between killing the process and the relaunch: 2 * 1000 = 2000, so
     * restart sets the alarm 2 seconds ahead.
     */
    private static final long TIME_DELAY = 2 * 1000;

    //切换网络
    private int mNowNetworkType = 0;
    /**
     * MMKV key for the boolean device-visibility switch. The hide button writes true, the show
     * button writes false, and an absent value reads as false.
     */
    public static final String FLAG_HIDE_CHINA_DEVICE = "FLAG_HIDE_CHINA_DEVICES";

    /**
     * Checked index in the connection-channel picker: 0 default, 1 MQTT, 2 SOCKET, matching both
     * the picker's array and the checks in initData.
     */
    private int mNowVirgoConectChannel = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dev_test;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // Opens the network environment picker; mNowNetworkType (0 DEV, 1 QA) preselects the
        // current entry.
        binding.timeoutLayout.setOnClickListener(v -> {
            String[] networks = new String[]{"DEV", "QA"};
            new AlertDialog.Builder(DevTestActivity.this)
                    .setTitle("Select a network environment")
                    .setSingleChoiceItems(networks, mNowNetworkType, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mNowNetworkType = which;
                            // The chosen name is stored under DEV_NETWORK so it survives the
                            // restart; initData reads it back, with QA as the default.
                            MMKV.defaultMMKV().encode("DEV_NETWORK", networks[which]);
                            binding.networkText.setText(String.format(getString(R.string.environment), networks[which]));
                            // Switching environment logs the user out and clears personal info and
                            // card-scroll state, so no session from the old environment carries
                            // over.
                            LoginManager.getInstance().logout();
                            UserInfoManager.getInstance().clearPersonalInfo();
                            ScheduleRouter.INSTANCE.didLogout();
                            ToastUtils.showToast("Successfully switch environment, about to restart App!");
                            // The restart is deferred 1000 ms on the UI thread so the toast can
                            // appear before the process is killed.
                            ThreadUtils.postToUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    restart(DevTestActivity.this);
                                }
                            }, 1000);

                        }
                    }).create()
                    .show();
        });
        // Connection channel picker; like the network picker, it stores the choice, resets the
        // cached connection entry and restarts.
        binding.connectLayout.setOnClickListener(v -> {
            String[] networks = new String[]{"Default", "MQTT", "SOCKET"};
            new AlertDialog.Builder(DevTestActivity.this)
                    .setTitle("Choose how to connect to Virgo")
                    .setSingleChoiceItems(networks, mNowVirgoConectChannel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mNowVirgoConectChannel = which;
                            // Stored strings are Default, MQTT and SOCKET. initData compares them
                            // ignoring case, so Default lands in its fallback branch and still
                            // maps to index 0.
                            MMKV.defaultMMKV().encode("VIRGO_CONNECT_TYPE_KEY_FOR_TEST", networks[which]);
                            binding.channelText.setText(networks[which]);
                            MMKV.defaultMMKV().encode("virgo_connect_cache_key", "");
                            ToastUtils.showToast("Successfully switch environment, about to restart App!");
                            ThreadUtils.postToUiThreadDelayed((new Runnable() {
                                @Override
                                public void run() {
                                    restart(DevTestActivity.this);
                                }
                            }), 1000);

                        }
                    }).create()
                    .show();
        });
        // Asks for confirmation first. The command is sent only while DeviceConnectHelper reports
        // a connection; otherwise a toast asks the user to connect.
        binding.forgetWifiLayout.setOnClickListener(v -> {
            new CommonDialog.Builder(DevTestActivity.this)
                    .setTitle("Are you sure to let Virgo reset the network")
                    .setPositiveButton(R.string.ensure, new DialogMenu.DialogClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            if (DeviceConnectHelper.getInstance().isConnected()) {
                                sendForgetWifiCommand();
                            } else {
                                ToastUtils.showToast("Please connect to virgo before using this function");
                            }
                        }
                    })
                    .show();
        });

        // Toggles the device-visibility flag stored under FLAG_HIDE_CHINA_DEVICE: the positive
        // button stores false and the negative stores true. The label updates at once, with no
        // restart.
        binding.pushTokenLayout.setOnClickListener(v -> {
            new CommonDialog.Builder(DevTestActivity.this)
                    .setTitle("Whether to display the domestic version of virgo device")
                    .setPositiveButton("show", new DialogMenu.DialogClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            MMKV.defaultMMKV().encode(FLAG_HIDE_CHINA_DEVICE, false);
                            binding.showDevicesText.setText("show");

                        }
                    }).setNegativeButton("hide", new DialogMenu.DialogClickListener() {
                @Override
                public void onClick(CommonDialog dialog) {
                    MMKV.defaultMMKV().encode(FLAG_HIDE_CHINA_DEVICE, true);
                    binding.showDevicesText.setText("hide");
                }
            }).show();
        });

        // Prompts for a connection timeout in milliseconds, stores it as a long under
        // connect_time, then restarts.
        binding.gmsServiceLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                final EditText editText = new EditText(DevTestActivity.this);
                // Plain number input limits the field to digits, so parseLong sees no sign or
                // decimal point.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(DevTestActivity.this)
                        .setTitle("Please enter the connection timeout (milliseconds)")
                        .setView(editText)
                        .setPositiveButton("Confirm", (dialog, which) -> {
                            String content = editText.getText().toString();
                            // Empty input is ignored: nothing is stored, no restart happens, and
                            // the dialog just closes.
                            if (!TextUtils.isEmpty(content)) {
                                MMKV.defaultMMKV().encode("connect_time", Long.parseLong(content));
                                ToastUtils.showToast("The connection configuration setting is successful, and the App will be restarted soon!");
                                ThreadUtils.postToUiThreadDelayed(() -> restart(DevTestActivity.this), 1000);
                            }
                        })
                        .show();
            }
        });
        initGms();//gms相关
    }

    /**
     * Shows a wait dialog, sends forget_wifi with no payload, and closes the dialog on both
     * success and error before reporting the result.
     */
    private void sendForgetWifiCommand() {
        showDialog("请稍等...");
        SocketManager.startSendData("forget_wifi", null,
                new DataCallback() {
                    @Override
                    public void onSucc(BaseRes baseRes) {
                        dismissDialog();
                        // A response can arrive yet still report failure. Only isSucc() true leads
                        // to SocketManager.disconnect; a failure shows the response's errorMsg.
                        if (baseRes.isSucc()) {
                            ToastUtils.showToast("virgo断开wifi成功");
                            SocketManager.disconnect();
                        } else {
                            ToastUtils.showToast("virgo断开wifi失败 " + baseRes.errorMsg);
                        }
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        // A request that fails outright reports only errCode.
                        dismissDialog();
                        ToastUtils.showToast("virgo断开wifi失败 " + errCode);
                    }
                });

    }

    //重启整个APP
    private void restart(Context context) {
        // Order matters: activities are closed through AppManager, then the relaunch alarm is
        // scheduled, and only then is the process killed, since nothing after killProcess runs.
        AppManager.getAppManager().appExit();
        // The launcher intent of this same package is what the alarm will start.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ONE_SHOT lets the pending intent fire only once. FLAG_IMMUTABLE gives the explicit
        // mutability flag that Android requires from API 31.
        PendingIntent restartIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device. The alarm is held by the
        // system, so it outlives the process killed right after.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + TIME_DELAY, restartIntent); // 2秒钟后重启应用
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void initData() {
        // When DevMode.forDev() is false, the activity finishes at once without filling any label.
        if (DevMode.forDev()) {
            // An unset DEV_NETWORK reads as QA, giving index 1. Any stored value other than DEV or
            // QA gives index 2 and the production label.
            String nowNetwork = MMKV.defaultMMKV().decodeString("DEV_NETWORK", "QA");
            if ("DEV".equalsIgnoreCase(nowNetwork)) {
                mNowNetworkType = 0;
                binding.networkText.setText(R.string.dev_environment);
            } else if ("QA".equalsIgnoreCase(nowNetwork)) {
                mNowNetworkType = 1;
                binding.networkText.setText(R.string.qa_environment);
            } else {
                mNowNetworkType = 2;
                binding.networkText.setText(R.string.production_environment);
            }

            // An unset channel reads as DEFAULT and falls to the last branch: index 0 with the
            // label 默认. Matching ignores case, so mqtt also gives index 1.
            String nowConenctChannel = MMKV.defaultMMKV().decodeString("VIRGO_CONNECT_TYPE_KEY_FOR_TEST", "DEFAULT");
            if ("MQTT".equalsIgnoreCase(nowConenctChannel)) {
                mNowVirgoConectChannel = 1;
                binding.channelText.setText(nowConenctChannel);
            } else if ("SOCKET".equalsIgnoreCase(nowConenctChannel)) {
                mNowVirgoConectChannel = 2;
                binding.channelText.setText(nowConenctChannel);
            } else {//默认
                mNowVirgoConectChannel = 0;
                binding.channelText.setText("默认");

            }


            // Reads the same flag the show and hide buttons write; an absent value means false and
            // shows 显示.
            if (MMKV.defaultMMKV().decodeBool(FLAG_HIDE_CHINA_DEVICE, false)) {
                binding.showDevicesText.setText("隐藏");
            } else {
                binding.showDevicesText.setText("显示");
            }
        } else {
            finish();
        }


    }

    /**
     * 通过getprop命令，获取系统属性
     */
    public static String getSystemProperty(final String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs getprop as a child process, with the name appended after a space, and reads
            // only the first line of its output.
            final Process process = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (final IOException ex) {
            // Failing to start the process or read from it returns null. A process with no output
            // also yields null, because readLine returns null at end of stream.
            return null;
        } finally {
            // The reader may already be closed by the try block; closing a BufferedReader again
            // has no effect, and any error here is ignored.
            if (input != null) {
                try {
                    input.close();
                } catch (final IOException e) {
                }
            }
        }
        return line;
    }


    /**
     * Wires three more rows: a device details toast, a Play services check, and FCM token
     * registration. Called at the end of initViewObservable.
     */
    private void initGms() {
        binding.testCrashLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Manufacturer and model go only to the log; the toast shows what
                // getSystemProperty returns.
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                com.youth.banner.util.LogUtils.i("Build.MANUFACTURER = " + manufacturer + " ,Build.MODEL = " + Build.MODEL);
                ToastUtils.showToast(getSystemProperty(""));
            }
        });

        binding.chanelLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                onCheckGooglePlayServices();
            }
        });

        // Fetches the FCM registration token asynchronously; on failure, the exception is logged
        // and nothing else happens.
        binding.showDevicesLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                if (!task.isSuccessful()) {
                                    LogUtils.i("Fetching FCM registration token failed" + task.getException());
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();

                                // Log and toast
                                CommonRepository.INSTANCE.registerPush(token, new LoginAwareSubscriber() {
                                    // Only a successful registerPush shows its own toast; errors
                                    // go to LoginAwareSubscriber's default handling.
                                    @Override
                                    public void onSuccess(Object response) {
                                        ToastUtils.showToast("registerPush succ");
                                    }

                                    @Override
                                    public void onError(String errCode, String errMsg) {
                                        super.onError(errCode, errMsg);
                                    }
                                });

                                // The token is logged and shown right after registerPush is
                                // called, without waiting for its result.
                                LogUtils.i(token);
                                ToastUtils.showToast(token);
                            }
                        });
            }
        });
    }

    /**
     * 检测gms服务
     */
    private void onCheckGooglePlayServices() {
        // 0 from isGooglePlayServicesAvailable means the check passed. A non-zero code gets a
        // toast only when isUserResolvableError accepts it; other codes produce no message.
        int code = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (code == 0)
            ToastUtils.showToast("支持Google服务");
        else if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isUserResolvableError(code)) {
            ToastUtils.showToast("不支持google服务 " + code);
        }
    }
}
