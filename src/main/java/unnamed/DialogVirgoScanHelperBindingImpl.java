/*
 * Maps the dialog_virgo_scan_helper tree into a four-slot array and builds the abstract binding
 * from it. The root sits at 0 and title_view, virgo_tip_content and tv_device_name sit at 1 to 3.
 * After tagging the root, the constructor calls invalidateAll to set the one dirty bit and
 * schedule executeBindings, which clears it under the lock that hasPendingBindings also takes. No
 * variables or observed fields exist, so a rebind changes no view.
 */
package unnamed;

import android.view.View;

import com.sysato.taurus.R;

public class DialogVirgoScanHelperBindingImpl extends DialogVirgoScanHelperBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings keeps slot 0 for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.virgo_tip_content, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
    }
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    public DialogVirgoScanHelperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root plus three ids; the highest index used is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogVirgoScanHelperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // virgo_tip_content sits at slot 2 but is the third constructor argument, since arguments
        // follow field names, not slot order.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then records this binding on the root
        // view through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a concurrent invalidateAll
            // from being lost.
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
