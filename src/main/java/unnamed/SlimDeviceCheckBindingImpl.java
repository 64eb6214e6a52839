/*
 * Binds activity_slim_device_check by mapping the root ConstraintLayout and five views with ids
 * into a six-slot array, with no includes. Nothing is observed, so a(int, Object, int) always
 * reports no change. mDirtyFlags is still tracked: invalidateAll sets it and calls c, and
 * hasPendingBindings reads it. b only clears the flags and writes no views. The stored view model
 * is therefore never pushed into the layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;

public class SlimDeviceCheckBindingImpl extends SlimDeviceCheckBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slot 0 is the root, so these take slots 1 to
    // 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_back, 1);
    sViewsWithIds.put(R.id.tv_next, 2);
    sViewsWithIds.put(R.id.tv_tips1, 3);
    sViewsWithIds.put(R.id.tv_tips2, 4);
    sViewsWithIds.put(R.id.animation_view, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SlimDeviceCheckBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 covers the root at slot 0 plus the five captured ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SlimDeviceCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable slots. The casts reorder slots to fit the superclass
    // parameters, for example slot 5 is passed first as the animation view.
    super(bindingComponent, root, 0
        , (com.sysato.taurus.widget.SafeLottieAnimationView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (com.sysato.taurus_common.widget.TaurusButton) bindings[2]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
        , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
        );
    this.rootLayout =  ((ConstraintLayout) bindings[0]);
    // Clears the root view's tag after its slot has been read into rootLayout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 1 (0x2) is the only flag used. Setting it keeps hasPendingBindings true until b
        // clears it.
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
      // Only id 1, the view model, is accepted; other ids return false.
      if (1 == variableId) {
        setViewModel((BaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Only stores the value: no dirty bit is set and no change is notified, so the views are left
    // as they are.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot is read and cleared under the lock but not used afterwards, because no view
      // depends on a bound value.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
