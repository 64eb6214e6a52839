/*
 * Shows the summary of one finished workout from a WorkoutResultViewModel: the content image,
 * content name, class label, completed time, and a mobile icon that is visible only when the
 * record was made on mobile. The data runs from resultClassInfo to getWorkoutResult, then to its
 * WorkoutContent for the image URL and to its WorkoutRecord for the name, time and mobile flag,
 * with a null guard at every step. setResultClassInfo sets flag 0x1 and invalidateAll sets 0x2;
 * executeBindings takes a copy of the flags and clears them under the lock, then reapplies
 * everything when either bit is set. Nothing is observed, so changes inside the model show only
 * after the setter or invalidateAll runs again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutContent;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.workout.result.entity.WorkoutResultViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public class WorkoutInfoBindingImpl extends WorkoutInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The guidelines carry no expressions and are found by id, into slots 6, 7 and 8.
        VIEWS_WITH_IDS.put(R.id.guideline, 6);
        VIEWS_WITH_IDS.put(R.id.guideline_62, 7);
        VIEWS_WITH_IDS.put(R.id.guideline_32, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public WorkoutInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: slot 0 is the root ConstraintLayout, slots 1 to 5 are the image and the tagged
        // text views, and slots 6 to 8 are the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private WorkoutInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The guideline slots cross over: bindings[8] becomes guidelineSecondary and bindings[7]
        // becomes guidelineTertiary. No observable fields are used, hence the 0.
        super(bindingComponent, root, 0
            , (Guideline) bindings[6]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (ImageView) bindings[1]
            , (TaurusTextView) bindings[3]
            , (TaurusTextView) bindings[2]
            , (TaurusTextView) bindings[4]
            , (TaurusTextView) bindings[5]
            );
        // classImage can be dereferenced here because the base constructor has already assigned it
        // from bindings[1].
        this.classImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentNameText.setTag(null);
        this.classLabelText.setTag(null);
        this.mobileIcon.setTag(null);
        this.completedTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because 0x2 alone falls inside the 0x3 mask and so covers
            // every view update.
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
        // Only id 57 is handled, matching the id that setResultClassInfo notifies with; any other
        // id returns false.
        if (57 == variableId) {
            setResultClassInfo((WorkoutResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResultClassInfo(@Nullable WorkoutResultViewModel ResultClassInfo) {
        this.resultClassInfo = ResultClassInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change can make this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkoutResultViewModel ResultClassInfo = this.resultClassInfo;
        String workoutRecordContentName = null;
        String workoutRecordCompletedTimeStr = null;
        // Starts at 0 but is reassigned whenever the 0x3 branch runs, which is the only place it
        // is used.
        int UseMobileViewVISIBLEViewGONE = 0;
        java.lang.String workoutResultWorkoutContentImageUrl = null;
        boolean workoutRecordUseMobile = false;
        WorkoutContent workoutResultWorkoutContent = null;
        WorkoutRecord workoutResultWorkoutRecord = null;
        WorkoutResult workoutResult = null;
        java.lang.String string = null;
        // The null checks are chained: a null model gives a null result, which in turn nulls the
        // content and the record, so each view receives null or false rather than throwing.
        if ((_flags & 0x3L) != 0) {
            // read resultClassInfo != null ? resultClassInfo.getClassLabel() : null
            string = ((ResultClassInfo) != null) ? ResultClassInfo.getClassLabel() : null;
            // read resultClassInfo != null ? resultClassInfo.getWorkoutResult() : null
            workoutResult = ((ResultClassInfo) != null) ? ResultClassInfo.getWorkoutResult() : null;
            // read workoutResult != null ? workoutResult.getWorkoutContent() : null
            workoutResultWorkoutContent = ((workoutResult) != null) ? workoutResult.getWorkoutContent() : null;
            // read workoutResult != null ? workoutResult.getWorkoutRecord() : null
            workoutResultWorkoutRecord = ((workoutResult) != null) ? workoutResult.getWorkoutRecord() : null;
            // read workoutContent != null ? workoutContent.getImageUrl() : null
            workoutResultWorkoutContentImageUrl = ((workoutResultWorkoutContent) != null) ? workoutResultWorkoutContent.getImageUrl() : null;
            // read workoutRecord != null ? workoutRecord.getContentName() : null
            workoutRecordContentName = ((workoutResultWorkoutRecord) != null) ? workoutResultWorkoutRecord.getContentName() : null;
            // read workoutRecord != null ? workoutRecord.isUseMobile() : false
            workoutRecordUseMobile = ((workoutResultWorkoutRecord) != null) ? workoutResultWorkoutRecord.isUseMobile() : false;
            // read workoutRecord != null ? workoutRecord.getCompletedTimeStr() : null
            workoutRecordCompletedTimeStr = ((workoutResultWorkoutRecord) != null) ? workoutResultWorkoutRecord.getCompletedTimeStr() : null;
            if ((_flags & 0x3L) != 0) {
                if (workoutRecordUseMobile) {
                    _flags |= 0x8L;
                }
                else {
                    _flags |= 0x4L;
                }
            }

            // Example: a record whose isUseMobile() returns true gives View.VISIBLE, while a null
            // record gives false and so View.GONE.
            if(!workoutRecordUseMobile) {
                UseMobileViewVISIBLEViewGONE = android.view.View.GONE;
            }
            else {
                UseMobileViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        }
        if ((_flags & 0x3L) != 0) {
            // Runs on every pass that matches the 0x3 mask, even when the URL is null, and passes
            // R.mipmap.icon_img_error_place_holder along with it.
            ImageLoader.showImgUrl(this.classImage, workoutResultWorkoutContentImageUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0f, false, (ImageView.ScaleType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameText, (java.lang.CharSequence) workoutRecordContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classLabelText, (java.lang.CharSequence) string);
            // The mobile icon is hidden with GONE, so it takes no space in the layout when it is
            // absent.
            this.mobileIcon.setVisibility(UseMobileViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedTimeText, (java.lang.CharSequence) workoutRecordCompletedTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): resultClassInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): workoutRecord.isUseMobile() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): workoutRecord.isUseMobile() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
