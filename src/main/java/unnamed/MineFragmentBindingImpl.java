/*
 * Implements the mine fragment binding for a layout whose only mapped view is the root
 * ConstraintLayout, with no bound expressions. Nothing is observed and no view is ever written.
 * invalidateAll sets the lone dirty bit 0x1 during construction. executeBindings merely clears it,
 * so hasPendingBindings reports false until the next invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MineFragmentBindingImpl extends MineFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null since no view is found by id; only the root at slot 0 is mapped.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // state
  private long dirtyFlags = -1L;

  public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot, index 0, for the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields, so onFieldChange is never given a slot to act on.
    super(bindingComponent, root, 0 );
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);

    setRootTag(root);

    // rebind dirty targets
    invalidateAll();
  }

  /**
   * This layout declares no variables.
   *
   * @param variableId id of the variable to be set
   * @param variable new value
   * @return always true
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is discarded, and the true result hides from callers that the id does not exist in
    // this layout.
    return true;
  }


  /**
   * Marks every binding dirty and requests a re-bind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With one bit in use, assigning gives the same result as ORing.
      dirtyFlags = 0b1L;
    }
    requestRebind();
  }

  /**
   * Returns whether any of the variables had a new value set and these new-values require
   * changes to be processed. Also see {@link #invalidateAll}.
   *
   * @return true if any variable was set and has not yet been processed.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * @param localFieldId the local identifier of the field.
   * @param object the reference to the observable field.
   * @param fieldId the identifier of the field.
   * @return true if the binding should be invalidated, false otherwise.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Nothing is registered, so every change notification is ignored and requests no rebind.
    return false;
  }

  /**
   * Clears the dirty flags; this layout has no bound expressions.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The local copy is unused; zeroing the field is what makes hasPendingBindings return false.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

  }
}
