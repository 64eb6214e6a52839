/*
 * Binds a SimpleEndingEntity to the normal class-card layout: avatar and name with completed time,
 * calories text, workout duration text, and a medal include shown only when the result asks for
 * it. The setter stores the entity, sets bit 0x2 and requests a rebind. executeBindings reads
 * record, result and medal with null checks, then writes the views. The included medal binding is
 * observed as local field 0 and receives invalidation, lifecycle owner and its own binding pass
 * from here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.workout.ending.entity.EndingClassMedal;
import com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus.widget.WidgetBindings;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemEndingClassCardNormalBindingImpl extends ItemEndingClassCardNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Eight slots in all. Root slot 0 hosts include_ending_class_medal, and its binding is
        // stored in slot 4.
        sIncludes.setIncludes(0, new String[] {"include_ending_class_medal"}, new int[] {4}, new int[] {R.layout.include_ending_class_medal});
        sViewsWithIds = new SparseIntArray();
        // The three label views are found only by id, in slots 5, 6 and 7. The tv_completed id
        // fills the tvTotal field.
        sViewsWithIds.put(R.id.tv_completed, 5);
        sViewsWithIds.put(R.id.tv_cal_tip, 6);
        sViewsWithIds.put(R.id.tv_time_tip, 7);
    }

    // 0x1: included medal binding changed, 0x2: card data set, 0x4: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemEndingClassCardNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ItemEndingClassCardNormalBindingImpl(DataBindingComponent bindingComponent, View view,
                                                 @NonNull Object[] bindings) {
        // One local field, index 0, is the included medal binding, so changes to it route through
        // onFieldChange.
        super(bindingComponent, view, 1
                , (AvatarNameWidget) bindings[1]
                , (IncludeEndingClassMedalBinding) bindings[4]
                , (SysatoNumberView) bindings[2]
                , (TaurusTextView) bindings[6]
                , (TaurusTextView) bindings[5]
                , (SysatoNumberView) bindings[3]
                , (TaurusTextView) bindings[7]
        );
        this.avatarNameWidget.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fnvCalories.setTag(null);
        this.fnvDuration.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate all. It falls inside the 0x6 mask, so every card view
                // is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so its medal views are refreshed along with the card.
        includeEndingClassMedal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the medal include also counts, so callers wait for both before reading
        // the views.
        if (includeEndingClassMedal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted. Any other id returns false without touching state.
        if (44 == variableId) {
            setEndingClassCardNormal((SimpleEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEndingClassCardNormal(@Nullable SimpleEndingEntity EndingClassCardNormal) {
        this.mEndingClassCardNormal = EndingClassCardNormal;
        // The entity is stored first and then flagged with 0x2. notifyPropertyChanged(44) informs
        // listeners, and requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so that any lifecycle-aware bindings inside it follow
        // the same lifecycle.
        includeEndingClassMedal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEndingClassMedal((IncludeEndingClassMedalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEndingClassMedal(IncludeEndingClassMedalBinding IncludeEndingClassMedal, int fieldId) {
        // Field id 0 marks the whole include as changed. This sets 0x1, which only leads to
        // executeBindingsOn for the include, because the card block requires 0x6.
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
        // Taking the flags and resetting them inside one lock lets a concurrent setter flag a
        // follow-up pass instead of having its change discarded.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showMedalViewVISIBLEViewGONE = 0;
        WorkoutResult endingClassCardNormalWorkoutResult = null;
        EndingClassMedal endingClassCardNormalMedal = null;
        SimpleEndingEntity endingClassCardNormalValue = this.mEndingClassCardNormal;
        java.lang.String workoutResultGetAvatar = null;
        java.lang.String workoutResultGetCalDescGetData = null;
        java.lang.String workoutRecordGetWorkoutTime = null;
        java.lang.String workoutResultGetUserName = null;
        java.lang.String workoutRecordGetCompletedTimeStr = null;
        WorkoutRecord endingClassCardNormalWorkoutRecord = null;
        WorkoutRecord workoutResultGetWorkoutRecord = null;
        boolean showMedal = false;

        // Entered only when the entity was set (0x2) or everything was invalidated (0x4). A
        // medal-only change (0x1) skips every card view write.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null entity the strings stay null and showMedal stays false. The texts
                // are cleared and the medal include is hidden.
                if (endingClassCardNormalValue != null) {
                    // read endingClassCardNormal.getWorkoutRecord()
                    endingClassCardNormalWorkoutRecord = endingClassCardNormalValue.getWorkoutRecord();
                    // read endingClassCardNormal.getWorkoutResult()
                    endingClassCardNormalWorkoutResult = endingClassCardNormalValue.getWorkoutResult();
                    // read endingClassCardNormal.getMedal()
                    endingClassCardNormalMedal = endingClassCardNormalValue.getMedal();
                }
                if (endingClassCardNormalWorkoutRecord != null) {
                    // read endingClassCardNormal.getWorkoutRecord().getWorkoutTime()
                    workoutRecordGetWorkoutTime = endingClassCardNormalWorkoutRecord.getWorkoutTime();
                }
                if (endingClassCardNormalWorkoutResult != null) {
                    // read endingClassCardNormal.getWorkoutResult().getCalDesc()
                    workoutResultGetCalDescGetData = endingClassCardNormalWorkoutResult.getCalDesc();
                    // read endingClassCardNormal.getWorkoutResult().getUserName()
                    workoutResultGetUserName = endingClassCardNormalWorkoutResult.getUserName();
                    // read endingClassCardNormal.getWorkoutResult().getAvatar()
                    workoutResultGetAvatar = endingClassCardNormalWorkoutResult.getAvatar();
                    // read endingClassCardNormal.getWorkoutResult().getWorkoutRecord()
                    workoutResultGetWorkoutRecord = endingClassCardNormalWorkoutResult.getWorkoutRecord();
                    showMedal = endingClassCardNormalWorkoutResult.showMedal();
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if(showMedal) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // The completed time comes from the WorkoutRecord inside the result. The duration
                // comes from the entity's own WorkoutRecord, read separately above.
                if (workoutResultGetWorkoutRecord != null) {
                    // read endingClassCardNormal.getWorkoutResult().getWorkoutRecord().getCompletedTimeStr()
                    workoutRecordGetCompletedTimeStr = workoutResultGetWorkoutRecord.getCompletedTimeStr();
                }
                // read showMedal ? View.VISIBLE : View.GONE
                showMedalViewVISIBLEViewGONE = ((showMedal) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            WidgetBindings.setData(this.avatarNameWidget, workoutResultGetAvatar, workoutResultGetUserName, workoutRecordGetCompletedTimeStr);
            this.includeEndingClassMedal.getRoot().setVisibility(showMedalViewVISIBLEViewGONE);
            this.includeEndingClassMedal.setMedal(endingClassCardNormalMedal);
            // The calorie description string is written as the text of the calories number view,
            // and the workout time as the text of the duration number view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fnvCalories, workoutResultGetCalDescGetData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fnvDuration, workoutRecordGetWorkoutTime);
        }
        // Always runs the include's pending bindings, so a medal update applies even when the card
        // block was skipped.
        executeBindingsOn(includeEndingClassMedal);
    }
}
