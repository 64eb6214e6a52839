/*
 * Binds a RecyclerView to a RouteIndexViewModel's item binding, adapter and observable list of
 * RouteIndexBean entries. Mutations to the list arrive through registration slot 0 and set a dirty
 * bit. setViewModel and invalidateAll set their own bits. Any of the three makes executeBindings
 * reread all three values from the view model and hand them to
 * BindingRecyclerViewAdapters.setAdapter. Only a full invalidation also clears the list's item
 * animator.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.test.RouteIndexBean;
import com.sysato.taurus.ui.test.RouteIndexViewModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RouteIndexBindingImpl extends RouteIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is not listed because it is found by tag at slot 1. The root takes slot
        // 0, and these ids take slots 2 to 4.
        sViewsWithIds.put(R.id.title_header_bar, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.btn_go, 4);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final RecyclerView routeList;

    /**
     * Bit meanings: 0x1 means the data list changed, 0x2 the view model was set, and 0x4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public RouteIndexBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private RouteIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the observed data list.
        super(bindingComponent, root, 1
                , (TaurusButton) bindings[4]
                , (EditText) bindings[3]
                , (TaurusTitleBar) bindings[2]
        );

        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        // routeList has no public field, so it is kept privately and used only from
        // executeBindings.
        routeList = (RecyclerView) bindings[1];
        routeList.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((RouteIndexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RouteIndexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked cast holds because only getDataList's result is registered in slot
                // 0.
                return onChangeViewModelDataList((ObservableArrayList<RouteIndexBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDataList(ObservableArrayList<RouteIndexBean> viewModelDataList, int fieldId) {
        // fieldId 0 is how the binding library reports any change to the observed object. It sets
        // 0x1, which falls inside the 0x7 masks, so the adapter is set again.
        if (fieldId == 0) {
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
        BindingRecyclerViewAdapter<RouteIndexBean> viewModelAdapter = null;
        ObservableArrayList<RouteIndexBean> viewModelDataList = null;
        RouteIndexViewModel viewModel = this.viewModel;
        ItemBinding<RouteIndexBean> viewModelBinding = null;

        // 0x7 covers all three bits, so a list change, a new view model or an invalidation all
        // reread the adapter, the item binding and the list together.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getAdapter()
                viewModelAdapter = viewModel.getAdapter();
                // read viewModel.getBinding()
                viewModelBinding = viewModel.getBinding();
                // read viewModel.getDataList()
                viewModelDataList = viewModel.getDataList();
            }
            // With no view model, a null list is registered, which releases any list watched
            // before.
            updateRegistration(0, viewModelDataList);


        }
        // Only on full invalidation, so the animator is cleared once rather than on every list
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewBindingAdapter.setItemAnimator(this.routeList, (RecyclerView.ItemAnimator) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When there is no view model, binding, list and adapter are all passed as null
            // together.
            BindingRecyclerViewAdapters.setAdapter(this.routeList, viewModelBinding, viewModelDataList, viewModelAdapter,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
