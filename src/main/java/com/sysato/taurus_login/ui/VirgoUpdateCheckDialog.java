/*
 * Runs a non-cancelable, centered dialog that checks a connected device's firmware version over
 * the socket, offers an install, and reports the outcome. A single integer status drives
 * everything: each show method sets it and rearranges the shared views, and the one button's click
 * handler branches on that value to retry, connect, install or close. Socket callbacks from
 * update/get_info and update/install move the status forward. A connection-status observer is
 * registered when the dialog is created and removed on dismiss, so button text follows disconnects
 * while no update is running.
 */
package com.sysato.taurus_login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.dialog.ParamDialog;
import com.sysato.taurus_common.socket.ConnectStatus;
import com.sysato.taurus_common.socket.ConnectStatusHolder;
import com.sysato.taurus_common.socket.ConnectStatusListener;
import com.sysato.taurus_common.socket.ConnectStatusObserver;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.widget.TaurusButtonContainer;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_login.R;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataCallback;
import unnamed.JsonParser;
import unnamed.LoadingDialog;
import kotlin.jvm.functions.Function1;

public class VirgoUpdateCheckDialog extends ParamDialog {

  private Activity activity;
  private View updateInfoLayout;
  private View checkLayout;
  private TextView versionText;
  private TextView releaseLogText;
  private View checkTagImage;
  private TextView checkTipsText;
  private View dividerView;
  private TaurusButtonContainer nextButton;
  private TextView buttonText;
  private View retryView;
  private TextView checkFailTipsText;
  private TextView checkFailPhoneText;
  private TextView titleText;

  /**
   * Screen state: 0 checking, 1 check failed, 2 update offered, 3 update accepted, 4 already
   * newest; it is written only by the constructor, updateStatus and the show methods.
   */
  private int status;
  private VirgoUpdateInfo updateInfo;
  /**
   * Both listeners are optional and fire only when the button is pressed in state 3 or 4, the
   * update listener first.
   */
  private DeviceUpdatedListener listener;
  private UpdateSuccListener updateSuccListener;

  public interface DeviceUpdatedListener {
    public void onDeviceUpdated();
  }

  public interface UpdateSuccListener {
    public void onDeviceUpdateSucc();
  }

  /**
   * Only stores the state; nothing is shown until onCreate binds the views and calls
   * showInfoByStatus, and info is read only when status is 2.
   */
  public VirgoUpdateCheckDialog(Activity context, int status, VirgoUpdateInfo info) {
    super(context);
    this.activity = context;
    this.updateInfo = info;
    this.status = status;
  }

  /**
   * Re-renders at once, so it relies on the views already bound by onCreate.
   */
  public void updateStatus(int status, VirgoUpdateInfo info) {
    this.status = status;
    this.updateInfo = info;
    showInfoByStatus();
  }

  public void setListener(DeviceUpdatedListener listener) {
    this.listener = listener;
  }

  public void setUpdateSuccListener(UpdateSuccListener listener) {
    this.updateSuccListener = listener;
  }

  /**
   * Values outside 0 to 4 match no case and leave the views as they are.
   */
  public void showInfoByStatus() {
    switch (status) {
      case 0:
        // checking
        showChecking();
        break;
      case 1:
        // check fail
        showCheckFail();
        break;
      case 2:
        // update info
        showUpdateInfo(updateInfo);
        break;
      case 3:
        // updating
        showUpdating();
        break;
      case 4:
        // newest version
        showVirgoUpdated();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    if (window == null) {
      return;
    }

    // The gravity is changed on the attributes object and then set back on the window so the
    // change is applied.
    window.getAttributes().gravity = Gravity.CENTER;
    window.setAttributes(window.getAttributes());

    setCancelable(false);
    setContentView(R.layout.dialog_onboarding_virgo_check);
    initView();
    initListener();
    // Registered before the first render so a disconnect seen during the check updates the button;
    // the matching removal is in dismiss.
    ConnectStatusHolder.getInstance().addObserver(connectObserver);
    showInfoByStatus();

    PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
      @Override
      public Unit invoke(Map<String, String> stringStringMap) {
        stringStringMap.put("modal_name", "popover_upgrade_virgo");
        stringStringMap.put("page_name", "onboarding_check_update");
        return null;
      }
    });
  }

  private void initView() {
    titleText = findViewById(R.id.tv_update_title);
    updateInfoLayout = findViewById(R.id.layout_update_info);
    checkLayout = findViewById(R.id.layout_update_check);
    versionText = findViewById(R.id.tv_version);
    releaseLogText = findViewById(R.id.tv_update_content);
    checkTagImage = findViewById(R.id.img_check_tag);
    checkTipsText = findViewById(R.id.tv_check_tips);
    dividerView = findViewById(R.id.divide);
    nextButton = findViewById(R.id.btn_next);
    buttonText = findViewById(R.id.tv_btn_texts);
    retryView = findViewById(R.id.view_retry);
    checkFailTipsText = findViewById(R.id.tv_check_fail_tips);
    checkFailPhoneText = findViewById(R.id.tv_check_fail_phone);

    // These click listeners are empty, so taps on the failure tips do nothing.
    checkFailTipsText.setOnClickListener(new DebouncedClickListener() {
      @Override
      protected void onDebouncedClick() {

      }
    });
    checkFailPhoneText.setOnClickListener(new DebouncedClickListener() {
      @Override
      protected void onDebouncedClick() {
      }
    });
  }

  private void initListener() {
    nextButton.setOnClickListener(new DebouncedClickListener() {
      @Override
      protected void onDebouncedClick() {
        // The action depends on the current screen, so one button serves every state; in state 0
        // it is also disabled by showChecking.
        switch (status) {
          case 0:
            // checking
            break;
          case 1:
            // When the check failed because the link is down, the button opens the device manager
            // instead of checking again; once connected, onDeviceConnectSucc restarts the check.
            if (!DeviceConnectHelper.getInstance().isConnected()) {
              DeviceConnectHelper.getInstance().startDeviceManager(activity, true);
              return;
            }
            startCheck();
            break;
          case 2:
            // send the update cmd
            sendUpdateCmd();
            break;
          case 3:
          // States 3 and 4 both count as success: the listeners are told and the dialog closes,
          // which also unregisters the observer.
          case 4:
            if (updateSuccListener != null) {
              updateSuccListener.onDeviceUpdateSucc();
            }

            if (listener != null) {
              listener.onDeviceUpdated();
            }
            dismiss();
            break;
        }
      }
    });
  }

  private void sendUpdateCmd() {
    // Without a connection nothing is sent and the loading dialog never appears; the user is sent
    // to the device manager.
    if (!DeviceConnectHelper.getInstance().isConnected()) {
      DeviceConnectHelper.getInstance().startDeviceManager(activity, true);
      return;
    }

    // The install request always carries zero for both time fields.
    JSONObject message = new JSONObject();
    try {
      message.put("updateStartAt", 0);
      message.put("updateEndAt", 0);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The loading dialog is dismissed in both callbacks, so it cannot outlive the request.
    final LoadingDialog dialog = new LoadingDialog(activity, "");
    dialog.show();

    SocketManager.startSendData("update/install", message.toString(), new DataCallback() {
      @Override
      public void onSucc(BaseRes baseRes) {
        dialog.dismiss();
        // update accepted, or the device already runs a new enough version
        if (isOnBroadingVirgoVersion(baseRes.extraInfo) || baseRes.isSucc()) {
          // After an accepted install the connection is marked as lost, so any later check or
          // install must reconnect first.
          DeviceConnectHelper.getInstance().setConnected(false);
          showUpdating();
        } else {
          // The status stays 2, so pressing the button again resends the install command.
          titleText.setText(R.string.device_update_failed_tips);
          ToastUtils.showToast(baseRes.errorMsg);
        }
      }

      @Override
      public void onError(String errorCode, String msg) {
        dialog.dismiss();
        ToastUtils.showToast(errorCode);
        // The status is left unchanged here, so in state 2 the next press calls sendUpdateCmd,
        // which opens the device manager because the connection was just marked lost.
        buttonText.setText(R.string.tv_connect_device);
        titleText.setText(R.string.device_not_connected);
        DeviceConnectHelper.getInstance().setConnected(false);

      }
    });

    // Tracked right after the request is issued, whatever its result.
    PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
      @Override
      public Unit invoke(Map<String, String> stringStringMap) {
        stringStringMap.put("modal_name", "popover_upgrade_virgo");
        stringStringMap.put("page_name", "onboarding_check_update");
        stringStringMap.put("element_name", "click_install_now_button");
        return null;
      }
    });
  }


  /**
   * Reads the "vn" entry, drops its first two characters, parses the rest as hex and compares it
   * to 1010. For example "xx03F2" gives "03F2", which is 1010, so it returns true; "xx03F1" gives
   * 1009 and false. A null map leaves vc at -1, which is always false.
   */
  private boolean isOnBroadingVirgoVersion(Map<String, String> extraInfo) {
    long vc = -1;
    if (extraInfo != null) {
      // version name carries a two-char prefix followed by a hex version code
      try {
        String version = extraInfo.get("vn").substring(2);
        vc = Long.parseLong(version, 16);
      } catch (RuntimeException e) {
        vc = -1;
      }
      LogUtils.i("OnboardVirgoCheckDialog virgo vc = " + vc);

    }
    return vc >= 1010;
  }

  /**
   * True once an install was accepted or the device already had a new enough version.
   */
  public boolean isUpdateSucc() {
    return status == 3 || status == 4;
  }

  public void startCheck() {
    LogUtils.i("OnboardVirgoCheckDialog startCheck");
    // Switching to checking first disables the button, so a second check cannot be started from it
    // while this one is pending.
    showChecking();
    if (DeviceConnectHelper.getInstance().isConnected()) {
      LogUtils.i("OnboardVirgoCheckDialog start");
      JSONObject json = new JSONObject();
      try {
        json.put("check", true);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      SocketManager.startSendData("update/get_info", json.toString(), 30000L,
          new DataCallback() {
            @Override
            public void onSucc(BaseRes baseRes) {
              try {
                LogUtils.i("OnboardVirgoCheckDialog onSucc " + baseRes.content);
                // Version is tested before content, so a device new enough needs no update info at
                // all.
                if (baseRes.isSucc()) {
                  if (isOnBroadingVirgoVersion(baseRes.extraInfo)) {
                    showVirgoUpdated();
                  } else {
                    // An empty content string means there is nothing to offer, which is shown as a
                    // failed check with a toast.
                    if (StringUtils.isEmpty(baseRes.content)) {
                      ToastUtils.showToast(R.string.no_device_for_update);
                      showCheckFail();
                      return;
                    }
                    VirgoUpdateInfo info = JsonParser.getParser()
                                                     .fromJson(baseRes.content, VirgoUpdateInfo.class);
                    // A parse that yields null (JsonParser returns null for content it cannot
                    // parse) shows the failed check, so the button works again.
                    if (info == null) {
                      showCheckFail();
                      return;
                    }
                    showUpdateInfo(info);
                  }
                } else {
                  showCheckFail();
                }
              } catch (Exception e) {
                e.printStackTrace();
                showCheckFail();
              }
            }

            @Override
            public void onError(String errorCode, String msg) {
              LogUtils.i("OnboardVirgoCheckDialog onError " + errorCode);
              ToastUtils.showToast(errorCode);
              // The link is marked lost before showCheckFail runs, so that method also picks the
              // connect label for the button.
              buttonText.setText(R.string.connect);
              DeviceConnectHelper.getInstance().setConnected(false);
              showCheckFail();
            }
          });
    } else {
      showCheckFail();
    }
  }


  /**
   * Called after a successful connect so the version check starts over from the checking screen.
   */
  public void onDeviceConnectSucc() {
    startCheck();
  }

  /**
   * The button text depends on the link: connected gives try again, otherwise connect, matching
   * what the click handler does in state 1. The info and check layouts keep their previous
   * visibility.
   */
  private void showCheckFail() {
    status = 1;
    titleText.setText(R.string.device_not_connected);
    checkTagImage.setBackgroundResource(R.mipmap.ic_update_failed);
    dividerView.setVisibility(View.GONE);
    nextButton.setEnabled(true);
    if (DeviceConnectHelper.getInstance().isConnected()) {
      buttonText.setText(R.string.common_try_again);
    } else {
      buttonText.setText(R.string.connect);
    }
    retryView.setVisibility(View.VISIBLE);
    checkFailTipsText.setVisibility(View.VISIBLE);
    checkFailPhoneText.setVisibility(View.VISIBLE);
    checkTipsText.setVisibility(View.GONE);
  }

  /**
   * Like showCheckFail, this leaves the info and check layouts as they were.
   */
  private void showChecking() {
    status = 0;
    titleText.setText(R.string.virgo_version_checking);
    checkTagImage.setBackgroundResource(R.mipmap.ic_update_cheking);
    dividerView.setVisibility(View.GONE);
    nextButton.setEnabled(false);
    buttonText.setText(R.string.checking);
    retryView.setVisibility(View.GONE);
    checkFailTipsText.setVisibility(View.GONE);
    checkFailPhoneText.setVisibility(View.GONE);
    checkTipsText.setVisibility(View.GONE);
  }

  private void showVirgoUpdated() {
    status = 4;
    updateInfoLayout.setVisibility(View.GONE);
    checkLayout.setVisibility(View.VISIBLE);
    titleText.setText(R.string.virgo_version_is_new);
    checkTagImage.setBackgroundResource(R.mipmap.ic_update_new);
    dividerView.setVisibility(View.GONE);
    nextButton.setEnabled(true);
    buttonText.setText(R.string.common_guide_know);
    retryView.setVisibility(View.GONE);
    checkFailTipsText.setVisibility(View.GONE);
    checkFailPhoneText.setVisibility(View.GONE);
    checkTipsText.setVisibility(View.GONE);
  }

  /**
   * Only this state shows the info layout and divider; a versionName of "1.2.0" is displayed as
   * "v1.2.0".
   */
  private void showUpdateInfo(VirgoUpdateInfo info) {
    status = 2;
    titleText.setText(R.string.virgo_update_tips);
    updateInfoLayout.setVisibility(View.VISIBLE);
    checkLayout.setVisibility(View.VISIBLE);
    dividerView.setVisibility(View.VISIBLE);
    nextButton.setEnabled(true);
    buttonText.setText(R.string.update_now);
    retryView.setVisibility(View.GONE);
    checkFailTipsText.setVisibility(View.GONE);
    checkFailPhoneText.setVisibility(View.GONE);
    checkTipsText.setVisibility(View.GONE);
    checkTagImage.setBackgroundResource(R.mipmap.ic_update_refresh);
    versionText.setText(String.format("v%s", info.versionName));
    releaseLogText.setText(info.releaseLog);
  }

  /**
   * The button becomes a plain acknowledgement because pressing it in state 3 closes the dialog as
   * a success.
   */
  private void showUpdating() {
    status = 3;

    titleText.setText(R.string.updating);
    updateInfoLayout.setVisibility(View.GONE);
    checkLayout.setVisibility(View.VISIBLE);
    dividerView.setVisibility(View.GONE);
    nextButton.setEnabled(true);
    buttonText.setText(R.string.common_guide_know);
    retryView.setVisibility(View.GONE);
    checkFailTipsText.setVisibility(View.GONE);
    checkFailPhoneText.setVisibility(View.GONE);
    checkTagImage.setBackgroundResource(R.mipmap.ic_update_refresh);
    checkTipsText.setVisibility(View.VISIBLE);
    checkTipsText.setText(R.string.virgo_auto_restart);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // The observer is removed and the activity cleared so late connection events are ignored by
    // the null check in onChange.
    ConnectStatusHolder.getInstance().deleteObserver(connectObserver);
    this.activity = null;
  }

  private ConnectStatusObserver connectObserver = new ConnectStatusObserver(new ConnectStatusListener() {
    @Override
    public void onChange(ConnectStatus connectStatus) {
      // Guards against events that arrive after dismiss cleared the activity.
      if (ActivityUtils.isNull(activity)) {
        return;
      }

      // Only states 0 to 2 react; once the update is accepted or the device is up to date, a
      // disconnect does not change the button.
      if (connectStatus == ConnectStatus.NO_CONNECT && status < 3) {
        buttonText.setText(activity.getString(R.string.tv_connect_device));
      }
    }
  });

}
