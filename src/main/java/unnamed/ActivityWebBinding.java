/*
 * Gives typed access to the thirteen identified views of the activity_web layout, among them the
 * web view, title-bar views, a loading layout and an error layout, plus one view-model variable.
 * The static inflate and bind methods get an instance from the data-binding library, which builds
 * the concrete subclass. That subclass locates each view and hands it to the protected constructor
 * to store in final fields. Overloads without a component forward to the deprecated ones using the
 * library's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.R;

/**
 * Binding for the activity_web layout.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    // views
    public final com.airbnb.lottie.LottieAnimationView aniTop;
    
    public final com.sysato.taurus_common.widget.TaurusButton btnRetry;
    
    public final android.widget.ImageView imgBack;
    
    public final android.widget.ImageView imgClose;
    
    public final android.widget.ImageView imgError;
    
    public final android.widget.LinearLayout layoutError;
    
    public final android.widget.RelativeLayout layoutTitle;
    
    public final android.widget.LinearLayout layoutTitleRight;
    
    public final com.sysato.taurus_common.widget.TaurusTextView tvCustomRightButton;
    
    public final com.sysato.taurus_common.widget.TaurusTextView tvMsgTips;
    
    public final com.sysato.taurus_common.widget.TaurusTextView tvTitle;
    
    public final android.widget.LinearLayout webLoadingLayout;
    
    public final wendu.dsbridge.DWebView webView;
    

    // variables
    protected BaseViewModel mViewModel;

    /**
     * Parameters are in alphabetical order of field name, not layout order; neighbouring
     * parameters share types, so a swapped argument still compiles.
     */
    protected ActivityWebBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount, @NonNull com.airbnb.lottie.LottieAnimationView aniTop,
          @NonNull com.sysato.taurus_common.widget.TaurusButton btnRetry, @NonNull android.widget.ImageView imgBack,
          @NonNull android.widget.ImageView imgClose, @NonNull android.widget.ImageView imgError,
          @NonNull android.widget.LinearLayout layoutError, @NonNull android.widget.RelativeLayout layoutTitle,
          @NonNull android.widget.LinearLayout layoutTitleRight, @NonNull com.sysato.taurus_common.widget.TaurusTextView tvCustomRightButton,
          @NonNull com.sysato.taurus_common.widget.TaurusTextView tvMsgTips, @NonNull com.sysato.taurus_common.widget.TaurusTextView tvTitle,
          @NonNull android.widget.LinearLayout webLoadingLayout, @NonNull wendu.dsbridge.DWebView webView) {
        // localFieldCount is the number of observable fields the binding may watch; the
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.aniTop = aniTop;
        this.btnRetry = btnRetry;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgError = imgError;
        this.layoutError = layoutError;
        this.layoutTitle = layoutTitle;
        this.layoutTitleRight = layoutTitleRight;
        this.tvCustomRightButton = tvCustomRightButton;
        this.tvMsgTips = tvMsgTips;
        this.tvTitle = tvTitle;
        this.webLoadingLayout = webLoadingLayout;
        this.webView = webView;
    }
    /**
     * The implementation stores the value only.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; the caller adds the view.
        return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach: the returned root is detached until the caller adds it.
        return (ActivityWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_web, using the default component.
     */
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view's layout is activity_web.
        return (ActivityWebBinding)bind(bindingComponent, view, R.layout.activity_web);
    }

}
