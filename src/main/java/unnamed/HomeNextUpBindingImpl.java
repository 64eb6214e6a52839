/*
 * Binds a HomeNextUp value to a RecyclerView inside a LinearLayout; the HomeCardTitleView is held
 * but nothing is bound to it. Three things set a bit in mDirtyFlags and request a rebind: setting
 * the variable, a change to the observed content list, or a full invalidation. executeBindings
 * later takes and clears those bits under the lock, reads the factory's list, item binding and
 * adapter, and hands them to the RecyclerView. The list is registered again as local field 0 on
 * every pass, so onFieldChange only hears the list currently shown.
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
import com.sysato.taurus_main.datasource.data.NextUpSection;
import com.sysato.taurus_main.datasource.entity.HomeNextUp;
import com.sysato.taurus_main.datasource.entity.NextUpContent;
import com.sysato.taurus_main.widget.HomeCardTitleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeNextUpBindingImpl extends HomeNextUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the title view's id at slot 2 of the bindings array, so mapBindings finds that view by
     * id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_plan_view, 2);
    }
    private final LinearLayout mRootView;

    /**
     * Bit 0x1 marks a list change, 0x2 a new homeNextUp and 0x4 a full invalidation. The
     * constructor replaces the starting all-ones value with 0x4.
     */
    private long mDirtyFlags = -1;

    public HomeNextUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the tagged RecyclerView and 2 the title view
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeNextUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the content list observed through updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (HomeCardTitleView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate the views.
        this.recyclerView.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass also clears the item animator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 or 0x2 is dropped; 0x4 & 0x7 is nonzero,
            // so every step of executeBindings still runs.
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
        // Returns false for any other variable id, so the caller can tell this binding does not
        // hold it.
        if (BR.homeNextUp == variableId) {
            setHomeNextUp((HomeNextUp) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeNextUp(HomeNextUp HomeNextUp) {
        // The value is stored before flagging and notifying, so listeners and the coming rebind
        // read the new object.
        this.mHomeNextUp = HomeNextUp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeNextUp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeHomeNextUpFactoryNextUpList((ObservableArrayList<NextUpContent>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeNextUpFactoryNextUpList(ObservableArrayList<NextUpContent> HomeNextUpFactoryNextUpList, int fieldId) {
        // Only a change reported as BR._all marks the list dirty. Returning true tells the base
        // class that a rebind is needed.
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
        // Takes and clears the flags under one lock, so a change that arrives during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeNextUp homeNextUp = this.mHomeNextUp;
        ObservableArrayList<NextUpContent> homeNextUpFactoryNextUpList = null;
        BindingRecyclerViewAdapter<NextUpContent> homeNextUpFactoryNextUpAdapter = null;
        ItemBinding homeNextUpFactoryNextUpBinding = null;

        // Any of the three bits rereads the model. Example: after setHomeNextUp alone the flags
        // are 0x2. 0x2 & 0x7 is nonzero, so the list and adapter are rebound, while 0x2 & 0x4 is
        // zero, so the item animator is left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                // If homeNextUp or its factory is null, the list, adapter and item binding all
                // stay null and are passed on as null.
                if (homeNextUp != null) {
                    // read homeNextUp.factory
                    NextUpSection homeNextUpFactory = homeNextUp.getFactory();


                    if (homeNextUpFactory != null) {
                        // read homeNextUp.factory.nextUpAdapter
                        homeNextUpFactoryNextUpAdapter = homeNextUpFactory.getNextUpAdapter();
                        // read homeNextUp.factory.nextUpBinding
                        homeNextUpFactoryNextUpBinding = homeNextUpFactory.getNextUpBinding();
                        // read homeNextUp.factory.nextUpList
                        homeNextUpFactoryNextUpList = homeNextUpFactory.getNextUpList();
                    }
                }
            // Moves the observer onto the current list, or drops it when the list is null, so
            // changes to a replaced list are no longer heard.
            updateRegistration(0, homeNextUpFactoryNextUpList);
        }
        // Only invalidateAll sets 0x4, so the item animator is cleared on the first pass and after
        // full invalidations, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null
            );
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on the same bits as the read above, so it always gets the values just read,
            // nulls included.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, homeNextUpFactoryNextUpBinding, homeNextUpFactoryNextUpList, homeNextUpFactoryNextUpAdapter
                    , (BindingRecyclerViewAdapter.ItemIds) null
                    , (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

}
