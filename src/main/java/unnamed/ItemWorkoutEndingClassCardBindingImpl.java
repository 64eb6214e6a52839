/*
 * Binds one EndingClassCard to a card layout that contains two included child layouts, a head part
 * and a normal-card part. Setting the card sets a dirty bit and requests a rebind. executeBindings
 * then gives the same card to both child bindings and runs their pending bindings in the same
 * pass. Invalidation, pending-binding checks and the lifecycle owner are passed on to both
 * children, so the card acts as one binding. Every read or write of the dirty mask happens inside
 * synchronized(this), so setters and the binding pass always see a consistent mask.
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
import com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity;

public class ItemWorkoutEndingClassCardBindingImpl extends WorkoutShareCardNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The card uses six binding slots: 0 is the root, 1 the content layout, 2 the footer share
        // view, 3 and 4 the two included layouts, and 5 the line view. The private constructor
        // casts by these indexes, so the order must stay in step with it.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside slot 1, the content layout. They map to slots 3 and 4, which
        // the constructor casts to ItemEndingClassCardHeadBinding and
        // ItemEndingClassCardNormalBinding.
        sIncludes.setIncludes(1, 
            new String[] {"item_workout_ending_class_card_part_head", "item_workout_ending_class_card_part_normal_card"},
            new int[] {3, 4},
            new int[] {R.layout.item_workout_ending_class_card_part_head,
                R.layout.item_workout_ending_class_card_part_normal_card});
        // Views that have an id but no binding expression are listed here by id, each with its
        // slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_footer_share, 2);
        sViewsWithIds.put(R.id.view_line, 5);
    }


    public ItemWorkoutEndingClassCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-element array using sIncludes and
        // sViewsWithIds. The private constructor then takes that array apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutEndingClassCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Field 0 is the head part and field 1 is
        // the normal-card part, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.github.xiaofeidev.round.RoundFrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (ItemEndingClassCardHeadBinding) bindings[3]
            , (ItemEndingClassCardNormalBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to find these two views, so the views no longer
        // carry them once bound.
        this.cardContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x8, so the first executeBindings passes the 0xc test and pushes the
        // card, possibly null, into both parts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask instead of OR-ing into it. The single 0x8 bit is enough to make
        // executeBindings take the full path.
        synchronized(this) {
                this.mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, because otherwise their own views would keep stale
        // values.
        headPart.invalidateAll();
        normalCardPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included part counts as pending work for this binding too.
        if (headPart.hasPendingBindings()) {
            return true;
        }
        if (normalCardPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted. Any other id leaves the card unchanged and returns
        // false.
        if (44 == variableId) {
            setEndingClassCardNormal((SimpleEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingClassCardNormal(@Nullable SimpleEndingEntity EndingClassCardNormal) {
        this.mEndingClassCardNormal = EndingClassCardNormal;
        synchronized(this) {
            // Bit 0x4 marks a new card. Together with 0x8 it forms the 0xc mask that
            // executeBindings tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headPart.setLifecycleOwner(lifecycleOwner);
        normalCardPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemWorkoutEndingClassCardPartHead((ItemEndingClassCardHeadBinding) object, fieldId);
            case 1 :
                return onChangeItemWorkoutEndingClassCardPartNormalCard((ItemEndingClassCardNormalBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the included binding changed as a whole, and this sets 0x1.
     * executeBindings clears that bit but does not test it, so such a change is handled only by
     * executeBindingsOn for that part.
     */
    private boolean onChangeItemWorkoutEndingClassCardPartHead(ItemEndingClassCardHeadBinding ItemWorkoutEndingClassCardPartHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWorkoutEndingClassCardPartNormalCard(ItemEndingClassCardNormalBinding ItemWorkoutEndingClassCardPartNormalCard, int fieldId) {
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
        // The mask is copied and zeroed under the lock. A setter that runs during this pass then
        // marks the mask again for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleEndingEntity endingClassCardNormal = this.mEndingClassCardNormal;

        // Example: after setEndingClassCardNormal the mask is 0x4, and 0x4 & 0xc = 0x4, so both
        // parts receive the card. After only a head-part change the mask is 0x1, and 0x1 & 0xc =
        // 0, so the parts keep their current card.
        if ((dirtyFlags & 0xcL) != 0) {
                headPart.setEndingClassCard(endingClassCardNormal);
                normalCardPart.setEndingClassCardNormal(endingClassCardNormal);
        }
        // Runs each child's pending bindings right away, so the child views update in the same
        // pass as this binding.
        executeBindingsOn(headPart);
        executeBindingsOn(normalCardPart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endingClassCardHead
        flag 1 (0x2L): endingClassCardNormalCard
        flag 2 (0x4L): endingClassCardNormal
        flag 3 (0x8L): null
    flag mapping end*/
}
