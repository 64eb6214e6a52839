/*
 * Concrete binding for comment_dialog_sheet: the constructor maps three slots, passes the title
 * and container views up, keeps the root ConstraintLayout, registers on the root and schedules a
 * rebind. A locked dirty-flag word tracks pending work, which executeBindings clears without
 * writing to views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.taurus_common.R;

/**
 * Binding implementation for the comment_dialog_sheet layout.
 */
public class CommentDialogSheetBindingImpl extends CommentDialogSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title goes to slot 1 and the container to slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_bottom_title, 1);
        sViewsWithIds.put(R.id.view_container, 2);
    }


    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // pending-change flags
    private long mDirtyFlags = -1L;

    public CommentDialogSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommentDialogSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Slot 0 is the root; the cast throws a ClassCastException if the layout root is not a
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks the whole binding dirty.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a concurrent invalidateAll is not lost.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to react to.
        return false;
    }
}
