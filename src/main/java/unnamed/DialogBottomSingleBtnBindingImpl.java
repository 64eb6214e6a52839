/*
 * Binds a layout with a single mapped view that the constructor reads from slot 0, the slot
 * mapBindings fills from the root's tag, so the button and the root are the same view. No
 * variables exist, and a rebind only clears the dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogBottomSingleBtnBindingImpl extends DialogBottomSingleBtnBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  public DialogBottomSingleBtnBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot and no id table: the button is found only through its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private DialogBottomSingleBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TaurusTextView) bindings[0]
        );
    // The lookup tag is cleared once mapping is done, and setRootTag then stores this binding on
    // the root so DataBindingUtil can return it for that view later.
    this.button.setTag(null);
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
    return false;
  }

  private long mDirtyFlags = -1L;
}
