/*
 * Concrete binding for item_benefit. It maps the root LinearLayout and three id-only views into
 * slots 0 to 3, and passes slots 2, 1 and 3 to the parent as ivBottom, ivContent and tvExp. None
 * of these views has a binding expression, so executeBindings only copies and clears the dirty
 * mask, which is the only thing hasPendingBindings checks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.datasource.entity.BenefitListInfo;

public class ItemBenefitBindingImpl extends ItemBenefitBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    // The three views carry ids but no expressions, so they are found by id: iv_content in slot 1,
    // iv_bottom in slot 2 and tv_exp in slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_content, 1);
    sViewsWithIds.put(R.id.iv_bottom, 2);
    sViewsWithIds.put(R.id.tv_exp, 3);
  }

  public ItemBenefitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemBenefitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order. Slot 2 becomes ivBottom
    // and slot 1 becomes ivContent.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x2, so hasPendingBindings reports true until the first executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {

      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 55 is accepted. Any other id returns false and leaves benefit unchanged.
    if (55 == variableId) {
      setBenefit((BenefitListInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBenefit(@Nullable BenefitListInfo benefit) {
    this.benefit = benefit;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Zeroing the mask under the lock is what makes hasPendingBindings report false after this
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
