/*
 * Declares the typed view handles and the two binding variables for the
 * activity_householder_members layout, plus static factories that create a binding for it. inflate
 * builds a new view tree and bind attaches to an existing one. Both go through ViewDataBinding
 * with R.layout.activity_householder_members and cast whatever binding the library returns for
 * that layout to this type. The subclass implements setMemberInfo and setViewModel, which store
 * into mMemberInfo and mViewModel and schedule a rebind. The getters here only return those
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.MemberChildAccountInfo;
import com.sysato.taurus.ui.member.MemberManageViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class HouseholderMembersBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout childContentLayout;
    @NonNull
    public final LinearLayout noDataLayout;
    /**
     * Not a plain view but the binding of an included layout; the constructor registers it with
     * setContainedBinding.
     */
    @NonNull
    public final SubscriptionCardBinding subscriptionCard;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TaurusTitleBar titleBar;
    @NonNull
    public final TaurusTextView tvAbout;
    @NonNull
    public final TaurusTextView tvAssignedDevice;
    @NonNull
    public final TaurusTextView tvDeletionsTip;
    @NonNull
    public final TaurusTextView tvDeletionsTipNoData;
    @NonNull
    public final TaurusTextView tvEmail;
    @NonNull
    public final TaurusTextView tvHouseholdMembersSum;
    @NonNull
    public final TaurusTextView tvInvite;
    @NonNull
    public final TaurusTextView tvLeftCount;
    @NonNull
    public final TaurusTextView tvMsgNull;
    @NonNull
    public final TaurusTextView tvNickName;
    @NonNull
    public final TaurusTextView tvPrimaryAccount;
    @NonNull
    public final TaurusTextView tvTipSubaccount;
    @NonNull
    public final ErrorRetryView errorRetryView;
    /**
     * Hold the values last passed to the setters; null until set.
     */
    protected MemberChildAccountInfo mMemberInfo;
    protected MemberManageViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass watches. The view arguments
     * come already found from the subclass's mapped binding array.
     */
    protected HouseholderMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentContainer, FrameLayout loadingContainer, ImageView ivAvatar,
        LinearLayout bottomLayout, LinearLayout childContentLayout, LinearLayout noDataLayout,
        SubscriptionCardBinding subscriptionCard, RecyclerView recyclerView,
        TaurusTitleBar titleBar, TaurusTextView tvAbout, TaurusTextView tvAssignedDevice,
        TaurusTextView tvDeletionsTip, TaurusTextView tvDeletionsTipNoData,
        TaurusTextView tvEmail, TaurusTextView tvHouseholdMembersSum, TaurusTextView tvInvite,
        TaurusTextView tvLeftCount, TaurusTextView tvMsgNull, TaurusTextView tvNickName,
        TaurusTextView tvPrimaryAccount, TaurusTextView tvTipSubaccount,
        ErrorRetryView errorRetryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.loadingContainer = loadingContainer;
        this.ivAvatar = ivAvatar;
        this.bottomLayout = bottomLayout;
        this.childContentLayout = childContentLayout;
        this.noDataLayout = noDataLayout;
        this.subscriptionCard = subscriptionCard;
        // Must follow the assignment, since it passes the field; it ties the nested binding to
        // this one as its parent.
        setContainedBinding(this.subscriptionCard);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvAbout = tvAbout;
        this.tvAssignedDevice = tvAssignedDevice;
        this.tvDeletionsTip = tvDeletionsTip;
        this.tvDeletionsTipNoData = tvDeletionsTipNoData;
        this.tvEmail = tvEmail;
        this.tvHouseholdMembersSum = tvHouseholdMembersSum;
        this.tvInvite = tvInvite;
        this.tvLeftCount = tvLeftCount;
        this.tvMsgNull = tvMsgNull;
        this.tvNickName = tvNickName;
        this.tvPrimaryAccount = tvPrimaryAccount;
        this.tvTipSubaccount = tvTipSubaccount;
        this.errorRetryView = errorRetryView;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setMemberInfo(@Nullable MemberChildAccountInfo memberInfo);

    @Nullable
    public MemberChildAccountInfo getMemberInfo() {
        return mMemberInfo;
    }

    public abstract void setViewModel(@Nullable MemberManageViewModel viewModel);

    @Nullable
    public MemberManageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HouseholderMembersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HouseholderMembersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot true, the new tree is added to root.
        return (HouseholderMembersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_householder_members, root, attachToRoot, component);
    }

    @NonNull
    public static HouseholderMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HouseholderMembersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and attachToRoot false, so the tree is returned detached and no parent layout
        // parameters apply.
        return (HouseholderMembersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_householder_members, null, false, component);
    }

    public static HouseholderMembersBinding bind(@NonNull View view) {
        // For a view already inflated from activity_householder_members, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HouseholderMembersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returned a binding for this layout.
        return (HouseholderMembersBinding)bind(component, view, R.layout.activity_householder_members);
    }
}
