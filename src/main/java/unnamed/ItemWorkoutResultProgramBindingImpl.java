/*
 * Binds a ProgramViewModel to a clickable row. The root receives the model's view-program command,
 * and the inner text shows the program name formatted into the course_summary_plan_content string.
 * setResultProgram sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears both
 * under the lock and redoes the full pass when either was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutProgram;
import com.sysato.taurus.ui.workout.result.entity.ProgramViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemWorkoutResultProgramBindingImpl extends ItemWorkoutResultProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_plan_title, 2);
        sViewsWithIds.put(R.id.v_tag, 3);
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TaurusTextView mboundView1;

    public ItemWorkoutResultProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutResultProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TaurusTextView) bindings[2]
            , (View) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TaurusTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so the first pass after construction runs with bit 0x2
            // alone.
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
        // 27 is both the id accepted here and the property id the setter announces.
        if (27 == variableId) {
            setResultProgram((ProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultProgram(@Nullable ProgramViewModel ResultProgram) {
        this.mResultProgram = ResultProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgramViewModel resultProgram = mResultProgram;
        java.lang.String resultProgramWorkoutProgramNameJavaLangStringFormatMboundView1AndroidStringCourseSummaryPlanContentResultProgramWorkoutProgramName = null;
        java.lang.String resultProgramWorkoutProgramName = null;
        BindingCommand resultProgramOnViewProgramBindCommand = null;
        WorkoutProgram resultProgramWorkoutProgram = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the program and the command null. The root then gets a null
                // command and the name is null.
                if (resultProgram != null) {
                    // read resultProgram.workoutProgram
                    resultProgramWorkoutProgram = resultProgram.getWorkoutProgram();
                    // read resultProgram.onViewProgramBindCommand
                    resultProgramOnViewProgramBindCommand = resultProgram.getOnViewProgramBindCommand();
                }


                if ((resultProgramWorkoutProgram) != (null)) {

                    resultProgramWorkoutProgramName = resultProgramWorkoutProgram.getName();
                }

                // This runs even when the name is null. String.format never returns null, so the
                // text view always receives a string built from the resource, which is read again
                // through mboundView1's resources on each pass.
                resultProgramWorkoutProgramNameJavaLangStringFormatMboundView1AndroidStringCourseSummaryPlanContentResultProgramWorkoutProgramName = String.format(this.mboundView1.getResources().getString(R.string.course_summary_plan_content),resultProgramWorkoutProgramName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The command is set on the root layout, with false as the third argument, on every
            // pass where bit 0x1 or 0x2 was set.
            ClickCommandAdapter.onClickCommand(this.mboundView0, resultProgramOnViewProgramBindCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resultProgramWorkoutProgramNameJavaLangStringFormatMboundView1AndroidStringCourseSummaryPlanContentResultProgramWorkoutProgramName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // No observable fields are registered, so a field change never causes a rebind.
                return false;
        }
        return false;
    }
}
