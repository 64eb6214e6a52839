/*
 * Implements the course fragment binding for a layout whose only mapped view is its root
 * ConstraintLayout, with no expressions. It observes nothing and writes nothing to the views. Its
 * single dirty bit, 0x1, is set by invalidateAll during construction. executeBindings only clears
 * that bit, after which hasPendingBindings returns false until invalidateAll runs again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseFragmentBindingImpl extends CourseFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; the root in slot 0 is the only view mapped.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // state
  private long dirtyFlags = -1L;

  public CourseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, index 0, holds the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CourseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so no change notification can mark this binding dirty.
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
    // The passed value is dropped without being stored, and returning true means a caller cannot
    // detect an id this layout lacks.
    return true;
  }


  /**
   * Marks every binding dirty and requests a re-bind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed; with only one bit in use the result is the same.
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
    // No fields are registered, so every notification is ignored and no rebind follows.
    return false;
  }

  /**
   * Clears the dirty flags; this layout has no bound expressions.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copied mask is never read; only clearing the field matters, because hasPendingBindings
      // tests it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

  }
}
