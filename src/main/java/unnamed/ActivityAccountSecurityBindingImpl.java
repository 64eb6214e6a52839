/*
 * Concrete binding for the account-security layout. mapBindings fills a 4-slot array: slot 0 is
 * the root and slots 1 to 3 are the ids in viewIdMap. The private constructor casts each slot and
 * passes it to the parent in its parameter order. Dirty flags only track a pending rebind, because
 * no expressions are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.LogoutViewModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  // view id -> index in the bindings array
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The indices match the casts below: fev_email in slot 1 becomes email, and btn_logout in slot
    // 3 becomes logoutButton.
    viewIdMap.put(R.id.fev_email, 1);
    viewIdMap.put(R.id.fev_change_password, 2);
    viewIdMap.put(R.id.btn_logout, 3);
  }

  /**
   * All bits start set, so the binding is pending from the start.
   */
  private long dirtyFlags = -1;
  // root view
  private final RelativeLayout rootLayout;

  public ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
                    mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }
  /**
   * The first parent argument is slot 3 because the parent lists the logout button first.
   */
  private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 view count
    super(bindingComponent, root, 0,
                    (TaurusTextView) bindings[3],
                    (FunctionEntryView) bindings[2],
                    (FunctionEntryView) bindings[1]);
    // Fails if the layout's top view is not a RelativeLayout.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);// important reset tag null.
    // Stores this binding on the root after its tag has been cleared, so bind can find it later.
    setRootTag(root);
    invalidateAll();
  }



  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means pending; 2 is the only value set.
      dirtyFlags = 2;
    }
    //refresh ui
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check runs under the same lock that executeBindings uses to clear the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      // Id 1 must hold a LogoutViewModel, or the cast throws.
      setViewModel((LogoutViewModel) value);
    }
    else {
      // Unknown ids are refused, not ignored silently.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LogoutViewModel value) {
    // Nothing is marked dirty, since no expression uses the view model.
    this.viewModel = value;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clears the flags under the lock, so hasPendingBindings is false afterwards.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // no bound expressions here, nothing to do.
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }
}
