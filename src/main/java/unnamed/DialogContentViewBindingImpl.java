/*
 * Builds the content dialog binding by mapping the picture and text ids to slots 1 and 2 and the
 * root LinearLayout to slot 0. The constructor then clears the root tag, records this binding on
 * the root and calls invalidateAll, which sets the dirty flag and asks for a rebind. That rebind
 * only clears the flag because no variables exist.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogContentViewBindingImpl extends DialogContentViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      sViewsWithIds.put(R.id.iv_common_pic, 1);
      sViewsWithIds.put(R.id.tv_text_content, 2);
  }
  // views
  private final android.widget.LinearLayout rootLayout;

  public DialogContentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the tagged root plus the two ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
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
    switch(variableId) {
      
      default:
        return true;
    }
  }

  @Override
  protected void executeBindings() {
    // Reading and resetting under the same lock as invalidateAll keeps hasPendingBindings
    // consistent across threads.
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

  /**
   * Replaced by 1 in the constructor before any read.
   */
  private long mDirtyFlags = -1L;
}
