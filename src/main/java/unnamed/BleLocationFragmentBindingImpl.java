/*
 * Binds fragment_ble_gps_no_open. The view model is only stored; the open-GPS button is wired by
 * BleLocationFragment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;

public class BleLocationFragmentBindingImpl extends BleLocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // btn_open_gps takes slot 1 and the root takes slot 0, hence the array size 2 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_open_gps, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BleLocationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BleLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; bindings[1] is handed up as the button.
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag ties the view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; the viewModel bit 0x1 is set only by setViewModel.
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
        // Only BR.viewModel is accepted; any other id returns false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.ble.fragment.BleWifiOpenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.ble.fragment.BleWifiOpenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in the viewModel bit, so after invalidateAll the flags read 0x3; any nonzero
            // value makes hasPendingBindings return true until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock the setters use, so a bit set after this point
        // waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
