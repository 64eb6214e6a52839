/*
 * Connects a RecommendItemModel to the recycler by reading the model's item list, adapter and item
 * binding and handing them to BindingRecyclerViewAdapters.setAdapter. Unlike the other items it
 * observes a field: the ObservableArrayList is registered as local field 0. A whole-list change
 * therefore sets bit 0x1 and schedules a rebind, just as a new model (0x2) or a full invalidation
 * (0x4) does.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.data.RecommendItemModel;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public class HomeRecommendItemBindingImpl extends HomeRecommendItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_card_title_view, 2);
        sViewsWithIds.put(R.id.tv_show_more, 3);
    }
    private final LinearLayout rootLayout;

    public HomeRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the item list is the one observed field. The
        // recycler sits at slot 1 with a bound expression; the title and show-more views are found
        // only by id, at slots 2 and 3.
        super(bindingComponent, root, 1, (com.sysato.taurus_main.widget.HomeCardTitleView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.recommend == variableId) {
            setRecommend((com.sysato.taurus_main.datasource.data.RecommendItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(RecommendItemModel Recommend) {
        this.mRecommend = Recommend;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendHomeRecommendList((androidx.databinding.ObservableArrayList<com.sysato.taurus_main.datasource.entity.HomeIndex>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendHomeRecommendList(androidx.databinding.ObservableArrayList<com.sysato.taurus_main.datasource.entity.HomeIndex> RecommendHomeRecommendList, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1; returning true tells ViewDataBinding to
        // request a rebind, and any other field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<HomeIndex> recommendHomeRecommendAdapter = null;
        ObservableArrayList<HomeIndex> recommendHomeRecommendList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<HomeIndex> recommendHomeRecommendBinding = null;
        com.sysato.taurus_main.datasource.data.RecommendItemModel recommend = mRecommend;

        // The 0x7 mask covers all three bits, so any of them rereads the model; with a null model
        // the list, adapter and item binding all stay null.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (recommend != null) {
                        // read recommend.homeRecommendList
                        recommendHomeRecommendList = recommend.getHomeRecommendList();
                        // read recommend.homeRecommendAdapter
                        recommendHomeRecommendAdapter = recommend.getHomeRecommendAdapter();
                        // read recommend.homeRecommendBinding
                        recommendHomeRecommendBinding = recommend.getHomeRecommendBinding();
                    }
                    // Moves observation of slot 0 to the current list: the previous list is
                    // unregistered and the new one, if not null, is watched, so replacing the
                    // model also moves the listener.
                    updateRegistration(0, recommendHomeRecommendList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation clears the item animator, so this runs on the first bind
            // but not when just the model changes: setRecommend alone sets 0x2, and 0x2 & 0x4 is
            // 0.
            RecyclerViewBindingAdapter.setItemAnimator(this.recommendRecycler, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits; a list-only change (0x1) passes the same adapter and
            // item binding again together with the list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recommendRecycler, recommendHomeRecommendBinding, recommendHomeRecommendList, recommendHomeRecommendAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flags: 0x1 recommend.homeRecommendList changed, 0x2 recommend changed, 0x4 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
