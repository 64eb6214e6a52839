/*
 * Concrete bottom menu binding: the constructor resolves the root layout and the two child views,
 * clears the root's tag, stores itself on the root and marks itself dirty. No variables exist, so
 * executeBindings only clears the dirty flag, and hasPendingBindings turns false once it has run.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogBottomMenuBindingImpl extends DialogBottomMenuBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding slots: the menu layout to 1 and the cancel text to 2, leaving slot 0
   * for the tagged root.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.ll_menu, 1);
      sViewsWithIds.put(R.id.tv_cancel, 2);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public DialogBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots cover the root plus the two ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TaurusTextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Every variable id is reported as handled while nothing is stored.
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
    return false;
  }

  private long mDirtyFlags = -1L;
}
