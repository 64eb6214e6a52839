/*
 * Gives typed access to the two identified views of the comment_dialog_sheet layout, a
 * bottom-dialog title view and a frame layout used as a container; this binding carries no
 * variables. Instances come from the static inflate and bind methods through the data-binding
 * library, which builds the concrete subclass and passes the located views to the protected
 * constructor. The overloads without a component use the library's default.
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
 * Binding for the comment_dialog_sheet layout.
 */
public abstract class CommentDialogSheetBinding extends ViewDataBinding {

    // views
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle commonBottomTitle;
    
    public final android.widget.FrameLayout viewContainer;
    

    /**
     * Both views are stored in final fields; the subclass passes them already located.
     */
    protected CommentDialogSheetBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount, @NonNull com.sysato.taurus_common.widget.CommonBottomDialogTitle commonBottomTitle,
          @NonNull android.widget.FrameLayout viewContainer) {
        super(bindingComponent, root, localFieldCount);
        this.commonBottomTitle = commonBottomTitle;
        this.viewContainer = viewContainer;
    }
    /**
     * The preferred overload; it forwards with the default component.
     */
    @NonNull
    public static CommentDialogSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static CommentDialogSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters.
        return (CommentDialogSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.comment_dialog_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommentDialogSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static CommentDialogSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The result is detached; the caller adds it to a hierarchy.
        return (CommentDialogSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.comment_dialog_sheet, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from comment_dialog_sheet.
     */
    public static CommentDialogSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static CommentDialogSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the result, so the view must come from comment_dialog_sheet.
        return (CommentDialogSheetBinding)bind(bindingComponent, view, R.layout.comment_dialog_sheet);
    }

}
