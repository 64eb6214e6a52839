/*
 * Creates the WnDialogStyle3Binding for the dialog_wn_style3 layout by mapping its six views with
 * ids, plus the root, into seven slots. The binding observes no fields, and executeBindings only
 * clears the dirty flags, so a rebind never writes to the views. setDialog only keeps the
 * MedalRewardDialog for getDialog.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WnDialogStyle3BindingImpl extends WnDialogStyle3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow these ids, and slot 0 is the root, which is why mapBindings gets 7
        // slots.
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_title, 1);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.iv_wn_medal, 2);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_content, 3);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_sub_content, 4);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.btn_wn_dialog_confirm, 5);
        sViewsWithIds.put(com.sysato.taurus_common.R.id.tv_wn_redirect, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public WnDialogStyle3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WnDialogStyle3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order. Slot 5 is confirmButton and slot 2
        // medalImage. Slots 3, 6 and 4 are the content, redirect and sub-content texts, and slot 1
        // is titleText.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true.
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
        // Returns false for ids other than dialog, and a value of another class throws at the
        // cast.
        if (com.sysato.taurus_common.BR.dialog == variableId) {
            setDialog((com.sysato.taurus_common.dialog.wndialog.style.MedalRewardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.sysato.taurus_common.dialog.wndialog.style.MedalRewardDialog Dialog) {
        // No flag is set and no rebind is requested.
        this.dialog = Dialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so an invalidateAll that races with
            // this pass is not lost.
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
