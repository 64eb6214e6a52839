/*
 * Locates the bottom tab views and stores the tab view variable, but binds no expressions:
 * executeBindings only clears the dirty flags. The four buttons and the flag view are found by id
 * through sViewsWithIds into slots 1 to 5, and the root ConstraintLayout sits in slot 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class ControllerBottomTabBindingImpl extends ControllerBottomTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to a bindings slot. The constructor reads slot 3 as fastForwardButton, 1 as
    // hrmDevicesButton, 2 as retreatButton, 4 as settingButton and 5 as vPermissionsFlag.
    sViewsWithIds.put(R.id.btn_hrm_devices, 1);
    sViewsWithIds.put(R.id.btn_retreat_quickly, 2);
    sViewsWithIds.put(R.id.btn_fast_forward, 3);
    sViewsWithIds.put(R.id.btn_setting, 4);
    sViewsWithIds.put(R.id.v_permissions_flag, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ControllerBottomTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ControllerBottomTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty, so hasPendingBindings reports true until the next
        // executeBindings clears it.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 59 is accepted; any other id returns false.
    if (59 == variableId) {
      setTabView((com.sysato.taurus.widget.ControllerBottomTabView) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTabView(@Nullable com.sysato.taurus.widget.ControllerBottomTabView TabView) {
    // Only stores the value. It sets no dirty bit, sends no change notice and requests no rebind,
    // so setting it never touches the views.
    this.mTabView = TabView;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags turns hasPendingBindings false; no view is written.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
