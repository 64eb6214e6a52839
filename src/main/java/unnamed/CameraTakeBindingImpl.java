/*
 * Binds fragment_camera_take to a CameraViewModel by copying three strings from the model's
 * workout record into the content-name, completed-time and workout-time text views. mapBindings
 * finds every view once and fills one array slot per view: slots 0–3 hold the tagged views and
 * slots 4–22 hold the views listed in sViewsWithIds. A bit mask records what changed.
 * setViewModel, invalidateAll and the observable workout-result field each set a bit, and
 * executeBindings snapshots and clears the mask under the lock before reading the model and
 * writing text. updateRegistration keeps a listener on the model's current workout-result field,
 * so setting a new value there schedules another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.camera.CameraPreView;
import com.sysato.taurus.ui.camera.CameraViewModel;
import com.sysato.taurus.widget.CustomSwitchButton;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class CameraTakeBindingImpl extends CameraTakeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 4 through 22. Every slot read in the private constructor must
     * fall inside the 23-slot array created below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_change_camera, 4);
        sViewsWithIds.put(R.id.camera_container, 5);
        sViewsWithIds.put(R.id.iv_image_layer, 6);
        sViewsWithIds.put(R.id.tv_cal, 7);
        sViewsWithIds.put(R.id.iv_pr, 8);
        sViewsWithIds.put(R.id.tv_cal_tip, 9);
        sViewsWithIds.put(R.id.tv_time_tip, 10);
        sViewsWithIds.put(R.id.switch_mirror_data, 11);
        sViewsWithIds.put(R.id.mirror_data_txt, 12);
        sViewsWithIds.put(R.id.btn_take_photo, 13);
        sViewsWithIds.put(R.id.cancel_take_photo_txt, 14);
        sViewsWithIds.put(R.id.select_album_txt, 15);
        sViewsWithIds.put(R.id.iv_guide_bg, 16);
        sViewsWithIds.put(R.id.ll_guide_content, 17);
        sViewsWithIds.put(R.id.tv_got_it, 18);
        sViewsWithIds.put(R.id.switch_mirror_data_fake, 19);
        sViewsWithIds.put(R.id.mirror_data_txt_fake, 20);
        sViewsWithIds.put(R.id.guide_group, 21);
        sViewsWithIds.put(R.id.data_group, 22);
    }

    // bit 0: workout result field changed, bit 1: view model set, bit 2: full rebind
    private long dirtyFlags = -1L;

    public CameraTakeBindingImpl(DataBindingComponent component, View root) {
        // 23 is the array size, covering slots 0 to 22. The filled array is handed straight to the
        // private constructor.
        this(component, root, mapBindings(component, root, 23, sIncludes, sViewsWithIds));
    }

    private CameraTakeBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The local field count is 1 because one observable, the workout-result field, is tracked
        // in slot 0. views[0] is the root, and views[1] to views[3] are the three text views this
        // binding writes to.
        super(component, root, 1, (ImageView) views[13], (CameraPreView) views[5], (TaurusTextView) views[14], (Group) views[22], (Group) views[21], (ImageView) views[4], (View) views[16], (ImageView) views[6], (ImageView) views[8], (LinearLayout) views[17], (TaurusTextView) views[12], (TaurusTextView) views[20], (TaurusTextView) views[15], (CustomSwitchButton) views[11], (CustomSwitchButton) views[19], (ConstraintLayout) views[0], (SysatoNumberView) views[7], (TaurusTextView) views[9], (TaurusTextView) views[1], (TaurusTextView) views[2], (TaurusTextView) views[18], (SysatoNumberView) views[3], (TaurusTextView) views[10]);
        // Clears the tags that mapBindings used to find these views, so they do not stay on the
        // views. setRootTag then ties the root to this binding.
        this.takeCameraContent.setTag(null);
        this.tvContentName.setTag(null);
        this.tvCompletedTime.setTag(null);
        this.tvWorkoutTime.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with 4 and schedules the first pass. As a result the three
        // text views are written once even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 already makes executeBindings reread
            // everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so a bit set on another thread is seen.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 1 is the viewModel variable, the same id later passed to notifyPropertyChanged. Any
        // other id is reported as not handled, and a value of the wrong type fails the cast.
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
        // The reference is stored before bit 2 is set. Because of this, a pass triggered by
        // requestRebind reads the new model.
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
                // Slot 0 is the only observable registered, through updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelWorkoutResultField((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWorkoutResultField(ObservableField<WorkoutResult> ViewModelWorkoutResult, int fieldId) {
        // An ObservableField reports field id 0 when set replaces its value. Returning true tells
        // the base a rebind is needed.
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
            // Snapshotting and clearing in one locked step means a change arriving during the pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WorkoutRecord workoutRecordViewModelWorkoutResultRecord = null;
        String workoutRecordWorkoutTime = null;
        CameraViewModel viewModel = this.viewModel;
        String workoutRecordContentName = null;
        WorkoutResult resultViewModelWorkoutResultGet = null;
        String workoutRecordCompletedTimeStr = null;

        // Mask 7 covers all three bits, so any change rereads every value. For example, if only
        // the field changed, the mask is 1, 1 & 7 = 1, and the whole chain is reread.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<WorkoutResult> ViewModelWorkoutResult = null;
            if (viewModel != null) {
                ViewModelWorkoutResult = viewModel.getWorkoutResultField();
            }
            // Runs on every pass. If a new model returns a different field, the listener moves to
            // it, and a null field drops the registration for slot 0.
            updateRegistration(0, ViewModelWorkoutResult);
            if (ViewModelWorkoutResult != null) {
                resultViewModelWorkoutResultGet = ViewModelWorkoutResult.get();
            }
            // Each link is null-checked. A missing model, field value or record leaves all three
            // strings null.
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

        if ((dirtyFlags & 7) != 0) {
            // The texts are written even when null, so the views are cleared rather than left
            // showing a previous record.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentName, workoutRecordContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompletedTime, workoutRecordCompletedTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkoutTime, workoutRecordWorkoutTime);
        }
    }
}
