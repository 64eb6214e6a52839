/*
 * Concrete binding for the about-us layout. The public constructor calls mapBindings to scan the
 * root view into a 13-slot array: slot 0 is the root and slots 1 to 12 are the views listed in
 * viewIdMap. The private constructor then passes those slots to the parent in its parameter order.
 * No expressions are bound, so the dirty flags only show whether a rebind is pending:
 * invalidateAll sets them and executeBindings clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

  /**
   * No included layouts, so mapBindings looks only at plain child views.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  // view id -> index in the bindings array
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each index must match the cast in the private constructor. For example, tv_sysato lands in
    // slot 3 and becomes brandName, and tv_company_id lands in slot 11 and becomes companyId.
    viewIdMap.put(R.id.title_header_bar, 1);
    viewIdMap.put(R.id.img_logo, 2);
    viewIdMap.put(R.id.tv_sysato, 3);
    viewIdMap.put(R.id.tv_version, 4);
    viewIdMap.put(R.id.tv_build_version, 5);
    viewIdMap.put(R.id.tv_build_info, 6);
    viewIdMap.put(R.id.fev_user_agreement, 7);
    viewIdMap.put(R.id.fev_privacy_agreement, 8);
    viewIdMap.put(R.id.fev_motion_engine, 9);
    viewIdMap.put(R.id.fev_membership_terms_of_service, 10);
    viewIdMap.put(R.id.tv_company_id, 11);
    viewIdMap.put(R.id.tv_copy_right, 12);
  }

  /**
   * -1 sets every bit, so the binding counts as pending until the first executeBindings.
   */
  private long dirtyFlags = -1;
  // root view
  private final RelativeLayout rootLayout;

  public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
                    mapBindings(bindingComponent, root, 13, includes, viewIdMap));
  }
  /**
   * Local field count 0 means no observable fields are watched, which is why onFieldChange always
   * returns false.
   */
  private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 13 view count
    super(bindingComponent, root, 0,
                    (FunctionEntryView) bindings[10],
                    (FunctionEntryView) bindings[9],
                    (FunctionEntryView) bindings[8],
                    (FunctionEntryView) bindings[7],
                    (View) bindings[2],
                    (TaurusTitleBar) bindings[1],
                    (TextView) bindings[6],
                    (TextView) bindings[5],
                    (TaurusTextView) bindings[11],
                    (TaurusTextView) bindings[12],
                    (TaurusTextView) bindings[3],
                    (TaurusTextView) bindings[4]);
    // The cast fails if the layout's top view is not a RelativeLayout.
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root tag first lets setRootTag store this binding on the root, so a later bind
    // on that view finds it.
    this.rootLayout.setTag(null);// important reset tag null.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }



  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only this one bit is ever set; callers check only whether the value is nonzero.
      dirtyFlags = 2;
    }
    //refresh ui
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returns false for any id other than 1, so DataBindingUtil callers can tell the variable was
    // not taken.
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      // A value that is not a BaseViewModel causes a ClassCastException.
      setViewModel((BaseViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel value) {
    // Only stores the value; nothing is marked dirty, since no expression reads the view model.
    this.viewModel = value;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and clear happen under the lock, so hasPendingBindings returns false once this
      // runs.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // no bound expressions here, nothing to do.
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
