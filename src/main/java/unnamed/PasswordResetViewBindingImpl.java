/*
 * Concrete binding for the password reset layout. It finds the root and three text views by id and
 * forwards the views to the parent constructor. Nothing in the layout reads the view model, so
 * executeBindings only clears mDirtyFlags and setViewModel just stores the reference. The flags
 * are touched only under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_login.BR;
import com.sysato.taurus_login.R;

public class PasswordResetViewBindingImpl extends PasswordResetViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The root is slot 0 and the three ids take slots 1 to 3, hence the array size of 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_email, 1);
        sViewsWithIds.put(R.id.tv_reset_pwd, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // fields
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock. There are no expressions, so no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value, including the starting -1, with 2 and posts a rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until a binding pass has run since the last invalidation.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public PasswordResetViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots in one pass, and those slots feed the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PasswordResetViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 3 becomes tvCancel, slot 1 tvEmail and slot 2 tvResetPwd, matching sViewsWithIds.
        super(bindingComponent, root, 0
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts BindingKey.viewModel only, and returns false for any other variable id.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Assignment only, with no rebind, since the layout has no expression that would use the
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always returns false because the local field count is 0.
        return false;
    }
}
