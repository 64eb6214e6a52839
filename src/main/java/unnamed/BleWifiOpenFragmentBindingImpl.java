/*
 * Binds the Wi-Fi open screen's constraint-layout tree to a BleWifiOpenViewModel and routes clicks
 * on one frame to the view model's backFinish. The constructor maps nine slots, hands seven id'd
 * views to the base class and invalidates everything so the first pass installs the listener.
 * pendingFlags is shared by the setters and executeBindings and is only read or written under the
 * instance lock.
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

public class BleWifiOpenFragmentBindingImpl extends BleWifiOpenFragmentBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 2 to 8, with slots 0 and 1 left for the root and the click frame. The
        // highest slot is 8, so the array size passed below is 9.
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.layout_anni, 5);
        sViewsWithIds.put(R.id.anni_wifi_connecting_bg, 6);
        sViewsWithIds.put(R.id.img_device_not_found, 7);
        sViewsWithIds.put(R.id.btn_ble_open, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final FrameLayout clickTarget;
    @Nullable
    private final View.OnClickListener clickListener;

    // 0x1: view model changed, 0x2: everything invalidated
    private long pendingFlags = -1L;

    public BleWifiOpenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BleWifiOpenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base-constructor order. For example, R.id.anni_wifi_connecting_bg sits
        // at slot 6 and becomes the SafeLottieAnimationView argument, while
        // R.id.img_device_not_found at slot 7 is passed as a plain View.
        super(bindingComponent, root, 0, (com.sysato.taurus.widget.SafeLottieAnimationView) bindings[6], (com.sysato.taurus_common.widget.TaurusButton) bindings[8], (android.view.View) bindings[7], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[2], (com.sysato.taurus_common.widget.TaurusTextView) bindings[4], (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.clickTarget = (android.widget.FrameLayout) bindings[1];
        this.clickTarget.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        // Runs last, so the scheduled pass sees clickTarget and clickListener already assigned.
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty and requests the bindings to be re-executed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x2L;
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
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 maps to the view model. Other ids return false and change nothing.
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
            // ORs rather than assigns, so a pending full invalidate is kept. The flags go from 0x2
            // to 0x3 and the listener still gets installed.
            this.pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            // Swapped out under the lock, so a concurrent setter's bit lands in the next pass.
            this.pendingFlags = 0;
        }
        BleWifiOpenViewModel ViewModel = this.viewModel;
        // Only a full invalidate re-attaches the listener. A model change alone is picked up at
        // click time.
        if ((pendingFlags & 0x2L) != 0) {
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


        // No model means the click does nothing, and sourceId is ignored.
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
