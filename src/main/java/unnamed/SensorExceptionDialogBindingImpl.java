/*
 * Connects the sensor-exception dialog's linear-layout root, title view and two text views to
 * their handles. The public constructor lets mapBindings collect the root at slot 0 and the three
 * id-mapped views at slots 1 to 3. The private constructor then casts them and clears the root's
 * tag. The layout binds no data, so executeBindings only resets the dirty flags that invalidateAll
 * sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public class SensorExceptionDialogBindingImpl extends SensorExceptionDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns the three ids to slots 1, 2 and 3 in declaration order; together with the root at
     * slot 0, this is why mapBindings is given a size of 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_sensor_exception_one, 2);
        sViewsWithIds.put(R.id.tv_sensor_exception_two, 3);
    }

    
    private final LinearLayout rootLayout;
    
    private long mDirtyFlags = -1L;

    public SensorExceptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SensorExceptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order line up: the title is slot 1, then the two texts at
        // slots 2 and 3.
        super(bindingComponent, root, 0, (CommonBottomDialogTitle) bindings[1], (TaurusTextView) bindings[2], (TaurusTextView) bindings[3]);
        rootLayout = (LinearLayout)bindings[0];
        // Clears the tag mapBindings used to identify the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single flag value of 1 is enough to mark a pending pass.
                mDirtyFlags = 1L;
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
        // Accepts every id and returns true while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
