/*
 * Declares the view handles and the AddAccountViewModel variable for the
 * activity_member_add_account layout. Static factories inflate the layout or bind an existing
 * view, then cast the library's result to this type. The subclass supplies the setter, and
 * getViewModel only returns the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.member.AddAccountViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class MemberAddAccountBinding extends ViewDataBinding {
    @NonNull
    public final TaurusTextView btnConfirm;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final View imgEditClear;
    @NonNull
    public final RelativeLayout layoutPhone;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llSuccess;
    @NonNull
    public final TaurusTitleBar titleHeaderBar;
    @NonNull
    public final TaurusTextView tvErrMessage;
    @NonNull
    public final TaurusTextView tvOk;
    @NonNull
    public final TaurusTextView tvSuccessContent;
    /**
     * Null until set through the subclass setter.
     */
    protected AddAccountViewModel mViewModel;

    /**
     * The views come from the subclass's mapped binding array; _localFieldCount is its number of
     * observed slots.
     */
    protected MemberAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TaurusTextView btnConfirm, EditText etEmail, View imgEditClear, RelativeLayout layoutPhone,
        LinearLayout llInput, LinearLayout llSuccess, TaurusTitleBar titleHeaderBar,
        TaurusTextView tvErrMessage, TaurusTextView tvOk, TaurusTextView tvSuccessContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etEmail = etEmail;
        this.imgEditClear = imgEditClear;
        this.layoutPhone = layoutPhone;
        this.llInput = llInput;
        this.llSuccess = llSuccess;
        this.titleHeaderBar = titleHeaderBar;
        this.tvErrMessage = tvErrMessage;
        this.tvOk = tvOk;
        this.tvSuccessContent = tvSuccessContent;
    }

    /**
     * Implemented by the subclass.
     */
    public abstract void setViewModel(@Nullable AddAccountViewModel viewModel);

    @Nullable
    public AddAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MemberAddAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemberAddAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot true, the tree is added to root.
        return (MemberAddAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_add_account, root, attachToRoot, component);
    }

    @NonNull
    public static MemberAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemberAddAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The tree is returned detached, with no parent layout parameters applied.
        return (MemberAddAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_add_account, null, false, component);
    }

    public static MemberAddAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemberAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_member_add_account for the cast to hold.
        return (MemberAddAccountBinding)bind(component, view, R.layout.activity_member_add_account);
    }
}
