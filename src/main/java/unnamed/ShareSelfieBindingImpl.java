/*
 * Binds a workout record's content name, completion time string and workout time into three views
 * of the selfie share layout. Setting the view model, or replacing the value of its observable
 * workout result, sets a dirty bit and schedules a rebind. executeBindings() then takes the bits,
 * re-registers on the observable, walks from view model to result to record with null checks, and
 * writes the three strings. All other views are only located by id and exposed through the
 * superclass fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class ShareSelfieBindingImpl extends ShareSelfieBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 4 to 19 hold the id-only views, slots 1 to 3 the tagged views written in
     * executeBindings(), and slot 0 the scroll view root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 4);
        sViewsWithIds.put(R.id.real_root, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.iv_image_layer, 7);
        sViewsWithIds.put(R.id.view_take_photo_bg, 8);
        sViewsWithIds.put(R.id.ll_take_photo, 9);
        sViewsWithIds.put(R.id.v_camera, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
        sViewsWithIds.put(R.id.tv_cal, 12);
        sViewsWithIds.put(R.id.iv_pr, 13);
        sViewsWithIds.put(R.id.tv_cal_tip, 14);
        sViewsWithIds.put(R.id.tv_time_tip, 15);
        sViewsWithIds.put(R.id.rl_bottom, 16);
        sViewsWithIds.put(R.id.group_take_photo, 17);
        sViewsWithIds.put(R.id.group_train_info, 18);
        sViewsWithIds.put(R.id.ll_retake, 19);
    }
    // views
    private final android.widget.ScrollView scrollView;
    /**
     * 0x1 marks a new value in the workout result observable, 0x2 a new view model and 0x4 a full
     * invalidation. The -1 starting value is overwritten by invalidateAll() in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ShareSelfieBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates twenty slots: 0 to 3 are found by binding tags and 4 to 19 by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, sViewsWithIds));
    }
    private ShareSelfieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the single observable watched, the workout result field.
        // The views follow the superclass parameter order, so each slot must stay paired with its
        // parameter; for example, bindings[12] is the calorie number view.
        super(bindingComponent, root, 1
            , (com.github.xiaofeidev.round.RoundFrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[12]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[14]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[15]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[8]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Only views found through binding tags have the tag cleared; views found by id alone are
        // left as they are.
        this.contentNameText.setTag(null);
        this.completedTimeText.setTag(null);
        this.workoutTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x7 mask in executeBindings()
                // covers, so every written view is refreshed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A value of another type under that id fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((WorkoutResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WorkoutResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Flagging 0x2 and scheduling a rebind make the next pass register on the new model's
        // observable. notifyPropertyChanged(1) informs listeners on this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot used by updateRegistration(0, ...) in executeBindings();
        // other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWorkoutResultField((androidx.databinding.ObservableField<com.sysato.taurus.entity.WorkoutResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWorkoutResultField(androidx.databinding.ObservableField<com.sysato.taurus.entity.WorkoutResult> ViewModelWorkoutResultField, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is reported when the ObservableField's value is replaced. Returning true
            // lets the library schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWorkoutResultFieldWorkoutRecordContentName = null;
        java.lang.String viewModelWorkoutResultFieldWorkoutRecordWorkoutTime = null;
        java.lang.String viewModelWorkoutResultFieldWorkoutRecordCompletedTimeStr = null;
        com.sysato.taurus.entity.WorkoutRecord viewModelWorkoutResultFieldWorkoutRecord = null;
        com.sysato.taurus.entity.WorkoutResult viewModelWorkoutResultField = null;
        WorkoutResultViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.sysato.taurus.entity.WorkoutResult> viewModelWorkoutResultField1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.workoutResultField
                viewModelWorkoutResultField1 = viewModel.getWorkoutResultField();
            }
            // Re-registering on every pass follows the current model's observable. Passing null
            // removes a listener left on an earlier one.
            updateRegistration(0, viewModelWorkoutResultField1);


            if (viewModelWorkoutResultField1 != null) {
                // read viewModel.workoutResultField.get()
                viewModelWorkoutResultField = viewModelWorkoutResultField1.get();
            }


            // If the model, observable, result or record is null, the three strings stay null and
            // are still passed to TextBindingAdapter below.
            if (viewModelWorkoutResultField != null) {
                // read viewModel.workoutResultField.workoutRecord
                viewModelWorkoutResultFieldWorkoutRecord = viewModelWorkoutResultField.getWorkoutRecord();
            }


            if (viewModelWorkoutResultFieldWorkoutRecord != null) {
                // read viewModel.workoutResultField.workoutRecord.workoutTime
                viewModelWorkoutResultFieldWorkoutRecordWorkoutTime = viewModelWorkoutResultFieldWorkoutRecord.getWorkoutTime();
                // read viewModel.workoutResultField.workoutRecord.completedTimeStr
                viewModelWorkoutResultFieldWorkoutRecordCompletedTimeStr = viewModelWorkoutResultFieldWorkoutRecord.getCompletedTimeStr();
                // read viewModel.workoutResultField.workoutRecord.contentName
                viewModelWorkoutResultFieldWorkoutRecordContentName = viewModelWorkoutResultFieldWorkoutRecord.getContentName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameText, viewModelWorkoutResultFieldWorkoutRecordContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedTimeText, viewModelWorkoutResultFieldWorkoutRecordCompletedTimeStr);
            // workoutTimeView is a SysatoNumberView but goes through the same
            // TextBindingAdapter.setText() as the two text views, taking the workout time as a
            // String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutTimeView, viewModelWorkoutResultFieldWorkoutRecordWorkoutTime);
        }
    }
}
