/*
 * Builds a WnDialogStyle2Binding over the dialog_wn_style2 layout by mapping its six views with
 * ids, plus the root, into seven slots. No fields are observed and executeBindings sets nothing on
 * the views. The dirty flags therefore only record whether a rebind is pending, and a rebind just
 * clears them. setDialog stores the dialog without scheduling a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WnDialogStyle2BindingImpl extends WnDialogStyle2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 6 index the array that mapBindings builds, and slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_dialog_title, 1);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_dialog_content, 2);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.ll_wn_dialog_btn_container, 3);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_dialog_left_btn, 4);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.view_wn_dialog_btn_divide, 5);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_dialog_right_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public WnDialogStyle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WnDialogStyle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. Slot 3 is llWnDialogBtnContainer and slot 2
        // tvWnDialogContent. Slots 4 and 6 are the left and right buttons, slot 1 is tvWnDialogTitle and slot
        // 5 the divider.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to a non-zero value so that hasPendingBindings reports true until
                // executeBindings runs.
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
        // Any other id returns false, and a value that is not a WnDialogStyle2 fails at the cast.
        if (com.sysato.taurus_common.BR.dialog == variableId) {
            setDialog((com.sysato.taurus_common.dialog.wndialog.style.WnDialogStyle2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.sysato.taurus_common.dialog.wndialog.style.WnDialogStyle2 Dialog) {
        // Does not touch mDirtyFlags, so hasPendingBindings is unaffected.
        this.dialog = Dialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock that invalidateAll also uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local field slots, so nothing is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

}
