/*
 * Concrete binding for the device family list layout: one lookup pass fills an array of views, and
 * the constructor hands four of them to the parent and keeps the root itself. A dirty bitmask
 * under the instance lock records whether a rebind is pending. Nothing in the layout is bound to
 * data, so executeBindings only consumes the mask.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class DeviceFamilyListBindingImpl extends DeviceFamilyListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_header_bar, 1);
    sViewsWithIds.put(R.id.tv_subscription, 2);
    sViewsWithIds.put(R.id.devices_recycler_view, 3);
    sViewsWithIds.put(R.id.tv_add_device, 4);
  }

  // views
  private final LinearLayout rootLayout;

  public DeviceFamilyListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four ids from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DeviceFamilyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TaurusTitleBar) bindings[1]
        , (TaurusTextView) bindings[4], (TaurusTextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves 0x2 set, so hasPendingBindings returns true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means work is pending; after executeBindings the mask is 0 and this returns
        // false.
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
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BaseViewModel ViewModel) {
    // Raises no dirty bit and requests no rebind, so setting a new model changes no view.
    this.mViewModel = ViewModel;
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
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
