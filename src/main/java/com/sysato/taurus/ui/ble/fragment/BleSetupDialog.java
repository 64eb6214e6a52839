/*
 * Runs the last step of BLE Wi-Fi setup as a bottom dialog. It writes the Wi-Fi credentials as
 * JSON to the connected device. After the write succeeds, two pooled background tasks run: one
 * polls the device for status, the other watches for silence. Each status message updates a
 * growing list of SetupItemView rows and a Lottie progress animation. Errors switch the view to
 * the error layout and a button whose action depends on setupStep. On success the dialog records
 * the device identity; after the user confirms, it either finishes the host activity or picks a
 * user subscription and opens a socket connection to the device.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.entity.BleSetupInfo;
import com.sysato.taurus.ui.ble.BleEventReporter;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus.ui.ble.ResetConnectionDialog;
import com.sysato.taurus.ui.device.ActiveSubscriptionActivity;
import com.sysato.taurus.ui.device.ChoiceSubscriptionDialog;
import com.sysato.taurus.ui.device.LinkSubscriptionDialog;
import com.sysato.taurus.ui.household.HouseHoldMembersManagerActivity;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus.widget.SetupItemView;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseDialogFragment;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.SubscriptionManager;
import com.sysato.taurus_common.datasource.entity.UserSubscription;
import com.sysato.taurus_common.datasource.entity.WifiConnect;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.taurus_common.socket.ConnectInfoFactory;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

import org.json.JSONObject;

import unnamed.BaseLoadingDialog;
import unnamed.BleConnectionManager;
import unnamed.BleSetupDialogBinding;
import unnamed.DataCallback;
import unnamed.JsonParser;
import unnamed.LoginAwareSubscriber;
import unnamed.ListUtils;
import unnamed.MapBuilder;
import unnamed.NavigationBarUtils;
import unnamed.OnboardingManager;
import unnamed.VirgoConnectTracker;
import unnamed.WifiUtils;
import kotlin.jvm.functions.Function1;

public class BleSetupDialog extends BaseDialogFragment<BleSetupDialogBinding, BaseViewModel> {

    /**
     * Runs the read loop and the timeout watchdog that start after a successful write.
     * resetReadBleInfo calls shutdownNow on it, which interrupts their sleeps so the loops
     * re-check their flags sooner.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    private BleDisconnectListener disconnectListener;

    private WifiConnect wifiConnect;
    private BleScanDevice scanDevice;

    /**
     * Holds the last step value the device reported, 0 after a fresh write, or 103 once the
     * success animation ends. The action button's click handler switches on it.
     */
    private int setupStep;
    /**
     * Holds the setup fraction last passed to setAnimationProgress; setErrorAnimationProgress
     * reuses it. The equality check in setAnimationProgress turns repeated calls with the same
     * value into no-ops.
     */
    private float animationProgress;
    private BleEventListener eventListener;
    /**
     * Holds the time of the last write success or parsed device message. startBleCheck treats a
     * gap of more than 30 seconds as a lost device.
     */
    private long mNowBleTrackTime;
    /**
     * Set true only in onWriteSuccess. While it is true, the read loop keeps polling and
     * onReadSuccess parses incoming data. It is cleared by the watchdog, on a Wi-Fi error and in
     * resetReadBleInfo. It is volatile because the pooled threads read it.
     */
    private volatile boolean mIsReadFinish;

    /**
     * Counts taps on the action button; resetReadBleInfo sets it back to 0.
     */
    private int tryCount = 0;
    /**
     * deviceId and deviceSn are package-visible so SubscriptionClickHandler can read them. These
     * and the private device fields below are filled only in slimConnectSucc, then used for
     * subscription switching and by goConnect.
     */
    String deviceId;
    String deviceSn;
    private String deviceCt;
    private String deviceIp;
    /**
     * The subscription sent with the socket connect request. It is set by switchSubDevice,
     * checkUserSub or the link dialog before goConnect runs.
     */
    private String subscriptionId;

    /**
     * Notified when BLE setup is abandoned, either through closeDialogAndScan or by confirming the
     * watchdog's error dialog.
     */
    public interface BleDisconnectListener {
        void onBleDisConnect();
    }

    /**
     * Packs the device and Wi-Fi data under the keys initData reads back. Both must be non-null,
     * or initData dismisses the dialog at once.
     */
    public static BleSetupDialog getInstance(BleScanDevice device, WifiConnect data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KeyExtras", device);
        bundle.putSerializable("KeyExtrasData", data);

        BleSetupDialog instance = new BleSetupDialog();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Returns this so the call can be chained after getInstance.
     */
    public BleSetupDialog setOnBleDisconnect(BleDisconnectListener listener) {
        disconnectListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.dialog_ble_setup;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public boolean needReportLog() {
        return true;
    }

    /**
     * The page name the base class reports, since needReportLog returns true.
     */
    @Override
    public String pageName() {
        return "device_init";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current values under the same keys used for the arguments.
        outState.putParcelable("KeyExtras", scanDevice);
        outState.putSerializable("KeyExtrasData", wifiConnect);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialogStyle);
    }

    /**
     * Sizes the window to full screen width. The height is screen height minus 60dp, the status
     * bar and any navigation bar. Example: a 2000px screen, 60dp as 180px, a 75px status bar and a
     * 130px navigation bar give 1615px. The window is anchored to the bottom, with outside touches
     * and cancel disabled.
     */
    @Override
    public void initWindow() {
        Context context = getContext();
        // Without a context, neither the size nor super.initWindow is applied.
        if (context == null) {
            return;
        }

        Point point = ScreenUtils.getScreenSize(context);
        int height = point.y - ScreenUtils.dp2px(context, 60);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        height = height - statusBarHeight;
        //适配虚拟导航按键
        Activity activity = (Activity)context;
        if (NavigationBarUtils.checkHasNavigationBar(activity)) {
            height = height - NavigationBarUtils.getNavigationBarHeight(activity);
        }

        setWidth(point.x)
                .setHeight(height)
                .setGravity(Gravity.BOTTOM)
                .setTouchDismiss(false)
                .setCancel(false);

        super.initWindow();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Both extras are required; if either is missing, the dialog dismisses without writing
        // anything.
        scanDevice = bundle.getParcelable("KeyExtras");
        wifiConnect = (WifiConnect) bundle.getSerializable("KeyExtrasData");
        if (scanDevice == null || wifiConnect == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The write starts as soon as the data is present.
        startWriteWifiInfo();
        binding.lottieProgress.playAnimation();
        // Keeps both background loops off until onWriteSuccess sets mIsBleActive again.
        mIsBleActive = false;
    }

    @Override
    public void initViewObservable() {
        // Handles retry and confirm. It first resets the view to the progress state, then acts on
        // setupStep. Steps 0, 1 and 3 rewrite the Wi-Fi info, 102 shows the reset-connection tips,
        // and 101 relabels the last row. Step 103 finishes setup and step 2 closes the dialog. Any
        // other value only resets the view.
        binding.btnAction.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Step 102 is tracked as trying another network; every other step is tracked as a
                // plain retry.
                if (102 == setupStep) {
                    PageTracker.INSTANCE.track("click_try_another_network_button", null);
                } else {
                    PageTracker.INSTANCE.track("click_try_again_button", null);
                }

                tryCount++;
                binding.btnAction.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.GONE);
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.layoutError.setVisibility(View.GONE);
                binding.lottieError.setVisibility(View.GONE);
                binding.lottieProgress.pauseAnimation();
                binding.lottieProgress.setVisibility(View.VISIBLE);

                switch (setupStep) {
                    case 0:
                    case 1:
                        startWriteWifiInfo();
                        break;
                    case 3:
                        startWriteWifiInfo();
                        break;
                    case 102:
                        showWifiResetTipsDialog();
                        break;
                    case 101:
                        // The last child is the newest row. This branch only puts it back into the
                        // TCP-connect state 2; no connection call is made here.
                        int position = binding.layoutSetupItems.getChildCount()-1;
                        SetupItemView itemView = (SetupItemView) binding.layoutSetupItems.getChildAt(position);
                        if(itemView != null){
                            itemView.update(R.string.connect_virgo_by_tcp, 2);
                        }
                        break;
                    case 103:
                        // Re-shows the button and hides the progress before completeWifiSetup
                        // chooses between finishing and the subscription flow.
                        binding.btnAction.setVisibility(View.VISIBLE);
                        binding.layoutProgress.setVisibility(View.GONE);
                        completeWifiSetup();
                        PageTracker.INSTANCE.track("trigger_device_init_success", null);
                        PageTracker.INSTANCE.track("click_complete_init", null);
                        break;
                    case 2:
                        dismissAllowingStateLoss();
                        break;
                }
            }
        });

        binding.btnClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                showCloseTipDialog();
            }
        });

        // Mirrors the Lottie position as a percentage by dividing the value by 0.09 and
        // multiplying by 10; for example, 0.27 gives 30. The result exceeds 100 only past 0.9,
        // which the animation reaches after showSuccessAnimation raises the max to 1. At that
        // point the percent text gives way to an empty status line.
        binding.lottieProgress.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }

                // Updates arriving while the animation is paused or stopped are ignored, so direct
                // setProgress jumps do not rewrite the percent text.
                if (!(animation.isRunning() && !animation.isPaused())) {
                    return;
                }

                float animatedValue = (float) animation.getAnimatedValue();
                float percent = animatedValue / 0.09f * 10f;
                int progress = (int) percent;
                LogUtils.i("onAnimationUpdate f = " + animatedValue);
                LogUtils.i("onAnimationUpdate temp = " + percent);
                LogUtils.i("onAnimationUpdate progress = " + progress);
                if (progress > 100) {
                    binding.layoutProgress.setVisibility(View.INVISIBLE);
                    binding.tvStatus.setVisibility(View.VISIBLE);
                    binding.layoutProgress.setVisibility(View.GONE);
                    binding.layoutError.setVisibility(View.GONE);
                    binding.lottieProgress.setVisibility(View.VISIBLE);

                    binding.tvStatus.setText("");
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    // Values up to 100 are shown as they are.
                    binding.tvProgress.setText(String.valueOf(progress));
                }
            }
        });
    }

    /**
     * Registers a fresh BleEventListener with the connection manager before writing, so write and
     * read results reach this dialog. If write returns false, the dialog closes at once. Otherwise
     * the row list is rebuilt from scratch: a done BLE row at index 0 and an in-progress write row
     * at index 1. Later code addresses both by index.
     */
    private void startWriteWifiInfo() {
        sendConnectEvent("BleStartWrite");
        BleConnectionManager.getInstance().setBleClientEventListener(new BleEventListener());
        String json = JsonParser.getParser().toJson(wifiConnect);
        boolean ret = BleConnectionManager.getInstance().write(json);
        if (!ret) {
            closeDialogAndScan("write failed dismiss dialog");
            return;
        }
        binding.layoutProgress.setVisibility(View.VISIBLE);
        // 0.1 sets the animation target to 0.09, the end of the first tenth.
        setAnimationProgress(0.1f);
        binding.layoutSetupItems.removeAllViews();
        SetupItemView itemView = new SetupItemView(getContext(), R.string.connect_ble_succ, 3);
        binding.layoutSetupItems.addView(itemView);

        SetupItemView itemView2 = new SetupItemView(getContext(), R.string.writing_wifi_info, 2);
        binding.layoutSetupItems.addView(itemView2);

        setupStep = 0;
    }

    /**
     * Switches to the error layout and opens the reset-connection dialog. The action button stays
     * visible, so the user can tap it again.
     */
    private void showWifiResetTipsDialog() {
        binding.btnAction.setVisibility(View.VISIBLE);
        binding.tvStatus.setVisibility(View.VISIBLE);
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.lottieProgress.setVisibility(View.GONE);
        binding.lottieError.setVisibility(View.VISIBLE);
        setErrorAnimationProgress();

        ResetConnectionDialog dialog = new ResetConnectionDialog(getContext());
        dialog.create();
        dialog.show();
    }

    private void showCloseTipDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PageTracker.INSTANCE.track("click_quit_button", null);
        PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("modal_name", "popover_confirm_quit");
                return null;
            }
        });
        // The positive button's handler is empty, so it adds no action of its own. The negative
        // button dismisses this dialog and finishes BleSetupContentActivity through AppManager.
        new CommonDialog.Builder(context)
                .setDialogType(DialogType.TAURUS_UP_DOWN)
                .setTitle(R.string.slim_not_finish_tips)
                .setContentImg(R.mipmap.dialog_break_connect)
                .setPositiveButton(R.string.complete_initialization, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                    }
                })
                .setNegativeButton(R.string.tv_exit, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        dismissAllowingStateLoss();
                        AppManager.getAppManager().finishActivity(BleSetupContentActivity.class);
                        PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
                            @Override
                            public Unit invoke(Map<String, String> map) {
                                map.put("modal_name", "popover_confirm_quit");
                                return null;
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Marks the write row at index 1 done and jumps the animation to 0.09. It then sets the target
     * to 0.2, which setAnimationProgress turns into 0.18, so the animation plays forward from
     * there.
     */
    private void writeWifiInfoSucc() {
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted work may run after the host is gone, so it returns early when there is no
                // activity.
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }
                binding.tvStatus.setVisibility(View.GONE);
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.layoutError.setVisibility(View.GONE);
                binding.lottieError.setVisibility(View.GONE);
                binding.lottieProgress.setVisibility(View.VISIBLE);
                SetupItemView itemView = (SetupItemView) binding.layoutSetupItems.getChildAt(1);
                if (itemView != null) {
                    itemView.update(R.string.write_wifi_succ, 3);
                }
                binding.lottieProgress.setProgress(0.09f);
                setAnimationProgress(0.2f);
            }
        });
    }

    /**
     * Set true only in onWriteSuccess. It gates both loops, and the watchdog ends once it is
     * cleared.
     */
    private volatile boolean mIsBleActive;

    /**
     * Polls the device every 800 ms while both flags are true. Read results arrive later through
     * BleEventListener.onReadSuccess, not from this call. An interrupt is swallowed; the loop then
     * ends only if a flag has been cleared.
     */
    private void startReadBle() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                sendConnectEvent("startReadBle start" + Thread.currentThread());
                while (mIsReadFinish && mIsBleActive) {
                    sendConnectEvent("startReadBle mBleClient.read()");
                    BleConnectionManager.getInstance().read();
                    try {
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                sendConnectEvent("startReadBle end" + Thread.currentThread());
            }
        });
    }

    /**
     * A watchdog that wakes every 2 seconds. If more than 30 seconds have passed since
     * mNowBleTrackTime and reading is still active, it clears mIsReadFinish, which stops the read
     * loop, posts the BLE failure dialog and exits. Example: a last message at 10000 ms and a
     * check at 41000 ms give 31000, which trips it. It also exits once mIsBleActive is false or
     * the fragment has no context.
     */
    private void startBleCheck() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                sendConnectEvent("startBleCheck runing" + Thread.currentThread());
                while (mIsBleActive) {
                    if (getContext() == null) {
                        sendConnectEvent("BleSetup startBleCheck 进入了context为null");
                        break;
                    } else {
                        long nowTime = System.currentTimeMillis();
                        sendConnectEvent("nowTime: " + nowTime + "  mNowBleTrackTime" + mNowBleTrackTime);
                        if (nowTime - mNowBleTrackTime > 30 * 1000) {
                            sendConnectEvent("startBleCheck time out mIsReadFinish = " + mIsReadFinish);
                            // Clearing the flag before posting limits each write to one error
                            // dialog from this loop.
                            if (mIsReadFinish) {
                                mIsReadFinish = false;
                                ThreadUtils.postToUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ActivityUtils.isNull(getActivity())) {
                                            return;
                                        }
                                        sendConnectEvent("startBleCheck postToUiThread showErrorDialog");
                                        showErrorDialog();
                                    }
                                });
                                break;
                            }
                        }
                    }
                    try {
                        Thread.sleep(2 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                sendConnectEvent("startBleCheck runing end" + Thread.currentThread());
            }
        });
    }

    /**
     * Confirming notifies disconnectListener; this fragment is not dismissed here.
     */
    private void showErrorDialog() {
        if (ActivityUtils.isNull(getActivity())) {
            return;
        }
        new CommonDialog.Builder(getContext())
                .setTitle(R.string.toast_ble_fail_tips)
                .setPositiveButton(R.string.ensure, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        if (disconnectListener != null) {
                            disconnectListener.onBleDisConnect();
                        }
                    }
                })
                .show();
    }

    /**
     * Maps a setup fraction to a Lottie target, truncated to whole tenths; for example, 0.3 gives
     * 0.27 and 0.8 gives 0.72. If the animation is below the target, it raises the max and
     * resumes, so the animation plays forward and stops there. If above, it pins the min and the
     * position to the target and pauses. If equal, only the stored value changes. The percent text
     * is pro times 100, truncated.
     */
    private void setAnimationProgress(float pro) {
        if (animationProgress == pro) {
            return;
        }

        animationProgress = pro;
        // each tenth of setup progress covers 0.09 of the animation
        float f = ((int) (pro * 10)) * 0.09f;
        if (binding.lottieProgress.getProgress() < f) {
            binding.lottieProgress.setMaxProgress(f);
            binding.lottieProgress.resumeAnimation();
            binding.tvProgress.setText(String.valueOf(((int) (pro * 100))));
        } else if (binding.lottieProgress.getProgress() > f) {
            binding.lottieProgress.setMinProgress(f);
            binding.lottieProgress.setProgress(f);
            binding.tvProgress.setText(String.valueOf(((int) (pro * 100))));
            binding.lottieProgress.pauseAnimation();
        }
    }

    /**
     * Places the error animation at the raw setup fraction and holds it paused there. For example,
     * 0.3 is used as is, not the 0.27 that the progress animation uses.
     */
    private void setErrorAnimationProgress() {
        if (animationProgress == binding.lottieError.getProgress()) {
            return;
        }

        float progress = animationProgress;
        LogUtils.i("setErrorAnimationProgress p :" + progress + " , error Progress : " + binding.lottieError.getProgress());
        binding.lottieError.setProgress(0);
        binding.lottieError.setProgress(progress);
        binding.lottieError.pauseAnimation();
    }

    /**
     * Row index 2 is the Wi-Fi stage row; it is created when only the BLE and write rows exist.
     * Codes 0 and 1 put the SSID into the message, while 2 and 3 use fixed text. Any other code
     * leaves the row text as it is, but the view still switches to the error layout with the
     * action button.
     */
    private void showWifiError(int err) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }

                SetupItemView itemView;
                if (binding.layoutSetupItems.getChildCount() < 3) {
                    itemView = new SetupItemView(getContext(), R.string.virgo_scaning_wifi, 2);
                    binding.layoutSetupItems.addView(itemView);
                } else {
                    itemView = (SetupItemView) binding.layoutSetupItems.getChildAt(2);
                }
                if (itemView != null) {
                    switch (err) {
                        case 0:
                            itemView.update(String.format(getString(R.string.virgo_wifi_not_found), wifiConnect.ssid), 1);
                            break;
                        case 1:
                            itemView.update(String.format(getString(R.string.virgo_connect_the_wifi_error), wifiConnect.ssid), 1);
                            break;
                        case 2:
                            itemView.update(R.string.virgo_connect_wifi_error, 1);
                            break;
                        case 3:
                            itemView.update(R.string.virgo_get_ip_error, 1);
                            break;
                    }
                }

                binding.tvStatus.setText(R.string.slim_init_error);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FF3228));
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.layoutProgress.setVisibility(View.GONE);
                binding.layoutError.setVisibility(View.VISIBLE);
                binding.lottieError.setVisibility(View.VISIBLE);
                setErrorAnimationProgress();
                binding.lottieProgress.setVisibility(View.GONE);
                binding.btnAction.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates or reuses the same index-2 row and shows the stage named by step. Steps 1 to 3 also
     * advance the animation target to 0.27, 0.36 and 0.54. Step 0 only relabels the row, and
     * unknown steps change nothing.
     */
    private void addNewsConnectingItem(int step) {
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }

                LogUtils.i("addNewsConnectingItem step=" + step);
                SetupItemView itemView;
                if (binding.layoutSetupItems.getChildCount() < 3) {
                    itemView = new SetupItemView(getContext(), R.string.virgo_scaning_wifi, 2);
                    binding.layoutSetupItems.addView(itemView);
                } else {
                    itemView = (SetupItemView) binding.layoutSetupItems.getChildAt(2);
                }
                if (itemView != null) {
                    switch (step) {
                        case 0:
                            itemView.update(R.string.virgo_scaning_wifi, 2);
                            break;
                        case 1:
                            itemView.update(R.string.virgo_try_connect_wifi, 2);
                            setAnimationProgress(0.3f);
                            break;
                        case 2:
                            itemView.update(R.string.virgo_wifi_verification, 2);
                            setAnimationProgress(0.4f);
                            break;
                        case 3:
                            itemView.update(R.string.virgo_get_ip, 2);
                            setAnimationProgress(0.6f);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reports success or failure first. On success, the host activity finishes with RESULT_OK and
     * an empty WifiConnect under KeyExtras. An already_connected error code, matched ignoring
     * case, offers a forced connect. Other failures show a toast with the server message, or a
     * generic retry text when the message is empty.
     */
    private void handleWifiConnectSucc(BaseRes res) {
        PageTracker.INSTANCE.monitor(
                res.isSucc() ? "success_connect" : "fail_connect",
                new MapBuilder<String, String>()
                        .put("type", "wifi")
                        .put("session_id", BleSetupContentActivity.sessionId)
                        .build());

        Activity activity = getActivity();
        if (res.isSucc()) {
            if (ActivityUtils.isNotNull(activity)) {
                Intent intent = new Intent();
                intent.putExtra("KeyExtras", new WifiConnect());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } else if ("already_connected".equalsIgnoreCase(res.errorCode)) {
            showForceConnectDialog();
        } else if (StringUtils.isEmpty(res.errorMsg)) {
            ToastUtils.showToast(R.string.toast_connect_failed_retry);
        } else {
            ToastUtils.showToast(res.errorMsg);
        }
    }

    /**
     * "Preempt" runs goConnect(true), which asks ConnectInfoFactory for connect info with the
     * force flag set. "Cancel" reports the cancel and finishes the host activity.
     */
    private void showForceConnectDialog() {
        Activity activity = getActivity();
        if (ActivityUtils.isNull(activity)) {
            return;
        }

        String name = "";
        String tips = "";
        if (!StringUtils.isEmpty(name)) {
            tips = String.format(getString(R.string.force_connect_slim_user), name);
        }
        new CommonDialog.Builder(activity)
                .setDialogType(DialogType.TAURUS_UP_DOWN)
                .setTitle(R.string.force_connect_slim_tips)
                .setContent(tips)
                .setContentImg(R.mipmap.dialog_break_connect)
                .setPositiveButton(R.string.preempt_now, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        goConnect(true);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        VirgoConnectTracker.connectV2Cancel();
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Shows a loading dialog and sends a direct_connect request. The request carries the device
     * fields stored by slimConnectSucc and subscriptionId. Every error first records a retry for
     * deviceId. already_connected goes to the force dialog. Otherwise the method calls itself
     * again with the same flag while needRetry allows, and finally shows a toast. Each attempt
     * opens its own loading dialog, and its callback dismisses it.
     */
    private void goConnect(boolean mustConnect) {
        BaseLoadingDialog loadingDialog = new BaseLoadingDialog(getActivity());
        loadingDialog.show();
        final JsonParser parser = JsonParser.getParser();
        final String json = parser.toJson(ConnectInfoFactory.getConnectInfo(mustConnect));
        SocketManager.startSendConnect(deviceId, deviceIp, deviceCt, deviceSn, subscriptionId, "request_connect", json, "direct_connect", new DataCallback() {
            @Override
            public void onSucc(BaseRes res) {
                loadingDialog.dismiss();
                handleWifiConnectSucc(res);
            }

            @Override
            public void onError(String msg, String err) {
                loadingDialog.dismiss();
                SocketConnectManager.getInstance().addRetryTime(deviceId);
                if ("already_connected".equalsIgnoreCase(err)) {
                    showForceConnectDialog();
                } else if (SocketConnectManager.getInstance().needRetry(deviceId, deviceSn)) {
                    goConnect(mustConnect);
                } else {
                    if (StringUtils.isEmpty(msg)) {
                        ToastUtils.showToast(R.string.toast_connect_failed_retry);
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * Marks the Wi-Fi row at index 2 as connected, showing the SSID. It then appends the TCP
     * connect row at index 3, which showSuccessAnimation later marks done. 0.8 sets the animation
     * target to 0.72, and the scroll keeps the new row visible.
     */
    private void addLocalConneting() {
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }

                SetupItemView itemView = (SetupItemView) binding.layoutSetupItems.getChildAt(2);
                if (itemView != null) {
                    itemView.update(String.format(getString(R.string.virgo_connected_with_wifi), wifiConnect.ssid), 3);
                }

                SetupItemView itemView2 = new SetupItemView(getContext(), R.string.connect_virgo_by_tcp, 2);
                binding.layoutSetupItems.addView(itemView2);
                setAnimationProgress(0.8f);
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Request code 3001 comes from goActiveSubPage; an OK result for it finishes the host with
     * RESULT_OK. Any other result refreshes the choice dialog's data, if one has been opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (ActivityUtils.isNull(activity)) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 3001) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            if (subscriptionDialog != null) {
                subscriptionDialog.refreshSubData();
            }
        }
    }

    /**
     * Runs after the user confirms success, and uses the scan-time avc rather than the value in
     * status messages. For 10 or less, it sets the flag in OnboardingManager and finishes both the
     * host and any open DeviceManageActivity with RESULT_OK. For higher values, it goes to the
     * subscription check instead.
     */
    private void completeWifiSetup() {
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }

                if (scanDevice.avc <= 10) {
                    OnboardingManager.getInstance().setDeviceVC10(true);
                    Intent intent = new Intent();
                    intent.putExtra("KeyExtras", new WifiConnect());
                    Activity activity = getActivity();
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();

                    Activity manager = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
                    if (ActivityUtils.isNotNull(manager)) {
                        manager.setResult(Activity.RESULT_OK, intent);
                        manager.finish();
                    }
                } else {
                    OnboardingManager.getInstance().setDeviceVC10(false);
                    checkUserSub();
                }
            }
        });
    }

    /**
     * Receives callbacks from BleConnectionManager. Each override calls the BleEventReporter
     * method first, then drives the dialog. Every connection-level failure ends in
     * closeDialogAndScan.
     */
    class BleEventListener extends BleEventReporter {

        @Override
        public void onReadSuccess(String data) {
            super.onReadSuccess(data);
            try {
                if (ActivityUtils.isNull(getActivity())) {
                    sendConnectEvent("BleSetup onReadSuccess 进入了activity为null");
                    return;
                }
                LogUtils.i("onReadSuccess msg: " + data);
                // Data that arrives before a successful write, or after the loops are stopped, is
                // ignored.
                if (!mIsReadFinish) {
                    return;
                }
                if (!StringUtils.isEmpty(data)) {
                    parseBleMessage(data);
                }
            } catch (Exception e) {
                closeDialogAndScan("onReadSuccess：" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onWriteSuccess(String data) {
            // Replaces the password value before the data reaches super.onWriteSuccess and the
            // event log. If the data is not JSON, the original text is passed on.
            try {
                JSONObject jsonObject = new JSONObject(data);
                jsonObject.put("password", "******");
                data = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onWriteSuccess(data);
            if (ActivityUtils.isNull(getActivity())) {
                sendConnectEvent("BleSetup onWriteSuccess activity is null");
                return;
            }
            sendConnectEvent("BleWifiConnectingFragment [Write Succ] " + data);
            // Both flags and the timestamp must be set before the two loops start. Otherwise the
            // loops would exit at once, or the watchdog would compare against an old time and trip
            // the 30-second check.
            mIsReadFinish = true;
            mNowBleTrackTime = System.currentTimeMillis();
            mIsBleActive = true;
            startReadBle();
            startBleCheck();
            writeWifiInfoSucc();
        }

        @Override
        public void onWriteFailed(String function, String errCode) {
            super.onWriteFailed(function, errCode);
            closeDialogAndScan("onWriteFailed");
        }

        @Override
        public void onBleConnectFailed() {
            super.onBleConnectFailed();
            closeDialogAndScan("onBleConnectFailed");
        }

        @Override
        public void onBleConnectTimeOut() {
            super.onBleConnectTimeOut();
            closeDialogAndScan("onBleConnectTimeOut");
        }

        @Override
        public void onDiscoverServerFailed() {
            super.onDiscoverServerFailed();
            closeDialogAndScan("onDiscoverServerTimeOut");
        }
    }

    /**
     * Uses its own lazily created BleEventListener only to call onEvent. It is a separate instance
     * from the one registered with the connection manager.
     */
    private void sendConnectEvent(String content) {
        if (eventListener == null) {
            eventListener = new BleEventListener();
        }
        eventListener.onEvent(content);
    }

    private void slimConnecting(BleSetupInfo entity) {
        sendConnectEvent("BleWifiConnecting");
        addNewsConnectingItem(entity.step);
    }

    /**
     * Stops both loops and the executor before the view goes away, since they and their posted
     * work touch binding.
     */
    @Override
    public void onDestroyView() {
        resetReadBleInfo();
        super.onDestroyView();
    }

    /**
     * Stops the read loop and watchdog first, so no timeout fires during the TCP stage. It then
     * stores the device identity that goConnect, switchSubDevice and goActiveSubPage depend on,
     * and stops the BLE connection.
     */
    private void slimConnectSucc(BleSetupInfo entity) {
        LogUtils.i("slimConnectSucc start");
        sendConnectEvent("BleSetupSucc");
        resetReadBleInfo();
        wifiConnect.ip = entity.ip;
        deviceId = entity.device_id;
        deviceIp = entity.ip;
        deviceSn = entity.sn;
        deviceCt = entity.ct;
        BleConnectionManager.getInstance().stopConnect();
        VirgoConnectTracker.setupEnd(tryCount);
        addLocalConneting();
        showSuccessAnimation();
        LogUtils.i("slimConnectSucc end");
    }

    /**
     * Clears both flags, so the read loop and the watchdog end before the error view appears. What
     * the action button then does depends on the step saved in parseBleMessage.
     */
    private void slimConnectError(BleSetupInfo entity) {
        sendConnectEvent("BleWifiError");
        mIsBleActive = false;
        mIsReadFinish = false;
        showWifiError(entity.step);
    }

    /**
     * Every message refreshes the watchdog timestamp, including one that fails to parse. setupStep
     * takes the device's step before the status switch. wifi_status 0 means error, 1 progress and
     * 2 success; any other value only updates the version text and the step.
     */
    private void parseBleMessage(String data) {
        mNowBleTrackTime = System.currentTimeMillis();
        JsonParser parser = JsonParser.getParser();
        BleSetupInfo entity = parser.fromJson(data, BleSetupInfo.class);
        if (entity != null) {
            showDeviceVersion(entity.avc, entity.mac);
            setupStep = entity.step;
            switch (entity.wifi_status) {
                case 0:
                    slimConnectError(entity);
                    break;
                case 1:
                    slimConnecting(entity);
                    break;
                case 2:
                    slimConnectSucc(entity);
                    break;
            }
        }
    }

    /**
     * Fills the version line once, only when avc is positive and the text is still empty. avc is
     * split as avc/1000, avc%1000/10 and avc%10, so 1234 is passed as 1, 23 and 4, followed by the
     * MAC.
     */
    private void showDeviceVersion(long avc, String mac) {
        if (avc > 0 && StringUtils.isEmpty(binding.tvDeviceVersion.getText().toString())) {
            final String dynamicString = String.format(
                    getString(R.string.device_system_version),
                    avc / 1000,
                    avc % 1000 / 10,
                    avc % 10,
                    mac);

            ThreadUtils.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ActivityUtils.isNull(getActivity())) {
                        return;
                    }

                    binding.tvDeviceVersion.setText(dynamicString);
                }
            });
        }
    }

    /**
     * Runs on the UI thread: it stops the loops, shows the connection-lost toast, tells
     * disconnectListener and dismisses the dialog. msg is used only in the event log.
     */
    private void closeDialogAndScan(String msg) {
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }

                sendConnectEvent("BleCloseDialogAndScan: " + msg);
                resetReadBleInfo();
                ToastUtils.showToast(R.string.slim_ble_connect_loss_error);
                if (disconnectListener != null) {
                    disconnectListener.onBleDisConnect();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * The shared stop routine. Clearing both flags ends the loops at their next check, and
     * shutdownNow interrupts any sleep so that check comes sooner.
     */
    private void resetReadBleInfo() {
        mIsReadFinish = false;
        mIsBleActive = false;
        tryCount = 0;
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * Records the subscription. When it is not yet the selected one, it is first switched on the
     * server for this device, and the flow continues only on success. Continuing means showing the
     * link dialog when isLink is true, or connecting and closing the choice dialog otherwise. The
     * casts require subList to be an ArrayList at runtime.
     */
    final void switchSubDevice(boolean isLink, UserSubscription sub, List<UserSubscription> subList) {
        subscriptionId = sub.subscription;
        if (!sub.selected) {
            CommonRepository.INSTANCE.switchSubscription(sub.subscription, deviceSn, deviceCt, new LoginAwareSubscriber<Void>(viewModel) {
                @Override
                public void onSuccess(Void aVoid) {
                    if (isLink) {
                        showLinkSubDialog(getActivity(), (ArrayList<UserSubscription>) subList, sub);
                    } else {
                        goConnect(false);
                        dismissChoiceSubDialogIfNeed();
                    }
                }
            });
        } else {
            if (isLink) {
                showLinkSubDialog(getActivity(), (ArrayList<UserSubscription>) subList, sub);
            } else {
                goConnect(false);
                dismissChoiceSubDialogIfNeed();
            }
        }
    }

    private ChoiceSubscriptionDialog subscriptionDialog = null;

    /**
     * The reference is cleared only when the dialog was showing; otherwise it is kept for
     * onActivityResult.
     */
    private void dismissChoiceSubDialogIfNeed() {
        if (subscriptionDialog != null) {
            if (subscriptionDialog.isShow()) {
                subscriptionDialog.dismiss();
                subscriptionDialog = null;
            }
        }
    }

    /**
     * With one subscription: expired or not activated opens the choice dialog; activated and
     * unbound switches it to this device. Bound to this device connects directly, and bound
     * elsewhere shows the link dialog. A subscription in none of these states does nothing. With
     * several, the first activated one decides the same way, except a match on this device also
     * goes through switchSubDevice. If none is activated, the choice dialog opens. With no
     * subscriptions, the unactivated-subscription tips are shown.
     */
    private void checkUserSub() {
        List<UserSubscription> subList = SubscriptionManager.getInstance().getSubList();
        if (!ListUtils.isEmpty(subList)) {
            if (subList.size() == 1) {
                UserSubscription sub = subList.get(0);
                final Activity activity = getActivity();
                if (sub.isExpired()) {
                    choiceUserSub(activity, subList);
                } else if (sub.isActivated()) {
                    if (sub.deviceId == null) {
                        switchSubDevice(false, sub, subList);
                    } else if (sub.deviceId.equalsIgnoreCase(deviceId)) {
                        subscriptionId = sub.subscription;
                        goConnect(false);
                    } else {
                        switchSubDevice(true, sub, subList);
                    }
                } else if (sub.isUnActivated()) {
                    choiceUserSub(activity, subList);
                }
            } else {
                boolean find = false;
                for (UserSubscription sub : subList) {
                    if (sub.isActivated()) {
                        find = true;
                        if (sub.deviceId == null) { // 没有绑定设备的用户订阅，直接走绑定设备的流程
                            switchSubDevice(false, sub, subList);
                        } else if (sub.deviceId.equalsIgnoreCase(deviceId)) {
                            switchSubDevice(false, sub, subList);
                        } else {
                            switchSubDevice(true, sub, subList);
                        }
                        break;
                    }
                }
                if (!find) {
                    choiceUserSub(getActivity(), subList);
                }
            }
        } else {
            DeviceConnectHelper.getInstance().showUserSubUnActiveTips(getActivity(), null);
        }
    }

    /**
     * Posted to the UI thread. "Link" takes subscriptionId from the subscription the dialog passes
     * back and connects. The other action opens the household members page.
     */
    private void showLinkSubDialog(Activity activity, ArrayList<UserSubscription> subList, UserSubscription sub) {
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(activity)) {
                    return;
                }

                LinkSubscriptionDialog dialog = new LinkSubscriptionDialog(activity, deviceSn, new LinkSubscriptionDialog.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(UserSubscription sub) {
                        subscriptionId = sub.subscription;
                        goConnect(false);
                    }

                    @Override
                    public void onViewLinkClick() {
                        startActivity(HouseHoldMembersManagerActivity.class);
                    }
                });
                dialog.setSubList(subList);
                dialog.setChoiceSub(sub);
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    /**
     * Writes this device's identity into the subscription object before passing it on. The result
     * comes back to onActivityResult under request code 3001.
     */
    final void goActiveSubPage(Activity activity, UserSubscription sub) {
        Intent intent = new Intent(activity, ActiveSubscriptionActivity.class);
        sub.deviceSn = deviceSn;
        sub.ct = deviceCt;
        sub.deviceId = deviceId;
        sub.deviceIp = deviceIp;
        intent.putExtra("KeyExtras", sub);
        startActivityForResult(intent, 3001);
    }

    /**
     * Keeps the dialog in subscriptionDialog so onActivityResult can refresh it and
     * switchSubDevice can close it. Taps go to SubscriptionClickHandler with the same list and
     * activity, and dragging is disabled.
     */
    private void choiceUserSub(Activity activity, List<UserSubscription> subList) {
        ThreadUtils.postToUiThread(() -> {
            if (ActivityUtils.isNull(activity)) {
                return;
            }

            subscriptionDialog = new ChoiceSubscriptionDialog(activity, new SubscriptionClickHandler(this, subList, activity), false);
            new XPopup.Builder(activity)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(subscriptionDialog)
                    .show();
        });
    }

    /**
     * Marks the TCP row at index 3 done and plays the progress animation to its end at four times
     * speed. When it ends, setupStep becomes 103 and the button reads ensure, so the next tap runs
     * completeWifiSetup.
     */
    private void showSuccessAnimation() {
        PageTracker.INSTANCE.monitor("config_wifi_success", new MapBuilder<String, String>()
                .put("session_id", BleSetupContentActivity.sessionId)
                .put("wifi_type", WifiUtils.getSecurityName(wifiConnect.security))
                .put("wifi_ssid", wifiConnect.ssid)
                .build());
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }

                SetupItemView itemView = (SetupItemView) binding.layoutSetupItems.getChildAt(3);
                if (itemView != null) {
                    itemView.update(R.string.connect_virgo_succ, 3);
                }

                binding.lottieProgress.setSpeed(4f);
                binding.lottieProgress.setMaxProgress(1f);
                binding.lottieProgress.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setupStep = 103;
                        binding.tvAction.setText(R.string.ensure);
                        binding.btnAction.setVisibility(View.VISIBLE);
                        binding.actionIcon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                binding.lottieProgress.resumeAnimation();
            }
        });
    }

}
