/*
 * Binds a HomeWhatIsNew value to a RecyclerView that is itself the layout's root, so no separate
 * root view is kept. The setter, a change to the observed news list and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, reads the
 * factory's news list, adapter and item binding, and passes them to the RecyclerView. It
 * re-registers the list as local field 0 each time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.datasource.data.BannerModel;
import com.sysato.taurus_main.datasource.entity.HomeBanner;
import com.sysato.taurus_main.datasource.entity.HomeWhatIsNew;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeWhatIsNewBindingImpl extends HomeWhatIsNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the only bound view is found by its tag.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 news list changed, 0x2 homeWhatIsNew replaced, 0x4 full invalidation. The
     * constructor overwrites the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    public HomeWhatIsNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view, which is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeWhatIsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the news list.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[0]
        );
        // Clears the binding tag on the RecyclerView, which is also the root.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with 0x4, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits; nothing is lost, since 0x4 passes all three checks.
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
        // Other variable ids are ignored and reported as not set.
        if (BR.homeWhatIsNew == variableId) {
            setHomeWhatIsNew((HomeWhatIsNew) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeWhatIsNew(HomeWhatIsNew HomeWhatIsNew) {
        // Stored before flagging, so the rebind reads this value.
        this.homeWhatIsNew = HomeWhatIsNew;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeWhatIsNew);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the news list; other ids return false.
        switch (localFieldId) {
        case 0 :
            return onChangeHomeWhatIsNewFactoryHomeNews((ObservableArrayList<HomeBanner>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeWhatIsNewFactoryHomeNews(ObservableArrayList<HomeBanner> HomeWhatIsNewFactoryHomeNews, int fieldId) {
        // Only a BR._all notification sets 0x1; the true result asks the base class to rebind.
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
        // Takes and clears under the lock, so changes made during the pass set fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeWhatIsNew homeWhatIsNew = this.homeWhatIsNew;
        ObservableArrayList<HomeBanner> homeWhatIsNewFactoryHomeNews = null;
        BindingRecyclerViewAdapter<HomeBanner> homeWhatIsNewFactoryHomeNewsAdapter = null;
        ItemBinding homeWhatIsNewFactoryHomeNewsBinding = null;

        // Example: flags 0x1 after a list change; 0x1 & 0x7 is nonzero, so the model is reread and
        // the adapter reset, but 0x1 & 0x4 is zero, so the animator step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null homeWhatIsNew or factory leaves all three values null, and they reach
                // setAdapter as null.
                if (homeWhatIsNew != null) {
                    // read homeWhatIsNew.factory
                    BannerModel homeWhatIsNewFactory = homeWhatIsNew.getFactory();


                    if (homeWhatIsNewFactory != null) {
                        // read homeWhatIsNew.factory.homeNewBinding
                        homeWhatIsNewFactoryHomeNewsBinding = homeWhatIsNewFactory.getHomeNewBinding();
                        // read homeWhatIsNew.factory.homeNews
                        homeWhatIsNewFactoryHomeNews = homeWhatIsNewFactory.getHomeNews();
                        // read homeWhatIsNew.factory.bannerAdapter
                        homeWhatIsNewFactoryHomeNewsAdapter = homeWhatIsNewFactory.getBannerAdapter();
                    }
                }
            // Observes the list just read and drops any earlier one; a null list removes the
            // observer.
            updateRegistration(0, homeWhatIsNewFactoryHomeNews);
        }
        // Runs only after invalidateAll, including the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null
            );
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Same mask as the read, so it always uses this pass's values.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, homeWhatIsNewFactoryHomeNewsBinding, homeWhatIsNewFactoryHomeNews, homeWhatIsNewFactoryHomeNewsAdapter
                    , (BindingRecyclerViewAdapter.ItemIds) null
                    , (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

}
