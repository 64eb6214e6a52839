/*
 * Maps the eleven views of the dialog_wn_style1 layout into the fields of WnDialogStyle1Binding
 * and keeps the dirty-flag bookkeeping the binding base class expects. No fields are observed and
 * executeBindings writes nothing to the views, so a rebind only clears mDirtyFlags. setDialog just
 * stores the dialog; it neither marks anything dirty nor requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WnDialogStyle1BindingImpl extends WnDialogStyle1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 through 11. Slot 0 is the root, which gives the 12 slots passed
        // to mapBindings.
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_dialog_title, 1);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.iv_wn_dialog_pic, 2);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.ll_wn_dialog_count_down, 3);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.view_wn_dialog_count_down_divide, 4);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_dialog_count_down, 5);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_dialog_count_down_tip, 6);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.rl_btn_container, 7);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.btn_wn_dialog_confirm, 8);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_dialog_sub_content, 9);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.view_bottom_gap, 10);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.iv_wn_dialog_close, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts non-zero, and invalidateAll in the constructor then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public WnDialogStyle1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WnDialogStyle1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable field slots. The arguments follow the superclass
        // parameter order, not slot order: slot 8 becomes confirmButton, slot 11 ivWnDialogClose and
        // slot 1 tvWnDialogTitle.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.sysato.taurus_common.widget.CountDownTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (View) bindings[10]
            , (View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until the next
                // executeBindings clears it. No code tests the 0x2 bit itself.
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
        // Only the dialog id is accepted and any other id returns false. A value of the wrong
        // class throws ClassCastException at the cast.
        if (com.sysato.taurus_common.BR.dialog == variableId) {
            setDialog((com.sysato.taurus_common.dialog.wndialog.style.WnDialogStyle1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.sysato.taurus_common.dialog.wndialog.style.WnDialogStyle1 Dialog) {
        // Only the field changes; views already shown are not updated.
        this.dialog = Dialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock, so an invalidateAll cannot slip
            // in between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

}
