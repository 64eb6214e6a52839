/*
 * Implements the schedule fragment binding for a layout whose single mapped view is the root
 * ConstraintLayout, with no expressions. It observes nothing and updates no view. The only dirty
 * bit, 0x1, is set by invalidateAll while constructing. executeBindings just clears it, and
 * hasPendingBindings stays false until invalidateAll is called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleFragmentBindingImpl extends ScheduleFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; the root in slot 0 is the only one mapped.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // state
  private long dirtyFlags = -1L;

  public ScheduleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, index 0, for the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so no notification can dirty this binding.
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
    // The value is never stored, and because true comes back, a caller cannot tell that the id is
    // unknown here.
    return true;
  }


  /**
   * Marks every binding dirty and requests a re-bind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit exists, so assigning it is equivalent to ORing it in.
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
    // With nothing registered, all notifications are ignored and no rebind is requested.
    return false;
  }

  /**
   * Clears the dirty flags; this layout has no bound expressions.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy is never read; clearing the field is what ends the pending state that
      // hasPendingBindings checks.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

  }
}
