/*
 * Binds activity_slim_network by mapping the root LinearLayout and eleven views with ids into a
 * twelve-slot array, with no includes and no observed fields. Flag handling matches the other
 * view-model-only bindings. invalidateAll sets bit 1 and calls c, hasPendingBindings checks for
 * any set bit, and b clears the bits without writing to any view. setViewModel only stores its
 * argument.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;

public class SlimNetworkBindingImpl extends SlimNetworkBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the ids take slots 1 to 11 in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_header_bar, 1);
    sViewsWithIds.put(R.id.tv_wifi_name, 2);
    sViewsWithIds.put(R.id.tv_wifi_frequency, 3);
    sViewsWithIds.put(R.id.tv_wifi_signal_level, 4);
    sViewsWithIds.put(R.id.tv_wifi_speed, 5);
    sViewsWithIds.put(R.id.tv_ip_address, 6);
    sViewsWithIds.put(R.id.tv_child_ip, 7);
    sViewsWithIds.put(R.id.tv_route, 8);
    sViewsWithIds.put(R.id.layout_device_mac, 9);
    sViewsWithIds.put(R.id.tv_mac_address, 10);
    sViewsWithIds.put(R.id.btn_change_wifi, 11);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public SlimNetworkBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 12 is the root at slot 0 plus eleven captured ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SlimNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in superclass parameter order. For example, btn_change_wifi in slot 11
    // goes first as changeWifiButton, and title_header_bar in slot 1 goes third.
    super(bindingComponent, root, 0
        , (com.sysato.taurus_common.widget.TaurusButton) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[7]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
        );
    this.rootLayout =  ((LinearLayout) bindings[0]);
    // Clears the root view's tag once its slot has been read.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 1, so hasPendingBindings is true until the first b pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Plain assignment to 0x2 replaces the all-ones value from field initialization.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 1 is the view model; any other id returns false so the caller knows it was not handled.
      if (1 == variableId) {
        setViewModel((BaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // No dirty bit is set, so a new view model schedules no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so any change callback reports false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing is the whole effect of a pass, because the layout has no bound expressions.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
