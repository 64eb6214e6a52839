/*
 * Connects a NotifyDeviceDialog to the device-list layout. The dialog supplies an observable list
 * of SportNotificationDeviceEntity items, an ItemBinding and an adapter, and executeBindings hands
 * all three to the RecyclerView. A placeholder container and the list swap visibility depending on
 * whether the list is empty. Three dirty bits drive rebinding: 1 when the observed list changes, 2
 * when setDialog runs, and 4 from invalidateAll, which also attaches the connect button's click
 * listener. Clicks come back through _internalCallbackOnClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.SportNotificationDeviceEntity;
import com.sysato.taurus.ui.personal.dialog.NotifyDeviceDialog;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogNotifyDeviceListBindingImpl extends DialogNotifyDeviceListBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {
    private final TaurusButton btnConnect;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;
    private final LinearLayout mRootView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title is mapped by id, to slot 4. mapBindings fills slots 0 to 3 with the root,
        // the list, the container and the button, and the constructor then clears their tags.
        sViewsWithIds.put(R.id.common_title_view, 4);
    }

    public DialogNotifyDeviceListBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private DialogNotifyDeviceListBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // The single local field is the dialog's observable list, which executeBindings registers
        // as field 0.
        super(component, view, 1, (CommonBottomDialogTitle) objects[4], (LinearLayout) objects[2], (RecyclerView) objects[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.mRootView = (LinearLayout) objects[0];
        this.mRootView.setTag(null);
        this.btnConnect = (TaurusButton) objects[3];
        this.btnConnect.setTag(null);
        this.deviceList.setTag(null);
        setRootTag(view);
        // Created once and reused. It passes source id 1 back to _internalCallbackOnClick, which
        // ignores it.
        this.clickListener = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full bind. It attaches the click listener, and because 4 falls inside
            // mask 7 it also fills the list and sets both visibilities.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the dialog; any other id is rejected by returning false.
        if (2 == variableId) {
            setDialog((NotifyDeviceDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // unnamed.DialogNotifyDeviceListBinding
    public void setDialog(NotifyDeviceDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 2 is set before the rebind request so that executeBindings re-reads the dialog's
            // list, item binding and adapter. notifyPropertyChanged(2) also tells this binding's
            // listeners that the dialog changed.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogPersonalDataList((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDialogPersonalDataList(ObservableArrayList<SportNotificationDeviceEntity> observableArrayList, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id leaves the flags alone and returns
        // false, so no rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 lies inside mask 7, so returning true makes ViewDataBinding schedule a rebind
            // that recomputes emptiness and resets the adapter.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        boolean isEmpty;
        ObservableArrayList personalDataList;
        ItemBinding personalDeviceItemBind;
        BindingRecyclerViewAdapter personalAdapter;
        int containerVisibility;
        int deviceListVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotifyDeviceDialog dialog = this.dialog;
        // Mask 7 covers the list, dialog and full-bind bits; any one of them forces a full reread
        // of the dialog's data.
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            if (dialog != null) {
                personalDeviceItemBind = dialog.getPersonalDeviceItemBind();
                personalDataList = dialog.getPersonalDataList();
                personalAdapter = dialog.getPersonalAdapter();
            } else {
                personalAdapter = null;
                personalDeviceItemBind = null;
                personalDataList = null;
            }
            // Registering again on every rebind moves the list listener to whatever list the
            // dialog now returns.
            updateRegistration(0, personalDataList);
            // A null dialog or a null list counts as empty. For example, with no dialog set the
            // size is 0, so the placeholder becomes VISIBLE (0) and the list GONE (8).
            if ((personalDataList != null ? personalDataList.size() : 0) == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (changedFlags != 0) {
                long flags;
                long extraFlags;
                if (isEmpty) {
                    flags = dirtyFlags | 16;
                    extraFlags = 64;
                } else {
                    flags = dirtyFlags | 8;
                    extraFlags = 32;
                }
                dirtyFlags = flags | extraFlags;
            }
            // the placeholder is shown only while the list is empty
            if (isEmpty) {
                containerVisibility = 0;
            } else {
                containerVisibility = 8;
            }
            if (isEmpty) {
                deviceListVisibility = 8;
            } else {
                deviceListVisibility = 0;
            }
        } else {
            // These are defaults only: with no bit in mask 7 set, the check below skips applying
            // them.
            personalDeviceItemBind = null;
            personalDataList = null;
            personalAdapter = null;
            containerVisibility = 0;
            deviceListVisibility = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.container.setVisibility(containerVisibility);
            this.deviceList.setVisibility(deviceListVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.deviceList, personalDeviceItemBind, personalDataList, personalAdapter,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener is set only on binds that include bit 4, that is the first bind or any
            // bind after invalidateAll. setDialog and list changes keep the existing listener.
            this.btnConnect.setOnClickListener(this.clickListener);
        }
    }

    @Override // com.sysato.taurus.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        NotifyDeviceDialog dialog = this.dialog;
        boolean dialogNotNull = false;
        if (dialog != null) {
            dialogNotNull = true;
        }
        // Clicks that arrive before setDialog, or after the dialog is set to null, are dropped
        // without any call.
        if (dialogNotNull) {
            dialog.onConnectMirrorClick();
        }
    }
}
