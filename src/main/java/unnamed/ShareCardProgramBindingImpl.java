/*
 * Fills a shareable program card from a ProgramProgressEndingEntity: the avatar, user name and
 * record time go to the AvatarNameWidget, the program name goes to a text view, a completed badge
 * shows only when the program is completed, and the same entity is passed to the nested
 * program-detail binding. setEndingClassProgramDetail sets flag 0x2, invalidateAll sets 0x4, and a
 * BR._all change reported by the nested binding sets 0x1. executeBindings takes a copy of the
 * flags and clears them under the lock, reapplies the card when 0x2 or 0x4 is set, and always ends
 * by running the nested binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the nested binding so that parent and child stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutProgram;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.workout.ending.entity.ProgramProgressEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus.widget.WidgetBindings;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public class ShareCardProgramBindingImpl extends ShareCardProgramBinding {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the ConstraintLayout, holds the include; its item_workout_ending_program_detail
        // layout is bound into slot 6 as a nested binding.
        INCLUDES.setIncludes(1
            , new String[] {"item_workout_ending_program_detail"}
            , new int[] {6}
            , new int[] {R.layout.item_workout_ending_program_detail});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views without expressions are found by id: the footer goes to slot 5, the participate
        // label to slot 7 and the divider line to slot 8.
        VIEWS_WITH_IDS.put(R.id.item_footer_share, 5);
        VIEWS_WITH_IDS.put(R.id.tv_participate_in, 7);
        VIEWS_WITH_IDS.put(R.id.view_line, 8);
    }

    public ShareCardProgramBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slot 0 is the RoundFrameLayout root, slot 1 the card layout, slots 2 to 4 the
        // tagged widgets, and slots 5 to 8 as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private ShareCardProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 is the single observable field, id 0, which onFieldChange treats as the nested
        // detail binding; the slot casts follow the base constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 1
            , (AvatarNameWidget) bindings[2]
            , (RoundFrameLayout) bindings[0]
            , (View) bindings[5]
            , (WorkoutEndingProgramDetailBinding) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TaurusTextView) bindings[7]
            , (TaurusTextView) bindings[4]
            , (View) bindings[8]
            );
        // Tags are cleared only on the root and on the views that carried binding expressions.
        this.avatarName.setTag(null);
        this.cardFrame.setTag(null);
        this.completedBadge.setTag(null);
        this.cardLayout.setTag(null);
        this.programNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x6 mask, so a full invalidation reapplies the card; the nested
            // binding is invalidated as well, because its flags are kept separately.
            mDirtyFlags = 0x4L;
        }
        programDetailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so anything waiting on this
        // binding also waits for the detail section.
        if (programDetailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is handled, the id that setEndingClassProgramDetail notifies with; any other
        // id returns false.
        if (34 == variableId) {
            setEndingClassProgramDetail((ProgramProgressEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEndingClassProgramDetail(@Nullable ProgramProgressEndingEntity EndingClassProgramDetail) {
        this.endingClassProgramDetail = EndingClassProgramDetail;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask; the entity reaches the nested binding only in
            // executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding receives the same owner, so both follow one lifecycle.
        programDetailBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemWorkoutEndingProgramDetail((WorkoutEndingProgramDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemWorkoutEndingProgramDetail(WorkoutEndingProgramDetailBinding ProgramDetail, int fieldId) {
        // A BR._all change in the nested binding sets 0x1, which is outside the 0x6 mask: the card
        // views are not recomputed, and the call on the nested binding at the end of
        // executeBindings does the work.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgramProgressEndingEntity endingClassProgramDetail = this.endingClassProgramDetail;
        int UseFullProgramCompletedBadgeViewVISIBLEViewGONE = 0;
        java.lang.String workoutResultWorkoutRecordTimeStr = null;
        java.lang.String workoutResultUserName = null;
        java.lang.String workoutResultAvatar = null;
        boolean UseFullProgramCompleted = false;
        WorkoutProgram workoutResultWorkoutProgram = null;
        WorkoutRecord workoutResultWorkoutRecord = null;
        WorkoutResult workoutResult = null;
        WorkoutProgram workoutProgram = null;
        java.lang.String workoutProgramName = null;
        // Either 0x2 or 0x4 triggers a full recompute; a change coming only from the nested
        // binding (0x1) skips this block.
        if ((_flags & 0x6L) != 0) {
            // read endingClassProgramDetail != null ? endingClassProgramDetail.getWorkoutProgram() : null
            workoutProgram = ((endingClassProgramDetail) != null) ? endingClassProgramDetail.getWorkoutProgram() : null;
            // read endingClassProgramDetail != null ? endingClassProgramDetail.getWorkoutResult() : null
            workoutResult = ((endingClassProgramDetail) != null) ? endingClassProgramDetail.getWorkoutResult() : null;
            // read workoutProgram != null ? workoutProgram.getCompleted() : null
            java.lang.Boolean workoutProgramCompletedNull = null;
            // Completion is read from the entity's own getWorkoutProgram(), while the name shown
            // below comes from workoutResult.getWorkoutProgram(); these can be different objects.
            workoutProgramCompletedNull = ((workoutProgram) != null) ? workoutProgram.getCompleted() : null;
            // read workoutResult != null ? workoutResult.getUserName() : null
            workoutResultUserName = ((workoutResult) != null) ? workoutResult.getUserName() : null;
            // read workoutResult != null ? workoutResult.getWorkoutRecord() : null
            workoutResultWorkoutRecord = ((workoutResult) != null) ? workoutResult.getWorkoutRecord() : null;
            // read workoutResult != null ? workoutResult.getAvatar() : null
            workoutResultAvatar = ((workoutResult) != null) ? workoutResult.getAvatar() : null;
            // read workoutResult != null ? workoutResult.getWorkoutProgram() : null
            workoutResultWorkoutProgram = ((workoutResult) != null) ? workoutResult.getWorkoutProgram() : null;
            // read ViewDataBinding.safeUnbox(workoutProgramCompletedNull)
            UseFullProgramCompleted = ViewDataBinding.safeUnbox(workoutProgramCompletedNull);
            if ((_flags & 0x6L) != 0) {
                if (UseFullProgramCompleted) {
                    _flags |= 0x10L;
                }
                else {
                    _flags |= 0x8L;
                }
            }

            // read workoutRecord != null ? workoutRecord.getTimeStr() : null
            workoutResultWorkoutRecordTimeStr = ((workoutResultWorkoutRecord) != null) ? workoutResultWorkoutRecord.getTimeStr() : null;
            // read workoutProgram != null ? workoutProgram.getName() : null
            workoutProgramName = ((workoutResultWorkoutProgram) != null) ? workoutResultWorkoutProgram.getName() : null;

            // safeUnbox turns a null Boolean into false, so a missing program or a missing
            // completed value hides the badge; only a true value gives View.VISIBLE.
            if(!UseFullProgramCompleted) {
                UseFullProgramCompletedBadgeViewVISIBLEViewGONE = android.view.View.GONE;
            }
            else {
                UseFullProgramCompletedBadgeViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        }
        if ((_flags & 0x6L) != 0) {
            // All three values may be null when the entity or its result is null, and they are
            // passed to WidgetBindings.setData unchanged.
            WidgetBindings.setData(this.avatarName, workoutResultAvatar, workoutResultUserName, workoutResultWorkoutRecordTimeStr);
            // The entity, possibly null, is handed to the nested binding here; that binding's
            // views are updated when executeBindingsOn runs below.
            programDetailBinding.setEndingClassProgramDetail(endingClassProgramDetail);
            this.completedBadge.setVisibility(UseFullProgramCompletedBadgeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNameText, (java.lang.CharSequence) workoutProgramName);
        }
        // Runs outside the flag check, so the nested binding is brought up to date on every pass,
        // including passes caused only by its own 0x1 change.
        executeBindingsOn(programDetailBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): item_workout_ending_program_detail
        flag 1 (0x2L): endingClassProgramDetail
        flag 2 (0x4L): null
        flag 3 (0x8L): workoutProgram.getCompleted() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): workoutProgram.getCompleted() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
