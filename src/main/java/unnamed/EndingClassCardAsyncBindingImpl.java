/*
 * Fills the async class-card views from a c object. setData stores the object, sets a dirty bit
 * and asks for a rebind. On the next pass, executeBindings snapshots and clears the dirty flags,
 * walks c to WorkoutResult to WorkoutRecord with a null check at each step, and writes the click
 * command, result image, title, content name and time text. The same c goes to two included
 * bindings, the self and rival info views, which are invalidated, checked for pending work and
 * executed together with this one, so they always bind in the same pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public class EndingClassCardAsyncBindingImpl extends EndingClassCardAsyncBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots in total: slot 0 is the root, slots 1 to 5 are tagged views, 6 and 7
        // are the included layouts, and 8 and 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit inside slot 1, the card ConstraintLayout, and map to slots 6 and 7 in
        // the order of the two name arrays.
        sIncludes.setIncludes(1,
                new String[]{"view_training_complete_room_splash_self_info", "view_training_complete_room_splash_rival_info"},
                new int[]{6, 7},
                new int[]{R.layout.view_training_complete_room_splash_self_info, R.layout.view_training_complete_room_splash_rival_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_footer_normal, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
    }

    private final SelfInfoSplashBinding mboundView60;
    private final RivalInfoSplashBinding mboundView62;
    /**
     * The time text view in slot 5 has no public field on the parent class, so only this subclass
     * writes it.
     */
    private final com.sysato.taurus_common.widget.TaurusTextView mboundView63;
    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public EndingClassCardAsyncBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EndingClassCardAsyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.github.xiaofeidev.round.RoundFrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
        );
        this.roundLayout.setTag(null);
        this.resultImage.setTag(null);
        this.mboundView60 = (SelfInfoSplashBinding) bindings[6];
        setContainedBinding(this.mboundView60);
        this.mboundView62 = (RivalInfoSplashBinding) bindings[7];
        setContainedBinding(this.mboundView62);
        this.mboundView63 = (TaurusTextView) bindings[5];
        this.mboundView63.setTag(null);
        this.cardLayout.setTag(null);
        this.contentName.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass binds every view even if setData is never called,
        // leaving the texts null and the image resource id 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 1 alone is enough, because executeBindings
            // tests mask 3, which covers both bits.
            mDirtyFlags = 2L;
        }
        mboundView60.invalidateAll();
        mboundView62.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView60.hasPendingBindings()) {
            return true;
        }
        if (mboundView62.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the id of the variable named data. Any other id changes nothing and returns false.
        if (23 == variableId) {
            setData((com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // The field is assigned before the dirty bit and the rebind request, so the pass that runs
        // executeBindings reads the new object.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView60.setLifecycleOwner(lifecycleOwner);
        mboundView62.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setData call racing with this pass
            // sets bit 0 again and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity data = this.data;
        com.sysato.taurus.entity.WorkoutResult dataWorkoutResult = null;
        BindingCommand dataOnCardClickBindCommand = null;
        com.sysato.taurus.entity.WorkoutRecord dataWorkoutResultWorkoutRecord = null;
        java.lang.String dataWorkoutResultWorkoutRecordContentName = null;
        int dataResultImageRes = 0;
        java.lang.String dataWorkoutResultWorkoutRecordTimeStr = null;
        java.lang.String dataAsyncPkTitle = null;

        if ((dirtyFlags & 3L) != 0) {


            // A null link anywhere in the chain leaves every later read at its default: null
            // strings, a null command and resource id 0.
            if (data != null) {
                // read data.onCardClickBindCommand
                dataOnCardClickBindCommand = data.getOnCardClickBindCommand();
                // read data.asyncPkTitle
                dataAsyncPkTitle = data.asyncPkTitle();
                // read data.resultImageRes()
                dataResultImageRes = data.resultImageRes();
                // read data.workoutResult
                dataWorkoutResult = data.getWorkoutResult();
            }


            if (dataWorkoutResult != null) {
                // read data.workoutResult.workoutRecord
                dataWorkoutResultWorkoutRecord = dataWorkoutResult.getWorkoutRecord();
            }


            if (dataWorkoutResultWorkoutRecord != null) {
                // read data.workoutResult.workoutRecord.contentName
                dataWorkoutResultWorkoutRecordContentName = dataWorkoutResultWorkoutRecord.getContentName();
                // read data.workoutResult.workoutRecord.timeStr
                dataWorkoutResultWorkoutRecordTimeStr = dataWorkoutResultWorkoutRecord.getTimeStr();
            }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {

            ClickCommandAdapter.onClickCommand(this.roundLayout, dataOnCardClickBindCommand, false);
            ImageLoader.showImgRes(this.resultImage, dataResultImageRes, 0, 0, 0f, false, null);
            // Both included bindings receive the same c object, which may be null, and bind their
            // own views from it.
            this.mboundView60.setData(data);
            this.mboundView62.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView63, dataWorkoutResultWorkoutRecordTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentName, dataWorkoutResultWorkoutRecordContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataAsyncPkTitle);
        }
        // Runs the included bindings now, after their data was set above, so the parent and
        // included views update in one pass instead of waiting for a later one.
        executeBindingsOn(mboundView60);
        executeBindingsOn(mboundView62);
    }

}
