/*
 * Wires the two-button dialog layout: the ids of the left and right buttons map to slots 1 and 2,
 * and the root LinearLayout comes from slot 0. The constructor ends by tagging the root with this
 * binding and requesting a rebind. With no variables or observed fields, a rebind just clears the
 * dirty flag.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogBottomMultiBtnBindingImpl extends DialogBottomMultiBtnBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.tv_left_btn, 1);
      sViewsWithIds.put(R.id.tv_right_btn, 2);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public DialogBottomMultiBtnBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * Slot order decides the fields: bindings[1], from the left button id, becomes leftButton, and
   * bindings[2], from the right button id, becomes rightButton.
   */
  private DialogBottomMultiBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TaurusTextView) bindings[1]
        , (TaurusTextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the buttons are found by id, not by tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      
      default:
        return true;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change never triggers a rebind.
    return false;
  }

  private long mDirtyFlags = -1L;
}
