/*
 * Connects a layout built from a close image, title, divider, time picker container, a scrolling
 * day area, seven rows of a container, label and check box, and a button to typed view fields. A
 * static table maps 30 view ids to array slots, mapBindings fills those slots from the inflated
 * tree, and the private constructor hands each slot to the superclass by type. No variable is ever
 * stored, so the dirty-flag cycle only sets and clears one bit. invalidateAll marks the binding
 * dirty and schedules a pass; executeBindings later takes and clears the flags under the same lock
 * that hasPendingBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class CustomDetailBindingImpl extends PopReminderTimeSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * highest value, 30, is why the array size passed below is 31.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(com.sysato.taurus.international.R.id.ll_time, 4);
        sViewsWithIds.put(R.id.tv_tip_time, 5);
        sViewsWithIds.put(R.id.fl_time_picker, 6);
        sViewsWithIds.put(R.id.ns_day, 7);
        sViewsWithIds.put(R.id.tv_tip_day, 8);
        sViewsWithIds.put(R.id.cl_week1, 9);
        sViewsWithIds.put(R.id.tv_week1, 10);
        sViewsWithIds.put(R.id.cb_week1, 11);
        sViewsWithIds.put(R.id.cl_week2, 12);
        sViewsWithIds.put(R.id.tv_week2, 13);
        sViewsWithIds.put(R.id.cb_week2, 14);
        sViewsWithIds.put(R.id.cl_week3, 15);
        sViewsWithIds.put(R.id.tv_week3, 16);
        sViewsWithIds.put(R.id.cb_week3, 17);
        sViewsWithIds.put(R.id.cl_week4, 18);
        sViewsWithIds.put(R.id.tv_week4, 19);
        sViewsWithIds.put(R.id.cb_week4, 20);
        sViewsWithIds.put(R.id.cl_week5, 21);
        sViewsWithIds.put(R.id.tv_week5, 22);
        sViewsWithIds.put(R.id.cb_week5, 23);
        sViewsWithIds.put(R.id.cl_week6, 24);
        sViewsWithIds.put(R.id.tv_week6, 25);
        sViewsWithIds.put(R.id.cb_week6, 26);
        sViewsWithIds.put(R.id.cl_week7, 27);
        sViewsWithIds.put(R.id.tv_week7, 28);
        sViewsWithIds.put(R.id.cb_week7, 29);
        sViewsWithIds.put(R.id.tv_next, 30);
    }
    /**
     * Root view from slot 0, held here because the superclass constructor takes no parameter for
     * it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns 31 slots, one per id in the table plus the root, before
     * the private constructor unpacks them.
     */
    public CustomDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private CustomDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameter list, not the id table: check boxes (11, 14
        // … 29) come first, then row containers (9, 12 … 27), so moving a view id means updating
        // both the table and this cast list.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (com.sysato.taurus_base.widget.SlidingConflictView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[30]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[13]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[16]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[19]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[22]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[25]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[28]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag, which mapBindings read, before setRootTag stores this
        // binding on root so later bind calls can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass: overwrites the initial -1 flags with 0x1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any non-zero value counts as pending.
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
        // Nothing is stored: every variableId returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists to
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a flag set on another thread during this pass waits
        // for the next one; with no expressions there is nothing more to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
