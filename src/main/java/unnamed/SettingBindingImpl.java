/*
 * Binds activity_setting by mapping the root LinearLayout and one included item layout into a
 * two-slot array. It then forwards the view model into the nested binding. Pending work is kept as
 * bits in mDirtyFlags: invalidateAll and setViewModel set bits and then call c. A change on local
 * field 0 of the included binding sets bit 0. b takes a snapshot of the bits, clears them under
 * the lock, and passes the view model down only when bit 2 or bit 3 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.PersonalSettingViewModel;
import com.sysato.taurus.ui.personal.SettingActivity;

public class SettingBindingImpl extends SettingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root. The include named item_setting_layout goes into slot 1, which the
    // private constructor casts to SettingItemBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"item_setting_layout"},
            new int[] {1},
            new int[] {R.layout.item_setting_layout});
    // No other view ids are captured, so the array holds only the root and the include.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public SettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 2 matches the slots set in the static block: the root at 0 and the include at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observable slot, id 0. a(int, Object, int) sends changes
    // on that slot to onChangeIncludeItems.
    super(bindingComponent, root, 1
        , (SettingItemBinding) bindings[1]
        );
    this.rootLayout =  ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first b pass forwards whatever view model is present, even
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigning 0x8 clears bits 0 and 2. Bit 3 alone still passes the 0xc test in b, so
        // nothing that b needs is lost.
        mDirtyFlags = 8L;
    }
    // Also resets the nested binding, so its own expressions are recomputed and not only the view
    // model handed to it.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any set bit counts, including bit 0, which b never tests.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings are still pending while the nested binding has unapplied work, even if this binding
    // has none.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 24 selects the listener and id 1 the view model. Any other id returns false to signal
      // that it was not handled.
      if (24 == variableId) {
        setListener((SettingActivity) variable);
      }
      else if (1 == variableId) {
        setViewModel((PersonalSettingViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable SettingActivity Listener) {
    // Sets no dirty bit, so a new listener by itself schedules no rebind.
    this.mListener = Listener;
  }

  @Override
  public void setViewModel(@Nullable PersonalSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 2 (0x4) is the view-model bit. Against the 0xc mask in b, it causes setViewModel on
      // the included binding.
      mDirtyFlags |= 0x4L;
    }
    // Property id 1 is the same id that setVariable uses for the view model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the nested binding uses the same lifecycle as this one.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is observed; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeItems((SettingItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeItems(SettingItemBinding IncludeItems, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets bit 0 and returns true; other fields of the included binding are
      // ignored.
      case 0: {
        synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot and clear happen together under the lock. Bits set during this pass then stay
      // for the next pass and are not wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sysato.taurus.ui.personal.PersonalSettingViewModel viewModel = mViewModel;

    // For example, after only setViewModel the flags are 0x4, and 0x4 & 0xc is nonzero, so the
    // view model is forwarded. After only an included change the flags are 0x1, and 0x1 & 0xc is
    // 0, so it is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
      this.includedLayout.setViewModel(viewModel);
    }
    // Runs on every pass, whether or not the view model was forwarded.
    executeBindingsOn(includedLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): IncludeItems
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
