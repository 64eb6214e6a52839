/*
 * Concrete binding for the BLE device-name layout. mapBindings fills a 5-slot array: slot 0 is the
 * root and slots 1 to 4 are the ids in viewIdMap. The private constructor passes the slots to the
 * parent in its parameter order. No expressions are bound, so the dirty flags only record whether
 * a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.BleViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class ActivityBleUpdateDeviceNameBindingImpl extends ActivityBleUpdateDeviceNameBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  // view id -> index in the bindings array
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Pairs: 1 is titleBar, 2 (et_clear) is clearButton, 3 (et_device_name) is deviceName, and 4
    // (tv_device_name_tip) is tip.
    viewIdMap.put(R.id.title_header_bar, 1);
    viewIdMap.put(R.id.et_clear, 2);
    viewIdMap.put(R.id.et_device_name, 3);
    viewIdMap.put(R.id.tv_device_name_tip, 4);
  }

  /**
   * All bits start set, so the binding is pending until the first executeBindings.
   */
  private long dirtyFlags = -1;
  // root view
  private final LinearLayout rootLayout;

  public ActivityBleUpdateDeviceNameBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
                    mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }
  /**
   * Slots are passed as 2, 3, 1, 4 because the parent lists the clear button first.
   */
  private ActivityBleUpdateDeviceNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 view count
    super(bindingComponent, root, 0,
                    (View) bindings[2],
                    (EditText) bindings[3],
                    (TaurusTitleBar) bindings[1],
                    (TaurusTextView) bindings[4]);
    // The layout's top view must be a LinearLayout, or this cast throws.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);// important reset tag null.
    // Stores this binding on the root after its tag has been cleared, so a later bind finds it.
    setRootTag(root);
    invalidateAll();
  }



  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one flag bit used and then asks for a rebind.
      dirtyFlags = 2;
    }
    //refresh ui
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      // Id 1 must hold a BleViewModel, or the cast throws.
      setViewModel((BleViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BleViewModel value) {
    // Stores the value only; nothing is marked dirty.
    this.viewModel = value;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock makes hasPendingBindings return false afterwards.
      this.dirtyFlags = 0;
    }
    // no bound expressions here, nothing to do.
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }
}
