/*
 * Binds fragment_camera_take_preview to a CameraViewModel and writes the workout record's content
 * name, completed time and workout time into three text views. It follows the same flow as the
 * camera-take binding, only with a smaller view set. mapBindings fills 13 slots, a three-bit mask
 * collects changes from setViewModel, invalidateAll and the observed workout-result field, and
 * executeBindings clears the mask under the lock before reading the model. The observable field is
 * re-registered on every pass, so later changes to its value keep reaching onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.camera.CameraViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class CameraTakePreviewBindingImpl extends CameraTakePreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 through 12. Slots 0 to 3 are the root and the three tagged text
     * views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_photo, 4);
        sViewsWithIds.put(R.id.iv_image_layer, 5);
        sViewsWithIds.put(R.id.tv_cal, 6);
        sViewsWithIds.put(R.id.iv_pr, 7);
        sViewsWithIds.put(R.id.tv_cal_tip, 8);
        sViewsWithIds.put(R.id.tv_time_tip, 9);
        sViewsWithIds.put(R.id.re_take_photo_txt, 10);
        sViewsWithIds.put(R.id.use_photo_pic_txt, 11);
        sViewsWithIds.put(R.id.data_group, 12);
    }

    // bit 0: workout result field changed, bit 1: view model set, bit 2: full rebind
    private long dirtyFlags = -1L;

    public CameraTakePreviewBindingImpl(DataBindingComponent component, @NonNull View root) {
        // 13 slots, indexed 0 to 12, hold every view the constructor below reads.
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private CameraTakePreviewBindingImpl(DataBindingComponent component, @NonNull View root, Object[] views) {
        // Local field count 1 reserves slot 0 for the workout-result observable. The views array
        // indices must match the order of the base constructor's parameters.
        super(component, root, 1, (Group) views[12], (ImageView) views[5], (ImageView) views[7], (ConstraintLayout) views[0], (ImageView) views[4], (TaurusTextView) views[10], (SysatoNumberView) views[6], (TaurusTextView) views[8], (TaurusTextView) views[1], (TaurusTextView) views[2], (SysatoNumberView) views[3], (TaurusTextView) views[9], (TaurusTextView) views[11]);
        // Drops the lookup tags mapBindings relied on. setRootTag then links the root view back to
        // this binding.
        this.previewContent.setTag(null);
        this.tvContentName.setTag(null);
        this.tvCompletedTime.setTag(null);
        this.tvWorkoutTime.setTag(null);
        setRootTag(root);
        // Overwrites the -1 starting mask with 4 and schedules a first pass, so the texts are set
        // once even when no model ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings treats any of the three bits as a
            // full reread.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 1 is the viewModel variable. Other ids return false, and a value of another type
        // fails the cast.
        if (1 == variableId) {
            setViewModel((CameraViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(CameraViewModel viewModel
    ) {
        // The model is stored before bit 2 is set, so the rebind that follows sees it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observable this binding registers.
                return onChangeViewModelWorkoutResultField((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWorkoutResultField(ObservableField<WorkoutResult> ViewModelWorkoutResult, int fieldId) {
        // Field id 0 is what an ObservableField reports when set replaces its value. Any other id
        // is ignored, and false tells the base no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock keeps a change that arrives mid-pass as
            // a fresh bit that triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WorkoutRecord workoutRecordViewModelWorkoutResultRecord = null;
        String workoutRecordWorkoutTime = null;
        CameraViewModel viewModel = this.viewModel;
        String workoutRecordContentName = null;
        WorkoutResult resultViewModelWorkoutResultGet = null;
        String workoutRecordCompletedTimeStr = null;

        // With mask 7, a value of 1, 2 or 4 all lead into this block. For example, a field change
        // leaves 1, and 1 & 7 is non-zero.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<WorkoutResult> ViewModelWorkoutResult = null;
            if (viewModel != null) {
                ViewModelWorkoutResult = viewModel.getWorkoutResultField();
            }
            // Re-registration follows the model. A new model's field replaces the old listener,
            // and a null field drops slot 0.
            updateRegistration(0, ViewModelWorkoutResult);
            if (ViewModelWorkoutResult != null) {
                resultViewModelWorkoutResultGet = ViewModelWorkoutResult.get();
            }
            // A null at any step leaves all three strings null.
            if (resultViewModelWorkoutResultGet != null) {
                workoutRecordViewModelWorkoutResultRecord = resultViewModelWorkoutResultGet.getWorkoutRecord();
            }
            if (workoutRecordViewModelWorkoutResultRecord != null) {
                workoutRecordWorkoutTime = workoutRecordViewModelWorkoutResultRecord.getWorkoutTime();
            }
            if (workoutRecordViewModelWorkoutResultRecord != null) {
                workoutRecordCompletedTimeStr = workoutRecordViewModelWorkoutResultRecord.getCompletedTimeStr();
            }
            if (workoutRecordViewModelWorkoutResultRecord != null) {
                workoutRecordContentName = workoutRecordViewModelWorkoutResultRecord.getContentName();
            }
        }

        // Null strings are still written, which clears text left from an earlier record.
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentName, workoutRecordContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompletedTime, workoutRecordCompletedTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkoutTime, workoutRecordWorkoutTime);
        }
    }
}
