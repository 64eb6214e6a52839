/*
 * Binds a WorkoutStatsEndingEntity onto the ending class card and fans it out to three included
 * part bindings: head, AI card and footer. The constructor maps six slots, with slots 2 to 4
 * holding the parts, and passes 3 local fields, so a change signalled by a part arrives in
 * onFieldChange as id 0, 1 or 2. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to the parts. executeBindings pushes the entity into each part, then runs the parts' own
 * pending bindings in head, AI card, footer order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public class WorkoutEndingClassCardAiBinding extends WorkoutEndingClassCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the six slots. setIncludes(1, ...) says the view at slot 1, cardRoot, contains
        // the head, AI card and footer layouts, which go into slots 2, 3 and 4 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"item_workout_ending_class_card_part_head", "item_workout_ending_class_card_part_ai_card", "item_workout_ending_class_card_part_footer"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.item_workout_ending_class_card_part_head,
                R.layout.item_workout_ending_class_card_part_ai_card,
                R.layout.item_workout_ending_class_card_part_footer});
        sViewsWithIds = new SparseIntArray();
        // view_line at slot 5 is the only plain view found by id.
        sViewsWithIds.put(R.id.view_line, 5);
    }

    public WorkoutEndingClassCardAiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WorkoutEndingClassCardAiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per part. The casts rely on slot 2 holding the head,
        // slot 3 the AI card and slot 4 the footer, passed here in the reverse order the parent
        // constructor expects.
        super(bindingComponent, root, 3
            , (com.github.xiaofeidev.round.RoundFrameLayout) bindings[0]
            , (ItemEndingClassCardFooterBinding) bindings[4]
            , (EndingClassCardAiBinding) bindings[3]
            , (ItemEndingClassCardHeadBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.rootFrame.setTag(null);
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Each part keeps its own dirty state, so each is
                // invalidated separately.
                mDirtyFlags = 0x10L;
        }
        this.partHead.invalidateAll();
        this.partAiCard.invalidateAll();
        this.partFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any part has pending work. Parts are checked in head, AI card,
        // footer order, and the first true returns.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partHead.hasPendingBindings()) {
            return true;
        }
        if (partAiCard.hasPendingBindings()) {
            return true;
        }
        if (partFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted; the same id is notified in setEndingClassCardAi. Other ids
        // return false.
        if (35 == variableId) {
            setEndingClassCardAi((com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingClassCardAi(com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity EndingClassCardAi) {
        // Stores the entity, raises bit 0x8 under the lock, notifies with id 35 and requests a
        // rebind.
        this.mEndingClassCardAi = EndingClassCardAi;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to every part, so their lifecycle-aware bindings follow this
        // card's owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.partHead.setLifecycleOwner(lifecycleOwner);
        this.partAiCard.setLifecycleOwner(lifecycleOwner);
        this.partFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the head, 1 the AI card and 2 the footer; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemWorkoutEndingClassCardPartHead((ItemEndingClassCardHeadBinding) object, fieldId);
            case 1 :
                return onChangeItemWorkoutEndingClassCardPartAiCard((EndingClassCardAiBinding) object, fieldId);
            case 2 :
                return onChangeItemFooterNormal((ItemEndingClassCardFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemWorkoutEndingClassCardPartHead(ItemEndingClassCardHeadBinding ItemWorkoutEndingClassCardPartHead, int fieldId) {
        // Field 0 from the head sets bit 0x1 and returns true; any other field id is ignored.
        // These part bits lie outside the 0x18 mask in executeBindings, so a part change alone
        // re-runs only the parts' own bindings.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemWorkoutEndingClassCardPartAiCard(EndingClassCardAiBinding ItemWorkoutEndingClassCardPartAiCard, int fieldId) {
        // Same pattern for the AI card, using bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemFooterNormal(ItemEndingClassCardFooterBinding ItemFooterNormal, int fieldId) {
        // Same pattern for the footer, using bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits under the lock so a change arriving mid-pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand endingClassCardAiOnCardClickBindCommand = null;
        com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity endingClassCardAi = mEndingClassCardAi;


        // Mask 0x18 covers bit 0x8 (entity set) and bit 0x10 (invalidateAll).
        if ((dirtyFlags & 0x18L) != 0) {


                // A null entity leaves the command null, and null is then handed to every part.
                if (endingClassCardAi != null) {
                    // read endingClassCardAi.onCardClickBindCommand
                    endingClassCardAiOnCardClickBindCommand = endingClassCardAi.getOnCardClickBindCommand();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The frame takes the entity's click command, and each part receives the same entity
            // through its own setter.
            ClickCommandAdapter.onClickCommand(this.rootFrame, endingClassCardAiOnCardClickBindCommand, false);
            this.partFooter.setEndingClassCard(endingClassCardAi);
            this.partAiCard.setEndingClassCardAi(endingClassCardAi);
            this.partHead.setEndingClassCard(endingClassCardAi);
        }
        // These run on every pass, whatever the mask. Each part thus binds its own pending
        // changes, including the entity set just above, in head, AI card, footer order.
        executeBindingsOn(partHead);
        executeBindingsOn(partAiCard);
        executeBindingsOn(partFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partHead
        flag 1 (0x2L): partAiCard
        flag 2 (0x4L): partFooter
        flag 3 (0x8L): endingClassCardAi
        flag 4 (0x10L): null
    flag mapping end*/
}
