/*
 * Implements the ongoing-program binding by mapping the layout's views into ten slots. Each pass
 * reads the entity's click command and its workoutProgram to set the card click handler, the
 * program name and the completed and total course counts. setEndingProgramOngoing and
 * invalidateAll record bits in mDirtyFlags (0x1 for a changed entity, 0x2 for a full refresh) and
 * request a rebind. executeBindings snapshots and clears those bits under the lock before reading.
 * The root layout is passed into the parent constructor from slot 0 rather than kept as a private
 * field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.R;

public class WorkoutEndingProgramOngoingBindingImpl extends WorkoutEndingProgramOngoingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are mapped by id into slots 4 to 9. Slots 1 to 3 hold the name and count
        // views, and slot 0 holds the root.
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.tv_program_progress, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.program_progress_view, 7);
        sViewsWithIds.put(R.id.plan_progress_lottie, 8);
        sViewsWithIds.put(R.id.plan_week_tips, 9);
    }

    public WorkoutEndingProgramOngoingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates ten slots, 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkoutEndingProgramOngoingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[8]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            , (com.sysato.taurus_common.widget.PlanTimeStampView) bindings[7]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[2]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (View) bindings[6]
            );
        // The root's tag is cleared too, because the binding writes to it through the click
        // command.
        this.rootLayout.setTag(null);
        this.completedCountView.setTag(null);
        this.totalCountView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the click adapter and texts are applied once even before an
        // entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, collapsing pending bits into the full-refresh bit,
                // which executeBindings treats like a change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; no child bindings exist to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 39 is handled, and other ids return false. A non-null value of the wrong type
        // throws ClassCastException.
        if (39 == variableId) {
            setEndingProgramOngoing((com.sysato.taurus.ui.workout.ending.entity.SimpleProgramEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingProgramOngoing(@Nullable com.sysato.taurus.ui.workout.ending.entity.SimpleProgramEndingEntity EndingProgramOngoing) {
        this.endingProgramOngoing = EndingProgramOngoing;
        synchronized(this) {
            // OR keeps a pending 0x2, so the flags become 0x3 when the entity is set before the
            // first pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 39 are notified before the rebind is requested.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setter that runs during this pass schedule a fresh
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        com.sysato.taurus.entity.WorkoutProgram endingProgramOngoingWorkoutProgram = null;
        // Starts at 0, so a missing program still produces the text "0".
        long workoutProgramCompletedCourseCount = 0;
        java.lang.String workoutProgramTotalCourseCountString = null;
        BindingCommand endingProgramOngoingOnCardClickBindCommand = null;
        com.sysato.taurus.ui.workout.ending.entity.SimpleProgramEndingEntity endingProgramOngoing = this.endingProgramOngoing;
        java.lang.String workoutProgramName = null;
        java.lang.String javaLangStringWorkoutProgramCompletedCourseCount = null;

        // One mask covers both bits, so any pending change recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // The click command comes from the entity itself, so it can be non-null even when
                // workoutProgram is null.
                if (endingProgramOngoing != null) {
                    // read endingProgramOngoing.onCardClickBindCommand
                    endingProgramOngoingOnCardClickBindCommand = endingProgramOngoing.getOnCardClickBindCommand();
                    // read endingProgramOngoing.workoutProgram
                    endingProgramOngoingWorkoutProgram = endingProgramOngoing.getWorkoutProgram();
                }


                // With a null program, the name and total count stay null while the completed
                // count stays 0.
                if (endingProgramOngoingWorkoutProgram != null) {
                    // read endingProgramOngoing.workoutProgram.completedCourseCount
                    workoutProgramCompletedCourseCount = endingProgramOngoingWorkoutProgram.getCompletedCourseCount();
                    // read endingProgramOngoing.workoutProgram.totalCourseCountString
                    workoutProgramTotalCourseCountString = endingProgramOngoingWorkoutProgram.getTotalCourseCountString();
                    // read endingProgramOngoing.workoutProgram.name
                    workoutProgramName = endingProgramOngoingWorkoutProgram.getName();
                }


                // read (endingProgramOngoing.workoutProgram.completedCourseCount) + ("")
                javaLangStringWorkoutProgramCompletedCourseCount = (workoutProgramCompletedCourseCount) + ("");
        }
        // All writes follow the reads, using the entity captured at the start of the pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity, a null command is passed. The third argument is always false.
            ClickCommandAdapter.onClickCommand(this.rootLayout, endingProgramOngoingOnCardClickBindCommand, false);
            // For example, completedCourseCount 3 is written as "3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedCountView, javaLangStringWorkoutProgramCompletedCourseCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountView, workoutProgramTotalCourseCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, workoutProgramName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endingProgramOngoing
        flag 1 (0x2L): null
    flag mapping end*/
}
