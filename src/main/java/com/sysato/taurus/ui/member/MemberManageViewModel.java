/*
 * Backs the household member management screen. It fetches the current subscription, splits its
 * follower list into a leader and the rest, and exposes them through LiveData and observable
 * fields. Invite, revoke and remove actions call TaurusRepository and then refresh with
 * getSubscriptionInfo(false); leave reports through leaveSuccess instead of refreshing.
 * setChildAccountData builds the rows as MemberAccountItemViewModel instances, each holding this
 * model as parent and reporting more-menu taps through moreMenuEvent.
 */
package com.sysato.taurus.ui.member;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.entity.CurrentSubscriptionBean;
import com.sysato.taurus.entity.MemberChildAccountInfo;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.UserSubscription;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LoginAwareSubscriber;
import unnamed.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class MemberManageViewModel extends BaseViewModel {

    public ObservableList<MemberAccountItemViewModel> childAccounts = new ObservableArrayList<>();

    public ItemBinding<MemberAccountItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_member_child_account);
    public final BindingRecyclerViewAdapter<MemberAccountItemViewModel> childAdapter = new BindingRecyclerViewAdapter<>();
    /**
     * Carries the info of the row whose more button was tapped.
     */
    public final MutableLiveData<MemberChildAccountInfo> moreMenuEvent = new MutableLiveData<>();
    /**
     * Holds the followers with the leader already removed. Null means there was no follower list
     * or the fetch failed.
     */
    public final MutableLiveData<List<MemberChildAccountInfo>> followerList = new MutableLiveData<>();
    /**
     * Keeps its last value when a new list has no leader.
     */
    public final MutableLiveData<MemberChildAccountInfo> leaderAccount = new MutableLiveData<>();
    public final ObservableField<SubscriptionItemViewModel> headerViewModel = new ObservableField<>();
    /**
     * Starts false and is set true only after a successful leave.
     */
    public final MutableLiveData<Boolean> leaveSuccess = new MutableLiveData<>(false);
    public final SingleLiveEvent<UserSubscription> itemClickEvent = new SingleLiveEvent<UserSubscription>();
    /**
     * Set by setChildAccountData to the viewer's own entry when the viewer is not the main
     * account.
     */
    public MemberChildAccountInfo currentAccount = null;

    public MemberManageViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * isShowDialog is passed straight to the subscriber, so the refreshes that follow actions can
     * run without a dialog.
     */
    public void getSubscriptionInfo(boolean isShowDialog) {
        TaurusRepository.getInstance().getCurrentSubscription(new LoginAwareSubscriber<CurrentSubscriptionBean>(this) {
            @Override
            public void onSuccess(CurrentSubscriptionBean currentSubscriptionBean) {
                super.onSuccess(currentSubscriptionBean);
                // A null bean clears only the header; followerList keeps its previous value.
                if (currentSubscriptionBean == null) {
                    headerViewModel.set(null);
                } else {
                    // Without a follower list the method returns before the header is rebuilt, so
                    // the old header stays.
                    if (currentSubscriptionBean.getFollowerInfoList() == null) {
                        followerList.setValue(null);
                        return;
                    }
                    headerViewModel.set(new SubscriptionItemViewModel(MemberManageViewModel.this, currentSubscriptionBean, false));
                    // Order matters here. The leader is taken out of the bean's own list before
                    // that list is published, so followerList observers never see the leader among
                    // the followers.
                    findLeaderMember(currentSubscriptionBean.getFollowerInfoList());
                    followerList.setValue(currentSubscriptionBean.getFollowerInfoList());
                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                followerList.setValue(null);
                headerViewModel.set(null);
                // Any fetch error clears the data and then closes the screen.
                MemberManageViewModel.this.finish();
            }

            @Override
            public boolean isShowDialog() {
                return isShowDialog;
            }
        });
    }

    public void clickResendInvite(MemberChildAccountInfo info) {
        TaurusRepository.getInstance().inviteMember(info.email, UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.getSubscription(),
                new LoginAwareSubscriber<Object>() {
                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        getSubscriptionInfo(false);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(MemberAddAccountActivity.KEY_EMAIL, info.email);
                        // Opening the add-account screen with KEY_EMAIL makes it show its success
                        // panel for this address straight away.
                        MemberManageViewModel.this.startActivity(MemberAddAccountActivity.class, bundle);
                    }

                    @Override
                    public boolean isShowDialog() {
                        return true;
                    }
                });
    }

    public void clickRevokeInvite(MemberChildAccountInfo info) {
        // Revoking an invite uses the record id, while remove and leave use accountId.
        TaurusRepository.getInstance().revokeInvite(info.id, UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.getSubscription(),
                new LoginAwareSubscriber<Object>() {
                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        getSubscriptionInfo(false);
                    }

                    @Override
                    public boolean isShowDialog() {
                        return true;
                    }
                });
    }

    public void clickRemove(MemberChildAccountInfo info) {
        TaurusRepository.getInstance().removeChild(info.accountId, new LoginAwareSubscriber<Object>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The cached remove limit is lowered locally by one before the refresh, e.g. 3
                // becomes 2.
                int lim = UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.getRemoveLimit();
                UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.setRemoveLimit(lim - 1);
                getSubscriptionInfo(false);
            }

            @Override
            public boolean isShowDialog() {
                return true;
            }
        });
    }

    public void clickLeaveHouseHold(MemberChildAccountInfo info) {
        TaurusRepository.getInstance().leaveHouseHold(info.accountId, UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.getSubscription(), new LoginAwareSubscriber<Object>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // No refresh follows; leaveSuccess alone signals the result.
                leaveSuccess.setValue(true);
            }

            @Override
            public boolean isShowDialog() {
                return true;
            }
        });
    }

    /**
     * Only the first leader is taken. Removing inside the for-each works only because of the
     * immediate break, since continuing the loop after a remove may throw
     * ConcurrentModificationException.
     */
    private void findLeaderMember(List<MemberChildAccountInfo> data) {
        for (MemberChildAccountInfo member : data) {
            if (member.leader) {
                leaderAccount.setValue(member);
                data.remove(member);
                break;
            }
        }
    }

    /**
     * Rebuilds the rows from scratch. Rows get a more menu only when index is greater than zero,
     * e.g. index 0 gives every row menuEnabled false, so only pending rows keep a menu.
     */
    public void setChildAccountData(int index, List<MemberChildAccountInfo> childAccountsInfo) {
        childAccounts.clear();
        for (MemberChildAccountInfo info : childAccountsInfo) {
            childAccounts.add(new MemberAccountItemViewModel(this, info, index > 0));

            // accountId is turned into text with String.valueOf to match the string id in personal
            // info.
            if (!isMainAccount() && UserInfoManager.getInstance().getPersonalInfo().accountId.equals(String.valueOf(info.accountId))) {
                currentAccount = info;
            }
        }
    }

    /**
     * 是不是付费会员
     */
    public boolean isUserMember() {
        return UserInfoManager.getInstance().getPersonalInfo().isUserMember();
    }

    /**
     * 是不是主账号
     */
    public boolean isMainAccount() {
        // Any exception, such as missing personal info, yields false instead of reaching the
        // caller.
        try {
            return UserInfoManager.getInstance().getPersonalInfo().isMainAccount();
        } catch (Exception e) {
            return false;
        }
    }

    public void onOnItemClick(UserSubscription userSubscription) {
        itemClickEvent.setValue(userSubscription);
    }
}
