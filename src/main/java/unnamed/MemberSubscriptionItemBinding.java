/*
 * Binds a subscription card view model onto the card's views. It maps the inflated layout into a
 * sixteen-slot array, hands the views to the SubscriptionCardBinding parent, and on each rebind
 * copies the view model's texts, color, max width, visibility flags, bank image and click command
 * onto them. setViewModel or invalidateAll raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and pushes values
 * only when bit 0x1 or 0x2 was set. The view model is read once per pass, so changes inside it
 * show only after setViewModel or invalidateAll runs again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class MemberSubscriptionItemBinding extends SubscriptionCardBinding  {

    /**
     * With no included layouts, mapBindings creates no child bindings, and every slot holds a
     * plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views found by id to their slots in the bindings array. Slots 13
        // to 15 come after the views whose tags the constructor clears, which fill slots 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_subscription, 13);
        sViewsWithIds.put(R.id.view_member_logo, 14);
        sViewsWithIds.put(R.id.view_member_device, 15);
    }
    // views
    private final ConstraintLayout rootLayout;

    public MemberSubscriptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count, the highest index used below (15) plus one. A smaller count would
        // make the casts in the private constructor read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MemberSubscriptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException. The 0 passed to super means no observable fields are tracked, which
        // is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (com.sysato.taurus.widget.TagTaurusTextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            );
        // The tags on these views are cleared once mapping has located them, so mapBindings no
        // longer needs them.
        this.mainGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badge.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.periodText.setTag(null);
        this.durationText.setTag(null);
        this.tagText.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the all-ones starting value is replaced by the single 0x2
        // bit. executeBindings treats 0x2 like a view-model change through its 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from setViewModel or invalidateAll until executeBindings zeroes the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. The object is cast to the view model type, so a wrong
        // type throws ClassCastException, while null passes through and unbinds the model. Any
        // other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.sysato.taurus.ui.member.SubscriptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.sysato.taurus.ui.member.SubscriptionItemViewModel ViewModel) {
        // The field is written before the lock is taken, and bit 0x1 is raised under it.
        // notifyPropertyChanged(1) reports the variable change, and requestRebind schedules
        // executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The field is copied and zeroed in one locked step. A setViewModel arriving during the
        // pass therefore raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowMoreIcon = false;
        java.lang.String viewModelCardInfo = null;
        int viewModelSubscriptionTagStyle = 0;
        int viewModelPlaceImg = 0;
        com.sysato.taurus.ui.member.SubscriptionItemViewModel viewModel = this.viewModel;
        int viewModelShowCardInfoViewGONE = 0;
        BindingCommand viewModelOnMoreClickCommand = null;
        int viewModelSubscriptionMaxWidth = 0;
        boolean viewModelShowMemberInfo = false;
        java.lang.String viewModelSubMemberCount = null;
        java.lang.String viewModelDeviceName = null;
        boolean viewModelShowInUse = false;
        int viewModelShowInUseViewGONE = 0;
        boolean viewModelShowExpireInfo = false;
        java.lang.String viewModelSubscriptionInProcessName = null;
        boolean viewModelShowCardInfo = false;
        int viewModelExpireInfoColor = 0;
        int viewInProcessMoneyViewGONE = 0;
        com.sysato.taurus_common.datasource.entity.UserSubscription viewModelUserSubscription = null;
        java.lang.String viewModelSubscriptionStatus = null;
        boolean viewInProcessMoney = false;
        int viewModelShowMemberInfoViewGONE = 0;
        java.lang.String viewModelExpireInfo = null;
        int viewModelShowMoreIconViewGONE = 0;
        int viewModelShowExpireInfoViewGONE = 0;

        // Mask 0x3 covers bit 0x1 (view model set) and bit 0x2 (invalidateAll). With neither set,
        // no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local keeps its default: strings stay null, ints
                // stay 0 and booleans stay false. All five visibilities then become GONE, the max
                // width and tag style are 0, the image resource is 0 and the click command is
                // null.
                if (viewModel != null) {
                    // read viewModel.showMoreIcon()
                    viewModelShowMoreIcon = viewModel.showMoreIcon();
                    // read viewModel.cardInfo
                    viewModelCardInfo = viewModel.getCardInfo();
                    // read viewModel.subscriptionTagStyle
                    viewModelSubscriptionTagStyle = viewModel.getSubscriptionTagStyle();
                    // read viewModel.bankImage
                    viewModelPlaceImg = viewModel.getBankImage();
                    // read viewModel.showMemberInfo()
                    viewModelShowMemberInfo = viewModel.showMemberInfo();
                    // read viewModel.subMemberCount
                    viewModelSubMemberCount = viewModel.getSubMemberCount();
                    // read viewModel.onMoreClickCommand
                    viewModelOnMoreClickCommand = viewModel.getOnMoreClickCommand();
                    // read viewModel.subscriptionMaxWidth
                    viewModelSubscriptionMaxWidth = viewModel.getSubscriptionMaxWidth();
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                    // read viewModel.showInUse()
                    viewModelShowInUse = viewModel.showInUse();
                    // read viewModel.showExpireInfo()
                    viewModelShowExpireInfo = viewModel.showExpireInfo();
                    // read viewModel.userSubscription
                    viewModelUserSubscription = viewModel.getUserSubscription();
                    // read viewModel.expireInfoColor
                    viewModelExpireInfoColor = viewModel.getExpireInfoColor();
                    // read viewModel.showCardInfo()
                    viewModelShowCardInfo = viewModel.showCardInfo();
                    // read viewModel.subscriptionStatus
                    viewModelSubscriptionStatus = viewModel.getSubscriptionStatus();
                    // read viewModel.expireInfo
                    viewModelExpireInfo = viewModel.getExpireInfo();
                }


                // Each boolean sets one bit of a pair (0x80 or 0x40 here) in the local copy only.
                // The local copy is dropped at the end of the pass, so these bits never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShowMoreIcon) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShowMemberInfo) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShowInUse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShowExpireInfo) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShowCardInfo) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModelShowMoreIcon ? View.VISIBLE : View.GONE
                viewModelShowMoreIconViewGONE = ((viewModelShowMoreIcon) ? (View.VISIBLE) : (View.GONE));
                // read viewModelShowMemberInfo ? View.VISIBLE : View.GONE
                viewModelShowMemberInfoViewGONE = ((viewModelShowMemberInfo) ? (View.VISIBLE) : (View.GONE));
                // read viewModelShowInUse ? View.VISIBLE : View.GONE
                viewModelShowInUseViewGONE = ((viewModelShowInUse) ? (View.VISIBLE) : (View.GONE));
                // read viewModelShowExpireInfo ? View.VISIBLE : View.GONE
                viewModelShowExpireInfoViewGONE = ((viewModelShowExpireInfo) ? (View.VISIBLE) : (View.GONE));
                // read viewModelShowCardInfo ? View.VISIBLE : View.GONE
                viewModelShowCardInfoViewGONE = ((viewModelShowCardInfo) ? (View.VISIBLE) : (View.GONE));

                // inProcess and subscriptionName come from the nested subscription. When it is
                // null, priceText is GONE and durationText gets null even though the view model is
                // present.
                if(viewModelUserSubscription != null) {
                    // read viewModel.userSubscription.inProcess
                    viewInProcessMoney = viewModelUserSubscription.inProcess;
                    // read viewModel.userSubscription.subscriptionName
                    viewModelSubscriptionInProcessName = viewModelUserSubscription.subscriptionName;
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewInProcessMoney) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewInProcessMoney ? View.VISIBLE : View.GONE
                viewInProcessMoneyViewGONE = ((viewInProcessMoney) ? (View.VISIBLE) : (View.GONE));
        }


        // Uses the same 0x3 test as the read block, so values are pushed in the same pass they
        // were read. For example, a model with showCardInfo true and showMemberInfo false leaves
        // mainGroup VISIBLE and secondaryGroup GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mainGroup.setVisibility(viewModelShowCardInfoViewGONE);
            this.secondaryGroup.setVisibility(viewModelShowMemberInfoViewGONE);
            // The bank image resource id is loaded into icon. The other arguments are the same
            // fixed values on every pass.
            ImageLoader.showImgRes(this.icon, viewModelPlaceImg, 0, 0, 0.0F, false, (android.widget.ImageView.ScaleType)null);
            this.badge.setVisibility(viewModelShowMoreIconViewGONE);
            // The badge's visibility follows showMoreIcon, and it receives the view model's click
            // command, which is null when no model is set.
            ClickCommandAdapter.onClickCommand(this.badge, viewModelOnMoreClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCardInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelExpireInfo);
            // Text, color and visibility of subtitleText all come from the expire-info getters, so
            // they change together.
            this.subtitleText.setTextColor(viewModelExpireInfoColor);
            this.subtitleText.setVisibility(viewModelShowExpireInfoViewGONE);
            this.priceText.setVisibility(viewInProcessMoneyViewGONE);
            this.originalPriceText.setVisibility(viewModelShowInUseViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModelSubMemberCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, viewModelDeviceName);
            // durationText gets the view model's max width (0 with no model) and the in-process
            // subscription name.
            this.durationText.setMaxWidth(viewModelSubscriptionMaxWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelSubscriptionInProcessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelSubscriptionStatus);
            // The tag style is applied to tagText after its status text is set.
            com.sysato.taurus.widget.WidgetBindings.setTagStyle(this.tagText, viewModelSubscriptionTagStyle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.showExpireInfo() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.showExpireInfo() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showInUse() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showInUse() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showMoreIcon() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showMoreIcon() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.userSubscription.inProcess ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.userSubscription.inProcess ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showMemberInfo() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showMemberInfo() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showCardInfo() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.showCardInfo() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
