/*
 * Concrete binding for the week grid layout: two ids map to slots 1 and 2, slot 0 is the root
 * layout, and the constructor passes them on to the superclass fields. No variable is stored, so
 * the dirty bit only triggers an empty pass after construction and after each invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class CustomDetailGridWeekBindingImpl extends CustomDetailGridWeekBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the cast indexes in the private constructor: 1 for the title, 2
        // for the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_custom_detail_week, 1);
        sViewsWithIds.put(R.id.program_custom_detail_course_recycler, 2);
    }
    /**
     * Slot-0 root, kept so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public CustomDetailGridWeekBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, CustomDetailGridWeekBindingImpl.sViewsWithIds));
    }
    private CustomDetailGridWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.NoneScrollRecycleView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clear the root tag before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single dirty bit; non-zero means a pass is pending.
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
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
