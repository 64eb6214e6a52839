/*
 * Declares the login screen binding: a nested email-input binding, a PlayerView, a welcome view
 * and two ViewStub proxies for the password and reset-password parts. It also holds a
 * LoginViewModel slot. Static inflate and bind helpers tie it to activity_login, and the
 * two-argument forms supply the default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_login.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class LoginBinding extends ViewDataBinding {

    // views
    public final EmailInputViewBinding emailInput;
    public final PlayerView playerView;
    public final View tvWelcome;
    /**
     * The stub proxies stay valid before their stubs are inflated; what they inflate is reached
     * through the proxy.
     */
    public final androidx.databinding.ViewStubProxy vsInputPwd;
    public final androidx.databinding.ViewStubProxy vsResetPwd;
    // variables
    protected LoginViewModel viewModel;

    /**
     * A subclass passes the views and nested binding in this parameter order.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmailInputViewBinding emailInput
        , PlayerView playerView
        , View tvWelcome
        , androidx.databinding.ViewStubProxy vsInputPwd
        , androidx.databinding.ViewStubProxy vsResetPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        // Registers the nested email-input binding as a child of this one.
        setContainedBinding(this.emailInput);
        this.playerView = playerView;
        this.tvWelcome = tvWelcome;
        this.vsInputPwd = vsInputPwd;
        this.vsResetPwd = vsResetPwd;
    }

    /**
     * A subclass decides how setting the view model passes on to the nested binding.
     */
    public abstract void setViewModel(LoginViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout id producing a login binding.
        return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching, so the caller places the root.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflate(LayoutInflater inflater, Object component) {
        return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static LoginBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(View view, Object component) {
        // Binds an already inflated view using the login layout id.
        return (LoginBinding) bind(component, view, R.layout.activity_login);
    }
}
