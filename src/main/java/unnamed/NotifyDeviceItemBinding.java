/*
 * Abstract binding type for the item_notify_device layout, holding a SportNotificationDeviceEntity
 * and a NotifyDeviceDialog.OnDeviceSelectListener. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_notify_device.
 * DataBindingUtil.getDefaultComponent() is substituted when no component is given.
 * NotifyDeviceItemBindingImpl supplies the abstract setters and turns stored values into view
 * updates.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.SportNotificationDeviceEntity;
import com.sysato.taurus.ui.personal.dialog.NotifyDeviceDialog;

/**
 * 设备订阅通知列表binding
 */
public abstract class NotifyDeviceItemBinding extends ViewDataBinding {

    protected NotifyDeviceItemBinding(Object agc, android.view.View view, int vgi) {
        super(agc, view, vgi);
    }

    @Nullable
    public SportNotificationDeviceEntity getNotifyDeviceEntity() {
        return notifyDeviceEntity;
    }

    /**
     * Implementations store the entity and schedule a rebind, so the getter returns the new value
     * at once, before the views change.
     */
    public abstract void setNotifyDeviceEntity(@Nullable SportNotificationDeviceEntity notifyDeviceEntity);

    @Nullable
    protected SportNotificationDeviceEntity notifyDeviceEntity;

    /**
     * The click handler in NotifyDeviceItemBindingImpl reads this field at click time rather than
     * capturing it during binding.
     */
    protected NotifyDeviceDialog.OnDeviceSelectListener listener;

    @Nullable
    public NotifyDeviceDialog.OnDeviceSelectListener getListener() {
        return listener;
    }

    public abstract void setListener(@Nullable NotifyDeviceDialog.OnDeviceSelectListener listener);

    @NonNull
    public static NotifyDeviceItemBinding inflate(@NonNull LayoutInflater byggare) {
        // Takes the deprecated two-argument path, which inflates with a null parent and attach set
        // to false.
        return inflate(byggare, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyDeviceItemBinding inflate(@NonNull LayoutInflater byggare, @Nullable android.view.ViewGroup forälder, boolean äテ３ältForälder) {
        // The parent and flag are passed through unchanged, with the default component added.
        return inflate(byggare, forälder, äテ３ältForälder, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotifyDeviceItemBinding inflate(@NonNull LayoutInflater byggare, Object agc) {
        return ViewDataBinding.inflateInternal(byggare, R.layout.item_notify_device, null, false, agc);

    }

    @Deprecated
    @NonNull
    public static NotifyDeviceItemBinding inflate(@NonNull LayoutInflater byggare, @Nullable android.view.ViewGroup forälder, boolean äテ３ältForälder, Object agc) {
        return ViewDataBinding.inflateInternal(byggare, R.layout.item_notify_device, forälder, äテ３ältForälder, agc);

    }
    public static NotifyDeviceItemBinding bind(@NonNull android.view.View vy) {
        return bind(vy, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static NotifyDeviceItemBinding bind(@NonNull android.view.View vy, Object agc) {
        // The static ViewDataBinding.bind resolves the binding for this layout id; the cast relies
        // on that binding being this type.
        return (NotifyDeviceItemBinding)bind(agc, vy, R.layout.item_notify_device);
    }

}
