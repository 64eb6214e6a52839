/*
 * Lets the user choose which saved device is the family device, or start adding a new one.
 * initData shows the cached subscription and loads the saved device list into a single-choice
 * RecyclerView, where the row whose family flag is true sets mSelectDeviceSN as it is bound.
 * Confirming a different device calls setFamilyDevice, then refreshes and caches the personal info
 * before finishing with RESULT_OK. Adding a device goes through DeviceConnectHelper, and
 * onActivityResult finishes with RESULT_OK once setup succeeds and a device is connected.
 */
package com.sysato.taurus.ui.ble;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.ui.household.SwitchDeviceDialog;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.MemberSubscriptionInfoVO;
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo;
import com.sysato.taurus_common.datasource.entity.UserSubscription;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.utils.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceFamilyListBinding;
import unnamed.LoginAwareSubscriber;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DeviceFamliyListActivity extends BaseActivity<DeviceFamilyListBinding, BaseViewModel> {
    private boolean isSwitchSub = false;
    /**
     * Backing list of the adapter; it holds the same DeviceListInfo objects the repository
     * returned, so flipping their family flags changes what the adapter shows.
     */
    private ArrayList<DeviceListInfo> listInfos = new ArrayList<>();
    /**
     * Serial of the row currently flagged as family; it stays null until such a row is bound, and
     * the confirm button refuses to go on while it is null.
     */
    private String mSelectDeviceSN;
    


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_family_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }




    @Override
    public void initData() {
        // The subscription label prefers the display name and falls back to the raw subscription
        // value when the name is empty; nothing is shown when no subscription is cached.
        MemberSubscriptionInfoVO cacheMemberSubscription = UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO;
        if (cacheMemberSubscription != null){
            binding.subscriptionText.setText(StringUtils.isEmpty(cacheMemberSubscription.getSubscriptionName())?cacheMemberSubscription.getSubscription() : cacheMemberSubscription.getSubscriptionName());
        }

        getDeviceList();
    }

    private void initSwitchSubUI() {
        binding.titleHeaderBar.mLeftBtn.setVisibility(View.INVISIBLE);
    }

    private void getDeviceList() {

        // LoginAwareSubscriber is given the view model; errors only go to its default handling, so
        // on failure the list stays empty and the confirm button keeps its layout state.
        CommonRepository.INSTANCE.getSavedDeviceListInfo(new LoginAwareSubscriber<List<DeviceListInfo>>(viewModel) {

            @Override
            public void onSuccess(List<DeviceListInfo> deviceList) {

                initDeviceList(deviceList);
            }

            @Override
            public void onError(String errorType, String message) {
                super.onError(errorType, message);

            }

        });

    }

    private void showSaveDialog() {
        if (isSwitchSub) {
            //如果是订阅切换，那么直接保存
            requestSetDevice();
            return;
        }


        new CommonDialog.Builder(this)
                .setTitle(R.string.title_assign_new_device)
                .setContent(R.string.save_family_device_tips)
                .setPositiveButton(R.string.tv_yes_change, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        dialog.dismiss();
                        requestSetDevice();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        dialog.dismiss();

                    }
                })
                .show();


    }

    private void requestSetDevice() {
        // Runs only after a device is chosen and differs from the current one; success does not
        // finish right away but first reloads the personal info, so the cached deviceVO matches
        // the new family device before the caller gets RESULT_OK.
        TaurusRepository.getInstance().setFamilyDevice(mSelectDeviceSN, new LoginAwareSubscriber<Void>(viewModel) {

            @Override
            public void onSuccess(Void result) {
                updatePersonalInfo();
            }
        });

    }


    private void updatePersonalInfo()
    {

        TaurusRepository.getInstance().getMyUserPageInfo(new LoginAwareSubscriber<PersonalDetailsInfo>(viewModel) {

            // Returns false from isShowDialog for this follow-up request made after the device
            // change.
            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(PersonalDetailsInfo personalInfo) {
                // The fresh info is cached before finishing, so the caller and the next check
                // against deviceVO see the new device.
                UserInfoManager.getInstance().updatePersonalInfo(personalInfo);

                setResult(RESULT_OK);
                finish();
            }

        });
    }

    @Override
    public void initViewObservable() {
        binding.titleHeaderBar.mRightBtnTxt.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // The tap is tracked before any check, so it is logged even when nothing is
                // selected or the selection is unchanged.
                PageTracker.INSTANCE.track("click_yes_button", json -> {
                    json.put("modal_name", "popover_assign_new_device");
                    return null;
                });
                if (mSelectDeviceSN == null){
                    ToastUtils.showToast(getResources().getString(R.string.tv_please_choose_devcie));
                    return;
                }
                // Picking the device that is already the family device is a no-op: the screen
                // closes without a request and without setting a result.
                if (UserInfoManager.getInstance().getPersonalInfo().deviceVO != null && mSelectDeviceSN.equals(UserInfoManager.getInstance().getPersonalInfo().deviceVO.getDeviceSn())){
                    finish();//未切换设备
                    return;
                }

                if (isSwitchSub) {
                    //如果是订阅切换，那么直接保存
                    requestSetDevice();
                    return;
                }

                // Passing false makes the dialog's save action call requestSetDevice instead of
                // starting the add-device flow.
                showSwitchDeviceTipDialog(false);
               
            }
        });

        binding.addDeviceText.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // With devices already saved, the user is warned through the same switch dialog
                // before adding; with an empty list the add flow starts at once.
                if (!isSwitchSub && listInfos.size() > 0) {
                    showSwitchDeviceTipDialog(true);
                    return;
                }
                doAddDevices();
            }
        });
    }

    /**
     * One dialog serves both actions; addDevices chooses whether its save button starts device
     * setup or saves mSelectDeviceSN as the family device.
     */
    private void showSwitchDeviceTipDialog(boolean addDevices) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new SwitchDeviceDialog(this, new SwitchDeviceDialog.SaveClickListener() {
                    @Override
                    public void onClickSave() {
                        if (addDevices) {
                            doAddDevices();
                        } else {
                            requestSetDevice();
                        }
                    }
                }))
                .show();
    }

    private void doAddDevices() {
        UserSubscription tempSub = new UserSubscription();
        // Builds a selected, activated subscription from the cached member subscription, so the
        // device manager starts under the user's current plan; when no member subscription is
        // cached, the subscription field is left unset.
        MemberSubscriptionInfoVO cacheMemberSubscription = UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO;
        if (cacheMemberSubscription != null) {
            tempSub.subscription = cacheMemberSubscription.getSubscription();
        }
        tempSub.selected = true;
        tempSub.setActivated();

        DeviceConnectHelper.getInstance().startDeviceManager(this, tempSub);
    }


    private void initDeviceList(List<DeviceListInfo> deviceInfos) {
        if (deviceInfos != null) {
            for (DeviceListInfo deviceInfo : deviceInfos) {
                listInfos.add(deviceInfo);
            }
        }

        // An empty or null list hides the confirm button and never attaches an adapter, leaving
        // only the add-device action.
        if (listInfos.size() == 0) {
            binding.titleHeaderBar.mRightBtnTxt.setVisibility(View.GONE);
        } else {
            binding.titleHeaderBar.mRightBtnTxt.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.devicesRecyclerView.setLayoutManager(layoutManager);
            CommonAdapter<DeviceListInfo> adapter = new CommonAdapter<DeviceListInfo>(this, R.layout.item_family_devices, listInfos) {
                @Override
                protected void convert(ViewHolder holder, DeviceListInfo info, int position) {
                    holder.setText(R.id.tv_name, info.deviceName);

                    // The current-device tag is set only when the cached info has a deviceVO;
                    // otherwise tv_tags keeps its layout visibility.
                    if (UserInfoManager.getInstance().getPersonalInfo().deviceVO != null){
                        holder.setVisible(R.id.tv_tags, info.deviceSn.equals(UserInfoManager.getInstance().getPersonalInfo().deviceVO.getDeviceSn()));
                    }
                    holder.setVisible(R.id.img_choice_tag, info.family);
                    holder.setOnClickListener(R.id.layout_root, new DebouncedClickListener() {
                        @Override
                        protected void onDebouncedClick() {
                            // Clears the flag on every device and sets it on the tapped one,
                            // keeping exactly one selection; the rebind that notifyDataSetChanged
                            // triggers then copies its serial into mSelectDeviceSN.
                            for (DeviceListInfo info : deviceInfos) {
                                info.family = false;
                            }
                            info.family = true;
                            notifyDataSetChanged();
                        }
                    });
                    // Selection is recorded here during binding, not in the click handler, so a
                    // device that arrives already flagged as family is preselected without a tap.
                    if(info.family){
                        mSelectDeviceSN = info.deviceSn;
                    }

                    // Hides the divider under the last row only; with three devices, position 2
                    // equals size minus 1 and gets no divider.
                    if (position == listInfos.size() - 1) {
                        holder.setVisible(R.id.divide, false);
                    } else {
                        holder.setVisible(R.id.divide, true);
                    }
                }
            };
            binding.devicesRecyclerView.setAdapter(adapter);
            binding.devicesRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes the screen only when DeviceConnectHelper reports a successful setup for this
        // request and a device is now connected; any other result leaves the list open.
        if (DeviceConnectHelper.getInstance().isSetupSucc(requestCode, resultCode)) {
            if (DeviceConnectHelper.getInstance().isConnected()) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
