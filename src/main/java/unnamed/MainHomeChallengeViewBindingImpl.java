/*
 * Binds a HomeChallenge to the section's recycler view by reading its ChallengeSection and handing
 * that section's item binding, observable list and adapter to
 * BindingRecyclerViewAdapters.setAdapter. Two paths mark it dirty: setHomeChallenge sets bit 0x2,
 * and a change to the observed list arrives through onFieldChange and sets 0x1. executeBindings
 * snapshots and clears the bits, re-registers the current list in observer slot 0 and reapplies
 * the adapter; a full rebind also clears the item animator.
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
import com.sysato.taurus_main.datasource.data.ChallengeSection;
import com.sysato.taurus_main.datasource.entity.HomeChallenge;
import com.sysato.taurus_main.datasource.entity.HomeIndex;
import com.sysato.taurus_main.widget.HomeCardTitleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MainHomeChallengeViewBindingImpl extends MainHomeChallengeViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card title has an id but no expression; of the three slots mapBindings fills, 0 is
        // the root, 1 the recycler view and 2 the title.
        sViewsWithIds.put(R.id.home_challenge_view, 2);
    }
    // views
    private final LinearLayout rootLayout;
    // dirty bits: 0x1 challenge list changed, 0x2 homeChallenge changed, 0x4 full rebind requested
    private long mDirtyFlags = -1L;

    public MainHomeChallengeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainHomeChallengeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field slot; slot 0 holds the challenge list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (HomeCardTitleView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so its value is the list.
                return onChangeHomeChallengeFactoryHomeChallengeList((ObservableArrayList<HomeIndex>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeChallengeFactoryHomeChallengeList(ObservableArrayList<HomeIndex> HomeChallengeFactoryHomeChallengeList, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.homeChallenge == variableId) {
            setHomeChallenge((HomeChallenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeChallenge(HomeChallenge HomeChallenge) {
        this.homeChallenge = HomeChallenge;
        synchronized(this) {
            // Example: with no pending bits, this sets 0x2; the next pass sees 0x2 & 0x7 nonzero
            // and reapplies the adapter but skips the item animator, since 0x4 is clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeChallenge);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                // Copying and clearing under one lock means a change racing with this pass
                // re-marks its bit for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0x0L;
        }
        ItemBinding<HomeIndex> homeChallengeFactoryHomeChallengeBinding = null;
        androidx.databinding.ObservableArrayList<com.sysato.taurus_main.datasource.entity.HomeIndex> homeChallengeFactoryHomeChallengeList = null;
        BindingRecyclerViewAdapter<HomeIndex> homeChallengeFactoryHomeChallengeAdapter = null;

        HomeChallenge HomeChallenge = homeChallenge;

        // A null HomeChallenge or a null factory leaves binding, list and adapter null, and those
        // nulls are still passed to setAdapter.
        if ((dirtyFlags & 0x7L) != 0) {
                ChallengeSection ChallengeSection = null;
            if (HomeChallenge != null) {
                // read HomeChallenge.getFactory()
                ChallengeSection = HomeChallenge.getFactory();
            }

            if ((ChallengeSection) != null) {
                // read HomeChallengeFactory.getHomeChallengeAdapter()
                homeChallengeFactoryHomeChallengeAdapter = ChallengeSection.getHomeChallengeAdapter();
                // read HomeChallengeFactory.getHomeChallengeList()
                homeChallengeFactoryHomeChallengeList = ChallengeSection.getHomeChallengeList();
                // read HomeChallengeFactory.getHomeChallengeBinding()
                homeChallengeFactoryHomeChallengeBinding = ChallengeSection.getHomeChallengeBinding();
            }

                // observe the challenge list so its changes trigger a rebind
                updateRegistration(0, homeChallengeFactoryHomeChallengeList);
        }
        // invalidateAll in the constructor sets bit 0x4, so this runs on the first pass and again
        // only after later invalidateAll calls.
        if ((dirtyFlags & 0x4L) != 0) {
                RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView,
                        (RecyclerView.ItemAnimator) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs on any of the three bits, so a list change, a new HomeChallenge or a full
                // rebind all hand the current values to setAdapter.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, homeChallengeFactoryHomeChallengeBinding,
                        homeChallengeFactoryHomeChallengeList,
                        homeChallengeFactoryHomeChallengeAdapter, (BindingRecyclerViewAdapter.ItemIds) null,
                        (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
