/*
 * Concrete binding for item_notify_device that maps five views and tracks which of its two
 * variables changed in a bit mask. Setters, including the generic setVariable, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the mask under the lock, then
 * copies the entity's device name, subscription name and selection state only into views whose
 * inputs changed. A click on the device row goes through a BindingClickListener into
 * _internalCallbackOnClick, which hands the current entity to the current listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.SportNotificationDeviceEntity;
import com.sysato.taurus.ui.personal.dialog.NotifyDeviceDialog;
import com.sysato.taurus_common.widget.TaurusTextView;

public class NotifyDeviceItemBindingImpl extends NotifyDeviceItemBinding implements com.sysato.taurus.generated.callback.OnClickListener.Listener {

    /**
     * Bits are 0x1 for an entity change, 0x2 for a listener change and 0x4 for a full rebind. All
     * bits stay set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout itemContainer;
    @NonNull
    private final android.widget.LinearLayout deviceLayout;
    @NonNull
    private final TaurusTextView subscriptionNameView;
    @NonNull
    private final TaurusTextView deviceNameView;
    @NonNull
    private final android.widget.FrameLayout statusContainer;

    private final android.view.View.OnClickListener mCallback;

    public NotifyDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five views are collected, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotifyDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);

        this.itemContainer = (android.widget.FrameLayout) bindings[0];
        this.itemContainer.setTag(null);

        this.deviceLayout = (android.widget.LinearLayout) bindings[1];
        this.deviceLayout.setTag(null);

        this.deviceNameView = (TaurusTextView) bindings[2];
        this.deviceNameView.setTag(null);

        this.subscriptionNameView = (TaurusTextView) bindings[3];
        this.subscriptionNameView.setTag(null);

        this.statusContainer = (android.widget.FrameLayout) bindings[4];
        this.statusContainer.setTag(null);

        setRootTag(root);

        // Source id 1 comes back to _internalCallbackOnClick; the listener is attached to
        // deviceLayout when bit 0x4 is set.
        mCallback = new com.sysato.taurus.generated.callback.OnClickListener(this, 1);

        // Runs after mCallback exists, so the pending full bind attaches a non-null click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The 0x4 bit alone still refreshes the entity views,
                // because executeBindings tests the mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 and 24 are the same ids the setters report through notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable is not part of this layout.
        if (62 == variableId) {
            setNotifyDeviceEntity((SportNotificationDeviceEntity) variable);
        } else if (24 == variableId) {
            setListener((NotifyDeviceDialog.OnDeviceSelectListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotifyDeviceEntity(@Nullable SportNotificationDeviceEntity notifyDeviceEntity) {

        this.notifyDeviceEntity = notifyDeviceEntity;
        synchronized(this) {
            // Kept under the lock so a concurrent executeBindings swapping the mask to 0 cannot
            // drop this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // No view is touched here; the text and visibility change only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable NotifyDeviceDialog.OnDeviceSelectListener listener) {

        this.listener = listener;
        synchronized(this) {
            // 0x2 lies outside both 0x4 and 0x5, so a listener change alone updates no view;
            // clicks pick up the new listener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter called during the bind marks a
            // new pending rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notifyDeviceEntitySelectItem = false;
        java.lang.String notifyDeviceEntitySubscriptionName = null;
        SportNotificationDeviceEntity notifyDeviceEntity = this.notifyDeviceEntity;
        int notifyDeviceEntitySelectItemViewVISIBLE = 0;
        java.lang.String notifyDeviceEntityDeviceName = null;
        NotifyDeviceDialog.OnDeviceSelectListener listener = this.listener;

        // Example: after setNotifyDeviceEntity the mask is 0x1, and 0x1 & 0x5 is nonzero, so names
        // and visibility refresh. After only setListener the mask is 0x2, and this block is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity both names stay null and selectItem stays false, so the texts
                // get null and statusContainer becomes GONE.
                if (notifyDeviceEntity != null) {
                    // read notifyDeviceEntity.deviceName
                    notifyDeviceEntityDeviceName = notifyDeviceEntity.getDeviceName();
                    // read notifyDeviceEntity.selectItem
                    notifyDeviceEntitySelectItem = notifyDeviceEntity.getSelectItem();
                    // read notifyDeviceEntity.subscriptionName
                    notifyDeviceEntitySubscriptionName = notifyDeviceEntity.getSubscriptionName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(notifyDeviceEntitySelectItem) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read notifyDeviceEntity.selectItem ? View.VISIBLE : View.GONE
            notifyDeviceEntitySelectItemViewVISIBLE = ((notifyDeviceEntitySelectItem) ? (View.VISIBLE) : (View.GONE));
        }

        // Only a full rebind attaches the row's click listener; entity updates leave the attached
        // listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

                this.deviceLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameView, notifyDeviceEntityDeviceName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionNameView, notifyDeviceEntitySubscriptionName);
                // VISIBLE when selectItem is true, otherwise GONE, so an unselected item's status
                // area takes no layout space.
                this.statusContainer.setVisibility(notifyDeviceEntitySelectItemViewVISIBLE);
        }

    }

    /**
     * sourceId is ignored because this binding creates only one click source, id 1. The entity
     * passed on is the last one set, even if executeBindings has not yet shown it.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // listener
        NotifyDeviceDialog.OnDeviceSelectListener listener = this.listener;
        // notifyDeviceEntity
        SportNotificationDeviceEntity notifyDeviceEntity = this.notifyDeviceEntity;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onSelect(notifyDeviceEntity);
        }
    }
}
