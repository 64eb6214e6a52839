/*
 * Concrete binding for the device info layout: it maps ids to array slots, hands sixteen views to
 * the parent, and keeps the root plus two text views that show fields of the device list info.
 * Setting that record ORs dirty bit 0x2 and schedules a rebind, and invalidateAll sets 0x4.
 * executeBindings consumes the mask under the instance lock and, if either bit is present, copies
 * the serial and version strings into the two private text views. The view model is stored but
 * raises no bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceSettingViewModel;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class DeviceInfoBindingImpl extends DeviceInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_header_bar, 3);
    sViewsWithIds.put(R.id.layout_slim_info, 4);
    sViewsWithIds.put(R.id.system_time, 5);
    sViewsWithIds.put(R.id.update_virgo_layout, 6);
    sViewsWithIds.put(R.id.tv_virgo_version, 7);
    sViewsWithIds.put(R.id.notify_flag, 8);
    sViewsWithIds.put(R.id.arrow, 9);
    sViewsWithIds.put(R.id.layout_time_zone, 10);
    sViewsWithIds.put(R.id.arrow2, 11);
    sViewsWithIds.put(R.id.tv_time_zone, 12);
    sViewsWithIds.put(R.id.divide_update, 13);
    sViewsWithIds.put(R.id.layout_update, 14);
    sViewsWithIds.put(R.id.tv_update_tips, 15);
    sViewsWithIds.put(R.id.tv_update_des, 16);
    sViewsWithIds.put(R.id.check_update, 17);
    sViewsWithIds.put(R.id.confirm_remove_mirror, 18);
  }

  // views
  private final LinearLayout rootLayout;

  private final TaurusTextView deviceSnText;

  private final TaurusTextView versionText;

  public DeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nineteen slots: the root at 0, the two private text views at 1 and 2, and sixteen ids at 3
    // to 18. Slots 1 and 2 are absent from the id table, so mapBindings fills them from the
    // layout's binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private DeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[9], (ImageView) bindings[11]
        , (ImageView) bindings[17], (TaurusTextView) bindings[18], (View) bindings[13]
        , (RelativeLayout) bindings[4], (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[14], (View) bindings[8], (TaurusTextView) bindings[5]
        , (TaurusTitleBar) bindings[3], (TaurusTextView) bindings[12]
        , (TaurusTextView) bindings[16], (TaurusTextView) bindings[15]
        , (TaurusTextView) bindings[7], (RelativeLayout) bindings[6]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.deviceSnText = (TaurusTextView) bindings[1];
    // Clears the view's binding tag now that the view has been located.
    this.deviceSnText.setTag(null);
    this.versionText = (TaurusTextView) bindings[2];
    this.versionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full rebind bit; it is distinct from 0x2 but handled by the same branch in
        // executeBindings.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((DeviceSettingViewModel) variable);
    }
    else if (33 == variableId) {
      setDeviceListInfo((DeviceListInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DeviceSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setDeviceListInfo(DeviceListInfo DeviceListInfo) {
    this.mDeviceListInfo = DeviceListInfo;
    synchronized(this) {
      // ORed so that a pending full rebind bit is kept alongside the new one.
      mDirtyFlags |= 0x2L;
    }
    // Notifies the property-change callbacks registered on this binding for id 33.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bindingValue = null;
    java.lang.String bindingValue1 = null;
    com.sysato.taurus_common.datasource.entity.DeviceListInfo androidxDatabindingViewDataBindingSafeUnboxDeviceListInfo = mDeviceListInfo;

    // Mask 0x6 covers both bits. After setDeviceListInfo the mask is 0x2, and 0x2 & 0x6 = 0x2, so
    // the texts are refreshed; after invalidateAll it is 0x4, and 0x4 & 0x6 = 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
        // With no record both strings stay null, and null is what reaches the two text views.
        if (androidxDatabindingViewDataBindingSafeUnboxDeviceListInfo != null) {
            // read deviceListInfo.deviceSn
            bindingValue = androidxDatabindingViewDataBindingSafeUnboxDeviceListInfo.deviceSn;
            // read deviceListInfo.versionName
            bindingValue1 = androidxDatabindingViewDataBindingSafeUnboxDeviceListInfo.versionName;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceSnText, bindingValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, bindingValue1);
    }
  }
  // dirty flag: 0x2L deviceListInfo changed, 0x4L full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
