/*
 * Binds a HomeRecommend value to a RecyclerView under a LinearLayout root. The setter, a change to
 * the observed recommend list and invalidateAll each OR or set a bit in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the bits, reads the list, adapter and item
 * binding from the factory, and passes them to the RecyclerView. Each pass re-registers the
 * current list as local field 0, which is the only id onFieldChange handles.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.datasource.data.RecommendItemModel;
import com.sysato.taurus_main.datasource.data.RecommendModel;
import com.sysato.taurus_main.datasource.entity.HomeRecommend;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeRecommendBindingImpl extends HomeRecommendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because both bound views carry binding tags; nothing is looked up by id.
        sViewsWithIds = null;
    }
    private final LinearLayout mRootView;

    /**
     * Bits: 0x1 list changed, 0x2 homeRecommend replaced, 0x4 full invalidation. The constructor
     * overwrites the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    public HomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 matches the single observed list.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        // Clears the binding tags left on the views after mapping.
        this.recyclerView.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Queues the first pass with only 0x4 set, which still runs every branch of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites earlier bits instead of OR-ing; 0x4 alone already passes the 0x7 checks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id is left untouched and reported as not set.
        if (BR.homeRecommend == variableId) {
            setHomeRecommend((HomeRecommend) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeRecommend(HomeRecommend HomeRecommend) {
        // Stored first, so the rebind requested below reads this value.
        this.homeRecommend = HomeRecommend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeRecommend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the recommend list; other ids are ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeHomeRecommendFactoryList((ObservableArrayList<RecommendItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeRecommendFactoryList(ObservableArrayList<RecommendItemModel> HomeRecommendFactoryList, int fieldId) {
        // Only a BR._all notification marks 0x1; the true result asks the base class to rebind.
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
        // Snapshot and reset under the same lock the setters use, so no bit set concurrently is
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeRecommend homeRecommend = this.homeRecommend;
        ObservableArrayList<RecommendItemModel> homeRecommendFactoryList = null;
        BindingRecyclerViewAdapter<RecommendItemModel> homeRecommendFactoryAdapter = null;
        ItemBinding homeRecommendFactoryBinding = null;

        // Example: a list change alone gives 0x1. 0x1 & 0x7 is nonzero, so the model is reread and
        // the adapter rebound; 0x1 & 0x4 is zero, so the animator step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null homeRecommend or factory leaves all three values null, and they reach
                // setAdapter as null.
                if (homeRecommend != null) {
                    // read homeRecommend.factory
                    RecommendModel homeRecommendFactory = homeRecommend.getFactory();


                    if (homeRecommendFactory != null) {
                        // read homeRecommend.factory.list
                        homeRecommendFactoryList = homeRecommendFactory.getList();
                        // read homeRecommend.factory.adapter
                        homeRecommendFactoryAdapter = homeRecommendFactory.getAdapter();
                        // read homeRecommend.factory.binding
                        homeRecommendFactoryBinding = homeRecommendFactory.getBinding();
                    }
                }
            // Re-registers on the list just read, so a swapped-in list is observed and the old one
            // is released; a null list removes the observer.
            updateRegistration(0, homeRecommendFactoryList);
        }
        // Clears the item animator only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null
            );
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read, so it never runs with values left over from an
            // earlier pass.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, homeRecommendFactoryBinding, homeRecommendFactoryList, homeRecommendFactoryAdapter
                    , (BindingRecyclerViewAdapter.ItemIds) null
                    , (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

}
