/*
 * Concrete binding for activity_workout_ending that keeps the RecyclerView in step with the
 * model's ending list. mDirtyFlags uses three bits under synchronized(this): 1 when the observed
 * list reports field 0, 2 from setViewModel, 4 from invalidateAll. b() snapshots and clears the
 * bits, and if any of the three is set it reads the adapter, item binding and list from the model.
 * It then registers the list as local field 0, so that list's later notifications return through
 * a(int, Object, int), and hands all three values to d.setAdapter.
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
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassTitleBar;
import com.sysato.taurus.ui.workout.ending.model.WorkoutEndingViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

@SuppressWarnings("unchecked")
public class ActivityWorkoutEndingBindingImpl extends ActivityWorkoutEndingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 2 to 6; slot 1 has no entry here yet is read as the RecyclerView in the
     * constructor, and slot 0 is the root ConstraintLayout.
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
     * All bits start set; the constructor's invalidateAll then replaces them with 4, which still
     * passes the & 7 test in b().
     */
    private long mDirtyFlags = -1L;

    public ActivityWorkoutEndingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the RecyclerView at 1, and the five mapped ids at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWorkoutEndingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the one list registered under local field id 0
        // in b().
        super(bindingComponent, root, 1, (ErrorRetryView) bindings[6], (FrameLayout) bindings[3],
                (WorkoutEndingClassTitleBar) bindings[5], (NestedScrollView) bindings[2],
                (RecyclerView) bindings[1], (TaurusTextView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // recyclerView here is the inherited public field that super assigned just above, so this
        // line must follow the super call.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, dropping bits 1 and 2; because b() tests & 7, bit 4 alone still
            // forces the full rebind path.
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
            // Id 1 is the only accepted variable; a value that is not a WorkoutEndingViewModel
            // throws ClassCastException, and other ids return false.
            setViewModel((WorkoutEndingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorkoutEndingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs in bit 2 so a pending list change is kept: flags 1 become 3, and a single b()
            // handles both.
            mDirtyFlags |= 2;
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the list that b() registers; the unchecked cast relies on
                // nothing else being registered under that id.
                return onChangeViewModelEndingList((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEndingList(ObservableArrayList<Object> viewModelEndingList, int fieldId) {
        // Only field id 0 marks the list dirty with bit 1 and returns true; other ids change
        // nothing and return false.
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
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelEndingAdapter = null;
        WorkoutEndingViewModel viewModel = this.viewModel;
        OnItemBindClass<Object> viewModelEndingBinding = null;
        ObservableArrayList<Object> viewModelEndingList = null;

        // Any of bits 1, 2 or 4 leads here; with flags 2 after setViewModel, 2 & 7 is 2, so the
        // model is read again.
        if ((dirtyFlags & 7) != 0) {

            // With a null model the three locals stay null and are still passed on, so local field
            // 0 is registered with null and setAdapter receives nulls.
            if (viewModel != null) {
                // read viewModel.endingAdapter
                viewModelEndingAdapter = viewModel.getEndingAdapter();
                // read viewModel.endingBinding
                viewModelEndingBinding = viewModel.getEndingBinding();
                // read viewModel.endingList
                viewModelEndingList = viewModel.getEndingList();
            }
            // Registers the current list, or null, under local field 0, the id that a(int, Object,
            // int) routes to onChangeViewModelEndingList.
            updateRegistration(0, viewModelEndingList);
        }
        if ((dirtyFlags & 7) != 0) {
            // Receives the RecyclerView, the item binding converted by a.toItemBinding, the list
            // and the model's adapter, plus two null arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelEndingBinding),
                    viewModelEndingList, viewModelEndingAdapter,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
