/*
 * Builds a DialogSwitchDeviceBinding from a dialog_switch_device tree by mapping six ids into a
 * seven-slot array, casting the slots into the superclass constructor and keeping slot 0 as
 * rootLayout. After tagging the root, it calls invalidateAll, which sets the single dirty bit and
 * schedules executeBindings. That call clears the bit under the same lock that hasPendingBindings
 * reads. No variables or observed fields exist, so no view is ever updated by a rebind.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus.R;

public class DialogSwitchDeviceBindingImpl extends DialogSwitchDeviceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the bindings array; 0 is reserved for the root, so ids use
        // 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.view_bottom_gap, 3);
        sViewsWithIds.put(R.id.layout_live_container, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.tv_tips2, 6);
    }
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    public DialogSwitchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots cover the root at 0 and tv_tips2 at 6, the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow field name order using the slots above, e.g. the NestedScrollView comes from
     * bindings[4] because layout_live_container was mapped to 4. Any id missing from the tree
     * leaves its slot, and so its field, null.
     */
    private DialogSwitchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to spot the root; setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so assigning 1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value, including the initial all-ones value, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variableId is reported as set, and the value is not stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset are done together under the lock, so an invalidateAll that comes
            // after this point sets the bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
