/*
 * Implements the login binding. The root includes the email-input layout, whose binding sits in
 * slot 1, and the constructor maps four other ids and wraps two ViewStubs in proxies. Setting the
 * view model raises dirty bit 0x2 and asks for a rebind. The binding pass then gives the view
 * model to the nested email input and runs the pending bindings of that input and of any inflated
 * stub. Invalidation, pending checks and the lifecycle owner are all passed on to the nested
 * binding, so the child never lags the parent.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class LoginWithEmailBinding extends LoginBinding  {

    /**
     * Sized 6, the same as the bindings array, so include slots and id slots share one numbering.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEW_IDS;
    static {
        // Declares one include inside slot 0 (the root). Its binding goes into slot 1, which is
        // why VIEW_IDS starts at slot 2.
        INCLUDES.setIncludes(0
            , new String[] {"layout_login_email_input_view"}
            , new int[] {1}
            , new int[] {R.layout.layout_login_email_input_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.player_view, 2);
        VIEW_IDS.put(R.id.tv_welcome, 3);
        VIEW_IDS.put(R.id.vs_input_pwd, 4);
        VIEW_IDS.put(R.id.vs_reset_pwd, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public LoginWithEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0, the included binding at 1 and the mapped views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private LoginWithEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable field: local field 0, the email-input binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (EmailInputViewBinding) bindings[1]
            , (PlayerView) bindings[2]
            , (View) bindings[3]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[4])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[5])
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets each stub proxy run its binding under this binding once it inflates.
        this.vsInputPwd.setContainingBinding(this);
        this.vsResetPwd.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full invalidation; it replaces the all-ones starting value.
                dirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so both are redrawn on the next pass.
        emailInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding counts as pending for the whole screen.
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass hand the new view model to the email input.
            dirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding react to the viewModel property changing.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so its LiveData bindings follow the same
        // lifecycle.
        emailInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the email-input binding; any other id is ignored.
                return onChangeClInputEmail((EmailInputViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClInputEmail(EmailInputViewBinding ClInputEmail, int fieldId) {
        // Only a whole-object change (BR._all) raises bit 0x1; changes to single fields are not
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // 0x6 covers the view-model bit and the invalidate bit. With flags 0x2 or 0x4 the mask is
        // non-zero and the email input gets the view model. With flags 0x1 only, 0x1 & 0x6 is 0,
        // so the view model is not handed down again.
        if ((dirtyFlags & 0x6L) != 0) {
            emailInput.setViewModel(viewModel);
        }
        // Runs every pass so that changes pending inside the nested binding are applied.
        executeBindingsOn(emailInput);
        // getBinding is null until the stub has been inflated, so uninflated stubs are skipped.
        if (vsInputPwd.getBinding() != null) {
            executeBindingsOn(vsInputPwd.getBinding());
        }
        if (vsResetPwd.getBinding() != null) {
            executeBindingsOn(vsResetPwd.getBinding());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
