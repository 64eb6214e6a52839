/*
 * Binds the edit content layout: its edit field id maps to slot 1 and the root LinearLayout fills
 * slot 0. Construction clears the root's tag, stores this binding on the root and marks everything
 * dirty; with no variables, a later executeBindings only resets the flag.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public class DialogEditContentBindingImpl extends DialogEditContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.et_common, 1);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public DialogEditContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root plus the one id in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DialogEditContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root is tag-mapped; the edit field is found by id and keeps its own tag.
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
    // Returns true for any id without storing the value.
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
    // No fields are observed, so no change schedules a rebind.
    return false;
  }

  private long mDirtyFlags = -1L;
}
