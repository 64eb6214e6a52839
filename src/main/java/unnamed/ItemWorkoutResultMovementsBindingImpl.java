/*
 * Binds a MovementListViewModel to a RecyclerView by passing the model's item binding, adapter and
 * observable movements list to it. Three dirty bits drive executeBindings: 0x1 when the observed
 * list reports a change, 0x2 when a new model is set, and 0x4 from invalidateAll. Each pass
 * registers a listener on the current list, so later list changes reach onFieldChange.
 * onFieldChange then sets 0x1, which leads to another rebind.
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

import com.sysato.taurus.entity.WorkoutSubSection;
import com.sysato.taurus.ui.workout.result.entity.MovementListViewModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemWorkoutResultMovementsBindingImpl extends ItemWorkoutResultMovementsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemWorkoutResultMovementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutResultMovementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, index 0, for the movements list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movementsRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing clears the other bits. 0x4 alone still passes the 0x7
            // mask, so a full pass rebuilds the adapter and also resets the item animator.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setResultMovements((MovementListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultMovements(@Nullable MovementListViewModel ResultMovements) {
        this.mResultMovements = ResultMovements;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever given the ObservableArrayList passed to updateRegistration,
                // which is what makes this unchecked cast hold.
                return onChangeResultMovementsMovements((ObservableArrayList<WorkoutSubSection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultMovementsMovements(ObservableArrayList<WorkoutSubSection> MovementListViewModelMovements, int fieldId) {
        // Only field id 0 marks the list dirty. Other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovementListViewModel resultMovements = mResultMovements;
        androidx.databinding.ObservableArrayList<WorkoutSubSection> resultMovementsMovements = null;
        ItemBinding movementsRecyclerItemViewBinding = null;
        BindingRecyclerViewAdapter movementsRecyclerItemViewAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the adapter, list and item binding null, and those nulls are
                // still passed to setAdapter below.
                if (resultMovements != null) {
                    // read resultMovements.adapter
                    movementsRecyclerItemViewAdapter = resultMovements.getAdapter();
                    // read resultMovements.movements
                    resultMovementsMovements = resultMovements.getMovements();
                    // read resultMovements.movementBinding
                    movementsRecyclerItemViewBinding = resultMovements.getMovementBinding();
                }
                // Registering null or a different list drops the listener on the previous list, so
                // only the current model's list can trigger rebinds.
                updateRegistration(0, resultMovementsMovements);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only after invalidateAll, so the constructor's first pass clears the item
            // animator. Example: after setResultMovements the dirty value is 0x2, and 0x2 & 0x4 is
            // 0, so the animator is left alone. A list change (0x1) is handled the same way.
            RecyclerViewBindingAdapter.setItemAnimator(this.movementsRecycler, (RecyclerView.ItemAnimator) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.movementsRecycler, movementsRecyclerItemViewBinding, resultMovementsMovements, movementsRecyclerItemViewAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
}
