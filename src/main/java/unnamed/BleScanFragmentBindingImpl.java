/*
 * Binds the scan screen's constraint-layout tree to a BleWifiOpenViewModel, exposing eleven id'd
 * views and wiring one frame's click to the view model's backFinish. Construction maps the tree
 * into thirteen slots, hands views to the base class, then invalidates everything so the first
 * pass sets the listener. dirtyFlags is shared between setters and executeBindings and is only
 * touched under the instance lock. Clicks read the current view model at click time, so swapping
 * models takes effect without a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.BleWifiOpenViewModel;

public class BleScanFragmentBindingImpl extends BleScanFragmentBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 2 to 12; slots 0 and 1 are the root and the click frame. The highest slot
        // is 12, so the array size below is 13.
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_slim_tips, 4);
        sViewsWithIds.put(R.id.layout_anni, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.tv_scan_device_count, 7);
        sViewsWithIds.put(R.id.layout_device_index, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.tv_not_found_tips, 10);
        sViewsWithIds.put(R.id.scan_device_ready_group, 11);
        sViewsWithIds.put(R.id.scan_device_list_group, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final FrameLayout clickTarget;
    @Nullable
    private final View.OnClickListener clickListener;

    // 0x1: view model changed, 0x2: everything invalidated
    private long dirtyFlags = -1L;

    public BleScanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BleScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id was given. For example,
        // R.id.tv_not_found_tips was put at slot 10, so bindings[10] becomes the LinearLayout
        // passed as cannotFindDeviceView, and slots 11 and 12 become the two Group arguments.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[5], (android.widget.LinearLayout) bindings[8], (android.widget.RelativeLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[9], (androidx.constraintlayout.widget.Group) bindings[12], (androidx.constraintlayout.widget.Group) bindings[11], (android.widget.LinearLayout) bindings[10], (com.sysato.taurus_common.widget.TaurusTextView) bindings[7], (com.sysato.taurus_common.widget.TaurusTextView) bindings[4], (com.sysato.taurus_common.widget.TaurusTextView) bindings[6], (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.clickTarget = (android.widget.FrameLayout) bindings[1];
        this.clickTarget.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        // Must come after every field is assigned: it sets the flags to 0x2 and requests a rebind,
        // and that pass reads clickTarget and clickListener.
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty and requests the bindings to be re-executed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true if one or more expressions have changed since the last call to
     * {@link #executePendingBindings()}.
     *
     * @return True if pending expressions need to be handled.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged, so callers can tell the variable did not belong to this layout.
        if (1 == variableId) {
            setViewModel((BleWifiOpenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BleWifiOpenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Id 1 is the same id setVariable accepts. Property listeners on this binding hear about
        // the new view model before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed here so that hasPendingBindings reports false after this pass until another
            // setter marks work.
            this.dirtyFlags = 0;
        }
        BleWifiOpenViewModel ViewModel = this.viewModel;
        // Only a full invalidate re-installs the listener. Flags of 0x1 alone skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickTarget.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BleWifiOpenViewModel ViewModel = this.viewModel;


        // A null view model makes the click do nothing rather than throw.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            ViewModel.backFinish();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false and field changes never
        // trigger a rebind.
        return false;
    }
}
