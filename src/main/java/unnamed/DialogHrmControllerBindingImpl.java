/*
 * Concrete binding for the HRM controller layout. A static table assigns the six views that have
 * ids to slots 1 through 6 of the array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The private constructor casts each slot to its view type and passes the views
 * in the base constructor's parameter order. The layout has no variables or observed fields, so
 * the flag methods only record that a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogHrmControllerBindingImpl extends DialogHrmControllerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootView;

    static {
        sIncludes = null;
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_hrm_tip, 2);
        // This id comes from a different R class than the other entries, but it still maps to slot
        // 3, the progress bar.
        sViewsWithIds.put(com.sysato.taurus.R.id.progress_circular, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_not_found_tips, 5);
        sViewsWithIds.put(R.id.loading_group, 6);
    }

    public DialogHrmControllerBindingImpl(DataBindingComponent component, View view) {
        // The array has 7 slots: the root plus six mapped views. Adding an entry to the id table
        // means raising this count.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private DialogHrmControllerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: 6, 3, 4, 1, 2, 5.
        super(component, view, 0, (Group) bindings[6], (ProgressBar) bindings[3], (RecyclerView) bindings[4], (CommonBottomDialogTitle) bindings[1], (TaurusTextView) bindings[2], (TaurusTextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same lock that hasPendingBindings uses makes the reset
        // visible to any thread that checks for pending work.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
