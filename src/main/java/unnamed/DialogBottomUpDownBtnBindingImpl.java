/*
 * Maps the up and down button ids to slots, takes the root LinearLayout from slot 0, then clears
 * its tag, stores this binding on it and schedules a rebind. Nothing is bound to the views, so
 * each rebind only resets the dirty flag.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogBottomUpDownBtnBindingImpl extends DialogBottomUpDownBtnBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.tv_up_btn, 1);
      sViewsWithIds.put(R.id.tv_down_btn, 2);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public DialogBottomUpDownBtnBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogBottomUpDownBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed crosswise to match the parent's down-then-up order: bindings[2], the down
    // button id, becomes downButton and bindings[1], the up button id, becomes upButton.
    super(bindingComponent, root, 0
        , (TaurusTextView) bindings[2]
        , (TaurusTextView) bindings[1]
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
        // True from construction until executeBindings has reset the flag to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and ignored.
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
