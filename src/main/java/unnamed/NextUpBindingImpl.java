/*
 * Binds a layout holding a back icon and a RecyclerView to a CourseViewModel, and fills the list
 * from the item binding, observable list and adapter that the view model's factory returns. A long
 * bit mask records what changed: 0x1 means the observed list, 0x2 means a new view model, and 0x4
 * means the full invalidation run at construction. The setter and the list observer only set bits
 * and request a rebind. executeBindings later takes the mask and clears it under the same lock,
 * then reapplies the adapter when any of the three bits is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.data.NextUpSection;
import com.sysato.taurus_main.datasource.entity.NextUpContent;
import com.sysato.taurus_main.home.model.CourseViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class NextUpBindingImpl extends NextUpListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 2 of the bindings array is found by the back icon's view id; the root and the
    // RecyclerView take slots 0 and 1 without an entry here.
    sViewsWithIds.put(R.id.left_back_icon, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // state
  private long dirtyFlags = -1L;

  public NextUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the RecyclerView, 2 the back icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NextUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, slot 0, which executeBindings points at the factory's next-up
    // list.
    super(bindingComponent, root, 1,

        (ImageView) bindings[2], (RecyclerView) bindings[1]);
    rootLayout = (LinearLayout) bindings[0] ;
    // Tags are reset on the root and on the list, the views that hold bound values; setRootTag
    // below then ties the root to this binding.
    rootLayout.setTag(null);
    recyclerView.setTag(null);

    setRootTag(root);

    // rebind dirty targets
    invalidateAll();
  }

  /**
   * @param variableId id of the variable to be set
   * @param variable new value
   * @return true if the variable is set, false if there is no variable
   *     corresponding to {@code variableId}.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // The cast means a value of another type passed under BR.viewModel throws ClassCastException
      // instead of returning false.
      setViewModel((CourseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CourseViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The field is assigned before the bit is set, so a pass triggered by this bit always sees
      // the new view model.
      dirtyFlags |= 0b10;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Marks every binding dirty and requests a re-bind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so pending bits are replaced by 0x4. Because the adapter
      // check uses 0x7, 0x4 alone still rebinds the list and also resets the item animator.
      dirtyFlags = 0b100L;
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
    // Slot 0 is the only registered field; notifications for any other slot return false and
    // trigger nothing.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelFactoryNextUpList((ObservableArrayList<NextUpContent>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFactoryNextUpList(ObservableArrayList<NextUpContent> ViewModelFactoryNextUpList, int fieldId) {
    // Only a BR._all notification sets bit 0x1 and asks for a rebind; any other field id is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies the dirty bindings to the views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed in one locked step, so bits set while this pass runs survive
      // for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // local field variables
    CourseViewModel viewModel = this.mViewModel;
    ItemBinding viewModelFactoryNextUpBinding = null;
    BindingRecyclerViewAdapter viewModelFactoryNextUpAdapter = null;
    ObservableArrayList viewModelFactoryNextUpList = null;

    // Example: a list change leaves mask 0x1, and 0x1 & 0x7 is nonzero, so the factory values are
    // read again. A null view model or null factory leaves all three values null.
    if ((dirtyFlags & 0x7L) != 0L) {
      NextUpSection viewModelFactory = null;
      if (viewModel != null) {
        viewModelFactory = viewModel.getFactory();
      }
      if (viewModelFactory != null) {
        viewModelFactoryNextUpBinding = viewModelFactory.getNextUpBinding();
        viewModelFactoryNextUpList = viewModelFactory.getNextUpList();
        viewModelFactoryNextUpAdapter = viewModelFactory.getNextUpAdapter();
      }
      // Re-registering slot 0 each time moves the observer to whatever list the factory now
      // returns, or to null when there is none.
      updateRegistration(0, viewModelFactoryNextUpList);
    }
    if ((dirtyFlags & 0x4L) != 0L) {
      // Only bit 0x4 reaches this, and only invalidateAll sets it, so the item animator is cleared
      // on full invalidation but not on list or view model changes.
      RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null);
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      // The three factory values, any of which may be null, go to setAdapter together; item ids
      // and the view holder factory are always null.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelFactoryNextUpBinding, viewModelFactoryNextUpList, viewModelFactoryNextUpAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
}
