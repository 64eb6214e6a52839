/*
 * Fills three text views of the item_function_test layout from a FunctionTestBean's group, name
 * and route. setBean stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the bits and copies the three strings. The
 * bean is read only at binding time, so later changes to its fields appear only after another
 * setBean or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FunctionTestItemBindingImpl extends FunctionTestItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * There are no ids-only views, so all four slots come from views that carry binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout rootLayout;
  private final com.sysato.taurus_common.widget.TaurusTextView textGroup;
  private final com.sysato.taurus_common.widget.TaurusTextView textName;
  private final com.sysato.taurus_common.widget.TaurusTextView textRoute;
  /**
   * All bits stay set until the constructor's invalidateAll runs, so a binding pass is always
   * pending after construction.
   */
  private long mDirtyFlags = -1L;

  public FunctionTestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FunctionTestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textGroup = (com.sysato.taurus_common.widget.TaurusTextView) bindings[1];
    this.textGroup.setTag(null);
    this.textName = (com.sysato.taurus_common.widget.TaurusTextView) bindings[2];
    this.textName.setTag(null);
    this.textRoute = (com.sysato.taurus_common.widget.TaurusTextView) bindings[3];
    this.textRoute.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 41 is the bean variable; other ids return false and leave the binding unchanged.
      if (41 == variableId) {
        setBean((com.sysato.taurus.ui.test.FunctionTestBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBean(com.sysato.taurus.ui.test.FunctionTestBean Bean) {
    this.bean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock lets a setBean that arrives during the pass schedule
      // another pass.
      mDirtyFlags = 0;
    }
    com.sysato.taurus.ui.test.FunctionTestBean bean = this.bean;
    java.lang.String beanName = null;
    java.lang.String beanRoute = null;
    java.lang.String beanGroup = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves all three strings null, which clears the texts.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.route
                    beanRoute = bean.getRoute();
                    // read bean.group
                    beanGroup = bean.getGroup();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGroup, beanGroup);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, beanName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRoute, beanRoute);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
