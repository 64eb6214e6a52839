/*
 * Concrete binding for the AI share card that maps the inflated views into slots and tracks
 * changes as bits in mDirtyFlags. setEndingClassCardAi sets the entity bit and requests a rebind.
 * invalidateAll sets the full-refresh bit and also invalidates both children. executeBindings
 * reads and clears the flags under the object lock and pushes the entity into both included parts
 * when needed. It then always runs pending bindings on the head and AI parts, even when nothing
 * here changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.github.xiaofeidev.round.RoundFrameLayout;

public class WorkoutShareCardAiBindingImpl extends WorkoutShareCardAiBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the cardContainer, 2 the footer, 3 and 4 the two included
        // layouts placed inside slot 1, and 5 the line view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"item_workout_ending_class_card_part_head", "item_workout_ending_class_card_part_ai_card"},
            new int[] {3, 4},
            new int[] {R.layout.item_workout_ending_class_card_part_head,
                R.layout.item_workout_ending_class_card_part_ai_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_footer_share, 2);
        sViewsWithIds.put(R.id.view_line, 5);
    }

    public WorkoutShareCardAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the six slots from the include table and
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WorkoutShareCardAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two included bindings, which onFieldChange sees as
        // local fields 0 and 1.
        super(bindingComponent, root, 2
            , (RoundFrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (unnamed.EndingClassCardAiBinding) bindings[4]
            , (unnamed.ItemEndingClassCardHeadBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Clears the tags the layout used for slot mapping on the views that were found by tag
        // rather than by id.
        this.rootLayout.setTag(null);
        this.cardContainer.setTag(null);
        this.setRootTag(root);
        // Setting the full-refresh bit here makes the first executeBindings push the entity to
        // both parts, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped; 0x8 alone is
                // enough to force every binding in executeBindings.
                mDirtyFlags = 0x8L;
        }
        headPart.invalidateAll();
        aiCardPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while either included part still has work, even if its own
        // flags are zero.
        if (headPart.hasPendingBindings()) {
            return true;
        }
        if (aiCardPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted; any other id leaves state unchanged and returns false.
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
        this.mEndingClassCardAi = EndingClassCardAi;
        synchronized(this) {
            // Bit 0x4 is the entity bit and falls inside the 0xc mask checked in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same lifecycle owner, so anything they observe follows the card's
        // lifecycle.
        headPart.setLifecycleOwner(lifecycleOwner);
        aiCardPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemWorkoutEndingClassCardPartHead((unnamed.ItemEndingClassCardHeadBinding) object, fieldId);
            case 1 :
                return onChangeItemWorkoutEndingClassCardPartAiCard((unnamed.EndingClassCardAiBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemWorkoutEndingClassCardPartHead(unnamed.ItemEndingClassCardHeadBinding ItemWorkoutEndingClassCardPartHead, int fieldId) {
        // Only field id 0 from the head part sets bit 0x1; other field ids return false and leave
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWorkoutEndingClassCardPartAiCard(unnamed.EndingClassCardAiBinding ItemWorkoutEndingClassCardPartAiCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized block means a change made during binding
            // sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity endingClassCardAi = mEndingClassCardAi;
        // The mask 0xc combines entity bit 0x4 and full-refresh bit 0x8. After
        // setEndingClassCardAi alone the flags are 0x4, and 0x4 & 0xc = 0x4, so both parts get the
        // entity. After only a head change the flags are 0x1, and 0x1 & 0xc = 0, so nothing is
        // pushed.
        if ((dirtyFlags & 0xcL) != 0) {

            this.aiCardPart.setEndingClassCardAi(endingClassCardAi);
            this.headPart.setEndingClassCard(endingClassCardAi);
        }
        // Runs whatever the flags are, so each child applies its own pending work.
        executeBindingsOn(headPart);
        executeBindingsOn(aiCardPart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headPart
        flag 1 (0x2L): aiCardPart
        flag 2 (0x4L): endingClassCardAi
        flag 3 (0x8L): null
    flag mapping end*/
}
