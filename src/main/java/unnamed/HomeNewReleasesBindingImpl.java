/*
 * Binds a HomeNewReleases value to its RecyclerView. executeBindings follows homeNewRelease to its
 * NewReleasesSection factory and passes the factory's HomeReleasesBinding, HomeReleasesList and
 * HomeReleasesAdapter to BindingRecyclerViewAdapters.setAdapter. Bit 0x1 of mDirtyFlags comes from
 * edits to the observed releases list, 0x2 from setHomeNewRelease, and 0x4 from invalidateAll. All
 * three lead to the same adapter step, and only 0x4 also resets the item animator.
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
import com.sysato.taurus_main.datasource.data.NewReleasesSection;
import com.sysato.taurus_main.datasource.entity.HomeIndex;
import com.sysato.taurus_main.datasource.entity.HomeNewReleases;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public class HomeNewReleasesBindingImpl extends HomeNewReleasesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // home_release_view is looked up by id into slot 2 and handed to the base class as its
    // HomeCardTitleView.
    sViewsWithIds.put(R.id.home_release_view, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public HomeNewReleasesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the tagged RecyclerView and the id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeNewReleasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, for the releases list.
    super(bindingComponent, root, 1
        , (HomeCardTitleView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    super.recyclerView.setTag(null);
    setRootTag(root);
    // After construction the flags hold 0x4, so the first pass sets the adapter and clears the
    // animator.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing; 0x4 alone already passes both masks in executeBindings.
      mDirtyFlags = 0x4L;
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
    // Unknown ids return false with nothing stored.
    if (BR.homeNewRelease == variableId) {
      setHomeNewRelease((HomeNewReleases) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeNewRelease(@Nullable HomeNewReleases HomeNewRelease) {
    this.mHomeNewRelease = HomeNewRelease;
    synchronized(this) {
      // Set before requestRebind so the scheduled pass sees the new value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.homeNewRelease);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId 0 is the releases list from updateRegistration(0, ...); no other slot
        // exists.
        return onChangeHomeNewReleaseFactoryHomeReleasesList((ObservableArrayList<HomeIndex>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeNewReleaseFactoryHomeReleasesList(ObservableArrayList<HomeIndex> HomeNewReleaseFactoryHomeReleasesList, int fieldId) {
    // Only BR._all marks the list dirty; returning true makes the base class schedule
    // executeBindings.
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
      // Zeroing with the read, under the lock, keeps bits set during the pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sysato.taurus_main.datasource.entity.HomeNewReleases homeNewRelease = mHomeNewRelease;
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter homeNewReleaseFactoryHomeReleasesAdapter = null;
    NewReleasesSection homeNewReleaseFactory = null;
    androidx.databinding.ObservableArrayList<com.sysato.taurus_main.datasource.entity.HomeIndex> homeNewReleaseFactoryHomeReleasesList = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.sysato.taurus_main.datasource.entity.HomeIndex> homeNewReleaseFactoryHomeReleasesBinding = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // A missing value or factory leaves list, adapter and item binding null, and setAdapter
        // still receives them.
        if (homeNewRelease != null) {
          // read homeNewRelease.factory
          homeNewReleaseFactory = homeNewRelease.getFactory();
        }


        if (homeNewReleaseFactory != null) {
          // read homeNewRelease.factory.HomeReleasesList
          homeNewReleaseFactoryHomeReleasesList = homeNewReleaseFactory.getHomeReleasesList();
          // read homeNewRelease.factory.HomeReleasesAdapter
          homeNewReleaseFactoryHomeReleasesAdapter = homeNewReleaseFactory.getHomeReleasesAdapter();
          // read homeNewRelease.factory.HomeReleasesBinding
          homeNewReleaseFactoryHomeReleasesBinding = homeNewReleaseFactory.getHomeReleasesBinding();
        }
        // Slot 0 moves to the current list; a null list leaves slot 0 unwatched, so edits to a
        // dropped list no longer cause rebinds.
        updateRegistration(0, homeNewReleaseFactoryHomeReleasesList);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Gated by 0x4 alone, so setters and list edits leave the animator as it is.
      RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: setHomeNewRelease followed by a list edit before the pass leaves 0x3; 0x3 & 0x7
      // is nonzero and 0x3 & 0x4 is zero, so there is one adapter call and no animator change.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, homeNewReleaseFactoryHomeReleasesBinding, homeNewReleaseFactoryHomeReleasesList, homeNewReleaseFactoryHomeReleasesAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homeNewRelease.factory.HomeReleasesList
      flag 1 (0x2L): homeNewRelease
      flag 2 (0x4L): null
    flag mapping end*/
}
