/*
 * Keeps the subscription list in step with its view model by feeding the recycler view's adapter
 * the view model's item list and item binding. The list itself is observed, so edits to it trigger
 * another pass. Changes are recorded as bits in mDirtyFlags: 1 means the list changed, 2 means a
 * new view model was set, and 4 means a full refresh. Setters and change callbacks only set bits
 * and request a rebind, and all view work happens in executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.member.SubscriptionItemViewModel;
import com.sysato.taurus.ui.member.SubscriptionListViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SubscriptionListActivityBindingImpl extends SubscriptionListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with the
     * full-refresh bit. It is read and written only inside synchronized blocks, so a bit set
     * during a binding pass is not lost.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and each value is that view's index in
        // the bindings array. The recycler view, at index 1, is found by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_header_bar, 2);
        sViewsWithIds.put(R.id.error_retry_view, 3);
    }

    public SubscriptionListActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The count of 4 sizes the bindings array: the root is at 0, the recycler view at 1, the
        // title bar at 2 and the error view at 3.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, which is the observable item list registered under id 0 in
        // executeBindings.
        super(bindingComponent, root, 1,
                (ErrorRetryView) bindings[3],
                (RecyclerView) bindings[1],
                (TaurusTitleBar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the layout used to locate bound views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are discarded. The value 4 on its own
            // still matches the mask 7 in executeBindings, so everything is rebound.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((SubscriptionListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings read the new view model's list and item binding.
            // notifyPropertyChanged(1) informs anyone observing this variable.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the item list registered in executeBindings; no other id is
                // tracked.
                return onChangeViewModelDataList((ObservableArrayList<SubscriptionItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataList(ObservableArrayList<SubscriptionItemViewModel> viewModelDataList, int fieldId) {
        // Only a change reported with field id 0 counts. Returning true makes the base class
        // schedule a rebind, while returning false ignores the change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so bits set while the views
            // are being updated schedule a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 使用到的两个变量
        ObservableArrayList<SubscriptionItemViewModel> viewModelDataList = null;
        ItemBinding<SubscriptionItemViewModel> viewModelItemBinding = null;
        // viewModel
        SubscriptionListViewModel viewModel = this.mViewModel;

        // The mask 7 covers all three bits, so any pending change re-reads the view model. If
        // there is no view model, both values stay null.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelDataList = viewModel.getDataList();
                viewModelItemBinding = viewModel.getItemBinding();
            }

            // Moves the listener to the current list, or drops it when the list is null, so
            // changes to a replaced list no longer mark this binding dirty.
            updateRegistration(0, viewModelDataList);
        }
        if ((dirtyFlags & 7L) != 0) {
            // Passes null for the adapter, item ids and view-holder factory, leaving those to the
            // adapter library. For example, a list change (bit 1) with the same view model
            // re-reads the list and hands it over again.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelDataList,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
