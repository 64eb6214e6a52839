/*
 * Binds a HomeSysatoDay to its RecyclerView: executeBindings reads the factory's common index
 * binding, list and adapter and hands them to BindingRecyclerViewAdapters.setAdapter. Three dirty
 * bits drive each pass: 0x1 when the observed common index list reports a change, 0x2 when
 * setHomeSysatoDay runs, and 0x4 from invalidateAll. Each trigger sets its bit under the object's
 * lock and asks for a rebind. executeBindings consumes every pending bit at once, so several
 * changes made before the pass runs are handled by one pass.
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
import com.sysato.taurus_main.datasource.data.SysatoDaySection;
import com.sysato.taurus_main.datasource.entity.HomeSysatoDay;
import com.sysato.taurus_main.datasource.entity.HomeIndex;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public class HomeSysatoDayBindingImpl extends HomeSysatoDayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // card_title_view is found by id into slot 2, which becomes the HomeCardTitleView argument;
    // slots 0 and 1 are the root and the RecyclerView, three slots in all.
    sViewsWithIds.put(R.id.card_title_view, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public HomeSysatoDayBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeSysatoDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, is kept for the common index list.
    super(bindingComponent, root, 1
        , (HomeCardTitleView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // mapBindings has already found the root and the RecyclerView through their layout tags, so
    // those tags are cleared here.
    super.recyclerView.setTag(null);
    setRootTag(root);
    // Called last, after every view is stored, so the first pass has each view it touches.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs: 0x4 alone passes both masks below, so earlier bits add
      // nothing.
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
    // Any id other than BR.homeSysatoDay is reported as not set by returning false.
    if (BR.homeSysatoDay == variableId) {
      setHomeSysatoDay((HomeSysatoDay) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeSysatoDay(@Nullable HomeSysatoDay HomeSysatoDay) {
    this.mHomeSysatoDay = HomeSysatoDay;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners on this binding hear of the new value; the dirty bit was set first, so the
    // scheduled pass picks it up.
    notifyPropertyChanged(BR.homeSysatoDay);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomeSysatoDayFactoryCommonIndexList((ObservableArrayList<HomeIndex>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeSysatoDayFactoryCommonIndexList(ObservableArrayList<HomeIndex> HomeSysatoDayFactoryCommonIndexList, int fieldId) {
    // Only a whole-object BR._all change counts; the true result is what makes the base class
    // schedule the rebind.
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
      // The flags are copied and zeroed together under the lock; a change arriving mid-pass sets
      // new bits and is bound on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sysato.taurus_main.datasource.entity.HomeSysatoDay homeSysatoDay = mHomeSysatoDay;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.sysato.taurus_main.datasource.entity.HomeIndex> homeSysatoDayFactoryCommonIndexBinding = null;
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter homeSysatoDayFactoryCommonIndexAdapter = null;
    SysatoDaySection homeSysatoDayFactory = null;
    androidx.databinding.ObservableArrayList<com.sysato.taurus_main.datasource.entity.HomeIndex> homeSysatoDayFactoryCommonIndexList = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // With no HomeSysatoDay, or one whose factory is null, all three values stay null and are
        // still passed on.
        if (homeSysatoDay != null) {
          // read homeSysatoDay.factory
          homeSysatoDayFactory = homeSysatoDay.getFactory();
        }


        if (homeSysatoDayFactory != null) {
          // read homeSysatoDay.factory.commonIndexBinding
          homeSysatoDayFactoryCommonIndexBinding = homeSysatoDayFactory.getCommonIndexBinding();
          // read homeSysatoDay.factory.commonIndexAdapter
          homeSysatoDayFactoryCommonIndexAdapter = homeSysatoDayFactory.getCommonIndexAdapter();
          // read homeSysatoDay.factory.commonIndexList
          homeSysatoDayFactoryCommonIndexList = homeSysatoDayFactory.getCommonIndexList();
        }
        // Slot 0 now watches the list just read; a previous list is unregistered, and a null list
        // leaves nothing watched.
        updateRegistration(0, homeSysatoDayFactoryCommonIndexList);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Reached only after invalidateAll, so the animator is set to null once per full refresh and
      // not on data changes.
      RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: a list change leaves flags 0x1; 0x1 & 0x7 is nonzero, so the adapter call reruns
      // with the factory's current values, while the animator step was skipped.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, homeSysatoDayFactoryCommonIndexBinding, homeSysatoDayFactoryCommonIndexList, homeSysatoDayFactoryCommonIndexAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homeSysatoDay.factory.commonIndexList
      flag 1 (0x2L): homeSysatoDay
      flag 2 (0x4L): null
    flag mapping end*/
}
