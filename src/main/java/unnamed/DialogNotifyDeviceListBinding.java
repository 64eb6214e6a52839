/*
 * Binds the dialog_notify_device_list layout, exposing a title, a container and a device
 * RecyclerView as public final fields. It also holds a NotifyDeviceDialog variable that the
 * subclass reads when it binds the views. Callers set the dialog through the abstract setDialog,
 * which the subclass implements so that it also schedules a rebind; getDialog only returns the
 * stored reference. The static inflate and bind factories forward to ViewDataBinding with this
 * layout id, using DataBindingUtil's default component unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.dialog.NotifyDeviceDialog;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class DialogNotifyDeviceListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView deviceList;
    /**
     * This is null until setDialog is called. The subclass's setDialog writes it and then requests
     * a rebind.
     */
    protected NotifyDeviceDialog dialog;
    public final CommonBottomDialogTitle titleView;

    public abstract void setDialog(NotifyDeviceDialog notifyDeviceDialog);

    /**
     * The parameter order differs from the field declarations: subclasses must pass the title,
     * then the container, then the list.
     */
    protected DialogNotifyDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonBottomDialogTitle titleView, LinearLayout container, RecyclerView deviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.deviceList = deviceList;
    }

    public NotifyDeviceDialog getDialog() {
        return this.dialog;
    }

    public static DialogNotifyDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotifyDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogNotifyDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notify_device_list, root, attachToRoot, component);
    }

    public static DialogNotifyDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotifyDeviceListBinding inflate(LayoutInflater inflater, Object component) {
        return (DialogNotifyDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notify_device_list, null, false, component);
    }

    public static DialogNotifyDeviceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotifyDeviceListBinding bind(View view, Object component) {
        return (DialogNotifyDeviceListBinding) bind(component, view, R.layout.dialog_notify_device_list);
    }
}
