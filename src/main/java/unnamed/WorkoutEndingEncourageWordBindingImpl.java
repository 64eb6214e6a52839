/*
 * Implements the encourage-word binding by mapping the layout's views into five slots. Each
 * binding pass copies the holder's encouraging words and rare-achievement text into two text
 * views. setEndingGrade and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and, if any are set, reads the
 * holder chain and writes both texts. Bit 0x1 marks a changed holder and bit 0x2 a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.R;

public class WorkoutEndingEncourageWordBindingImpl extends WorkoutEndingEncourageWordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by id rather than by binding tag. view_head goes to slot 3 and
        // lottie_anim to slot 4, the same slots the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head, 3);
        sViewsWithIds.put(R.id.lottie_anim, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Private because only executeBindings writes it; it receives the rare-achievement string.
     */
    @NonNull
    private final com.sysato.taurus_common.widget.TaurusTextView rareAchievementText;

    public WorkoutEndingEncourageWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five slots, 0 to 4: the root, the two bound text views and the two id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WorkoutEndingEncourageWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[4]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
            , (View) bindings[3]
            );
        // Slot 0 is the ConstraintLayout root. Tags are cleared on the root and on both text views
        // this binding writes.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rareAchievementText = (com.sysato.taurus_common.widget.TaurusTextView) bindings[2];
        this.rareAchievementText.setTag(null);
        this.encouragingWordsText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both texts are set once even if no holder is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into the full-refresh bit.
                // executeBindings treats both bits the same, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. There are no observed fields or child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false, so the caller knows this
        // layout has no such variable. A non-null value of another type makes the cast throw
        // ClassCastException.
        if (43 == variableId) {
            setEndingGrade((com.sysato.taurus.ui.workout.ending.entity.WorkoutGradeHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingGrade(@Nullable com.sysato.taurus.ui.workout.ending.entity.WorkoutGradeHolder EndingGrade) {
        this.endingGrade = EndingGrade;
        synchronized(this) {
            // ORed so that a pending full refresh survives. For example, a holder set before the
            // first pass turns 0x2 into 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 43 are notified before the rebind is requested.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A setter that runs during the
            // pass then sets fresh bits for another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String endingGradeRareAchievement = null;
        java.lang.String endingGradeEncouragingWords = null;
        com.sysato.taurus.entity.WorkoutGrade endingGradeWorkoutGrade = null;
        com.sysato.taurus.ui.workout.ending.entity.WorkoutGradeHolder endingGrade = this.endingGrade;

        // Mask 0x3 covers both defined bits, so this block runs on every pass that has anything
        // pending.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null holder, or a holder with a null workoutGrade, leaves both strings null.
                // Null is then passed on to TextBindingAdapter.setText.
                if (endingGrade != null) {
                    // read endingGrade.workoutGrade
                    endingGradeWorkoutGrade = endingGrade.getWorkoutGrade();
                }


                if (endingGradeWorkoutGrade != null) {
                    // read endingGrade.workoutGrade.encouragingWords
                    endingGradeEncouragingWords = endingGradeWorkoutGrade.getEncouragingWords();
                    // read endingGrade.workoutGrade.rareAchievement
                    endingGradeRareAchievement = endingGradeWorkoutGrade.getRareAchievement();
                }
        }
        // Writes come after all reads, so both views take their values from the same holder
        // captured at the start of the pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rareAchievementText, endingGradeRareAchievement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.encouragingWordsText, endingGradeEncouragingWords);
        }
    }

    /**
     * No observable fields are registered (local field count 0), so returning false means a field
     * change never schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endingGrade
        flag 1 (0x2L): null
    flag mapping end*/
}
