/*
 * Concrete binding for the active-subscription layout. mapBindings fills an 8-slot array: slot 0
 * is the root and slots 1 to 7 are the ids in viewIdMap. The private constructor hands the slots
 * to the parent in its parameter order, which is not slot order. No expressions are bound, so the
 * dirty flags only record whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ActivityActiveSubscriptionBindingImpl extends ActivityActiveSubscriptionBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  // view id -> index in the bindings array
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Index-to-field pairs: 1 is leftBackIcon, 2 (layout_title) is layoutTitle, 3 is img, 4 (btn_redeem)
    // is redeemButton, 5 is btn, 6 is bottomGap, and 7 is subTips.
    viewIdMap.put(R.id.left_back_icon, 1);
    viewIdMap.put(R.id.layout_title, 2);
    viewIdMap.put(R.id.img, 3);
    viewIdMap.put(R.id.btn_redeem, 4);
    viewIdMap.put(R.id.btn, 5);
    viewIdMap.put(R.id.view_bottom_gap, 6);
    viewIdMap.put(R.id.tv_sub_tips, 7);
  }

  /**
   * Starting at -1 makes the binding pending until the first executeBindings.
   */
  private long dirtyFlags = -1;
  // root view
  private final ConstraintLayout rootLayout;

  public ActivityActiveSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
                    mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }
  /**
   * Slots are passed as 5, 4, 3, 2, 1, 7, 6 to match the parent's parameters.
   */
  private ActivityActiveSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 view count
    super(bindingComponent, root, 0,
                    (TaurusButton) bindings[5],
                    (TaurusButton) bindings[4],
                    (View) bindings[3],
                    (TaurusTextView) bindings[2],
                    (ImageView) bindings[1],
                    (TaurusTextView) bindings[7],
                    (View) bindings[6]);
    // The layout's top view must be a ConstraintLayout, or this cast throws.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared so setRootTag can store this binding on it.
    this.rootLayout.setTag(null);// important reset tag null.
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one flag bit used and then schedules a rebind.
      dirtyFlags = 2;
    }
    //refresh ui
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending.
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
      // The value must be a BaseViewModel, or the cast throws.
      setViewModel((BaseViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel value) {
    // Only stores the value; no rebind follows.
    this.viewModel = value;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock makes hasPendingBindings report false afterwards.
      this.dirtyFlags = 0;
    }
    // no bound expressions here, nothing to do.
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so this never asks for a rebind.
    return false;
  }
}
