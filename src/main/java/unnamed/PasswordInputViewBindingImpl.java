/*
 * Concrete binding for the password input layout. The constructor resolves the root and seven
 * views by id in a single pass and forwards them to the parent. With no binding expressions in the
 * layout, the binding pass only clears mDirtyFlags, and setViewModel stores the LoginViewModel
 * without marking anything dirty. The flags are the only state shared between methods, and they
 * are always accessed under the instance lock.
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

public class PasswordInputViewBindingImpl extends PasswordInputViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 7, with slot 0 held by the root, so mapBindings is asked for 8 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_email, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.img_password, 3);
        sViewsWithIds.put(R.id.image_password, 4);
        sViewsWithIds.put(R.id.tv_sign_in, 5);
        sViewsWithIds.put(R.id.tv_other_email, 6);
        sViewsWithIds.put(R.id.tv_forget_pwd, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // fields
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the flags reset inside the lock. With no expressions, no view
        // is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, including the starting -1, then posts a rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero from construction until the first pass clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public PasswordInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the view tree fills the 8 slots that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PasswordInputViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. Each index must agree
        // with sViewsWithIds.
        super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingKey.viewModel is handled. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Stores the model only. No rebind is requested because no view depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Never reports a change, since no observable is registered.
        return false;
    }
}
