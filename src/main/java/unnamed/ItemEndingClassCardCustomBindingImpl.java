/*
 * Binds a custom-style workout-ending card entity to a card layout that includes a medal
 * sub-layout. A setter stores the entity, marks a dirty bit and requests a rebind. executeBindings
 * then reads the entity's workout record, result and medal, with a null check at each level, and
 * writes the avatar/name widget, the text views and the visibility of the value views and the
 * medal. The included medal binding is a child: invalidation, pending state and lifecycle owner
 * are passed down to it, and its own bindings run at the end of every pass.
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
import com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity;
import com.sysato.taurus.ui.workout.ending.entity.EndingClassMedal;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus.widget.WidgetBindings;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemEndingClassCardCustomBindingImpl extends ItemEndingClassCardCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine view slots in all. Slot 0, the root, hosts the include_ending_class_medal layout,
        // and its binding is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_ending_class_medal"}, new int[] {6}, new int[] {R.layout.include_ending_class_medal});
        // The two tip views are located only by id, in slots 7 and 8, and no data is ever written
        // to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_tip, 7);
        sViewsWithIds.put(R.id.tv_cal_tip, 8);
    }

    // 0x1: included medal binding changed, 0x2: card data set, 0x4: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemEndingClassCardCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills a 9-entry array indexed by the slot numbers
        // declared above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ItemEndingClassCardCustomBindingImpl(DataBindingComponent bindingComponent, View view,
                                                 @NonNull Object[] bindings) {
        // The local field count of 1 registers one observed field, index 0, which is the included
        // medal binding. Changes to it arrive in onFieldChange.
        super(bindingComponent, view, 1
                , (AvatarNameWidget) bindings[1]
                , (IncludeEndingClassMedalBinding) bindings[6]
                , (SysatoNumberView) bindings[3]
                , (TaurusTextView) bindings[8]
                , (SysatoNumberView) bindings[4]
                , (TaurusTextView) bindings[5]
                , (SysatoNumberView) bindings[2]
                , (TaurusTextView) bindings[7]
        );
        // Views that receive data carry layout tags that mapBindings used to find them. Those tags
        // are cleared once the views are captured.
        this.avatarNameWidget.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.customTitleView.setTag(null);
        this.customValueView.setTag(null);
        this.customDescView.setTag(null);
        this.customSecondValueView.setTag(null);
        setRootTag(view);
        // Marks everything dirty so that the first executeBindings fills every bound view, not
        // just those touched by a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so it also redraws its medal on the next pass.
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
        // The card counts as dirty when either its own flags or the included medal binding still
        // have work to apply.
        if (includeEndingClassMedal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the value was not taken.
        if (51 == variableId) {
            setEndingClassCardCustom((CreatedByEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEndingClassCardCustom(@Nullable CreatedByEndingEntity EndingClassCardCustom) {
        // Views are not touched here. The 0x2 bit and requestRebind schedule executeBindings, and
        // notifyPropertyChanged tells listeners of id 51.
        this.mEndingClassCardCustom = EndingClassCardCustom;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 is treated as a change of all properties. It sets only 0x1, which is outside
        // the 0x6 mask in executeBindings, so just the include's bindings run again.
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
        // Flags are copied and cleared under the lock. A setter called while binding is in
        // progress therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customTitleViewGetData = null;
        java.lang.String userNameGetData = null;
        int showMedalViewINVISIBLEViewVISIBLE = 0;
        int showMedalViewVISIBLEViewGONE = 0;
        java.lang.String workoutRecordGetWorkoutTime = null;
        CreatedByEndingEntity endingClassCardCustomValue = this.mEndingClassCardCustom;
        java.lang.String workoutResultGetAvatar = null;
        WorkoutResult endingClassCardCustomWorkoutResult = null;
        java.lang.String workoutRecordGetCompletedTimeStr = null;
        EndingClassMedal endingClassCardCustomMedal = null;
        java.lang.String customValueViewGetData = null;
        WorkoutRecord endingClassCardCustomWorkoutRecord = null;
        WorkoutRecord workoutResultGetWorkoutRecord = null;
        boolean showMedal = false;

        // Runs when the card was set (0x2) or everything was invalidated (0x4). A change in the
        // medal binding alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null entity every string stays null and showMedal stays false. The texts
                // are then cleared and the medal is hidden.
                if (endingClassCardCustomValue != null) {
                    endingClassCardCustomWorkoutRecord = endingClassCardCustomValue.getWorkoutRecord();
                    endingClassCardCustomMedal = endingClassCardCustomValue.getMedal();
                    endingClassCardCustomWorkoutResult = endingClassCardCustomValue.getWorkoutResult();
                }
                if (endingClassCardCustomWorkoutRecord != null) {
                    workoutRecordGetWorkoutTime = endingClassCardCustomWorkoutRecord.getWorkoutTime();
                }
                if (endingClassCardCustomWorkoutResult != null) {
                    customTitleViewGetData = endingClassCardCustomWorkoutResult.getCalDesc();
                    // The completed-time string comes from the result's own WorkoutRecord. The
                    // workout time shown comes from the entity's WorkoutRecord, a separate read.
                    workoutResultGetWorkoutRecord = endingClassCardCustomWorkoutResult.getWorkoutRecord();
                    showMedal = endingClassCardCustomWorkoutResult.showMedal();
                    userNameGetData = endingClassCardCustomWorkoutResult.getUserName();
                    workoutResultGetAvatar = endingClassCardCustomWorkoutResult.getAvatar();
                    customValueViewGetData = endingClassCardCustomWorkoutResult.totalData();
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if(showMedal) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if (workoutResultGetWorkoutRecord != null) {
                    workoutRecordGetCompletedTimeStr = workoutResultGetWorkoutRecord.getCompletedTimeStr();
                }
                // read showMedal ? View.INVISIBLE : View.VISIBLE
                showMedalViewINVISIBLEViewVISIBLE = ((showMedal) ? (4) : (0));
                // read showMedal ? View.VISIBLE : View.GONE
                showMedalViewVISIBLEViewGONE = ((showMedal) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar, user name and completed time go to the widget in one call, so all three
            // update together.
            WidgetBindings.setData(this.avatarNameWidget, workoutResultGetAvatar, userNameGetData, workoutRecordGetCompletedTimeStr);
            this.includeEndingClassMedal.getRoot().setVisibility(showMedalViewVISIBLEViewGONE);
            this.includeEndingClassMedal.setMedal(endingClassCardCustomMedal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customTitleView, customTitleViewGetData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customValueView, customValueViewGetData);
            this.customValueView.setVisibility(showMedalViewINVISIBLEViewVISIBLE);
            this.customDescView.setVisibility(showMedalViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customSecondValueView, workoutRecordGetWorkoutTime);
        }
        // Runs on every pass, even when the card views were skipped, so a medal-only change still
        // reaches the included layout.
        executeBindingsOn(includeEndingClassMedal);
    }
}
