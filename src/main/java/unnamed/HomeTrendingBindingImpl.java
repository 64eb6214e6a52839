/*
 * Binds a HomeTrending value to a RecyclerView in a LinearLayout; a HomeCardTitleView, found by
 * id, is held without being bound. Three triggers set bits in mDirtyFlags and request a rebind:
 * the setter, a change to the observed index list, and invalidateAll. executeBindings takes and
 * clears the bits, then reads the factory's common index list, adapter and item binding and hands
 * them to the RecyclerView. The list it reads becomes local field 0, the only field onFieldChange
 * responds to.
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
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.data.TrendingModel;
import com.sysato.taurus_main.datasource.entity.HomeIndex;
import com.sysato.taurus_main.datasource.entity.HomeTrending;
import com.sysato.taurus_main.widget.HomeCardTitleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeTrendingBindingImpl extends HomeTrendingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view has no binding tag, so its id is mapped to slot 2 for mapBindings to
        // find.
        sViewsWithIds.put(R.id.home_trending_view, 2);
    }
    private final LinearLayout mRootView;

    /**
     * Bits: 0x1 index list changed, 0x2 homeTrending replaced, 0x4 full invalidation. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    public HomeTrendingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root LinearLayout, 1 RecyclerView, 2 title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeTrendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the index list registered in executeBindings.
        super(bindingComponent, root, 1
                , (HomeCardTitleView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Only the tagged views have their tags cleared; the title view was found by id.
        this.recyclerView.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with 0x4, which also clears the item animator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits; 0x4 alone passes every check in executeBindings.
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
        // Any other variable id returns false and changes nothing.
        if (BR.homeTrending == variableId) {
            setHomeTrending((HomeTrending) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeTrending(HomeTrending HomeTrending) {
        // Assigned before flagging, so the requested rebind sees the new value.
        this.homeTrending = HomeTrending;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeTrending);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the index list; any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeHomeTrendingFactoryCommonIndexList((ObservableArrayList<HomeIndex>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeTrendingFactoryCommonIndexList(ObservableArrayList<HomeIndex> HomeTrendingFactoryCommonIndexList, int fieldId) {
        // Marks 0x1 only for a BR._all notification; returning true lets the base class schedule
        // the rebind.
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
        // Read and reset together under the lock, so bits set during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeTrending homeTrending = this.homeTrending;
        ObservableArrayList<HomeIndex> homeTrendingFactoryCommonIndexList = null;
        BindingRecyclerViewAdapter<HomeIndex> homeTrendingFactoryCommonIndexAdapter = null;
        ItemBinding homeTrendingFactoryCommonIndexBinding = null;

        // Any bit rereads the model. Example: flags 0x6 after invalidateAll and a setter call give
        // nonzero results for both 0x6 & 0x7 and 0x6 & 0x4, so the model is reread, the animator
        // cleared and the adapter set.
        if ((dirtyFlags & 0x7L) != 0) {


                // If homeTrending or its factory is null, the list, adapter and item binding stay
                // null and are passed on that way.
                if (homeTrending != null) {
                    // read homeTrending.factory
                    TrendingModel homeTrendingFactory = homeTrending.getFactory();


                    if (homeTrendingFactory != null) {
                        // read homeTrending.factory.commonIndexAdapter
                        homeTrendingFactoryCommonIndexAdapter = homeTrendingFactory.getCommonIndexAdapter();
                        // read homeTrending.factory.commonIndexBinding
                        homeTrendingFactoryCommonIndexBinding = homeTrendingFactory.getCommonIndexBinding();
                        // read homeTrending.factory.commonIndexList
                        homeTrendingFactoryCommonIndexList = homeTrendingFactory.getCommonIndexList();
                    }
                }
            // Moves observation to the list just read, or removes it when the list is null, so a
            // replaced list stops triggering rebinds.
            updateRegistration(0, homeTrendingFactoryCommonIndexList);
        }
        // Reached only through invalidateAll, so ordinary data changes leave the animator as it
        // is.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null
            );
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Guarded by the same mask as the read, so it always uses the values from this pass.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, homeTrendingFactoryCommonIndexBinding, homeTrendingFactoryCommonIndexList, homeTrendingFactoryCommonIndexAdapter
                    , (BindingRecyclerViewAdapter.ItemIds) null
                    , (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

}
