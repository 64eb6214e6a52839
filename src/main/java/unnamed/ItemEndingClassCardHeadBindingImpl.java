/*
 * Fills the head of a workout-ending class card from a WorkoutEndingEntity: the cover image, the
 * coach short name, the content name and a mobile-tip view shown only when the record used mobile.
 * setEndingClassCard stores the card, sets dirty bit 0x1 and requests a rebind. executeBindings
 * walks entity → result → content/record with a null check at each step and writes the views.
 * Nothing is observed, so only the setter or invalidateAll triggers work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutContent;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus.ui.workout.ending.entity.WorkoutEndingEntity;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemEndingClassCardHeadBindingImpl extends ItemEndingClassCardHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content-info container is found by id in slot 5. Slots 0 to 4 hold the root, cover,
        // content name, coach name and mobile tip.
        sViewsWithIds.put(R.id.ll_content_info, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TaurusTextView tvCoachName;
    @NonNull
    private final TaurusTextView tvMobileTip;

    public ItemEndingClassCardHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemEndingClassCardHeadBindingImpl(DataBindingComponent bindingComponent, View view,
                                               @NonNull Object[] bindings) {
        // A local field count of 0 means no observable fields, so onFieldChange never marks
        // anything dirty.
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TaurusTextView) bindings[2]
        );
        this.cardView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCoachName = (TaurusTextView) bindings[3];
        this.tvCoachName.setTag(null);
        this.tvMobileTip = (TaurusTextView) bindings[4];
        this.tvMobileTip.setTag(null);
        this.tvContentName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all and 0x1 means card set. executeBindings acts on either
                // bit through the 0x3 mask.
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
        if (29 == variableId) {
            setEndingClassCard((WorkoutEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEndingClassCard(@Nullable WorkoutEndingEntity EndingClassCard) {
        // The card is stored before the flag is set, so the pass that follows reads the new value.
        this.mEndingClassCard = EndingClassCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter called during
            // binding still schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkoutEndingEntity endingClassCard = mEndingClassCard;
        java.lang.String workoutResultGetWorkoutContentImageUrl = null;
        int endingClassCardWorkoutRecordUseMobileViewVISIBLEViewGONE = 0;
        WorkoutResult endingClassCardWorkoutResult = null;
        java.lang.String workoutResultGetWorkoutContentCoachShortName = null;
        java.lang.String workoutRecordGetContentName = null;
        WorkoutRecord endingClassCardWorkoutRecord = null;
        WorkoutContent workoutResultGetWorkoutContent = null;
        WorkoutRecord workoutResultGetWorkoutRecord = null;
        boolean endingClassCardWorkoutRecordUseMobile = false;

        // A null card leaves every read null or false. The cover is then loaded with a null URL,
        // the texts are cleared and the mobile tip is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (endingClassCard != null) {
                    // read endingClassCard.getWorkoutResult()
                    endingClassCardWorkoutResult = endingClassCard.getWorkoutResult();
                    // read endingClassCard.getWorkoutRecord()
                    endingClassCardWorkoutRecord = endingClassCard.getWorkoutRecord();
                }
                if (endingClassCardWorkoutResult != null) {
                    // read endingClassCard.getWorkoutResult().getWorkoutContent()
                    workoutResultGetWorkoutContent = endingClassCardWorkoutResult.getWorkoutContent();
                    // read endingClassCard.getWorkoutResult().getWorkoutRecord()
                    workoutResultGetWorkoutRecord = endingClassCardWorkoutResult.getWorkoutRecord();
                }
                // The mobile flag comes from the entity's own WorkoutRecord. The content name
                // comes from the record nested in the WorkoutResult, a separate object.
                if (endingClassCardWorkoutRecord != null) {
                    // read endingClassCard.getWorkoutRecord().isUseMobile()
                    endingClassCardWorkoutRecordUseMobile = endingClassCardWorkoutRecord.isUseMobile();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(endingClassCardWorkoutRecordUseMobile) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if (workoutResultGetWorkoutContent != null) {
                    // read endingClassCard.getWorkoutResult().getWorkoutContent().getCoachShortName()
                    workoutResultGetWorkoutContentCoachShortName = workoutResultGetWorkoutContent.getCoachShortName();
                    // read endingClassCard.getWorkoutResult().getWorkoutContent().getImageUrl()
                    workoutResultGetWorkoutContentImageUrl = workoutResultGetWorkoutContent.getImageUrl();
                }
                if (workoutResultGetWorkoutRecord != null) {
                    // read endingClassCard.getWorkoutResult().getWorkoutRecord().getContentName()
                    workoutRecordGetContentName = workoutResultGetWorkoutRecord.getContentName();
                }
                // read endingClassCard.getWorkoutRecord().isUseMobile() ? View.VISIBLE : View.GONE
                endingClassCardWorkoutRecordUseMobileViewVISIBLEViewGONE = ((endingClassCardWorkoutRecordUseMobile) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover URL goes to ImageLoader together with the error placeholder mipmap. The
            // remaining arguments are passed as zero, false and null.
            ImageLoader.showImgUrl(this.cardView, workoutResultGetWorkoutContentImageUrl, 0, com.sysato.taurus.R.mipmap.icon_img_error_place_holder, 0f, false, (ImageView.ScaleType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoachName, workoutResultGetWorkoutContentCoachShortName);
            this.tvMobileTip.setVisibility(endingClassCardWorkoutRecordUseMobileViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentName, workoutRecordGetContentName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
