/*
 * Shows the details of one bound mirror device passed in the intent extra "KeyExtras" and lets the
 * user toggle silent upgrades, start a firmware update, change the time zone and remove the
 * device. initData fills the binding and registers a connection-status observer and a bind-device
 * subscription, and onDestroy unregisters both. A Boolean stored as the tag of nameText is the
 * shared gate for removal and the silent toggle. It is false while a connection attempt or a retry
 * is in progress and true otherwise. Removal goes through the view model: a tap fetches the sport
 * notification config, and its event picks the dialog message before deleteBindMirror runs.
 */
package com.sysato.taurus.ui.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.entity.Setting;
import com.sysato.taurus.entity.SportNotificationEntity;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ClipboardUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.DeviceIdentityChecker;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.DeviceTimeZone;
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.socket.ConnectStatus;
import com.sysato.taurus_common.socket.ConnectStatusHolder;
import com.sysato.taurus_common.socket.ConnectStatusListener;
import com.sysato.taurus_common.socket.ConnectStatusObserver;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.bean.Upgrade;
import com.sysato.utils.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BindDeviceEvent;
import unnamed.DataCallback;
import unnamed.DeviceInfoBinding;
import unnamed.DisposableManager;
import unnamed.EventBus;
import unnamed.ListUtils;
import unnamed.LoginAwareSubscriber;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public class DeviceInfoActivity extends BaseActivity<DeviceInfoBinding, DeviceSettingViewModel> {
    /**
     * Subscription to BindDeviceEvent that re-enables removal; it is kept so onDestroy can hand it
     * back to DisposableManager.
     */
    private io.reactivex.disposables.Disposable mUpdateRemoveBtn;

    /**
     * Keeps the removal gate and the update badge in step with the connection. A real disconnect,
     * with no retry pending, hides the badge, enables removal and redraws the silent-upgrade row.
     * Connecting hides the badge and blocks removal, and connected enables removal again. Other
     * statuses, and NO_CONNECT during a retry, change nothing.
     */
    private ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new ConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus connectStatus) {
            if (connectStatus == ConnectStatus.NO_CONNECT && !ConnectRetryManager.getInstance().isRetryConnect()) {// 说明当前没有设备连接
                binding.notifyFlag.setVisibility(View.GONE);
                binding.signalIcon.setVisibility(View.GONE);
                setRemoveBtnClickable(true);
                showUpdateSilent();
            } else if (connectStatus == ConnectStatus.CONNECTING) {
                binding.notifyFlag.setVisibility(View.GONE);
                binding.signalIcon.setVisibility(View.GONE);
                setRemoveBtnClickable(false);
            } else if (connectStatus == ConnectStatus.CONNECTED) {
                setRemoveBtnClickable(true);
            }
        }
    });

    /**
     * 设置移除镜子的按钮能否操作，TAG为true，就是可以操作，否则就是不行
     */
    private void setRemoveBtnClickable(boolean clickable) {
        // The tag is read back with a (boolean) cast in the click handlers, so it must already
        // hold a Boolean before any of them runs.
        binding.nameText.setTag(clickable);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public String pageName() {
        return "device_info_detail";
    }

    @Override
    public void initData() {
        viewModel.setDeviceListInfo((DeviceListInfo) getIntent().getSerializableExtra("KeyExtras"));
        if (viewModel.getDeviceListInfo() == null) {
            finish();
            return;
        }
        binding.setDeviceListInfo(viewModel.getDeviceListInfo());

        // The device clock line is shown only when both a non-zero systemTime and a time zone
        // config are present.
        DeviceTimeZone deviceTimeZone = viewModel.getDeviceListInfo().timeConfig;
        long systemTime = viewModel.getDeviceListInfo().systemTime;// 获取当前时间

        if (systemTime != 0 && deviceTimeZone != null) {
            // Builds a zone whose raw offset is the device offset in milliseconds, plus the DST
            // shift while DST is active. For example, offset 28800000 and dst 3600000 with inDst
            // give 32400000, nine hours ahead of UTC.
            TimeZone tzone = TimeZone.getTimeZone("UTC");
            if (deviceTimeZone.inDst) {
                tzone.setRawOffset((int) (deviceTimeZone.offset + deviceTimeZone.dst));
            } else {
                tzone.setRawOffset((int) deviceTimeZone.offset);
            }
            GregorianCalendar calendar = new GregorianCalendar(tzone);
            calendar.setTimeInMillis(deviceTimeZone.time);
            DateFormat twelveHourFormat = new SimpleDateFormat("MM-dd-yyyy hh:mm a");
            twelveHourFormat.setTimeZone(tzone);
            // The text shows deviceTimeZone.time, not systemTime, formatted in that zone with a
            // 12-hour clock and an AM/PM marker.
            binding.systemTimeText.setText(String.format(getString(R.string.system_time), twelveHourFormat.format(deviceTimeZone.time)));
        }
        updateTimeZone();// 更新时区
        // While a reconnect retry runs, removal stays blocked; otherwise it is allowed only when
        // no device is mid-connection.
        if (ConnectRetryManager.getInstance().isRetryConnect()) {
            setRemoveBtnClickable(false);
        } else {
            setRemoveBtnClickable(DeviceConnectHelper.getInstance().getConnectingDevice() == null);
        }
        displayArrowAndCircle();
        // Any non-null BindDeviceEvent re-enables removal, and events are delivered on the main
        // thread because the handler touches views.
        this.mUpdateRemoveBtn = EventBus.getDefault().toObservable(BindDeviceEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BindDeviceEvent>() {
                    @Override
                    public void accept(BindDeviceEvent bindDeviceEvent) throws Exception {
                        if (bindDeviceEvent != null) {
                            setRemoveBtnClickable(true);
                        }
                    }
                });
        // An update notice for the mirror can arrive after the page opens, so the badge is
        // recomputed on each "virgo_update_event".
        LiveEventBus.get("virgo_update_event", String.class)
                .observe(this, event -> displayArrowAndCircle());
        DisposableManager.add(this.mUpdateRemoveBtn);
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
        showUpdateSilent();
        onboardingSubAccount();
    }

    /**
     * Shows the lock icon and the label of the configured zone only when the device reports that a
     * time zone is set.
     */
    private void updateTimeZone() {
        if (viewModel.getDeviceListInfo().timeConfig != null) {
            DeviceTimeZone config = viewModel.getDeviceListInfo().timeConfig;
            if (config.set) {
                binding.lockIcon.setVisibility(View.VISIBLE);
                double duration = config.offset;
                // The offset is converted from milliseconds to hours, adding the DST shift while
                // DST applies, so offset 19800000 gives 5.5. The Double is matched against the
                // list with equals, so only an exact value finds a label; with no match the old
                // text stays.
                Double hours = (config.inDst ? duration + config.dst : duration) / 3600.0 / 1000.0;
                List<Double> timesDst;
                List<String> timesDstString;
                // The DST-on lists are used only when DST is active and its shift is non-zero;
                // otherwise the DST-off lists are used. In each pair the value list and the label
                // list share indexes.
                if (config.inDst && config.dst != 0L) {
                    timesDst = DeviceTimeZoneActivity.Companion.getTimesDstOpenValue();
                    timesDstString = DeviceTimeZoneActivity.Companion.getTimesDstOpen();
                } else {
                    timesDst = DeviceTimeZoneActivity.Companion.getTimesDstCloseValue();
                    timesDstString = DeviceTimeZoneActivity.Companion.getTimesDstClosed();
                }

                int selectedIndex = timesDst.indexOf(hours);

                if (selectedIndex >= 0 && selectedIndex < timesDst.size()) {
                    // Inserts a line break after each "0) " in the label so the text wraps at that
                    // point.
                    binding.timeZoneText.setText(timesDstString.get(selectedIndex).replaceAll("0\\) ", "0) \n"));
                }

            }
        }
    }

    /**
     * When no user info is cached, it is fetched without a dialog or toast before deciding which
     * rows to show; if the fetch fails, the rows keep their layout visibility.
     */
    private void onboardingSubAccount() {
        if (UserInfoManager.getInstance().noUserInfo()) {
            TaurusRepository.getInstance().getMyUserPageInfo(new LoginAwareSubscriber<PersonalDetailsInfo>(viewModel) {
                @Override
                public void onSuccess(PersonalDetailsInfo info) {
                    UserInfoManager.getInstance().updatePersonalInfo(info);
                    setOnboarding();
                }

                @Override
                public boolean isShowDialog() {
                    return false;
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }
            });
        } else {
            setOnboarding();
        }
    }

    private void setOnboarding() {
        // 非群主不展示镜子名称
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        // Only the group leader sees the time zone row, the divider and the name row that opens
        // removal, and members have them hidden. Without subscription info nothing changes.
        if (personalInfo.memberSubscriptionInfoVO != null) {
            if (personalInfo.memberSubscriptionInfoVO.getLeader()) {
                binding.layoutTimeZone.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.nameText.setVisibility(View.VISIBLE);
            } else {
                binding.layoutTimeZone.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
                binding.nameText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The silent-upgrade row has three states. When the device is not connected locally, the
     * checkbox is hidden and a connect hint shows. When an upgrade config exists, the checkbox
     * shows checked or unchecked with matching tips. When there is no upgrade config, the checkbox
     * is hidden and an update hint shows.
     */
    private void showUpdateSilent() {
        if (viewModel.getDeviceListInfo().localStatus != ConnectStatus.CONNECTED) {
            binding.updateTipsText.setText(R.string.device_need_connect_tips);
            binding.arrowIcon.setVisibility(View.GONE);
            return;
        }

        if (viewModel.getDeviceListInfo().upgrade != null) {
            binding.arrowIcon.setVisibility(View.VISIBLE);
            binding.arrowIcon.setBackgroundResource(viewModel.getDeviceListInfo().upgrade.silent ? R.mipmap.big_checkbox_on : R.mipmap.big_checkbox_off);
            binding.updateTipsText.setText(viewModel.getDeviceListInfo().upgrade.silent ? R.string.device_update_tips : R.string.device_need_open_tips);
        } else {
            binding.arrowIcon.setVisibility(View.GONE);
            binding.updateTipsText.setText(R.string.device_need_update_tips);
        }
    }

    private void displayArrowAndCircle() {
        // Shows the update badge only when an update notice exists, a device is connected and it
        // is this page's device, matched by id and serial number. If a notice and a connection
        // exist but the device differs, the badge is left as it is.
        DeviceListInfo connectedDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
        if (DeviceConnectHelper.getInstance().isVirgoHasUpdateNotify() && connectedDevice != null) {
            boolean isSameDevice = DeviceIdentityChecker.getInstance().isSameDevice(connectedDevice.deviceId, viewModel.getDeviceListInfo().deviceId,
                    connectedDevice.deviceSn, viewModel.getDeviceListInfo().deviceSn);
            if (isSameDevice) {
                binding.notifyFlag.setVisibility(View.VISIBLE);
                binding.signalIcon.setVisibility(View.VISIBLE);
            }
        } else {
            binding.notifyFlag.setVisibility(View.GONE);
            binding.signalIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initData. The LiveEventBus observer is bound to this
        // lifecycle and is not removed here.
        DisposableManager.remove(this.mUpdateRemoveBtn);
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
    }

    @Override
    public void initViewObservable() {
        // The name row is the entry point to removal; the tap does nothing while the removal gate
        // tag is false.
        binding.nameText.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                tipRemoveMirrorDialog();// 移除对应的镜子
            }
        });
        binding.confirmRemoveLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // The visible badge pair is the first gate. The connection, the update info and
                // the device identity are checked again at tap time, since they may have changed
                // after the badge was drawn.
                if (binding.notifyFlag.getVisibility() == View.VISIBLE && binding.signalIcon.getVisibility() == View.VISIBLE) { // 需要进行固件更新
                    DeviceListInfo connectedDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
                    if (DeviceConnectHelper.getInstance().isVirgoHasUpdateNotify() && connectedDevice != null) {
                        if (DeviceConnectHelper.getInstance().getVirgoUpdateInfo() != null) {
                            boolean isSameDevice = DeviceIdentityChecker.getInstance().isSameDevice(connectedDevice.deviceId, viewModel.getDeviceListInfo().deviceId,
                                    connectedDevice.deviceSn, viewModel.getDeviceListInfo().deviceSn);
                            if (isSameDevice) {
                                startActivity(VirgoDeviceUpdateActivity.class); // 设置进行镜子的系统更新
                            }
                        }
                    }
                }
            }
        });
        binding.arrowIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // The toggle reads upgrade.silent, so it relies on the checkbox being visible only
                // when an upgrade config exists.
                if ((boolean) binding.nameText.getTag()) {
                    showDialog();
                    final Upgrade upgrade = new Upgrade();
                    // The flipped value is sent as JSON, for example {"upgrade":{"silent":true}}.
                    // The local state and the row change only after the device reports success.
                    upgrade.silent = !viewModel.getDeviceListInfo().upgrade.silent;
                    SocketManager.startSendData("set_device_config",
                            "{\"upgrade\":{\"silent\":" + upgrade.silent + "}}", new DataCallback() {
                                @Override
                                public void onSucc(BaseRes resData) {
                                    dismissDialog();
                                    if (!resData.isSucc()) {
                                        ToastUtils.showToast(resData.errorMsg);
                                    } else {
                                        viewModel.getDeviceListInfo().upgrade.silent = upgrade.silent;
                                        showUpdateSilent();
                                    }
                                }

                                @Override
                                public void onError(String errMsg, String errCode) {
                                    dismissDialog();
                                    ToastUtils.showToast(errMsg);
                                }
                            });
                    // Tracked at tap time, before the device replies: toggle_state is "0" when
                    // turning silent on and "1" when turning it off.
                    PageTracker.INSTANCE.track("click_silent_virgo_upgrade_toggle", new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            if (viewModel.getDeviceListInfo() != null) {
                                if (upgrade.silent) {
                                    ((Map<String, String>) o).put("toggle_state", "0");
                                } else {
                                    ((Map<String, String>) o).put("toggle_state", "1");
                                }
                            }
                            return null;
                        }
                    });
                }
            }
        });
        // A long press on this row copies the device serial number to the clipboard.
        binding.layoutSlim.setOnLongClickListener(view -> {
            ClipboardUtils.Companion.copyText(DeviceInfoActivity.this, viewModel.getDeviceListInfo().deviceSn);
            return true;
        });
        binding.layoutTimeZone.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Editing the time zone needs a live connection. The current config is passed
                // along, and the result is handled in onActivityResult.
                if (DeviceConnectHelper.getInstance().isConnected()) {
                    Intent intent = new Intent(DeviceInfoActivity.this, DeviceTimeZoneActivity.class);
                    intent.putExtra("KeyExtras", true);
                    intent.putExtra("KeyExtrasData", viewModel.getDeviceListInfo().timeConfig);
                    startActivityForResult(intent, REQUEST_CODE_TIME_ZONE);
                } else {
                    ToastUtils.showToast(R.string.connect_device_after_operation);
                }
            }
        });

        viewModel.getSportNotificationEntityEvent().observe(this, sportNotificationEntity -> {
            handleSportEvent(sportNotificationEntity);
        });
        // This event skips the sport-config check and always uses the plain removal message.
        viewModel.getRemoveMirrorEvent().observe(this, aBoolean -> {
            String msg = getString(R.string.remove_mirror_content);
            showRemoveDialog(msg);
        });
    }

    private void tipRemoveMirrorDialog() {
        // Asking the view model for the sport notification config leads, through the event
        // observed in initViewObservable, to handleSportEvent and then the confirm dialog.
        if ((boolean) binding.nameText.getTag()) {
            viewModel.getSportNotificationConfig();
        }
    }

    private void handleSportEvent(SportNotificationEntity sportNotificationEntity) {
        String msg = getString(R.string.remove_mirror_content);
        // The stronger reminder message is used when any setting whose field is "deviceSN" holds
        // this device's serial; both comparisons ignore case. A null entity, empty settings or no
        // match keep the plain message.
        if (sportNotificationEntity != null && !ListUtils.isEmpty(sportNotificationEntity.getSettings())) {
            for (Setting setting : sportNotificationEntity.getSettings()) {
                if (setting != null && "deviceSN".equalsIgnoreCase(setting.getField())) {
                    String value = (String) setting.getValue();
                    if (!StringUtils.isNullOrEmpty(value) && value.equalsIgnoreCase(viewModel.getDeviceListInfo().deviceSn)) {
                        msg = getString(R.string.remove_main_remind_mirror_content);
                        break;
                    }
                }
            }
        }
        showRemoveDialog(msg);
    }

    @Override
    public Map<String, String> pageLogParams() {
        HashMap<String, String> map = new HashMap<>();
        if (viewModel.getDeviceListInfo() != null) {
            map.put("device_sn", viewModel.getDeviceListInfo().deviceSn);
        }
        return map;
    }

    /**
     * Request code that links the time zone screen launch to onActivityResult.
     */
    public static final int REQUEST_CODE_TIME_ZONE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful time zone change triggers a fresh read from the device instead of applying
        // the returned config directly.
        if (requestCode == REQUEST_CODE_TIME_ZONE && resultCode == Activity.RESULT_OK) {
            DeviceTimeZone timeZone = (DeviceTimeZone) data.getSerializableExtra("KeyExtrasData");
            if (timeZone != null && viewModel.getDeviceListInfo() != null) {
                refreshDeviceInfo();
            }
        }
    }

    /**
     * Reloads device info over the socket, replaces only the time zone part of the held
     * DeviceListInfo, then redraws the label.
     */
    private void refreshDeviceInfo() {
        if (ActivityUtils.isNull(DeviceInfoActivity.this)) {
            return;
        }
        showDialog();
        // 刷新数据
        SocketManager.startSendData("get_device_info", null, new DataCallback() {
            @Override
            public void onSucc(BaseRes resData) {
                try {
                    DeviceListInfo listItem = viewModel.getDeviceListInfo();// 获取之前的设备数据
                    // The reply can arrive after the page is gone, in which case nothing touches
                    // views and the dialog is not dismissed.
                    if (ActivityUtils.isNull(DeviceInfoActivity.this) || listItem == null) {
                        return;
                    }
                    dismissDialog();
                    if (resData.isSucc()) {
                        JSONObject object = new JSONObject(resData.content);
                        // offset and dst must be present, because getLong throws a JSONException
                        // that is caught below. set and inDst default to false, and time is read
                        // from the top-level object, not from timeConfig.
                        if (object.optJSONObject("timeConfig") != null) {// 更新时区
                            JSONObject timeConfig = object.getJSONObject("timeConfig");
                            listItem.timeConfig = new DeviceTimeZone();
                            listItem.timeConfig.set = timeConfig.optBoolean("set");
                            listItem.timeConfig.offset = timeConfig.getLong("offset");
                            listItem.timeConfig.dst = timeConfig.getLong("dst");
                            listItem.timeConfig.inDst = timeConfig.optBoolean("inDst");
                            listItem.timeConfig.time = object.optLong("time");
                            updateTimeZone();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg, String errCode) {
                // A failed read dismisses the dialog and closes the page, unless the page is
                // already gone.
                if (ActivityUtils.isNull(DeviceInfoActivity.this)) {
                    return;
                }
                dismissDialog();
                finish(); // 关闭页面
            }
        });
    }

    /**
     * 弹框提示移除镜子设备
     */
    private void showRemoveDialog(String msg) {
        // The removal tap is tracked each time the dialog opens, with the device serial when it is
        // available.
        PageTracker.INSTANCE.track("click_remove_device", new Function1() {
            @Override
            public Object invoke(Object o) {
                if (viewModel.getDeviceListInfo() != null) {
                    ((Map<String, String>) o).put("device_sn", viewModel.getDeviceListInfo().deviceSn);
                }
                return null;
            }
        });
        new CommonDialog.Builder(this)
                .setTitle(R.string.confirm_remove_virgo)
                .setContent(msg)
                .setNegativeButton(R.string.cancel, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {

                    }
                })
                .setPositiveButton(R.string.remove, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        PageTracker.INSTANCE.track("click_confirm_remove_device", new Function1() {
                            @Override
                            public Object invoke(Object o) {
                                if (viewModel.getDeviceListInfo() != null) {
                                    ((Map<String, String>) o).put("device_sn", viewModel.getDeviceListInfo().deviceSn);
                                }
                                return null;
                            }
                        });
                        // Only the positive button removes the device; cancel just closes the
                        // dialog.
                        viewModel.deleteBindMirror(); // 移除对应的镜子设备
                    }
                }).show();
    }
}
