/*
 * Concrete binding for the custom share card that maps ten slots and tracks changes as bits in
 * mDirtyFlags. On executeBindings it reads the creator name, and the workout record's content
 * name, from the CreatedByEndingEntity. It writes those two strings to the two text views and
 * passes the whole entity to the included custom part. setEndingClassCardCustom sets bit 0x2,
 * invalidateAll sets bit 0x4, and a change reported by the include sets bit 0x1. Only bits 0x2 and
 * 0x4 cause the values to be reread.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.github.xiaofeidev.round.RoundFrameLayout;

public class WorkoutShareCardCustomBindingImpl extends WorkoutShareCardCustomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 cardContainer hosting the include in slot 5, 2 content name, 3 creator
        // name, 4 footer, 6 rotation view, 7 and 8 the two guidelines, 9 line.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"item_workout_ending_class_card_part_custom_card"},
            new int[] {5},
            new int[] {R.layout.item_workout_ending_class_card_part_custom_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_footer_share, 4);
        sViewsWithIds.put(R.id.view_nine_grid_rotation, 6);
        sViewsWithIds.put(R.id.guideline_57, 7);
        sViewsWithIds.put(R.id.guideline_49, 8);
        sViewsWithIds.put(R.id.view_line, 9);
    }

    public WorkoutShareCardCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkoutShareCardCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // guidelineTop is taken from slot 8 (guideline_49) and guidelineBottom from slot 7
        // (guideline_57). The local field count of 1 matches the single include.
        super(bindingComponent, root, 1
            , (RoundFrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[4]
            , (unnamed.ItemEndingClassCardCustomBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (android.view.View) bindings[9]
            , (com.sysato.taurus.widget.NineGridRotationView) bindings[6]
            );
        // Only the views found through layout tags rather than ids get their tags cleared here.
        this.rootLayout.setTag(null);
        this.cardContainer.setTag(null);
        this.contentNameText.setTag(null);
        this.createNameText.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 0x4 so the first pass writes both texts and passes the entity on, even
        // while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards earlier bits; 0x4 alone is enough because the bind mask
                // 0x6 includes it.
                mDirtyFlags = 0x4L;
        }
        customCardPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while the included part has work, even with its own flags at
        // zero.
        if (customCardPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 51 is handled; any other id leaves state unchanged and returns false.
        if (51 == variableId) {
            setEndingClassCardCustom((com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingClassCardCustom(com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity EndingClassCardCustom) {
        this.mEndingClassCardCustom = EndingClassCardCustom;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rereads both names.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this card's lifecycle owner.
        customCardPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemWorkoutEndingClassCardPartCustomCard((unnamed.ItemEndingClassCardCustomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemWorkoutEndingClassCardPartCustomCard(unnamed.ItemEndingClassCardCustomBinding ItemWorkoutEndingClassCardPartCustomCard, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is outside the 0x6 mask, so the names are not
        // reread.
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
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during binding for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity endingClassCardCustom = mEndingClassCardCustom;
        java.lang.String endingClassCardCustomWorkoutRecordContentName = null;
        java.lang.String endingClassCardCustomCreatedName = null;
        WorkoutRecord endingClassCardCustomWorkoutRecord = null;

        // The mask 0x6 is entity bit 0x2 plus full-refresh bit 0x4. Right after construction the
        // flags are 0x4, and 0x4 & 0x6 = 4. So the reads run with a null entity and both texts
        // receive null.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read endingClassCardCustom
                    endingClassCardCustom = mEndingClassCardCustom;



                    // A null entity leaves both the creator name and the record null, so both text
                    // views get null.
                    if (endingClassCardCustom != null) {
                        // read endingClassCardCustom.createdName
                        endingClassCardCustomCreatedName = endingClassCardCustom.getCreatedName();
                        // read endingClassCardCustom.workoutRecord
                        endingClassCardCustomWorkoutRecord = endingClassCardCustom.getWorkoutRecord();
                    }


                    // The content name needs a non-null record; the creator name comes straight
                    // from the entity.
                    if (endingClassCardCustomWorkoutRecord != null) {
                        // read endingClassCardCustom.workoutRecord.contentName
                        endingClassCardCustomWorkoutRecordContentName = endingClassCardCustomWorkoutRecord.getContentName();
                    }
        }
        // Uses the same mask as the reads, so views change only when values were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.customCardPart.setEndingClassCardCustom(endingClassCardCustom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameText, endingClassCardCustomWorkoutRecordContentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createNameText, endingClassCardCustomCreatedName);
        }
        // Always runs, so the include applies its own pending work.
        executeBindingsOn(customCardPart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customCardPart
        flag 1 (0x2L): endingClassCardCustom
        flag 2 (0x4L): null
    flag mapping end*/
}
