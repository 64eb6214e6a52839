/*
 * Row model for one household member in MemberManageViewModel's list. It derives the display lines
 * and menu visibility from a MemberChildAccountInfo and the signed-in user's cached personal info.
 * A tap on the row's more button hands the row's info back to the parent through moreMenuEvent.
 */
package com.sysato.taurus.ui.member;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.MemberChildAccountInfo;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.BaseViewModelHolder;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.StringUtils;

public class MemberAccountItemViewModel extends BaseViewModelHolder<BaseViewModel> {

    public ObservableField<MemberChildAccountInfo> accountInfo = new ObservableField<>();
    /**
     * Set by MemberManageViewModel.setChildAccountData as index > 0. When false, only pending rows
     * get a menu.
     */
    public boolean menuEnabled = false;
    private MemberManageViewModel parentViewModel;

    public MemberAccountItemViewModel(@NonNull MemberManageViewModel memberManageViewModel, MemberChildAccountInfo mAccountInfo, boolean enableMoreMenu) {
        super(memberManageViewModel);
        parentViewModel = memberManageViewModel;
        accountInfo.set(mAccountInfo);
        menuEnabled = enableMoreMenu;
    }

    /**
     * Whether the account status is PENDING.
     */
    public boolean isPending() {
        // The literal comes first, so a null status counts as not pending instead of throwing.
        return ("PENDING".equals(accountInfo.get().status));
    }

    /**
     * Pending or nickname-less rows show the email; other rows show the nickname. For a viewer who
     * is not the main account, their own row gets tv_me appended; the numeric accountId becomes
     * text with + "" for the comparison, e.g. 42 becomes "42".
     */
    public String getStrTop() {
        String strTarget;
        if (StringUtils.isEmpty(accountInfo.get().nickName) || isPending()) {
            strTarget = accountInfo.get().email;
        } else {
            strTarget = accountInfo.get().nickName;
        }

        if (!UserInfoManager.getInstance().getPersonalInfo().isMainAccount()) {
            if (UserInfoManager.getInstance().getPersonalInfo().accountId.equals(accountInfo.get().accountId + "")) {
                strTarget = strTarget + " " + AppContextHolder.getContext().getResources().getString(R.string.tv_me);
            }
        }
        return strTarget;
    }

    /**
     * Pairs with getStrTop: a pending row shows tv_pending under the email, a row without a
     * nickname shows tv_account_created under the email, and otherwise the email sits under the
     * nickname.
     */
    public String getStrBottom() {
        String strTarget;
        if (isPending()) {
            strTarget = AppContextHolder.getContext().getString(R.string.tv_pending);
        } else if (StringUtils.isEmpty(accountInfo.get().nickName)) {
            strTarget = AppContextHolder.getContext().getString(R.string.tv_account_created);
        } else {
            strTarget = accountInfo.get().email;
        }
        return strTarget;
    }

    /**
     * Only a main account sees a menu, and only on rows with menuEnabled or a pending invite.
     */
    public boolean showMenu() {
        return UserInfoManager.getInstance().getPersonalInfo().isMainAccount()
                && (menuEnabled || "PENDING".equals(accountInfo.get().status));
    }

    public void clickItem() {
        // Do nothing.
    }

    public void clickMore() {
        MemberChildAccountInfo info = accountInfo.get();
        if (info == null) return;
        // LiveData.setValue requires the main thread.
        parentViewModel.moreMenuEvent.setValue(info);
    }
}
