/*
 * Binds a constraint-layout screen to a BleWifiOpenViewModel and routes clicks on one frame to the
 * view model's backFinish. The constructor maps the inflated tree into a slot array, passes the
 * id'd views to the base class and calls invalidateAll, so the first binding pass installs the
 * click listener. setViewModel and invalidateAll record work as bits in dirtyFlags under the
 * instance lock and then request a rebind. executeBindings takes those bits and clears them.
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

public class BleOpenFragmentBindingImpl extends BleOpenFragmentBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are not
        // listed because they hold the root and the click frame. The highest slot is 6, which is
        // why the array size passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.img_tips, 5);
        sViewsWithIds.put(R.id.btn_ble_open, 6);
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

    public BleOpenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BleOpenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order. For example, R.id.btn_ble_open was put at slot 6, so
        // bindings[6] becomes the button argument. Moving a view to another slot in the static map
        // means changing its cast index here too.
        super(bindingComponent, root, 0, (com.sysato.taurus_common.widget.TaurusButton) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[2], (com.sysato.taurus_common.widget.TaurusTextView) bindings[4], (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.clickTarget = (android.widget.FrameLayout) bindings[1];
        this.clickTarget.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty and requests the bindings to be re-executed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already forces the listener step.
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
            // ORs the bit so that a pending 0x2 is kept. Right after construction the flags go
            // from 0x2 to 0x3, and the next pass still installs the listener.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing the flags in one locked step means a setViewModel that runs
            // during this pass leaves its bit for the next pass instead of losing it.
            this.dirtyFlags = 0;
        }
        BleWifiOpenViewModel ViewModel = this.viewModel;
        // Only the full-invalidate bit does work here. When the view model alone changes (flags
        // 0x1), nothing is re-run, because the click handler reads the field itself.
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


        // sourceId is not checked, so every click routed here does the same thing. With no view
        // model set, the click is ignored.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            ViewModel.backFinish();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
