/*
 * Binds a layout made of a LinearLayout and a RecyclerView to a FunctionTestViewModel, handing the
 * view model's item binding, data list and adapter to the RecyclerView. The setter and the change
 * callback only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and does only the work they call for. Bit 0x1 marks a change
 * reported by the observed list, 0x2 a new view model and 0x4 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.test.FunctionTestBean;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class TestListBinding extends FunctionTestBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public TestListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots, index 0 the LinearLayout and index 1 the RecyclerView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private TestListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved; updateRegistration uses it for the data list.
        super(bindingComponent, root, 1
        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 replaces any pending bits and passes both the 0x7 and 0x4
                // checks, so the animator and the adapter are both set.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id changes nothing and returns false.
            if (1 == variableId) {
                setViewModel((com.sysato.taurus.ui.test.FunctionTestViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sysato.taurus.ui.test.FunctionTestViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps other pending bits; 0x2 alone passes the 0x7 check but not 0x4, so the list
            // and adapter are re-read without touching the animator.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataList((androidx.databinding.ObservableArrayList<FunctionTestBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataList(androidx.databinding.ObservableArrayList<FunctionTestBean> ViewModelDataList, int fieldId) {
        // Only fieldId 0 marks the list dirty; true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step lets a change made during the pass set fresh
        // bits for the next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysato.taurus.ui.test.FunctionTestViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<FunctionTestBean> viewModelDataList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, all three locals stay null and reach the adapter call as
                // nulls.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.binding
                    viewModelBinding = viewModel.getBinding();
                    // read viewModel.dataList
                    viewModelDataList = viewModel.getDataList();
                }
                // Slot 0 now watches this list in place of any earlier one; a null list leaves
                // nothing watched.
                updateRegistration(0, viewModelDataList);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Runs only for bit 0x4, so the animator is cleared on the first pass and after
                // invalidateAll, not on list changes.
                RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, (RecyclerView.ItemAnimator) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelBinding, viewModelDataList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
