/*
 * Binds a WorkoutContentViewModel to the custom workout info layout. It fills five text views from
 * the model, its WorkoutResult and that result's WorkoutRecord. setResultCustomClassInfo or
 * invalidateAll raises a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under the lock, walks the three-level chain with a null check at each step, and sets
 * every text. The guidelines, the frame and the rotation view are only located, never written.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.workout.result.entity.WorkoutContentViewModel;
import com.sysato.taurus.widget.NineGridRotationView;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ResultCustomWorkoutInfoBindingImpl extends ResultCustomWorkoutInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding tags map to slots 6 to 9 by id; tagged views fill slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_nine_grid_rotation, 6);
        sViewsWithIds.put(R.id.view_nine_grid_rotation, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline_49, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ResultCustomWorkoutInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots in total: the root and five text views, then four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ResultCustomWorkoutInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the content name and slot 1 the class label; the constructor order does not
        // follow slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (TaurusTextView) bindings[2]
            , (TaurusTextView) bindings[1]
            , (SysatoNumberView) bindings[3]
            , (TaurusTextView) bindings[4]
            , (TaurusTextView) bindings[5]
            , (NineGridRotationView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentNameView.setTag(null);
        this.classLabelView.setTag(null);
        this.totalMovementsView.setTag(null);
        this.totalMovementsTipView.setTag(null);
        this.completedTimeView.setTag(null);
        setRootTag(root);
        // Starts with only bit 1 set, replacing the all-ones field value, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is routed to the setter; any other id returns false.
        if (49 == variableId) {
            setResultCustomClassInfo((WorkoutContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultCustomClassInfo(WorkoutContentViewModel ResultCustomClassInfo) {
        this.customClassInfo = ResultCustomClassInfo;
        synchronized(this) {
            // Using OR keeps a pending invalidateAll bit while marking the model as changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentName = null;
        WorkoutContentViewModel customClassInfo = this.customClassInfo;
        String classLabel = null;
        String totalMovementsTip = null;
        // Defaults to 0, so a missing model or result still yields a number.
        long totalMovementLong = 0;
        String completedTimeStr = null;
        String totalMovements = null;
        WorkoutResult workoutResult = null;
        WorkoutRecord workoutRecord = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // Each level is read only when the one above it is non-null. A null at any step leaves
            // the deeper values at their defaults.
            if (customClassInfo != null) {
                // read customClassInfo.classLabel
                classLabel = customClassInfo.getClassLabel();
                // read customClassInfo.workoutResult
                workoutResult = customClassInfo.getWorkoutResult();
            }


            if (workoutResult != null) {
                // read workoutResult.totalMovementsTip
                totalMovementsTip = workoutResult.getTotalMovementsTip();
                // read workoutResult.workoutRecord
                workoutRecord = workoutResult.getWorkoutRecord();
                // read customClassInfo.workoutResult.totalMovementLong()
                totalMovementLong = workoutResult.totalMovementLong();
            }


            if (workoutRecord != null) {
                // read customClassInfo.workoutResult.workoutRecord.contentName
                contentName = workoutRecord.getContentName();
                // read customClassInfo.workoutResult.workoutRecord.completedTimeStr
                completedTimeStr = workoutRecord.getCompletedTimeStr();
            }


            // Runs even when the chain is broken. A null customClassInfo therefore gives
            // totalMovements "0" rather than null, while the other four texts stay null.
            totalMovements = String.valueOf(totalMovementLong);
        }
        // Same mask as above, covering bit 0 from the setter and bit 1 from invalidateAll. For
        // example, the snapshot of 0x2 left by the constructor sends all five values to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameView, contentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classLabelView, classLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalMovementsView, totalMovements);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalMovementsTipView, totalMovementsTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedTimeView, completedTimeStr);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customClassInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
