/*
 * Concrete binding for the card swipe more layout that has no variables, so its only state is a
 * dirty flag. Construction maps the views from the given roots, clears their tags, records itself
 * on the roots and schedules a rebind; executeBindings then only resets the flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public class CardSwipeMoreBindingImpl extends CardSwipeMoreBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  public CardSwipeMoreBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // Two slots are requested with no id table, so both views come from their binding tags; slot 0
    // becomes moreArrow and slot 1 becomes moreText.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private CardSwipeMoreBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (View) bindings[0]
        , (TaurusTextView) bindings[1]
        );
    this.moreArrow.setTag(null);
    this.moreText.setTag(null);
    setRootTag(roots);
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

  /**
   * The -1 start value is replaced by 1 in the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;
}
