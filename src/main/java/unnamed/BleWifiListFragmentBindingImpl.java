/*
 * Binds the Wi-Fi list screen's constraint-layout tree to a BleWifiOpenViewModel, exposing twenty
 * id'd views and sending clicks on one frame to the view model's backFinish. The constructor maps
 * the tree into twenty-two slots, passes the views up, tags the root and invalidates everything.
 * Setters mark bits in pendingFlags under the instance lock and request a rebind. executeBindings
 * swaps the bits out and only re-installs the click listener on a full invalidate.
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

public class BleWifiListFragmentBindingImpl extends BleWifiListFragmentBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 21, and slots 0 and 1 hold the root and the click frame. The highest
        // slot is 21, so the array size passed below is 22.
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.layout_wifi, 5);
        sViewsWithIds.put(R.id.img_ic_wifi, 6);
        sViewsWithIds.put(R.id.img_ic_arraw, 7);
        sViewsWithIds.put(R.id.img_ic_5g, 8);
        sViewsWithIds.put(R.id.tv_now_wifi_name, 9);
        sViewsWithIds.put(R.id.rl_current_wifi, 10);
        sViewsWithIds.put(R.id.img_wifi, 11);
        sViewsWithIds.put(R.id.tv_current_wifi_name, 12);
        sViewsWithIds.put(R.id.img_5g, 13);
        sViewsWithIds.put(R.id.ll_password, 14);
        sViewsWithIds.put(R.id.edit_password, 15);
        sViewsWithIds.put(R.id.fl_show_password, 16);
        sViewsWithIds.put(R.id.iv_show_password, 17);
        sViewsWithIds.put(R.id.v_line, 18);
        sViewsWithIds.put(R.id.tv_tip_network, 19);
        sViewsWithIds.put(R.id.btn_next, 20);
        sViewsWithIds.put(R.id.tv_mac_address, 21);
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

    public BleWifiListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private BleWifiListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from their slots in base-constructor order, not slot order. For
        // example, R.id.tv_mac_address is slot 21 and becomes the tvMacAddress argument, and slot
        // 18, R.id.v_line, is passed as a plain View.
        super(bindingComponent, root, 0, (com.sysato.taurus_common.widget.TaurusButton) bindings[20], (android.widget.EditText) bindings[15], (android.widget.FrameLayout) bindings[16], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[17], (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[5], (android.widget.LinearLayout) bindings[14], (android.widget.RelativeLayout) bindings[10], (com.sysato.taurus_common.widget.TaurusTextView) bindings[12], (com.sysato.taurus_common.widget.TaurusTextView) bindings[21], (com.sysato.taurus_common.widget.TaurusTextView) bindings[9], (com.sysato.taurus_common.widget.TaurusTextView) bindings[19], (com.sysato.taurus_common.widget.TaurusTextView) bindings[4], (com.sysato.taurus_common.widget.TaurusTextView) bindings[3], (android.view.View) bindings[18]);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.clickTarget = (android.widget.FrameLayout) bindings[1];
        this.clickTarget.setTag(null);
        // Tags the root with this binding so a later lookup from the root view returns this
        // instance.
        this.setRootTag(root);
        // listeners
        this.clickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        // Sets pendingFlags to 0x2 and requests a rebind, so the first pass installs the click
        // listener.
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty and requests the bindings to be re-executed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, because a full invalidate already covers it.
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
            // Any set bit counts as pending. The initial -1 value also counts, until the first
            // pass zeroes it.
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding owns. For other ids it returns false without
        // touching the view model.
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
            // ORs the bit so that a pending full invalidate survives. For example, 0x2 becomes
            // 0x3, and the listener is still installed on the next pass.
            this.pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Notifies property listeners with the same id setVariable uses, then schedules the
        // binding pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            // A snapshot taken under the lock. Setters that run after this point mark bits for a
            // later pass instead of being lost.
            this.pendingFlags = 0;
        }
        BleWifiOpenViewModel ViewModel = this.viewModel;
        // The listener is attached only when bit 0x2 is set. A view-model change alone (0x1) needs
        // no work here.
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


        // sourceId is not read, so every routed click takes this path. A null view model turns the
        // click into a no-op.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            ViewModel.backFinish();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change ever asks for a rebind.
        return false;
    }
}
