/*
 * Implements the heart rate item binding for a layout whose views carry no binding expressions. It
 * locates the root LinearLayout and the chart, clears the root's marker tag and registers itself
 * on the root. Its flag handling keeps the usual rebind cycle running without updating any view.
 * The model setter only stores the value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.HeartRateViewModel;

public class WorkoutResultHeartRateBindingImpl extends WorkoutResultHeartRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The chart is found by its id and goes in slot 1. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.heart_rete_char_view, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WorkoutResultHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: one for the root and one for the chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, WorkoutResultHeartRateBindingImpl.sViewsWithIds));
    }
    private WorkoutResultHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With local field count 0 no observable is ever registered, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (com.sysato.taurus.widget.HeartRateChartView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class uses, and executeBindings clears it without
                // reading it.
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
        // Only id 19 sets the model; any other id returns false.
        if (19 == variableId) {
            setResultHeartRate((HeartRateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultHeartRate(@Nullable HeartRateViewModel ResultHeartRate) {
        this.mResultHeartRate = ResultHeartRate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Still clears the flags, so hasPendingBindings turns false after the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing in this layout is bound to an expression
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
