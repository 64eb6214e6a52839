/*
 * Binds an AsyncPkEndingEntity onto the workout ending card and forwards it to two included child
 * bindings for the self and rival info panels. The parent's mDirtyFlags uses bit 0x1 for a new
 * data value and 0x2 for a full invalidate. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cover the children too, so the card and its panels act as one unit.
 * executeBindings reads the title, the result image and the nested workout record, and writes them
 * into the card's own views. It then hands the same entity to both children and runs their pending
 * bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity;
import com.sysato.taurus_common.widget.TaurusTextView;

public class WorkoutEndingClassCardAsyncBindingImpl extends WorkoutEndingClassCardAsyncBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots in all; slot 1 (contentLayout) holds two included layouts, whose bindings land
        // in slots 6 and 7 in the order the layout names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"view_training_complete_room_splash_self_info", "view_training_complete_room_splash_rival_info"}
            , new int[] {6, 7}
            , new int[] {R.layout.view_training_complete_room_splash_self_info, R.layout.view_training_complete_room_splash_rival_info});
        sViewsWithIds = new SparseIntArray();
        // The footer has an id but no binding expression, so it takes the remaining slot 8.
        sViewsWithIds.put(R.id.item_footer_normal, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final SelfInfoSplashBinding selfInfoBinding;
    @NonNull
    private final RivalInfoSplashBinding rivalInfoBinding;
    @NonNull
    private final TaurusTextView tvTime;

    public WorkoutEndingClassCardAsyncBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WorkoutEndingClassCardAsyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.xiaofeidev.round.RoundFrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            );
        this.rootView.setTag(null);
        this.resultImage.setTag(null);
        // setContainedBinding links each child to this binding, so the child's rebind requests go
        // through the parent.
        this.selfInfoBinding = (SelfInfoSplashBinding) bindings[6];
        setContainedBinding(this.selfInfoBinding);
        this.rivalInfoBinding = (RivalInfoSplashBinding) bindings[7];
        setContainedBinding(this.rivalInfoBinding);
        this.tvTime = (TaurusTextView) bindings[5];
        this.tvTime.setTag(null);
        this.contentLayout.setTag(null);
        this.contentNameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well, so a full rebind of the card also redraws both panels.
        selfInfoBinding.invalidateAll();
        rivalInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for the card, because the card's pass is
        // what executes the children.
        if (selfInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (rivalInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 23 is accepted; anything else returns false, and a value of the wrong type
            // throws ClassCastException.
            if (23 == variableId) {
                setData((com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both panels get the same lifecycle owner as the card.
        selfInfoBinding.setLifecycleOwner(lifecycleOwner);
        rivalInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workoutRecordTimeStr = null;
        int dataResultImageRes = 0;
        java.lang.String dataAsyncPkTitle = null;
        java.lang.String workoutRecordContentName = null;
        WorkoutResult dataWorkoutResult = null;
        WorkoutRecord workoutRecord = null;
        AsyncPkEndingEntity data = mData;

        // Runs when data changed (0x1) or after a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.asyncPkTitle()
                    dataAsyncPkTitle = data.asyncPkTitle();
                    // read data.resultImageRes
                    dataResultImageRes = data.resultImageRes();
                    // read data.workoutResult
                    dataWorkoutResult = data.getWorkoutResult();
                }

                // Each link of data, workoutResult and workoutRecord is null-checked. A null
                // anywhere leaves the time and content name null, and a null data also leaves the
                // title null and the image resource 0.
                if (dataWorkoutResult != null) {
                    // read data.workoutResult.workoutRecord
                    workoutRecord = dataWorkoutResult.getWorkoutRecord();
                }

                if (workoutRecord != null) {
                    // read data.workoutResult.workoutRecord.contentName
                    workoutRecordContentName = workoutRecord.getContentName();
                    // read data.workoutResult.workoutRecord.timeStr
                    workoutRecordTimeStr = workoutRecord.getTimeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.showImgRes(this.resultImage, dataResultImageRes, 0, 0, 0f, false, null);
            // Both children receive the same entity, including null.
            this.selfInfoBinding.setData(data);
            this.rivalInfoBinding.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, workoutRecordTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameText, workoutRecordContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataAsyncPkTitle);
        }
        // These calls sit outside the dirty check, so a child that changed on its own still binds
        // in this pass. They come after setData, so the children bind the new entity now rather
        // than on a later frame.
        executeBindingsOn(selfInfoBinding);
        executeBindingsOn(rivalInfoBinding);
    }

}
