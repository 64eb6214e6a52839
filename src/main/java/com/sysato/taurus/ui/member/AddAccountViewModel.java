/*
 * Sends a household invite for an email and subscription, and reports success to
 * MemberAddAccountActivity through inviteSuccess.
 */
package com.sysato.taurus.ui.member;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;

import unnamed.LoginAwareSubscriber;

public class AddAccountViewModel extends BaseViewModel {

    /**
     * Only ever posted true. A failed invite leaves it untouched, so the screen stays on its input
     * panel.
     */
    public MutableLiveData<Boolean> inviteSuccess = new MutableLiveData<>();

    public AddAccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shows the progress dialog before the request and dismisses it in both callbacks. Errors
     * reach the user only as a toast of the server message.
     */
    public void sendInvite(String emailAddress, String subscription) {
        showDialog();
        TaurusRepository.getInstance().inviteMember(emailAddress, subscription, new LoginAwareSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                AddAccountViewModel.this.dismissDialog();
                // postValue delivers on the main thread, so the observer can touch views even if
                // this callback runs on another thread.
                inviteSuccess.postValue(true);
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                ToastUtils.showToast(msg);
                AddAccountViewModel.this.dismissDialog();
            }

            @Override
            public boolean isShowDialog() {
                return true;
            }
        });
    }
}
