/*
 * Shows the list section of a HomeCollection in a RecyclerView. setHomeCollection and changes to
 * the observed list each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, reads the factory's item binding, list and
 * adapter, and passes them to the RecyclerView. Observable slot 0 follows the list found by the
 * latest pass, so edits to that list feed back into the same bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.data.CollectionSection;
import com.sysato.taurus_main.datasource.entity.CollectionItem;
import com.sysato.taurus_main.datasource.entity.HomeCollection;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public class HomeCollectionBindingImpl extends MainHomeCollectionViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with id home_recommend_view fills slot 2 of the three-slot mapBindings array and is
    // passed on as the HomeCardTitleView; slot 0 is the root and slot 1 the RecyclerView.
    sViewsWithIds.put(R.id.home_recommend_view, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public HomeCollectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observable slot that executeBindings fills through
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1
        , (HomeCardTitleView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    super.recyclerView.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the all-ones start value with 0x4, which passes both masks in
    // executeBindings, so the first pass also clears the item animator.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.homeCollection == variableId) {
      setHomeCollection((HomeCollection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeCollection(@Nullable HomeCollection HomeCollection) {
    this.homeCollection = HomeCollection;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled pass sees it; notifyPropertyChanged
      // informs listeners on this binding of the new value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.homeCollection);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomeCollectionFactoryList((ObservableArrayList<CollectionItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeCollectionFactoryList(ObservableArrayList<CollectionItem> HomeCollectionFactoryList, int fieldId) {
    // Only a BR._all notice marks the list dirty and returns true, which lets the base class
    // request the rebind; other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing in one locked step means a setter that runs during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sysato.taurus_main.datasource.entity.HomeCollection homeCollection = this.homeCollection;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.sysato.taurus_main.datasource.entity.CollectionItem> homeCollectionFactoryItemBinding = null;
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter homeCollectionFactoryAdapter = null;
    CollectionSection homeCollectionFactory = null;
    androidx.databinding.ObservableArrayList<com.sysato.taurus_main.datasource.entity.CollectionItem> homeCollectionFactoryList = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // A null HomeCollection or factory leaves item binding, list and adapter null, and those
        // nulls still go to updateRegistration and setAdapter.
        if (homeCollection != null) {
          // read homeCollection.factory
          homeCollectionFactory = homeCollection.getFactory();
        }


        if (homeCollectionFactory != null) {
          // read homeCollection.factory.binding
          homeCollectionFactoryItemBinding = homeCollectionFactory.getBinding();
          // read homeCollection.factory.list
          homeCollectionFactoryList = homeCollectionFactory.getList();
          // read homeCollection.factory.adapter
          homeCollectionFactoryAdapter = homeCollectionFactory.getAdapter();
        }
        // Registering on each pass moves the listener to the list just read, or drops it when the
        // list is null, so a replaced list no longer triggers rebinds.
        updateRegistration(0, homeCollectionFactoryList);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Only bit 0x4, set by invalidateAll, reaches this step, so ordinary data changes never
      // touch the animator.
      RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: after setHomeCollection the flags are 0x2; 0x2 & 0x7 is nonzero so the adapter is
      // set again, while 0x2 & 0x4 is zero so the animator step is skipped.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, homeCollectionFactoryItemBinding, homeCollectionFactoryList, homeCollectionFactoryAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homeCollection.factory.list
      flag 1 (0x2L): homeCollection
      flag 2 (0x4L): null
    flag mapping end*/
}
