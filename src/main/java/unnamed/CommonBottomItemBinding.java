/*
 * Declares the single itemText view of the item_common_bottom layout and a SelectableItem variable
 * for it. Static factories inflate that layout or bind an existing view, and cast the result to
 * this type. A subclass implements setCommonBottomItem and passes the mapped text view to the
 * constructor. The short factory overloads use DataBindingUtil's default component.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CommonBottomItemBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView itemText;

    /**
     * Holds the last item given to setCommonBottomItem; it is null until set.
     */
    protected com.sysato.taurus_common.dialog.BottomItemDialog.SelectableItem commonBottomItem;

    /**
     * localFieldCount is the number of observable slots the subclass uses.
     */
    protected CommonBottomItemBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView itemText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.itemText = itemText;
    }

    /**
     * getCommonBottomItem returns only what a subclass stores in commonBottomItem.
     */
    public abstract void setCommonBottomItem(@Nullable com.sysato.taurus_common.dialog.BottomItemDialog.SelectableItem commonBottomItem);
    @Nullable
    public com.sysato.taurus_common.dialog.BottomItemDialog.SelectableItem getCommonBottomItem() {
        return commonBottomItem;
    }

    @NonNull
    public static CommonBottomItemBinding inflate(@NonNull android.view.LayoutInflater inflate) {
        // Inflates with a null parent and attachToRoot false.
        return inflate(inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonBottomItemBinding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBottomItemBinding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only this overload can attach the item view to a parent.
        return (CommonBottomItemBinding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.item_common_bottom, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommonBottomItemBinding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable Object component) {
        return (CommonBottomItemBinding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.item_common_bottom, null, false, component);
    }

    @NonNull
    public static CommonBottomItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_common_bottom.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonBottomItemBinding)bind(component, view, com.sysato.taurus_common.R.layout.item_common_bottom);
    }

}
