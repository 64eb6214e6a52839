/*
 * Abstract binding type for item_subscription_card that exposes its views as public final fields,
 * so callers can reach them directly. The constructor receives the root, the observable field
 * count and fifteen views in a fixed order and stores each one. The parameters bindingm, bindingl
 * and bindingh end up in mainGroup, secondaryGroup and badge. Static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.item_subscription_card and the
 * default component when none is given. setViewModel is left to a subclass.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.member.SubscriptionItemViewModel;

/**
 * 订阅卡片item
 */
public abstract class SubscriptionCardBinding extends ViewDataBinding {

    /**
     * The parameter order is the contract with the subclass. Swapping two arguments of the same
     * type, such as any of the seven TaurusTextView views or the ImageViews, still compiles but
     * binds the wrong view to a field.
     */
    protected SubscriptionCardBinding(Object agc, android.view.View view, int vgi, androidx.constraintlayout.widget.Group bindingm, androidx.constraintlayout.widget.Group bindingl, android.widget.ImageView icon, android.widget.LinearLayout container, android.widget.ImageView bindingh, com.sysato.taurus_common.widget.TaurusTextView titleText, com.sysato.taurus_common.widget.TaurusTextView subtitleText, com.sysato.taurus_common.widget.TaurusTextView priceText, com.sysato.taurus_common.widget.TaurusTextView originalPriceText, com.sysato.taurus_common.widget.TaurusTextView discountText, com.sysato.taurus_common.widget.TaurusTextView periodText, com.sysato.taurus_common.widget.TaurusTextView durationText, com.sysato.taurus.widget.TagTaurusTextView tagText, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon) {
        super(agc, view, vgi);
        this.mainGroup = bindingm;
        this.secondaryGroup = bindingl;
        this.icon = icon;
        this.container = container;
        this.badge = bindingh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.periodText = periodText;
        this.durationText = durationText;
        this.tagText = tagText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Nullable
    public SubscriptionItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * A subclass is expected to store the model and schedule a rebind; getViewModel simply returns
     * the stored field.
     */
    public abstract void setViewModel(@Nullable SubscriptionItemViewModel viewModel);

    /**
     * Null until a model is set, so callers of getViewModel must handle null.
     */
    @Nullable
    protected SubscriptionItemViewModel viewModel;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references at once, so
     * toggling mainGroup or secondaryGroup affects several views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mainGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group secondaryGroup;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView titleText;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView subtitleText;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView priceText;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView originalPriceText;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView discountText;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView periodText;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView durationText;
    /**
     * tagText uses TagTaurusTextView rather than TaurusTextView, so it is not interchangeable with
     * the other text fields.
     */
    @NonNull
    public final com.sysato.taurus.widget.TagTaurusTextView tagText;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;

    @NonNull
    public static SubscriptionCardBinding inflate(@NonNull LayoutInflater byggare) {
        // Takes the deprecated two-argument path, which inflates with no parent and without
        // attaching.
        return inflate(byggare, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscriptionCardBinding inflate(@NonNull LayoutInflater byggare, @Nullable android.view.ViewGroup forälder, boolean äテ３ältForälder) {
        // The parent and attach flag pass through unchanged, with the default component added.
        return inflate(byggare, forälder, äテ３ältForälder, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscriptionCardBinding inflate(@NonNull LayoutInflater byggare, Object agc) {
        return ViewDataBinding.inflateInternal(byggare, R.layout.item_subscription_card, null, false, agc);

    }

    @Deprecated
    @NonNull
    public static SubscriptionCardBinding inflate(@NonNull LayoutInflater byggare, @Nullable android.view.ViewGroup forälder, boolean äテ３ältForälder, Object agc) {
        return ViewDataBinding.inflateInternal(byggare, R.layout.item_subscription_card, forälder, äテ３ältForälder, agc);

    }
    public static SubscriptionCardBinding bind(@NonNull android.view.View vy) {
        return bind(vy, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static SubscriptionCardBinding bind(@NonNull android.view.View vy, Object agc) {
        // The cast relies on the binding resolved for item_subscription_card being a
        // SubscriptionCardBinding.
        return (SubscriptionCardBinding)bind(agc, vy, R.layout.item_subscription_card);
    }

}
