/*
 * Declares the view handles and the single BaseViewModel variable for the activity_image_detail
 * layout. Static factories inflate the layout or bind an existing view, then cast the library's
 * result to this type. The setter is left to the subclass, and getViewModel returns whatever it
 * last stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.presale.product.PhotoViewPager;
import com.sysato.taurus_base.base.BaseViewModel;

public abstract class ImageDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final View vDelete;
    @NonNull
    public final View vTopBg;
    @NonNull
    public final PhotoViewPager viewPager;
    /**
     * Null until the subclass setter stores a value.
     */
    protected BaseViewModel mViewModel;

    /**
     * The views arrive already found; the subclass passes them from its mapped binding array along
     * with its count of observed slots.
     */
    protected ImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, LinearLayout llIndicator, View vDelete, View vTopBg,
        PhotoViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llIndicator = llIndicator;
        this.vDelete = vDelete;
        this.vTopBg = vTopBg;
        this.viewPager = viewPager;
    }

    /**
     * The subclass stores the value and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot true, the new tree is added to root.
        return (ImageDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns a detached tree with no parent layout parameters applied.
        return (ImageDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_detail, null, false, component);
    }

    public static ImageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have come from activity_image_detail for the cast to hold.
        return (ImageDetailBinding)bind(component, view, R.layout.activity_image_detail);
    }
}
