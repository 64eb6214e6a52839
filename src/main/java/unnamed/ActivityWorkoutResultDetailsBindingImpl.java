/*
 * Concrete binding for activity_workout_result_details that fills a privately held RecyclerView
 * from the WorkoutResultViewModel. mDirtyFlags uses three bits under synchronized(this): 1 for a
 * field 0 change of the observed data list, 2 from setViewModel and 4 from invalidateAll. b()
 * snapshots and clears them, and when any is set it reads the adapter, data list and item binding
 * from the model. It registers the list under local field 0 and passes all three to d.setAdapter.
 * Changes to that list come back through a(int, Object, int) and set bit 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.model.WorkoutResultViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

@SuppressWarnings("unchecked")
public class ActivityWorkoutResultDetailsBindingImpl extends ActivityWorkoutResultDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 2 to 6; slot 1 is read as the private RecyclerView without an entry here,
     * and slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.fl_bottom, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
        sViewsWithIds.put(R.id.layout_gradient_title, 5);
        sViewsWithIds.put(R.id.error_retry_view, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Kept only in this class because the abstract parent has no RecyclerView field; b() is its
     * only reader here.
     */
    @NonNull
    private final RecyclerView recyclerView;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 4 before any
     * b() call.
     */
    private long mDirtyFlags = -1L;

    public ActivityWorkoutResultDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: root, RecyclerView and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWorkoutResultDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 matches the single data list that b() registers under id 0.
        super(bindingComponent, root, 1, (ErrorRetryView) bindings[6], (FrameLayout) bindings[3],
                (TaurusTitleBar) bindings[5], (NestedScrollView) bindings[2],
                (TaurusTextView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assigned after super because only this subclass declares the field; its tag is then
        // cleared like the root's.
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 4 alone; b() tests & 7, so this still takes the full
            // rebind path.
            mDirtyFlags = 4;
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
            // Only id 1 is accepted; a value that is not a WorkoutResultViewModel throws
            // ClassCastException, and other ids return false.
            setViewModel((WorkoutResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorkoutResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps earlier bits: a pending list change (1) becomes 3, handled by one b().
            mDirtyFlags |= 2;
        }
        // Notifies with property id 1, the same id setVariable uses for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the data list registered in b(); the unchecked cast assumes
                // nothing else is registered under that id.
                return onChangeViewModelDataList((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDataList(ObservableArrayList<Object> viewModelDataList,
            int fieldId) {
        // Field id 0 marks the list dirty and returns true; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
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
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = null;
        WorkoutResultViewModel viewModel = this.viewModel;
        ObservableArrayList<Object> dataList = null;
        OnItemBindClass<Object> itemBinding = null;

        // Taken when any of bits 1, 2 or 4 is set; initial flags 4 give 4 & 7 = 4, so the first
        // pass always reads the model.
        if ((dirtyFlags & 7) != 0) {

            // A null model leaves adapter, list and item binding null, and those nulls still reach
            // the registration and the setAdapter call.
            if (viewModel != null) {
                // read viewModel.adapter
                adapter = viewModel.getAdapter();
                // read viewModel.dataList
                dataList = viewModel.getDataList();
                // read viewModel.itemBinding
                itemBinding = viewModel.getItemBinding();
            }
            // Registers the current list, or null, under local field 0, which a(int, Object, int)
            // routes to onChangeViewModelDataList.
            updateRegistration(0, dataList);
        }
        if ((dirtyFlags & 7) != 0) {
            // Passes the private RecyclerView, the item binding converted by a.toItemBinding, the
            // data list and the adapter, with two null arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), dataList,
                    adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
