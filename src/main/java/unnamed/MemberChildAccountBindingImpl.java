/*
 * Binds one child-account row to a MemberAccountItemViewModel: top and bottom texts, a top-text
 * color chosen by the pending state, menu visibility, an avatar from the observable accountInfo
 * field, and two click targets. Dirty bit 0x1 marks a change of accountInfo, 0x2 a new view model
 * and 0x4 a full invalidation. executeBindings recomputes the view-model values only for 0x2 or
 * 0x4, reloads the avatar for any of the three, and attaches the click listeners only on 0x4.
 * Clicks arrive in _internalCallbackOnClick and are forwarded to the current view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class MemberChildAccountBindingImpl extends MemberChildAccountBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallbackMore;
    /**
     * Both listeners are created once in the constructor and reused; the first binding pass
     * attaches them to the views.
     */
    private final android.view.View.OnClickListener mCallbackItem;
    /**
     * All bits stay set until invalidateAll narrows them to 0x4, so a pass is pending from
     * construction on.
     */
    private long mDirtyFlags = -1L;

    public MemberChildAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MemberChildAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed accountInfo field.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            );
        this.menuLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomText.setTag(null);
        this.topText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackMore = new com.sysato.taurus.generated.callback.OnClickListener(this, 2);
        mCallbackItem = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first pass finds both listeners already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 1 sets the view model; other ids return false.
            if (1 == variableId) {
                setViewModel((com.sysato.taurus.ui.member.MemberAccountItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(com.sysato.taurus.ui.member.MemberAccountItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSubAccountsBeanObservableField((androidx.databinding.ObservableField<com.sysato.taurus.entity.MemberChildAccountInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a value change with field id 0; only that id sets bit 0x1 and
     * returns true to schedule a rebind.
     */
    private boolean onChangeViewModelMSubAccountsBeanObservableField(androidx.databinding.ObservableField<com.sysato.taurus.entity.MemberChildAccountInfo> ViewModelMSubAccountsBeanObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means changes made during the pass set new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMSubAccountsBeanAvatarUrl = null;
        java.lang.String viewModelStrBottom = null;
        int viewModelPendingGetResourcesGetColorIDR_color_999999ViewModelPendingGetResourcesGetColorIDR_color_000000 = 0;
        int viewModelShowMenuInt8 = 0;
        boolean viewModelShowMenu = false;
        com.sysato.taurus.ui.member.MemberAccountItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.sysato.taurus.entity.MemberChildAccountInfo> viewModelMSubAccountsBean = null;
        boolean viewModelPending = false;
        com.sysato.taurus.entity.MemberChildAccountInfo viewModelMSubAccountsBeanGet = null;
        java.lang.String viewModelStrTop = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Skipped when only accountInfo changed, because the texts, pending color and menu
            // visibility come only from the view model's own getters.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.strBottom
                    viewModelStrBottom = viewModel.getStrBottom();
                    // read viewModel.pending
                    viewModelPending = viewModel.isPending();
                    // read viewModel.strTop
                    viewModelStrTop = viewModel.getStrTop();
                    // read viewModel.showMenu()
                    viewModelShowMenu = viewModel.showMenu();
                }


                // The 0x40/0x20 and 0x10/0x8 bits only record which branch pending and showMenu
                // took; nothing below reads them.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelPending) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelShowMenu) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // Example: a pending account gives the top text color_999999 and any other account
                // color_000000; with a null view model pending is false, so color_000000 is used.
                if (viewModelPending) {
                        viewModelPendingGetResourcesGetColorIDR_color_999999ViewModelPendingGetResourcesGetColorIDR_color_000000 = getColorFromResource(topText, R.color.color_999999);
                }
                else {
                        viewModelPendingGetResourcesGetColorIDR_color_999999ViewModelPendingGetResourcesGetColorIDR_color_000000 = getColorFromResource(topText, R.color.color_000000);
                }
                // A hidden menu is GONE, so it takes no space in the row.
                if (viewModelShowMenu) {
                        viewModelShowMenuInt8 = android.view.View.VISIBLE;
                }
                else {
                        viewModelShowMenuInt8 = android.view.View.GONE;
                }
            }


            if (viewModel != null) {
                // read viewModel.accountInfo
                viewModelMSubAccountsBean = viewModel.accountInfo;
            }
            // Re-points slot 0 at the current view model's accountInfo, so later set() calls on it
            // mark bit 0x1; a null field unregisters.
            updateRegistration(0, viewModelMSubAccountsBean);


            if (viewModelMSubAccountsBean != null) {
                // read viewModel.accountInfo.get()
                viewModelMSubAccountsBeanGet = viewModelMSubAccountsBean.get();
            }


            // Missing account info leaves the URL null.
            if (viewModelMSubAccountsBeanGet != null) {
                // read viewModel.accountInfo.get().avatarUrl
                viewModelMSubAccountsBeanAvatarUrl = viewModelMSubAccountsBeanGet.avatarUrl;
            }
        }
        // Listeners are attached only on a full invalidation; a new view model needs no new
        // listeners because the callback reads this.viewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.menuLayout.setOnClickListener(mCallbackMore);
            this.rootLayout.setOnClickListener(mCallbackItem);
        }
        // Gating on 0x6 keeps an accountInfo-only pass from overwriting the texts with the null
        // defaults above.
        if ((dirtyFlags & 0x6L) != 0) {

            this.menuLayout.setVisibility(viewModelShowMenuInt8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, viewModelStrBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, viewModelStrTop);
            this.topText.setTextColor(viewModelPendingGetResourcesGetColorIDR_color_999999ViewModelPendingGetResourcesGetColorIDR_color_000000);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass and passes the possibly null URL together with
            // R.mipmap.ic_user_default to ImageLoader.showImgUrl.
            ImageLoader.showImgUrl(this.avatarImage, viewModelMSubAccountsBeanAvatarUrl, R.mipmap.ic_user_default, 0, 0f, true, (ImageView.ScaleType) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId 1 is the id given to mCallbackItem on the root layout, and 2 the id given to
        // mCallbackMore on the menu.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.sysato.taurus.ui.member.MemberAccountItemViewModel viewModel = this.viewModel;

                // A click with no view model set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickItem();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.sysato.taurus.ui.member.MemberAccountItemViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The menu click goes to clickMore, separately from the whole-row clickItem.
                    viewModel.clickMore();
                }
                break;
            }
        }
    }
}
