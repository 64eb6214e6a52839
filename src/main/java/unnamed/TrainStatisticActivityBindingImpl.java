/*
 * Wires the statistic layout's indicator and pager into the binding without binding any
 * expressions. No observable fields are declared, and executeBindings only clears the dirty flags.
 * The views are located by id, and the view model is stored but never read. The dirty flag lets
 * the base class report whether a pass is still pending.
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
import com.sysato.taurus.widget.HorizontalViewPager;
import com.sysato.taurus_base.base.BaseViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TrainStatisticActivityBindingImpl extends TrainStatisticActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values are indices into the bindings array. Index 0 is the root layout, which is why
    // mapBindings is called with a count of 3.
    sViewsWithIds.put(R.id.train_record_magic_indicator, 1);
    sViewsWithIds.put(R.id.train_record_view_pager, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;

  public TrainStatisticActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
  }

  private TrainStatisticActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange never has a field to
    // report.
    super(bindingComponent, root, 0,
        (MagicIndicator) bindings[1],
        (HorizontalViewPager) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full refresh. It stays set until executeBindings clears it, and
      // hasPendingBindings reports exactly that.
      mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((BaseViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel viewModel) {
    // Only stores the reference, with no dirty bit and no rebind, because no view reads the view
    // model.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Consuming the flags under the lock is the whole pass, because nothing in the layout depends
    // on them.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
