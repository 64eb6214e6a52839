/*
 * Concrete binding for the common dialog that resolves ten views plus the root in one pass and
 * carries one variable, the view model. The root is passed to the parent as the public rootLayout
 * field instead of being kept privately. setVariable routes variable id 1 to setViewModel and
 * refuses other ids. The view model is only stored, and executeBindings clears the dirty flags
 * without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;

public class DialogCommonBindingImpl extends DialogCommonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root, so it is absent from this table. The ids from title in slot 1 through
     * single_confirm in slot 10 cover the rest.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.sysato.taurus.R.id.scroll_content, 2);
        sViewsWithIds.put(com.sysato.taurus.R.id.dialog_common_pic, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(com.sysato.taurus.R.id.divider, 5);
        sViewsWithIds.put(com.sysato.taurus.R.id.select_cancel_confirm, 6);
        sViewsWithIds.put(com.sysato.taurus.R.id.cancel, 7);
        sViewsWithIds.put(com.sysato.taurus.R.id.divider_vertical, 8);
        sViewsWithIds.put(com.sysato.taurus.R.id.confirm, 9);
        sViewsWithIds.put(com.sysato.taurus.R.id.single_confirm, 10);
    }

    public DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            );
        // The parent constructor has already assigned rootLayout from bindings[0], so it is usable
        // here. Clearing its tag and then calling setRootTag links this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1. Any non-zero value makes hasPendingBindings report
                // a pending pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and its value is cast to BaseViewModel, so a value of another
        // type throws ClassCastException. Any other id returns false so the caller knows it was
        // not handled.
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
