/*
 * Implements the program-detail binding. The layout's views are mapped into twelve slots, and each
 * pass reads the entity's workoutProgram to fill the name, completed count, total course count,
 * calories and duration views. The setter and invalidateAll record bits in mDirtyFlags (0x1 for a
 * changed entity, 0x2 for a full refresh) and request a rebind. executeBindings snapshots and
 * clears those bits under the lock, then reads every value before writing any view. Numeric values
 * become strings by concatenation with an empty string, while string values pass to
 * TextBindingAdapter.setText unchanged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.R;

public class WorkoutEndingProgramDetailBindingImpl extends WorkoutEndingProgramDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id and placed in slots 6 to 11. Slots 1 to 5 hold the bound name
        // and number views, and slot 0 holds the root.
        sViewsWithIds.put(R.id.title_group, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.tv_progress_tip, 8);
        sViewsWithIds.put(R.id.tv_time_tip, 9);
        sViewsWithIds.put(R.id.tv_cal_tip, 10);
        sViewsWithIds.put(R.id.recycler_view_program_progress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WorkoutEndingProgramDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates twelve slots, 0 to 11, to match the highest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WorkoutEndingProgramDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 7 (iv_arrow) is passed first and slot 11 (the recycler) second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.sysato.taurus_common.widget.NoneScrollRecycleView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[2]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[8]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the five views this binding writes to.
        this.caloriesView.setTag(null);
        this.nameText.setTag(null);
        this.completedCountView.setTag(null);
        this.totalCourseCountView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        // Triggers the first pass, so all five views receive values even with no entity. The two
        // numeric views show "0" and the other three receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits become just the full-refresh bit.
                // executeBindings handles that bit exactly like a change.
                mDirtyFlags = 0x2L;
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
        // Only id 34 is handled, and other ids return false. A non-null value of the wrong type
        // throws ClassCastException at the cast.
        if (34 == variableId) {
            setEndingClassProgramDetail((com.sysato.taurus.ui.workout.ending.entity.ProgramProgressEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingClassProgramDetail(@Nullable com.sysato.taurus.ui.workout.ending.entity.ProgramProgressEndingEntity EndingClassProgramDetail) {
        this.endingClassProgramDetail = EndingClassProgramDetail;
        synchronized(this) {
            // OR keeps a pending 0x2, so the flags become 0x3 when the entity is set before the
            // first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock means a setter running mid-pass adds bits for a
            // later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        com.sysato.taurus.entity.WorkoutProgram endingClassProgramDetailWorkoutProgram = null;
        // Primitive longs start at 0, so a missing program still yields numeric text.
        long workoutProgramCompletedCourseCount = 0;
        java.lang.String workoutProgramTotalCourseCountString = null;
        java.lang.String workoutProgramName = null;
        com.sysato.taurus.ui.workout.ending.entity.ProgramProgressEndingEntity endingClassProgramDetail = this.endingClassProgramDetail;
        java.lang.String javaLangStringWorkoutProgramCompletedCourseCount = null;
        long workoutProgramTotalCalories = 0;
        java.lang.String javaLangStringWorkoutProgramTotalCalories = null;
        java.lang.String workoutProgramTotalDurationMinute = null;

        // Both dirty bits share one mask, so any pending change recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (endingClassProgramDetail != null) {
                    // read endingClassProgramDetail.workoutProgram
                    endingClassProgramDetailWorkoutProgram = endingClassProgramDetail.getWorkoutProgram();
                }


                // When the entity or its workoutProgram is null, the strings stay null but both
                // longs stay 0. Calories and completed count then show "0", while name, total
                // count and duration receive null. With a program, completedCourseCount 7 and
                // totalCalories 250 become "7" and "250".
                if (endingClassProgramDetailWorkoutProgram != null) {
                    // read endingClassProgramDetail.workoutProgram.completedCourseCount
                    workoutProgramCompletedCourseCount = endingClassProgramDetailWorkoutProgram.getCompletedCourseCount();
                    // read endingClassProgramDetail.workoutProgram.totalCourseCountString
                    workoutProgramTotalCourseCountString = endingClassProgramDetailWorkoutProgram.getTotalCourseCountString();
                    // read endingClassProgramDetail.workoutProgram.name
                    workoutProgramName = endingClassProgramDetailWorkoutProgram.getName();
                    // read endingClassProgramDetail.workoutProgram.totalCalories
                    workoutProgramTotalCalories = endingClassProgramDetailWorkoutProgram.getTotalCalories();
                    // read endingClassProgramDetail.workoutProgram.totalDurationMinute
                    workoutProgramTotalDurationMinute = endingClassProgramDetailWorkoutProgram.getTotalDurationMinute();
                }


                // read (endingClassProgramDetail.workoutProgram.completedCourseCount) + ("")
                javaLangStringWorkoutProgramCompletedCourseCount = (workoutProgramCompletedCourseCount) + ("");


                // read (endingClassProgramDetail.workoutProgram.totalCalories) + ("")
                javaLangStringWorkoutProgramTotalCalories = (workoutProgramTotalCalories) + ("");
        }
        // Views are written only after all values are read from the entity captured into a local
        // at the start.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesView, javaLangStringWorkoutProgramTotalCalories);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, workoutProgramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedCountView, javaLangStringWorkoutProgramCompletedCourseCount);
            // The total count is already a string from the program, so it is passed through
            // without conversion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCourseCountView, workoutProgramTotalCourseCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, workoutProgramTotalDurationMinute);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so returning false means field changes never schedule
        // a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endingClassProgramDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
