/*
 * Fills the household members screen from two variables. A MemberChildAccountInfo drives the
 * avatar, email and nickname. A MemberManageViewModel supplies the RecyclerView's item binding,
 * list and adapter, plus the view model for the included subscription card. Setters and observed
 * changes only OR bits into dirtyFlags. executeBindings takes and clears those bits under the
 * lock, reads only the values the bits require, then updates each group of views whose mask
 * matches. The bits are 0x1 list changed, 0x2 subscription card changed, 0x4 sub item field
 * changed, 0x8 member info set, 0x10 view model set and 0x20 full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.member.MemberAccountItemViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class HouseholderMembersBindingImpl extends HouseholderMembersBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Twenty-four binding slots in all, matching the count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(24);
        // Inside the view in slot 1, the include tagged item_subscription_card becomes a nested
        // binding of layout item_subscription_card stored in slot 6.
        includes.setIncludes(1, new String[]{"item_subscription_card"}, new int[]{6}, new int[]{R.layout.item_subscription_card});
        viewsWithIds = new SparseIntArray();
        // Views found only by id take slots 7 to 23; slots 0 to 5 hold the tagged views.
        viewsWithIds.put(R.id.title_bar, 7);
        viewsWithIds.put(R.id.ll_bottom, 8);
        viewsWithIds.put(R.id.tv_invite, 9);
        viewsWithIds.put(R.id.tv_left_count, 10);
        viewsWithIds.put(R.id.tv_assigned_device, 11);
        viewsWithIds.put(R.id.tv_primary_account, 12);
        viewsWithIds.put(R.id.fl_content, 13);
        viewsWithIds.put(R.id.ll_child_content, 14);
        viewsWithIds.put(R.id.tv_household_members_sum, 15);
        viewsWithIds.put(R.id.tv_deletions_tip, 16);
        viewsWithIds.put(R.id.tv_tip_subaccount, 17);
        viewsWithIds.put(R.id.ll_no_data, 18);
        viewsWithIds.put(R.id.tv_msg_null, 19);
        viewsWithIds.put(R.id.tv_deletions_tip_nodata, 20);
        viewsWithIds.put(R.id.tv_about, 21);
        viewsWithIds.put(R.id.v_error_retry, 22);
        viewsWithIds.put(R.id.fl_loading, 23);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long dirtyFlags = -1L;

    public HouseholderMembersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }
    private HouseholderMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for the list, 1 for the subscription card and 2 for the sub item
        // field, matching onFieldChange. The array indexes below must line up with the parent
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[23]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (SubscriptionCardBinding) bindings[6]
            , (RecyclerView) bindings[5]
            , (TaurusTitleBar) bindings[7]
            , (TaurusTextView) bindings[21]
            , (TaurusTextView) bindings[11]
            , (TaurusTextView) bindings[16]
            , (TaurusTextView) bindings[20]
            , (TaurusTextView) bindings[4]
            , (TaurusTextView) bindings[15]
            , (TaurusTextView) bindings[9]
            , (TaurusTextView) bindings[10]
            , (TaurusTextView) bindings[19]
            , (TaurusTextView) bindings[3]
            , (TaurusTextView) bindings[12]
            , (TaurusTextView) bindings[17]
            , (ErrorRetryView) bindings[22]
            );
        // Only the tagged views have their binding tags cleared: the root, the container and the
        // views executeBindings writes to.
        this.ivAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.tvEmail.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask executeBindings tests, so the next pass refreshes
                // every bound view.
                dirtyFlags = 0x20L;
        }
        // The nested card is invalidated too, so a full refresh leaves none of its values stale.
        subscriptionCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested card counts as pending here, even when this binding's own
        // bits are clear.
        if (subscriptionCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 47 is member info and id 1 is the view model; other ids change nothing and return
            // false.
            if (47 == variableId) {
                setMemberInfo((com.sysato.taurus.entity.MemberChildAccountInfo) variable);
            }
            else if (1 == variableId) {
                setViewModel((com.sysato.taurus.ui.member.MemberManageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMemberInfo(@Nullable com.sysato.taurus.entity.MemberChildAccountInfo MemberInfo) {
        this.mMemberInfo = MemberInfo;
        synchronized(this) {
            // Example: 0x8 is nonzero against 0x28 but zero against 0x35, so only the avatar,
            // email and nickname are refreshed.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sysato.taurus.ui.member.MemberManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x10 misses 0x28 but hits 0x31 and 0x34, so the adapter and the card's view
            // model are re-read while the member fields are left alone.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested card gets the same owner, so its observers follow the same lifecycle.
        subscriptionCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the slot passed to updateRegistration for that observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObList((ObservableList<MemberAccountItemViewModel>) object, fieldId);
            case 1 :
                return onChangeLlSubscriptionCard((SubscriptionCardBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMSubItemViewModelField((androidx.databinding.ObservableField<com.sysato.taurus.ui.member.SubscriptionItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObList(ObservableList<MemberAccountItemViewModel> ViewModelObList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlSubscriptionCard(SubscriptionCardBinding LlSubscriptionCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSubItemViewModelField(androidx.databinding.ObservableField<com.sysato.taurus.ui.member.SubscriptionItemViewModel> ViewModelMSubItemViewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new value in the field gives 0x4, which hits 0x34 but not 0x31.
                    // Only the card's view model is re-read and reset.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step lets changes made during the pass set new
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysato.taurus.entity.MemberChildAccountInfo memberInfo = this.mMemberInfo;
        com.sysato.taurus.ui.member.MemberManageViewModel viewModel = this.mViewModel;
        java.lang.String memberInfoEmail = null;
        androidx.databinding.ObservableField<com.sysato.taurus.ui.member.SubscriptionItemViewModel> viewModelMSubItemViewModelField = null;
        com.sysato.taurus.ui.member.SubscriptionItemViewModel viewModelMSubItemViewModel = null;
        ObservableList<MemberAccountItemViewModel> viewModelObList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelChildAdapter = null;
        java.lang.String memberInfoNickName = null;
        java.lang.String memberInfoAvatarUrl = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // 0x28 means member info was set or everything was invalidated. With memberInfo null, the
        // three strings stay null and are passed on as null.
        if ((dirtyFlags & 0x28L) != 0) {



                if (memberInfo != null) {
                    // read memberInfo.email
                    memberInfoEmail = memberInfo.email;
                    // read memberInfo.nickName
                    memberInfoNickName = memberInfo.nickName;
                    // read memberInfo.avatarUrl
                    memberInfoAvatarUrl = memberInfo.avatarUrl;
                }
        }
        // 0x35 joins every bit that needs the view model read: list, sub item field, view model
        // and full invalidation.
        if ((dirtyFlags & 0x35L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.childAdapter
                        viewModelChildAdapter = viewModel.childAdapter;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.obList
                        viewModelObList = viewModel.childAccounts;
                    }
                    // Slot 0 watches the current list in place of any earlier one; with no view
                    // model it watches nothing.
                    updateRegistration(0, viewModelObList);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSubItemViewModelField
                        viewModelMSubItemViewModelField = viewModel.headerViewModel;
                    }
                    // Because the field itself is watched, a later set on it raises bit 0x4, and
                    // only get() is repeated rather than the whole view model read.
                    updateRegistration(2, viewModelMSubItemViewModelField);


                    if (viewModelMSubItemViewModelField != null) {
                        // read viewModel.mSubItemViewModelField.get()
                        viewModelMSubItemViewModel = viewModelMSubItemViewModelField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

                // Passes the avatar URL together with R.mipmap.ic_user_default; the remaining
                // arguments are fixed values.
                ImageLoader.showImgUrl(this.ivAvatar, memberInfoAvatarUrl, R.mipmap.ic_user_default, 0, 0.0F, true, (ImageView.ScaleType) null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, memberInfoEmail);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, memberInfoNickName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // A null field or a null view model gives the card a null view model.
                this.subscriptionCard.setViewModel(viewModelMSubItemViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // Item ids and the view holder factory are passed as null.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObList, viewModelChildAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the card's pending work now, after its view model was set above, so the card
        // updates in the same pass.
        executeBindingsOn(subscriptionCard);
    }
}
