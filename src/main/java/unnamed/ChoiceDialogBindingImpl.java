/*
 * Binds the bottom select dialog layout to the view references declared in
 * DialogCommonBottomSelectBinding. The public constructor has mapBindings gather the root and
 * seven views with ids into an eight-slot array, and the private constructor passes those views up
 * in the superclass's parameter order. Its only state is the mDirtyFlags word, always read or
 * written under synchronized(this): invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it. The one variable, the view model,
 * arrives through setVariable or setViewModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class ChoiceDialogBindingImpl extends DialogCommonBottomSelectBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 7 and the array needs length 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_one, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.select_two, 3);
        sViewsWithIds.put(R.id.divider2, 4);
        sViewsWithIds.put(R.id.select_three, 5);
        sViewsWithIds.put(R.id.divider3, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ChoiceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChoiceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order. For example,
        // cancel comes first from slot 7, and select_one comes fifth from slot 1.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root view, so that setRootTag can store
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false so the caller can tell the
        // variable is not part of this layout, and a value that is not a BaseViewModel throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so hasPendingBindings reports
            // false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
