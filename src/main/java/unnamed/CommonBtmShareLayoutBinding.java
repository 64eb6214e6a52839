/*
 * Gives typed access to the common_btm_share_layout layout: its root linear layout and a
 * save-album view inside it. The root itself is a public field here, the same view getRoot()
 * returns, but typed as a LinearLayout. Instances come from the static inflate and bind methods
 * through the data-binding library, which builds the concrete subclass. Overloads without a
 * component use the library's default.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

/**
 * Binding for the common_btm_share_layout layout.
 */
public abstract class CommonBtmShareLayoutBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout rootLayout;
    
    public final android.widget.LinearLayout saveAlbum;
    

    /**
     * Both parameters are LinearLayouts, so the root must come first and saveAlbum second.
     */
    protected CommonBtmShareLayoutBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount, @NonNull android.widget.LinearLayout rootLayout,
          @NonNull android.widget.LinearLayout saveAlbum) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.saveAlbum = saveAlbum;
    }
    /**
     * The preferred overload; it forwards with the default component.
     */
    @NonNull
    public static CommonBtmShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static CommonBtmShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return (CommonBtmShareLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_btm_share_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonBtmShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static CommonBtmShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The result is detached until the caller adds it.
        return (CommonBtmShareLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_btm_share_layout, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from common_btm_share_layout.
     */
    public static CommonBtmShareLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static CommonBtmShareLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CommonBtmShareLayoutBinding)bind(bindingComponent, view, R.layout.common_btm_share_layout);
    }

}
