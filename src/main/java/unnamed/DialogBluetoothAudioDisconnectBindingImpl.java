/*
 * Concrete binding for the Bluetooth audio disconnect dialog that finds the layout's views once
 * and keeps no variables or observed fields. The public constructor walks the root view with
 * mapBindings, collecting views into an array by slot number. The private constructor then casts
 * each slot into the parent's fields and tags the root. Dirty flags record whether a rebind is
 * pending: invalidateAll sets them, and executeBindings clears them without touching any view,
 * because the layout binds no expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class DialogBluetoothAudioDisconnectBindingImpl extends DialogBluetoothAudioDisconnectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot. Slot 0 is kept for the root layout, so the table starts
     * at 1. For example, R.id.btn_forget maps to 9, and bindings[9] becomes btnForget.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title_view, 1);
        sViewsWithIds.put(R.id.blue_tooth_layout, 2);
        sViewsWithIds.put(R.id.title_1, 3);
        sViewsWithIds.put(R.id.title_2, 4);
        sViewsWithIds.put(R.id.content_1, 5);
        sViewsWithIds.put(R.id.content_2, 6);
        sViewsWithIds.put(R.id.content_3, 7);
        sViewsWithIds.put(R.id.btn_disconnect, 8);
        sViewsWithIds.put(R.id.btn_forget, 9);
    }
    private final LinearLayout rootLayout;

    public DialogBluetoothAudioDisconnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 10 covers the root slot plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogBluetoothAudioDisconnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view once mapping is done. setRootTag then attaches this
        // binding to the root so bind can return it for the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty; there are no variable bits to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at all ones, so this reports a pending pass from construction until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and returns true while storing nothing, since the layout
        // declares no variables.
        return true;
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
            // Reading and zeroing the flags inside the lock means a concurrent invalidateAll marks
            // a new pass instead of being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
