/*
 * Gives typed access to the six identified views of the activity_simple_intro layout and holds one
 * view-model variable. The static inflate and bind methods obtain an instance through the
 * data-binding library, which builds the concrete subclass. That subclass passes each located view
 * into the protected constructor, which stores it in a final field. The overloads without a
 * component argument forward to the deprecated ones with the library's default component.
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
 * Binding for the activity_simple_intro layout.
 */
public abstract class SimpleIntroBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView imgBack;
    
    public final android.widget.ImageView imgClose;
    
    public final android.widget.LinearLayout layoutTitleRight;
    
    public final android.widget.RelativeLayout layoutTitle;
    
    public final com.sysato.taurus_common.widget.TaurusTextView tvContent;
    
    public final com.sysato.taurus_common.widget.TaurusTextView tvTitle;
    

    // variables
    protected BaseViewModel mViewModel;

    /**
     * Called only from a subclass once the views are located; the fields are final, so they stay
     * fixed for the life of the binding.
     */
    protected SimpleIntroBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount, @NonNull android.widget.ImageView imgBack,
          @NonNull android.widget.ImageView imgClose, @NonNull android.widget.RelativeLayout layoutTitle,
          @NonNull android.widget.LinearLayout layoutTitleRight, @NonNull com.sysato.taurus_common.widget.TaurusTextView tvContent,
          @NonNull com.sysato.taurus_common.widget.TaurusTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.layoutTitleRight = layoutTitleRight;
        this.layoutTitle = layoutTitle;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        
    }
    /**
     * The implementation shown keeps the value in mViewModel, which getViewModel returns; nothing
     * on screen is redrawn.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        // Null until setViewModel has been called with a value.
        return mViewModel;
    }

    @NonNull
    public static SimpleIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static SimpleIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return (SimpleIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_simple_intro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SimpleIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static SimpleIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attach, so the returned root has no parent until the caller
        // adds it to a hierarchy.
        return (SimpleIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_simple_intro, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_simple_intro, using the default component.
     */
    public static SimpleIntroBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static SimpleIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SimpleIntroBinding)bind(bindingComponent, view, R.layout.activity_simple_intro);
    }

}
