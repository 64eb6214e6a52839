/*
 * Binds dialog_workout_share. The layout declares no variables, so there is nothing to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

/**
 * The layout has no variables, so this class only finds the views and tracks the dirty bit.
 * executeBindings writes nothing.
 */
public class DialogWorkoutShareBindingImpl extends DialogWorkoutShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for views that have an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is taken by the root, so the five ids fill slots 1 to 5 in layout order.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ins_btn, 2);
        sViewsWithIds.put(R.id.fb_btn, 3);
        sViewsWithIds.put(R.id.save_btn, 4);
        sViewsWithIds.put(R.id.more_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWorkoutShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogWorkoutShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example, fbBtn
        // comes first but reads bindings[3], the fb_btn view. A wrong index throws
        // ClassCastException or puts a button into the wrong field.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            , (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1]
            );
        // The cast expects the layout root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root, and setRootTag then stores this binding on that
        // view so the library can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and drops the value, because nothing in this layout reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the bits under the lock the setters share. There are no expressions, so
        // the pass ends there.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
